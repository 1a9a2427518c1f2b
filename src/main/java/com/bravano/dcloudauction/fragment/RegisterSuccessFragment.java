/*
 * Shows the registration-success page and closes it on each of its actions. initView sets the
 * toolbar title and back callback and fills the result text and both buttons from string
 * resources, using fields filled by RegisterSuccessFragment_ViewBinding. certificationBtnClick and
 * returnBtnClick both call finishPage(), and only certificationBtnClick also posts a ClearEvent.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.BaseFragment;
import app.event.ClearEvent;
import app.auction.RegisterSuccessBackListener;
import app.util.ResUtils;

import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessFragment extends BaseFragment {

    public SimpleToolbar titleBarLayout;
    public TextView tvRegisterResult;
    public TextView btnRegisterResult;
    public TextView btnBelowRegister;

    public static RegisterSuccessFragment newInstance(){
        Bundle args = new Bundle();
        RegisterSuccessFragment fragment = new RegisterSuccessFragment();
        fragment.setArguments(args);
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
        titleBarLayout.setCallback(new RegisterSuccessBackListener(this));

        // The toolbar title and the result text use the same string, reg_success.
        tvRegisterResult.setText(ResUtils.getString(R.string.reg_success));
        btnRegisterResult.setText(ResUtils.getString(R.string.certification));
        btnBelowRegister.setText(ResUtils.getString(R.string.txt_return));
    }

    /**
     * finishPage() runs first, then the ClearEvent is handed to EventBus.getDefault().post().
     */
    public void certificationBtnClick() {
        finishPage();
        EventBus.getDefault().post(new ClearEvent());
    }

    /**
     * Posts no event, unlike certificationBtnClick.
     */
    public void returnBtnClick() {
        finishPage();
    }

    /**
     * Lets the toolbar back listener outside this package close the page.
     */
    public static void closeFragment(RegisterSuccessFragment fragment) {
        fragment.finishPage();
    }
}
