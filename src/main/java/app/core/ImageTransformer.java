/*
 * Declares one hook that receives an ImageView with scale and rotation.
 */
package app.core;

import android.widget.ImageView;

public interface ImageTransformer {

    void transform(ImageView imageView, float scale, float rotation);
}
