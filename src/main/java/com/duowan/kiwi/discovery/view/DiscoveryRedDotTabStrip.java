/*
 * Tab strip that draws red dots on its tabs, supplying the dot's text size, top and bottom padding
 * and right offset from dimension resources. Each getter reads its resource on every call, so the
 * values follow the current resource configuration.
 */
package com.duowan.kiwi.discovery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.astuetz.FixLastRedDotTagStrip;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.discovery.impl.R;

import de.greenrobot.event.ThreadMode;

import de.greenrobot.event.Subscribe;

/**
 * Description: 发现页面RedDotTabStrip
 */
@Deprecated
public class DiscoveryRedDotTabStrip extends FixLastRedDotTagStrip {

    private static final String TAG = "DiscoveryRedDotTabStrip";
    private static final String KEY_DISCOVERY_RED_DOT_CLICKED = "key_discovery_red_dot_clicked";

    public DiscoveryRedDotTabStrip(Context context) {
        this(context, null);
    }

    public DiscoveryRedDotTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryRedDotTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLivingMeetingVisibleToUser(LivingMeetingVisibleEvent event) {
    }

    public static class LivingMeetingVisibleEvent {
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getRedDotTextSize() {
        // Read through the application context, whereas getRightDiff uses the strip's own
        // mContext.
        return BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp8);
    }

    @Override
    public int getRedDotPaddingTop() {
        return BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp1);
    }

    @Override
    public int getRedDotPaddingBottom() {
        return BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp1);
    }

    @Override
    public int getRightDiff() {
        // getDimension returns a float and the cast truncates, unlike the rounding of
        // getDimensionPixelSize above; if dp20 resolves to 52.5 px, the offset becomes 52.
        return (int) mContext.getResources().getDimension(R.dimen.dp20);
    }

}
