package app.auction.core.event;

/**
 * Asks the main screen to reload the current user from the server.
 */
public class GetUserInfoEvent {
}
