package com.bumptech.glide.load.data;

/** Stand-in for Glide's DataFetcher as R8 merged it (the base of its local-URI fetchers); the app loads images through Glide itself, so none is used. */
public abstract class e_2 {}
