/*
 * Fades the home app bar in as the list scrolls down. This happens only while the fragment reports
 * a transparent bar, and the fade is driven by the total vertical scroll.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.bravano.dcloudauction.home.HomeFragment;

import app.eventbus.AppConstants;

public class HomeScrollListener extends RecyclerView.OnScrollListener {


    public final HomeFragment homeFragment;

    /**
     * Running sum of vertical scroll deltas, clamped so it never goes below zero.
     */
    public int scrollOffset = 0;

    public HomeScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (HomeFragment.isTransparentBar(homeFragment)) {

            scrollOffset += dy;

            if (scrollOffset < 0)
                scrollOffset = 0;

            // Below four app-bar heights, the fraction scrollOffset / (4 × height) blends the bar
            // colour and sets the toolbar alpha; e.g. with height 50, offset 100 gives 0.5. From
            // offset 200 on, the end colour and full alpha are set. A height of 0 goes straight to
            // the else branch, so the division never sees zero.
            if (scrollOffset < homeFragment.appBarHeight * 4) {

                float f = (float) scrollOffset / (float) (homeFragment.appBarHeight * 4);

                int i = (int) HomeFragment.getArgbEvaluator(homeFragment).evaluate(f, AppConstants.APP_BAR_START_COLOR, AppConstants.APP_BAR_END_COLOR);

                homeFragment.appBar.setBackgroundColor(i);
                homeFragment.tvToolbarAuction.setAlpha(f);

            } else {
                homeFragment.tvToolbarAuction.setAlpha(1f);
                homeFragment.appBar.setBackgroundColor(AppConstants.APP_BAR_END_COLOR);

            }


        }
    }


}
