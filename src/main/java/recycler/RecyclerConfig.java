package recycler;

/**
 * What RecyclerHelper applies to a list: how many off-screen rows it keeps bound.
 */
public class RecyclerConfig {

    public final int itemViewCacheSize;

    public RecyclerConfig(int itemViewCacheSize) {
        this.itemViewCacheSize = itemViewCacheSize;
    }

    public static RecyclerConfig createDefault() {
        return new RecyclerConfig(10);
    }
}
