/*
 * Adapts Glide to the picture selector's ImageEngine interface, shared as one instance through a
 * nested holder class. Each load method first asks ActivityCompatHelper whether the context can
 * take a request and returns without loading if not. It then builds a Glide request sized for its
 * use, while pauseRequests and resumeRequests act on that context's Glide requests.
 */
package com.solvenia.ct.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public final class ImageEngineImpl implements ImageEngine {
    /**
     * Reading this field loads SingletonHolder, whose initializer creates the instance that both
     * fields then hold.
     */
    public static final ImageEngineImpl instance = SingletonHolder.instance;

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public final void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // override makes Glide decode to maxWidth by maxHeight instead of the view's measured
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells pass a fixed 200 by 200 to override, whatever the view's own size.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // Glide scales the 180 by 180 override by sizeMultiplier, so covers decode at 90 by 90.
        // CenterCrop runs before RoundedCorners, so the 8 pixel corners round the cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {
        // Unlike the load methods, this skips the context check. Requests stay paused until
        // resumeRequests is called for that context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public final void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    public static final class SingletonHolder {
        public static final ImageEngineImpl instance = new ImageEngineImpl();
    }
}
