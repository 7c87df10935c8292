package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An interface to let app code set the tint for its widgets
 *
 */

public interface Tintable {

    /**
     * Indicate that this widget supports tinting using a {@link ColorStateList}.
     *
     * @param tint the tint to apply, may be {@code null}
     */
    void setTintList(@Nullable ColorStateList tint);

    /**
     * Indicate that this widget supports tinting using a color.
     *
     * @param tintColor A color value in the form 0xAARRGGBB.
     */
    void setTint(@ColorInt int tintColor);

    /**
     * Indicate that this widget supports tinting using a {@link PorterDuff.Mode}.
     *
     * @param tintMode A Porter-Duff blending mode
     */
    void setTintMode(@NonNull PorterDuff.Mode tintMode);

}
