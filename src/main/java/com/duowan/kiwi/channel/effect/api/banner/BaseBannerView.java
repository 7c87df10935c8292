/*
 * Text-view base for banners whose background loads asynchronously. The constructor asks the
 * subclass for a drawable through getBackgroundNinePatchDrawable, and the callback applies it on
 * the main thread through setItemBackground, which also sets the shared text style. Subclasses
 * supply the loading and can use getTruncateName to shorten names with an ellipsis.
 */
package com.duowan.kiwi.channel.effect.api.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.channel.effect.api.R;

import app.core.ListItemBase;

public abstract class BaseBannerView extends AppCompatTextView {
    public static final String K_ELLIP_DOTS = "…";
    public static final String K_SPACING = " ";

    public BaseBannerView(Context context, ListItemBase data) {
        super(context);
        // This is called from the constructor, so a subclass's own fields are not yet initialized
        // when its override runs; it must work only from item and callback.
        getBackgroundNinePatchDrawable(data, new IResinfoModule.LoaderBitmapCallBack<Drawable>() {
            @Override
            public void onResult(final Drawable drawable) {
                // The callback may arrive on another thread, and views may only change on the main
                // thread, so results from other threads are posted to this view's queue.
                if (Looper.myLooper() == Looper.getMainLooper()){
                    setItemBackground(drawable);
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setItemBackground(drawable);
                        }
                    });
                }
            }
        });
    }

    final void setItemBackground(Drawable drawable) {
        int version = android.os.Build.VERSION.SDK_INT;

        // A null drawable falls back to the white_five_percent colour.
        if (drawable == null) {
            setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.white_five_percent));
        } else if (version >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }

        // Gravity, single line, end ellipsis, white text and size 12 are set only here, so the
        // text keeps default styling until the background callback fires.
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextColor(BaseApp.gContext.getResources().getColor(R.color.white));
        setTextSize(12);
    }

    public abstract void getBackgroundNinePatchDrawable(ListItemBase item, IResinfoModule.LoaderBitmapCallBack<Drawable> callback);

    /**
     * Keeps the first length characters and adds the ellipsis only when it cuts, e.g. ("abcdef",
     * 3) gives "abc…" while ("abc", 3) returns "abc"; a null nickName throws.
     */
    public String getTruncateName(String nickName, int length) {
        return (length < nickName.length()) ? nickName.substring(0, length) + K_ELLIP_DOTS : nickName;
    }
}
