/*
 * Defers data loading until the fragment's view exists and the fragment is shown, then loads once
 * per view creation. Subclasses build the view in initView and fill it in initData. onCreateView,
 * setUserVisibleHint and onHiddenChanged update the isPrepared, isVisible and isFirstLoad flags,
 * and lazyLoad runs initData only when all three allow it.
 */
package com.jalvavan.ota.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BasesFragment extends Fragment {
    protected LayoutInflater inflater;
    protected String fragmentTitle;
    /**
     * 判断是否第一次加载
     */
    private boolean isFirstLoad = true;

    /**
     * 判断是否显示
     */
    private boolean isVisible;

    /**
     * 判断是否初始化完成
     */
    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Reset on every view creation, so a recreated view loads its data again.
        isFirstLoad = true;
        View view = initView(inflater, container, savedInstanceState);
        //表明初始化已经完成
        isPrepared = true;
        // Loads here only if a visibility event has already set isVisible; isVisible starts false,
        // so otherwise the first onVisible does the load.
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass rather than using the parameter directly.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Not hidden counts as visible, so showing the fragment can trigger the deferred first
        // load.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Empty hook that subclasses may override to react to being hidden.
     */
    protected void onInvisible() {
    }

    /**
     * 抽象方法部分
     * 由子类实现
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    protected abstract void initData();

    /**
     * 需要满足以下条件才加载
     * 1、界面初始化完成isPrepared=true
     * 2、界面可见isVisible=true
     * 3、第一次加载isFirstLoad=true
     */
    protected void lazyLoad() {
        // isFirstLoad is cleared before initData runs, so a visibility event raised during
        // initData cannot start a second load.
        if (isPrepared && isVisible && isFirstLoad) {
            isFirstLoad = false;
            initData();
        }
    }

    public String getTitle() {
        // Returns an empty string instead of null when no title has been set.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    public void setTitle(String title) {
        fragmentTitle = title;
    }

}
