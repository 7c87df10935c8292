/*
 * Landscape live-room input bar that shows the message hint and the hot-word, emoticon, badge and
 * barrage-count add buttons, and forwards their clicks to an external listener. onFinishInflate
 * looks up the views and installs the click handlers. onCreateView then binds the hint, team
 * medal, match pass, input config and barrage-count sources and registers for bus events.
 * onDestroyView undoes those bindings and drops the activity, listener and popup references. Each
 * hint setter runs updateInputBarForBarrageCount first, which switches the bar between the normal
 * look and the barrage-count look and saves the original colour and background so they can be
 * restored. setActivity must be called before the first hot-word click, because the popup is built
 * from mActivity.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ActTipsInfo;
import com.duowan.HUYA.QueryMatchPassRsp;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.badge.IUserBadgeView;
import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.barragecount.api.data.BarrageCountData;
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus;
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bean.AssociateConf;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.api.listener.IBanInputBarClickListener;
import com.duowan.kiwi.inputbar.api.listener.IInputBarButtonClickListener;
import com.duowan.kiwi.inputbar.api.utils.FansGroupAnimationExecutor;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.util.HintParser;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape.HotWordPopupWindow;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveroom.api.LiveRoomValue;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.core.InputBarTipsCallback;
import app.core.InputBarDismissListener;
import app.core.ClickThrottle;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.EmoticonFinishEvent;
import app.core.UserSession;

/**
 * Also registers as a live-info dispatcher while attached, so entering a room re-evaluates the
 * badge container and divider visibility.
 */
public class LandscapeInputBarNormal
        extends LinearLayout
        implements ILandscapeInputBarNormal,
        ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "LandscapeInputBarNormal";
    public Activity mActivity;
    public ImageButton mHotWord;
    public View mHotWordDivider;
    public ImageButton mSmileButton;
    public TextView mInputMessage;
    public BadgeView mBadgeBtn;
    public SimpleDraweeView mMatchBadgeBtn;
    public KiwiAnimationView mBarrageCountAddButton;
    public RelativeLayout mBadgeBtnContainer;
    /**
     * One throttle is shared by the hot-word, emoticon and input-field handlers, so a tap on one
     * can block a quick tap on another; the hot-word popup resets it before it triggers a click on
     * the input field.
     */
    public ClickThrottle mClickInterval = new ClickThrottle(1000L, 257);
    public HotWordPopupWindow mHotWordPopWindow;
    public List<String> mHotWords;
    /**
     * Set by onDynamicConfig and cleared once the popup has taken the new list, so the popup
     * rebinds only after a new config arrives.
     */
    public boolean mHotWordsChanged = false;
    /**
     * White doubles as the "not yet captured" value: the restore branch of
     * updateInputBarForBarrageCount runs only when this differs from white and a background was
     * saved.
     */
    public int originInputMessageHintTextColor = Color.WHITE;
    public Drawable originBackgroundDrawable;
    public IInputBarButtonClickListener mListener;
    public IUserBadgeView mUserBadgeView;
    public KiwiImageView mActTipsEntrance;
    /**
     * True when the current hint should be offered as editable text through getHintToEdit;
     * barrage-count mode and the WithSend setters can set it, and the plain hint setters clear it.
     */
    public boolean isHintToEdit = false;
    public IBanInputBarClickListener mBanInputBarClickListener;
    /**
     * Mirrors the last onVisibilityChanged result; used to decide whether a barrage-count show
     * report can be sent now.
     */
    public boolean isVisible = false;
    /**
     * Set when the barrage-count look appeared while the bar was hidden or not landscape;
     * onVisibilityChanged sends the deferred report once and clears it.
     */
    public boolean shouldReportWhenVisibleDelay = false;

    public LandscapeInputBarNormal(Context context) {
        super(context);
    }

    public LandscapeInputBarNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeInputBarNormal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Acts only on transitions: the wanted state is canShow && needShowOnInputBar, and the current
     * state is read from the add button's visibility. For example, wanted true with the button
     * GONE switches to the barrage look; wanted false with the button VISIBLE restores the saved
     * look; equal states return early.
     */
    public final void updateInputBarForBarrageCount() {
        BarrageCountData data = ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().getData();
        boolean currentShow = data.getCanShow() && data.getNeedShowOnInputBar();
        // 切换输入条外观样式
        KLog.info(TAG, "[changeInputBar] needShowOnInputBar: %s.",
                currentShow);
        // The views are null until initViews runs, and this is reached from data callbacks, so it
        // returns before touching any view or status.
        if(mInputMessage == null || mBarrageCountAddButton == null || mSmileButton == null) {
            return;
        }
        boolean previousShow = mBarrageCountAddButton.getVisibility() == View.VISIBLE;
        if(currentShow == previousShow) {
            return;
        }

        if (currentShow) {
            data.setStatus(BarrageCountStatus.ShowOnEdit);
            mInputMessage.setHint(data.getContent());
            isHintToEdit = true;
        } else {
            // On hide, only ShowOnEdit becomes HideOnEdit; any other status is written back
            // unchanged.
            BarrageCountStatus status = (data.getStatus() == BarrageCountStatus.ShowOnEdit) ? BarrageCountStatus.HideOnEdit : data.getStatus();
            data.setStatus(status);
            mInputMessage.setHint(R.string.input_bar_hint);
            isHintToEdit = false;
        }
        if (currentShow) {
            // The current hint colour and background are saved before being overridden, so that
            // the else-if branch below can put them back later.
            originInputMessageHintTextColor = mInputMessage.getCurrentHintTextColor();
            originBackgroundDrawable = getBackground();
            mBarrageCountAddButton.setVisibility(View.VISIBLE);
            mInputMessage.setHintTextColor(getResources().getColor(R.color.barrage_count_hint_text));
            setBackgroundResource(R.drawable.barrage_count_input_bar_bg);
            mSmileButton.setVisibility(View.GONE);

            // The show report is sent at once only when the bar is visible and in landscape;
            // otherwise it is postponed until onVisibilityChanged reports the bar visible.
            if(this.isVisible && OrientationUtil.isLandscape()) {
                ServiceCenter2.getService(IBarrageCountModule.class).getReporter().reportShowHighWordCountInput(data);
            }else {
                this.shouldReportWhenVisibleDelay = true;
            }
        } else if (originInputMessageHintTextColor != Color.WHITE && originBackgroundDrawable != null) {
            mBarrageCountAddButton.setVisibility(View.GONE);
            mInputMessage.setHintTextColor(originInputMessageHintTextColor);
            setBackground(originBackgroundDrawable);
            mSmileButton.setVisibility(View.VISIBLE);
        }
    }

    public void dismissHotWordWindow() {
        if (mHotWordPopWindow != null) {
            mHotWordPopWindow.hidePopup();
        }
    }

    public boolean hotWordWindowIsShowing() {
        return mHotWordPopWindow != null && mHotWordPopWindow.isShowing();
    }

    /**
     * Must run before any method that uses the view fields; updateSubscribeButton is called only
     * after mBadgeBtnContainer and mHotWordDivider are found, because it changes both.
     */
    public final void initViews() {
        mBarrageCountAddButton = findViewById(R.id.barrage_count_user_send);
        mHotWord = findViewById(R.id.input_hot_word);
        mHotWordDivider = findViewById(R.id.input_hot_word_divide);
        mSmileButton = findViewById(R.id.input_smile_button);
        mInputMessage = findViewById(R.id.input_edit);
        mBadgeBtn = findViewById(R.id.badge_view);
        mMatchBadgeBtn = findViewById(R.id.match_badge_view);
        mBadgeBtnContainer = findViewById(R.id.badge_view_container);
        updateSubscribeButton();
        mActTipsEntrance = findViewById(R.id.act_tips_entrance);
        mHotWord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler checks in the same order: throttle, then the ban listener
                // (true means the click is consumed), then the action.
                if (null != mClickInterval && !mClickInterval.isAllowed()) {
                    KLog.warn(TAG, "onHotWordClick too fast");
                    return;
                }
                if (mBanInputBarClickListener != null && mBanInputBarClickListener.onBanInputBarHotwordClick()) {
                    return;
                }
                showHotWordPopup();
            }
        });

        mSmileButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickInterval && !mClickInterval.isAllowed()) {
                    KLog.warn(TAG, "onSmileClick too fast");
                    return;
                }
                if (mBanInputBarClickListener != null && mBanInputBarClickListener.onBanInputBarSmileClick()) {
                    KLog.info(TAG, "ban onSmileClick");
                    return;
                }
                if (null != mListener) {
                    KLog.info(TAG, "onSmileClick success");
                    mListener.onSmileClicked();
                } else {
                    KLog.error(TAG, "onSmileClick listener is null");
                }
            }
        });

        mInputMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickInterval && !mClickInterval.isAllowed()) {
                    KLog.warn(TAG, "onInputClick too fast");
                    return;
                }
                if (mBanInputBarClickListener != null && mBanInputBarClickListener.onBanInputBarEditClick()) {
                    KLog.error(TAG, "ban onInputClick");
                    return;
                }
                if (null != mListener) {
                    KLog.info(TAG, "onInputClick success");
                    mListener.onInputMessageClicked();
                } else {
                    KLog.error(TAG, "onInputClick listener is null");
                }
            }
        });

        mBadgeBtnContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge dialog is opened directly, without the throttle or ban checks the
                // other buttons use.
                ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().showBadgeDialog(getContext());
            }
        });

        // Without a network only a toast is shown; otherwise it plays the plus animation on the
        // button, sends the barrage-count message and reports the click with the current data.
        mBarrageCountAddButton.setOnClickListener( v -> {
            boolean available = ArkUtils.networkAvailable();
            if(!available){
                ToastUtil.showToastResId(R.string.network_unavailable);
            }else {
                BarrageCountUtil.showPlusView(BaseApp.gContext, mBarrageCountAddButton, true);
                BarrageCountUtil.sendBarrageCountMsg();

                BarrageCountData data = ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().getData();
                ServiceCenter2.getService(IBarrageCountModule.class).getReporter().reportClickHighWordAddInput(data);
            }
        });
    }

    /**
     * The popup is created on first use, anchored data comes from mActivity, mHotWord and
     * mInputMessage, and it is kept until onDestroyView nulls it; the hot-word list is rebound
     * only when onDynamicConfig has marked it changed.
     */
    public final void showHotWordPopup() {
        KLog.warn(TAG, "onHotWordClick show popup window");
        if (null == mHotWordPopWindow) {
            mHotWordPopWindow = new HotWordPopupWindow(mActivity, mHotWord, mInputMessage);
            mHotWordPopWindow.setHotWordListener(new HotWordPopupWindow.OnHotWordListener() {
                @Override
                public void onInputViewClicked() {
                    // The throttle is reset so that the delayed programmatic click on the input
                    // field, 300 ms later, is not refused; the hot-word click that opened the
                    // popup has just used it.
                    mClickInterval.reset();
                    BaseApp.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInputMessage.performClick();
                        }
                    }, 300);
                }

                @Override
                public void onSendHotWord(String word) {
                    if (null != mListener) {
                        mListener.onSendHotWord(word);
                    }
                }

                @Override
                public void onSendHotWordCanceled() {
                    if (null != mListener) {
                        mListener.onSendHotWordCanceled();
                    }
                }
            });
        }

        if (mHotWordsChanged) {
            mHotWordPopWindow.bindData(mHotWords);
            mHotWordsChanged = false;
        }
        mHotWordPopWindow.showPopup(mHotWord);

        if (null != mListener) {
            mListener.onShowHotWordWindow();
        }

        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/HotWords");
    }

    /**
     * Called from onCreateView; each binder is paired with an unbind call in onDestroyView, and
     * every binder returns false.
     */
    public final void bindDataSources() {

        ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().bindMessageHint(mInputMessage, new ViewBinder<TextView, String>() {
            @Override
            public boolean bindView(TextView host, String text) {
                // Empty hint text from the message-hint source is ignored, so the current hint
                // stays.
                if (host != null && !TextUtils.isEmpty(text)) {
                    setInputEditHint(text);
                }
                return false;
            }
        });
        // Registers the @Subscribe handlers below on the event bus; onDestroyView unregisters
        // them.
        ArkUtils.register(this);

        //徽章 or 赛事上榜标志
        ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentUserTeamMedalInfo(this, new ViewBinder<LandscapeInputBarNormal, UserTeamMedalInfo>() {
            @Override
            public boolean bindView(LandscapeInputBarNormal viewHolder, UserTeamMedalInfo userTeamMedalInfo) {
                // The medal binder and the match-pass binder share the two badge views;
                // isMatchPassAvaliable decides which one of them may change them, so they do not
                // overwrite each other.
                if (ServiceCenter2.getService(IMatchBadgeModule.class).isMatchPassAvaliable()) {
                    // 增加赛事通行证
                    return false;
                }
                String matchBadgeImgUrl = ServiceCenter2.getService(IMatchBadgeModule.class).parseTeamMedalUrl(userTeamMedalInfo);
                KLog.debug(TAG, "bindCurrentUserTeamMedalInfo, userTeamMedalInfo: %s, matchBadgeImgUrl: %s", userTeamMedalInfo, matchBadgeImgUrl);
                // No medal URL means the ordinary badge is shown; otherwise the match badge image
                // replaces it.
                if (TextUtils.isEmpty(matchBadgeImgUrl)) {
                    mMatchBadgeBtn.setVisibility(GONE);
                    mBadgeBtn.setVisibility(VISIBLE);
                } else {
                    mMatchBadgeBtn.setVisibility(VISIBLE);
                    mBadgeBtn.setVisibility(GONE);
                    ImageLoader.getInstance().displayImage(matchBadgeImgUrl, mMatchBadgeBtn);
                }
                return false;
            }
        });

        //赛事通行证
        ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentMatchPass(this, new ViewBinder<LandscapeInputBarNormal, QueryMatchPassRsp>() {
            @Override
            public boolean bindView(LandscapeInputBarNormal viewHolder, QueryMatchPassRsp rsp) {
                if (!ServiceCenter2.getService(IMatchBadgeModule.class).isMatchPassAvaliable()) {
                    // 未增加赛事通行证
                    return false;
                }
                // A null pass response falls back to the ordinary badge.
                if (rsp != null) {
                    mMatchBadgeBtn.setVisibility(VISIBLE);
                    mBadgeBtn.setVisibility(GONE);
                    ImageLoader.getInstance().displayImage(rsp.sLogo, mMatchBadgeBtn);
                } else {
                    mMatchBadgeBtn.setVisibility(GONE);
                    mBadgeBtn.setVisibility(VISIBLE);
                }
                return false;
            }
        });

        //输入框
        ServiceCenter2.getService(IInputBarModule.class).bindInputConfig(this, new ViewBinder<LandscapeInputBarNormal, InputConf>() {
            @Override
            public boolean bindView(LandscapeInputBarNormal input, InputConf inputConf) {
                // Input-config hints are ignored while the barrage-count look occupies the bar.
                if (BarrageCountUtil.isInputBarBarrageCountShown()) {
                    return false;
                }
                // With no config the default hint is shown as not editable and also stored in
                // UserSession, where refreshInputHint reads it back later.
                if (inputConf == null) {
                    final String hint = BaseApp.gContext.getString(R.string.input_bar_hint);
                    setInputEditHintTextWithSend(hint, false);
                    UserSession.getInstance().setNick(hint);
                    return false;
                }

                KLog.info(TAG, "[bindInputConfig] inputConfig: " + inputConf.current());

                // The hint is offered as editable when the field already has content or the config
                // allows sending.
                boolean isHintToEdit = HintParser.hasContent(mInputMessage) || inputConf.isSendEnabled();
                setInputEditHintWithSend(HintParser.parse(inputConf.hintText(R.string.input_bar_hint)), isHintToEdit);
                UserSession.getInstance().setNick(inputConf.hintText(R.string.input_bar_hint));
                return false;
            }
        });

        // Every barrage-count data change re-runs updateInputBarForBarrageCount through
        // onBarrageCountDataChanged.
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().bind(this, this::onBarrageCountDataChanged);
    }

    public final void onBarrageCountDataChanged(LandscapeInputBarNormal component, BarrageCountData data) {
        updateInputBarForBarrageCount();
    }

    /**
     * Falls back to the default hint only when no barrage-count activity exists.
     */
    public void resetInputBar() {
        if (!BarrageCountUtil.isBarrageCountExisted()) {
            setInputEditHint(BaseApp.gContext.getString(R.string.input_bar_hint));
        }
    }

    /**
     * Priority order: barrage-count look first, then the hint stored in UserSession, then the
     * editable hint or the default string.
     */
    public final void refreshInputHint () {
        if (mInputMessage != null) {
            // 高赞互动活动中
            if(BarrageCountUtil.isInputBarBarrageCountShown()) {
                updateInputBarForBarrageCount();
                return;
            }

            String hint = UserSession.getInstance().getNick();
            if(!FP.empty(hint)) {
                setInputEditHint(HintParser.parse(hint));
            }else {
                if (isHintToEdit) {
                    // This path sets the hint directly instead of through setInputEditHint, so
                    // isHintToEdit stays true and the hint stays editable.
                    mInputMessage.setHint(getHintToEdit());
                } else {
                    setInputEditHint(BaseApp.gContext.getString(R.string.input_bar_hint));
                }
            }
        }
    }

    /**
     * Only computes a hint into UserSession without touching the view; onContainerVisible then
     * calls refreshInputHint to apply it. The associate-box text wins over the input config, which
     * wins over the default; nothing is stored while the barrage-count look is shown.
     */
    public final void showCurrentOrDefaultHint() {
        InputConf inputConf = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
        AssociateConf associateConf = ServiceCenter2.getService(IInputBarModule.class).getAssociateConf();
        boolean isAssociateConfShown = associateConf != null && associateConf.getConf() != null;
        final boolean isBarrageCountShown = BarrageCountUtil.isInputBarBarrageCountShown();
        boolean isInputConfigShown = inputConf != null && !FP.empty(inputConf.confList());
        // An associate config counts only when its input-box text is non-empty.
        isAssociateConfShown = isAssociateConfShown && !FP.empty(associateConf.getConf().sInputBoxText);
        KLog.info("LandscapeInputBar", "[showCurrentOrDefaultHint] isBarrageCountShown: %s, isInputConfigShown: %s, isAssociateConfShown: %s.",
                isBarrageCountShown, isInputConfigShown, isAssociateConfShown);
        String defaultHint = BaseApp.gContext.getString(R.string.input_bar_hint);
        String hint;
        if(isBarrageCountShown) {
            return;
        }
        if(isInputConfigShown) {
            hint = inputConf.hintText(R.string.input_bar_hint);
        }else {
            hint = defaultHint;
        }

        if(isAssociateConfShown) {
            hint = associateConf.getConf().sInputBoxText;
        }
        UserSession.getInstance().setNick(hint);
    }

    /**
     * Each hint setter first runs the barrage-count update and then sets its own text, so this
     * text replaces any hint the update has just set.
     */
    private void setInputEditHint(String text) {
        KLog.info(TAG, "setInputEditHint:" + text);
        updateInputBarForBarrageCount();
        isHintToEdit = false;
        mInputMessage.setHint(text);
    }

    private void setInputEditHint(CharSequence text) {
        KLog.info(TAG, "setInputEditHint:" + text);
        updateInputBarForBarrageCount();
        isHintToEdit = false;
        mInputMessage.setHint(text);
    }

    private void setInputEditHint(int resId) {
        updateInputBarForBarrageCount();
        isHintToEdit = false;
        mInputMessage.setHint(resId);
    }

    /**
     * Unlike the plain setters, the caller decides whether the hint becomes editable.
     */
    public final void setInputEditHintTextWithSend(final String text, final boolean isHintToEdit) {
        KLog.info(TAG, "setInputEditHint:" + text + ", needSend: " + isHintToEdit);
        updateInputBarForBarrageCount();
        this.isHintToEdit = isHintToEdit;
        mInputMessage.setHint(text);
    }

    public final void setInputEditHintWithSend(final CharSequence text, final boolean isHintToEdit) {
        KLog.info(TAG, "setInputEditHint:" + text + ", needSend: " + isHintToEdit);
        updateInputBarForBarrageCount();
        this.isHintToEdit = isHintToEdit;
        mInputMessage.setHint(text);
    }

    /**
     * Returns the empty string when the hint is not editable, so callers never prefill the field
     * with a non-editable hint.
     */
    public CharSequence getHintToEdit() {
        return isHintToEdit ? mInputMessage.getHint() : "";
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setListener(IInputBarButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * Registered on the main thread with Middle priority; onDetachedFromWindow removes it with the
     * same priority.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Main,
                "横屏输入框：LandscapeInputBarNormal");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    /**
     * Order matters: views must exist before refreshInputHint runs. The act-tips request with 0L
     * follows once the bar is built.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        initViews();

        refreshInputHint();

        ServiceCenter2.getService(IInputBarComponent.class).getModule().askForNextActTips(0L);
    }


    /**
     * Uses mBadgeBtn, so it must follow onFinishInflate.
     */
    public void onCreateView() {
        bindDataSources();
        mUserBadgeView = ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().getUserBadgeView();
        mUserBadgeView.setBadgeView(mBadgeBtn);
        mBadgeBtn.resetRedDotTopMargin();
        mUserBadgeView.bindData();
    }

    /**
     * Mirrors bindDataSources and onCreateView, then drops the activity, listener and popup so
     * none of them outlives the view.
     */
    public void onDestroyView() {
        KLog.info(TAG, "=========onDestroyView========");
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().unbind(this);
        ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule().unbindMessageHint(mInputMessage);
        ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentUserTeamMedalInfo(this);
        ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentMatchPass(this);
        ServiceCenter2.getService(IInputBarModule.class).unbindInputConfig(this);
        if(mUserBadgeView != null) {
            mUserBadgeView.unbindData();
        }
        mActivity = null;
        mListener = null;
        mHotWordPopWindow = null;
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        List<String> hotWords = new ArrayList<>();
        if (null == result) {
            KLog.info(TAG, "null == IDynamicConfigResult");
        } else {
            String hotWordConfig = result.get("hotWord");
            if (FP.empty(hotWordConfig)) {
                KLog.info(TAG, "IDynamicConfigResult config hot_word empty");
            } else {
                KLog.info(TAG, "IDynamicConfigResult hot_word " + hotWordConfig);
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(hotWordConfig);
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    hotWords = new Gson().fromJson(jsonElement, type);
                } catch (Exception e) {
                    KLog.error(TAG, "IDynamicConfigResult parse hot_word error ", e);
                }
            }
        }
        mHotWords = hotWords;
        mHotWordsChanged = true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmoticonDownloaded(EmoticonFinishEvent event) {
        // Re-parses the current hint text so that emoticons downloaded after the hint was set can
        // now be rendered by HintParser.
        if (mInputMessage != null) {
            KLog.info(TAG, "[onEmoticonDownloaded] 表情包下载完成，刷新输入框Hint。");
            mInputMessage.setHint(HintParser.parse(mInputMessage.getHint().toString()));
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFanMissionCompleted(InputBarEvent.ShowActTipsInfo event) {
        KLog.info(TAG, "[onFanMissionCompleted]");
        showActTipsInfo(event.actTipsInfo);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPopupDismiss(final PipelineEvent.DismissPipelinePopupEvent event) {
        // The business key matches the one used in showActTipsInfo, so only the fan-badge popup's
        // dismissal closes the fan-group tip.
        if (event.mPopupItem != null && "yingshou_fansbadge".equals(event.mPopupItem.getBusinessKey())) {
            FansGroupAnimationExecutor.INSTANCE.closeFanGroupTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowPipelinePopup(final PipelineEvent.ShowPipelinePopupEvent event) {
        // Runs when the popup pipeline lets the queued fan-badge item show; its data is the
        // ActTipsInfo that showActTipsInfo attached.
        if (event.mPopupItem != null && "yingshou_fansbadge".equals(event.mPopupItem.getBusinessKey())) {
            showFanGroupTip(((ActTipsInfo) event.mPopupItem.getData()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResetInputBar(InputBarEvent.ResetInputBar event) {
        resetInputBar();
    }

    public final void showActTipsInfo(ActTipsInfo actTipsInfo) {
        // In game and match rooms the tip goes through the popup pipeline, which decides when it
        // is shown; in other rooms it is shown at once.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() ||
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
            PopupItem popupItem = new PopupItem(13, "yingshou_fansbadge");
            popupItem.setData(actTipsInfo);
            ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(popupItem);
        } else {
            showFanGroupTip(actTipsInfo);
        }
    }

    public final void showFanGroupTip(final ActTipsInfo actTipsInfo) {
        // Posted to the main thread because callers such as onFanMissionCompleted may run on
        // another thread.
        BaseApp.runOnMainThread(() -> FansGroupAnimationExecutor.INSTANCE.start(mActTipsEntrance, mBadgeBtn, getContext(), actTipsInfo, new InputBarTipsCallback(LandscapeInputBarNormal.this), new InputBarDismissListener(LandscapeInputBarNormal.this)));
    }

    /**
     * With no hot words the button, its divider and any open popup are hidden.
     */
    public void updateHotWord() {
        if (mHotWord != null && mHotWordDivider != null) {
            if (FP.empty(mHotWords)) {
                mHotWord.setVisibility(View.GONE);
                mHotWordDivider.setVisibility(View.GONE);
                if (null != mHotWordPopWindow) {
                    mHotWordPopWindow.hidePopup();
                }
            } else {
                mHotWord.setVisibility(View.VISIBLE);
                mHotWordDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onContainerSizeChanged(int containerWidth) {
        if (null != mHotWordPopWindow) {
            mHotWordPopWindow.onSizeChanged(containerWidth);
        }
    }

    /**
     * On becoming visible, stores the preferred hint and then applies it; on hiding, closes the
     * fan-group tip and clears pending act tips.
     */
    public void onContainerVisible(boolean isVisible) {
        if (isVisible) {
            showCurrentOrDefaultHint();
            refreshInputHint();
        } else {
            FansGroupAnimationExecutor.INSTANCE.closeFanGroupTip();        //Hide fan group hint
            ServiceCenter2.getService(IInputBarComponent.class).getModule().clearActTips();
        }
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        KLog.info(TAG, "[onLivingInfoDispatched] onEnterLiveRoom");
        updateSubscribeButton();
    }

    public final void updateSubscribeButton() {
        // With the new subscribe button outside TV and match rooms, the badge container and
        // divider are hidden; otherwise both are shown. Runs at inflate time and again on each
        // live-info dispatch.
        if (LiveRoomValue.useNewSubscribeButton() && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isTvLiveRoom() && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
            KLog.info(TAG, "[updateSubscribeBtn] YES!!!");
            mBadgeBtnContainer.setVisibility(GONE);
            mHotWordDivider.setVisibility(GONE);
        } else {
            KLog.info(TAG, "[updateSubscribeBtn] NO!!!");
            mBadgeBtnContainer.setVisibility(VISIBLE);
            mHotWordDivider.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE counts; INVISIBLE and GONE both clear the flag.
        this.isVisible = visibility == VISIBLE;

        if(this.shouldReportWhenVisibleDelay && this.isVisible) {
            this.shouldReportWhenVisibleDelay = false;

            IBarrageCountModule module = ServiceCenter2.getService(IBarrageCountModule.class);
            BarrageCountData data = module.getDataSource().getData();
            // The data is checked again because the barrage-count state may have changed while the
            // report was waiting.
            if(data.getCanShow() && data.getNeedShowOnInputBar()) {
                module.getReporter().reportShowHighWordCountInput(data);
            }
        }
    }

	/**
	 * When set, the listener can consume hot-word, emoticon and input-field clicks before they
	 * reach mListener.
	 */
	public void setOnBanInputBarClickListener(IBanInputBarClickListener listener) {
		mBanInputBarClickListener = listener;
	}
}
