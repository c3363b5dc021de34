package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for Glide's LocalUriFetcher kinds as R8 merged them (kind, uri, resolver); the app loads images through Glide itself, so none is used. */
public final class o_2 extends e_2 {
  public final int kind;
  public final Uri uri;
  public final ContentResolver resolver;

  public o_2(int kind, Uri uri, ContentResolver resolver) {
    this.kind = kind;
    this.uri = uri;
    this.resolver = resolver;
  }
}
