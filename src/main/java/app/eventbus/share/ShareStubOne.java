/*
 * An empty class with no fields, constructors or methods of its own.
 */
package app.eventbus.share;

public class ShareStubOne {
}
