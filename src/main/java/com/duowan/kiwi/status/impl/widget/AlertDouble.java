/*
 * Two-button alert built on AlertView. Every constructor adds two empty buttons, and setParams
 * then fills the message and both button labels from an AlertDoubleParam. Clicks are routed by
 * button index to the switcher listener. Here only the VideoLoadFailedInChannel id produces a
 * parameter; for any other id the parameter comes from the base, and nothing is filled if it is
 * null. For that id, index 0 asks the listener to refresh the current alert and index 1 asks it to
 * switch line.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

public class AlertDouble extends AlertView {

    // 构造函数
    public AlertDouble(Context context, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);
        initButtons();
    }

    public AlertDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons();
    }

    public AlertDouble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButtons();
    }

    /**
     * Holds resource ids for the message text and the left and right button labels. The static
     * getters just read the fields.
     */
    public static class AlertDoubleParam implements AlertParamBase {
        public int textResId;
        public int leftBtnResId;
        public int rightBtnResId;

        public AlertDoubleParam(int textResId, int leftBtnResId, int rightBtnResId) {
            this.textResId = textResId;
            this.leftBtnResId = leftBtnResId;
            this.rightBtnResId = rightBtnResId;

        }

        public static int getTextResId(AlertDoubleParam alertDoubleParam) {
            return alertDoubleParam.textResId;
        }

        public static int getLeftBtnResId(AlertDoubleParam alertDoubleParam) {
            return alertDoubleParam.leftBtnResId;
        }

        public static int getRightBtnResId(AlertDoubleParam alertDoubleParam) {
            return alertDoubleParam.rightBtnResId;
        }
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsDouble;
    }

    @Override
    public void onButtonClicked(int index) {
        // Base handling runs first, then the index picks the action. Indices other than 0 and 1,
        // and ids other than VideoLoadFailedInChannel, do nothing here.
        super.onButtonClicked(index);
        switch (index) {
            case 0:
                if (mAlertId == AlertId.VideoLoadFailedInChannel) {
                    mAlertSwitcherListener.refresh(mAlertId);
                }
                break;
            case 1:
                if (mAlertId == AlertId.VideoLoadFailedInChannel) {
                    mAlertSwitcherListener.switchLine();
                }
                break;
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
        // The cast relies on getAlertParam yielding an AlertDoubleParam or null for this widget.
        AlertDoubleParam alertDoubleParam = (AlertDoubleParam) getAlertParam();
        if (alertDoubleParam != null) {
            mAlertText.get().setText(AlertDoubleParam.getTextResId(alertDoubleParam));
            setButtonText(0, AlertDoubleParam.getLeftBtnResId(alertDoubleParam));
            setButtonText(1, AlertDoubleParam.getRightBtnResId(alertDoubleParam));
        }
    }

    /**
     * Adds two buttons with empty labels, which become children 0 and 1. These are the indices
     * that setButtonText addresses and that onButtonClicked switches on.
     */
    public final void initButtons() {
        setBtnResId(2131493125);
        addSingleButton("", 2131236879, -1);
        addSingleButton("", 2131236879, -1);
    }

    /**
     * Out-of-range indices are ignored, so a call made before the buttons exist simply returns.
     */
    public final void setButtonText(int index, int id) {
        if (index >= mAlertBtnsContainer.get().getChildCount()) {
            return;
        }
        Button btn = (Button) mAlertBtnsContainer.get().getChildAt(index);
        if (btn != null) {
            btn.setText(id);
        }
    }

    /**
     * Builds a new parameter object on every call instead of caching one.
     */
    @Override
    public AlertParamBase getAlertParam() {
        if (mAlertId == AlertId.VideoLoadFailedInChannel) {
            return new AlertDoubleParam(
                    2131820837,
                    2131820833,
                    2131820835);
        }
        return super.getAlertParam();
    }
}
