// Stand-in for com.to.aboomy.pager2banner.Indicator of the pager2banner library (not served on
// Maven Central): what a Banner needs from the page indicator it shows.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Unlike the library's interface, this one has no scroll callbacks, so indicators only hear page
 * selections.
 */
public interface Indicator {

    /** The view the banner adds above its pager. */
    View getView();

    /** Where the view sits in the banner; null lets the banner choose. */
    RelativeLayout.LayoutParams getParams();

    /** Called whenever the number of pages changes. */
    void initIndicatorCount(int pagerCount);

    /** Called when the pager settles on a page. */
    void onPageSelected(int position);
}
