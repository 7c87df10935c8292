package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.ark.ArkValue;
import com.dallevex.live.utils.image.IconListLoader;

/**
 * Loads one small icon bitmap (80 by 80) for an IconListLoader and hands it back through
 * onIconLoaded; a failed load hands back null, so the list moves on to its next url.
 */
public class IconImageLoader {
    private static final IconImageLoader INSTANCE = new IconImageLoader();

    public static IconImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadIcon(Context context, String url, final IconListLoader iconListLoader) {
        // The application context keeps the request apart from the caller's lifecycle.
        Context ctx = context != null ? context.getApplicationContext() : ArkValue.gContext;
        Glide.with(ctx).asBitmap().load(url).into(new SimpleTarget<Bitmap>(80, 80) {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (iconListLoader != null) {
                    iconListLoader.onIconLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (iconListLoader != null) {
                    iconListLoader.onIconLoaded(null);
                }
            }
        });
    }
}
