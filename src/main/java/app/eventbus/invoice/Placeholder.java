/*
 * Empty class with no members, fields or behaviour.
 */
package app.eventbus.invoice;

public class Placeholder {}
