/*
 * Loads TrueType fonts from app assets and applies them to TextViews. The common bold face is
 * created once under a class lock and cached in a static field, so later calls reuse it.
 */
package com.duowan.biz.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class FontUtil {

    public static final String FONT_ALTERNATE_BOLD = "font/alternate_Bold.ttf";

    public static Typeface mCommonBoldTypeface;

    /**
     * Double-checked lazy load: the first caller creates the face from BaseApp.gContext assets
     * inside the lock, and later callers skip the lock.
     */
    public static Typeface getCommonBoldTypeface() {
        if (mCommonBoldTypeface == null) {
            synchronized (FontUtil.class) {
                if (mCommonBoldTypeface == null) {
                    mCommonBoldTypeface = Typeface.createFromAsset(BaseApp.gContext.getAssets(),
                            FONT_ALTERNATE_BOLD);
                }
            }
        }
        return mCommonBoldTypeface;
    }

    public static void setFont(@NonNull TextView targetView, @NonNull AssetManager assetManager, String fontPath) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(assetManager, fontPath);
        } catch (Exception e) {
            KLog.error(FontUtil.class.getSimpleName(), "setFont,[%s] not exist", fontPath);
        }
        if (typeface != null)
            targetView.setTypeface(typeface);
    }

    public static void setTextCommonBoldTypeface(TextView textView) {
        if (textView != null && getCommonBoldTypeface() != null)
            textView.setTypeface(getCommonBoldTypeface());
    }

    /**
     * Source-retained and checked by lint only: a String annotated with FONT_VALUE may take only
     * the listed asset path.
     */
    @StringDef({
            FONT_ALTERNATE_BOLD
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FONT_VALUE {
    }
}
