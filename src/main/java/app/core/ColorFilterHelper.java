/*
 * Lazily creates one shared `Paint` whose color matrix has saturation 0, and applies it to views
 * to draw them in grayscale.
 */
package app.core;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ColorFilterHelper {
    public volatile static ColorFilterHelper instance;

    /**
     * Static, and set in the constructor, so it is null until `getInstance` first builds the
     * helper.
     */
    public static Paint grayPaint;


    public ColorFilterHelper() {
        ColorMatrix cm = new ColorMatrix();
        grayPaint = new Paint();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        grayPaint.setColorFilter(f);
   }

    public static ColorFilterHelper getInstance(){
        if (instance == null){
            synchronized (ColorFilterHelper.class){
                if (instance == null){
                    instance = new ColorFilterHelper();
                }
            }
        }
        return instance;
    }

    public void applyGrayscale(View v) {
       if (null != v) {
           // A hardware layer drawn with this paint composites the whole view through the
           // zero-saturation filter; a null view is ignored.
           v.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
       }
    }
}
