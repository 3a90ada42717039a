// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): an image to share (nothing is ever sent).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Ignores its image; Umeng's shares it.
 */
public class UMImage extends BaseMediaObject {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
