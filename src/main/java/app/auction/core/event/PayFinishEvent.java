package app.auction.core.event;

/**
 * Posted when a payment has finished successfully, after the refresh events.
 */
public class PayFinishEvent {
}
