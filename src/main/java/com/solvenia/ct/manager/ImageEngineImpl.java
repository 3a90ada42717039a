package com.solvenia.ct.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import f1.m_2;

import p1.k_2;
import p1.w_2;

/**
 * Stateless, so the single instance in SingletonHolder can be shared by every caller.
 */
public final class ImageEngineImpl implements ImageEngine {
    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        // When the context check fails, the call returns without touching imageView.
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

        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(url).j(maxWidth, maxHeight);
        requestBuilder.into(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells pass a fixed 200 by 200 to j, whatever the view's own size.
        y1.a_2 requestOptions = (RequestBuilder) Glide.with(context).load(url).j(200, 200);
        ((RequestBuilder) ((RequestBuilder) requestOptions.u(k_2.c, new p1.g_2())).k(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // The model is assigned on the builder's fields directly
        RequestBuilder requestBuilder = Glide.with(context).a();
        requestBuilder.G = url;
        requestBuilder.I = true;
        // Album covers use 180 by 180, a little under the 200 by 200 grid cells.
        y1.a_2 requestOptions = (RequestBuilder) ((RequestBuilder) requestBuilder.j(180, 180)).q();
        m_2[] mArray = new m_2[]{new p1.g_2(), new w_2(8)};
        ((RequestBuilder) ((RequestBuilder) requestOptions.s(new f1.g_2(mArray), true)).k(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {
        Glide.with(context).d();
    }

    @Override
    public final void resumeRequests(Context context) {
        Glide.with(context).e();
    }

    /**
     * The JVM creates instance only on first use of this holder, and class initialization runs
     * once, so no locking is needed.
     */
    public static final class SingletonHolder {
        public static final ImageEngineImpl instance = new ImageEngineImpl();
    }
}
