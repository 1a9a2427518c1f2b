/*
 * Wires UserInfoFragment's views and click handlers. The constructor fills the five view fields
 * from `source` and attaches listeners to the avatar, nickname, gender and change-password rows.
 * It keeps those four views so `unbind` can detach them.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.listener.GenderClickListener;
import app.listener.UserInfoLogoClickListener;
import app.listener.ModPwdClickListener;
import app.listener.UserInfoNicknameClickListener;

public class UserInfoFragment_ViewBinding implements Unbinder {
  public UserInfoFragment target;

  /**
   * These four views have no fields on the fragment; the binding keeps them only to clear their
   * listeners in `unbind`.
   */
  public View viewUserLogo;

  public View viewNickname;

  public View viewGender;

  public View viewModPwd;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails the whole binding with
    // an exception that names the field.
    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_person_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_person_nick_name2, "field 'tvNickname'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_person_gender2, "field 'tvGender'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone2, "field 'tvPhone'", TextView.class);
    View view;
    // Each clickable row is looked up untyped because only `setOnClickListener` is needed on it.
    view = Utils.findRequiredView(source, R.id.btn_person_user_logo, "method 'onUserLogoClick'");
    viewUserLogo = view;
    view.setOnClickListener(new UserInfoLogoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_person_nick_name, "method 'onNicknameClick'");
    viewNickname = view;
    view.setOnClickListener(new UserInfoNicknameClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_person_gender, "method 'onGenderClick'");
    viewGender = view;
    view.setOnClickListener(new GenderClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_person_mod_pwd, "method 'onModPwdClick'");
    viewModPwd = view;
    view.setOnClickListener(new ModPwdClickListener(this,target));
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second `unbind` call fails here because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st = null;
    target.ivUserLogo = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvPhone = null;

    // Removing each listener stops the views from keeping the listener objects, which hold the
    // binding and the fragment, reachable.
    viewUserLogo.setOnClickListener(null);
    viewUserLogo = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewModPwd.setOnClickListener(null);
    viewModPwd = null;
  }
}
