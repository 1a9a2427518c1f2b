/*
 * Binds the room-detail fragment to its layout. The constructor finds each view by resource id in
 * source, checks its type and stores it in a field of the target fragment. Some views also get a
 * click listener built from this binding and the target, and those views are kept here as well.
 * unbind() reverses the steps in order: it clears target, nulls the fragment's view fields,
 * detaches each stored listener and then calls the superclass. A second unbind() throws
 * IllegalStateException because target is already null.
 */
package com.bravano.dcloudauction.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.google.android.material.appbar.AppBarLayout;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.detail.ui.RoomMarginPayClickListener;
import app.detail.ui.RoomOrderEspClickListener;
import app.detail.ui.RoomOrderImgClickListener;
import app.detail.ui.RoomOrderNoClickListener;
import app.detail.ui.RoomRangeAllClickListener;
import app.detail.ui.RoomRangeRecClickListener;
import app.detail.ui.RoomRefreshClickListener;
import app.detail.ui.RoomShareClickListener;

public class RoomDetailFragment_ViewBinding extends DetailBaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind(); a null value means the bindings were
   * already released.
   */
  public RoomDetailFragment target;

  /**
   * Views that received a click listener, kept so unbind() can detach them. unbind() calls
   * setOnClickListener on each one without a null check, so each must have been set by the
   * constructor.
   */
  public View rangeAllView;
  public View rangeRecView;
  public View marginPayView;
  public View refreshView;
  public View shareView;
  public View orderNoView;
  public View orderEspView;
  public View orderImgView;

  public RoomDetailFragment_ViewBinding(RoomDetailFragment target, View source) {
    // The superclass receives only the context of source, not the view itself.
    super(target, source.getContext());
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_detail_room, "field 'iv'", ImageView.class);
    // Looked up only to check that the views exist; the results are not kept.
    Utils.findRequiredViewAsType(source, R.id.tv_detail_room_timer2, "field 'tvTimer2'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_detail_room_timer, "field 'tvTimer'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_detail_room, "field 'rv'", RecyclerView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_detail_room_name, "field 'tvRoomName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_room_count, "field 'tvCount'", TextView.class);
    // A view that both fills a field and takes a click is looked up once with findRequiredView,
    // then cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_detail_room_range_all, "field 'tvRangeAll' and method 'onRangeAllClick'");
    target.tvRangeAll = Utils.castView(view, R.id.tv_detail_room_range_all, "field 'tvRangeAll'", TextView.class);
    rangeAllView = view;
    // The listener is given both this binding and the target fragment.
    view.setOnClickListener(new RoomRangeAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_detail_room_range_rec, "field 'tvRangeRec' and method 'onRangeRecClick'");
    target.tvRangeRec = Utils.castView(view, R.id.tv_detail_room_range_rec, "field 'tvRangeRec'", TextView.class);
    rangeRecView = view;
    view.setOnClickListener(new RoomRangeRecClickListener(this, target));
    // indicatorRange is stored as a plain View, so no cast or type check is done.
    target.indicatorRange = Utils.findRequiredView(source, R.id.indicator_detail_room_range, "field 'indicatorRange'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_detail_room_order_no, "field 'tvOrderNo'", TextView.class);
    target.ivOrderNo = Utils.findRequiredViewAsType(source, R.id.iv_detail_room_order_no, "field 'ivOrderNo'", ImageView.class);
    target.tvOrderEsp = Utils.findRequiredViewAsType(source, R.id.tv_detail_room_order_esp, "field 'tvOrderEsp'", TextView.class);
    target.ivOrderEsp = Utils.findRequiredViewAsType(source, R.id.iv_detail_room_order_esp, "field 'ivOrderEsp'", ImageView.class);
    target.tvOrderImg = Utils.findRequiredViewAsType(source, R.id.tv_detail_room_order_img, "field 'tvOrderImg'", TextView.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_detail_room_order_img, "field 'ivOrderImg'", ImageView.class);
    target.groupFilter = Utils.findRequiredViewAsType(source, R.id.group_detail_room_filter, "field 'groupFilter'", Group.class);
    target.clFilterParent = Utils.findRequiredViewAsType(source, R.id.cl_filter_parent, "field 'clFilterParent'", ConstraintLayout.class);
    // The app bar is looked up only to check it exists with the right type; nothing keeps the
    // result.
    Utils.findRequiredViewAsType(source, R.id.app_bar_detail, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.margin_pay_status, "field 'marginPayStatus' and method 'marginPay'");
    target.marginPayStatus = Utils.castView(view, R.id.margin_pay_status, "field 'marginPayStatus'", TextView.class);
    marginPayView = view;
    view.setOnClickListener(new RoomMarginPayClickListener(this, target));
    target.coordinatorDetail = Utils.findRequiredViewAsType(source, R.id.coordinator_detail, "field 'coordinatorDetail'", CoordinatorLayout.class);
    target.layoutCaveat = Utils.findRequiredViewAsType(source, R.id.layout_caveat, "field 'layoutCaveat'", LinearLayout.class);
    target.marginPayCanUse = Utils.findRequiredViewAsType(source, R.id.margin_canuse, "field 'marginPayCanUse'", TextView.class);
    // The refresh button fills no field, so it is only looked up, kept for unbind() and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_detail_room_refresh, "method 'onRefreshClick'");
    refreshView = view;
    view.setOnClickListener(new RoomRefreshClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_detail_room_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new RoomShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_detail_room_order_no, "method 'onOrderNoClick'");
    orderNoView = view;
    view.setOnClickListener(new RoomOrderNoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_detail_room_order_esp, "method 'onOrderEspClick'");
    orderEspView = view;
    view.setOnClickListener(new RoomOrderEspClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_detail_room_filter_img, "method 'onOrderImgClick'");
    orderImgView = view;
    view.setOnClickListener(new RoomOrderImgClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the fragment's fields can still be reached
    // below.
    RoomDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after unbind().
    target.st = null;
    target.iv = null;
    target.rv = null;
    target.tvRoomName = null;
    target.tvCount = null;
    target.tvRangeAll = null;
    target.tvRangeRec = null;
    target.indicatorRange = null;
    target.tvOrderNo = null;
    target.ivOrderNo = null;
    target.tvOrderEsp = null;
    target.ivOrderEsp = null;
    target.tvOrderImg = null;
    target.ivOrderImg = null;
    target.groupFilter = null;
    target.clFilterParent = null;
    target.marginPayStatus = null;
    target.coordinatorDetail = null;
    target.layoutCaveat = null;
    target.marginPayCanUse = null;

    // Detaching each listener drops the link from the view back to this binding and the fragment.
    rangeAllView.setOnClickListener(null);
    rangeAllView = null;
    rangeRecView.setOnClickListener(null);
    rangeRecView = null;
    marginPayView.setOnClickListener(null);
    marginPayView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    orderNoView.setOnClickListener(null);
    orderNoView = null;
    orderEspView.setOnClickListener(null);
    orderEspView = null;
    orderImgView.setOnClickListener(null);
    orderImgView = null;

    // The superclass unbinds last, after this class has released its own views.
    super.unbind();
  }
}
