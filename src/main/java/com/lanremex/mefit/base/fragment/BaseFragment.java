/*
 * Base for tab fragments that keeps one inflated view per instance. A later onCreateView returns
 * the same view after taking it off its old parent, and init() runs only on the first
 * onViewCreated. The host must be a BaseActivity, because onAttach casts the context to it.
 */
package com.lanremex.mefit.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;

/**
 * 主页各 tab 的基类：onCreateView 里加载 setLayoutId()，布局里有 view_status_bar 时把它撑到状态栏高度，
 * 然后 setStatusBar()，onViewCreated 里 init()（每个实例一次，重新 attach 时沿用布局）。
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    /** 布局根 */
    protected View mView;

    /** 状态栏占位 */
    protected View view_status_bar;

    /** init() 每个实例只执行一次 */
    private boolean initDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity throws a ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            //ViewPager 刷新时重新 attach：沿用已初始化的布局（init() 里的注册到 onDestroy 才注销）
            if (mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(setLayoutId(), container, false);
        view_status_bar = mView.findViewById(R.id.view_status_bar);
        // Layouts without this id skip both the height change and setStatusBar().
        if (view_status_bar != null) {
            ViewGroup.LayoutParams params = view_status_bar.getLayoutParams();
            // The placeholder takes the status bar's pixel height, or 0 if the dimension is
            // missing.
            params.height = getStatusBarHeight();
            view_status_bar.setLayoutParams(params);
            setStatusBar();
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is reused, so running init() again would repeat its setup on views that already
        // have it.
        if (!initDone) {
            initDone = true;
            init();
        }
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    /**
     * 状态栏占位的样式，布局里有 view_status_bar 时调用
     */
    protected void setStatusBar() {

    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void showActivity(Class<?> cls, int value) {
        // The int and String overloads both use the key "value", matching
        // BaseActivity.showActivity.
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    public void showActivity(Class<?> cls, String value) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("value", value);
        startActivity(intent);
    }
}
