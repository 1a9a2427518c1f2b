// Stand-in for com.to.aboomy.pager2banner.Banner of the pager2banner library (not served on Maven
// Central): a RelativeLayout holding a ViewPager2 that turns to the next page on a timer while it
// is attached and auto play is on, with an optional Indicator above the pager.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {

    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private RecyclerView.AdapterDataObserver dataObserver;
    private boolean autoPlay = true;
    private boolean turning;
    private long autoTurningTime = 3000L;
    private long pagerScrollDuration = 800L;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            turning = false;
            int count = getItemCount();
            if (autoPlay && count > 1) {
                // After the last page, this scrolls back to page 0, instead of the library's
                // endless forward loop.
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
                startTurning();
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager2);
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager2.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /** Kept for callers; ViewPager2 scrolls with its own duration. */
    public Banner setPagerScrollDuration(long pagerScrollDuration) {
        this.pagerScrollDuration = pagerScrollDuration;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            RelativeLayout.LayoutParams params = indicator.getParams();
            if (params == null) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            addView(indicator.getView(), params);
            indicator.initIndicatorCount(getItemCount());
            indicator.onPageSelected(getCurrentPager());
        }
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(RecyclerView.Adapter adapter, int startPosition) {
        RecyclerView.Adapter old = viewPager2.getAdapter();
        if (old != null && dataObserver != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        if (adapter != null) {
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    onPagesChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onPagesChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onPagesChanged();
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
        }
        startPager(startPosition);
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager2.getAdapter();
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /** The page on screen. */
    public int getCurrentPager() {
        return viewPager2.getCurrentItem();
    }

    public void startTurning() {
        stopTurning();
        if (autoPlay && getItemCount() > 1 && isAttachedToWindow()) {
            turning = true;
            postDelayed(task, autoTurningTime);
        }
    }

    public void stopTurning() {
        if (turning) {
            turning = false;
        }
        removeCallbacks(task);
    }

    /** Jumps to a page without animation and restarts the timer. */
    private void startPager(int startPosition) {
        int count = getItemCount();
        int position = count == 0 ? 0 : Math.max(0, Math.min(startPosition, count - 1));
        viewPager2.setCurrentItem(position, false);
        if (indicator != null) {
            indicator.initIndicatorCount(count);
            indicator.onPageSelected(position);
        }
        startTurning();
    }

    private void onPagesChanged() {
        if (indicator != null) {
            indicator.initIndicatorCount(getItemCount());
            indicator.onPageSelected(getCurrentPager());
        }
        startTurning();
    }

    private int getItemCount() {
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Only attaching and detaching start and stop the timer here. Unlike the library, touching the
     * banner does not pause auto play.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
