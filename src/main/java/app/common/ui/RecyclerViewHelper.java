package app.common.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHelper {
    /** Fixed-size list keeping cacheSize off-screen views ready. */
    public static void setUp(RecyclerView recyclerView, int cacheSize) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(cacheSize);
    }
}
