/*
 * Shows the barrage-mode show title, made of a title line, an award or count line and a
 * participation label, kept in sync with the module from the IGoTVComponent service. On attach it
 * registers four binders (award mode, setting info, UI theme map and partic value), and on detach
 * it removes the same four. Award mode and setting info both lead to the same text refresh.
 * Whichever of the two changes, the other is read back from the module, so the text is built from
 * the current pair. Theme colours and label visibility are applied separately from that refresh.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.R;
import com.duowan.kiwi.gotv.impl.view.GoTVShowParticLabel;

import java.util.HashMap;

import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.ParseUtil2;
public class GoTVShowBarrageModeTitleView extends LinearLayout {

    /**
     * Fallback colour for the title and anchor-select lines. It is used when the theme map is
     * null, or when reading or parsing its noPrizeColor entry throws.
     */
    public static final int DEFAULT_NO_PRIZE_COLOR = -8695988;
    /**
     * Fallback colour for the award name, used in the same cases for the prizeColor entry.
     */
    public static final int DEFAULT_AWARD_COLOR = -37376;
    public static final String TAG = "GoTVShowTitleGeneralView";

    public TextView mTitleText;
    public TextView mAnchorSelect;
    public TextView mAwardName;
    /**
     * Hidden or shown by the partic binder in bindModuleData.
     */
    public GoTVShowParticLabel mParticLabelView;

    public GoTVShowBarrageModeTitleView(Context context) {
        super(context);
        initLayout(context);
    }

    public GoTVShowBarrageModeTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public GoTVShowBarrageModeTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Every constructor calls this, so all four child fields are set before the view can attach
     * and the binders run. Vertical orientation stacks the inflated children.
     */
    public final void initLayout(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_go_tv_show_title_general, this);
        // Must follow inflate, because these ids exist only inside the inflated layout.
        findViews();
    }

    public final void findViews() {
        mTitleText = findViewById(R.id.go_tv_show_title);
        mAnchorSelect = findViewById(R.id.go_tv_show_title_anchor);
        mAwardName = findViewById(R.id.go_tv_show_title_award_name);
        mParticLabelView = findViewById(R.id.go_tv_show_partic_label);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding after super pairs with unbindModuleData in onDetachedFromWindow, so the view
        // listens to the module only while it is in a window.
        bindModuleData();
    }

    @Override
    public void onDetachedFromWindow() {
        // The four binders are removed before super runs, while the view is still attached.
        unbindModuleData();
        super.onDetachedFromWindow();
    }

    /**
     * Registers one binder per module property, each keyed by this view. unbindModuleData must
     * remove the same four.
     */
    public final void bindModuleData() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();

        module.bindTVAwardMode(this, new ViewBinder<GoTVShowBarrageModeTitleView, Integer>() {
            @Override
            public boolean bindView(GoTVShowBarrageModeTitleView view, Integer newValue) {
                // A missing mode is treated as 0, which selects the barrage-count text rather than
                // the ticket-name text.
                if (newValue == null) {
                    newValue = 0;
                }
                applyAwardMode(GoTVShowBarrageModeTitleView.this, newValue);
                return false;
            }
        });

        module.bindOnTVSettingInfo(this, new ViewBinder<GoTVShowBarrageModeTitleView, OnTVSettingInfo>() {
            @Override
            public boolean bindView(GoTVShowBarrageModeTitleView view, OnTVSettingInfo newValue) {
                // Setting info alone cannot decide which award text to show, so the current award
                // mode is read from the module. Only mode 1 counts as award mode.
                int awardMode = ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVAwardMode();
                applySettingInfo(GoTVShowBarrageModeTitleView.this, awardMode == 1, newValue);
                return false;
            }
        });

        module.bindUIData(this, new ViewBinder<GoTVShowBarrageModeTitleView, HashMap<String, String>>() {
            @Override
            public boolean bindView(GoTVShowBarrageModeTitleView view, HashMap<String, String> newValue) {
                applyUiTheme(GoTVShowBarrageModeTitleView.this, newValue);
                return false;
            }
        });

        module.bindPartic(this, new ViewBinder<GoTVShowBarrageModeTitleView, Integer>() {
            @Override
            public boolean bindView(GoTVShowBarrageModeTitleView view, Integer newValue) {
                // 0 hides the label. Any other value shows it and is passed on as the send-gift
                // visibility type, so 2 makes it visible with type 2.
                if (newValue == 0) {
                    getParticLabelView(GoTVShowBarrageModeTitleView.this).setVisibility(GONE);
                } else {
                    getParticLabelView(GoTVShowBarrageModeTitleView.this).setVisibility(VISIBLE);
                    getParticLabelView(GoTVShowBarrageModeTitleView.this).setSendGiftVisibleType(newValue);
                }
                return false;
            }
        });

    }

    /**
     * Removes the binders added in bindModuleData, keyed by the same view instance.
     */
    public final void unbindModuleData() {
        IGoTVShowModule module = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        module.unbindTVAwardMode(this);
        module.unbindOnTVSettingInfo(this);
        module.unbindUIData(this);
        module.unbindPartic(this);
    }


    public static void applyAwardMode(GoTVShowBarrageModeTitleView view, int mode) {
        view.setTVAwardMode(mode);
    }

    /**
     * Mirrors the setting-info binder by combining the new mode with the setting info the module
     * currently holds. Mode 1 gives showAward true, and 0 or any other value gives false.
     */
    private void setTVAwardMode(int mode) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "awardMode: " + mode);
        }
        boolean showAward = mode == 1;
        OnTVSettingInfo onTVSettingInfo = ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVSettingInfo();
        updateSettingInfo(showAward, onTVSettingInfo);
    }

    public static void applySettingInfo(GoTVShowBarrageModeTitleView view, boolean showAward, OnTVSettingInfo settingInfo) {
        view.updateSettingInfo(showAward, settingInfo);
    }

    /**
     * A null or empty title is set as "", so the TextView shows an empty title.
     */
    private void setTitleText(String info) {
        if (TextUtils.isEmpty(info)) {
            info = "";
        }
        this.mTitleText.setText(info);
    }

    public static void applyUiTheme(GoTVShowBarrageModeTitleView view, HashMap<String, String> info) {
        view.onUiThemeChanged(info);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onUiThemeChanged(HashMap<String, String> extInfo) {
        if (extInfo != null) {
            try {
                // A missing key yields null, which reaches parseColor together with the default
                // colour.
                String noPrizeColorStr = MapUtils.get(extInfo, "noPrizeColor", null);
                int noPrizeColor = ParseUtil2.parseColor(noPrizeColorStr, DEFAULT_NO_PRIZE_COLOR);
                mTitleText.setTextColor(noPrizeColor);
                mAnchorSelect.setTextColor(noPrizeColor);
            } catch (Exception e) {
                KLog.error(TAG, "parse noPrizeColor error");
                mTitleText.setTextColor(DEFAULT_NO_PRIZE_COLOR);
                mAnchorSelect.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            }

            try {
                String prizeColorStr = MapUtils.get(extInfo, "prizeColor", null);
                int prizeColor = ParseUtil2.parseColor(prizeColorStr, DEFAULT_AWARD_COLOR);
                mAwardName.setTextColor(prizeColor);
            } catch (Exception e) {
                KLog.error(TAG, "");
                mAwardName.setTextColor(DEFAULT_AWARD_COLOR);
            }
        } else {
            mTitleText.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mAnchorSelect.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mAwardName.setTextColor(DEFAULT_AWARD_COLOR);
        }
    }

    /**
     * A null setting info leaves the title and award texts as they were. Otherwise both are
     * rewritten from sTitle and tAward.
     */
    public final void updateSettingInfo(boolean showAward, OnTVSettingInfo value) {
        if (value == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, " onTVSettingInfo is null");
            }
            return;
        }

        setTitleText(value.sTitle);
        setAwardText(showAward, value.tAward.iAwardNum, value.tAward.sAwardName);
    }

    public static GoTVShowParticLabel getParticLabelView(GoTVShowBarrageModeTitleView view) {
        return view.mParticLabelView;
    }

    /**
     * showAward picks the format string, which is filled with iAwardNum and then read as HTML. For
     * example, true with 3 gives the ticket-name text formatted with 3, and false with 3 gives the
     * barrage-count text with the same number. The award name goes in its own TextView so it can
     * take the prize colour.
     */
    public final void setAwardText(boolean showAward, int iAwardNum, String sAwardName) {
        final int resId = showAward ? R.string.sign_copy_go_tv_show_ticket_name : R.string.sign_copy_go_tv_show_barrage_count;
        final Spanned spanned = Html.fromHtml(BaseApp.gContext.getString(resId, iAwardNum));

        // TextUtils.concat keeps the spans, so the HTML styling survives; the trailing space
        // separates it from the award name.
        mAnchorSelect.setText(TextUtils.concat(spanned, " "));
        mAwardName.setText(sAwardName);
    }
}
