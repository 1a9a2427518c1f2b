/*
 * Fills MoreFragment's toolbar and list fields from its inflated layout and clears them on unbind.
 * Each lookup throws if the id is absent or the view has another type, and a second unbind throws
 * because target is already null.
 */
package com.bravano.dcloudauction.home;

import android.view.View;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.BaseRecyclerView;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // The toolbar is found under the title bar layout id, the same id HomeFragment's binding uses
    // for its app bar.
    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_fragment_list, "field 'rv'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st = null;
    target.rv = null;
  }
}
