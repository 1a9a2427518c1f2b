/*
 * Carries a delay count and an end time kept as a String, both set by the two-argument
 * constructor.
 */
package app.event;

public class CountdownDelayEvent {

    public int delayCount;

    public int getDelayCount() {
        return delayCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String endTime;

    public CountdownDelayEvent(int delayCount,String endTime) {
        this.delayCount = delayCount;
        this.endTime = endTime;
    }
}
