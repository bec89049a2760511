package com.mirito.common.base.view;

/**
 * 基础视图
 */
public interface BaseView {
    //显示弹出框
    void showLoading();

    //吐司提示
    void showToast(String msg);

    //进度错误显示
    void showError(Throwable e);

    //隐藏弹出框
    void hideLoading();

    //页面为空的时候显示
    void showEmpty();
}
