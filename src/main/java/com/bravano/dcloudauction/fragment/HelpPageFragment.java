/*
 * Shows a help page from the app's base URL in a nested-scroll WebView. Caching is turned off, and
 * a timestamp query makes every load request a fresh page. initViews sets the title. initListeners
 * loads the page, installs a plain WebChromeClient and a HelpWebViewClient tied to this fragment,
 * and hides the back button. It then routes taps on the back and image buttons to onViewBound.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.browser.NestedScrollWebView;

import app.base.AuctionApp;
import app.base.BaseFragment;
import app.auction.HelpWebViewClient;
import app.util.ClickBinder;

public class HelpPageFragment extends BaseFragment{



    public ImageView titlebar_btn_back;
    public TextView  titlebar_title;
    public ImageView titlebar_btn_image;
    public NestedScrollWebView webView;


    public static HelpPageFragment newInstance() {
        Bundle args = new Bundle();
        HelpPageFragment fragment = new HelpPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
      titlebar_title.setText(R.string.help_page);
    }

    @Override
    public void initDataViews() {

    }

    @Override
    public void initListeners() {
        // The time parameter differs on each call, so the URL never repeats across loads.
        webView.loadUrl(AuctionApp.getInstance().getBaseUrl() + "h/0426/helpCenter.html?time="+System.currentTimeMillis());
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebChromeClient wvcc = new WebChromeClient();
        webView.setWebChromeClient(wvcc);

        // Hidden here, so the back branch in onViewBound runs only if the button is made visible
        // again.
        titlebar_btn_back.setVisibility(View.GONE);

        webView.setWebViewClient(new HelpWebViewClient(this));
        ClickBinder.bind(this::onViewBound, new View[]{titlebar_btn_image,titlebar_btn_back});

    }

    @Override
    public void onViewBound(View v) {

        // Only the back and image IDs act here. Back steps through the web history and image calls
        // requestServicePhone; super.onViewBound still runs for every view.
        switch(v.getId()){
            case R.id.titlebar_btn_back:
                webView.goBack();
                break;
            case R.id.titlebar_btn_image:
                requestServicePhone();
                break;

        }
        super.onViewBound(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_page;
    }



}
