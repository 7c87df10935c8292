/*
 * Abstract RelativeLayout base for the search game tips card. The four constructors pass straight
 * through to the matching RelativeLayout constructors. Subclasses render the
 * SearchGameTipsCardInfo given to update and return the info they currently hold.
 */
package com.duowan.kiwi.gamecenter.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public abstract class ISearchGameTipsCard extends RelativeLayout {

    public ISearchGameTipsCard(Context context) {
        super(context);
    }

    public ISearchGameTipsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ISearchGameTipsCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ISearchGameTipsCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must be called on the main thread. Each implementation decides what the returned int means.
     */
    @UiThread
    /**
     * 需要在主线程使用本方法
     */
    public abstract int update(SearchGameTipsCardInfo searchGameTipsCardInfo);

    /**
     * Callers must handle a null result.
     */
    @Nullable
    public abstract SearchGameTipsCardInfo getSearchGameTipsCardInfo();
}
