package app.di;

import lazy.TreeNode;

/**
 * Built once, on first use of this class, from ModuleDefinitions(2).
 */
public abstract class LazyHolderThree {
    public static final TreeNode cached = com.bumptech.glide.d_2.m(new ModuleDefinitions(2));
}
