package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.BaseFragment;
import app.auction.common.event.CertificationEvent;
import app.auction.common.listener.RegisterSuccessToolbarCallback;
import app.auction.common.util.ResUtils;

import k.a.a.d_2;

/**
 * Shown after registration. One button leads on to certification, and the other only closes the
 * page.
 */
public class RegisterSuccessFragment extends BaseFragment {

    public SimpleToolbar titleBarLayout;
    public TextView tvRegisterResult;
    public TextView btnRegisterResult;
    public TextView btnBelowRegister;

    public static RegisterSuccessFragment newInstance(){
        Bundle args = new Bundle();
        RegisterSuccessFragment fragment = new RegisterSuccessFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_success;
    }

    @Override
    public void initView() {
        super.initView();

        titleBarLayout.setTitle(R.string.reg_success);
        titleBarLayout.setCallback(new RegisterSuccessToolbarCallback(this));

        tvRegisterResult.setText(ResUtils.getString(R.string.reg_success));
        btnRegisterResult.setText(ResUtils.getString(R.string.certification));
        btnBelowRegister.setText(ResUtils.getString(R.string.txt_return));
    }

    /**
     * finishPage() runs first, then the CertificationEvent is handed to d_2.b().a().
     */
    public void certificationBtnClick() {
        finishPage();
        d_2.b().a(new CertificationEvent());
    }

    public void returnBtnClick() {
        finishPage();
    }
}
