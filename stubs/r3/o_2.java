package r3;

import l7.e_2;
import u3.d_2;

/** Stands in for Glide's EngineJobFactory as R8 named it: four executors, two handlers and a pool. */
public class o_2 {
    public o_2(d_2 diskCacheExecutor, d_2 sourceExecutor, d_2 sourceUnlimitedExecutor, d_2 animationExecutor, k engineJobListener,
            k resourceListener, e_2 pool) {
    }
}
