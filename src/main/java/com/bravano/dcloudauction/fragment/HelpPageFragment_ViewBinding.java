/*
 * Fills HelpPageFragment's title bar and web view fields from its layout. Each lookup throws if
 * its ID is missing or holds another view class. unbind nulls the same four fields once and throws
 * if called again.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.browser.NestedScrollWebView;

import butterknife.internal.Utils;

public class HelpPageFragment_ViewBinding implements Unbinder {
  public HelpPageFragment target;

  public HelpPageFragment_ViewBinding(HelpPageFragment target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    // The webview ID must hold a NestedScrollWebView, not a plain WebView, or this cast fails
    // during binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", NestedScrollWebView.class);
  }

  @Override
  public void unbind() {
    HelpPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of silently re-nulling the
    // fields.
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.webView = null;
  }
}
