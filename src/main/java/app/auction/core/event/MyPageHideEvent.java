package app.auction.core.event;

/**
 * Posted when the personal page (tab "04") is hidden because another tab is shown.
 */
public class MyPageHideEvent {
}
