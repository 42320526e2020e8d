/*
 * Defines a fixed set of authentication-mode constants, each a code plus active and secure flags,
 * collected in VALUES in code order 0 to 4.
 */
package app.model.types;

public class AuthMode {

    public static final AuthMode DEFAULT = new AuthMode(0, true, false);

    @Deprecated
    public static final AuthMode LEGACY = new AuthMode(1, true, true);

    public static final AuthMode DISABLED = new AuthMode(2, false, false);

    /**
     * FAST and STRICT carry the same flags as DEFAULT, so only their code tells these three apart.
     */
    public static final AuthMode FAST = new AuthMode(3, true, false);

    public static final AuthMode STRICT = new AuthMode(4, true, false);

    /** 所有模式 */
    public static final AuthMode[] VALUES = {
            DEFAULT, LEGACY, DISABLED, FAST, STRICT
    };

    /** 模式代码 */
    public final int code;

    public final boolean active;

    public final boolean secure;

    public AuthMode(int c, boolean a, boolean s) {
        this.code = c;
        this.active = a;
        this.secure = s;
    }
}
