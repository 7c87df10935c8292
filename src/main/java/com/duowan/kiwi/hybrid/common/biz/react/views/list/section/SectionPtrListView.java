/*
 * Hosts a SectionListView inside a pull-to-refresh layout, and wraps the context in a theme
 * overlay before the base class receives it. It also stores a requested pull mode that callers can
 * read and write.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.duowan.kiwi.hybrid.common.biz.react.views.list.base.BasePtrLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class SectionPtrListView  extends BasePtrLayout<SectionListView> {

    public SectionPtrListView(Context context) {
        super(new ContextThemeWrapper(context, R.style.HYPTRThemeOverlay));
    }

    public SectionPtrListView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.HYPTRThemeOverlay), attrs);
    }

    /**
     * Starts as DISABLED and is only stored here. Nothing in this class passes it to setMode, so
     * changing it does not by itself change the pull behaviour.
     */
    public PullToRefreshBase.Mode mSettingMode = PullToRefreshBase.Mode.DISABLED;

    public PullToRefreshBase.Mode getModeSetting() {
        return mSettingMode;
    }

    public void setModeSetting(PullToRefreshBase.Mode mode) {
        mSettingMode = mode;
    }

    @Override
    public SectionListView createRefreshableView(final Context context, final AttributeSet attrs) {
        return new SectionListView(context, attrs);
    }
}
