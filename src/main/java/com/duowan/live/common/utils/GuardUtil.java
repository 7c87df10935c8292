/*
 * Supplies guard-level icons as bitmaps or drawables, or sets them directly into an ImageView,
 * resolving icon paths by grade through AppResourceHelper. Bitmaps are shared through
 * IconBitmapCache, keyed by icon path or URL, and scaleBitmap stretches them to the square
 * guardSize. getGuardBitmap works synchronously from a local file, while setGuardImage falls back
 * to an asynchronous ImageLoader2 load on a cache miss.
 */
package com.duowan.live.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.HUYA.VipBarItem;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.utils.image.ImageLoaderListener;
import com.dallevex.noble.AppResourceHelper;

import app.core.DensityUtil5;
import app.core.FallbackValues;
import app.core.ImageLoader2;

public class GuardUtil {

    /**
     * 40dp in pixels, computed once at class load and used as both width and height of scaled
     * icons.
     */
    public static final int guardSize = DensityUtil5.dp2px(40.0F);

    public static int getGuardSize(){
        return guardSize;
    }

    public static Bitmap scaleGuardBitmap(Bitmap bitmap, int width, int height){
        return scaleBitmap(bitmap,width,height);
    }


    /**
     * 获取守护icon
     * @param grade 守护星级
     */
    public static Drawable getGuardDrawable(int grade){
        // Null when no icon path exists for the grade or the file cannot be decoded.
        Bitmap scaledBitmap = getGuardBitmap(grade);
        if (scaledBitmap != null){
            return new BitmapDrawable(ArkValue.gContext.getResources(),scaledBitmap);
        }
        return null;
    }


    /**
     * 获取守护icon
     * @param grade 守护星级
     */
    public static Bitmap getGuardBitmap(int grade){

        String strIcon = AppResourceHelper.getGuardIcon2(grade);

        if (TextUtils.isEmpty(strIcon)){
            return null;
        }

        //命中缓存，就直接返回缓存，不需要resize
        Bitmap scaledBitmap = IconBitmapCache.getInstance().get(strIcon);
        if (scaledBitmap != null){
            return scaledBitmap;
        }

        try {
            scaledBitmap = BitmapFactory.decodeFile(strIcon);

            if (scaledBitmap != null ){
                //尺寸过小，resize一下
                if (scaledBitmap.getHeight() < guardSize) {
                    scaledBitmap = scaleBitmap(scaledBitmap, guardSize, guardSize);
                }
                IconBitmapCache.getInstance().put(strIcon, scaledBitmap);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return scaledBitmap;
    }


    /**
     * Guard membership is the bit with value 2 in iTypes.
     */
    public static boolean hasGuardFlag(VipBarItem vipBarItem) {
        return (vipBarItem.iTypes & 2) != 0;
    }

    public static boolean hasGuardInfo(VipBarItem item) {
        return null != item && hasGuardFlag(item) && item.tGuardInfo != null;
    }

    public static void setGuard(ImageView guard, int grade) {
        setGuardImage(guard, grade,null);
    }

    /**
     * A non-positive grade hides the view. An empty icon argument falls back to the grade's icon
     * path, and when that is empty too, the view is left unchanged.
     */
    public static void setGuardImage(final ImageView guard, int grade, String icon) {
        if (guard == null) {
            return;
        }

        if (grade <= 0) {
            guard.setVisibility(View.GONE);
            return;
        }

        String strIcon = icon;
        if (TextUtils.isEmpty(strIcon)) {
            strIcon = AppResourceHelper.getGuardIcon2(grade);
            if (TextUtils.isEmpty(strIcon)){
                return;
            }
        }

        final String finalUrl = strIcon;
        Bitmap scaledBitmap = IconBitmapCache.getInstance().get(strIcon);
        if (scaledBitmap != null){
            guard.setImageBitmap(scaledBitmap);
            guard.setVisibility(View.VISIBLE);
        }else {
            L.info("GuardUtil", "setGuard:" + strIcon);
            ImageLoader2.loadBitmap(guard.getContext(), strIcon, new ImageLoaderListener<Bitmap>() {
                @Override
                public void onLoadSuccess(Bitmap data) {
                    Bitmap scaledBitmap = data;
                    if (data != null){
                        // A bitmap cached under the same key in the meantime takes precedence over
                        // the freshly loaded one; otherwise the loaded image is stretched to
                        // guardSize.
                        Bitmap handledBitmap = IconBitmapCache.getInstance().get(finalUrl);
                        if (handledBitmap != null){
                            scaledBitmap = handledBitmap;
                            IconBitmapCache.getInstance().put(finalUrl, handledBitmap);
                        }else {
                            scaledBitmap = scaleGuardBitmap(data, getGuardSize(), getGuardSize());
                        }
                        guard.setImageBitmap(scaledBitmap);
                        guard.setVisibility(View.VISIBLE);
                    }

                }

                // A failed load leaves the view as it was.
                @Override
                public void onFail() {

                }
            });
        }


    }

    /**
     * Stretches to exactly scalePx by scalePY without keeping the aspect ratio; for example, 20x10
     * to 40x40 scales x by 2 and y by 4. A source with a zero dimension is returned unchanged
     * rather than copied.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int scalePx, int scalePY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return bitmap;
        }

        int toWidth = scalePx;
        int toHeight = scalePY;

        float scaleWidth = 1f * toWidth / FallbackValues.orDefaultInt(width, 1);
        float scaleHeight = 1f * toHeight / FallbackValues.orDefaultInt(height, 1);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight, 0, 0);

        Bitmap scaledBp = Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBp);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        return scaledBp;
    }
}
