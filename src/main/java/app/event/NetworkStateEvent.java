/*
 * Holds a networkNormal flag that stays false until setNetworkNormal is called; no constructor is
 * declared.
 */
package app.event;

public class NetworkStateEvent {

    public boolean networkNormal;

    public boolean isNetworkNormal() {
        return networkNormal;
    }

    public void setNetworkNormal(boolean networkNormal) {
        this.networkNormal = networkNormal;
    }
}
