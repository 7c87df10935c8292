/*
 * Builds a vertical title block that shows who supports the prize, the prize name and a hint. It
 * inflates its own layout. While attached, it stays subscribed to three GoTV module streams. The
 * setting info and the DIY config both feed updateAwardInfo, which fills the texts, the visibility
 * label and the hint. The UI-data map feeds applyColorConfig, which colors the same texts. Attach
 * binds the listeners and detach unbinds them, so this view gets updates only while it is in a
 * window.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.HUYA.OnTVAwardItem;
import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.OnTVCfgDiyPanel;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.R;
import com.duowan.kiwi.gotv.impl.view.GoTVShowParticLabel;

import java.util.HashMap;

import com.duowan.ark.bind.ViewBinder;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class GoTVShowTitleSendGiftView extends LinearLayout {

    private static final String TAG = "GoTVShowTitleSendGiftView";

    /**
     * Fallback colors, used when the UI-data map is null or one of its color entries does not
     * parse.
     */
    private static final int DEFAULT_NO_PRIZE_COLOR = 0xff7b4f4c;
    private static final int DEFAULT_AWARD_COLOR = 0xffff6e00;

    /**
     * The text views are looked up once in initView from the inflated layout; every later update
     * writes to these references.
     */
    private TextView mSupporterName;
    private TextView mAwardName;
    private TextView mHint;

    private GoTVShowParticLabel mVisibilityLabel;

    public GoTVShowTitleSendGiftView(Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowTitleSendGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowTitleSendGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is inflated with this view as parent and attached, so its children become
        // direct content of this LinearLayout. The findViewById calls below need it to run first.
        LayoutInflater.from(context).inflate(R.layout.go_tv_show_gift_mode_title_view, this);

        mSupporterName = (TextView) findViewById(R.id.go_tv_show_send_gift_supporter_name);
        mAwardName = (TextView) findViewById(R.id.go_tv_show_send_gift_award_name);
        mHint = (TextView) findViewById(R.id.go_tv_show_send_gift_hint);

        mVisibilityLabel = (GoTVShowParticLabel) findViewById(R.id.send_gift_vote_label);

        // Sets the hint at once, so it shows before any module data arrives.
        updateHintText();
    }

    /**
     * Chooses the hint text from the module's accompany mode. Besides initView, it runs again
     * after every award update, so a change of mode is picked up on the next update.
     */
    protected void updateHintText() {
        IGoTVComponent goTVComponent = ServiceCenter2.getService(IGoTVComponent.class);
        IGoTVShowModule goTVShowModule = goTVComponent.getModule();
        if (goTVShowModule.isAccompanyMode()) {
            // In accompany mode the report is sent on every call, once from initView and again on
            // each award update.
            ServiceCenter2.getService(IHuyaReportModule.class).reportClick("usr/view/peiwanroom/shangdianshi");
            mHint.setText(R.string.go_tv_show_order_to_join_award);
        } else {
            mHint.setText(R.string.go_tv_show_get_send_gift_to_join_award);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindModuleListeners();
    }

    /**
     * Registers three binders keyed by this view; unbindModuleListeners removes the same three on
     * detach.
     */
    private void bindModuleListeners() {
        final IGoTVComponent goTVComponent = ServiceCenter2.getService(IGoTVComponent.class);
        final IGoTVShowModule goTVShowModule = goTVComponent.getModule();
        goTVShowModule.bindOnTVSettingInfo(this, new ViewBinder<GoTVShowTitleSendGiftView, OnTVSettingInfo>() {
            @Override
            public boolean bindView(GoTVShowTitleSendGiftView owner, OnTVSettingInfo settingInfo) {
                // A null setting still passes through updateAwardInfo, with no award and visible
                // type 0. This clears both texts instead of leaving old values on screen.
                if (settingInfo == null) {
                    updateAwardInfo(null, 0, goTVShowModule.isTVCfgDiy(), goTVShowModule.getTVCfgDiy());
                    return false;
                }
                updateAwardInfo(settingInfo.tAward, settingInfo.iPartic, goTVShowModule.isTVCfgDiy(), goTVShowModule.getTVCfgDiy());
                return false;
            }
        });
        // A DIY config change redraws only when DIY mode is on and a cached setting exists.
        // Otherwise it does nothing and waits for the setting binder.
        goTVShowModule.bindTVCfgDiy(this, new ViewBinder<GoTVShowTitleSendGiftView, OnTVCfgDiy>() {
            @Override
            public boolean bindView(GoTVShowTitleSendGiftView owner, OnTVCfgDiy onTVCfgDiy) {
                OnTVSettingInfo settingInfo = goTVShowModule.getOnTVSettingInfo();
                if (goTVShowModule.isTVCfgDiy() && settingInfo != null) {
                    updateAwardInfo(settingInfo.tAward, settingInfo.iPartic, true, goTVShowModule.getTVCfgDiy());
                }
                return false;
            }
        });
        // The UI map carries color values as strings; a null map resets all three texts to the
        // default colors.
        ServiceCenter2.getService(IGoTVComponent.class).getModule().bindUIData(this, new ViewBinder<GoTVShowTitleSendGiftView, HashMap<String, String>>() {
            @Override
            public boolean bindView(GoTVShowTitleSendGiftView owner, HashMap<String, String> uiConfig) {
                applyColorConfig(uiConfig);
                return false;
            }
        });
    }

    /**
     * Each color is parsed on its own, so a bad prize color does not undo a good no-prize color,
     * and the reverse.
     */
    private void applyColorConfig(HashMap<String, String> uiConfig) {
        if (uiConfig != null) {
            try {
                String noPrizeColor = MapUtils.get(uiConfig, "noPrizeColor", null);
                // parseInt reads decimal text only. For example, "-1" gives 0xFFFFFFFF, opaque
                // white. A missing key gives null, and parseInt throws on it, which lands in the
                // fallback below.
                int noPrizeColorInt = Integer.parseInt(noPrizeColor);
                mSupporterName.setTextColor(noPrizeColorInt);
                mHint.setTextColor(noPrizeColorInt);
            } catch (Exception ex) {
                KLog.error(TAG, "parse noPrizeColor error");
                mSupporterName.setTextColor(DEFAULT_NO_PRIZE_COLOR);
                mHint.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            }
            try {
                String prizeColor = MapUtils.get(uiConfig, "prizeColor", null);
                int prizeColorInt = Integer.parseInt(prizeColor);
                mAwardName.setTextColor(prizeColorInt);
            } catch (Exception ex) {
                KLog.error(TAG, "");
                mAwardName.setTextColor(DEFAULT_AWARD_COLOR);
            }
        } else {
            // The no-prize color applies to both the supporter line and the hint; the prize color
            // applies only to the award name.
            mSupporterName.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mHint.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mAwardName.setTextColor(DEFAULT_AWARD_COLOR);
        }
    }

    /**
     * Builds both texts from the award and the supporter name, then updates the visibility label
     * with the given type and refreshes the hint.
     */
    private void updateAwardInfo(OnTVAwardItem awardItem, int sendGiftVisibleType, boolean isDiy, OnTVCfgDiy onTVCfgDiy) {
        String supporterName = BaseApp.gContext.getString(R.string.go_tv_show_get_send_gift_title_me);
        // The supporter name defaults to the localized "me" string. Only a DIY config whose panel
        // has a non-empty name replaces it.
        if (isDiy && onTVCfgDiy != null) {
            OnTVCfgDiyPanel panel = onTVCfgDiy.tPanel;
            if (panel != null && !TextUtils.isEmpty(panel.sName)) {
                supporterName = panel.sName;
            }
        }
        final String supporterNameString;
        final String awardNameString;
        // With no award, both lines are blanked, but the label and hint below are still updated.
        if (awardItem == null) {
            supporterNameString = "";
            awardNameString = "";
        } else {
            supporterNameString = BaseApp.gContext.getString(R.string.go_tv_show_get_send_gift_supporter_name, supporterName);
            // The award line formats the award name and count into one string resource.
            awardNameString = BaseApp.gContext.getString(R.string.go_tv_show_get_send_gift_award_name, awardItem.sAwardName, awardItem.iAwardNum);
        }
        mSupporterName.setText(supporterNameString);
        mAwardName.setText(awardNameString);
        mVisibilityLabel.setSendGiftVisibleType(sendGiftVisibleType);
        updateHintText();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes all three module listeners so the module stops calling this view once it leaves
        // the window.
        unbindModuleListeners();
        super.onDetachedFromWindow();
    }

    private void unbindModuleListeners() {
        final IGoTVComponent goTVComponent = ServiceCenter2.getService(IGoTVComponent.class);
        final IGoTVShowModule goTVShowModule = goTVComponent.getModule();
        goTVShowModule.unbindOnTVSettingInfo(this);
        goTVShowModule.unbindTVCfgDiy(this);
        goTVShowModule.unbindUIData(this);
    }
}
