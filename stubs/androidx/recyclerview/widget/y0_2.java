package androidx.recyclerview.widget;

import androidx.core.util.Pools;

/** Stands in for RecyclerView's package-private ViewInfoStore.InfoRecord as R8 named it (a = flags, b = pre-layout info,
 * c = post-layout info, d = the record pool with c = release, a() = obtain). */
public class y0_2 {
    public int a;
    public RecyclerView.ItemAnimator.ItemHolderInfo b;
    public RecyclerView.ItemAnimator.ItemHolderInfo c;
    public static final Pool d = new Pool();

    public static y0_2 a() {
        y0_2 record = d.pool.acquire();
        return record == null ? new y0_2() : record;
    }

    /** The pool records go back to. */
    public static final class Pool {
        final Pools.SimplePool<y0_2> pool = new Pools.SimplePool<>(20);

        /**
         * Keeps flags and infos; InfoRecord.release clears them.
         */
        public boolean c(y0_2 record) {
            return pool.release(record);
        }
    }
}
