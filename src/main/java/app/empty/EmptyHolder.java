/*
 * Declares a final class that has no declared fields or methods.
 */
package app.empty;

public final class EmptyHolder {}
