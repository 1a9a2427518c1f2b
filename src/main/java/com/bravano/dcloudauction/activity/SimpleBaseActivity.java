/*
 * An adapter activity in which each overridden BaseActivity hook only calls the matching
 * short-named method. Those methods do nothing by default, so subclasses override the short names
 * alone.
 */
package com.bravano.dcloudauction.activity;

import app.base.BaseActivity;
import app.base.BasePresenter;

/**
 * The base for the screens written against the shorter hook names (getContainerId, initView,
 * initListener, initData, release) and the loading calls (showLoading, hideLoading, dismissLoading,
 * showError). Each maps onto the BaseActivity hook of the same job, so BaseActivity.onCreate runs
 * initView, initListener and initData in that order, and onDestroy runs release.
 */
public abstract class SimpleBaseActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * The view that takes fragments opened in this screen (web pages); -1 when there is none.
     */
    public int getContainerId() {
        // -1 marks that there is no container; the value reaches BaseActivity through
        // getFragmentContainerId.
        return -1;
    }

    @Override
    public int getFragmentContainerId() {
        // A subclass that overrides getContainerId changes this value. Overriding this method as
        // well would bypass getContainerId.
        return getContainerId();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void release() {
    }

    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void initListeners() {
        initListener();
    }

    @Override
    public void initPresenter() {
        // initData is called from the initPresenter hook.
        initData();
    }

    @Override
    public void onReleaseResources() {
        release();
    }

    /**
     * Shows the loading dialog (BaseActivity.onClose).
     */
    public void showLoading() {
        onClose();
    }

    /**
     * Hides the loading dialog (BaseActivity.onOpen).
     */
    public void hideLoading() {
        onOpen();
    }

    /**
     * This is the same call as hideLoading.
     */
    public void dismissLoading() {
        onOpen();
    }

    /**
     * Shows the message and hides the loading dialog (BaseActivity.onMessage).
     */
    public void showError(String errMsg) {
        onMessage(errMsg);
    }
}
