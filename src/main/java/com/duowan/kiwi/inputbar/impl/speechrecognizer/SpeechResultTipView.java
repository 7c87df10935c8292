/*
 * Shows recognized speech text in a bubble, with one hint label above or below it, in a vertical
 * layout inflated from a resource. A caller places it with showResult and feeds recognized chunks
 * through setResult. recordResult can snapshot the text so that later chunks build on it.
 * releaseToSend and releaseToCancel switch the hint, and reset returns everything to the start.
 * Only one of the two hint labels is visible at a time, and the bubble position decides which one.
 */
package com.duowan.kiwi.inputbar.impl.speechrecognizer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.inputbar.impl.R;

public class SpeechResultTipView extends LinearLayout {

    public static final String TAG = SpeechResultTipView.class.getSimpleName();

    public enum SpeechResultPosition {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
    }

    public TextView mResult;
    public TextView mTopTip;
    public TextView mBottomTip;

    /**
     * Prefix that setResult puts before every new chunk; it is set by recordResult and emptied by
     * reset.
     */
    public String mPartialResult = "";

    public String getResult() {
        return mResult.getText().toString();
    }

    public float getResultX() {
        return mResult.getX();
    }

    public float getResultY() {
        return mResult.getY();
    }

    /**
     * Freezes the text shown now, so the next setResult builds on it: after recording "hello ",
     * setResult("world") shows "hello world".
     */
    public void recordResult() {
        mPartialResult = mResult.getText().toString();
        if (mPartialResult == null) {
            mPartialResult = "";
        }

        if ( ArkValue.debuggable()) {
            KLog.debug(TAG, "recordResult (%s)", mPartialResult);
        }
    }

    /**
     * Does nothing while the bubble is empty; otherwise it retargets whichever hint is visible,
     * checking the bottom one first, and marks it selected, which releaseToSend undoes.
     */
    public void releaseToCancel() {
        CharSequence result = mResult.getText().toString();
        if (TextUtils.isEmpty(result)) {
            return;
        }

        if (mBottomTip.getVisibility() == VISIBLE) {
            mBottomTip.setText(getResources().getString(R.string.recognizer_tip_release_to_cancel));
            mBottomTip.setSelected(true);
        } else {
            mTopTip.setText(getResources().getString(R.string.recognizer_tip_release_to_cancel));
            mTopTip.setSelected(true);
        }
    }

    public void releaseToSend() {
        CharSequence result = mResult.getText().toString();
        if (TextUtils.isEmpty(result)) {
            return;
        }

        if (mBottomTip.getVisibility() == VISIBLE) {
            mBottomTip.setText(getResources().getString(R.string.recognizer_tip_release_to_send));
            mBottomTip.setSelected(false);
        } else {
            mTopTip.setText(getResources().getString(R.string.recognizer_tip_release_to_send));
            mTopTip.setSelected(false);
        }
    }

    /**
     * The bubble is made INVISIBLE, not GONE, so it keeps its space; leaving the bottom hint
     * visible makes it the default target of releaseToSend and releaseToCancel.
     */
    public void reset() {
        mPartialResult = "";

        mResult.setText(null);
        mResult.setVisibility(INVISIBLE);

        mTopTip.setText(getResources().getString(R.string.recognizer_tip_press_to_speak));
        mTopTip.setVisibility(GONE);
        mTopTip.setSelected(false);

        mBottomTip.setVisibility(VISIBLE);
        mBottomTip.setText(getResources().getString(R.string.recognizer_tip_press_to_speak));
        mBottomTip.setSelected(false);
    }

    public void setMaxWidth(int maxWidth) {
        mResult.setMaxWidth(maxWidth);
    }

    /**
     * The displayed text is replaced with mPartialResult plus this chunk, not appended to the old
     * text. Only the first chunk after the text was cleared picks the bubble background and moves
     * the hint: top positions use the top hint, and any other value uses the bottom one.
     */
    public void setResult(String result, SpeechResultPosition position) {
        String currentResult = mPartialResult + result;
        CharSequence oldResult = mResult.getText().toString();
        if (TextUtils.isEmpty(oldResult)) {
            mResult.setVisibility(VISIBLE);
            if (position == SpeechResultPosition.LEFT_TOP) {
                mResult.setBackgroundResource(R.drawable.recognizer_speech_result_left_top);
            } else if (position == SpeechResultPosition.LEFT_BOTTOM) {
                mResult.setBackgroundResource(R.drawable.recognizer_speech_result_left_bottom);
            } else if (position == SpeechResultPosition.RIGHT_TOP) {
                mResult.setBackgroundResource(R.drawable.recognizer_speech_result_right_top);
            } else if (position == SpeechResultPosition.RIGHT_BOTTOM) {
                mResult.setBackgroundResource(R.drawable.recognizer_speech_result_right_bottom);
            }

            if (position == SpeechResultPosition.LEFT_TOP
                || position == SpeechResultPosition.RIGHT_TOP) {
                mBottomTip.setVisibility(GONE);
                mTopTip.setVisibility(VISIBLE);
                mTopTip.setText(getResources().getString(R.string.recognizer_tip_release_to_send));
            } else {
                mTopTip.setVisibility(GONE);
                mBottomTip.setVisibility(VISIBLE);
                mBottomTip.setText(getResources().getString(R.string.recognizer_tip_release_to_send));
            }
        }

        mResult.setText(currentResult);

        // The text is not cut; the toast repeats on every call while the combined length stays at
        // 100 or more.
        if (currentResult.length() >= 100){
            ToastUtil.showLongToastResId(R.string.recognizer_tip_max_size);
        }
    }

    /**
     * Hides the bubble and shows the press-to-speak hint without clearing the text, so setResult
     * sets up the bubble again only after reset has emptied it. Gravity mirrors the side: LEFT_TOP
     * gives BOTTOM|RIGHT, and RIGHT_BOTTOM gives LEFT.
     */
    public void showResult(SpeechResultPosition position) {
        mResult.setVisibility(INVISIBLE);

        if (position == SpeechResultPosition.LEFT_TOP
            || position == SpeechResultPosition.RIGHT_TOP) {
            if (position == SpeechResultPosition.LEFT_TOP) {
                this.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            } else {
                this.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            }

            mBottomTip.setVisibility(GONE);
            mTopTip.setVisibility(VISIBLE);
            mTopTip.setText(getResources().getString(R.string.recognizer_tip_press_to_speak));
        } else {
            if (position == SpeechResultPosition.LEFT_BOTTOM) {
                this.setGravity(Gravity.RIGHT);
            } else {
                this.setGravity(Gravity.LEFT);
            }

            mTopTip.setVisibility(GONE);
            mBottomTip.setVisibility(VISIBLE);
            mBottomTip.setText(getResources().getString(R.string.recognizer_tip_press_to_speak));
        }
    }

    public SpeechResultTipView(Context context) {
        this(context, null);
    }

    public SpeechResultTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechResultTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);

        // Inflates directly into this layout, and that has to happen before initViews, whose
        // lookups would otherwise find no children.
        LayoutInflater.from(context).inflate(R.layout.recognizer_speech_result_tip_view, this, true);

        initViews();
    }

    public final void initViews() {
        mResult = (TextView) findViewById(R.id.recognizer_speech_result);

        mTopTip = (TextView) findViewById(R.id.recognizer_tip_top);
        mBottomTip = (TextView) findViewById(R.id.recognizer_tip_bottom);
    }
}
