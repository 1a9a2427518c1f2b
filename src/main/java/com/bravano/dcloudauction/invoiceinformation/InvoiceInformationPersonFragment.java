/*
 * Page for an individual invoice header. It switches between an add mode (editable header, submit
 * button) and a saved mode (read-only header, change time, edit and delete buttons). The saved
 * header arrives as an InvoiceHolder, either read from the sticky event in initListeners or
 * delivered by EventBus to updateInvoiceInfo while the fragment is registered, from onCreate to
 * onDestroy. Submit and delete go through this fragment's own InvoiceViewModel, whose results come
 * back to onInvoiceSaved and onDeleteStateChanged. Each handler sets the button visibilities and
 * header editability for the resulting mode.
 */
package com.bravano.dcloudauction.invoiceinformation;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.InvoiceResponse;

import com.blankj.utilcode.util.ObjectUtils;
import app.util.ToastUtils;
import app.util.AppContext;
import app.util.Logger;
import app.base.BaseFragment;
import app.event.InvoiceHolder;
import app.model.invoice.InvoiceViewModel;
import app.invoice.information.ui.PersonToolbarListener;
import app.eventbus.AppConstants;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InvoiceInformationPersonFragment extends BaseFragment {

    public SimpleToolbar titleBarLayout;
    public EditText invoiceHeader;

    public TextView queryDeleteBtn;
    public TextView queryResetBtn;
    public TextView queryBtn;
    public TextView resetTime;
    public RelativeLayout invoiceDetailLayout;
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it is a separate instance from the
     * parent tab screen's InvoiceViewModel.
     */
    public InvoiceViewModel viewModel;


    public static InvoiceInformationPersonFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceInformationPersonFragment fragment = new InvoiceInformationPersonFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets InvoiceHolder posts made from now on reach updateInvoiceInfo. That
        // subscription is not sticky, so a value posted earlier is fetched in initListeners
        // instead.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        viewModel.getSubmitResult().observe(this, this::onInvoiceSaved);
        viewModel.getDeleteResult().observe(this, this::onDeleteStateChanged);
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        titleBarLayout.setTitle(R.string.invoice_information);
        titleBarLayout.setCallback(new PersonToolbarListener(this));
        // Picks up a value posted before this page existed; updateInvoiceInfo then removes it from
        // the bus.
        InvoiceHolder pendingHolder = EventBus.getDefault().getStickyEvent(InvoiceHolder.class);
        if (pendingHolder != null) {
            updateInvoiceInfo(pendingHolder);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onQueryBtnClick() {
        // An empty header stops the submit with a toast, so saveIndividual never receives an empty
        // header.
        if (TextUtils.isEmpty(invoiceHeader.getText().toString())) {
            ToastUtils.show(AppContext.getString(R.string.invoice_header_not_null));
            return;
        }

        InvoiceResponse.DataBean.IndiBean invoiceBean = new InvoiceResponse.DataBean.IndiBean();
        invoiceBean.setHeader(invoiceHeader.getText().toString());
        //发票类型
        invoiceBean.setInvoice_type("indi");
        // The outcome comes back through getSubmitResult to onInvoiceSaved.
        viewModel.saveIndividual(invoiceBean);

    }

    /**
     * Switches back to edit mode without touching the text, so the saved header can be changed and
     * submitted again.
     */
    public void onQueryResetBtnClick() {
        queryBtn.setVisibility(View.VISIBLE);
        queryDeleteBtn.setVisibility(View.GONE);
        queryResetBtn.setVisibility(View.GONE);
        setHeaderEditable(true);
    }

    /**
     * Only a true result changes anything; false leaves the screen as it was.
     */
    public void onDeleteStateChanged(boolean code) {
        if (code) {
            titleBarLayout.setTitle(R.string.add_info);
            resetTime.setText("");
            resetTime.setVisibility(View.GONE);
            queryBtn.setVisibility(View.VISIBLE);
            queryDeleteBtn.setVisibility(View.GONE);
            queryResetBtn.setVisibility(View.GONE);
            // The header is filled from a fresh IndiBean, which replaces the deleted text.
            fillHeader(new InvoiceResponse.DataBean.IndiBean());
            setHeaderEditable(true);
        }
    }

    public void onQueryDeleteClick() {
        // "indi" is the same type string onQueryBtnClick sets when saving; the outcome arrives in
        // onDeleteStateChanged.
        viewModel.deleteInvoice("indi");
    }

    public void onInvoiceSaved(BaseResponse baseResponse) {

        if (baseResponse != null) {
            // The current header text, not the response, decides the mode: non-empty text means
            // the save is shown as done.
            if (!TextUtils.isEmpty(invoiceHeader.getText().toString())) {
                ToastUtils.show(AppContext.getString(R.string.invoice_info_add_success));
                titleBarLayout.setTitle(R.string.invoice_information);
                queryBtn.setVisibility(View.GONE);
                queryDeleteBtn.setVisibility(View.VISIBLE);
                queryResetBtn.setVisibility(View.VISIBLE);
                setHeaderEditable(false);
                resetTime.setVisibility(View.VISIBLE);
                // The response time is multiplied by 1000 because Date takes milliseconds, so a
                // value of 90 becomes 90000 ms.
                resetTime.setText(AppContext.getString(R.string.change_address_date) +
                        AppConstants.DateFormats.format(new Date(Long.valueOf(baseResponse.getTime()) * 1000)));
            } else {
                // An empty header keeps the screen in add mode.
                queryBtn.setVisibility(View.VISIBLE);
                queryDeleteBtn.setVisibility(View.GONE);
                queryResetBtn.setVisibility(View.GONE);
                setHeaderEditable(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInvoiceInfo(InvoiceHolder invoiceHolder) {
        queryBtn.setVisibility(View.VISIBLE);
        InvoiceResponse.DataBean.IndiBean invoice = invoiceHolder.getIndi();
        // When data arrives, any loading indicator is ended and the detail layout is revealed.
        hideLoading();
        invoiceDetailLayout.setVisibility(View.VISIBLE);
        // When ObjectUtils.isEmpty(invoice) is false, the saved header is shown read-only along
        // with its change time; otherwise the screen is set up for adding.
        if (!ObjectUtils.isEmpty(invoice)) {
            titleBarLayout.setTitle(R.string.invoice_information);
            queryResetBtn.setVisibility(View.VISIBLE);
            queryDeleteBtn.setVisibility(View.VISIBLE);
            queryBtn.setVisibility(View.GONE);
            resetTime.setVisibility(View.VISIBLE);
            fillHeader(invoice);
            setHeaderEditable(false);
            // Uses the same seconds-to-milliseconds conversion as onInvoiceSaved, applied to the
            // header's mtime.
            resetTime.setText(AppContext.getString(R.string.change_address_date) +
                    AppConstants.DateFormats.format(new Date(Long.valueOf(invoice.getMtime()) * 1000)));
        } else {
            // No saved header means add mode; the header text is left as it is.
            titleBarLayout.setTitle(R.string.add_info);
            resetTime.setVisibility(View.GONE);
            queryBtn.setVisibility(View.VISIBLE);
            queryResetBtn.setVisibility(View.GONE);
            queryDeleteBtn.setVisibility(View.GONE);
        }
        // After the sticky copy is removed, a later getStickyEvent in initListeners finds nothing
        // until the parent posts again.
        EventBus.getDefault().removeStickyEvent(invoiceHolder);
    }

    public void fillHeader(InvoiceResponse.DataBean.IndiBean invoice) {
        Logger.log("edtSetContent : " + invoice.getHeader());
        invoiceHeader.setText(invoice.getHeader());
    }

    /**
     * Editability is controlled by enabling the field. setTextColor with one colour replaces any
     * per-state colours, so the text stays black while disabled.
     */
    public void setHeaderEditable(boolean focusable) {
        Logger.log("edtSetFocusable : " + focusable);
        invoiceHeader.setEnabled(focusable);
        invoiceHeader.setTextColor(Color.BLACK);
    }

    // Lets the toolbar callback close this fragment
    public static void goBack(InvoiceInformationPersonFragment invoiceInformationPersonFragment) {
        invoiceInformationPersonFragment.goBackAndNotify();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_person;
    }
}
