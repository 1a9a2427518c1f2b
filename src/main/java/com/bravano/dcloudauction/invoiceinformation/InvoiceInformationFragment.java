/*
 * Screen with a tab bar over a ViewPager2 of invoice pages, inside a pull-to-refresh layout.
 * onCreate creates the InvoiceViewModel, observes its invoice data and starts a load. Each
 * non-null result is split into its individual and enterprise parts and posted as sticky EventBus
 * events, so pages such as InvoiceInformationPersonFragment can pick them up even if they are
 * created later. initListeners wires the pager, tabs, refresh and back button, then registers for
 * the sticky FragmentStatusEvent that selects a page; onDestroy unregisters.
 */
package com.bravano.dcloudauction.invoiceinformation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.response.InvoiceResponse;

import com.google.android.material.tabs.TabLayoutMediator;
import app.util.ClickBinder;
import app.base.BaseFragment;
import app.event.FragmentStatusEvent;
import app.event.InvoiceEntEvent;
import app.event.InvoiceHolder;
import app.model.invoice.InvoiceViewModel;
import app.invoice.information.ui.InvoicePagerAdapter;
import app.invoice.InvoicePageChangeCallback;
import app.invoice.information.ui.TabTextConfigurator;
import app.invoice.information.ui.RefreshListener;
import app.invoice.information.ui.TabStyleListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InvoiceInformationFragment extends BaseFragment {

    public ImageView titlebar_btn_back, titlebar_btn_image;
    public TextView titlebar_title;
    public TabLayout tabs;
    public ViewPager2 viewPager;
    public SmartRefreshLayout refreshLayout;

    public InvoiceViewModel viewModel;

    // Gives the page listeners access to the view model
    public static InvoiceViewModel getViewModel(InvoiceInformationFragment fragment) {
        return fragment.viewModel;
    }

    public static InvoiceInformationFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceInformationFragment fragment = new InvoiceInformationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewBound(View v) {
        // Only the back button is routed here; any other id falls straight through to the base
        // handling.
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                goBackAndNotify();
                break;
        }
        super.onViewBound(v);
    }

    @Override
    public void initListeners() {
        ClickBinder.bind(this::onViewBound, titlebar_btn_back);
        // The adapter must be set before mediator.attach(), because TabLayoutMediator throws if
        // the pager has no adapter when attached.
        viewPager.setAdapter(new InvoicePagerAdapter(this, this));
        viewPager.registerOnPageChangeCallback(new InvoicePageChangeCallback(this));
        TabLayoutMediator mediator = new TabLayoutMediator(
                tabs,
                viewPager,
                new TabTextConfigurator(InvoiceInformationFragment.this));
        refreshLayout.setOnRefreshListener(new RefreshListener(InvoiceInformationFragment.this));
        tabs.addOnTabSelectedListener(new TabStyleListener(InvoiceInformationFragment.this));
        mediator.attach();
        // Keeps up to two pages on each side of the current one created instead of rebuilding them
        // on every swipe.
        viewPager.setOffscreenPageLimit(2);
        loadData();
        // Registered last because EventBus delivers a stored sticky FragmentStatusEvent during
        // register, and by then the pager already has its adapter and can switch page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initDataViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        // Observing with the fragment as owner means results are delivered only while it is at
        // least started, and observation ends when it is destroyed.
        viewModel.getInvoiceData().observe(this, this::onInvoiceDataLoaded);
        viewModel.loadInvoice();
    }


    public void onInvoiceDataLoaded(InvoiceResponse.DataBean invoice) {
        if (invoice == null) {
            return;
        }
        // Sticky posts keep the latest value in the bus, so a page that reads or registers later
        // still gets it; the person page removes its InvoiceHolder once applied.
        EventBus.getDefault().postSticky(new InvoiceHolder(invoice.getIndi()));
        EventBus.getDefault().postSticky(new InvoiceEntEvent(invoice.getEnt()));
        // The pull-to-refresh spinner is ended only for a non-null result.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        titlebar_title.setText(getString(R.string.invoice_information));
        titlebar_btn_image.setVisibility(View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void resetCurrentFragmentStatusEvent(FragmentStatusEvent event) {
        // The event's getFragmentStatus value is used directly as the page index; the check skips
        // the switch while no pager is bound.
        if (viewPager != null) {
            viewPager.setCurrentItem(event.getFragmentStatus());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_layout;
    }
}
