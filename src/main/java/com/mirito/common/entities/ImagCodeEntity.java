/*
 * Carries a single image string for a picture verification code through one getter and setter.
 */
package com.mirito.common.entities;

/**
 * 图片验证码, imgString 为 base64 编码的图片
 */
public class ImagCodeEntity {

    private String imgString;

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }
}
