/*
 * Shows a simple alert made of a message text with an optional top drawable, an optional
 * background and one action button. getAlertParam maps each supported AlertId to a SimpleParam
 * holding the message, button text, background and drawable resources, plus a fixed text and
 * button style. setParams applies that parameter to the inherited text view and button container.
 * onButtonClicked turns a tap into exit, switchLine or refresh on the alert switcher listener,
 * according to the same alert ids. The button is created once in the constructor and only restyled
 * by later setParams calls.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;
import com.dallevex.mtp.utils.DensityUtil;

public class AlertSimple extends AlertView {
    public static final String TAG = "AlertSimple";

    public AlertSimple(Context context, boolean listenNetBarChange) {
        super(context, listenNetBarChange);
        initAlertSimple();
    }

    public AlertSimple(Context context, AttributeSet attrs) {
		super(context,attrs);
        initAlertSimple();
	}

    public AlertSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAlertSimple();
    }

    private void initAlertSimple() {
        // Creates the single action button up front with empty text. setParams later fills in its
        // text and style, finding it as the first child of the button container.
        addSingleButton("", 2131236879, -1);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsSimple;
    }

    @Override
    public AlertParamBase getAlertParam() {
        // Groups of ids share a message; the second argument is the button text, and a third
        // argument of 0 means no background. For example, NoVideo gets no background while
        // NetWorkUnavailable requests one.
        if (mAlertId == AlertId.NoVideo || mAlertId == AlertId.LivingNoVideo || mAlertId == AlertId.NotLiving) {
            return createSimpleAlertParam(2131820831, 2131820810, 0, 2131236513);
        } else if (mAlertId == AlertId.VideoLoadFailed) {
            return createSimpleAlertParam(2131820837, 2131820810, 0, 2131236522);
        } else if (mAlertId == AlertId.LivingRemoveSubChannel) {
            return createSimpleAlertParam(2131820834, 2131820810, 0, 2131236522);
        } else if (mAlertId == AlertId.NoVideoWithLine) {
            return createSimpleAlertParam(2131820832, 2131820835, 0, 2131236522);
        } else if (mAlertId == AlertId.VideoLoadingNetWorkChanged || mAlertId == AlertId.NetWorkUnavailable) {
            return createSimpleAlertParam(2131824796, 2131820833, 2131231908, 2131236522);
        } else if (mAlertId == AlertId.VideoLoadFailedOutChannel || mAlertId == AlertId.JoinChannelFailed
                || mAlertId == AlertId.ConnectFailed) {
            return createSimpleAlertParam(2131820837, 2131820833, 2131231908, 2131236522);
        } else if (mAlertId == AlertId.Recommend) {
            return createSimpleAlertParam(2131820846, 2131820833, 2131231908, 2131236522);
        } else if (mAlertId == AlertId.GetLineFailed) {
            return createSimpleAlertParam(2131820818, 2131820833, 2131231908, 2131236522);
        } else if (mAlertId == AlertId.StarShowGetLineFailed) {
            return createSimpleAlertParam(2131820818, 2131820833, 0, 2131236522);
        } else if (mAlertId == AlertId.StarShowNetWorkUnavailable) {
            return createSimpleAlertParam(2131824796, 2131820833, 0, 2131236522);
        }
        // Ids not listed here fall back to the inherited parameter, which setParams then casts to
        // SimpleParam.
        return super.getAlertParam();
    }

    /**
     * Every simple alert uses the same look: 12 sp text at line spacing multiplier 1.0, and a
     * button with a minimum width of 70 dp, converted to pixels in setParams.
     */
    private SimpleParam createSimpleAlertParam(int textRes, int buttonTextRes, int backgroundColor, int drawableRes) {
        SimpleParam simpleParam = new SimpleParam(textRes, buttonTextRes, backgroundColor, drawableRes);
        simpleParam.textStyle = new TextStyle(12, 2131101089, 1.0f);
        simpleParam.buttonStyle = new ButtonStyle(2131101056, 2131236879, 70);
        return simpleParam;
    }

    public static int getTextRes(SimpleParam param) {
        return param.textRes;
    }

    public static int getBackgroundColor(SimpleParam param) {
        return param.backgroundColor;
    }

    public static int getDrawableRes(SimpleParam param) {
        return param.drawableRes;
    }

    /**
     * An inner, non-static class, so its constructor can read the enclosing view's
     * mNeedBlackColorBackground; when that flag is false, the background is forced to 0. Resource
     * ids of zero or less count as absent in hasBackground and hasDrawable.
     */
    public class SimpleParam implements AlertParamBase {
        public int textRes;
        public int drawableRes;
        public int backgroundColor;
        public int buttonTextRes;
        public TextStyle textStyle;
        public ButtonStyle buttonStyle;
        /**
         * When true, setParams pads the alert so its content sits at the vertical centre of the
         * screen; it defaults to false.
         */
        public boolean bottomAlign = false;
        public String extraText;

        public SimpleParam(int textRes, int buttonTextRes, int backgroundColor, int drawableRes) {
            this.textRes = textRes;
            this.drawableRes = drawableRes;
            this.buttonTextRes = buttonTextRes;
            this.backgroundColor = mNeedBlackColorBackground ? backgroundColor : 0;
        }


        public boolean hasBackground() {
            return backgroundColor > 0;
        }

        public boolean hasDrawable() {
            return drawableRes > 0;
        }

        public void setExtraText(String text) {
            this.extraText = text;
        }
    }

    /**
     * button style
     */
    public class ButtonStyle {
        public int textColor;
        public int backgroundRes;
        /**
         * Minimum width in dp; setParams converts it with DensityUtil.dip2px before applying it.
         */
        public int minWidth;

        public ButtonStyle(int textColor, int backgroundRes, int minWidth) {
            this.textColor = textColor;
            this.backgroundRes = backgroundRes;
            this.minWidth = minWidth;
        }
    }

    public class TextStyle {
        /**
         * Passed straight to TextView.setTextSize, which reads it as sp; textColor is a color
         * resource id that setParams resolves.
         */
        public int textSize;
        public int textColor;
        /**
         * Line spacing multiplier; setParams always passes 0 as the added extra spacing.
         */
        public float lineSpacing;

        public TextStyle(int textSize, int textColor, float lineSpacing) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.lineSpacing = lineSpacing;
        }
    }

    @Override
    public void onButtonClicked(int resId) {
        super.onButtonClicked(resId);
        // NoVideo, NotLiving, LivingNoVideo, VideoLoadFailed and LivingRemoveSubChannel call exit,
        // and NoVideoWithLine calls switchLine. The network, channel, connection, recommend and
        // line-fetch failures call refresh with the current id. Any other id only runs the
        // inherited handling.
        if (mAlertId == AlertId.VideoLoadFailed || mAlertId == AlertId.LivingRemoveSubChannel || mAlertId == AlertId.NoVideo
                || mAlertId == AlertId.NotLiving || mAlertId == AlertId.LivingNoVideo) {
            mAlertSwitcherListener.exit();
        } else if (mAlertId == AlertId.NoVideoWithLine) {
            mAlertSwitcherListener.switchLine();
        } else if (mAlertId == AlertId.VideoLoadingNetWorkChanged || mAlertId == AlertId.NetWorkUnavailable
                || mAlertId == AlertId.VideoLoadFailedOutChannel || mAlertId == AlertId.JoinChannelFailed
                || mAlertId == AlertId.ConnectFailed) {
            mAlertSwitcherListener.refresh(mAlertId);
        } else if (mAlertId == AlertId.Recommend
                || mAlertId == AlertId.GetLineFailed || mAlertId == AlertId.StarShowGetLineFailed || mAlertId == AlertId.StarShowNetWorkUnavailable) {
            mAlertSwitcherListener.refresh(mAlertId);
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        KLog.info(TAG, "alertId=%s", alertId);
        super.setParams(alertId);
        // Uses the parameter for the id just set; a null result skips every update below.
        SimpleParam alertParam = (SimpleParam) getAlertParam();
        TextView textView = mAlertText.get();
        if (alertParam != null) {
            //set text
            textView.setText(getTextRes(alertParam));

            if (alertParam.textStyle != null) {
                textView.setTextSize(alertParam.textStyle.textSize);
                textView.setLineSpacing(0f, alertParam.textStyle.lineSpacing);
                // The style holds a color resource id, so it is resolved through Resources before
                // being applied.
                textView.setTextColor(getResources().getColor(alertParam.textStyle.textColor));
            }

            //set background
            if (alertParam.hasBackground()) {
                setBackgroundResource(getBackgroundColor(alertParam));
            } else {
                setBackgroundResource(0);
            }

            //set button
            ViewGroup parent = mAlertBtnsContainer.get();
            // Expects the button added in the constructor to be the container's first child.
            // getChildAt returns null for an empty container, which skips the button update.
            Button button = (Button) parent.getChildAt(0);
            if (button != null) {
                button.setText(alertParam.buttonTextRes);
                if (alertParam.buttonStyle != null) {
                    button.setBackgroundResource(alertParam.buttonStyle.backgroundRes);
                    button.setTextColor(getResources().getColor(alertParam.buttonStyle.textColor));
                    button.setMinWidth(DensityUtil.dip2px(getContext(), alertParam.buttonStyle.minWidth));
                }
            }

            //set drawable
            if (alertParam.hasDrawable()) {
                // Places the drawable above the text; otherwise it clears compound drawables left
                // from a previous alert id.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, getDrawableRes(alertParam), 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Applied only while the bottom padding is still 0, so the centring padding is set
            // once and not recomputed on later calls.
            if (alertParam.bottomAlign && getPaddingBottom() == 0) {
                int shadowHeight = 0;
                // A measure spec of 0 is UNSPECIFIED with size 0, so the view measures at its
                // natural content height.
                measure(shadowHeight, shadowHeight);
                // Uses the longer screen side, so the result does not depend on orientation. For
                // example, 1080x1920 pixels with a measured height of 400 gives 1920 - 400 = 1520,
                // and 1520 >> 1 = 760 pixels of bottom padding.
                int screenHeight = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem()
                                    .getDisplayMetrics().heightPixels) - getMeasuredHeight();
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                //half of the remaining height as bottom padding centers the content vertically
                setPadding(0, 0, 0, screenHeight >> 1);
            }
        }
    }

}
