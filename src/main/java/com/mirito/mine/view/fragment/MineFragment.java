/*
 * Runs the mine tab: it shows the user's name and phone from UserInfoPresenter and routes to the
 * user info and settings screens. createPresenter builds a MineFragmentComponent on the app
 * component, injects this fragment and returns the presenter. Loading starts in loadLazyData and
 * runs again on bus event CODE_10000. The result arrives in showUserInfo, which needs the text
 * views bound in initViews.
 */
package com.mirito.mine.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.fragment.BaseFragment;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.MyUserInfoResult;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.rx.Subscribe;
import com.mirito.common.rx.ThreadMode;
import com.mirito.common.widgets.PreferenceItem;
import com.mirito.mine.R;
import com.mirito.mine.view.component.DaggerMineFragmentComponent;
import com.mirito.mine.view.settings.UserInfoContract;
import com.mirito.mine.view.settings.UserInfoPresenter;

import javax.inject.Inject;

/**
 * 我的
 */
@Route(path = "/mine/MineFragment")
public class MineFragment extends BaseFragment implements View.OnClickListener, UserInfoContract.View {
    /**
     * Filled by getPresenter through inject(this); null until then.
     */
    @Inject
    UserInfoPresenter userInfoPresenter;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private PreferenceItem piUserInfo;
    private PreferenceItem piSetting;

    @Override
    public WeakProxy createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean needEventBus() {
        // true because onUserInfoEvent listens on the bus.
        return true;
    }

    @Override
    public void loadLazyData() {
        userInfoPresenter.loadUserInfo();
    }

    /**
     * Each call builds a new component and injects again, replacing the presenter field before
     * returning it.
     */
    public UserInfoPresenter getPresenter() {
        DaggerMineFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return userInfoPresenter;
    }

    @Override
    protected void initViews(View view) {
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvUserPhone = view.findViewById(R.id.tv_user_phone);
        piUserInfo = view.findViewById(R.id.pi_user_info);
        piSetting = view.findViewById(R.id.pi_setting);
    }

    @Override
    protected void initWidgets() {
        piUserInfo.setTitleText(R.string.mine_user_info);
        piSetting.setTitleText(R.string.mine_setting);
        piUserInfo.setOnClickListener(this);
        piSetting.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both items share this listener; the clicked view's id chooses the route.
        if (id == R.id.pi_user_info) {//个人资料
            RouteNavigator.navigate("/mine/UserInfoActivity");
        } else if (id == R.id.pi_setting) {//设置
            RouteNavigator.navigate("/mine/SettingActivity");
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            // Maps the contract's boolean onto the base class's no-argument showLoading and
            // hideLoading.
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showUserInfo(MyUserInfoResult userInfo) {
        tvUserName.setText(userInfo.getName());
        tvUserPhone.setText(userInfo.getMobile());
    }

    /**
     * 登录或修改资料后(粘性事件 CODE_10000)重新加载用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserInfoEvent(RxEvent event) {
        // Any other event code is ignored, so only CODE_10000 triggers a reload.
        if (event.getCode() == RxEvent.CODE_10000) {
            userInfoPresenter.loadUserInfo();
        }
    }
}
