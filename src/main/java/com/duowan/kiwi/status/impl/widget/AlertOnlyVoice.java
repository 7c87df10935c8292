/*
 * Audio-only playback alert inflated from its own layout. A close button asks the listener to
 * close voice play, and a background-play button asks it to open background play. Every
 * constructor inflates the layout after the base constructor. refreshView relabels the
 * background-play button from a string. setVisibility mirrors the frame's visibility onto the
 * inner voice layout.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

public class AlertOnlyVoice extends AlertFrameView implements AlertBase {

    public final String TAG = "AlertOnlyVoice";

    public View mBtn;
    public Button mBackgroundPlayBtn;
    public View mVoiceLayout;

    public final void initViews(Context context) {
        // attachToRoot is true, so the inflated views become children of this frame and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(2131493128, this, true);
        mBtn = findViewById(2131297247);
        mBackgroundPlayBtn = (Button) findViewById(2131301240);
        mVoiceLayout = findViewById(2131304446);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks have no effect until a listener has been set.
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.closeVoicePlay();
                }
            }
        });
        mBackgroundPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.openBackgroundPlay();
                }
            }
        });
    }

    public AlertOnlyVoice(Context context, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);
        initViews(context);
    }

    public AlertOnlyVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AlertOnlyVoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public View getAlert() {
        return AlertOnlyVoice.this;
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.OnlyVoicePlaying;
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public void refreshView(Object object) {
        // Objects that are not strings, including null, are ignored.
        if (object instanceof String) {
            String text = (String) object;
            KLog.info(TAG, "refreshView object=%s", text);
            mBackgroundPlayBtn.setText(text);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Any value other than VISIBLE, including INVISIBLE, hides the voice layout with GONE.
        if (visibility == VISIBLE) {
            mVoiceLayout.setVisibility(VISIBLE);
        } else {
            mVoiceLayout.setVisibility(GONE);
        }
    }
}
