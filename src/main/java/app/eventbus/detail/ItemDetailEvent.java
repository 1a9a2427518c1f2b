/*
 * Event carrying one HomeItem2 for subscribers. The two-argument constructor ignores its int
 * argument, increments this instance's eventCount and logs it, while the one-argument form only
 * stores the item.
 */
package app.eventbus.detail;

import android.util.Log;

import app.home.model.HomeItem2;

public class ItemDetailEvent  {

    public HomeItem2 homeItem;
    public int eventCount;
    public ItemDetailEvent(HomeItem2 homeItem) {
        this.homeItem = homeItem;
    }

    public ItemDetailEvent(HomeItem2 homeItem,int id) {
        eventCount++;
        this.homeItem = homeItem;
        Log.e("push_zy","ItemDetailEvent "+eventCount);
    }

    public HomeItem2 getHomeItem() {
        return homeItem;
    }
}
