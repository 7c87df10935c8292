/*
 * Wraps a drawable in a ClipDrawable. Tint calls go to the wrapped drawable when it implements
 * Tintable and fall back to ClipDrawable's own tinting otherwise. The constant state never builds
 * a copy, so every newDrawable call returns this instance with its current clip level and tint.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TintedClipDrawable extends ClipDrawable implements Tintable {
    public final static String TAG = TintedClipDrawable.class.getSimpleName();
    public Drawable drawable;

    public TintedClipDrawable(Drawable drawable, int gravity, int orientation) {
        super(drawable, gravity, orientation);
        this.drawable = drawable;
    }

    /**
     * Created once per instance as an inner object bound to this drawable.
     */
    public WrappedConstantState constantState = new WrappedConstantState();
    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public @Nullable Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void setTint(int tintColor) {
        // The Tintable check runs on each call against the drawable field, not against the
        // drawable ClipDrawable wraps internally.
        if(drawable instanceof Tintable) {
            ((Tintable) drawable).setTint(tintColor);
        } else {
            super.setTint(tintColor);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if(drawable instanceof Tintable) {
            ((Tintable) drawable).setTintList(tint);
        } else {
            super.setTintList(tint);
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if(drawable instanceof Tintable) {
            ((Tintable) drawable).setTintMode(tintMode);
        } else {
            super.setTintMode(tintMode);
        }
    }

    /**
     * Hands out this same drawable instead of creating a new one.
     */
    public class WrappedConstantState extends ConstantState {


        public WrappedConstantState() {

        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return TintedClipDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
