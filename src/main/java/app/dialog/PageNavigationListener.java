/*
 * Relays a navigation selection to the view's pager: selecting index i calls selectPage(i, false)
 * when a pager is set, otherwise nothing; reselection is ignored.
 */
package app.dialog;

import com.bravano.dcloudauction.widget.PageNavigationView;

import app.dialog.listener.OnItemSelectedListener;

public class PageNavigationListener implements OnItemSelectedListener {
    public final PageNavigationView view;

    public PageNavigationListener(PageNavigationView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int index, int old) {
        if (PageNavigationView.getPager(view) != null) {
            PageNavigationView.getPager(view).selectPage(index, false);
        }
    }

    @Override
    public void onItemReselected(int index) {

    }
}
