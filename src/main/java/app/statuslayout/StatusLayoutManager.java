/*
 * Shows an empty-state view in place of a content view and swaps the content back, using
 * ContentSwitcher for the actual swap. Builder starts with defaults read from the content view's
 * resources and accepts overrides through chained setters. build copies the empty-state settings
 * and background color into a manager, which creates its switcher at once. showEmpty inflates or
 * reuses the empty view, fills in its text, image and click button, then swaps it in; showContent
 * restores the content.
 */
package app.statuslayout;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.touchv.auction.R;

public class StatusLayoutManager {

    /**
     * Created lazily on the first inflate, from the content view's context.
     */
    public LayoutInflater inflater;
    public ContentSwitcher switcher;

    public View contentView;
    public View emptyView;

    public String emptyText;
    public int emptyLayoutId;
    public int emptyImageRes;
    public int emptyClickId;
    public String emptyClickText;
    public int emptyClickTextColor;
    public boolean emptyClickVisible;

    public int backgroundColor;

    /**
     * The switcher is built here, so the content view's parent and index are captured at build
     * time; ContentSwitcher throws IllegalArgumentException if content has neither a parent nor a
     * content container and is not a ViewGroup.
     */
    private StatusLayoutManager(Builder builder) {
        this.contentView = builder.contentView;

        this.emptyView = builder.customEmptyView;
        this.emptyText = builder.emptyText;
        this.emptyClickText = builder.emptyClickText;
        this.emptyClickId = builder.emptyClickId;
        this.emptyClickTextColor = builder.emptyClickTextColor;
        this.emptyClickVisible = builder.emptyClickVisible;
        this.emptyLayoutId = builder.emptyLayoutId;
        this.emptyImageRes = builder.emptyImageRes;

        this.backgroundColor = builder.backgroundColor;

        this.switcher = new ContentSwitcher(contentView);
    }

    /**
     * Inflates with a null root, so the layout's own root layout params are not applied; the
     * switcher adds the view with the content's saved params instead.
     */
    public final View inflateLayout(int resource) {
        if (inflater == null) {
            inflater = LayoutInflater.from(contentView.getContext());
        }
        return inflater.inflate(resource, null);
    }

    public void restoreContent() {
        switcher.restore();
    }

    /**
     * A custom empty view is reused as given; otherwise the layout is inflated on the first call
     * and kept. The remaining bindings run on every call, and each lookup that finds no view is
     * skipped, so custom layouts may omit any of them.
     */
    public final void bindEmptyView() {
        if (emptyView == null) {
            emptyView = inflateLayout(emptyLayoutId);
        }
        // Background color is applied only when the default empty layout id is in use.
        if (emptyLayoutId == R.layout.layout_status_layout_manager_empty) {
            emptyView.setBackgroundColor(backgroundColor);
        }

        emptyView.findViewById(emptyClickId);
        // Text is set only when non-empty, so otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(emptyText)) {
            TextView statusEmptyContentTv = emptyView.findViewById(R.id.status_layout_manager_tv_status_empty_content);
            if (statusEmptyContentTv != null) {
                statusEmptyContentTv.setText(emptyText);
            }
        }
        ImageView emptyImg = emptyView.findViewById(R.id.status_layout_manager_iv_status_empty_img);
        if (emptyImg != null) {
            emptyImg.setImageResource(emptyImageRes);
        }
        TextView emptyClickViewTv = emptyView.findViewById(R.id.status_layout_manager_bt_status_empty_click);
        if (emptyClickViewTv != null) {
            // When visible, the text color is always set but the text only if emptyClickText is
            // non-empty; when hidden, GONE also removes the button from layout.
            if (emptyClickVisible) {
                emptyClickViewTv.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(emptyClickText)) {
                    emptyClickViewTv.setText(emptyClickText);
                }
                emptyClickViewTv.setTextColor(emptyClickTextColor);
            } else {
                emptyClickViewTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds before switching so the view is filled in when it appears. A repeat call rebinds, but
     * switchView ignores the already-current view, so it is not re-added.
     */
    public void showEmpty() {
        bindEmptyView();
        switcher.switchView(emptyView);
    }

    /** Puts the content view back in place of the empty view. */
    public void showContent() {
        restoreContent();
    }

    /**
     * The constructor reads colors from contentLayout's resources, so contentLayout must be
     * non-null. Both click text colors start from the same color resource, and both click buttons
     * start visible.
     */
    public static final class Builder {
        private View contentView;

        private int loadingLayoutId;
        private View loadingView;
        private String loadingText;

        private View customEmptyView;
        private String emptyText;
        private int emptyClickId;
        private String emptyClickText;
        private int emptyClickTextColor;
        private boolean emptyClickVisible;
        private int emptyLayoutId;
        private int emptyImageRes;

        private int errorClickId;
        private int errorLayoutId;
        private View errorView;
        private String errorText;
        private String errorClickText;
        private int errorClickTextColor;
        private boolean errorClickVisible;
        private int errorImageRes;

        private int backgroundColor;

        public Builder(View contentLayout) {
            this.contentView = contentLayout;

            this.loadingLayoutId = R.layout.layout_status_layout_manager_loading;

            this.emptyLayoutId = R.layout.layout_status_layout_manager_empty;
            this.errorLayoutId = R.layout.layout_status_layout_manager_error;

            this.emptyImageRes = R.drawable.ic_empty_page;
            this.errorImageRes = R.drawable.ic_net_err;

            this.emptyClickId = R.id.status_layout_manager_bt_status_empty_click;
            this.errorClickId = R.id.status_layout_manager_bt_status_error_click;

            this.emptyClickVisible = true;
            this.emptyClickTextColor = contentLayout.getContext().getResources()
                    .getColor(R.color.status_layout_manager_click_view_text_color);

            this.errorClickVisible = true;
            this.errorClickTextColor = contentLayout.getContext().getResources()
                    .getColor(R.color.status_layout_manager_click_view_text_color);

            this.backgroundColor = contentLayout.getContext().getResources()
                    .getColor(R.color.status_layout_manager_background_color);
        }

        public Builder setEmptyClickVisible(boolean isEmptyClickViewVisible) {
            this.emptyClickVisible = isEmptyClickViewVisible;
            return this;
        }

        /**
         * Resolves the string immediately from the content view's resources; an unknown id throws
         * Resources.NotFoundException.
         */
        public Builder setEmptyText(int emptyTextStrID) {
            this.emptyText = contentView.getContext().getResources().getString(emptyTextStrID);
            return this;
        }

        public Builder setErrorClickVisible(boolean isErrorClickViewVisible) {
            this.errorClickVisible = isErrorClickViewVisible;
            return this;
        }

        /**
         * Each call creates a new manager and a new ContentSwitcher for the same content view.
         */
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
