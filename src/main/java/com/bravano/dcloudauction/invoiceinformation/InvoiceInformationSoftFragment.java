/*
 * Shows one enterprise invoice record and lets the user add, edit or delete it. The record arrives
 * as a sticky InvoiceEntEvent on EventBus, and updateInvoiceInfo either fills the form read-only
 * or switches it to add mode. The save button builds an EntBean and passes it to the view model.
 * The view model's submit and delete LiveData results then drive onAddResponse and
 * onDeleteStateChanged. These handlers flip the screen between a read-only state (delete and reset
 * buttons shown) and an editable state (only the save button shown). All view fields are assigned
 * by the binding class, so they must be bound before any handler here runs.
 */
package com.bravano.dcloudauction.invoiceinformation;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.InvoiceResponse;

import com.blankj.utilcode.util.ObjectUtils;
import app.util.ToastUtils;
import app.util.AppContext;
import app.util.Logger;
import app.eventbus.AppConstants;
import app.base.BaseFragment;
import app.event.InvoiceEntEvent;
import app.model.invoice.InvoiceViewModel;
import app.invoice.information.ui.SoftToolbarListener;
import androidx.lifecycle.ViewModelProvider;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

public class InvoiceInformationSoftFragment extends BaseFragment {

    public SimpleToolbar titleBarLayout;
    public EditText invoiceHeader;
    public EditText identificationCodeEdt;
    public EditText registerAddressEdt;
    public EditText registerPhoneEdt;
    public EditText bankOfDepositEdt;
    public EditText bankAccountEdt;
    public TextView queryDeleteBtn;
    public TextView queryResetBtn;
    public TextView queryBtn;
    public TextView resetTime;
    public RelativeLayout invoiceDetailLayout;
    /**
     * Created in onActivityCreated and scoped to this fragment; the click handlers use it, so they
     * must not fire before that point.
     */
    public InvoiceViewModel viewModel;

    /**
     * Arguments are an empty Bundle; nothing reads them back here.
     */
    public static InvoiceInformationSoftFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceInformationSoftFragment fragment = new InvoiceInformationSoftFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_information;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onActivityCreated. Registering also delivers any pending sticky InvoiceEntEvent
        // straight to updateInvoiceInfo.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        // Observers are tied to the view lifecycle owner, so results stop arriving once the view
        // is destroyed, even while the fragment object lives on.
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), this::onAddResponse);
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), this::onDeleteStateChanged);

        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        titleBarLayout.setTitle(R.string.invoice_information);
        // Toolbar callbacks go to a listener that holds a reference to this fragment.
        titleBarLayout.setCallback(new SoftToolbarListener(this));

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Static entry point for code that only holds a fragment reference; it runs that fragment's
     * goBackAndNotify.
     */
    public static void refresh(InvoiceInformationSoftFragment fragment) {
        fragment.goBackAndNotify();
    }

    public void onQueryBtnClick() {
        // Header and identification code are the only required fields. They are checked in that
        // order, so only the first missing one is reported. For example, if both are empty, only
        // the header toast appears.
        if (TextUtils.isEmpty(invoiceHeader.getText().toString())) {
            ToastUtils.show(AppContext.getString(R.string.invoice_header_not_null));
        } else if (TextUtils.isEmpty(identificationCodeEdt.getText().toString())) {
            ToastUtils.show(AppContext.getString(R.string.invoice_identifying_code_not_null));
        } else {
            InvoiceResponse.DataBean.EntBean post = new InvoiceResponse.DataBean.EntBean();
            // Hints are cleared before saving so the form shows no input prompts once it turns
            // read-only.
            setAllHints("");
            post.setHeader(invoiceHeader.getText().toString());
            post.setId_code(identificationCodeEdt.getText().toString());
            post.setRegister_address(registerAddressEdt.getText().toString());
            post.setRegister_phone(registerPhoneEdt.getText().toString());
            post.setBank(bankOfDepositEdt.getText().toString());
            post.setBank_account(bankAccountEdt.getText().toString());
            // The "ent" type marks this as the enterprise record; onQueryDeleteClick deletes by
            // the same key.
            post.setInvoice_type("ent");
            viewModel.saveEnterprise(post);
        }
    }

    /**
     * Switches back to edit mode but keeps the current field values, so the user edits the saved
     * record rather than starting over.
     */
    public void onQueryResetBtnClick() {
        queryBtn.setVisibility(View.VISIBLE);
        queryDeleteBtn.setVisibility(View.GONE);
        queryResetBtn.setVisibility(View.GONE);
        setAllHints(AppContext.getString(R.string.input_plz));
        setEditable(true);
    }
    /**
     * Only a true result acts. The form is cleared by filling it from a blank EntBean and returned
     * to add mode. A false result leaves the screen unchanged.
     */
    public void onDeleteStateChanged(boolean aBoolean) {
        if (aBoolean) {
            titleBarLayout.setTitle(R.string.add_info);
            resetTime.setText("");
            resetTime.setVisibility(View.GONE);
            queryBtn.setVisibility(View.VISIBLE);
            queryDeleteBtn.setVisibility(View.GONE);
            queryResetBtn.setVisibility(View.GONE);
            fillForm(new InvoiceResponse.DataBean.EntBean());
            setAllHints(AppContext.getString(R.string.input_plz));
            setEditable(true);
        }
    }

    public void onQueryDeleteClick() {
        viewModel.deleteInvoice("ent");
    }

    public void onAddResponse(BaseResponse response) {
        // A null response is ignored and the screen keeps its current state.
        if (response != null) {
            // The success branch depends on the identification code field still holding text after
            // the save.
            if (!TextUtils.isEmpty(identificationCodeEdt.getText().toString())) {
                ToastUtils.show(AppContext.getString(R.string.invoice_info_add_success));
            titleBarLayout.setTitle(R.string.invoice_information);
            queryBtn.setVisibility(View.GONE);
            queryDeleteBtn.setVisibility(View.VISIBLE);
            queryResetBtn.setVisibility(View.VISIBLE);
            setEditable(false);
            resetTime.setVisibility(View.VISIBLE);
            // The response time is taken as seconds and multiplied by 1000 for Date, which expects
            // milliseconds; for example, 90 becomes 90000.
            resetTime.setText(AppContext.getString(R.string.change_address_date) + AppConstants.DateFormats.format(new Date(Long.valueOf(response.getTime()) * 1000)));
            } else {
                queryBtn.setVisibility(View.VISIBLE);
                queryDeleteBtn.setVisibility(View.GONE);
                queryResetBtn.setVisibility(View.GONE);
                setEditable(true);
            }
        }
    }

    /**
     * An empty string removes the hints; add and reset modes pass the "input please" text instead.
     */
    public void setAllHints(String hint) {
        invoiceHeader.setHint(hint);
        identificationCodeEdt.setHint(hint);
        registerAddressEdt.setHint(hint);
        registerPhoneEdt.setHint(hint);
        bankOfDepositEdt.setHint(hint);
        bankAccountEdt.setHint(hint);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateInvoiceInfo(InvoiceEntEvent event) {
        // The save button is made visible first; the branch below hides it again when a record
        // exists.
        queryBtn.setVisibility(View.VISIBLE);
        InvoiceResponse.DataBean.EntBean info = event.getEnt();
        hideLoading();
        invoiceDetailLayout.setVisibility(View.VISIBLE);
        // A non-empty record (ObjectUtils.isEmpty(info) false) is shown read-only with its
        // modification time and the delete and reset buttons. Otherwise the screen switches to add
        // mode and only the save button is shown.
        if (!ObjectUtils.isEmpty(info)) {
            titleBarLayout.setTitle(R.string.invoice_information);
            queryResetBtn.setVisibility(View.VISIBLE);
            queryDeleteBtn.setVisibility(View.VISIBLE);
            queryBtn.setVisibility(View.GONE);
            resetTime.setVisibility(View.VISIBLE);
            fillForm(info);
            setAllHints("");
            setEditable(false);
            // The record's mtime is in seconds and is scaled by 1000 into milliseconds, the same
            // as in onAddResponse.
            resetTime.setText(AppContext.getString(R.string.change_address_date) + AppConstants.DateFormats.format(new Date(Long.valueOf(info.getMtime()) * 1000)));
        } else {
            // 新增信息
            titleBarLayout.setTitle(R.string.add_info);
            resetTime.setVisibility(View.GONE);
            queryBtn.setVisibility(View.VISIBLE);
            queryResetBtn.setVisibility(View.GONE);
            queryDeleteBtn.setVisibility(View.GONE);
        }
        // Removing the sticky event stops it from being delivered again on the next registration,
        // which would refill the form with stale data.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Copies all six EntBean fields into the edit texts; the delete path calls this with an empty
     * bean to clear the form.
     */
    public void fillForm(InvoiceResponse.DataBean.EntBean info) {
        Logger.debug("edtSetContent : " + info.getHeader());
        invoiceHeader.setText(info.getHeader());
        identificationCodeEdt.setText(info.getId_code());
        registerAddressEdt.setText(info.getRegister_address());
        registerPhoneEdt.setText(info.getRegister_phone());
        bankOfDepositEdt.setText(info.getBank());
        bankAccountEdt.setText(info.getBank_account());
    }

    /**
     * Enables or disables all six fields together. The text colour is forced to black in both
     * states, so read-only values look the same as editable ones instead of taking the
     * disabled-state colour.
     */
    public void setEditable(boolean isFocusable) {
        Logger.debug("edtSetFocusable : " + isFocusable);
        invoiceHeader.setEnabled(isFocusable);
        identificationCodeEdt.setEnabled(isFocusable);
        registerAddressEdt.setEnabled(isFocusable);
        registerPhoneEdt.setEnabled(isFocusable);
        bankOfDepositEdt.setEnabled(isFocusable);
        bankAccountEdt.setEnabled(isFocusable);
        identificationCodeEdt.setTextColor(Color.BLACK);
        registerAddressEdt.setTextColor(Color.BLACK);
        registerPhoneEdt.setTextColor(Color.BLACK);
        bankOfDepositEdt.setTextColor(Color.BLACK);
        bankAccountEdt.setTextColor(Color.BLACK);
        invoiceHeader.setTextColor(Color.BLACK);
    }
}
