/*
 * Tips alert for the NetWork2G3G alert ids, built on AlertSimple with its own layout, a
 * free-network link and an extra text line. setParams runs the base setup first. It then shows the
 * free-flow link only when the free SIM card switch is on and picks the message from the free-card
 * and free-line state. It styles text and button by whether the id is the game variant. When the
 * parameter carries extra text, it shows that text and reports a page-show event with the screen
 * orientation. The base button is blanked, and a separate text view with an icon carries the
 * visible label.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livead.api.ILiveAdComponent;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

import java.util.HashMap;
import java.util.Map;

import app.core.ColorUtils3;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@Deprecated
public class AlertNetwork extends AlertSimple {
    /**
     * Link that asks the listener to activate free flow; it is bound in initView.
     */
    public ArkView<TextView> mAlertFreeNetwork;

    public AlertNetwork(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertNetwork(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlertNetwork(Context context, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);
    }

    @Override
    public void onButtonClicked(int index) {
        if (mAlertSwitcherListener != null) {
            mAlertSwitcherListener.changedTo4G();
        }
    }

    /**
     * The game variant differs from the mobile one by a non-zero third SimpleParam argument and by
     * keeping the default text style. Both variants take their extra text from the flow-tip entry
     * of the dynamic ad config.
     */
    private SimpleParam createGameOther() {
        SimpleParam simpleParam = new SimpleParam(2131820823, 2131820812, 2131230963, 0);
        ButtonStyle buttonStyle = new ButtonStyle(2131101016, 2131236850, 96);
        simpleParam.buttonStyle = buttonStyle;

        String extraString = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getFlowTipAd();
        simpleParam.setExtraText(extraString);

        return simpleParam;
    }

    private SimpleParam createMobileOther() {
        SimpleParam simpleParam = new SimpleParam(2131820823, 2131820812, 0, 0);
        TextStyle textStyle = new TextStyle(13, 2131101056, 1.3f);
        simpleParam.textStyle = textStyle;
        ButtonStyle buttonStyle = new ButtonStyle(2131101056, 2131236849, 96);
        simpleParam.buttonStyle = buttonStyle;

        String extraString = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getFlowTipAd();
        simpleParam.setExtraText(extraString);

        return simpleParam;
    }

    @Override
    public AlertParamBase getAlertParam() {
        if (mAlertId == AlertId.NetWork2G3GGame) {
            return createGameOther();
        } else if (mAlertId == AlertId.NetWork2G3GMobile || mAlertId == AlertId.NetWork2G3GFM || mAlertId == AlertId.NetWork2G3GStarShow) {
            return createMobileOther();
        }
        return super.getAlertParam();
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.Tips4GNetwork;
    }

    @Override
    public void initView() {
        super.initView();
        mAlertFreeNetwork = new ArkView<>(this, 2131296566);
    }

    @Override
    public int getViewLayoutId() {
        return 2131493132;
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);

        // With the switch on, a free SIM card without a free line selects a different message
        // string from the default. With the switch off, the text set by the base stays.
        boolean isFreeSimCardSwitchOn = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCardSwitchOn();
        if (isFreeSimCardSwitchOn) {
            boolean bFreeSimCard = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
            boolean hasFreeLine = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine();
            mAlertText.get().setText((bFreeSimCard && !hasFreeLine) ?
                    2131820827 : 2131820823);
            mAlertFreeNetwork.get().setVisibility(View.VISIBLE);
            mAlertFreeNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAlertSwitcherListener != null) {
                        mAlertSwitcherListener.activateFreeFlow();
                    }
                }
            });
        } else {
            mAlertFreeNetwork.get().setVisibility(View.GONE);
            mAlertFreeNetwork.setOnClickListener(null);
        }

        // The link colour is set in both branches, so it is reset when setParams runs again with a
        // different id.
        if (alertId == AlertId.NetWork2G3GGame) {
            mAlertFreeNetwork.get().setTextColor(0xFFFFA200);
        } else {
            mAlertFreeNetwork.get().setTextColor(0xFFFFE697);
        }

        // Nothing below runs without a parameter, so the extra text, typefaces and button keep
        // their previous state.
        SimpleParam simpleParam = (SimpleParam) getAlertParam();
        TextView alertText = mAlertText.get();
        if (null != simpleParam) {

            TextView tvExtra = (TextView) findViewById(2131296558);
            // Null or empty extra text hides the line. Non-empty text shows it and reports one
            // page-show event per setParams call, tagged orient v for portrait and h for anything
            // else.
            if (TextUtils.isEmpty(simpleParam.extraText)) {
                tvExtra.setVisibility(View.GONE);
            } else {
                tvExtra.setVisibility(View.VISIBLE);
                tvExtra.setText(simpleParam.extraText);
                Map<String, String> paramMap = new HashMap<>();
                String orient = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h";
                MapUtils.put(paramMap, "orient", orient);

                ServiceCenter2.getService(IReportModule.class).eventWithProps("pageshow/live/4gtips", paramMap);
            }

            if (alertId == AlertId.NetWork2G3GGame) {
                tvExtra.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                alertText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                tvExtra.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                alertText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            int btnTextColor = 0;
            TextView btn = (TextView) findViewById(2131296560);
            // The base button keeps its place but loses its label; the label and icon go to the
            // separate text view instead.
            Button btnSimple = (Button) mAlertBtnsContainer.get().getChildAt(0);
            btnSimple.setText(null);

            Drawable btnDrawable;
            if (alertId == AlertId.NetWork2G3GGame) {
                btnDrawable = getResources().getDrawable(2131235116);
                btnTextColor = ColorUtils3.getColor(2131101053);
            } else {
                btnDrawable = getResources().getDrawable(2131235161);
                btnTextColor = ColorUtils3.getColor(2131101056);
            }
            // Bounds must be set explicitly, because setCompoundDrawables uses the drawable's
            // existing bounds rather than its intrinsic size.
            btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
            btn.setCompoundDrawables(btnDrawable, null, null, null);
            btn.setText(simpleParam.buttonTextRes);
            btn.setTextColor(btnTextColor);
        }
    }
}
