/*
 * Forwards a tap on the search screen's cancel control to the search fragment's onCancelClick.
 * ButterKnife's debounce drops repeat taps that arrive before the first is handled.
 */
package app.search;

import android.view.View;

import com.bravano.dcloudauction.search.SearchFragment;
import com.bravano.dcloudauction.search.SearchFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SearchCancelListener extends DebouncingOnClickListener {
    public final SearchFragment searchFragment;

    public SearchCancelListener(SearchFragment_ViewBinding binding, SearchFragment searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }

    @Override
    public void doClick(View p) {
        searchFragment.onCancelClick();
    }
}
