package config;

/**
 * Whether the account may go live, as the login reply says.
 */
public class LiveConfig {
    public static boolean liveOpenState = false;
}
