/*
 * One fixed integer constant, inlined at compile time wherever it is read.
 */
package beauty.render;

/**
 * 资源的索引id
 */
public final class IntegerIds {
    public static final int integerId = 2130969077;
}
