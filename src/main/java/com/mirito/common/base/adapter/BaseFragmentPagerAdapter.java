package com.mirito.common.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Fragment列表的PagerAdapter
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * 用来保存所有的Fragment的列表
     */
    protected List<Fragment> fragments;


    protected String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        this(fm, null, null);
    }


    /**
     * 构造方法
     *
     * @param fm        fragment管理类
     * @param fragments 要管理的fragment列表
     * @param titles    标题列表
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
        this.titles = titles;
    }

    /**
     * 往管理中添加fragment
     *
     * @param f :待添加Fragment
     */
    public void addFragment(Fragment f) {
        if (isFragmentListNull()) {
            fragments = new ArrayList<>();
        }
        this.fragments.add(f);
    }

    @Override
    public Fragment getItem(int position) {
        // A null slot yields a new blank Fragment on each call.
        return isFragmentListNull() ? null : (fragments.get(position) == null ? new Fragment() : fragments.get(position));
    }

    @Override
    public int getCount() {
        return isFragmentListNull() ? 0 : fragments.size();
    }

    public boolean isFragmentListNull() {
        return fragments == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must cover every position; the one-argument constructor leaves them null, and
        // then no page has a title.
        return titles == null ? null : titles[position];
    }
}
