/*
 * Empty marker class with no fields; subscribers can match only on its type.
 */
package app.event;

public class RetryEvent {
}
