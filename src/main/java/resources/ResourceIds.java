/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package resources;

public final class ResourceIds {

    public static final int resourceId = 2131366256;
}
