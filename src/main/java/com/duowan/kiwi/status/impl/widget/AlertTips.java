/*
 * Shows a tips alert: a message with an optional top drawable and background, plus a description
 * line. getAlertParam maps a few AlertIds to TipsParam values, and setParams applies them to the
 * inherited text view and hides the description. A later refreshView with a String shows the
 * description again, with either the given text or a default message. setParams must therefore run
 * first for the description to stay visible.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ui.ArkView;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

public class AlertTips extends AlertView {

    public ArkView<TextView> mAlertDesc;

    public AlertTips(Context context, boolean listenNetBarChange) {
        super(context, listenNetBarChange);
        initTips();
    }

    public AlertTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTips();
    }
    public AlertTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTips();
    }

    public final void initTips() {

    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsOnly;
    }

    @Override
    public AlertParamBase getAlertParam() {
        if(mAlertId == AlertId.NotLiving) {
            // NotLiving and TVPlayLiving supply a drawable and a background; CdnHttpError and
            // LivingLoadIngFailedRecommend pass only text, so both are marked absent.
            return new TipsParam(2131820844, 2131236523, 2131230963);
        } else if (mAlertId == AlertId.CdnHttpError) {
            return new TipsParam(2131820811);
        } else if (mAlertId == AlertId.LivingLoadIngFailedRecommend) {
            return new TipsParam(2131824245);
        } else if (mAlertId == AlertId.TVPlayLiving) {
            return new TipsParam(2131820847, 2131237400, 2131230963);
        }
        return super.getAlertParam();
    }

    @Override
    public int getViewLayoutId() {
        return 2131493133;
    }

    @Override
    public void initView() {
        super.initView();
        mAlertDesc = new ArkView<>(this, R.id.this_tips_message_desc);
    }

    @Override
    public View getAlert() {
        return this;
    }

    @Override
    public void refreshView(Object data) {
        super.refreshView(data);
        // Non-String data, including null, leaves the description untouched. A non-empty string is
        // shown with one left drawable; an empty one falls back to a default message with another.
        if (data instanceof String) {
            String str = (String) data;
            TextView textView = mAlertDesc.get();
            textView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(str)) {
                textView.setText(str);
                textView.setCompoundDrawablesWithIntrinsicBounds(2131235337, 0, 0, 0);
            } else {
                textView.setText(2131820845);
                textView.setCompoundDrawablesWithIntrinsicBounds(2131235336, 0, 0, 0);
            }
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
        // Casts to TipsParam; a null parameter leaves every view as it was.
        TipsParam alertParam = (TipsParam) getAlertParam();
        if (alertParam != null) {
            mAlertText.get().setText(getTextRes(alertParam));

            //set background
            if (alertParam.hasBackground()) {
                setBackgroundResource(getBackgroundColor(alertParam));
            } else {
                setBackgroundResource(0);
            }

            //set drawable
            int drawable = alertParam.hasDrawable() ? getDrawableRes(alertParam) : 0;
            // An absent drawable becomes 0 here, which clears the top compound drawable.
            mAlertText.get().setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0,0);
            mAlertDesc.setVisibility(GONE);
        }
    }

    public static int getTextRes(TipsParam param) {
        return param.textRes;
    }

    public static int getBackgroundColor(TipsParam param) {
        return param.backgroundColor;
    }

    public static int getDrawableRes(TipsParam param) {
        return param.drawableRes;
    }

    /**
     * An inner class, so its constructor can read the enclosing view's mNeedBlackColorBackground.
     * Integer.MIN_VALUE marks an absent drawable or background, so any other value, even 0, counts
     * as present. For example, TipsParam(id) sets both to MIN_VALUE, and hasDrawable returns
     * false.
     */
    public class TipsParam implements AlertParamBase {
        public int textRes;
        public int drawableRes;
        public int backgroundColor;

        public TipsParam(int textRes) {
            this(textRes, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        public TipsParam(int textRes, int drawableRes, int backgroundColor) {
            this.textRes = textRes;
            this.drawableRes = drawableRes;
            // When the flag is false, the background is dropped even if one was passed.
            this.backgroundColor = mNeedBlackColorBackground ? backgroundColor : Integer.MIN_VALUE;
        }

        public boolean hasBackground() {
            return backgroundColor != Integer.MIN_VALUE;
        }

        public boolean hasDrawable() {
            return drawableRes != Integer.MIN_VALUE;
        }

    }
}
