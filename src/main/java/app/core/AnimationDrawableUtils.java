/*
 * Builds looping AnimationDrawables that show each frame for 100 ms, either from one bitmap or
 * from a numbered series of frame files in a directory. loadFrameDrawable loads the files in order
 * and hands the bitmaps to createPropFrameDrawable.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnimationDrawableUtils {
    public static AnimationDrawable createSingleFrameDrawable(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.addFrame(new BitmapDrawable(BaseApp.gContext.getResources(), bitmap), 100);
        return animationDrawable;
    }

    /**
     * frameName is a String.format pattern filled with a 1-based index, so a pattern with %d and
     * frameSize 3 tries indexes 1, 2 and 3.
     */
    public static AnimationDrawable loadFrameDrawable(File file, String frameName, int frameSize) {
        ArrayList arrayList = new ArrayList(frameSize);
        int i = 1;
        while (i <= frameSize) {
            Bitmap loadLocalBitmap = ResItemFileUtil.loadLocalBitmap(new File(file, String.format(frameName, Integer.valueOf(i))));
            // Loading stops at the first frame that fails to load, so a missing frame 2 leaves
            // only frame 1. If no frame loads, the method returns null.
            if (loadLocalBitmap == null) {
                break;
            }
            ListUtils.add(arrayList, loadLocalBitmap);
            i++;
        }
        if (!FP.empty(arrayList)) {
            return createPropFrameDrawable(arrayList);
        }
        return null;
    }

    public static AnimationDrawable createPropFrameDrawable(List<Bitmap> frames) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        // setOneShot(false) makes the frames repeat instead of stopping after the last one.
        animationDrawable.setOneShot(false);
        for (Bitmap bitmap : frames) {
            animationDrawable.addFrame(new BitmapDrawable(BaseApp.gContext.getResources(), bitmap), 100);
        }
        return animationDrawable;
    }
}
