package com.bravano.dcloudauction.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.BaseRecyclerView;

import butterknife.internal.Utils;

import app.search.SearchCancelListener;

/**
 * Binds SearchFragment's views by id and routes taps on tv_toolbar_search to onCancelClick through
 * SearchCancelListener.
 */
public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    public View viewTvToolbarSearch;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.et = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv'", BaseRecyclerView.class);
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'clToolbar'", ViewGroup.class);
        // The clicked view is kept in a field only so unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_search, "method 'onCancelClick'");
        viewTvToolbarSearch = view;
        view.setOnClickListener(new SearchCancelListener(this, target));
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // unbind() may run once per binding. A second call throws, and after the first call the
        // target's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.rv = null;
        target.clToolbar = null;

        viewTvToolbarSearch.setOnClickListener(null);
        viewTvToolbarSearch = null;
    }
}
