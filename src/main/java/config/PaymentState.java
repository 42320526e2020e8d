package config;

/**
 * First-load flags of this process: NetUtils offers the cached copy of a list (moments, home
 * banner, home list) only on its first load after start, then clears the flag.
 */
public final class PaymentState {

    public static boolean dynamicFirstLoad = true;
    public static boolean homeBannerFirstLoad = true;
    public static boolean homeListFirstLoad = true;

    private PaymentState() {
    }
}
