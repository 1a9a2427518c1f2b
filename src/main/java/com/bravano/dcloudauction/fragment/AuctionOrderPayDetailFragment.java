/*
 * Drives the payment-confirmation screen for auction orders. A sticky OrderListHolder event builds
 * orderQueryBean, fills the item list and shows the totals. Click handlers and EventBus events
 * then update that shared bean as the user picks a delivery method, invoice type, margin deduction
 * and buyer message. Payment opens a dialog that gets a deep copy of the bean and the presenter.
 * Events can only arrive between register in onLayoutReady and unregister in releaseResources.
 * Success opens PayOrderResultActivity and closes the host activity; failure opens the same result
 * screen and leaves this one open.
 */
package com.bravano.dcloudauction.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bravano.dcloudauction.activity.AuctionGoodSendWayAcitivity;
import com.bravano.dcloudauction.activity.PayOrderResultActivity;
import com.bravano.dcloudauction.bean.AuctionDetailBean;
import com.bravano.dcloudauction.bean.MentionBean;
import com.bravano.dcloudauction.bean.OrderPaymentItemBean;
import com.bravano.dcloudauction.bean.OrderQueryBean;
import com.bravano.dcloudauction.bean.PayWayBean;
import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;
import com.bravano.dcloudauction.response.InvoiceResponse;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.eventbus.AppConstants;
import adapter.OrderPaymentAdapter;
import app.auction.OrderBuyerMsgClick;
import app.auction.PersonalCheckListener;
import app.auction.SoftCheckListener;
import app.base.BaseFragment;
import app.event.CancelCheckEvent;
import app.event.CancelMarginChoseEvent;
import app.event.CancelMarginStatusEvent;
import app.event.EmptyEvent;
import app.event.LoginEvent;
import app.event.OrderKey;
import app.event.OrderListHolder;
import app.event.OrderPayFailedEvent;
import app.event.PayWayEvent;
import app.pay.OrderPayPresenter;
import app.user.UserViewModel;
import app.util.AppContext;
import app.util.AuctionDialogs;
import app.util.ClickBinder;
import app.util.InvoiceStorage;
import app.util.OrderDialogs;
import app.util.ToastUtil;
import app.util.ToastUtils;
import app.contract.PaymentView;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the PaymentView for OrderPayPresenter. The presenter is created and attached in
 * initListeners, and the presenter reports payment results back through showPaySuccess.
 */
public class AuctionOrderPayDetailFragment extends BaseFragment<OrderPayPresenter> implements PaymentView {
    public ImageView titlebar_btn_back;
    public ImageView titlebar_btn_image;
    public TextView titlebar_title;
    public TextView immediate_payment;
    public RelativeLayout choose_sendway;
    public TextView receive_way;
    public TextView reset_payway;
    public TextView order_mailing_change;
    public TextView address_change_name;
    public TextView address_change_phone;
    public TextView address_change_address;
    public TextView self_mention_detail_ads;
    public TextView self_mention_detail_phone;
    public RelativeLayout confiremationof_order_receive_way_selfmention;
    public RelativeLayout confiremationof_orderreceive_way;
    public TextView order_buyer_msg_input;
    public TextView agreeMailingTxt;
    public RecyclerView order_specialname_layout;
    public TextView total_price;
    public TextView order_total_payment_num;
    public TextView order_total_count;
    /**
     * Checked means the room margin is deducted from the payment. Code sets its state directly, in
     * toggleAllMargin and in cancleMarginStatusEvent.
     */
    public AppCompatCheckBox checkAllMargin;
    /**
     * Agreement box that must be checked before paying when post type is "2510". Tapping
     * agreeMailingTxt toggles it.
     */
    public AppCompatCheckBox checkBox;
    public View allMarginBackTopLine;
    public TextView all_margin_back;
    public TextView all_margin_back_num;
    public View allMarginLine;
    public ConstraintLayout allMarginDecution;
    public TextView all_margin_decution_num;
    public TextView allMarginDecudeTxt;
    public TextView allMarginNumTxt;
    public LinearLayout pay_success_layout;
    /**
     * Margin deduction row, shown only while checkAllMargin is checked.
     */
    public RelativeLayout layoutMarginDecution;
    //发票信息
    public AppCompatCheckBox checkPersonal;
    /**
     * Paired with checkPersonal as the two invoice types. The click handlers keep at most one of
     * them checked, and at least one must be checked before any payment dialog opens.
     */
    public AppCompatCheckBox checkSoft;
    public RelativeLayout invoiceDetailLayout;
    public EditText invoiceHeader;
    public EditText identificationCodeEdt;
    public EditText registerAddressEdt;
    public EditText registerPhoneEdt;
    public EditText bankOfDepositEdt;
    public EditText bankAccountEdt;
    public View identificationCodeLine;
    public View registerAddressLine;
    public View registerPhoneLine;
    public View bankOfDepositLine;
    public View bankAccountLine;
    public RelativeLayout identificationCodeLayout;
    public RelativeLayout registerAddressLayout;
    public RelativeLayout registerPhoneLayout;
    public RelativeLayout bankOfDepositLayout;
    public RelativeLayout bankAccountLayout;
    public TextView invoiceHeaderTypeChoose;
    public TextView invoiceHeaderPersonalTxt;
    public OrderPaymentAdapter adapter;
    /**
     * Order request shared by every handler. Each OrderListHolder event replaces it with a new
     * instance, so values set earlier (post type, invoice type, use_margin) are lost. Handlers
     * that read it assume that event has already arrived.
     */
    public OrderQueryBean orderQueryBean;
    /**
     * Kept so showPaySuccess can dismiss the open dialog before finishing the activity.
     */
    public BottomSheetDialog paymentDialog;

    //是否选择了企业发票
    public boolean isSoftInvoice;
    public UserViewModel viewModel;

    /**
     * Uses an empty Bundle, so the fragment takes no arguments and gets its order data only from
     * the sticky OrderListHolder event.
     */
    public static AuctionOrderPayDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        AuctionOrderPayDetailFragment instance = new AuctionOrderPayDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initDataViews() {
        titlebar_title.setText(R.string.order_query);

    }

    @Override
    public int getLayoutId() {
        return R.layout.order_info_detail_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initViewModel(@Nullable Bundle savedInstanceState) {
        super.initViewModel(savedInstanceState);
        // Scoped to this fragment. loadInvoice is started as soon as the model exists.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);

        viewModel.loadInvoice();
    }

    @Override
    public void initListeners() {
        //支付接口
        presenter = new OrderPayPresenter();
        presenter.attachView(this);

        //隐藏支付成功布局
        pay_success_layout.setVisibility(View.GONE);

        order_specialname_layout.setNestedScrollingEnabled(false);

        //点击事件
        ClickBinder.bind(this::onViewBound, titlebar_btn_back, immediate_payment, choose_sendway, order_buyer_msg_input,
                order_mailing_change, titlebar_btn_image, reset_payway,
                checkPersonal, checkSoft, invoiceHeaderPersonalTxt, invoiceHeaderTypeChoose,
                checkAllMargin, allMarginDecution, agreeMailingTxt
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_specialname_layout.setLayoutManager(linearLayoutManager);
        // The null check lets orderCheckedListRefreshEvent either create the adapter or reuse it
        // through setList, whichever runs first.
        if (adapter == null) {
            adapter = new OrderPaymentAdapter(R.layout.item_order_auctioninfo, new ArrayList<>());
            order_specialname_layout.setAdapter(adapter);
        }

        //发票信息redio点击监听
        checkSoft.setOnCheckedChangeListener(new SoftCheckListener(this));
        checkPersonal.setOnCheckedChangeListener(new PersonalCheckListener(this));
        // Invoice fields start read-only and are filled from the cached invoice info, not typed
        // in. The text colour is forced to black there.
        setInvoiceEditable(false);
        //押金
        checkAllMargin.setClickable(false);
        super.initListeners();
    }

    /**
     * 展示支付清单dialog
     */
    public void showPaymentDialog() {
        // A hidden choose_sendway means a PayWayEvent with a known post type has already been
        // applied. After that, the code checks the agreement (for "2510" only) and then the
        // invoice type, in that order. The deep clone keeps the margin overrides out of
        // orderQueryBean. Example: order_amount "10000" and margin unchecked gives the dialog a
        // balance of "10000" and room margin payment and refund of "0", while the shared bean
        // keeps its own values.
        if (choose_sendway.getVisibility() == View.GONE) {
            if (orderQueryBean.getPost_type().equals("2510")) {
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort(AppContext.getString2(R.string.agree_sign_agreement));
                    return;
                }
            }
            if (checkPersonal.isChecked() || checkSoft.isChecked()) {
                OrderQueryBean temp = CloneUtils.deepClone(orderQueryBean, OrderQueryBean.class);
                if (!checkAllMargin.isChecked()) {
                    temp.setBalance_amount(temp.getOrder_amount());
                    temp.setRoom_margin_payment("0");
                    temp.setRoom_margin_refund("0");
                }
                temp.setBuyer_message(order_buyer_msg_input.getText().toString());
                paymentDialog = OrderDialogs.showPayOptionsDialog(R.layout.layout_payment_dialog, getActivity(), temp, presenter);

            } else {
                ToastUtils.showShort(AppContext.getString2(R.string.choose_invoice_type));
            }
        } else {
            ToastUtils.showShort(AppContext.getString2(R.string.order_confirmation_plz));
        }
    }

    /**
     * Uses the same checks and the same clone-and-override steps as showPaymentDialog. Only the
     * dialog layout and the OrderDialogs method differ. onViewBound picks this path while
     * isSoftInvoice is true.
     */
    public void showInstallmentPaymentDialog() {
        if (choose_sendway.getVisibility() == View.GONE) {
            if (orderQueryBean.getPost_type().equals("2510")) {
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort(AppContext.getString2(R.string.agree_sign_agreement));
                    return;
                }
            }
            if (checkPersonal.isChecked() || checkSoft.isChecked()) {
                OrderQueryBean temp = CloneUtils.deepClone(orderQueryBean, OrderQueryBean.class);
                if (!checkAllMargin.isChecked()) {
                    temp.setBalance_amount(temp.getOrder_amount());
                    temp.setRoom_margin_payment("0");
                    temp.setRoom_margin_refund("0");
                }
                temp.setBuyer_message(order_buyer_msg_input.getText().toString());
                paymentDialog = OrderDialogs.showInPayOptionsDialog(R.layout.layout_paymentinster_dialog, getActivity(), temp, presenter);

            } else {
                ToastUtils.showShort(AppContext.getString2(R.string.choose_invoice_type));
            }
        } else {
            ToastUtils.showShort(AppContext.getString2(R.string.order_confirmation_plz));
        }
    }

    @Override
    public void showPaySuccess(String orderId) {  //回调
        // The dialog is dismissed before the host activity is finished so that it is not left
        // attached to a finishing window.
        hideLoading();
        Intent intent = new Intent(getActivity(), PayOrderResultActivity.class);
        intent.putExtra("result", "success");
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        getActivity().finish();
    }

    public void showPayFailed() {  //回调
        // Passes no order id and keeps both this screen and any open payment dialog alive.
        hideLoading();
        Intent intent = new Intent(getActivity(), PayOrderResultActivity.class);
        intent.putExtra("result", "failed");
        startActivity(intent);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        //bus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        //bus反注册
        EventBus.getDefault().unregister(this);

        super.releaseResources();
    }

    public void showBuyerMessageDialog(int layoutId, final Context context, String buyerMessage) {
        // Bottom sheet prefilled with the current message. OrderBuyerMsgClick receives the edit
        // text and the dialog to handle the confirm button.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(layoutId, null);
        AppCompatEditText edit_buyer_msg = view.findViewById(R.id.edit_buyer_msg);
        TextView query_btn = view.findViewById(R.id.query_btn);
        edit_buyer_msg.setText(buyerMessage);
        query_btn.setOnClickListener(new OrderBuyerMsgClick(this, edit_buyer_msg, bottomSheetDialog));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // The content's parent is made transparent only after show. Any failure here, such as a
        // parent that is not a ViewGroup, is only logged.
        try {
            Object parent = view.getParent();
            ((ViewGroup) parent).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewBound(View view) {
        switch (view.getId()) {
            case R.id.titlebar_btn_back:
                getActivity().finish();
                break;
            case R.id.immediate_payment:
                Log.i("immediate_payment", "isInvoiceHeaderCheck== " + isSoftInvoice);
                // The enterprise invoice selection sends payment to the installment dialog;
                // everything else goes to the normal one.
                if (isSoftInvoice) {
                    Log.i("immediate_payment", " Invoice ");
                    showInstallmentPaymentDialog();
                } else {
                    Log.i("immediate_payment", " normal ");
                    showPaymentDialog();
                }
                break;
            case R.id.choose_sendway:
            case R.id.order_mailing_change:
            case R.id.reset_payway:  //选择物流方式
                // All three ids open the same delivery choice screen. queryOrderGetWayEvent
                // applies a PayWayEvent carrying a choice back to this screen.
                Intent auctionGood = new Intent(getActivity(), AuctionGoodSendWayAcitivity.class);
                startActivity(auctionGood);
                break;
            case R.id.order_buyer_msg_input:
                showBuyerMessageDialog(R.layout.layout_buyer_message_dialog, getActivity(), order_buyer_msg_input.getText().toString());
                break;
            case R.id.all_margin_decution:
            case R.id.check_all_margin:
                // Margin deduction cannot be toggled while an enterprise invoice is selected; a
                // toast is shown instead.
                if (isSoftInvoice) {
                    ToastUtil.show(AppContext.getString2(R.string.invoice_info));
                } else {
                    toggleAllMargin();
                }
                break;

            //发票信息相关
            case R.id.invoice_header_type_choose:
            case R.id.check_soft:
                // The flag and boxes are set before the cache is read. In the empty-cache branch
                // checkSoft is unchecked again, but isSoftInvoice stays true.
                isSoftInvoice = true;
                checkPersonal.setChecked(false);
                checkSoft.setChecked(true);
                //隐藏提示
                setInvoiceHint("");
                // Reading the cache also writes all six enterprise fields when a header is
                // present.
                InvoiceResponse.DataBean.EntBean entBean = loadEntInvoiceCache();
                if (!ObjectUtils.isEmpty(entBean)) {
                    //setVisibility
                    setInvoiceLayoutVisibility(View.VISIBLE);
                    invoiceDetailLayout.setVisibility(View.VISIBLE);
                    orderQueryBean.setInvoice_type("ent");
                    AuctionDialogs.showQueryDialog(getContext(), AppContext.getString2(R.string.invoice_info));
                } else {
                    invoiceDetailLayout.setVisibility(View.GONE);
                    checkSoft.setChecked(false);
                    AuctionDialogs.showAddInvoiceDialog(getContext(), AppContext.getString2(R.string.invoice_info_is_null), "ent");
                }
                break;
            case R.id.invoice_header_personal_txt:
            case R.id.check_personal:
                // Personal invoices use only the header row, so the five enterprise-only rows are
                // hidden below.
                isSoftInvoice = false;
                checkPersonal.setChecked(true);
                checkSoft.setChecked(false);
                //隐藏提示
                setInvoiceHint("");
                InvoiceResponse.DataBean.IndiBean indiBean = loadIndiInvoiceCache();
                if (!ObjectUtils.isEmpty(indiBean)) {
                    //setVisibility
                    setInvoiceLayoutVisibility(View.GONE);
                    invoiceDetailLayout.setVisibility(View.VISIBLE);
                    orderQueryBean.setInvoice_type("indi");
                } else {
                    invoiceDetailLayout.setVisibility(View.GONE);
                    checkPersonal.setChecked(false);
                    AuctionDialogs.showAddInvoiceDialog(getContext(), AppContext.getString2(R.string.invoice_info_is_null), "indi");
                }
                break;
            case R.id.agree_mailing_txt:
                // The label acts as a second tap target for the agreement box.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            case R.id.titlebar_btn_image:
                requestServicePhone();
                break;
        }
        super.onViewBound(view);
    }

    /**
     * 获取企业发票缓存信息
     */
    public InvoiceResponse.DataBean.EntBean loadEntInvoiceCache() {
        // Returns null for an empty stored string, the literal "null", a failed parse or a bean
        // with an empty header. Only a bean with a header is written into the fields and returned.
        String invoiceInfo = InvoiceStorage.loadSoftInvoiceInfo();
        if (!TextUtils.isEmpty(invoiceInfo) && !"null".equals(invoiceInfo)) {
            Gson gson = new Gson();
            InvoiceResponse.DataBean.EntBean bean = gson.fromJson(invoiceInfo, InvoiceResponse.DataBean.EntBean.class);
            if (!ObjectUtils.isEmpty(bean)) {
                if (!ObjectUtils.isEmpty(bean.getHeader())) {
                    fillEntInvoice(bean);
                } else {
                    return null;
                }
            } else {
                return null;
            }
            return bean;
        }
        return null;
    }

    /**
     * 获取个人发票缓存信息
     */
    public InvoiceResponse.DataBean.IndiBean loadIndiInvoiceCache() {
        // Has the same null rules as loadEntInvoiceCache, but fills only the header field.
        String invoiceInfo = InvoiceStorage.loadPersonInvoiceInfo();
        if (!TextUtils.isEmpty(invoiceInfo) && !"null".equals(invoiceInfo)) {
            Gson gson = new Gson();
            InvoiceResponse.DataBean.IndiBean bean = gson.fromJson(invoiceInfo, InvoiceResponse.DataBean.IndiBean.class);
            if (!ObjectUtils.isEmpty(bean)) {
                if (!ObjectUtils.isEmpty(bean.getHeader())) {
                    fillIndiInvoice(bean);
                } else {
                    return null;
                }
            } else {
                return null;
            }
            return bean;
        }
        return null;
    }


    /**
     * 设置发票编辑栏是否可编辑
     */
    public void setInvoiceEditable(boolean isEdit) {
        // setTextColor with a single int applies to every state, so the disabled fields keep black
        // text instead of a disabled colour.
        invoiceHeader.setEnabled(isEdit);
        identificationCodeEdt.setEnabled(isEdit);
        registerAddressEdt.setEnabled(isEdit);
        registerPhoneEdt.setEnabled(isEdit);
        bankOfDepositEdt.setEnabled(isEdit);
        bankAccountEdt.setEnabled(isEdit);

        identificationCodeEdt.setTextColor(Color.BLACK);
        registerAddressEdt.setTextColor(Color.BLACK);
        registerPhoneEdt.setTextColor(Color.BLACK);
        bankOfDepositEdt.setTextColor(Color.BLACK);
        bankAccountEdt.setTextColor(Color.BLACK);
        invoiceHeader.setTextColor(Color.BLACK);
    }

    /**
     * 设置发票INVOICE提示
     * <p>
     * EditText hint设置
     */
    public void setInvoiceHint(String str) {
        // Sets one hint string on all six fields. The click handlers pass "" to clear them.
        invoiceHeader.setHint(str);
        identificationCodeEdt.setHint(str);
        registerAddressEdt.setHint(str);
        registerPhoneEdt.setHint(str);
        bankOfDepositEdt.setHint(str);
        bankAccountEdt.setHint(str);
    }

    /**
     * 设置发票EditText ,隐藏/显示 某一些编辑框hide/visible
     */
    public void setInvoiceLayoutVisibility(int visibility) {
        // Changes only the five enterprise-only rows and their divider lines. The header row stays
        // visible for both invoice types.
        identificationCodeLayout.setVisibility(visibility);
        identificationCodeLine.setVisibility(visibility);
        registerAddressLayout.setVisibility(visibility);
        registerAddressLine.setVisibility(visibility);
        registerPhoneLayout.setVisibility(visibility);
        registerPhoneLine.setVisibility(visibility);
        bankOfDepositLayout.setVisibility(visibility);
        bankOfDepositLine.setVisibility(visibility);
        bankAccountLayout.setVisibility(visibility);
        bankAccountLine.setVisibility(visibility);
    }

    /**
     * 填充企业发票
     */
    public void fillEntInvoice(InvoiceResponse.DataBean.EntBean bean) {
        // An empty or null value becomes "" so the field never shows stale text or "null".
        invoiceHeader.setText(TextUtils.isEmpty(bean.getHeader()) ? "" : bean.getHeader());
        identificationCodeEdt.setText(TextUtils.isEmpty(bean.getId_code()) ? "" : bean.getId_code());
        registerAddressEdt.setText(TextUtils.isEmpty(bean.getRegister_address()) ? "" : bean.getRegister_address());
        registerPhoneEdt.setText(TextUtils.isEmpty(bean.getRegister_phone()) ? "" : bean.getRegister_phone());
        bankOfDepositEdt.setText(TextUtils.isEmpty(bean.getBank()) ? "" : bean.getBank());
        bankAccountEdt.setText(TextUtils.isEmpty(bean.getBank_account()) ? "" : bean.getBank_account());
    }

    /**
     * 填充个人发票
     */
    public void fillIndiInvoice(InvoiceResponse.DataBean.IndiBean bean) {
        // The other five fields keep any earlier enterprise text. They are hidden in the personal
        // path.
        invoiceHeader.setText(bean.getHeader());
    }


    public void buildOrderQuery(List<PaymentOrderResponse.DataBean.ListBean> listBeans) {
        // Needs a non-empty list. get(0) and the comma trim both fail on an empty one. Room id and
        // room margin come from the first item only.
        orderQueryBean = new OrderQueryBean();
        orderQueryBean.setRoom_id(listBeans.get(0).getRoom_id());
        orderQueryBean.setAccount(InvoiceStorage.getTenantId());
        int listLength = listBeans.size();

        StringBuffer stringBuffer = new StringBuffer();
        List<JsonObject> detailList = new ArrayList<>();
        for (int position = 0; position < listLength; position++) {
            PaymentOrderResponse.DataBean.ListBean tempBean = listBeans.get(position);
            // Every id is followed by a comma and the last one is trimmed below. Example: ids 11
            // and 12 give "11,12," and then "11,12".
            stringBuffer.append(tempBean.getItem_id()).append(",");
            AuctionDetailBean auctionDetailBean = new AuctionDetailBean();
            auctionDetailBean.setClosing_price(String.valueOf(tempBean.getClosingLongPrice()));
            auctionDetailBean.setItem_id(tempBean.getItem_id());
            auctionDetailBean.setCommission_rate(tempBean.getCommission_rate());
            auctionDetailBean.setPremium(tempBean.getPremium());
            auctionDetailBean.setItem_margin(tempBean.getItem_margin_amount());
            // A null item margin becomes a payment of "0", and each item's refund starts at "0".
            auctionDetailBean.setItem_margin_payment(tempBean.getItem_margin_amount() == null ? "0" : tempBean.getItem_margin_amount());
            auctionDetailBean.setItem_margin_refund("0");
            auctionDetailBean.setItem_total(tempBean.getTotal());
            //先转成gson对象，再获取所需的JsonObject
            Gson gson = new Gson();
            // Each item is turned into a JsonObject through Gson's tree model so the list holds
            // plain JSON objects.
            JsonElement jsonElement = gson.toJsonTree(auctionDetailBean);
            detailList.add(jsonElement.getAsJsonObject());

        }
        String itemIds = stringBuffer.substring(0, stringBuffer.length() - 1);
        orderQueryBean.setItem_ids(itemIds);
        String roomMarginsting = listBeans.get(0).getRoom_margin_amount() != null ? listBeans.get(0).getRoom_margin_amount() : "0";
        // Math.round rounds half up, so "1500.6" gives 1501. The stored room margin is always an
        // integer string, which lets toggleAllMargin parse it with Long.valueOf. A non-numeric
        // string throws NumberFormatException.
        long defaultLong = Math.round(Double.valueOf(roomMarginsting));
        orderQueryBean.setRoom_margin(String.valueOf(defaultLong));
        orderQueryBean.setBuyer_message("");

        orderQueryBean.setItem_list(detailList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryOrderGetWayEvent(final PayWayEvent payWayEvent) {
        //收货地址 选择好了
        PayWayBean bean = payWayEvent.getPayWay();
        // The post type is stored for every value, but only "2510", "2520" and "2521" change the
        // UI. Any other value leaves choose_sendway visible, so payment stays blocked.
        String payway = bean.getPayWay();
        UserReceiveAddressInfoBean addressBean = bean.getBean();
        MentionBean mentoonBean = bean.getMentionBean();
        orderQueryBean.setPost_type(payway);
        switch (payway) {
            case "2510":
                // "2510" needs a non-null address bean. It fills the receive fields and clears the
                // self fields. The stored address has no separator, but the displayed one has "-".
                orderQueryBean.setReceive_name(addressBean.getRecipient_name());
                orderQueryBean.setReceive_address(addressBean.getRecipient_address() + addressBean.getRecipient_detailed());
                orderQueryBean.setReceive_phone(addressBean.getRecipient_phone());
                address_change_name.setText("姓名:" + addressBean.getRecipient_name());
                address_change_phone.setText("电话:" + addressBean.getRecipient_phone());
                address_change_address.setText("地址:" + addressBean.getRecipient_address() + "-" + addressBean.getRecipient_detailed());
                orderQueryBean.setSelf_name("");
                orderQueryBean.setSelf_number("");
                confiremationof_orderreceive_way.setVisibility(View.VISIBLE);
                confiremationof_order_receive_way_selfmention.setVisibility(View.GONE);
                choose_sendway.setVisibility(View.GONE);

                break;
            case "2520":
                orderQueryBean.setReceive_name("");
                orderQueryBean.setReceive_address("");
                orderQueryBean.setReceive_phone("");
                // "2520" and "2521" need a non-null mention bean and clear the receive fields.
                // They differ only in the receive_way label.
                orderQueryBean.setSelf_name(mentoonBean.getSelf_name());
                orderQueryBean.setSelf_number(mentoonBean.getSelf_number());
                self_mention_detail_ads.setText(mentoonBean.getMentionAddress());
                self_mention_detail_phone.setText(mentoonBean.getMentionPhone());
                confiremationof_orderreceive_way.setVisibility(View.GONE);
                confiremationof_order_receive_way_selfmention.setVisibility(View.VISIBLE);
                choose_sendway.setVisibility(View.GONE);
                receive_way.setText(getString(R.string.owner_self_mention));

                break;
            case "2521":
                orderQueryBean.setReceive_name("");
                orderQueryBean.setReceive_address("");
                orderQueryBean.setReceive_phone("");
                orderQueryBean.setSelf_name(mentoonBean.getSelf_name());
                orderQueryBean.setSelf_number(mentoonBean.getSelf_number());
                self_mention_detail_ads.setText(mentoonBean.getMentionAddress());
                self_mention_detail_phone.setText(mentoonBean.getMentionPhone());
                confiremationof_orderreceive_way.setVisibility(View.GONE);
                confiremationof_order_receive_way_selfmention.setVisibility(View.VISIBLE);
                choose_sendway.setVisibility(View.GONE);
                receive_way.setText(getString(R.string.other_mention));
                break;
            default:
                break;
        }
    }

    /**
     * 计算全部押金
     *
     * @param listBeans
     */
    public long sumItemMargin(List<PaymentOrderResponse.DataBean.ListBean> listBeans) {
        // Skips empty and non-positive margins and rounds each one half up. Example: "200.4" and
        // "99.5" add 200 and 100 for a total of 300, and "-50" is skipped.
        int listLength = listBeans.size();
        long total = 0L;
        for (int position = 0; position < listLength; position++) {
            PaymentOrderResponse.DataBean.ListBean tempBean = listBeans.get(position);
            String item_margin_amount = tempBean.getItem_margin_amount();
            if (!TextUtils.isEmpty(item_margin_amount) && Double.valueOf(item_margin_amount) > 0) {
                long aLong = Math.round(Double.valueOf(item_margin_amount));
                total += aLong;

            }
        }
        return total;
    }

    /**
     * 支付成功回调事件
     *
     * @param orderKey
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OrderKey orderKey) {
        // Falls back to the presenter's order number when the event carries no order id.
        if (!TextUtils.isEmpty(orderKey.getOrderId())) {
            showPaySuccess(orderKey.getOrderId());
        } else {
            showPaySuccess(presenter.getOrderNo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(LoginEvent loginEvent) {
        // Any LoginEvent closes the host activity.
        this.getActivity().finish();
    }

    /**
     * 支付失败回调事件
     *
     * @param failedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFailedEvent(OrderPayFailedEvent failedEvent) {
        // Shows the failure result screen.
        showPayFailed();
    }

    /**
     * 订单信息改变 主线程
     *
     * @param listHolder
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void orderCheckedListRefreshEvent(OrderListHolder listHolder) {
        //订单列表
        List<PaymentOrderResponse.DataBean.ListBean> listBeans = listHolder.getItems();

        // The bean is rebuilt on each delivery and then given order_amount from the holder's
        // total. On the room path (first item's is_room is 1) every non-empty item margin is
        // summed, unlike sumItemMargin, which skips values of zero or less.
        buildOrderQuery(listBeans);
        List<OrderPaymentItemBean> listData = new ArrayList<>();

        int listLength = listBeans.size();
        PaymentOrderResponse.DataBean.ListBean listBean = listBeans.get(0);
        long totalPrice = listHolder.getTotalPrice();
        long totalItemMargin = sumItemMargin(listBeans);

        orderQueryBean.setOrder_amount(String.valueOf(totalPrice));
        if (listBean.getIs_room() == 1) {
            //包房
            long itemMarginTotal = 0L;
            for (int position = 0; position < listLength; position++) {
                PaymentOrderResponse.DataBean.ListBean tempBean = listBeans.get(position);
                if (!TextUtils.isEmpty(tempBean.getItem_margin_amount())) {
                    long aLong = Math.round(Double.valueOf(tempBean.getItem_margin_amount()));
                    itemMarginTotal += aLong;
                }
            }

            String room_margin_amount = listBean.getRoom_margin_amount() != null ? listBean.getRoom_margin_amount() : "0";
            long roomMargin = Math.round(Double.valueOf(room_margin_amount));
            int dif = 0;
            // Example: total 10000, item margins 2000 and room margin 9000. The remainder is 8000
            // and dif is 1000, so balance is "0", room payment "8000" and refund "1000". With room
            // margin 5000, dif is 0, so balance is 10000 - 5000 - 2000 = "3000", room payment
            // "5000" and refund "0".
            if (roomMargin > (totalPrice - itemMarginTotal)) {
                // dif is narrowed to int here.
                dif = (int) (roomMargin - (totalPrice - itemMarginTotal));
            }
            if (dif > 0) {
                //还需要退回给用户的部分
                all_margin_back.setVisibility(View.GONE);
                all_margin_back_num.setVisibility(View.GONE);
                all_margin_decution_num.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice - itemMarginTotal))));
                all_margin_back_num.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(dif))));
                // Both room branches show the full total as the amount to pay. toggleAllMargin
                // replaces that text when the margin box is used.
                total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice))));
                orderQueryBean.setBalance_amount("0");
                orderQueryBean.setRoom_margin_payment(String.valueOf(totalPrice - itemMarginTotal));
                orderQueryBean.setRoom_margin_refund(String.valueOf(dif));
            } else {
                all_margin_back.setVisibility(View.GONE);
                all_margin_back_num.setVisibility(View.GONE);
                all_margin_decution_num.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(roomMargin))));
                total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice))));
                orderQueryBean.setBalance_amount(String.valueOf(Long.valueOf(totalPrice - roomMargin - totalItemMargin)));
                orderQueryBean.setRoom_margin_payment(String.valueOf(roomMargin));
                orderQueryBean.setRoom_margin_refund("0");
            }
            // A room order becomes a single list entry that holds every item, with allMargin set
            // to true.
            OrderPaymentItemBean paymentItemBean = new OrderPaymentItemBean();
            paymentItemBean.setListBeans(listBeans);
            paymentItemBean.setAllMargin(true);
            paymentItemBean.setRoom_id(listBean.getRoom_id());
            paymentItemBean.setRoom_name(listBean.getRoom_name());
            listData.add(paymentItemBean);
        } else {
            //非包房
            all_margin_decution_num.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(0L)));
            all_margin_back.setVisibility(View.GONE);
            all_margin_back_num.setVisibility(View.GONE);

            for (int position = 0; position < listLength; position++) {
                PaymentOrderResponse.DataBean.ListBean tempBean = listBeans.get(position);
                List<PaymentOrderResponse.DataBean.ListBean> temp = new ArrayList<>();
                OrderPaymentItemBean paymentItemBean = new OrderPaymentItemBean();
                temp.add(tempBean);
                paymentItemBean.setListBeans(temp);
                paymentItemBean.setAllMargin(false);
                paymentItemBean.setRoom_id(listBean.getRoom_id());
                paymentItemBean.setRoom_name(listBean.getRoom_name());
                listData.add(paymentItemBean);
            }
            total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice - totalItemMargin))));
            orderQueryBean.setRoom_margin_payment("0");
            orderQueryBean.setRoom_margin_refund("0");
            orderQueryBean.setBalance_amount(String.valueOf(totalPrice - totalItemMargin));

        }
        // The order total always shows the full amount before any margin, and the count is the
        // number of items followed by "件".
        order_total_payment_num.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice))));
        order_total_count.setText(listBeans.size() + "件");
        if (adapter == null) {
            adapter = new OrderPaymentAdapter(R.layout.item_order_auctioninfo, listData);
            order_specialname_layout.setAdapter(adapter);
        } else {
            adapter.setList(listData);
        }
    }

    /**
     * 选择了支付界面的 否需要发票信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invoiceStatusFlagEvent(EmptyEvent statusEvent) {
        // Clears only the flag. The invoice boxes and the detail layout are left as they are.
        isSoftInvoice = false;
    }

    /**
     * 取消保证金
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancleMarginStatusEvent(CancelMarginStatusEvent statusEvent) {
        // Sets use_margin to "1", hides every margin row and shows the full order amount.
        // order_amount must parse as a Long.
        checkAllMargin.setChecked(false);
        Long allMargin = Long.valueOf(orderQueryBean.getOrder_amount());
        allMarginBackTopLine.setVisibility(View.GONE);
        orderQueryBean.setUse_margin("1");
        all_margin_back.setVisibility(View.GONE);
        all_margin_back_num.setVisibility(View.GONE);
        allMarginLine.setVisibility(View.GONE);
        layoutMarginDecution.setVisibility(View.GONE);
        total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(String.valueOf(allMargin)))));
    }

    /**
     * 取消选择发票
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancleMarginChoseEvent(CancelMarginChoseEvent statusEvent) {
        // Unchecks both invoice types and hides the details. isSoftInvoice is not changed.
        checkSoft.setChecked(false);
        checkPersonal.setChecked(false);
        invoiceDetailLayout.setVisibility(View.GONE);
    }

    /**
     * 点击保证金时的处理
     */
    @SuppressLint("SetTextI18n")
    public void toggleAllMargin() {
        // The box is flipped before being read, so the branches below see the new state. The local
        // balance_amount holds the room margin refund, and room_margin is the rounded integer
        // string from buildOrderQuery.
        checkAllMargin.setChecked(!checkAllMargin.isChecked());
        boolean margin = checkAllMargin.isChecked();
        Long allMargin = Long.valueOf(orderQueryBean.getOrder_amount());
        String balance_amount = orderQueryBean.getRoom_margin_refund();
        String room_margin = orderQueryBean.getRoom_margin();
        if (checkAllMargin.isChecked()) {
            orderQueryBean.setUse_margin("2");
            layoutMarginDecution.setVisibility(View.VISIBLE);
            allMarginNumTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Long.valueOf(room_margin)))));
            // With no refund, the room margin is subtracted. Example: order 10000 and room margin
            // 5000 show a deduction of 5000 and a payment of 5000.
            if ("0".equals(balance_amount)) {
                allMarginBackTopLine.setVisibility(View.VISIBLE);
                allMarginDecudeTxt.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Long.valueOf(room_margin)))));
                all_margin_back.setVisibility(View.GONE);
                allMarginLine.setVisibility(View.GONE);
                all_margin_back_num.setVisibility(View.GONE);
                total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(allMargin - Long.valueOf(room_margin)))));
            } else {
                allMarginBackTopLine.setVisibility(View.GONE);
                // With a refund, the deduction shown is the whole order amount, the refund row
                // becomes visible and the amount to pay is 0. Example: refund "1000" shows a
                // refund of 1000 and pays 0.
                allMarginDecudeTxt.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(allMargin))));
                all_margin_back.setVisibility(View.VISIBLE);
                all_margin_back_num.setVisibility(View.VISIBLE);
                allMarginLine.setVisibility(View.VISIBLE);
                all_margin_back_num.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Long.valueOf(balance_amount)))));
                total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(0))));
            }
        } else {
            // Unchecked sets use_margin to "1" and shows the full order amount again.
            allMarginBackTopLine.setVisibility(View.GONE);
            orderQueryBean.setUse_margin("1");
            all_margin_back.setVisibility(View.GONE);
            all_margin_back_num.setVisibility(View.GONE);
            allMarginLine.setVisibility(View.GONE);
            layoutMarginDecution.setVisibility(View.GONE);
            total_price.setText(getString(R.string.true_pay) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(String.valueOf(allMargin)))));
        }
    }


    /**
     * 取消选择发票
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelCheckEvent(CancelCheckEvent statusEvent) {
        // Unchecks both invoice types but leaves the detail layout and isSoftInvoice unchanged.
        checkSoft.setChecked(false);
        checkPersonal.setChecked(false);
    }



    public static OrderQueryBean getOrderQueryBean(AuctionOrderPayDetailFragment fragment) {
        // Returns the fragment's current bean, which is null until the first OrderListHolder event
        // has been handled.
        return fragment.orderQueryBean;
    }
}
