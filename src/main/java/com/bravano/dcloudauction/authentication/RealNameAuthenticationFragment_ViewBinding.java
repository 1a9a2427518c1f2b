/*
 * Wires RealNameAuthenticationFragment to its inflated layout in the ButterKnife manner. The
 * constructor looks up every view by id in source, stores the ones the fragment uses in its public
 * fields, and attaches a listener to each tappable view, built from this binding and the fragment.
 * The six clickable views are kept in fields here so unbind can detach their listeners. unbind
 * then nulls the fragment's view fields and its own target, so it can run only once after the
 * constructor.
 */
package com.bravano.dcloudauction.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import com.ruffian.library.widget.RTextView;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.auth.realname.BankAuthClickListener;
import app.auth.realname.CheckBoxClickListener;
import app.auth.realname.NoticeClickListener;
import app.auth.realname.PhoneAuthClickListener;
import app.auth.realname.QueryAuthInfoClickListener;
import app.auth.realname.RegisterResultClickListener;

public class RealNameAuthenticationFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; it is non-null from construction until unbind, and null afterwards marks the
     * binding as cleared.
     */
    public RealNameAuthenticationFragment target;

    /**
     * Kept so unbind can remove the listener from the phone choice view; the other view fields
     * below serve the same purpose for their views.
     */
    public View viewPhoneAuthentication;

    public View viewBankAuthentication;

    public View viewTxtNotice;

    public View viewQueryBtn;

    public View viewBtnRegisterResult;

    public View viewCheckBoxLayout;

    /**
     * Must run on the main thread, with source already holding every id looked up below.
     */
    @UiThread
    public RealNameAuthenticationFragment_ViewBinding(final RealNameAuthenticationFragment target,
                                                      View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the id up under source and casts it. A missing view or
        // wrong type throws IllegalStateException with a message built from the quoted
        // description, so the layout must contain every id listed here.
        target.authenticationWayChooseLayout = Utils.findRequiredViewAsType(source, R.id.authentication_way_choose_layout, "field 'authenticationWayChooseLayout'", ConstraintLayout.class);
        target.authenticationResultLayout = Utils.findRequiredViewAsType(source, R.id.authentication_result_layout, "field 'authenticationResultLayout'", ConstraintLayout.class);
        target.authenticationDetailLayout = Utils.findRequiredViewAsType(source, R.id.authentication_detail_layout, "field 'authenticationDetailLayout'", ConstraintLayout.class);
        target.authenticationDetailExhibitionLayout = Utils.findRequiredViewAsType(source, R.id.authentication_detail_exhibition_layout, "field 'authenticationDetailExhibitionLayout'", RelativeLayout.class);
        target.phoneAuthenticationDetailLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_detail_layout, "field 'phoneAuthenticationDetailLayout'", RelativeLayout.class);
        target.bankAuthenticationDetailLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_detail_layout, "field 'bankAuthenticationDetailLayout'", RelativeLayout.class);
        // The toolbar field lets initListeners and showAuthenticationInfo set the title and back
        // callback.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", SimpleToolbar.class);
        // Views that also carry a click method are found untyped first, because the same view is
        // both cast and given a listener; the description names the field and the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.phone_authentication, "field 'phoneAuthentication' and method 'phoneAuthenticationBtn'");
        // The cast result is held only in a local, but the cast still fails the binding if the
        // view is not an ImageView.
        ImageView phoneAuthenticationImage = Utils.castView(view, R.id.phone_authentication, "field 'phoneAuthentication'", ImageView.class);
        viewPhoneAuthentication = view;
        // Click on the phone choice; the description names phoneAuthenticationBtn as the method
        // behind it.
        view.setOnClickListener(new PhoneAuthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.bank_authentication, "field 'bankAuthentication' and method 'bankAuthenticationBtn'");
        ImageView bankAuthenticationImage = Utils.castView(view, R.id.bank_authentication, "field 'bankAuthentication'", ImageView.class);
        viewBankAuthentication = view;
        // Same wiring for the bank choice, with bankAuthenticationBtn named in the description.
        view.setOnClickListener(new BankAuthClickListener(this, target));
        // Views the fragment has no field for are bound into locals, and each lookup still
        // requires the id to exist with the given type.
        TextView textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // The four bank edit texts that queryAuthenticationInfo reads go into fragment fields,
        // while the layouts and divider lines around them stay local.
        target.bankAuthenticationName = Utils.findRequiredViewAsType(source, R.id.bank_authentication_name, "field 'bankAuthenticationName'", EditText.class);
        RelativeLayout bankAuthenticationNameLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_name_layout, "field 'bankAuthenticationNameLayout'", RelativeLayout.class);
        View bankAuthenticationNameLine = Utils.findRequiredView(source, R.id.bank_authentication_name_line, "field 'bankAuthenticationNameLine'");
        target.bankAuthenticationCodeEdt = Utils.findRequiredViewAsType(source, R.id.bank_authentication_code_edt, "field 'bankAuthenticationCodeEdt'", EditText.class);
        RelativeLayout bankAuthenticationCodeLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_code_layout, "field 'bankAuthenticationCodeLayout'", RelativeLayout.class);
        View bankAuthenticationCodeLine = Utils.findRequiredView(source, R.id.bank_authentication_code_line, "field 'bankAuthenticationCodeLine'");
        target.bankAuthenticationBankCardEdt = Utils.findRequiredViewAsType(source, R.id.bank_authentication_bank_card_edt, "field 'bankAuthenticationBankCardEdt'", EditText.class);
        RelativeLayout bankAuthenticationBankCardLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_bank_card_layout, "field 'bankAuthenticationBankCardLayout'", RelativeLayout.class);
        View bankAuthenticationBankCardLine = Utils.findRequiredView(source, R.id.bank_authentication_bank_card_line, "field 'bankAuthenticationBankCardLine'");
        // The bank verification-code field and its get-code text are bound only as locals, so the
        // fragment's submit handler does not read them.
        EditText bankAuthenticationVCodeEdt = Utils.findRequiredViewAsType(source, R.id.bank_authentication_v_code_edt, "field 'bankAuthenticationVCodeEdt'", EditText.class);
        RTextView getCodeTxt = Utils.findRequiredViewAsType(source, R.id.get_code_txt, "field 'getCodeTxt'", RTextView.class);
        RelativeLayout bankAuthenticationVCodeLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_v_code_layout, "field 'bankAuthenticationVCodeLayout'", RelativeLayout.class);
        View bankAuthenticationVCodeLine = Utils.findRequiredView(source, R.id.bank_authentication_v_code_line, "field 'bankAuthenticationVCodeLine'");
        // The bank area field is likewise local only.
        EditText bankAuthenticationAreaEdt = Utils.findRequiredViewAsType(source, R.id.bank_authentication_area_edt, "field 'bankAuthenticationAreaEdt'", EditText.class);
        RelativeLayout bankAuthenticationAreaLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_area_layout, "field 'bankAuthenticationAreaLayout'", RelativeLayout.class);
        View bankAuthenticationAreaLine = Utils.findRequiredView(source, R.id.bank_authentication_area_line, "field 'bankAuthenticationAreaLine'");
        target.bankAuthenticationAddressEdt = Utils.findRequiredViewAsType(source, R.id.bank_authentication_address_edt, "field 'bankAuthenticationAddressEdt'", EditText.class);
        RelativeLayout bankAuthenticationAddressLayout = Utils.findRequiredViewAsType(source, R.id.bank_authentication_address_layout, "field 'bankAuthenticationAddressLayout'", RelativeLayout.class);
        View bankAuthenticationAddressLine = Utils.findRequiredView(source, R.id.bank_authentication_address_line, "field 'bankAuthenticationAddressLine'");
        // The phone form binds three fields to the fragment, name, code and phone, which are the
        // ones queryAuthenticationInfo checks and sends.
        target.phoneAuthenticationName = Utils.findRequiredViewAsType(source, R.id.phone_authentication_name, "field 'phoneAuthenticationName'", EditText.class);
        RelativeLayout phoneAuthenticationNameLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_name_layout, "field 'phoneAuthenticationNameLayout'", RelativeLayout.class);
        View phoneAuthenticationNameLine = Utils.findRequiredView(source, R.id.phone_authentication_name_line, "field 'phoneAuthenticationNameLine'");
        target.phoneAuthenticationCodeEdt = Utils.findRequiredViewAsType(source, R.id.phone_authentication_code_edt, "field 'phoneAuthenticationCodeEdt'", EditText.class);
        RelativeLayout phoneAuthenticationCodeLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_code_layout, "field 'phoneAuthenticationCodeLayout'", RelativeLayout.class);
        View phoneAuthenticationCodeLine = Utils.findRequiredView(source, R.id.phone_authentication_code_line, "field 'phoneAuthenticationCodeLine'");
        target.phoneAuthenticationPhoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_authentication_phone_edt, "field 'phoneAuthenticationPhoneEdt'", EditText.class);
        RelativeLayout phoneAuthenticationPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_phone_layout, "field 'phoneAuthenticationPhoneLayout'", RelativeLayout.class);
        View phoneAuthenticationPhoneLine = Utils.findRequiredView(source, R.id.phone_authentication_phone_line, "field 'phoneAuthenticationPhoneLine'");
        // The phone form's verification-code, area and address fields are locals only and take no
        // part in the submit.
        EditText phoneAuthenticationVCodeEdt = Utils.findRequiredViewAsType(source, R.id.phone_authentication_v_code_edt, "field 'phoneAuthenticationVCodeEdt'", EditText.class);
        RelativeLayout phoneAuthenticationVCodeLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_v_code_layout, "field 'phoneAuthenticationVCodeLayout'", RelativeLayout.class);
        View phoneAuthenticationVCodeLine = Utils.findRequiredView(source, R.id.phone_authentication_v_code_line, "field 'phoneAuthenticationVCodeLine'");
        EditText phoneAuthenticationAreaEdt = Utils.findRequiredViewAsType(source, R.id.phone_authentication_area_edt, "field 'phoneAuthenticationAreaEdt'", EditText.class);
        RelativeLayout phoneAuthenticationAreaLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_area_layout, "field 'phoneAuthenticationAreaLayout'", RelativeLayout.class);
        View phoneAuthenticationAreaLine = Utils.findRequiredView(source, R.id.phone_authentication_area_line, "field 'phoneAuthenticationAreaLine'");
        EditText phoneAuthenticationAddressEdt = Utils.findRequiredViewAsType(source, R.id.phone_authentication_address_edt, "field 'phoneAuthenticationAddressEdt'", EditText.class);
        RelativeLayout phoneAuthenticationAddressLayout = Utils.findRequiredViewAsType(source, R.id.phone_authentication_address_layout, "field 'phoneAuthenticationAddressLayout'", RelativeLayout.class);
        View phoneAuthenticationAddressLine = Utils.findRequiredView(source, R.id.phone_authentication_address_line, "field 'phoneAuthenticationAddressLine'");
        // The consent checkbox is read by queryAuthenticationInfo and flipped by
        // checkBoxLayoutOnClick.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.txt_notice, "field 'txtNotice' and method 'txtNoticeClick'");
        TextView txtNotice = Utils.castView(view, R.id.txt_notice, "field 'txtNotice'", TextView.class);
        viewTxtNotice = view;
        // Notice text click; the description names txtNoticeClick.
        view.setOnClickListener(new NoticeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'queryAuthenticationInfo'");
        TextView queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", TextView.class);
        viewQueryBtn = view;
        // Submit button; the description names queryAuthenticationInfo.
        view.setOnClickListener(new QueryAuthInfoClickListener(this, target));
        ImageView ivRegisterResult = Utils.findRequiredViewAsType(source, R.id.iv_register_result, "field 'ivRegisterResult'", ImageView.class);
        // The result text becomes a fragment field because showRegisterResult rewrites it on
        // success.
        target.tvRegisterResult = Utils.findRequiredViewAsType(source, R.id.tv_register_result, "field 'tvRegisterResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_register_result, "field 'btnRegisterResult' and method 'onBtnRegisterResultClick'");
        // Unlike the earlier clickable views, this cast is stored on the fragment, since
        // showRegisterResult relabels the button as well as reacting to its click.
        target.btnRegisterResult = Utils.castView(view, R.id.btn_register_result, "field 'btnRegisterResult'", TextView.class);
        viewBtnRegisterResult = view;
        view.setOnClickListener(new RegisterResultClickListener(this, target));
        // Hidden by showRegisterResult on success.
        target.btnBelowRegister = Utils.findRequiredViewAsType(source, R.id.btn_below_register, "field 'btnBelowRegister'", TextView.class);
        ConstraintLayout groupRegisterResultContent = Utils.findRequiredViewAsType(source, R.id.group_register_result_content, "field 'groupRegisterResultContent'", ConstraintLayout.class);
        // The summary's value views are fragment fields because showAuthenticationInfo fills them
        // from the stored record; their row layouts and lines stay local.
        target.authenticationTime = Utils.findRequiredViewAsType(source, R.id.authentication_time, "field 'authenticationTime'", TextView.class);
        RelativeLayout authenticationTimeLayout = Utils.findRequiredViewAsType(source, R.id.authentication_time_layout, "field 'authenticationTimeLayout'", RelativeLayout.class);
        View authenticationTimeLine = Utils.findRequiredView(source, R.id.authentication_time_line, "field 'authenticationTimeLine'");
        target.authenticationWayEdt = Utils.findRequiredViewAsType(source, R.id.authentication_way_edt, "field 'authenticationWayEdt'", TextView.class);
        RelativeLayout authenticationWayLayout = Utils.findRequiredViewAsType(source, R.id.authentication_way_layout, "field 'authenticationWayLayout'", RelativeLayout.class);
        View authenticationWayLine = Utils.findRequiredView(source, R.id.authentication_way_line, "field 'authenticationWayLine'");
        target.authenticationNameEdt = Utils.findRequiredViewAsType(source, R.id.authentication_name_edt, "field 'authenticationNameEdt'", TextView.class);
        RelativeLayout authenticationNameLayout = Utils.findRequiredViewAsType(source, R.id.authentication_name_layout, "field 'authenticationNameLayout'", RelativeLayout.class);
        View authenticationNameLine = Utils.findRequiredView(source, R.id.authentication_name_line, "field 'authenticationNameLine'");
        target.authenticationCardIdEdt = Utils.findRequiredViewAsType(source, R.id.authentication_card_id_edt, "field 'authenticationCardIdEdt'", TextView.class);
        RelativeLayout authenticationCardIdLayout = Utils.findRequiredViewAsType(source, R.id.authentication_card_id_layout, "field 'authenticationCardIdLayout'", RelativeLayout.class);
        View authenticationCardIdLine = Utils.findRequiredView(source, R.id.authentication_card_id_line, "field 'authenticationCardIdLine'");
        target.authenticationBankCardIdEdt = Utils.findRequiredViewAsType(source, R.id.authentication_bank_card_id_edt, "field 'authenticationBankCardIdEdt'", TextView.class);
        // This is the only row layout bound to the fragment, because showAuthenticationInfo hides
        // it for "5110" records.
        target.authenticationBankCardIdLayout = Utils.findRequiredViewAsType(source, R.id.authentication_bank_card_id_layout, "field 'authenticationBankCardIdLayout'", RelativeLayout.class);
        View authenticationBankCardIdLine = Utils.findRequiredView(source, R.id.authentication_bank_card_id_line, "field 'authenticationBankCardIdLine'");
        target.authenticationPhoneEdt = Utils.findRequiredViewAsType(source, R.id.authentication_phone_edt, "field 'authenticationPhoneEdt'", TextView.class);
        RelativeLayout authenticationPhoneLayout = Utils.findRequiredViewAsType(source, R.id.authentication_phone_layout, "field 'authenticationPhoneLayout'", RelativeLayout.class);
        View authenticationPhoneLine = Utils.findRequiredView(source, R.id.authentication_phone_line, "field 'authenticationPhoneLine'");
        // The wrapper row has a click method but no field, so its description mentions only the
        // method and no cast is done.
        view = Utils.findRequiredView(source, R.id.check_box_layout, "method 'checkBoxLayoutOnClick'");
        viewCheckBoxLayout = view;
        // Taps on the row go to a CheckBoxClickListener; the description names
        // checkBoxLayoutOnClick.
        view.setOnClickListener(new CheckBoxClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; from here on the binding no longer refers to the fragment, and a repeat
        // call is caught by the check above.
        this.target = null;

        // Nulls every field the constructor assigned on the fragment, so it no longer holds views
        // from this layout; fragment code that touches these fields afterwards gets null.
        target.authenticationWayChooseLayout = null;
        target.authenticationResultLayout = null;
        target.authenticationDetailLayout = null;
        target.authenticationDetailExhibitionLayout = null;
        target.phoneAuthenticationDetailLayout = null;
        target.bankAuthenticationDetailLayout = null;
        target.titleBarLayout = null;
        target.bankAuthenticationName = null;
        target.bankAuthenticationCodeEdt = null;
        target.bankAuthenticationBankCardEdt = null;
        target.bankAuthenticationAddressEdt = null;
        target.phoneAuthenticationName = null;
        target.phoneAuthenticationCodeEdt = null;
        target.phoneAuthenticationPhoneEdt = null;
        target.checkbox = null;
        target.tvRegisterResult = null;
        target.btnRegisterResult = null;
        target.btnBelowRegister = null;
        target.authenticationTime = null;
        target.authenticationWayEdt = null;
        target.authenticationNameEdt = null;
        target.authenticationCardIdEdt = null;
        target.authenticationBankCardIdEdt = null;
        target.authenticationBankCardIdLayout = null;
        target.authenticationPhoneEdt = null;

        // Listeners, built from this binding and the fragment, are detached before the view
        // references are dropped, so the views no longer point at them.
        viewPhoneAuthentication.setOnClickListener(null);
        viewPhoneAuthentication = null;
        viewBankAuthentication.setOnClickListener(null);
        viewBankAuthentication = null;
        viewTxtNotice.setOnClickListener(null);
        viewTxtNotice = null;
        viewQueryBtn.setOnClickListener(null);
        viewQueryBtn = null;
        viewBtnRegisterResult.setOnClickListener(null);
        viewBtnRegisterResult = null;
        // Last of the six clickable views; after this the binding holds no views and no fragment.
        viewCheckBoxLayout.setOnClickListener(null);
        viewCheckBoxLayout = null;
    }
}
