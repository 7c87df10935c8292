/*
 * A title bar for a TV-show event screen inflates its layout and keeps its child views in step
 * with data pushed from the show module and the live-info module. Attaching to a window calls
 * bindModules, which registers binders for the avatar, custom config, anchor and user barrage
 * counts, award mode and theme map, and then binds the timer presenter. Detaching undoes the same
 * bindings. The award mode picks one of four visibility layouts, and the theme map sets text
 * colors and remote images, with built-in fallbacks. The timer presenter calls back into
 * updateTimer to fill in the countdown text.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.OnTVCfgDiyPanel;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.gotv.api.GoTVShowTimerPresenter;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper;
import com.duowan.kiwi.gotv.api.view.IGoTVShowTimerView;
import com.duowan.kiwi.gotv.impl.barragemode.view.GoTVShowBarrageModeTitleView;
import com.duowan.kiwi.gotv.impl.punchlinemode.view.GoTVShowPunchLineTitleView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;

import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class GoTVShowTitleView extends RelativeLayout implements IGoTVShowTimerView {

    public static final String TAG = "GoTVShowGameTitleView";

    /**
     * Fallback text colors, used when the theme map is null or has no usable noPrizeColor; only
     * the anchor count gets the separate number color.
     */
    public static final int DEFAULT_BARRAGE_NUMBER_COLOR = -37376;
    public static final int DEFAULT_RECEIVE_HINT_COLOR = -6008757;
    public static final int DEFAULT_NO_PRIZE_COLOR = -8695988;

    //问号跳转的url
    public static final String QUESTION_MARK_JUMP_URL = "https://help.example/product/433";

    /**
     * Assigned once in initView from the inflated layout; each lookup is cast, so every layout id
     * must resolve to a view of the declared type.
     */
    public CircleImageView mAnchorAvatar;
    public TextView mAnchorBarrageNumber;
    public TextView mUserSendNumber;
    public TextView mReceivedHint1;
    public TextView mReceivedHint2;
    public SimpleDraweeView mAutomaticHelpBtn;
    public SimpleDraweeView mNonAutomaticHelpBtn;
    public TextView mAutomaticTimer;
    public LinearLayout mAutomaticTimerContainer;
    public View mNonautomaticTimerContainer;
    /**
     * Created in initView with this view as its callback target, bound as the last step of
     * bindModules and unbound as the first step of unbindModules.
     */
    public GoTVShowTimerPresenter mGoTVShowTimerPresenter;
    /**
     * Stays null until setOnHelpClickListener is called; while it is null, help-button clicks are
     * only logged and no report event is sent.
     */
    public GoTVShowHelpView.OnTVShowHelpListener mOnTVShowHelpListener;
    public GoTVShowBarrageModeTitleView mBarrageModeTitleView;
    public GoTVShowPunchLineTitleView mPunchLineModeTitleView;
    public SimpleDraweeView mThemeBg;
    public ImageView mQuestionMark;

    /**
     * Required by IGoTVShowTimerView and left empty here, so calls to it change nothing in this
     * view.
     */
    @Override
    public void anchorMode() {
    }

    /**
     * Every constructor runs initView after super, so all child fields and the presenter exist
     * before onAttachedToWindow can call bindModules.
     */
    public GoTVShowTitleView(Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CircleImageView getAvatarView() {
        return mAnchorAvatar;
    }

    /**
     * Called from onAttachedToWindow. Both avatar binders ignore the value they receive and
     * recompute the image through getTitleAvatar, so a custom panel logo takes priority over the
     * presenter avatar whichever of the two updates arrives last.
     */
    public final void bindModules() {
        IGoTVShowModule goTvShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();

        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterAvatar(this,
                new ViewBinder<GoTVShowTitleView, String>() {
                    @Override
                    public boolean bindView(GoTVShowTitleView view, String value) {
                        GoTVShowHelper.displayBannerMobilePortrait(getTitleAvatar(), getAvatarView());
                        return false;
                    }
                });
        goTvShowModule.bindTVCfgDiy(this, new ViewBinder<GoTVShowTitleView, OnTVCfgDiy>() {
            @Override
            public boolean bindView(GoTVShowTitleView view, OnTVCfgDiy onTVCfgDiy) {
                GoTVShowHelper.displayBannerMobilePortrait(getTitleAvatar(), getAvatarView());
                return false;
            }
        });
        goTvShowModule.bindAnchorBarrageNumber(this, new ViewBinder<GoTVShowTitleView, Integer>() {
            @Override
            public boolean bindView(GoTVShowTitleView view, Integer value) {
                // Negative counts are dropped here, so the displayed number keeps its last value
                // instead of being reset. The clamp in setAnchorBarrageNumber only matters for
                // direct callers. A null count is treated as 0.
                if (null == value) {
                    value = 0;
                }
                if (value < 0) {
                    return false;
                }
                setAnchorBarrageNumber(value);
                return false;
            }
        });
        // A null count becomes 0, which setUserSendNumber turns into a hidden text view rather
        // than a displayed zero.
        goTvShowModule.bindUserBarrageNumber(this, new ViewBinder<GoTVShowTitleView, Integer>() {
            @Override
            public boolean bindView(GoTVShowTitleView view, Integer value) {
                if (null == value) {
                    value = 0;
                }
                setUserSendNumber(value);
                return false;
            }
        });
        // A null mode becomes 0, which falls to the default branch of setTVAwardMode and shows the
        // non-automatic barrage layout.
        goTvShowModule.bindTVAwardMode(this, new ViewBinder<GoTVShowTitleView, Integer>() {
            @Override
            public boolean bindView(GoTVShowTitleView view, Integer value) {
                if (null == value) {
                    value = 0;
                }
                setTVAwardMode(value);
                return false;
            }
        });
        // The map is passed on as delivered, null included; onUiThemeChanged treats null as a
        // request to restore every default color and image.
        goTvShowModule.bindUIData(this, new ViewBinder<GoTVShowTitleView, HashMap<String, String>>() {
            @Override
            public boolean bindView(GoTVShowTitleView view, HashMap<String, String> value) {
                onUiThemeChanged(value);
                return false;
            }
        });

        mGoTVShowTimerPresenter.bindValue();
    }

    /**
     * Inflates with this view as the root, so the layout's children are attached directly under
     * this RelativeLayout and findViewById can reach them right away.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.go_tv_show_title_view, this);

        mBarrageModeTitleView = (GoTVShowBarrageModeTitleView) findViewById(R.id.non_automatic_barrage_title);
        mPunchLineModeTitleView = (GoTVShowPunchLineTitleView) findViewById(R.id.punchline_title);
        mAnchorAvatar = (CircleImageView) findViewById(R.id.portrait_image);
        mAnchorBarrageNumber = (TextView) findViewById(R.id.number_user_bean);
        mUserSendNumber = (TextView) findViewById(R.id.send_number);
        mReceivedHint1 = (TextView) findViewById(R.id.tv_received_hint);
        mReceivedHint2 = (TextView) findViewById(R.id.promt_msg);
        mAutomaticTimerContainer = (LinearLayout) findViewById(R.id.ll_automatic_timer_container);
        mAutomaticTimer = (TextView) findViewById(R.id.automatic_timer);
        mAutomaticHelpBtn = (SimpleDraweeView) findViewById(R.id.automatic_help_btn);
        mNonAutomaticHelpBtn = (SimpleDraweeView) findViewById(R.id.non_automatic_help_btn);
        mThemeBg = (SimpleDraweeView) findViewById(R.id.theme_bg);
        mNonautomaticTimerContainer = findViewById(R.id.automatic_timer_timer_container);
        mQuestionMark = (ImageView) findViewById(R.id.question_mark);

        // The presenter must exist before bindModules runs, because bindModules calls its
        // bindValue without a null check.
        mGoTVShowTimerPresenter = new GoTVShowTimerPresenter(this);
        // Both help buttons share the same behaviour: log the click, forward it to the listener,
        // then report the rules-click event, but only when a listener is set.
        mAutomaticHelpBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "mAutomaticHelpBtn on click");
                if (null != mOnTVShowHelpListener) {
                    mOnTVShowHelpListener.onRegularClicked(v);
                    ServiceCenter2.getService(IReportModule.class)
                            .event("Click/UpTV/Rules");
                }
            }
        });
        mNonAutomaticHelpBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "mNonAutomaticHelpBtn on click");
                if (null != mOnTVShowHelpListener) {
                    mOnTVShowHelpListener.onRegularClicked(v);
                    ServiceCenter2.getService(IReportModule.class)
                            .event("Click/UpTV/Rules");
                }
            }
        });

        // The question mark opens a fixed route through KRouterCore using the clicked view's
        // context; it does not depend on the help listener and sends no report.
        mQuestionMark.setOnClickListener((v) -> {
            KRouterCore.builderFromString(QUESTION_MARK_JUMP_URL).start(v.getContext());
        });
    }

    /**
     * Mirrors bindModules for the same owner, this view. Each binding made there needs its unbind
     * here, or the modules keep delivering to a detached view.
     */
    public final void unbindModules() {
        mGoTVShowTimerPresenter.unbindValue();

        IGoTVShowModule goTvShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();

        goTvShowModule.unbindUserBarrageNumber(this);
        goTvShowModule.unbindAnchorBarrageNumber(this);
        goTvShowModule.unbindTVAwardMode(this);
        goTvShowModule.unbindTVCfgDiy(this);
        goTvShowModule.unbindUIData(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
    }

    /**
     * Non-automatic mode shows the non-automatic timer container and the barrage title. The other
     * three layouts show the automatic timer container and differ only in which mode title is
     * visible: barrage, punch line or none.
     */
    public final void showNonAutomaticBarrageLayout() {
        mAutomaticTimerContainer.setVisibility(GONE);
        mNonautomaticTimerContainer.setVisibility(VISIBLE);
        mPunchLineModeTitleView.setVisibility(GONE);
        mBarrageModeTitleView.setVisibility(VISIBLE);
    }

    public final void showAutomaticBarrageLayout() {
        mAutomaticTimerContainer.setVisibility(VISIBLE);
        mNonautomaticTimerContainer.setVisibility(GONE);
        mPunchLineModeTitleView.setVisibility(GONE);
        mBarrageModeTitleView.setVisibility(VISIBLE);
    }

    public final void showPunchLineLayout() {
        mAutomaticTimerContainer.setVisibility(VISIBLE);
        mNonautomaticTimerContainer.setVisibility(GONE);
        mPunchLineModeTitleView.setVisibility(VISIBLE);
        mBarrageModeTitleView.setVisibility(GONE);
    }

    public final void showAutomaticOnlyLayout() {
        mAutomaticTimerContainer.setVisibility(VISIBLE);
        mNonautomaticTimerContainer.setVisibility(GONE);
        mPunchLineModeTitleView.setVisibility(GONE);
        mBarrageModeTitleView.setVisibility(GONE);
    }

    /**
     * Binds after the superclass attach, so bound values first reach a view that is already in a
     * window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindModules();
    }

    /**
     * Unbinds before the superclass detach, so no binder callback lands on a view that has already
     * left its window.
     */
    @Override
    public void onDetachedFromWindow() {
        unbindModules();
        super.onDetachedFromWindow();
    }

    /**
     * Negative input is clamped to 0 before formatting, so a direct call with -5 displays the
     * formatted text for 0.
     */
    public void setAnchorBarrageNumber(int number) {
        if (number < 0) {
            number = 0;
        }
        mAnchorBarrageNumber.setText(MobileLiveRankHelper.formatBeanNumber(number));
    }

    public void setOnHelpClickListener(GoTVShowHelpView.OnTVShowHelpListener listener) {
        mOnTVShowHelpListener = listener;
    }

    /**
     * A count of 0 or below hides the view and leaves its old text in place; a positive count, for
     * example 1200, is formatted by formatCountWithUnitFloor and inserted into the send-number
     * string.
     */
    public void setUserSendNumber(int number) {
        if (number <= 0) {
            mUserSendNumber.setVisibility(GONE);
        } else {
            mUserSendNumber.setVisibility(VISIBLE);
            mUserSendNumber.setText(
                    BaseApp.gContext.getString(R.string.go_tv_show_user_send_number, DecimalFormatHelper.formatCountWithUnitFloor(number)));
        }
    }

    /**
     * Exactly 0 shows the end text; any other animationTime, including a negative one, shows the
     * countdown string built from the given time text.
     */
    @Override
    public void updateTimer(int animationTime, String time) {
        if (animationTime == 0) {
            mAutomaticTimer.setText(BaseApp.gContext.getString(R.string.go_tv_show_timer_end));
        } else {
            mAutomaticTimer.setText(BaseApp.gContext.getString(R.string.go_tv_show_timer_countdown, time));
        }
    }

    /**
     * Mode 1 maps to automatic barrage, 2 and 3 to automatic only, and 5 to punch line. Mode 0, 4
     * and any other value fall to the non-automatic barrage layout.
     */
    private void setTVAwardMode(int mode) {
        if (ArkValue.debuggable()) {
            KLog.debug("GoTVShowGameTitleView", "awardMode: " + mode);
        }
        switch (mode) {
            case 1:
                showAutomaticBarrageLayout();
                break;
            case 2:
            case 3:
                showAutomaticOnlyLayout();
                break;
            case 5:
                showPunchLineLayout();
                break;
            default:
                showNonAutomaticBarrageLayout();
                break;
        }
    }

    /**
     * A non-null map is applied in three independent steps: text colors, help-button images, then
     * the theme background. Each image step has its own try, so a failure in one does not stop the
     * next.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void onUiThemeChanged(HashMap<String, String> data) {
        if (data != null) {
            // The parsed integer is used directly as a color. A missing key or unparseable text
            // yields 0 through the default, and so does a value that parses to 0; both take the
            // fallback branch, which logs an error.
            int noPrizeColor = ParseUtil2.safelyParseInt(MapUtils.get(data, "noPrizeColor", null), 0);
            if (noPrizeColor != 0) {
                mReceivedHint1.setTextColor(noPrizeColor);
                mAnchorBarrageNumber.setTextColor(noPrizeColor);
                mUserSendNumber.setTextColor(noPrizeColor);
                mReceivedHint2.setTextColor(noPrizeColor);
                mAutomaticTimer.setTextColor(noPrizeColor);
            } else { //设置默认值
                mReceivedHint1.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
                mAnchorBarrageNumber.setTextColor(DEFAULT_BARRAGE_NUMBER_COLOR);
                mUserSendNumber.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
                mReceivedHint2.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
                mAutomaticTimer.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
                KLog.error(TAG, "noPrizeColor parse error");
            }
            //问号
            try {
                // The same image string is bound to both help buttons. Each load failure
                // independently resets only its own button to the built-in help icon, while
                // success leaves the loaded image in place.
                String quesImg = MapUtils.get(data, "app_ques", null);
                if (!FP.empty(quesImg)) {
                    GoTVShowHelper.bindGoTvShowBgImg(quesImg, mAutomaticHelpBtn, new GoTVShowHelper.OnGoTvShowBgImgLoadListener() {
                        @Override
                        public void onLoadSuccess() {
                        }

                        @Override
                        public void onLoadFailed() {
                            if (mAutomaticHelpBtn != null) {
                                mAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
                            }
                        }
                    });
                    // A second, separate listener is needed so the failure callback resets the
                    // non-automatic button rather than the automatic one.
                    GoTVShowHelper.bindGoTvShowBgImg(quesImg, mNonAutomaticHelpBtn, new GoTVShowHelper.OnGoTvShowBgImgLoadListener() {
                        @Override
                        public void onLoadSuccess() {
                        }

                        @Override
                        public void onLoadFailed() {
                            if (mNonAutomaticHelpBtn != null) {
                                mNonAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
                            }
                        }
                    });
                } else { //设置默认值
                    // An empty or missing image string resets both buttons at once, so an icon
                    // loaded by an earlier theme does not linger.
                    mAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
                    mNonAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
                }
            } catch (Exception e) {
                // Any exception thrown while reading or binding the help image also resets both
                // buttons to the built-in icon.
                KLog.error(TAG, "app_ques parse error" + e);
                mAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
                mNonAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
            }
            //主题背景
            try {
                // Unlike the help icons, an empty or missing background string leaves the current
                // background unchanged; only a load failure or an exception restores the built-in
                // background.
                String themeBgImg = MapUtils.get(data, "app_theme_bg", null);
                if (!FP.empty(themeBgImg)) {
                    GoTVShowHelper.bindGoTvShowBgImg(themeBgImg, mThemeBg,
                            new GoTVShowHelper.OnGoTvShowBgImgLoadListener() {
                                @Override
                                public void onLoadSuccess() {
                                }

                                @Override
                                public void onLoadFailed() {
                                    if (mThemeBg != null) {
                                        mThemeBg.setImageResource(R.drawable.go_tv_show_theme_bg);
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                KLog.error(TAG, "app_theme_bg parse error" + e);
                if(mThemeBg != null){
                    mThemeBg.setImageResource(R.drawable.go_tv_show_theme_bg);
                }
            }
        } else {
            //恢复默认值
            mReceivedHint1.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
            mAnchorBarrageNumber.setTextColor(DEFAULT_BARRAGE_NUMBER_COLOR);
            mUserSendNumber.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
            mReceivedHint2.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
            mAutomaticTimer.setTextColor(DEFAULT_RECEIVE_HINT_COLOR);
            mAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
            mNonAutomaticHelpBtn.setImageResource(R.drawable.go_tv_show_help_icon);
            mThemeBg.setImageResource(R.drawable.go_tv_show_theme_bg);
        }
    }

    /**
     * Uses the custom panel logo only when the module reports custom config enabled, the config
     * and its panel are non-null, and the logo text is non-empty. For example, with custom config
     * enabled but an empty logo, it falls back to the presenter avatar from the live-info module.
     */
    private String getTitleAvatar() {
        IGoTVShowModule goTvShowModule = ServiceCenter2.getService(IGoTVComponent.class).getModule();
        OnTVCfgDiy onTVCfgDiy = goTvShowModule.getTVCfgDiy();
        if (goTvShowModule.isTVCfgDiy() && onTVCfgDiy != null) {
            OnTVCfgDiyPanel panel = onTVCfgDiy.tPanel;
            if (panel != null && !TextUtils.isEmpty(panel.sLogo)) {
                return panel.sLogo;
            }
        }
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();
    }
}
