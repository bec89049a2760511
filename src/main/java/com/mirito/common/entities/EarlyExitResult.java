/*
 * Holds the result of an early-exit request: the amount returned, expected earnings, hold time,
 * tips, a title, a page link, a CgtResult object with its flag string, a fee amount and a list of
 * reason texts, with every amount kept as a string. It crosses Android component boundaries as a
 * Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds an instance through the
 * Parcel constructor, which reads them back in the same order. The other methods are plain
 * accessors and a toString that lists every field.
 */
package com.mirito.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EarlyExitResult implements Parcelable{
    /**
     * The empty-string defaults are overwritten by the Parcel constructor, which stores whatever
     * readString returns, including null for a string that was written as null.
     */
    private String backMoney="";//空字符串String	收回本息 60000.00
    private String earnInterest="";//空字符串String	预期收益 2000.00
    private String holdTime="";//空字符串String	持有时长 32天
    private String tips="";//空字符串String	温馨提示 不是最终金额，以系统实际扣款为准。
    private String title="";//空字符串String	标题 通过协商提前退出将产生一笔违约成本，6%
    private String url="";//空字符串String	H5页面链接地址
    private CgtResult cgt;//	违约CGT对象	违约CGT对象参数
    private String cgtData="";//	空字符串String	是否有cgt对象，1为有，其他情况值为0或者为空
    private String feeAmount="";//	空字符串	违约金额，提前退出的费用金额
    private String newTips="";//	空字符串String	新的温馨提示 不是最终金额，以后台实际入账为准。
    /**
     * Has no initializer, so it stays null until it is set or read back from a list that was not
     * null.
     */
    private ArrayList<String> reasons;//	空数组String[]	申请理由的备选内容，返回的是固定的文本数组

    /**
     * The only constructor reads from a Parcel. It must read fields in exactly the order
     * writeToParcel writes them: nine strings, the list, then cgt. A field added to one method
     * needs the same slot in the other, or every later field shifts.
     */
    protected EarlyExitResult(Parcel in) {
        backMoney = in.readString();
        earnInterest = in.readString();
        holdTime = in.readString();
        tips = in.readString();
        title = in.readString();
        url = in.readString();
        cgtData = in.readString();
        feeAmount = in.readString();
        newTips = in.readString();
        // A list written as null comes back as null, not as an empty list, so callers of
        // getReasons must allow for null.
        reasons = in.createStringArrayList();
        // cgt is written and read last as a Serializable, so CgtResult has to remain Serializable;
        // a null cgt comes back as null.
        cgt = (CgtResult) in.readSerializable();
    }

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    public String getEarnInterest() {
        return earnInterest;
    }

    public void setEarnInterest(String earnInterest) {
        this.earnInterest = earnInterest;
    }

    public String getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CgtResult getCgt() {
        return cgt;
    }

    public void setCgt(CgtResult cgt) {
        this.cgt = cgt;
    }

    public String getCgtData() {
        return cgtData;
    }

    public void setCgtData(String cgtData) {
        this.cgtData = cgtData;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getNewTips() {
        return newTips;
    }

    public void setNewTips(String newTips) {
        this.newTips = newTips;
    }

    public ArrayList<String> getReasons() {
        return reasons;
    }

    public void setReasons(ArrayList<String> reasons) {
        this.reasons = reasons;
    }

    @Override
    public String toString() {
        // Prints cgt through its own toString and reasons as the list's text, and prints null for
        // either one when it is unset.
        return "EarlyExitResult{" +
                "backMoney='" + backMoney + '\'' +
                ", earnInterest='" + earnInterest + '\'' +
                ", holdTime='" + holdTime + '\'' +
                ", tips='" + tips + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", cgt=" + cgt +
                ", cgtData='" + cgtData + '\'' +
                ", feeAmount='" + feeAmount + '\'' +
                ", newTips='" + newTips + '\'' +
                ", reasons=" + reasons +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backMoney);
        dest.writeString(earnInterest);
        dest.writeString(holdTime);
        dest.writeString(tips);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(cgtData);
        dest.writeString(feeAmount);
        dest.writeString(newTips);
        dest.writeStringList(reasons);
        dest.writeSerializable(cgt);
    }

    /**
     * The platform calls this to rebuild instances; newArray only allocates an array of the given
     * size filled with nulls.
     */
    public static final Creator<EarlyExitResult> CREATOR = new Creator<EarlyExitResult>() {
        @Override
        public EarlyExitResult createFromParcel(Parcel in) {
            return new EarlyExitResult(in);
        }

        @Override
        public EarlyExitResult[] newArray(int size) {
            return new EarlyExitResult[size];
        }
    };
}
