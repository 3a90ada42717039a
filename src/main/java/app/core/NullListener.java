/*
 * An empty implementation of CallbackMarker, with no members of its own.
 */
package app.core;

public final class NullListener implements CallbackMarker {
}
