/*
 * Loads a bitmap from the app's assets, asking the decoder for ARGB_8888 pixels. Any exception
 * while opening or decoding is logged and turns into a null return. The asset stream is closed in
 * the finally block, which also runs after the early return in the try.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class AssetBitmapLoader {

    public static Bitmap loadBitmapFromAsset(Context context, String fileName)
    {
        InputStream is = null;
        Bitmap bitmap;
        try
        {
            is = context.getAssets().open(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeStream itself can return null when the asset is not a decodable image, so
            // callers get null both for that and for a logged error.
            bitmap= BitmapFactory.decodeStream(is,null,options);
            return bitmap;
        }
        catch (Exception e)
        {
            LogHelper2.errorThrowable("loadBitmapFromAsset error", e);
        }
        finally
        {
            try
            {
                if (is != null)
                    is.close();
            }
            catch (Exception e2)
            {}
        }
        return null;
    }
}
