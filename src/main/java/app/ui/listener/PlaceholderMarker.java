/*
 * An empty interface; implementing it adds a type but no methods.
 */
package app.ui.listener;

public interface PlaceholderMarker {
}
