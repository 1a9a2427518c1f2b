package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import d.a.c_2;

import app.auction.common.listener.CertificationBtnClickListener;
import app.auction.common.listener.ReturnBtnClickListener;

/**
 * Binds the views and attaches the two click listeners. The clicked Views are kept in fields so
 * that a() can detach the listeners.
 */
public class RegisterSuccessFragment_ViewBinding implements Unbinder {

    public RegisterSuccessFragment fragment;

    public View btnRegisterResultView;
    public View btnBelowRegisterView;

    public RegisterSuccessFragment_ViewBinding(RegisterSuccessFragment fragment, View root) {
        this.fragment = fragment;

        fragment.titleBarLayout = c_2.b(root, R.id.title_bar_layout, "field 'titleBarLayout'", SimpleToolbar.class);
        ImageView ivRegisterResult = c_2.b(root, R.id.iv_register_result, "field 'ivRegisterResult'", ImageView.class);
        fragment.tvRegisterResult = c_2.b(root, R.id.tv_register_result, "field 'tvRegisterResult'", TextView.class);
        // The listener goes on the View found under the root. The same View, typed as TextView, is
        // stored in the fragment field.
        btnRegisterResultView = c_2.a(root, R.id.btn_register_result, "field 'btnRegisterResult' and method 'certificationBtnClick'");
        fragment.btnRegisterResult = c_2.a(btnRegisterResultView, R.id.btn_register_result, "field 'btnRegisterResult'", TextView.class);
        btnRegisterResultView.setOnClickListener(new CertificationBtnClickListener(this, fragment));
        btnBelowRegisterView = c_2.a(root, R.id.btn_below_register, "field 'btnBelowRegister' and method 'returnBtnClick'");
        fragment.btnBelowRegister = c_2.a(btnBelowRegisterView, R.id.btn_below_register, "field 'btnBelowRegister'", TextView.class);
        btnBelowRegisterView.setOnClickListener(new ReturnBtnClickListener(this, fragment));
        ConstraintLayout groupRegisterResultContent = c_2.b(root, R.id.group_register_result_content, "field 'groupRegisterResultContent'", ConstraintLayout.class);
    }

    @Override
    public void a() {
        RegisterSuccessFragment fragment = this.fragment;
        // A second a() throws rather than clearing an already released fragment.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.titleBarLayout = null;
        fragment.tvRegisterResult = null;
        fragment.btnRegisterResult = null;
        fragment.btnBelowRegister = null;

        // Detaching the listeners drops their hold on this binding and on the fragment once it is
        // unbound.
        btnRegisterResultView.setOnClickListener(null);
        btnRegisterResultView = null;
        btnBelowRegisterView.setOnClickListener(null);
        btnBelowRegisterView = null;
    }
}
