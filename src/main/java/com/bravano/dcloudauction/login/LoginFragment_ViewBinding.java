/*
 * Connects LoginFragment to its inflated layout. The constructor looks up every view by id, stores
 * it in the fragment's public fields, attaches a click listener to each button and link, and
 * resolves the two get-code colors from the source view's context. Each listener object is given
 * both this binding and the fragment. unbind reverses all of this: it clears the fragment's view
 * fields and detaches each listener, and it may run only once. Until the constructor has run,
 * every view field the fragment uses is null.
 */
package com.bravano.dcloudauction.login;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ui.login.AgreementClickListener;
import app.ui.login.AgreementLinkClickListener;
import app.ui.login.GetCodeClickListener;
import app.ui.login.LoginForgetClickListener;
import app.ui.login.LoginLoginClickListener;
import app.ui.login.LoginRegisterClickListener;
import app.ui.login.PrivacyClickListener;
import app.ui.login.PrivacyLinkClickListener;
import app.ui.login.RegisterClickListener;
import app.ui.login.RegisterRegisterClickListener;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.ruffian.library.widget.RTextView;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  public LoginFragment target;

  /**
   * Clickable views are also kept here, apart from the fragment's fields, so that unbind can still
   * detach their listeners after it has nulled the fragment's references.
   */
  public View viewLoginLogin;

  public View viewRegisterRegister;

  public View viewGetCode;

  public View viewRegisterTwo;

  public View viewLoginAgreement;

  public View viewRegisterAgreement;

  public View viewLoginPrivacy;

  public View viewRegisterPrivacy;

  public View viewLoginForget;

  public View viewLoginRegister;

  /**
   * Butter Knife's findRequiredView and findRequiredViewAsType throw, naming the quoted field,
   * when an id is missing from the layout or has the wrong type, so a broken layout fails at bind
   * time instead of later in the fragment.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_login, "field 'container'", ConstraintLayout.class);
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_login_main, "field 'layoutMain'");
    target.layoutRegOne = Utils.findRequiredView(source, R.id.layout_login_reg_one, "field 'layoutRegOne'");
    target.layoutRegTwo = Utils.findRequiredView(source, R.id.layout_login_reg_two, "field 'layoutRegTwo'");
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.check_login_agreement, "field 'cbLogin'", CheckBox.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.gRegAgreement = Utils.findRequiredViewAsType(source, R.id.group_register_agreement, "field 'gRegAgreement'", Group.class);
    target.etRegAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegAccount'", EditText.class);
    target.etRegCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegCode'", EditText.class);
    target.cbReg = Utils.findRequiredViewAsType(source, R.id.check_register_agreement, "field 'cbReg'", CheckBox.class);
    target.etRegPwd = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegPwd'", EditText.class);
    target.etRegPwdRepeat = Utils.findRequiredViewAsType(source, R.id.et_register_password_repeat, "field 'etRegPwdRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'btnLogin' and method 'onLoginLoginClick'");
    target.btnLogin = view;
    viewLoginLogin = view;
    view.setOnClickListener(new LoginLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_register_register, "field 'btnRegister' and method 'onRegisterRegisterClick'");
    target.btnRegister = view;
    viewRegisterRegister = view;
    view.setOnClickListener(new RegisterRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'btnGetCode' and method 'onGetCodeClick'");
    // Looked up as a plain View so the click listener can be attached, then cast; castView checks
    // that the view really is an RTextView.
    target.btnGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'btnGetCode'", RTextView.class);
    viewGetCode = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_register_register_two, "field 'btnRegisterTwo' and method 'onRegisterClick'");
    target.btnRegisterTwo = view;
    viewRegisterTwo = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    // The login and register forms each have their own agreement and privacy links. The quoted
    // descriptions name the same fragment method for both links of a kind, but each link gets its
    // own listener class.
    view = Utils.findRequiredView(source, R.id.tv_login_user_agreement, "method 'onAgreementClick'");
    viewLoginAgreement = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register_user_agreement, "method 'onAgreementClick'");
    viewRegisterAgreement = view;
    view.setOnClickListener(new AgreementLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_login_user_privacy, "method 'onPrivacyClick'");
    viewLoginPrivacy = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register_user_privacy, "method 'onPrivacyClick'");
    viewRegisterPrivacy = view;
    view.setOnClickListener(new PrivacyLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login_forget_pwd, "method 'onLoginForgetClick'");
    viewLoginForget = view;
    view.setOnClickListener(new LoginForgetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login_register, "method 'onLoginRegisterClick'");
    viewLoginRegister = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));

    // The colors are read through the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    target.codeColor = ContextCompat.getColor(context, R.color.c_d8);
    target.codeColorSelector = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared right after this check, so a second call to unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st = null;
    target.container = null;
    target.layoutMain = null;
    target.layoutRegOne = null;
    target.layoutRegTwo = null;
    target.etLoginAccount = null;
    target.cbLogin = null;
    target.etLoginPwd = null;
    target.gRegAgreement = null;
    target.etRegAccount = null;
    target.etRegCode = null;
    target.cbReg = null;
    target.etRegPwd = null;
    target.etRegPwdRepeat = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.btnGetCode = null;
    target.btnRegisterTwo = null;

    // The listeners are removed through the stored views, which are still reachable even though
    // the fragment's fields were just cleared.
    viewLoginLogin.setOnClickListener(null);
    viewLoginLogin = null;
    viewRegisterRegister.setOnClickListener(null);
    viewRegisterRegister = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegisterTwo.setOnClickListener(null);
    viewRegisterTwo = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
    viewLoginPrivacy.setOnClickListener(null);
    viewLoginPrivacy = null;
    viewRegisterPrivacy.setOnClickListener(null);
    viewRegisterPrivacy = null;
    viewLoginForget.setOnClickListener(null);
    viewLoginForget = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
  }
}
