/*
 * Carries one logistic id String, set in the constructor and read through getLogisticId.
 */
package app.event;

public class LogisticIdEvent {

    public String logisticId;

    public String getLogisticId() {
        return logisticId;
    }

    public LogisticIdEvent(String logisticId) {
        this.logisticId = logisticId;
    }
}
