/*
 * Looks up the result screen's title-bar and result views in an inflated layout and stores them in
 * PayResultActivity's fields. unbind clears those fields again, and each instance can be unbound
 * once.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public PayResultActivity target;

  /**
   * Every lookup goes through ButterKnife's findRequiredViewAsType. It fails with an error quoting
   * the field description if the id is missing from source or the view has the wrong class, so the
   * layout must contain each id below.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.tv_register_result = Utils.findRequiredViewAsType(source, R.id.tv_register_result, "field 'tv_register_result'", TextView.class);
    target.btn_register_result = Utils.findRequiredViewAsType(source, R.id.btn_register_result, "field 'btn_register_result'", TextView.class);
    target.btn_below_register = Utils.findRequiredViewAsType(source, R.id.btn_below_register, "field 'btn_below_register'", TextView.class);
    target.iv_register_result = Utils.findRequiredViewAsType(source, R.id.iv_register_result, "field 'iv_register_result'", ImageView.class);
    target.titlebarBtnTxt = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_txt, "field 'titlebarBtnTxt'", TextView.class);

    ConstraintLayout titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    ConstraintLayout groupRegisterResultContent = Utils.findRequiredViewAsType(source, R.id.group_register_result_content, "field 'groupRegisterResultContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // The target is read and nulled before any field is touched, so a second call throws. The
    // fields cleared are exactly the eight the constructor set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.tv_register_result = null;
    target.btn_register_result = null;
    target.btn_below_register = null;
    target.iv_register_result = null;
    target.titlebarBtnTxt = null;
  }
}
