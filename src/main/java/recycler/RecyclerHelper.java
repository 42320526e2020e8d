package recycler;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets lists that draw the same row layout share one RecycledViewPool, so switching between the
 * home tabs reuses rows instead of inflating them again.
 */
public class RecyclerHelper {

    private final SparseArray<RecyclerView.RecycledViewPool> pools = new SparseArray<>();
    private RecyclerConfig config = RecyclerConfig.createDefault();

    public void setConfig(RecyclerConfig config) {
        this.config = config;
    }

    /**
     * Gives the list the pool kept for this row layout (made on first use) and the configured
     * cache sizes.
     */
    public void setup(RecyclerView recyclerView, int layoutId) {
        RecyclerView.RecycledViewPool pool = pools.get(layoutId);
        if (pool == null) {
            pool = new RecyclerView.RecycledViewPool();
            pools.put(layoutId, pool);
        }
        recyclerView.setItemViewCacheSize(config.itemViewCacheSize);
        recyclerView.setRecycledViewPool(pool);
    }
}
