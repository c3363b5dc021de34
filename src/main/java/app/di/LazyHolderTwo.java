package app.di;

import lazy.TreeNode;

/**
 * Built once, on first use of this class, from ModuleDefinitions(1).
 */
public abstract class LazyHolderTwo {
    public static final TreeNode cached = com.bumptech.glide.d_2.m(new ModuleDefinitions(1));
}
