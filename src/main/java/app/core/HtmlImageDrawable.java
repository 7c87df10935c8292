/*
 * Turns an image reference from parsed HTML into a Drawable of a given width and height. create
 * picks one of three paths: a local resource or a base64 string is decoded at once, and anything
 * else becomes an HtmlImageDrawable that starts an asynchronous bitmap load. Until that load
 * succeeds, draw paints nothing. On success the bitmap is stored and the parser delegate is told
 * the image is ready, so the text can be drawn again.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.hybrid.common.biz.react.htmlparser.IHtmlParserDelegate;
import com.duowan.kiwi.hybrid.common.biz.react.htmlparser.taghandler.image.IGlideImageTargetCallback;
import com.dallevex.lizard.utils.ImageUtils;

public class HtmlImageDrawable extends BitmapDrawable {
    private static final String TAG = "ImageDrawable";

    public Bitmap bitmap;
    public int width;
    public int height;
    public String uri;
    public IHtmlParserDelegate delegate;

    public HtmlImageDrawable(
            Context context,
            IHtmlParserDelegate delegate,
            String uri, int placeHolderWidth, int placeHolderHeight) {

        this.delegate = delegate;
        this.uri = uri;
        // The placeholder size is also the final drawn size: draw scales the loaded bitmap into
        // these dimensions whatever its own size.
        this.width = placeHolderWidth;
        this.height = placeHolderHeight;
        final HtmlImageDrawable self = this;

        IGlideImageTargetCallback callback = new IGlideImageTargetCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // A failed load also arrives here, with null, so the bitmap stays unset and the
                // delegate is not notified.
                if (bitmap == null) {
                    return;
                }
                self.setBounds(0, 0, width, height);
                self.setBitmap(bitmap);
                HtmlImageDrawable.this.delegate.onImageRenderCompleted();
            }
        };

        ImageLoader.getInstance().loaderImage(this.uri, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                callback.onFinish(bitmap);
            }

            @Override
            public void onLoadingFail(@Nullable String errMsg) {
                callback.onFinish(null);
                KLog.error(TAG, "load image failed, uri:%s, reason:%s", HtmlImageDrawable.this.uri, errMsg);
            }
        });
    }

    public static Drawable create(Context context, IHtmlParserDelegate delegate, String uri,
                                  int textWidth, int targetHeight) {
        Drawable drawable = null;

        // local res
        if (ImageUtils.isLocalRes(uri)) {
            drawable = context.getResources()
                    .getDrawable(ImageUtils.getLocalResId(context, uri));
            if (drawable != null) {
                drawable.setBounds(0, 0, textWidth, targetHeight);
            } else {
                KLog.error(TAG, "uri:%s path is invalid", uri);
            }
        } else if (ImageUtils.isBase64(uri)) { // base64
            Bitmap bitmap = ImageUtils.base64ToBitmap(uri);
            if (bitmap != null) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, textWidth, targetHeight);
            } else {
                KLog.error(TAG, "base64 uri:%s is invalid", uri);
            }
        } else { // url link
            // The returned drawable has no bitmap yet; the loader callback fills it in later.
            drawable = new HtmlImageDrawable(context, delegate, uri, textWidth, targetHeight);
        }

        return drawable;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, stretched to width by height from
            // the origin.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), getPaint());
        }
    }
}
