/*
 * Turns a URL string into a rounded, square BitmapDrawable for the ImageWorker pipeline.
 * loadDrawable is the ImageWorker hook: it casts the request to a String and calls loadBitmap.
 * loadBitmap fetches the bitmap through ImageLoader's local sync call on the caller's thread. It
 * then crops the bitmap to a centered square and rounds its corners using a radius read once from
 * a dimension resource.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.utils.cache.ImageWorker;

public class NetImageFetcher extends ImageWorker {

    public final int cornerRadius;
    public Context context;

    public NetImageFetcher(Context context){
        super(context);
        this.context = context;
        float size = context.getResources().getDimension(2131166093);
        ImageWorker.dimensionToPixels(this.context, size);
        // The corner radius is converted to pixels once here and reused for every load.
        cornerRadius = ImageWorker.dimensionToPixels(this.context, this.context.getResources().getDimension(2131165881));
    }

    @Override
    public BitmapDrawable loadDrawable(Object data) {
        // A non-String request fails the cast; a null one passes through, and loadBitmap returns
        // null for it.
        String url = (String) data;
        return loadBitmap(url);
    }

    public final BitmapDrawable loadBitmap(String url) {
        if (ArkValue.debuggable()) {
            KLog.debug("NetImageFetcher getBitmap Start, url: " + url);
        }
        // A null or empty URL returns null before the loader is called.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        BitmapDrawable drawable = null;
        Bitmap bm = ImageLoader.getInstance().loadImageLocalSync(context, url, "");
        if (ArkValue.debuggable()) {
            KLog.debug("NetImageFetcher", "NetImageFetcher getBitmap DONE, url: %s | bm: %s", url, bm);
        }

        Bitmap bitmap = ImageWorker.centerSquareScaleBitmap(bm);
        bitmap = ImageWorker.getRoundedCornerBitmap(bitmap, cornerRadius);
        if (ArkValue.debuggable()) {
            KLog.debug("NetImageFetcher", "NetImageFetcher centerSquareScaleBitmap->GetRoundedCornerBitmap:%s", bitmap);
        }
        // A drawable is built only when the crop and rounding steps give a non-null bitmap;
        // otherwise the method returns null.
        if (bitmap != null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }

        return drawable;
    }

}
