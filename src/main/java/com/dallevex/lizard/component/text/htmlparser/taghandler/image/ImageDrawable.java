/*
 * Wraps an HTML img source as a drawable fixed at a requested width and height. The static
 * drawable() factory checks the uri: a local resource or base64 data becomes an ordinary drawable
 * at once, and any other uri becomes an ImageDrawable. That ImageDrawable starts a Fresco fetch in
 * its constructor and stays blank until the fetch's callback copies the decoded bitmap into
 * mBitmap. draw() then scales that bitmap into the requested size.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dallevex.lizard.component.text.htmlparser.IHtmlParserDelegate;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.utils.ImageUtils;

import com.facebook.common.executors.CallerThreadExecutor;

/**
 * img Drawable
 */
public class ImageDrawable extends BitmapDrawable {

    /**
     * Null until a fetch finishes with a bitmap result, so draw() paints nothing before then, or
     * ever if the fetch fails.
     */
    public Bitmap mBitmap;

    /**
     * The target size is used for the bounds and for the draw rectangle, so the bitmap is
     * stretched to it whatever its own size.
     */
    public int mWidth;
    public int mHeight;

    public IHtmlParserDelegate mDelegate;

    /**
     * Parsed into the fetch request and echoed in the failure log.
     */
    public String mUri;

    public LZNodeContext mLZNodeContext;


    /**
     * @param lzNodeContext used for show error Info
     * @param delegate       html parser delegate
     * @param uri            src attribute img node
     * @param width          image width
     * @param height         image height
     */
    public ImageDrawable(LZNodeContext lzNodeContext, IHtmlParserDelegate delegate, String uri, int width, int height) {
        // Fields are assigned before the fetch starts because the callbacks read mUri, mWidth and
        // mHeight.
        mLZNodeContext = lzNodeContext;
        mDelegate = delegate;
        mUri = uri;
        mWidth = width;
        mHeight = height;

        //fetchBitmap
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(mUri)).build(), lzNodeContext.getContext())
                .subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    // With CallerThreadExecutor, this runs on the thread that delivers the result,
                    // not on the main thread. Results that are not yet finished are ignored.
                    @Override
                    public void onNewResultImpl(@NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (dataSource.isFinished()) {
                            CloseableReference<CloseableImage> closeableReference = dataSource.getResult();
                            // A missing result or a decoded image that is not a bitmap is released
                            // and dropped, leaving the drawable blank.
                            if (closeableReference == null || !(closeableReference.get() instanceof CloseableBitmap)) {
                                CloseableReference.closeSafely(closeableReference);
                                return;
                            }
                            CloseableBitmap closeableBitmap = (CloseableBitmap)closeableReference.get();
                            Bitmap source = closeableBitmap.getUnderlyingBitmap();
                            Bitmap bitmap;
                            try {
                                // The pipeline's bitmap belongs to the closeable reference, so it
                                // is copied before the reference is closed in finally. A null
                                // config falls back to ARGB_8888.
                                bitmap = source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
                            } finally {
                                CloseableReference.closeSafely(closeableReference);
                            }
                            // Bounds are reset to the requested size before the bitmap is stored.
                            // No redraw is requested here.
                            ImageDrawable.this.setBounds(0, 0, mWidth, mHeight);
                            ImageDrawable.this.setBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // A failure with no cause logs an empty reason rather than throwing.
                        String failureInfo = dataSource.getFailureCause() == null ? "" : dataSource.getFailureCause().getMessage();
                        LLog.error("ImageDrawable", "load image failed, uri:%s, reason:%s", mUri, failureInfo);
                    }
                }, CallerThreadExecutor.getInstance());
    }

    /**
     * @param lzNodeContext used for show error Info
     * @param delegate       html parser delegate
     * @param uri            src attribute img node
     * @param width          image width
     * @param height         image height
     * @return drawable for the uri, or null if the base64 data is invalid
     */
    public static Drawable drawable(LZNodeContext lzNodeContext, IHtmlParserDelegate delegate, String uri, int width, int height) {
        // A null result comes only from the local-resource or base64 branches. Remote-style uris
        // always get a drawable that fills in later.
        Drawable drawable;
        //check is Local Res
        if (ImageUtils.isLocalRes(uri)) {
            Resources resources = lzNodeContext.getContext().getResources();
            drawable = resources.getDrawable(ImageUtils.getLocalResId(lzNodeContext.getContext(), uri));
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
            } else {
                // A null resource drawable is reported through the node context and null is
                // returned.
                LZAssert.assertWithNodeContext(false, lzNodeContext, "uri:%s path is invalid", uri);
            }
        } else if (ImageUtils.isBase64(uri)) {
            // A null bitmap means the data could not be decoded; null is returned after the
            // assertion.
            Bitmap bitmap = ImageUtils.base64ToBitmap(uri);
            if (bitmap != null) {
                drawable = new BitmapDrawable(lzNodeContext.getContext().getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
            } else {
                drawable = null;
                LZAssert.assertWithNodeContext(false, lzNodeContext, "base64 uri:%s is invalid", uri);
            }
        } else {
            // Any uri that is neither local nor base64 is fetched asynchronously, so this returns
            // before any pixels exist.
            drawable = new ImageDrawable(lzNodeContext, delegate, uri, width, height);
        }
        return drawable;
    }


    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null) {
            // The whole source is scaled into (0, 0, mWidth, mHeight), ignoring getBounds(). A
            // 200x100 bitmap with mWidth 50 and mHeight 25 draws at a quarter of its size.
            canvas.drawBitmap(mBitmap, null, new Rect(0, 0, mWidth, mHeight), getPaint());
        }
    }

    /**
     * Only replaces the reference. Callers must trigger a redraw themselves.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
