/*
 * Empty marker interface that declares no methods or constants.
 */
package markers;

public interface Marker2 {
}
