package com.lanremex.mefit.base.fragment;

/**
 * 带状态栏占位的页面基类（BaseTitleFragment_ViewBinding 的目标）
 */
public abstract class BaseTitleFragment extends BaseFragment {
}
