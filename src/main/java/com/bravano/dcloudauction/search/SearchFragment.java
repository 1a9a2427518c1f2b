/*
 * Runs a keyword search from a text field and lists the matches. initListeners focuses the field,
 * toggles the keyboard, routes the keyboard's search action to search() and builds the result
 * adapter; it dereferences et, rv and clToolbar, so those fields must already be assigned when it
 * runs. onActivityCreated creates the SearchViewModel and observes its results, so each list the
 * view model emits reaches showSearchResults, which shows either the rows or the empty state.
 * search() hands the trimmed keyword to the view model, and releaseResources detaches the editor
 * listener.
 */
package com.bravano.dcloudauction.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.BaseRecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.eventbus.AppConstants;
import app.base.BaseFragment;
import app.eventbus.detail.ItemDetailEvent;
import app.search.SearchResultAdapter;
import app.search.model.SearchItem;
import app.search.vm.SearchViewModel;
import app.util.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Search screen. When the keyboard's search action fires it runs a keyword search through the view
 * model and lists the results. Tapping a result posts an ItemDetailEvent with that item through
 * EventBus.getDefault().
 */
public class SearchFragment extends BaseFragment {

    public EditText et;

    public BaseRecyclerView rv;

    public ViewGroup clToolbar;

    public SearchViewModel viewModel;
    public SearchResultAdapter adapter;

    public TextView.OnEditorActionListener editorActionListener;

    /**
     * The bundle is empty and nothing in this class reads it.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        et.requestFocus();
        showSoftInput();
        // Returning true consumes only IME_ACTION_SEARCH; every other action returns false, so the
        // editor's default handling still runs for it.
        editorActionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        };
        et.setOnEditorActionListener(editorActionListener);


        rv.setHasFixedSize(true);

        adapter = new SearchResultAdapter(R.layout.layout_list_item);
        rv.setAdapter(adapter);
        // The cast picks the listener interface for the lambda. The row at the tapped position is
        // cast to SearchItem and posted on the default EventBus.
        adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view, position) -> {
            SearchItem item = (SearchItem) quickAdapter.getItem(position);
            EventBus.getDefault().post(new ItemDetailEvent(item));
        });

        clToolbar.setBackgroundColor(AppConstants.themeColor);
    }

    @Override
    public void releaseResources() {
        et.clearFocus();
        // The editor lambda calls search(), so it holds this fragment; clearing it here stops taps
        // on a released screen from reaching search().
        et.setOnEditorActionListener(null);
        clToolbar.clearFocus();
        super.releaseResources();
    }

    /**
     * The keyboard is hidden before going back. When the fragment is detached, getActivity()
     * returns null and only the keyboard is hidden.
     */
    public void onCancelClick() {
        hideSoftInput();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Example: input "  lamp " is trimmed to "lamp" and searched. Input of only spaces trims to
     * empty, so no request is made and no loading state is shown.
     */
    public final void search() {
        String keyword = et.getText().toString().trim();

        if (!TextUtils.isEmpty(keyword)) {
            viewModel.search(keyword);
            showLoading();
            hideSoftInput();
        }
    }

    public final void showSoftInput() {
        // toggleSoftInput flips the keyboard's current state rather than forcing it open, so
        // calling it while the keyboard already shows would hide it.
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model survives view recreation. Observing with the
        // view lifecycle owner stops delivery once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        viewModel.getResults().observe(getViewLifecycleOwner(), this::showSearchResults);
    }

    public final void showSearchResults(List<SearchItem> searchResultItems) {
        et.clearFocus();
        // The keyword is set before the list is handed over, so rows bind against the current
        // search. Results that fail CollectionUtils.isNotEmpty show the empty state instead.
        if (CollectionUtils.isNotEmpty(searchResultItems)) {
            showContent();
            adapter.applyKeyword(viewModel.getKeyword());
            adapter.setNewInstance(searchResultItems);
        } else {
            showEmpty();
        }
    }
}
