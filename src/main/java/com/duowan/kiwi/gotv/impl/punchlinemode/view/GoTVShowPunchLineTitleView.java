/*
 * Fills the title of the punch-line award list with a supporter line, an award line and a hint,
 * and colours them from a UI theme map. While attached it binds three module streams (setting
 * info, DIY config and UI data) and unbinds all three on detach. A setting-info change always
 * rebuilds the texts, and a null award clears them. A DIY-config change rebuilds them only when
 * DIY is on and setting info exists. The panel name in the supporter line comes from the DIY panel
 * when one is configured, otherwise from a string resource.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.OnTVAwardItem;
import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.OnTVCfgDiyPanel;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

/**
 * 直播间-电视模式-送金句-金句大礼列表-标题
 *
 * 数据源：TV节目单、TV面板配置、UI配置
 * 刷新机制：数据变化自动刷新
 */
public class GoTVShowPunchLineTitleView extends LinearLayout {
    public static final String TAG = "GoTVShowPunchLineTitleView";

    public TextView mSupporterName;
    public TextView mAwardName;
    public TextView mHint;

    /**
     * Fallback ARGB colours. The no-prize colour goes to the supporter name and the hint, and the
     * award colour goes to the award name. Both are used when the theme map is null, lacks the key
     * or fails to parse.
     */
    public static final int DEFAULT_NO_PRIZE_COLOR = 0xff7b4f4c;
    public static final int DEFAULT_AWARD_COLOR = 0xffff6e00;

    public GoTVShowPunchLineTitleView(Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowPunchLineTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowPunchLineTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, 2131493869, this);
        mSupporterName = (TextView) findViewById(R.id.supporter_name);
        mAwardName = (TextView) findViewById(R.id.award_name);
        mHint = (TextView) findViewById(R.id.gotv_hint_tv);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindData();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindData();
        super.onDetachedFromWindow();
    }

    public final void bindData() {
        // The module is fetched once and captured by the binders, so each callback reads the DIY
        // state as it is at callback time rather than at bind time.
        final IGoTVShowModule goTVShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();

        goTVShowModule.bindOnTVSettingInfo(this, new ViewBinder<GoTVShowPunchLineTitleView, OnTVSettingInfo>() {
            @Override
            public boolean bindView(GoTVShowPunchLineTitleView viewHost, OnTVSettingInfo settingInfo) {
                if (settingInfo == null) {
                    // With no setting info, the null award makes updateAward set both lines to
                    // empty strings.
                    updateAward(null, 0, goTVShowModule.isTVCfgDiy(), goTVShowModule.getTVCfgDiy());
                } else {
                    updateAward(settingInfo.tAward, settingInfo.iPartic2, goTVShowModule.isTVCfgDiy(), goTVShowModule.getTVCfgDiy());
                }
                return false;
            }
        });

        goTVShowModule.bindTVCfgDiy(this, new ViewBinder<GoTVShowPunchLineTitleView, OnTVCfgDiy>() {
            @Override
            public boolean bindView(GoTVShowPunchLineTitleView viewHost, OnTVCfgDiy onTVCfgDiy) {
                // This binder only delivers the config, so it reads the latest setting info to
                // rebuild the lines.
                OnTVSettingInfo settingInfo = goTVShowModule.getOnTVSettingInfo();
                // When DIY is off or no setting info has arrived, nothing changes here, and the
                // title keeps its last text until the next setting-info push.
                if (goTVShowModule.isTVCfgDiy() && settingInfo != null) {
                    updateAward(settingInfo.tAward, settingInfo.iPartic2, true, goTVShowModule.getTVCfgDiy());
                }
                return false;
            }
        });

        ServiceCenter2.getService(IGoTVComponent.class).getModule().bindUIData(this, new ViewBinder<GoTVShowPunchLineTitleView, HashMap<String, String>>() {
            @Override
            public boolean bindView(GoTVShowPunchLineTitleView viewHost, HashMap<String, String> nameValues) {
                onUiThemeChanged(nameValues);
                return false;
            }
        });
    }

    public final void unbindData() {
        IGoTVShowModule goTVShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        goTVShowModule.unbindOnTVSettingInfo(this);
        goTVShowModule.unbindTVCfgDiy(this);
        goTVShowModule.unbindUIData(this);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onUiThemeChanged(HashMap<String, String> nameValues) {
        // The two colours are parsed in separate try blocks, so a bad noPrizeColor still lets
        // prizeColor apply, and the reverse.
        if (nameValues != null) {
            boolean success = true;
            try {
                // A missing key yields null, and parseColor then falls back to the default. An
                // exception instead leaves success false, and the default is applied below.
                int noPrizeColorValue = ParseUtil2.parseColor(MapUtils.get(nameValues, "noPrizeColor", null), DEFAULT_NO_PRIZE_COLOR);
                mSupporterName.setTextColor(noPrizeColorValue);
                mHint.setTextColor(noPrizeColorValue);
            } catch (Exception e) {
                success = false;
            }
            if (!success) {
                KLog.error(TAG, "parse noPrizeColor error");
                mSupporterName.setTextColor(DEFAULT_NO_PRIZE_COLOR);
                mHint.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            }
            success = true;
            try {
                int awardColorValue = ParseUtil2.parseColor(MapUtils.get(nameValues, "prizeColor", null), DEFAULT_AWARD_COLOR);
                mAwardName.setTextColor(awardColorValue);
            } catch (Exception e) {
                success = false;
            }
            if (!success) {
                KLog.error(TAG, "");
                mAwardName.setTextColor(DEFAULT_AWARD_COLOR);
            }
        } else {
            // With no theme map, all three views take the default colours.
            mSupporterName.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mHint.setTextColor(DEFAULT_NO_PRIZE_COLOR);
            mAwardName.setTextColor(DEFAULT_AWARD_COLOR);
        }
    }

    public final void updateAward(OnTVAwardItem awardItem, int partic2, boolean isDiy, OnTVCfgDiy onTVCfgDiy) {
        // The panel name starts as a string resource. It is replaced only when DIY is on, the
        // config and its panel are non-null, and the panel name is non-empty.
        String tvCfgDiyName = BaseApp.gContext.getString(2131822150);
        if (isDiy && onTVCfgDiy != null) {
            OnTVCfgDiyPanel panel = onTVCfgDiy.tPanel;
            if (panel != null) {
                String newText = panel.sName;
                if (!TextUtils.isEmpty(newText)) {
                    tvCfgDiyName = newText;
                }
            }
        }
        // Both lines stay empty when there is no award item, which clears any earlier text.
        String supporterName = "";
        String awardName = "";
        if (awardItem != null) {
            supporterName = BaseApp.gContext.getString(2131822153, tvCfgDiyName);
            // The award line is formatted from the award's name and its count, for example a name
            // with count 3 fills both placeholders of the resource string.
            awardName = BaseApp.gContext.getString(2131822152, awardItem.sAwardName, awardItem.iAwardNum);
        }
        mSupporterName.setText(supporterName);
        mAwardName.setText(awardName);
    }
}
