/*
 * Models a chain of security levels 0 to 10 in which the odd levels and LEVEL_10_ALT are terminal.
 * nextLevel walks the chain through the LEVELS array, and precedes orders two levels by number,
 * using the terminal flag to break ties.
 */
package app.model.types;

public class SecurityLevel {

    /** 级别0 */
    public static final SecurityLevel LEVEL_0 = new SecurityLevel(0, false);

    /** 级别1 */
    public static final SecurityLevel LEVEL_1 = new SecurityLevel(1, true);

    /** 级别2 */
    public static final SecurityLevel LEVEL_2 = new SecurityLevel(2, false);

    /** 级别3 */
    public static final SecurityLevel LEVEL_3 = new SecurityLevel(3, true);

    /** 级别4 */
    public static final SecurityLevel LEVEL_4 = new SecurityLevel(4, false);

    /** 级别5 */
    public static final SecurityLevel LEVEL_5 = new SecurityLevel(5, true);

    /** 级别6 */
    public static final SecurityLevel LEVEL_6 = new SecurityLevel(6, false);

    /** 级别7 */
    public static final SecurityLevel LEVEL_7 = new SecurityLevel(7, true);

    /** 级别8 */
    public static final SecurityLevel LEVEL_8 = new SecurityLevel(8, false);

    /** 级别9 */
    public static final SecurityLevel LEVEL_9 = new SecurityLevel(9, true);

    /** 级别10 */
    public static final SecurityLevel LEVEL_10 = new SecurityLevel(10, false);

    /** 级别10备用 */
    public static final SecurityLevel LEVEL_10_ALT = new SecurityLevel(10, true);

    /** 所有级别 */
    public static final SecurityLevel[] LEVELS = {
            LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4,
            LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9,
            LEVEL_10, LEVEL_10_ALT
    };

    /** 等级值 */
    public final int level;

    /** 是否为末级（无下一级） */
    public final boolean terminal;

    public SecurityLevel(int l, boolean r) {
        this.level = l;
        this.terminal = r;
    }

    /**
     * 获取下一级
     * @return 下一级安全级别
     */
    public SecurityLevel nextLevel() {
        // Indexes LEVELS by level + 1, so it relies on each array index matching its entry's
        // level. LEVEL_0 gives LEVEL_1, LEVEL_10 gives LEVEL_10_ALT at index 11, and a terminal
        // level such as LEVEL_1 returns itself.
        return terminal ? this : LEVELS[level + 1];
    }

    /**
     * 判断是否在其之前
     * @param other 另一个安全级别
     * @return 是否在其之前
     */
    public boolean precedes(SecurityLevel other) {
        // && binds tighter than ||, so equal levels count as preceding only when this level is
        // non-terminal or is the LEVEL_9 instance itself. LEVEL_10 precedes LEVEL_10_ALT but not
        // the reverse, LEVEL_2 precedes itself, and LEVEL_3 does not.
        return level < other.level || (!terminal || LEVEL_9 == this) && level == other.level;
    }
}
