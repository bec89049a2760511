/*
 * Base for the app's fragments. The presenter, loading dialog and RxBus registration are created
 * each time the view is created and torn down in onDestroyView. Data arrives two ways: initData on
 * every view creation, and loadLazyData through tryLazyLoad, which runs only once the fragment has
 * a view and has been marked visible by setUserVisibleHint.
 */
package com.mirito.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.rx.ClassDisposableRegistry;
import com.mirito.common.rx.RxBus;
import com.mirito.common.widgets.dialog.DialogManager;

public abstract class BaseFragment<V, P extends WeakProxy<V>> extends Fragment {

    protected Activity activity;

    protected View rootView;

    /**
     * 视图是否已创建
     */
    protected boolean isViewCreated;

    /**
     * Fragment是否可见标志
     */
    protected boolean isVisibleToUser;

    /**
     * 懒加载标志，即是否已经加载过数据
     */
    protected boolean isLazyLoaded;

    /**
     * 懒加载标志
     */
    protected boolean lazyLoadPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Activity)) {   //判断是否Activity的子类
            throw new IllegalArgumentException("Your Activity must be the instance of Activity!");
        }
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root view is kept across view recreation; on reuse it is first detached
        // from its old parent, since a view that has a parent cannot be added to a new container.
        // initViews runs again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        }
        initViews(rootView);
        return rootView;
    }


    protected P presenter;

    /**
     * LOADING DIALOG
     */
    protected DialogManager loadingDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //绑定视图与逻辑
        presenter = createPresenter();
        // createPresenter may return null; otherwise a new presenter is made on each view
        // creation, the previous one having been released in onDestroyView.
        if (presenter != null) {
            presenter.attach((V) this);
        }

        //帮助类
        loadingDialog = new DialogManager(getChildFragmentManager(), savedInstanceState);

        //视图创建成功
        isViewCreated = true;

        //注册事件监听
        if (needEventBus()) {
            RxBus.getInstance().register(this);
        }

        initWidgets();
        initData();

        // Covers the case where the visibility hint arrived before the view existed.
        tryLazyLoad(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 重写此方法来实现Fragment数据的懒加载
     * viewpager+Fragment 预加载
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //注意这个方法的调用时机，早于onViewCreated
       this.isVisibleToUser = isVisibleToUser;

       // Called both before and after the view exists; lazyLoadPending is passed as the force
       // flag, so while a subclass keeps it true, each time the fragment becomes visible with a
       // view the data is loaded again.
       tryLazyLoad(lazyLoadPending);

    }

    /**
     * 尝试懒加载数据
     * @return 是否执行了加载
     */
    public boolean lazyLoadIfNeeded() {
        return tryLazyLoad(false);
    }

    protected abstract int getLayoutId();

    /**
     * 获取布局中的view，并将之绑定
     * 若使用butterknife，可不必实现此方法
     */
    protected abstract void initViews(View view);

    /**
     * 创建Presenter,并且与View进行绑定
     *
     * @return Presenter
     */
    public abstract P createPresenter();


    /**
     * 初始化一些关于布局界面所设置的属性，例如 toolbar
     */
    protected abstract void initWidgets();

    /**
     * 请求数据
     */
    protected abstract void initData();

    /**
     * 是否需要注册eventbus，默认要检查该页面是否用switch-case
     * 监听多个事件类型，需要则返回true，若不需要，则禁用eventbus等减少开销
     */
    public abstract boolean needEventBus();

    /**
     * 懒加载显示实际Fragment内容
     */
    public abstract void loadLazyData();

    /**
     * 尝试懒加载
     *
     * @param force 是否强制重新加载
     * @return 是否执行了加载
     */
    public boolean tryLazyLoad(boolean force) {
        // isVisibleToUser starts false and is set only by setUserVisibleHint, so a fragment that
        // never receives that call never lazy-loads. For example, a ViewPager neighbour gets hint
        // false, builds its view and skips; on hint true it loads once, and later hints do nothing
        // unless force is true.
        if (isVisibleToUser && isViewCreated && (!isLazyLoaded || force)) {
            loadLazyData();// 加载数据
            // isLazyLoaded is not reset in onDestroyView, so a recreated view is loaded again only
            // through a forced call.
            isLazyLoaded = true;

            return true;
        }
        return false;
    }


    /**
     * 显示ProgressDialog
     */
    public void showLoading() {
        // loadingDialog is null until onViewCreated, so calling this earlier throws.
        loadingDialog.showProgress("加载中", false);
    }


    /**
     * 关闭LoadingDialog
     */
    public void hideLoading() {
        loadingDialog.dismissProgress();
    }


    @Override
    public void onDestroyView() {
        //视图已销毁，可见时待视图重建后再懒加载
        isViewCreated = false;
        // The presenter is released, but the field keeps it until the next onViewCreated replaces
        // it.
        if (presenter != null) {
            presenter.release();
        }

        //RxJava的粘性，需要销毁监听Disposable
        ClassDisposableRegistry.getInstance().dispose(this);

        //注销事件
        if (needEventBus()) {
            RxBus.getInstance().unregister(this);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
