/*
 * Shows a tip inside a bubble inflated from a layout, with an optional bold substring. The view
 * hides itself as INVISIBLE on tap, or after a delay through one shared runnable. That runnable is
 * removed before reposting and on detach, so pending hides do not stack or run after detaching.
 * Clickability follows the view's own visibility.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.kiwiui.widget.KiwiBubble;
import com.dallevex.mtp.utils.FP;

/**
 * 以气泡形式显示提示文案的View
 */
public class TipWithIconView extends FrameLayout {

    public static final String TAG = "TipWithIconView";

    public final KiwiBubble mKiwiBubble;

    public TipWithIconView(Context context) {
        this(context, null);
    }

    public TipWithIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipWithIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_tip_with_icon_view, this);
        // The inflated layout must contain a KiwiBubble with id tip_bubble, or the cast fails.
        mKiwiBubble = (KiwiBubble) findViewById(R.id.tip_bubble);
        mKiwiBubble.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.F_c_r));
        mKiwiBubble.setShadow(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any pending delayed hide, since the tip is being hidden now.
                removeCallbacks(mHideRunnable);
                setVisibility(INVISIBLE);
            }
        });
        setClickable(getVisibility() == View.VISIBLE);
    }

    public void setTip(String msg, String strHighLight) {
        if (msg == null) {
            KLog.warn(TAG, "setTip: tip is null");
            return;
        }

        // Only the first occurrence is bolded. For example, msg "点击查看详情" with highlight "查看" bolds
        // characters 2 to 4. An empty or absent highlight leaves the text plain.
        if (!FP.empty(strHighLight) && msg.contains(strHighLight)) {
            SpannableString spannableString = new SpannableString(msg);
            int keyStart = msg.indexOf(strHighLight);
            int keyEnd = keyStart + strHighLight.length();
            // 设置 strHighLight 为粗体
            StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(styleSpan, keyStart, keyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mKiwiBubble.setTitle(spannableString);
        } else {
            mKiwiBubble.setTitle(msg);
        }
    }

    /**
     * As a field initializer, this is assigned before the constructor body runs, so the click
     * handler set up there never sees null.
     */
    public Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public void hideAfter(int delayMills) {
        // Each call restarts the timer, so only the last delay counts.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, delayMills);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mHideRunnable);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only to this view's own visibility changes, not an ancestor's.
        if (changedView == this) {
            setClickable(getVisibility() == View.VISIBLE);
        }

    }
}
