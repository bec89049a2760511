/*
 * Loads the agent's profile through the injected presenter, fills the form with it, lets the user
 * choose attendance, bank and regions from option pickers, and hands the edited record back to the
 * presenter for saving. createPresenter runs injection, initListeners asks the presenter to load,
 * and the presenter answers through showAgentInfo, onSaveSuccess and showLoading. showAgentInfo
 * fills the bank list and the three aligned area lists that the pickers read, replaces userInfo
 * with the loaded record, and sets dataLoaded, which the save button checks first. Picker choices
 * write region and bank values into userInfo at once, while typed fields are copied into it only
 * after every check on save passes.
 */
package com.mirito.mine.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.AgentUserInfo;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.AppToolBar;
import com.mirito.mine.R;
import com.mirito.mine.view.component.DaggerMineActivityComponent;
import com.mirito.mine.view.settings.AgentInfoContract;
import com.mirito.mine.view.settings.AgentInfoPresenter;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 个人资料页面.
 */
@Route(path = "/mine/UserInfoActivity")
public class UserInfoActivity extends BaseActivity implements AgentInfoContract.View {

    /**
     * Bindings use the R ids, which aapt generates as compile-time constants for this package.
     */
    @BindView(R.id.toolbar)
    AppToolBar toolbar;
    @BindView(R.id.ed_idNo)
    EditText edIdNo;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.tv_need_arrive)
    TextView tvNeedArrive;
    @BindView(R.id.tv_user_bankName)
    TextView tvUserBankName;
    @BindView(R.id.ed_user_bank_number)
    EditText edUserBankNumber;
    @BindView(R.id.tv_account_city)
    TextView tvAccountCity;
    @BindView(R.id.ed_account_branch)
    EditText edAccountBranch;
    @BindView(R.id.ed_user_name_for_sms)
    EditText edUserNameForSms;
    @BindView(R.id.ed_user_phone_for_sms)
    EditText edUserPhoneForSms;
    @BindView(R.id.tv_user_city_for_sms)
    TextView tvUserCityForSms;
    @BindView(R.id.ed_user_address_for_sms)
    EditText edUserAddressForSms;
    @BindView(R.id.btv_to_next)
    Button btvToNext;

    /**
     * Top level of the area tree; buildAreaData points this at the list received from the
     * presenter, and picker index options1 selects a province here and the matching row in
     * cityList and districtList.
     */
    private ArrayList<AgentUserInfo.AccountAreaListBean> accountAreas = new ArrayList<>();
    /**
     * cityList.get(i) holds the cities of accountAreas.get(i), as copies carrying only code and
     * name.
     */
    private ArrayList<ArrayList<AgentUserInfo.AccountAreaListBean.ChildrenBeanX>> cityList = new ArrayList<>();
    /**
     * districtList.get(i).get(j) holds the districts of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<AgentUserInfo.AccountAreaListBean.ChildrenBeanX.ChildrenBean>>> districtList = new ArrayList<>();
    /**
     * Starts as an empty record and is replaced by the loaded object in showAgentInfo; picker
     * callbacks and the save button write into whichever object it holds at that moment.
     */
    private AgentUserInfo userInfo = new AgentUserInfo();
    private ArrayList<AgentUserInfo.BankListBean> bankList = new ArrayList<>();
    /**
     * Filled in initListeners; its order is the order of the labels that save maps to numbers and
     * showAgentInfo maps back.
     */
    private ArrayList<String> arriveOptions = new ArrayList<>();

    @Inject
    AgentInfoPresenter agentInfoPresenter;
    /**
     * Set only at the end of showAgentInfo; until then a tap on save only logs a message.
     */
    private boolean dataLoaded = false;

    @Override
    public WeakProxy createPresenter() {
        // AgentInfoPresenter is returned here as the WeakProxy that the base class asks for.
        return initInjector();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * inject(this) fills agentInfoPresenter. It must run before the field is returned, or createPresenter
     * returns null.
     */
    public AgentInfoPresenter initInjector() {
        // Builds a new component on each call, on top of the application's shared AppComponent.
        DaggerMineActivityComponent
                .builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return agentInfoPresenter;
    }

    @Override
    protected void initBundleData(Bundle bundle) {
        // Configures the base class toolbar through its chained setters; the bundle itself is not
        // read.
        getToolbar()
                .setBackVisible(true)
                .setTitleText("修改个人资料")
                .setDividerVisible(true);
    }

    @Override
    protected void initData() {

        // Each field filled by choice rather than typing opens showPicker with a type code: 0
        // attendance, 1 bank, 2 account province and city, 3 recipient province, city and county.
        tvNeedArrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker(0);
            }
        });
        tvUserBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker(1);
            }
        });
        tvAccountCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker(2);
            }
        });
        tvUserCityForSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicker(3);
            }
        });
        btvToNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save waits for showAgentInfo, so the bank and area lists and the loaded record
                // are in place first.
                if (!dataLoaded) {
                    LogUtils.e("数据加载失败，请退出页面稍后再试!");
                    return;
                }
                // Checks run top to bottom and stop at the first failure, logging its message and
                // returning; nothing is saved unless all of them pass.
                if (TextUtils.isEmpty(edIdNo.getText())) {
                    LogUtils.e("请输入身份证号!");
                    return;
                }
                if (TextUtils.isEmpty(edPhoneNumber.getText())) {
                    LogUtils.e("请输入手机号!");
                    return;
                }
                // Only the length is checked, so any 11 characters pass, for example 13800000000.
                if (edPhoneNumber.getText().length() != 11) {
                    LogUtils.e("手机号格式不正确!");
                    return;
                }
                if (TextUtils.isEmpty(tvUserBankName.getText())) {
                    LogUtils.e("请选择收款银行!");
                    return;
                }
                if (TextUtils.isEmpty(edUserBankNumber.getText())) {
                    LogUtils.e("请输入银行卡号!");
                    return;
                }
                if (TextUtils.isEmpty(tvAccountCity.getText())) {
                    LogUtils.e("请选择开户省市!");
                    return;
                }
                if (TextUtils.isEmpty(edAccountBranch.getText())) {
                    LogUtils.e("请输入开户支行!");
                    return;
                }
                if (TextUtils.isEmpty(edUserNameForSms.getText())) {
                    LogUtils.e("请输入收件人姓名!");
                    return;
                }
                if (TextUtils.isEmpty(edUserPhoneForSms.getText())) {
                    LogUtils.e("请输入收件人联系电话!");
                    return;
                }
                if (edUserPhoneForSms.getText().length() != 11) {
                    LogUtils.e("收件人联系电话格式不正确!");
                    return;
                }
                if (TextUtils.isEmpty(tvUserCityForSms.getText())) {
                    LogUtils.e("请选择收件人所在地区!");
                    return;
                }
                if (TextUtils.isEmpty(edUserAddressForSms.getText())) {
                    LogUtils.e("请输入收件人详细地址!");
                    return;
                }

                // Only the typed fields are copied here; region codes and names already came from
                // picker callbacks or from the loaded record.
                userInfo.setIdNo(edIdNo.getText().toString());
                userInfo.setMobile(edPhoneNumber.getText().toString());
                // Maps the shown label back to a number: the first option gives 0, the second
                // gives 1, and any other text, the third option included, gives 3.
                userInfo.setIsBePresent("到场".equals(tvNeedArrive.getText().toString()) ? 0 :
                        ("不到场".equals(tvNeedArrive.getText().toString()) ? 1 : 3));
                userInfo.setBankName(tvUserBankName.getText().toString());
                userInfo.setBankNo(edUserBankNumber.getText().toString());
                userInfo.setSubBank(edAccountBranch.getText().toString());
                userInfo.setAddressee(edUserNameForSms.getText().toString());
                userInfo.setAddresseePhone(edUserPhoneForSms.getText().toString());
                userInfo.setAddress(edUserAddressForSms.getText().toString());

                // Sends the whole userInfo object, which since loading is the record from
                // showAgentInfo, so fields the form never shows go back as they were loaded.
                agentInfoPresenter.saveAgentInfo(userInfo);

            }
        });
    }

    @Override
    protected void initListeners() {
        // Loading is requested before arriveOptions is filled; the options are read only when a
        // picker is opened.
        agentInfoPresenter.loadAgentInfo();
        arriveOptions.add("到场");
        arriveOptions.add("不到场");
        arriveOptions.add("到场/不到场");
    }

    @Override
    public void showAgentInfo(AgentUserInfo info) {
        // Cleared before refilling so the bank picker shows only the entries of this load.
        bankList.clear();
        bankList.addAll(info.getBankList());
        // The area lists are built from info before the next lines null its list references.
        buildAreaData(info.getAccountAreaList());
        userInfo = info;
        // userInfo and info are now the same object, so nulling these lists removes them from the
        // record that save sends, while bankList and accountAreas still hold their own references
        // to the data.
        userInfo.setBankList(null);
        userInfo.setAccountAreaList(null);
        userInfo.setReceiptAreaList(null);
        edIdNo.setText(info.getIdNo());
        edPhoneNumber.setText(info.getMobile());
        // 0 shows the first option, 1 the second, and any other value the third.
        tvNeedArrive.setText(info.getIsBePresent() == 0 ? "到场" :
                (info.getIsBePresent() == 1 ? "不到场" : "到场/不到场"));
        tvUserBankName.setText(info.getBankName());
        edUserBankNumber.setText(info.getBankNo());
        // Objects.toString with a default turns a null name into an empty string, so a missing
        // city name shows only the province name rather than the word null.
        tvAccountCity.setText(Objects.toString(info.getBankProvinceName(), "") + Objects.toString(info.getBankCityName(), ""));
        edAccountBranch.setText(info.getSubBank());
        edUserNameForSms.setText(info.getAddressee());
        edUserPhoneForSms.setText(info.getAddresseePhone());
        tvUserCityForSms.setText(Objects.toString(info.getProvinceName(), "") + Objects.toString(info.getCityName(), "")
                + Objects.toString(info.getCountyName(), ""));
        edUserAddressForSms.setText(info.getAddress());
        dataLoaded = true;
    }

    @Override
    public void onSaveSuccess() {
        LogUtils.e("修改成功！");
        // Posts a sticky event with code CODE_10000 on the shared bus before the screen is
        // finished.
        RxBus.getInstance().postSticky(new RxEvent(RxEvent.CODE_10000));
        finish();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            loadingDialog.showProgress(getString(R.string.tips_dialog_loading), false);
        } else {
            loadingDialog.dismissProgress();
        }
    }

    /**
     * create data for picker list
     */
    private void buildAreaData(ArrayList<AgentUserInfo.AccountAreaListBean> areaList) {
        // Appends to cityList and districtList, copying only the code and name of each city and
        // district into new objects. A null children list counts as empty, so the three lists stay
        // aligned. Any exception is logged and leaves the lists as far as they were built.
        try {
            accountAreas = areaList;
            for (int i = 0; i < areaList.size(); i++) {
                ArrayList<AgentUserInfo.AccountAreaListBean.ChildrenBeanX> cities = new ArrayList<>();
                ArrayList<ArrayList<AgentUserInfo.AccountAreaListBean.ChildrenBeanX.ChildrenBean>> districtsByCity = new ArrayList<>();
                for (int j = 0; areaList.get(i).getChildren() != null && j < areaList.get(i).getChildren().size(); j++) {
                    AgentUserInfo.AccountAreaListBean.ChildrenBeanX city = new AgentUserInfo.AccountAreaListBean.ChildrenBeanX();
                    city.setCode(areaList.get(i).getChildren().get(j).getCode());
                    city.setName(areaList.get(i).getChildren().get(j).getName());
                    cities.add(city);

                    ArrayList<AgentUserInfo.AccountAreaListBean.ChildrenBeanX.ChildrenBean> districts = new ArrayList<>();
                    for (int k = 0; areaList.get(i).getChildren().get(j).getChildren() != null
                            && k < areaList.get(i).getChildren().get(j).getChildren().size(); k++) {
                        AgentUserInfo.AccountAreaListBean.ChildrenBeanX.ChildrenBean district = new AgentUserInfo.AccountAreaListBean.ChildrenBeanX.ChildrenBean();
                        district.setCode(areaList.get(i).getChildren().get(j).getChildren().get(k).getCode());
                        district.setName(areaList.get(i).getChildren().get(j).getChildren().get(k).getName());
                        districts.add(district);
                    }
                    // One districts list is added per city, even an empty one, so
                    // districtList.get(i).get(j) exists for every city j.
                    districtsByCity.add(districts);
                }
                cityList.add(cities);
                districtList.add(districtsByCity);
            }

            LogUtils.debug("=======" + areaList.toString());
        } catch (Exception e) {
            LogUtils.debug("=======" + e.toString());
        }
    }

    private void showPicker(final int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // These defaults, empty names and code 0, are what gets stored for any level that
                // has no entries.
                String province = "";
                String city = "";
                String county = "";
                Integer provinceCode = 0;
                Integer cityCode = 0;
                Integer countyCode = 0;
                if (type == 3) {
                    // Each level is read only when its list is non-empty; for example options 2,
                    // 0, 0 on a province whose city list is empty set only the province name and
                    // code, leaving city and county empty with code 0.
                    if (accountAreas.size() > 0) {
                        province = accountAreas.get(options1).getName();
                        provinceCode = accountAreas.get(options1).getCode();
                    }

                    if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                        city = cityList.get(options1).get(options2).getName();
                        cityCode = cityList.get(options1).get(options2).getCode();
                    }

                    // The per-city districts list is checked as well, since a city may have no
                    // districts.
                    if (districtList.size() > 0 && districtList.get(options1).size() > 0
                            && districtList.get(options1).get(options2).size() > 0) {
                        county = districtList.get(options1).get(options2).get(options3).getName();
                        countyCode = districtList.get(options1).get(options2).get(options3).getCode();
                    }
                    // Names are joined without a separator, so province A, city B and county C
                    // show as ABC.
                    String tx = province + city + county;
                    tvUserCityForSms.setText(tx);
                    userInfo.setProvinceCode(provinceCode);
                    userInfo.setProvinceName(province);
                    userInfo.setCityCode(cityCode);
                    userInfo.setCityName(city);
                    userInfo.setCountyCode(countyCode);
                    userInfo.setCountyName(county);
                } else if (type == 2) {
                    if (accountAreas.size() > 0) {
                        province = accountAreas.get(options1).getName();
                        provinceCode = accountAreas.get(options1).getCode();
                    }

                    if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                        city = cityList.get(options1).get(options2).getName();
                        cityCode = cityList.get(options1).get(options2).getCode();
                    }
                    String tx = province + city;
                    tvAccountCity.setText(tx);
                    userInfo.setBankProvinceCode(provinceCode);
                    userInfo.setBankProvinceName(province);
                    userInfo.setBankCityCode(cityCode);
                    userInfo.setBankCityName(city);
                } else if (type == 1) {
                    // Only the bank's name is kept, both on screen and in userInfo.
                    String bankName = "";
                    if (bankList.size() > 0) {
                        bankName = bankList.get(options1).getName();
                    }
                    tvUserBankName.setText(bankName);
                    userInfo.setBankName(bankName);
                } else if (type == 0) {
                    String tx = "";
                    if (arriveOptions.size() > 0) {
                        tx = arriveOptions.get(options1);
                    }
                    // Attendance is kept only as the label text; it becomes a number when save
                    // runs.
                    tvNeedArrive.setText(tx);
                }
            }
        })

                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setDividerColor(Color.parseColor("#D1D1D1"))
                .setOutSideCancelable(false)
                .setSubmitColor(Color.parseColor("#008DF6"))
                .setCancelColor(Color.parseColor("#3C465A"))
                .build();

        // The levels handed to the picker for each type match what the callback above reads for
        // that type.
        if (type == 3) {
            pvOptions.setPicker(accountAreas, cityList, districtList);
        } else if (type == 2) {
            // Only two levels are handed over for type 2, and its callback branch reads options1
            // and options2 only.
            pvOptions.setPicker(accountAreas, cityList);
        } else if (type == 1) {
            pvOptions.setPicker(bankList);
        } else if (type == 0) {
            pvOptions.setPicker(arriveOptions);
        }
        pvOptions.show();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }
}
