/*
 * Carries one int fragment status, set at construction and returned by getFragmentStatus.
 */
package app.event;

public class FragmentStatusEvent {

    public int fragmentStatus;

    public int getFragmentStatus() {
        return fragmentStatus;
    }

    public FragmentStatusEvent(int fragmentStatus) {
        this.fragmentStatus = fragmentStatus;
    }
}
