package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.hpplay.glide.load.resource.bitmap.BitmapTransformation;

public class CenterCropTransformation extends BitmapTransformation {


    public CenterCropTransformation(BitmapPool pool)
    {
        super(pool);
    }

    public CenterCropTransformation(Context context)
    {
        super(context);
    }

    /**
     * Reuses a pooled bitmap as the crop target where one is available.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
    {
        // A bitmap can report a null config, so ARGB_8888 is used for the pool lookup instead.
        Bitmap.Config config =
                (null != toTransform.getConfig()) ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bmSrc = pool.get(outWidth, outHeight, config ); 
        Bitmap bmDest = TransformationUtils.centerCrop(bmSrc, toTransform, outWidth, outHeight);
        // If centerCrop did not use the pooled bitmap, it goes back to the pool, or is recycled
        // when the pool refuses it.
        if (bmSrc != null && bmSrc != bmDest)
        {
            if (!pool.put(bmSrc))
            {
                bmSrc.recycle();
            }
        }
        return bmDest;
    }

    @Override
    public String getId() {
        // This id acts as the cache key, so changing it changes which cached results match.
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}
