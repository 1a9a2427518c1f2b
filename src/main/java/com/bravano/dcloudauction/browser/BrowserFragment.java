/*
 * Hosts a web page inside a fragment, with an optional share button. newInstance packs the url,
 * title, tag and cover URL into the arguments, and initDataViews copies them into fields.
 * initListeners then uses those fields to set the title, decide share visibility from the tag and
 * load the page, so it must run after initDataViews. onShareClick reads the same fields later when
 * the share view is tapped.
 */
package com.bravano.dcloudauction.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.touchv.auction.R;

import com.just.agentweb.AgentWeb;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.share.ShareDialogFragment;

import app.base.BaseFragment;
import app.browser.BrowserToolbarCallback;

import java.util.Objects;

public class BrowserFragment extends BaseFragment {
    public AgentWeb.PreAgentWeb agentWeb;

    public SimpleToolbar st;

    public ViewGroup containerWebView;

    public View ivShare;

    public String url;
    public String titleText;
    public String fragTag;
    public String shareCoverUrl;
    public boolean showShare;
    public boolean isDocument;

    /**
     * The keys "1" to "4" must match the ones read back in initDataViews, and any argument may be
     * null.
     */
    public static BrowserFragment newInstance(String url, String title, String fragTag, String shareCoverUrl) {
        Bundle args = new Bundle();
        args.putString("1", url);
        args.putString("2", title);
        args.putString("3", fragTag);
        args.putString("4", shareCoverUrl);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        Bundle bun = getArguments();
        // With no arguments bundle every field keeps its default, so url, titleText and fragTag
        // stay null.
        if (null != bun) {
            url = bun.getString("1");
            titleText = bun.getString("2");
            fragTag = bun.getString("3");
            shareCoverUrl = bun.getString("4");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        if (!TextUtils.isEmpty(titleText)) {
            st.setTitle(titleText);
        }

        // fragTag must be non-null by now because equals is called on it. "BROWSER_DOC" marks a
        // document, which also turns sharing on.
        isDocument = fragTag.equals("BROWSER_DOC");
        showShare = fragTag.equals("BROWSER_SECTION_IMAGE") ||
                fragTag.equals("BROWSER_WITH_SHARE") ||
                isDocument;

        if (showShare) {
            ivShare.setVisibility(View.VISIBLE);
        }

        st.setCallback(new BrowserToolbarCallback(this));

        // With a null or empty url no web view is built, and agentWeb stays null.
        if (!TextUtils.isEmpty(url)) {
            // The layout params -1, -1 are MATCH_PARENT for width and height, so the web view
            // fills containerWebView.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(containerWebView, new ViewGroup.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready();
            agentWeb.go(url);
        }

    }

    public static void refresh(BrowserFragment fragment) {
        fragment.goBackAndNotify();
    }

    /**
     * Does nothing unless initListeners set showShare. For a document the url replaces the title
     * in both text arguments; otherwise the title is used, even when it is null.
     */
    public void onShareClick() {
        if (showShare) {
            String txt = titleText;
            if (isDocument) {
                txt = url;
            }

            // requireNonNull throws if getActivity() returns null.
            ShareDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                    txt, txt, shareCoverUrl, url);
        }
    }
}
