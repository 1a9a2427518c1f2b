/*
 * Connects RegisterSuccessFragment to its layout. The constructor looks up views by id, writes the
 * toolbar, result text and two buttons into the fragment's fields, and attaches one click listener
 * per button, each built from this binding and the fragment. unbind() drops the fragment reference
 * first, nulls the fragment's fields, then clears the listeners through the Views it kept.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.auction.RegisterSuccessCertifyClick;
import app.auction.RegisterSuccessBackListener2;

/**
 * Binds the views and attaches the two click listeners. The clicked Views are kept in fields so
 * that unbind() can detach the listeners.
 */
public class RegisterSuccessFragment_ViewBinding implements Unbinder {

    public RegisterSuccessFragment fragment;

    /**
     * These are the same View objects as btnRegisterResult and btnBelowRegister. They are kept
     * here because unbind() nulls the fragment's copies before detaching the listeners.
     */
    public View btnRegisterResultView;
    public View btnBelowRegisterView;

    public RegisterSuccessFragment_ViewBinding(RegisterSuccessFragment fragment, View root) {
        this.fragment = fragment;

        fragment.titleBarLayout = Utils.findRequiredViewAsType(root, R.id.title_bar_layout, "field 'titleBarLayout'", SimpleToolbar.class);
        // Looked up only to check the layout: a missing or mistyped id makes the bind throw. The
        // result is then discarded, as is groupRegisterResultContent below.
        ImageView ivRegisterResult = Utils.findRequiredViewAsType(root, R.id.iv_register_result, "field 'ivRegisterResult'", ImageView.class);
        fragment.tvRegisterResult = Utils.findRequiredViewAsType(root, R.id.tv_register_result, "field 'tvRegisterResult'", TextView.class);
        // findRequiredView plus castView yields one untyped View for the listener and a typed
        // TextView for the fragment. The message string names both the field and the method for
        // the error text.
        btnRegisterResultView = Utils.findRequiredView(root, R.id.btn_register_result, "field 'btnRegisterResult' and method 'certificationBtnClick'");
        fragment.btnRegisterResult = Utils.castView(btnRegisterResultView, R.id.btn_register_result, "field 'btnRegisterResult'", TextView.class);
        btnRegisterResultView.setOnClickListener(new RegisterSuccessCertifyClick(this, fragment));
        btnBelowRegisterView = Utils.findRequiredView(root, R.id.btn_below_register, "field 'btnBelowRegister' and method 'returnBtnClick'");
        fragment.btnBelowRegister = Utils.castView(btnBelowRegisterView, R.id.btn_below_register, "field 'btnBelowRegister'", TextView.class);
        btnBelowRegisterView.setOnClickListener(new RegisterSuccessBackListener2(this, fragment));
        ConstraintLayout groupRegisterResultContent = Utils.findRequiredViewAsType(root, R.id.group_register_result_content, "field 'groupRegisterResultContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        RegisterSuccessFragment fragment = this.fragment;
        // A second unbind() throws rather than clearing an already released fragment.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.titleBarLayout = null;
        fragment.tvRegisterResult = null;
        fragment.btnRegisterResult = null;
        fragment.btnBelowRegister = null;

        // Listeners are detached through the kept Views, since the fragment's own fields are
        // already null at this point.
        btnRegisterResultView.setOnClickListener(null);
        btnRegisterResultView = null;
        btnBelowRegisterView.setOnClickListener(null);
        btnBelowRegisterView = null;
    }
}
