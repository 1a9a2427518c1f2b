/*
 * Binds the item detail screen's views into the fragment's fields and connects its clickable views
 * to listener objects. Calling the base constructor first sets the three timer colors. Each
 * clickable view is also kept in a field of this binding, and each listener is built with both
 * this binding and the fragment. unbind clears the fragment's view fields, detaches every stored
 * listener and then calls the base unbind. A second unbind throws.
 */
package com.bravano.dcloudauction.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import cn.touchv.auction.R;

import com.google.android.material.appbar.AppBarLayout;
import com.bravano.dcloudauction.widget.EmptyView;
import com.to.aboomy.pager2banner.Banner;

import butterknife.internal.Utils;

import app.detail.ui.DelayRulesClickListener;
import app.detail.ui.ItemAlertClickListener;
import app.detail.ui.ItemAlertClickListenerDuplicate;
import app.detail.ui.ItemFavClickListener;
import app.detail.ui.ItemFavClickListenerDuplicate;
import app.detail.ui.ItemInfoClickListener;
import app.detail.ui.ItemMarginButtonClickListener;
import app.detail.ui.ItemPriceRecordClickListener;
import app.detail.ui.ProxyPriceClickListener;
import app.detail.ui.ReturnClickListener;
import app.detail.ui.ServiceClickListener;
import app.detail.ui.ShareClickListener;
import app.detail.ui.UpPriceClickListener;

public class ItemDetailFragment_ViewBinding extends DetailBaseFragment_ViewBinding {
    /**
     * Cleared at the start of unbind. null means the bindings are already released.
     */
    public com.bravano.dcloudauction.detail.ItemDetailFragment target;

    /**
     * One field per view that gets a click listener. They are kept here so that unbind can remove
     * the listeners, including on views the fragment has no field for.
     */
    public View proxyPriceView;
    public View upPriceView;
    public View alertIconView;
    public View alertTextView;
    public View favIconView;
    public View favTextView;
    public View recordView;
    public View infoView;
    public View marginAddView;
    public View delayRulesView;
    public View returnView;
    public View serviceView;
    public View shareView;

    public ItemDetailFragment_ViewBinding(com.bravano.dcloudauction.detail.ItemDetailFragment target, View source) {
        // The base constructor runs first and sets preColor, startColor and endColor from the same
        // context before any view is looked up.
        super(target, source.getContext());
        this.target = target;

        // Every lookup here is required: a missing id throws IllegalStateException with the quoted
        // description, and a wrong type fails the cast in the same way.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_detail_item, "field 'rv'", RecyclerView.class);
        NestedScrollView nsv = Utils.findRequiredViewAsType(source, R.id.nsv_detail_item, "field 'nsv'", NestedScrollView.class);
        target.containerWeb = Utils.findRequiredViewAsType(source, R.id.container_browser_item_detail, "field 'containerWeb'", ViewGroup.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_item_detail_web, "field 'emptyView'", EmptyView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_detail_item, "field 'banner'", Banner.class);
        target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_img_count, "field 'tvImgCount'", TextView.class);
        // These two timer views are what the fragment gives back as the text views that the base
        // class updates on each timer tick.
        target.tvTimer2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_timer2, "field 'tvTimer2'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_timer, "field 'tvTimer'", TextView.class);
        // These three are bound as plain View with no type cast, so any view class in the layout
        // is accepted.
        target.clActionBtn = Utils.findRequiredView(source, R.id.cl_detail_item_action_btn, "field 'clActionBtn'");
        target.titleBarLayout = Utils.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout_detail_item, "field 'mBarLayout'", AppBarLayout.class);
        // The pattern for a clickable view is to find it, cast it into the fragment's typed field,
        // keep the raw view here and attach a listener that holds this binding and the fragment.
        View view = Utils.findRequiredView(source, R.id.tv_detail_item_proxy_price, "field 'tvProxyPrice' and method 'onProxyPriceClick'");
        target.tvProxyPrice = Utils.castView(view, R.id.tv_detail_item_proxy_price, "field 'tvProxyPrice'", TextView.class);
        proxyPriceView = view;
        view.setOnClickListener(new ProxyPriceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_detail_item_up_price, "field 'tvUpPrice' and method 'onUpPriceClick'");
        target.tvUpPrice = Utils.castView(view, R.id.tv_detail_item_up_price, "field 'tvUpPrice'", TextView.class);
        upPriceView = view;
        view.setOnClickListener(new UpPriceClickListener(this, target));
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_name, "field 'tvItemName'", TextView.class);
        target.tvItemCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_cur_price, "field 'tvItemCurPrice'", TextView.class);
        target.tvDetailItemPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_price_label, "field 'tvDetailItemPriceLabel'", TextView.class);
        // The alert icon and the alert text each get their own listener class, though both
        // descriptions name the same click method.
        view = Utils.findRequiredView(source, R.id.iv_detail_item_alert, "field 'ivAlert' and method 'onAlertClick'");
        target.ivAlert = Utils.castView(view, R.id.iv_detail_item_alert, "field 'ivAlert'", ImageView.class);
        alertIconView = view;
        view.setOnClickListener(new ItemAlertClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_detail_item_alert, "field 'tvAlert' and method 'onAlertClick'");
        target.tvAlert = Utils.castView(view, R.id.tv_detail_item_alert, "field 'tvAlert'", TextView.class);
        alertTextView = view;
        view.setOnClickListener(new ItemAlertClickListenerDuplicate(this, target));
        // The group is bound only, with no listener. The click handling stays on the icon and text
        // views.
        target.groupAlert = Utils.findRequiredViewAsType(source, R.id.group_detail_item_alert, "field 'groupAlert'", Group.class);
        target.tvEspPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_esp_label, "field 'tvEspPrice'", TextView.class);
        // The favorite icon and text follow the same two-listener pattern as the alert views.
        view = Utils.findRequiredView(source, R.id.iv_detail_item_fav, "field 'ivFav' and method 'onFavClick'");
        target.ivFav = Utils.castView(view, R.id.iv_detail_item_fav, "field 'ivFav'", ImageView.class);
        favIconView = view;
        view.setOnClickListener(new ItemFavClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_detail_item_fav, "field 'tvFav' and method 'onFavClick'");
        target.tvFav = Utils.castView(view, R.id.tv_detail_item_fav, "field 'tvFav'", TextView.class);
        favTextView = view;
        view.setOnClickListener(new ItemFavClickListenerDuplicate(this, target));
        target.groupFav = Utils.findRequiredViewAsType(source, R.id.group_detail_item_fav, "field 'groupFav'", Group.class);
        // The delay count and time views and their group are bound for display only.
        target.tvDelayCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_delay_count, "field 'tvDelayCount'", TextView.class);
        target.tvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_delay_time, "field 'tvDelayTime'", TextView.class);
        target.groupDelay = Utils.findRequiredViewAsType(source, R.id.group_detail_item_delay, "field 'groupDelay'", Group.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_tag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_tag2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_tag3, "field 'tvTag3'", TextView.class);
        target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_tag4, "field 'tvTag4'", TextView.class);
        // The price record and item info views are clickable and are added to the list of
        // listeners that unbind removes.
        view = Utils.findRequiredView(source, R.id.tv_detail_item_price_record, "field 'tvRecord' and method 'onPriceRecordClick'");
        target.tvRecord = Utils.castView(view, R.id.tv_detail_item_price_record, "field 'tvRecord'", TextView.class);
        recordView = view;
        view.setOnClickListener(new ItemPriceRecordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_detail_item_info, "field 'tvInfo' and method 'onItemInfoClick'");
        target.tvInfo = Utils.castView(view, R.id.tv_detail_item_info, "field 'tvInfo'", TextView.class);
        infoView = view;
        view.setOnClickListener(new ItemInfoClickListener(this, target));
        target.indicatorTab = Utils.findRequiredView(source, R.id.indicator_detail_item, "field 'indicatorTab'");
        // The fragment's clFilterParent field is bound to the view with id
        // top_layout_need_add_min_height.
        target.clFilterParent = Utils.findRequiredViewAsType(source, R.id.top_layout_need_add_min_height, "field 'clFilterParent'", ConstraintLayout.class);
        CoordinatorLayout coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_detail, "field 'coordinatorLayout'", CoordinatorLayout.class);


        // The margin views: the image is display-only, and the add button is a LinearLayout with
        // its own click listener.
        target.iv_margin_makeup = Utils.findRequiredViewAsType(source, R.id.iv_margin_makeup, "field 'iv_margin_makeup'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_margin_add, "field 'btnMarginAdd' and method 'onMarginBtnClick'");
        target.btnMarginAdd = Utils.castView(view, R.id.btn_margin_add, "field 'btnMarginAdd'", LinearLayout.class);
        marginAddView = view;
        view.setOnClickListener(new ItemMarginButtonClickListener(this, target));


        // The caveat layout and the lead and out image and text pairs are bound for display only
        // and get no listeners.
        target.layoutCaveat = Utils.findRequiredViewAsType(source, R.id.layout_caveat, "field 'layoutCaveat'", LinearLayout.class);
        target.leadImg = Utils.findRequiredViewAsType(source, R.id.lead_image, "field 'leadImg'", ImageView.class);
        target.leadText = Utils.findRequiredViewAsType(source, R.id.lead_text, "field 'leadText'", TextView.class);
        target.outImg = Utils.findRequiredViewAsType(source, R.id.out_image, "field 'outImg'", ImageView.class);
        target.outText = Utils.findRequiredViewAsType(source, R.id.out_text, "field 'outText'", TextView.class);


        // These four views are bound only for clicks. The fragment gets no field for them, so the
        // binding's fields are the only reference used to detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_detail_item_delay_rules, "method 'onDelayRulesClick'");
        delayRulesView = view;
        view.setOnClickListener(new DelayRulesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_detail_item_return, "method 'onReturnClick'");
        returnView = view;
        view.setOnClickListener(new ReturnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_detail_item_service, "method 'onServiceClick'");
        serviceView = view;
        view.setOnClickListener(new ServiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_detail_item_share, "method 'onShareClick'");
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));

        // An int resolved from the c_ccc color resource with the source view's context. Like the
        // base colors, unbind does not reset it.
        target.colorBlack = ContextCompat.getColor(source.getContext(), R.color.c_ccc);
    }

    @Override
    public void unbind() {
        com.bravano.dcloudauction.detail.ItemDetailFragment target = this.target;
        // The target is copied and then its field nulled before any clearing, so a repeated unbind
        // throws here instead of failing partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view tree after the views
        // are gone.
        target.rv = null;
        target.containerWeb = null;
        target.emptyView = null;
        target.tvTitle = null;
        target.banner = null;
        target.tvImgCount = null;
        target.tvTimer2 = null;
        target.tvTimer = null;
        target.clActionBtn = null;
        target.titleBarLayout = null;
        target.mBarLayout = null;
        target.tvProxyPrice = null;
        target.tvUpPrice = null;
        target.tvItemName = null;
        target.tvItemCurPrice = null;
        target.tvDetailItemPriceLabel = null;
        target.ivAlert = null;
        target.tvAlert = null;
        target.groupAlert = null;
        target.tvEspPrice = null;
        target.ivFav = null;
        target.tvFav = null;
        target.groupFav = null;
        target.tvDelayCount = null;
        target.tvDelayTime = null;
        target.groupDelay = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.tvTag4 = null;
        target.tvRecord = null;
        target.tvInfo = null;
        target.indicatorTab = null;
        target.clFilterParent = null;
        target.iv_margin_makeup = null;
        target.btnMarginAdd = null;
        target.layoutCaveat = null;
        target.leadImg = null;
        target.leadText = null;
        target.outImg = null;
        target.outText = null;

        // Each listener holds this binding and the fragment, so removing it from its view ends
        // those references. Each stored view is then nulled.
        proxyPriceView.setOnClickListener(null);
        proxyPriceView = null;
        upPriceView.setOnClickListener(null);
        upPriceView = null;
        alertIconView.setOnClickListener(null);
        alertIconView = null;
        alertTextView.setOnClickListener(null);
        alertTextView = null;
        favIconView.setOnClickListener(null);
        favIconView = null;
        favTextView.setOnClickListener(null);
        favTextView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        marginAddView.setOnClickListener(null);
        marginAddView = null;
        delayRulesView.setOnClickListener(null);
        delayRulesView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        // The base unbind runs last and does nothing, because the base class sets only int color
        // fields.
        super.unbind();
    }
}
