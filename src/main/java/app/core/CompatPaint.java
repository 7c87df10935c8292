/*
 * A Paint subclass whose extra constructors also install a PorterDuff transfer mode, and which
 * ignores any request to change its text locales.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class CompatPaint extends Paint {

    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    /**
     * Builds a PorterDuffXfermode from mode so drawing with this paint composites by that rule;
     * the other two constructors leave the transfer mode at the Paint default.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Does not call super, so the locale list passed in is discarded and the paint keeps whatever
     * locales it already had.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList localeList) {
    }
}
