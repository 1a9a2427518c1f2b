/*
 * Generic fragment base typed by its presenter, built on RxFragment so that streams can follow its
 * lifecycle. Loading feedback takes two routes. A request's start (onClose) and end (onOpen,
 * onMessage) go to the hosting activity when it implements SocketOpenListener, and otherwise to a
 * LoadingDialog; the state view shows in-page panels. onDestroyView undoes setup in reverse: it
 * releases resources, detaches the presenter, unbinds the views and drops every view reference.
 * Static touch helpers let title bars and page backgrounds close the keyboard.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.widget.EmptyView;
import com.bravano.dcloudauction.widget.LoadingLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.callback.SocketOpenListener;
import app.dialog.LoadingDialog;
import app.statuslayout.StatusLayoutManager;

/**
 * Base of the app's fragments. It inflates getLayoutId(), binds the views (ButterKnife) and then
 * runs the hooks in this order: initDataViews (arguments, presenters), initView, initViews,
 * initListeners, onLayoutReady. initViewModel runs when the activity is created; releaseResources
 * runs when the view is destroyed, before the views are unbound.
 * <p>
 * Two kinds of state display are offered:
 * <ul>
 * <li>{@link #dialog} / {@link #statusLayoutManager}: an empty view put in place of the view that
 * getDialogAnchor() / getStatusLayoutView() returns, with getEmptyTextRes() / getEmptyTextId() as
 * its text (null when the subclass names no such view);</li>
 * <li>{@link #stateView}: the view with id state_view in the layout (see layout_state_view), which
 * shows a loading or an empty panel over the content (showLoadingState, showEmptyState,
 * showContentState).</li>
 * </ul>
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements SocketOpenListener {
    /**
     * Set by a subclass, usually in initDataViews; onDestroyView detaches it only while a view is
     * attached.
     */
    public P presenter;
    public Unbinder unbinder;
    public View rootView;
    /**
     * Null when the layout has no state_view; in that case every state method does nothing.
     */
    public View stateView;
    /**
     * Null unless getDialogAnchor returns a view when the layout is set up.
     */
    public StatusLayoutManager dialog;
    public StatusLayoutManager statusLayoutManager;

    /**
     * Layout inflated as this fragment's view.
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before every hook, so ButterKnife fields are already set inside them.
        unbinder = ButterKnife.bind(this, view);
        stateView = view.findViewById(R.id.state_view);
        initDataViews();
        initView();
        initViews();
        initListeners();
        initStatusLayouts();
        onLayoutReady();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the views and presenters exist when the view models are set
        // up.
        initViewModel(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs first, while the bound views and the presenter are still usable.
        releaseResources();
        if (presenter != null && presenter.isViewAttached()) {
            presenter.detachView();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The fragment can outlive its view on the back stack; dropping these references stops the
        // destroyed views from being held until the view is created again.
        dialog = null;
        statusLayoutManager = null;
        stateView = null;
        rootView = null;
    }

    /**
     * Builds the empty-state managers for the views the subclass names; runs after the listeners,
     * so the views are bound and in their parents.
     */
    public void initStatusLayouts() {
        View anchor = getDialogAnchor();
        if (anchor != null) {
            StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(anchor);
            if (getEmptyTextRes() != 0) {
                builder.setEmptyText(getEmptyTextRes());
            }
            builder.setEmptyClickVisible(false);
            dialog = builder.build();
        }
        View statusView = getStatusLayoutView();
        if (statusView != null) {
            StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(statusView);
            if (getEmptyTextId() != 0) {
                builder.setEmptyText(getEmptyTextId());
            }
            builder.setEmptyClickVisible(false);
            statusLayoutManager = builder.build();
        }
    }

    // ----------------------------------------------------------------- hooks

    /** Reads arguments and creates presenters; the first hook after the views are bound. */
    public void initDataViews() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    /** Runs last in onViewCreated, once the view is fully set up. */
    public void onLayoutReady() {
    }

    /** Runs when the hosting activity is created. */
    public void initViewModel(@Nullable Bundle savedInstanceState) {
    }

    /** Runs when the view is destroyed: unregister, cancel timers, drop adapters. */
    public void releaseResources() {
    }

    /** Click handler of the views a subclass binds with ClickBinder; subclasses switch on the id. */
    public void onViewBound(View view) {
    }

    /** The same click hook under the name some pages use. */
    public void onViewClick(View view) {
    }

    /** Loads the page's data; pages that load something override it. */
    public void loadData() {
    }

    /** View replaced by the empty view of {@link #dialog}; null for none. */
    public View getDialogAnchor() {
        return null;
    }

    /** Text of the empty view of {@link #dialog}; 0 keeps the layout's text. */
    public int getEmptyTextRes() {
        return 0;
    }

    /** View replaced by the empty view of {@link #statusLayoutManager}; null for none. */
    public View getStatusLayoutView() {
        return null;
    }

    /** Text of the empty view of {@link #statusLayoutManager}; 0 keeps the layout's text. */
    public int getEmptyTextId() {
        return 0;
    }

    // ----------------------------------------------------------------- navigation

    /**
     * Leaves this page the way the Back key does, so the activity handles it as one (it may post
     * its close events).
     */
    public void goBackAndNotify() {
        // The keyboard is closed first, while this fragment's view still has a window token.
        hideKeyboard();
        Activity activity = getActivity();
        // A finishing activity is not asked to go back again.
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /** Pops the last page of the fragment back stack without telling the activity. */
    public void goBack() {
        hideKeyboard();
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached,
        // hence the isAdded check.
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Same as goBack, so the activity gets no back event and posts nothing.
     */
    public void finishPage() {
        goBack();
    }

    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            hideKeyboard(view);
        }
    }

    // ----------------------------------------------------------------- loading and states

    /** Shows the loading dialog at once. */
    public void showLoading() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Calls LoadingDialog.create on every call; a finishing activity gets no dialog.
            LoadingDialog.create(activity).show();
        }
    }

    /** The loading dialog while a request of this page runs. */
    public void showProgressDialog() {
        showLoading();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoading() {
        // Closes whatever LoadingDialog.getInstance returns; null means there is nothing to close.
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The loading dialog for a request: shown after a short delay, so quick answers never show it. */
    @Override
    public void onClose() {
        Activity activity = getActivity();
        // A host that implements SocketOpenListener decides how loading is shown; otherwise this
        // fragment shows its own dialog.
        if (activity instanceof SocketOpenListener) {
            ((SocketOpenListener) activity).onClose();
        } else {
            showLoading();
        }
    }

    @Override
    public void onOpen() {
        Activity activity = getActivity();
        // Mirrors onClose: the host ends its loading display, or this fragment dismisses the
        // LoadingDialog.
        if (activity instanceof SocketOpenListener) {
            ((SocketOpenListener) activity).onOpen();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onMessage(String message) {
        // A message ends the request, so loading is hidden before the toast.
        onOpen();
        app.util.ToastUtils.showToast(message);
    }

    public void showLoadingState() {
        if (stateView == null) {
            return;
        }
        stateView.setVisibility(View.VISIBLE);
        LoadingLayout loading = stateView.findViewById(R.id.state_loading);
        EmptyView empty = stateView.findViewById(R.id.state_empty);
        // The empty panel is hidden first, so only one panel shows over the content.
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            loading.startRotation();
        }
    }

    public void showEmptyState() {
        if (stateView == null) {
            return;
        }
        stateView.setVisibility(View.VISIBLE);
        LoadingLayout loading = stateView.findViewById(R.id.state_loading);
        EmptyView empty = stateView.findViewById(R.id.state_empty);
        if (loading != null) {
            // The spinner is stopped before it is hidden, so its animation does not keep running.
            loading.stopRotation();
            loading.setVisibility(View.GONE);
        }
        if (empty != null) {
            // getEmptyTextRes wins over getEmptyTextId; when both are 0 the panel keeps its layout
            // text.
            int text = getEmptyTextRes() != 0 ? getEmptyTextRes() : getEmptyTextId();
            if (text != 0) {
                empty.setText(text);
            }
            empty.setVisibility(View.VISIBLE);
        }
    }

    /** The empty panel of the state view. */
    public void showEmpty() {
        showEmptyState();
    }

    /** Hides the state view, showing the content. */
    public void showContent() {
        showContentState();
    }

    public void showContentState() {
        if (stateView == null) {
            return;
        }
        LoadingLayout loading = stateView.findViewById(R.id.state_loading);
        if (loading != null) {
            // Stops the spinner; the empty panel is left alone, since it disappears with the
            // hidden state view.
            loading.stopRotation();
        }
        stateView.setVisibility(View.GONE);
    }

    /** Asks the hosting activity for the customer-service phone numbers (an action sheet). */
    public void requestServicePhone() {
        FragmentActivity activity = getActivity();
        // With any other host, the request is skipped without notice.
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).requestCustomerService();
        }
    }

    /** Ends an Rx stream when this fragment is destroyed (the RxLifecycle transformer). */
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    // ----------------------------------------------------------------- touch helpers

    /** A touch on the title bar closes the soft keyboard and takes the focus away from the input. */
    public static boolean consumeTitleBarTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus is cleared across the whole window, so no input keeps the cursor once the
            // keyboard closes.
            View focus = view.getRootView().findFocus();
            if (focus != null) {
                focus.clearFocus();
            }
            hideKeyboard(view);
        }
        // Returns true for every action, so the title bar consumes all of its touches.
        return true;
    }

    /** A touch on the page background closes the soft keyboard. */
    public static boolean consumeRootTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(view);
        }
        // Every action is consumed, not only ACTION_DOWN.
        return true;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A detached view has no window token, and then there is no window to close the keyboard
        // for.
        if (imm != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
