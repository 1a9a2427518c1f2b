/*
 * Event type with no fields, so a post carries only its class as the signal for subscribers.
 */
package app.eventbus.detail;

public class EmptyEvent {
}
