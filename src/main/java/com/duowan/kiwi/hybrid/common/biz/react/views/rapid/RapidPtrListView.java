/*
 * Pull-to-refresh wrapper around a RapidListView, built under PULL_REFRESH_THEME, that keeps a
 * requested pull mode apart from the live one so RapidListViewManager can combine prop changes
 * before applying them with setMode.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RapidPtrListView extends BasePtrLayout<RapidListView> {

    /**
     * Starts DISABLED and is written only through setModeSetting; storing a value here does not
     * change how the view reacts to pulls.
     */
    public PullToRefreshBase.Mode mSettingMode = PullToRefreshBase.Mode.DISABLED;
    public PullToRefreshBase.Mode getModeSetting(){
        return mSettingMode;
    }
    public void setModeSetting(PullToRefreshBase.Mode mode){
        mSettingMode = mode;
    }

    public RapidPtrListView(Context context) {
        super(new ContextThemeWrapper(context, R.style.PULL_REFRESH_THEME));
    }

    public RapidPtrListView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.PULL_REFRESH_THEME), attrs);
    }

    @Override
    public RapidListView createRefreshableView(Context context, AttributeSet attrs) {
        return new RapidListView(context, attrs);
    }
}
