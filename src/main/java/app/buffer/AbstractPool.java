/*
 * Holds the state common to pools: a fixed memory-usage flag and an entry list starting at
 * capacity one.
 */
package app.buffer;

import java.util.ArrayList;

public abstract class AbstractPool {

    public final boolean memoryUsage;
    public final ArrayList<Object> entries;


    public AbstractPool(boolean memoryUsage) {
        this.memoryUsage = memoryUsage;
        entries = new ArrayList<>(1);
    }

}
