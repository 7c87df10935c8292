/*
 * Horizontal tip bar for the floating ball that inflates its layout and reports a fixed size of
 * 231 by 35 dp, converted to pixels. Clicks on the setting button go to a replaceable listener.
 * The popup wrapper uses this listener for its own forwarding and uses the fixed sizes for its
 * width and height.
 */
package com.duowan.kiwi.matchcommunity.impl.view.ball.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.kiwi.matchcommunity.impl.R;

import androidx.annotation.Nullable;

public class MatchCommunityBallTipView extends LinearLayout {

    private View.OnClickListener mSettingClickListener;

    public MatchCommunityBallTipView(Context context) {
        this(context, null);
    }

    public MatchCommunityBallTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCommunityBallTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before inflating, so the inflated children line up in a row.
        setOrientation(HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.match_community_ball_tip_popup_layout, this);
        // The setting button is wired once here; the listener field behind it can change later
        // without rewiring.
        findViewById(R.id.match_community_tip_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while no listener is set.
                if (mSettingClickListener != null) {
                    mSettingClickListener.onClick(view);
                }
            }
        });
    }

    public int getTipHeight() {
        // A constant 35 dp converted with the application context's density; it does not depend on
        // the inflated content.
        return DensityUtil.dip2px(BaseApp.gContext, 35);
    }

    public int getTipWidth() {
        // A constant 231 dp converted the same way; the layout is expected to fit inside this
        // width.
        return DensityUtil.dip2px(BaseApp.gContext, 231);
    }

    public void setSettingClickListener(View.OnClickListener settingClickListener) {
        // Passing null turns setting button clicks back into no-ops.
        mSettingClickListener = settingClickListener;
    }
}
