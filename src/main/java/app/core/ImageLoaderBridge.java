/*
 * Contract for loading an image or a thumbnail, each call receiving an Android Context.
 */
package app.core;

import android.content.Context;

import com.hpplay.glide.m;

public interface ImageLoaderBridge {

    public void loadImage(Context context, GlideBuilder glideBuilder);

    public void loadThumbnail(Context context, m glideBuilder);
}
