/*
 * Drives a real-name verification page. On creation it asks AuthenticationViewModel for the stored
 * record, then shows either a chooser between phone and bank verification or a read-only summary
 * of that record. Choosing a way reveals the matching form. The submit handler checks the consent
 * box and each field, builds a VerifyInfoToServerBean and hands it to saveAuthInfo, whose boolean
 * result swaps the form for a result panel. View fields are filled by the companion binding class.
 * The back button, the result button and a CancelEvent received through the EventBus registration
 * in onLayoutReady all close the page through goBackAndNotify.
 */
package com.bravano.dcloudauction.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.VerifyInfoBean;
import com.bravano.dcloudauction.bean.VerifyInfoToServerBean;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.response.AuthenticationResponse;

import com.blankj.utilcode.util.ObjectUtils;
import app.eventbus.AppConstants;
import app.auth.realname.RealNameToolbarBackListener;
import app.auth.viewmodel.AuthenticationViewModel;
import app.base.BaseFragment;
import app.event.CancelEvent;
import app.event.InternalServerEvent;
import app.event.RefreshEvent;
import app.util.AppContext;
import app.util.InvoiceStorage;
import app.util.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthenticationFragment extends BaseFragment {
    /**
     * Every view field below is assigned by RealNameAuthenticationFragment_ViewBinding and set
     * back to null by its unbind, so they can only be used while the binding is live.
     */
    public ConstraintLayout authenticationWayChooseLayout;
    public ConstraintLayout authenticationResultLayout;
    public ConstraintLayout authenticationDetailLayout;
    public RelativeLayout authenticationDetailExhibitionLayout;
    public RelativeLayout phoneAuthenticationDetailLayout;
    public RelativeLayout bankAuthenticationDetailLayout;
    public SimpleToolbar titleBarLayout;
    public EditText bankAuthenticationName;
    public EditText bankAuthenticationCodeEdt;
    public EditText bankAuthenticationBankCardEdt;
    public EditText bankAuthenticationAddressEdt;
    public EditText phoneAuthenticationName;
    public EditText phoneAuthenticationCodeEdt;
    public EditText phoneAuthenticationPhoneEdt;
    public AppCompatCheckBox checkbox;
    public TextView tvRegisterResult;
    public TextView btnRegisterResult;
    public TextView btnBelowRegister;
    public TextView authenticationTime;
    public TextView authenticationWayEdt;
    public TextView authenticationNameEdt;
    public TextView authenticationCardIdEdt;
    public TextView authenticationBankCardIdEdt;
    public RelativeLayout authenticationBankCardIdLayout;
    public TextView authenticationPhoneEdt;
    /**
     * Created in onActivityCreated and used by the submit handler to send the form.
     */
    public AuthenticationViewModel viewModel;

    /**
     * The fragment gets an empty arguments Bundle; no values are passed in.
     */
    public static RealNameAuthenticationFragment newInstance() {
        final Bundle args = new Bundle();
        final RealNameAuthenticationFragment fragment = new RealNameAuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // Both observers use the view lifecycle owner, so they stop receiving values once the
        // fragment's view is destroyed.
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), this::showRegisterResult);
        viewModel.getAuthInfo().observe(getViewLifecycleOwner(), this::showAuthenticationInfo);
        // The fetch comes after both observers are attached, and its result arrives in
        // showAuthenticationInfo.
        viewModel.fetchAuthInfo();
    }

    /**
     * Called with each value of getAuthInfo. A null response returns early, so the chooser and the
     * summary keep the visibility they already had.
     */
    public void showAuthenticationInfo(AuthenticationResponse authenticationResponse) {
        if (authenticationResponse == null) {
            return;
        }

        final VerifyInfoBean verifyInfoBean = authenticationResponse.getData();

        // No verification record yet: let the user choose a way to authenticate
        if (ObjectUtils.isEmpty(verifyInfoBean)) {
            authenticationWayChooseLayout.setVisibility(View.VISIBLE);
            authenticationDetailExhibitionLayout.setVisibility(View.GONE);
        } else {
            authenticationWayChooseLayout.setVisibility(View.GONE);
            authenticationDetailExhibitionLayout.setVisibility(View.VISIBLE);
            // The stored time is treated as seconds and multiplied by 1000 into the milliseconds
            // Date expects; for example, 90 becomes 90000 ms.
            authenticationTime.setText(AppConstants.DateFormats.format(new Date(Long.valueOf(verifyInfoBean.getCtime()) * 1000L)));
            // Only "5110", the code the phone form sends, shows the phone label; any other code,
            // including the bank form's "5120", shows the bank label.
            authenticationWayEdt.setText(verifyInfoBean.getVerify_type().equals("5110")? AppContext.getString2(R.string.way_authentication_phone):AppContext.getString2(R.string.way_authentication_bank));
            authenticationNameEdt.setText(verifyInfoBean.getReal_name());
            authenticationCardIdEdt.setText(verifyInfoBean.getId_card());
            // The bank card row is hidden for "5110" records and shown for every other type.
            authenticationBankCardIdLayout.setVisibility(verifyInfoBean.getVerify_type().equals("5110")? View.GONE:View.VISIBLE);
            // An empty or null bank number is shown as an empty string.
            authenticationBankCardIdEdt.setText(TextUtils.isEmpty(verifyInfoBean.getBank_number())?"":verifyInfoBean.getBank_number());
            authenticationPhoneEdt.setText(verifyInfoBean.getPhone());
            // Replaces the default title set in initListeners once a record exists.
            titleBarLayout.setTitle(R.string.authentication_detail_title);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        titleBarLayout.setTitle(R.string.certification);
        titleBarLayout.setCallback(new RealNameToolbarBackListener(this));
    }

    /**
     * Receives the boolean from getSaveResult. Success hides the form and shows the result panel
     * with a return button and no lower button. Failure only shows a toast and leaves the form
     * filled in, so the user can submit again.
     */
    public void showRegisterResult(boolean isSuccess) {
        if (isSuccess) {
            authenticationDetailLayout.setVisibility(View.GONE);
            authenticationResultLayout.setVisibility(View.VISIBLE);
            tvRegisterResult.setText(AppContext.getString2(R.string.authentication_success));
            btnRegisterResult.setText(AppContext.getString2(R.string.txt_return));
            btnBelowRegister.setVisibility(View.GONE);

            // 发送实名认证成功刷新事件
            EventBus.getDefault().post(new RefreshEvent());
        } else {
            ToastUtils.show("认证失败");
        }
    }

    /**
     * Bound to the result panel's button; it closes the page the same way as the toolbar back and
     * a CancelEvent.
     */
    public void onBtnRegisterResultClick() {
        goBackAndNotify();
    }

    /**
     * Lets the toolbar back listener outside this package close the page.
     */
    public static void closeFragment(RealNameAuthenticationFragment fragment) {
        fragment.goBackAndNotify();
    }

    /**
     * Registers for onKickEvent; paired with the unregister in releaseResources.
     */
    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        // Unregistered before the base cleanup, pairing with the register in onLayoutReady;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        super.releaseResources();
    }

    /**
     * Shows the form container and the phone form, and hides the chooser and the bank form. The
     * submit handler later reads which form is visible to decide what to send.
     */
    public void phoneAuthenticationBtn() {
        authenticationDetailLayout.setVisibility(View.VISIBLE);
        authenticationWayChooseLayout.setVisibility(View.GONE);
        phoneAuthenticationDetailLayout.setVisibility(View.VISIBLE);
        bankAuthenticationDetailLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of phoneAuthenticationBtn, showing the bank form instead.
     */
    public void bankAuthenticationBtn() {
        authenticationDetailLayout.setVisibility(View.VISIBLE);
        authenticationWayChooseLayout.setVisibility(View.GONE);
        phoneAuthenticationDetailLayout.setVisibility(View.GONE);
        bankAuthenticationDetailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The consent checkbox is checked first, then each field of the visible form from top to
     * bottom. The first failure shows a toast and returns before anything reaches the view model.
     * TextUtils.isEmpty rejects only zero-length text, so a field holding just spaces passes.
     */
    public void queryAuthenticationInfo() {
        if (!checkbox.isChecked()) {
            ToastUtils.show(AppContext.getString2(R.string.agree_internal_server));
            return;
        }
        VerifyInfoToServerBean verifyInfoBean = new VerifyInfoToServerBean();
        // The form is chosen by visibility, which phoneAuthenticationBtn or bankAuthenticationBtn
        // set.
        if (phoneAuthenticationDetailLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(phoneAuthenticationName.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.phone_authentication_name_not_null));
                return;
            }
            if (TextUtils.isEmpty(phoneAuthenticationCodeEdt.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.phone_authentication_code_not_null));
                return;
            }
            if (TextUtils.isEmpty(phoneAuthenticationPhoneEdt.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.phone_authentication_phone_not_null));
                return;
            }
            // Phone branch uses type "5110"; the account and nickname properties come from
            // InvoiceStorage's tenant and member ids, not from the form.
            verifyInfoBean.setId_card(phoneAuthenticationCodeEdt.getText().toString());
            verifyInfoBean.setPhone(phoneAuthenticationPhoneEdt.getText().toString());
            verifyInfoBean.setReal_name(phoneAuthenticationName.getText().toString());
            verifyInfoBean.setVerify_type("5110");
            verifyInfoBean.setUser_account(InvoiceStorage.getTenantId());
            verifyInfoBean.setUser_nickname(InvoiceStorage.getMemberId());
        } else if (bankAuthenticationDetailLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(bankAuthenticationName.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.bank_user_not_null));
                return;
            }
            if (TextUtils.isEmpty(bankAuthenticationCodeEdt.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.phone_authentication_code_not_null));
                return;
            }
            if (TextUtils.isEmpty(bankAuthenticationBankCardEdt.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.bank_authentication_bank_card_not_null));
                return;
            }
            if (TextUtils.isEmpty(bankAuthenticationAddressEdt.getText().toString())){
                ToastUtils.show(AppContext.getString2(R.string.phone_authentication_phone_not_null));
                return;
            }
            // Bank branch adds the bank number and uses type "5120"; the account properties are
            // filled as in the phone branch.
            verifyInfoBean.setId_card(bankAuthenticationCodeEdt.getText().toString());
            verifyInfoBean.setReal_name(bankAuthenticationName.getText().toString());
            verifyInfoBean.setPhone(bankAuthenticationAddressEdt.getText().toString());
            verifyInfoBean.setBank_number(bankAuthenticationBankCardEdt.getText().toString());
            verifyInfoBean.setVerify_type("5120");
            verifyInfoBean.setUser_account(InvoiceStorage.getTenantId());
            verifyInfoBean.setUser_nickname(InvoiceStorage.getMemberId());
        }
        // The outcome comes back through getSaveResult to showRegisterResult.
        viewModel.saveAuthInfo(verifyInfoBean);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the main thread, so closing the page can touch
     * views whatever thread posted the CancelEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickEvent(CancelEvent event) {
        goBackAndNotify();
    }

    /**
     * Only posts InternalServerEvent; this fragment does not subscribe to that event itself.
     */
    public void txtNoticeClick() {
        EventBus.getDefault().post(new InternalServerEvent());
    }

    /**
     * Flips the box, so tapping anywhere on the surrounding row changes consent.
     */
    public void checkBoxLayoutOnClick() {
        checkbox.setChecked(!checkbox.isChecked());
    }
}
