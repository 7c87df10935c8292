/*
 * Shows the chat input bar used in immersive mode and keeps its hint text, barrage-count highlight
 * and mini-app entrance in step with several services. The constructor inflates the layout, looks
 * up the child views and wires click handlers; the isFullShown flag decides which extras are
 * active. onAttachedToWindow binds input-config, associate-config and barrage-count data,
 * registers on the event bus and binds the mini-app entrance, and onDetachedFromWindow undoes each
 * of these. Every hint setter except the emoticon refresh calls updateBarrageCountInputBar first,
 * and that method may itself swap the hint, hint colour and background. The static
 * sLastBarrageCountStatus is shared by all instances.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ActTipsInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IUserBadgeView;
import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.barragecount.api.data.BarrageCountData;
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus;
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bean.AssociateConf;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.api.utils.FansGroupAnimationExecutor;
import com.duowan.kiwi.inputbar.api.view.IImmerseInputBar;
import com.duowan.kiwi.inputbar.api.view.IImmerseInputBar.OnButtonClickListener;
import com.duowan.kiwi.inputbar.impl.util.HintParser;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.MiniAppEntranceRedPoint;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.helper.MiniAppComponentPagerHelper;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance;
import com.dallevex.kiwiui.widget.KiwiImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.ActTipsFinishListener;
import app.core.ChatBarStyle;
import app.core.FansBadgeUi;
import app.core.ClickThrottle;
import app.core.EmoticonFinishEvent;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.UserSession;

/**
 * When isFullShown is false, these handlers are not attached: prop, input-click, more, share and
 * clear. The mini-app binding is also skipped, and setText and setTextColor do nothing.
 */
public class ImmerseInputBar extends LinearLayout implements IImmerseInputBar {
    public ImageButton mClearButton;
    public TextView mInputEdit;
    /**
     * Static, so every instance reads the same status. It starts at Hide, is passed to
     * isShowOnEditTriggered to decide whether to report, and is reset on detach and whenever the
     * data reports it cannot show.
     */
    public static final DependencyProperty<BarrageCountStatus> sLastBarrageCountStatus = new DependencyProperty<>(BarrageCountStatus.Hide);
    public View mBarrageCountAddButton;
    public static final String TAG = "ImmerseInputBar";
    public Button mSendBtn;
    public OnButtonClickListener mButtonClickListener;
    public BadgeView mBadgeView;
    public KiwiImageView mActTipsEntrance;
    public View mMiniAppComponentEntrance;
    public MiniAppComponentEntrance mMiniAppComponentEntranceIcon;
    public View mMiniAppComponentEntranceRedPoint;
    /**
     * Set from getDataRedPoint on each panel update. The same value goes to both the show report
     * and the click report.
     */
    public int mMiniAppComponentEntranceRedPointCount = 0;
    public IUserBadgeView mUserBadgeView;
    public View mPropIcon;
    public LinearLayout mInputLayout;
    /**
     * Holds the input layout's background from before the barrage-count highlight was applied, so
     * the hide branch can put it back. The hide branch restores nothing while this is null.
     */
    public Drawable originBackgroundDrawable ;

    /**
     * Puts back the default game icon. It is posted 80 seconds after a remote red-point icon
     * loads, and cancelled on new red-point data and on unbind.
     */
    public final Runnable mRecoverEntranceIconRunnable = () ->
            mMiniAppComponentEntranceIcon.setImageResource(R.drawable.hfsdk_home_panel_game_ico_icon);

    /**
     * Gates badge clicks through canClick before the network check runs.
     */
    public ClickThrottle mInterval = new ClickThrottle(300L, 257);

    /**
     * Copied from isFullShown and checked by every method whose behaviour differs in the reduced
     * bar.
     */
    public boolean mAbleIconClick = true;
    /**
     * Decides whether getHintToEdit returns the current hint or an empty string.
     */
    public boolean isHintToEdit = false;

    /**
     * -1 means no colour has been saved yet; together with a null background it skips the restore
     * in updateBarrageCountInputBar.
     */
    public int originInputMessageHintTextColor = -1;
    /**
     * Stops bindComponentInfo and unbindComponentInfo from binding or unbinding twice when attach
     * and orientation callbacks overlap.
     */
    public boolean mHasBindComponentInfo = false;

    public boolean isVisible = false;
    /**
     * Set when the barrage-count highlight appears while the bar is hidden or in landscape, so the
     * show report waits for onVisibilityChanged.
     */
    public boolean shouldReportWhenVisibleDelay = false;

    public ImmerseInputBar(Context context, boolean isFullShown) {
        super(context);
        // Assigned before initLayout because bindButtonListeners, called from initLayout, reads
        // it.
        mAbleIconClick = isFullShown;
        initLayout(context, isFullShown);
    }

    public final void initLayout(Context context, boolean isFullShown) {
        LayoutInflater.from(context).inflate(R.layout.lf_view_immerse_input_bar, this, true);
        // Uses FrameLayout.LayoutParams with full width and a fixed height taken from a dimension
        // resource.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.immerse_input_bar_height)));
        // The top padding equals the status-bar height dimension, so the content sits below the
        // status bar.
        setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.lf_upbar_statusbar_height), 0, 0);
        // Must run before bindButtonListeners and the listeners below, because they dereference
        // the fields that findViews assigns.
        findViews(isFullShown);
        bindButtonListeners();

        if (isFullShown) {
            mPropIcon.setOnClickListener(view -> {
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer()
                        .addRefs("直播间", "聊天", "礼物");
                ArkUtils.send(new PropsEvents.OpenPropertyPage(false));
            });
            // The long press is consumed only in debuggable builds, where it opens the test panel.
            // Otherwise it returns false and normal click handling continues.
            mPropIcon.setOnLongClickListener(view -> {
                if (ArkValue.debuggable()) {
                    ArkUtils.send(new InputBarEvent.OpenBizTestPanel());
                    return true;
                }
                return false;
            });

            mInputEdit.setOnClickListener((view ->{
                // Asks the module to refresh its input configuration before the listener reacts to
                // the tap.
                ServiceCenter2.getService(IInputBarModule.class).updateInputConfig();
                if (mButtonClickListener != null) {
                    mButtonClickListener.onInputViewClick();
                }
            }));
            initMiniAppEntrance();
        }
    }

    /**
     * Returns early for the reduced bar, when already bound, or in landscape.
     * onConfigurationChanged calls it again on return to portrait, so a landscape attach still
     * gets bound later.
     */
    public final void bindComponentInfo() {
        if (!mAbleIconClick) {
            return;
        }

        if (mHasBindComponentInfo) {
            return;
        }

        if (OrientationUtil.isLandscape()) {
            return;
        }

        ViewBinder<ImmerseInputBar, List<ComponentPanelItemInfo>> panelBinder = new ViewBinder<ImmerseInputBar, List<ComponentPanelItemInfo>>() {

            @Override
            public boolean bindView(ImmerseInputBar view, List<ComponentPanelItemInfo> miniAppComponentPanelItemInfos) {
                // A null or empty item list hides the entrance.
                boolean isEntranceShow = !(miniAppComponentPanelItemInfos == null || miniAppComponentPanelItemInfos.isEmpty());
                // Reports only on the change from not visible to visible, so later updates that
                // still carry items do not report again.
                boolean isReportShowEvent = isEntranceShow && mMiniAppComponentEntrance.getVisibility() != View.VISIBLE;
                mMiniAppComponentEntrance.setVisibility(isEntranceShow ? View.VISIBLE : View.GONE);

                // Recomputed on every update, even when the entrance is hidden, so a later click
                // reports a current count.
                mMiniAppComponentEntranceRedPointCount = MiniAppComponentPagerHelper.getDataRedPoint(miniAppComponentPanelItemInfos);
                if (isReportShowEvent) {
                    MiniAppComponentPagerHelper.reportEntranceShow(false, mMiniAppComponentEntranceRedPointCount);
                }
                return true;
            }
        };

        ServiceCenter2.getService(IInteractionComponent.class).getModule()
                .bindVisibleToUserComponentInfo(this, InteractionType.MINI_APP, panelBinder);

        ViewBinder<ImmerseInputBar, MiniAppEntranceRedPoint> redPointBinder = new ViewBinder<ImmerseInputBar, MiniAppEntranceRedPoint>() {

            @Override
            public boolean bindView(ImmerseInputBar view, MiniAppEntranceRedPoint miniAppEntranceRedPoint) {
                // Cancels any pending restore first, so an older timer cannot replace the icon
                // belonging to this update.
                BaseApp.removeRunOnMainThread(mRecoverEntranceIconRunnable);
                if (miniAppEntranceRedPoint != null) {
                    mMiniAppComponentEntranceRedPoint.setVisibility(View.VISIBLE);
                    final String iconUrl = miniAppEntranceRedPoint.portraitIconUrl;
                    IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                    // Loading as a bitmap makes the listener receive a Bitmap, which is wrapped in
                    // a BitmapDrawable below.
                    builder.setLoadAsBitmap(true);
                    IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
                    ImageLoader.getInstance().loaderImage(
                            mMiniAppComponentEntranceIcon,
                            iconUrl,
                            config,
                            new IImageLoaderStrategy.BitmapLoadListener() {
                                @Override
                                public void onLoadingComplete(Bitmap bitmap) {
                                    mMiniAppComponentEntranceIcon.setImageDrawable(iconUrl, new BitmapDrawable(bitmap), false);
                                    // 80秒后复原图标
                                    BaseApp.runOnMainThreadDelayed(mRecoverEntranceIconRunnable, 80 * 1000L);
                                }

                                @Override
                                public void onLoadingFail(@Nullable String reason) {
                                    // On failure the icon keeps whatever it showed before, while
                                    // the red point stays visible.
                                    KLog.info(TAG, "update mMiniAppComponentEntranceIcon fail !!! reason: %s", reason);
                                }
                            }
                    );
                } else {
                    // With no red-point data, the dot is hidden and the default icon is restored
                    // at once instead of waiting for the timer.
                    mMiniAppComponentEntranceRedPoint.setVisibility(View.GONE);
                    mMiniAppComponentEntranceIcon.setImageResource(R.drawable.hfsdk_home_panel_game_ico_icon);
                }
                return true;
            }
        };
        ServiceCenter2.getService(IInteractionComponent.class).getModule().bindMiniAppEntranceRedPoint(this, redPointBinder);

        // Set only after both bindings exist, so unbindComponentInfo removes both.
        mHasBindComponentInfo = true;
        KLog.info(TAG, "bindVisibleToUserComponentInfo");
    }

    public final void updateBarrageCountInputBar() {
        BarrageCountData data = ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().getData();
        // The add button is shown only when the data both can show and asks to show on the input
        // bar.
        boolean needShowOnInputBar = data.getCanShow() && data.getNeedShowOnInputBar();
        KLog.info(TAG, "[changeInputBar] needShowOnInputBar: %s.", needShowOnInputBar);
        // These views come from findViews; the check guards against calls before they exist.
        if (mInputEdit != null && mBarrageCountAddButton != null && mInputLayout != null) {
            // No-op when the add button's visibility already matches the wanted state. Repeated
            // calls from the hint setters therefore change nothing until the state really flips.
            if (needShowOnInputBar == (mBarrageCountAddButton.getVisibility() == VISIBLE)) {
                return;
            }

            if (needShowOnInputBar) {
                data.setStatus(BarrageCountStatus.ShowOnEdit);
                mInputEdit.setHint(data.getContent());
                isHintToEdit = true;
            } else {
                // Only ShowOnEdit moves to HideOnEdit; any other status is written back unchanged.
                data.setStatus(data.getStatus() == BarrageCountStatus.ShowOnEdit
                        ? BarrageCountStatus.HideOnEdit
                        : data.getStatus());
                mInputEdit.setHint(R.string.inputmessage_hint_to_edit);
                isHintToEdit = false;
            }
            if (needShowOnInputBar) {
                // Because of the guard above, this branch runs only when the button was not
                // visible, so the saved colour and background are the ones in use before the
                // highlight.
                originInputMessageHintTextColor = mInputEdit.getCurrentHintTextColor();
                originBackgroundDrawable = mInputLayout.getBackground();
                mBarrageCountAddButton.setVisibility(VISIBLE);
                mInputEdit.setHintTextColor(getResources().getColor(R.color.hy_brand_color_text_brand_02));
                mInputLayout.setBackgroundResource(R.drawable.lf_input_immerse_bg_barrage_avatar_selector);
                // Reports immediately only when visible and in portrait, and only if
                // isShowOnEditTriggered sees a qualifying change from the shared status. Otherwise
                // the report is deferred until the bar becomes visible.
                if (isVisible && !OrientationUtil.isLandscape()) {
                    if (BarrageCountStatus.isShowOnEditTriggered(sLastBarrageCountStatus, data.getStatus())) {
                        ServiceCenter2.getService(IBarrageCountModule.class).getReporter().reportShowHighWordCountInput(data);
                    }
                } else {
                    shouldReportWhenVisibleDelay = true;
                }
            } else {
                // Restores colour and background only if both were saved earlier; the add button
                // is hidden inside the same check.
                if(originInputMessageHintTextColor != -1 && originBackgroundDrawable != null) {
                    mBarrageCountAddButton.setVisibility(GONE);
                    mInputEdit.setHintTextColor(originInputMessageHintTextColor);
                    mInputLayout.setBackground(originBackgroundDrawable);
                }

            }
        }

    }

    public final void initMiniAppEntrance() {
        // Both the entrance and its red point start hidden until the panel binder reports items.
        mMiniAppComponentEntrance.setVisibility(View.GONE);
        mMiniAppComponentEntrance.setOnClickListener(view -> {
            // Reports the click with the last red-point count, opens the pager through an event,
            // then closes any fan-group tip.
            MiniAppComponentPagerHelper.onEntranceClick(false, mMiniAppComponentEntranceRedPointCount);
            KLog.info(TAG, "click send event open mini app component pager");
            ArkUtils.send(new InteractionEvents.ShowMiniAppComponentPagerEvent());
            FansGroupAnimationExecutor.INSTANCE.closeFanGroupTip();
        });
        mMiniAppComponentEntranceRedPoint.setVisibility(View.GONE);
    }

    public final void findViews(boolean isFullShown) {
        mSendBtn = findViewById(R.id.btn_send);
        mClearButton = findViewById(R.id.btn_clear);
        mInputEdit = findViewById(R.id.et_content);
        // Stops the field from taking focus on touch, so a tap reaches the click listener set in
        // initLayout instead of opening the keyboard.
        mInputEdit.setFocusableInTouchMode(false);
        mPropIcon = findViewById(R.id.iv_gift);
        mActTipsEntrance = findViewById(R.id.iv_icon);
        mBadgeView = findViewById(R.id.gtv_badge_group);
        // Links the shared badge view to this layout's BadgeView; its data is bound on attach and
        // unbound on detach.
        mUserBadgeView = ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().getUserBadgeView();
        mUserBadgeView.setBadgeView(mBadgeView);

        if (isFullShown) {
            findViewById(R.id.iv_more).setOnClickListener(view -> {
                if (mButtonClickListener != null) {
                    mButtonClickListener.onSettingClick();
                }
            });
            findViewById(R.id.iv_share).setOnClickListener(view -> {
                if (mButtonClickListener != null) {
                    mButtonClickListener.onShareClick();
                }
            });
        }

        mBadgeView.setOnClickListener(view -> {
            // Throttled clicks are dropped silently; when offline, a toast is shown and the fans
            // page is not opened.
            if (!mInterval.canClick()) {
                return;
            }
            if (!ArkUtils.networkAvailable()) {
                ToastUtil.showToastResId(R.string.no_net_work_msg);
                return;
            }
            FansBadgeUi.getInstance().openSuperFansFragment();
        });

        mMiniAppComponentEntrance = findViewById(R.id.fl_mini_app_entrance);
        mMiniAppComponentEntranceIcon = findViewById(R.id.iv_icon_mini_app_entrance);
        mMiniAppComponentEntranceIcon.setImageResource(R.drawable.hfsdk_home_panel_game_ico_icon);
        mMiniAppComponentEntranceRedPoint = findViewById(R.id.layout_red_point);
        mInputLayout = findViewById(R.id.layout_input);
        mBarrageCountAddButton = findViewById(R.id.btn_add_barrage_count);
    }

    public final void bindButtonListeners() {
        if (mAbleIconClick) {
            // Clearing sets the text to null, which empties the field.
            mClearButton.setOnClickListener(view -> mInputEdit.setText(null));
            mInputEdit.setTextColor(ChatBarStyle.sSelectedColor);
        }
        // Wired in both modes, unlike the clear button.
        mBarrageCountAddButton.setOnClickListener(view -> {
            if (ArkUtils.networkAvailable()) {
                // Online, it plays the plus animation, sends the barrage-count message and reports
                // with the current data. Offline, it only shows a toast.
                BarrageCountUtil.showPlusView(BaseApp.gContext, mBarrageCountAddButton, true);
                BarrageCountUtil.sendBarrageCountMsg();
                BarrageCountData barrageCountData = ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().getData();
                ServiceCenter2.getService(IBarrageCountModule.class).getReporter().reportClickHighWordAddInput(barrageCountData);
            } else {
                ToastUtil.showToastResId(R.string.no_net_work_msg);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ServiceCenter2.getService(IInputBarModule.class).bindAssociateConf(this, new ViewBinder<ImmerseInputBar, AssociateConf>() {
            @Override
            public boolean bindView(ImmerseInputBar viewRef, AssociateConf associateConf) {
                // The associate hint applies only for an enabled, non-null conf in the full bar.
                // It is also skipped while the input config has any entries, because that config
                // takes priority.
                if (associateConf !=null && associateConf.getConf() != null && associateConf.isAssociateConfEnable() && mAbleIconClick) {
                    final InputConf inputConf = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();//has priority
                    if (inputConf == null || inputConf.confList().isEmpty()) {
                        setInputEditHint(associateConf.getConf().sInputBoxText);
                    }
                }
                return false;
            }
        });
        ServiceCenter2.getService(IInputBarModule.class).bindInputConfig(this, new ViewBinder<ImmerseInputBar, InputConf>() {
            @Override
            public boolean bindView(ImmerseInputBar viewRef, InputConf inputConfig) {
                // Leaves the hint alone while the barrage-count highlight is on the bar, so that
                // hint is not overwritten.
                if (BarrageCountUtil.isInputBarBarrageCountShown()) {
                    return false;
                }
                if (null == inputConfig) {
                    return false;
                }
                KLog.info(TAG, "[bindInputConfig] inputConfig: " + inputConfig.current());
                KLog.info(TAG, "[bindInputConfig] mAbleIconClick: " + mAbleIconClick);
                if (mAbleIconClick) {
                    // The value becomes isHintToEdit: true when the field already has content or
                    // the config enables sending.
                    boolean emoticonDowanloaded = HintParser.hasContent(mInputEdit) || inputConfig.isSendEnabled();
                    applyEditHint(HintParser.parse(inputConfig.hintText(R.string.inputmessage_hint)), emoticonDowanloaded);
                    // Stores the config's to-edit hint text through UserSession.setNick.
                    UserSession.getInstance().setNick(inputConfig.hintText(R.string.inputmessage_hint_to_edit));
                }
                return false;
            }
        });

        // Each data change calls onBarrageCountDataChanged with this view.
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().bind(this, this::onBarrageCountDataChanged);
        ArkUtils.register(this);
        mUserBadgeView.bindData();
        // Runs last; in landscape it does nothing until onConfigurationChanged reports portrait.
        bindComponentInfo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait binds and any other orientation unbinds; both calls are guarded by
        // mHasBindComponentInfo, so repeats are harmless.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bindComponentInfo();
        } else {
            unbindComponentInfo();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(IInputBarModule.class).unbindAssociateConf(this);
        ServiceCenter2.getService(IInputBarModule.class).unbindInputConfig(this);
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().unbind(this);
        ArkUtils.unregister(this);
        // Releases the shared fans animation executor as part of detaching.
        FansGroupAnimationExecutor.INSTANCE.release();
        mUserBadgeView.unbindData();
        unbindComponentInfo();
        // Resetting the static status here also affects any other instance still attached.
        sLastBarrageCountStatus.reset();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmoticonDownloaded(EmoticonFinishEvent event) {
        if (mInputEdit != null) {
            KLog.info(TAG, "[onEmoticonDownloaded] 表情包下载完成，刷新输入框Hint。");
            // Re-parses the current hint text now that the emoticons are available; isHintToEdit
            // is left unchanged.
            mInputEdit.setHint(HintParser.parse(mInputEdit.getHint().toString()));
        }
    }

    @Override
    public CharSequence getHintToEdit() {
        // Returns the hint only when it counts as editable text, otherwise an empty string.
        return isHintToEdit ? mInputEdit.getHint() : "";
    }

    @Override
    public void resetInputBar() {
        // Leaves the hint untouched while a barrage count exists.
        if (!BarrageCountUtil.isBarrageCountExisted()) {
            setInputEditHint(R.string.inputmessage_hint);
        }
    }

    /**
     * The barrage update runs before setHint, so the given resource replaces any hint that the
     * update just set.
     */
    private void setInputEditHint(int resId) {
        isHintToEdit = false;
        updateBarrageCountInputBar();
        mInputEdit.setHint(resId);
    }

    private void setInputEditHint(String hint) {
        isHintToEdit = false;
        updateBarrageCountInputBar();
        mInputEdit.setHint(hint);
    }

    @Override
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mButtonClickListener = listener;
    }
    @Override
    public void setText(CharSequence text) {
        if (mAbleIconClick) {
            mInputEdit.setText(text);
        }
    }

    @Override
    public void setTextColor(int color) {
        if (mAbleIconClick) {
            mInputEdit.setTextColor(color);
        }

    }

    @Override
    public void setVisible(boolean isVisible, boolean isPortrait) {
        // Hidden means GONE, which removes the bar from layout; isPortrait does not affect the
        // result.
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void onBarrageCountDataChanged(@NonNull ImmerseInputBar viewRef, @NonNull BarrageCountData data) {
        updateBarrageCountInputBar();
        if (!data.getCanShow()) {
            // Clearing the shared status when the feature cannot show lets the next appearance
            // count as a new trigger.
            sLastBarrageCountStatus.reset();
        }
    }

    /**
     * The barrage update runs first; the flag and hint passed in then win over anything it set.
     */
    public final void applyEditHint(CharSequence hint, boolean isHintToEdit) {
        updateBarrageCountInputBar();
        this.isHintToEdit = isHintToEdit;
        mInputEdit.setHint(hint);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "isHintToEdit: %s, hint: %s.", this.isHintToEdit, mInputEdit.getHint());
        }
    }

    /**
     * Same order as applyEditHint but takes a String; onResetBottomInputBar uses it with
     * isHintToEdit false.
     */
    public final void resetHint(String hint, boolean isHintToEdit) {
        updateBarrageCountInputBar();
        this.isHintToEdit = isHintToEdit;
        mInputEdit.setHint(hint);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "isHintToEdit: %s, hint: %s.", this.isHintToEdit, mInputEdit.getHint());
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFanMissionCompleted(InputBarEvent.ShowActTipsInfo event) {
        KLog.info(TAG, "[onFanMissionCompleted]");
        showActTipsAnimation(event.actTipsInfo);
    }

    public final void showActTipsAnimation(ActTipsInfo actTipsInfo) {
        BaseApp.runOnMainThread(() ->
             FansGroupAnimationExecutor.INSTANCE.start(mActTipsEntrance, mBadgeView, getContext(), actTipsInfo,
                     new ActTipsFinishListener(ImmerseInputBar.this), null));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        if (mMiniAppComponentEntrance != null) {
            // Hides the entrance on leaving the channel; the panel binder can show it again on its
            // next update.
            mMiniAppComponentEntrance.setVisibility(GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResetBottomInputBar(InputBarEvent.ResetBottomInputBar event) {
        resetHint(BaseApp.gContext.getString(R.string.inputmessage_hint), false);
    }

    public final void unbindComponentInfo() {
        if (!mAbleIconClick) {
            return;
        }

        if (!mHasBindComponentInfo) {
            return;
        }

        // Cancels a pending icon restore so it cannot run after unbinding.
        BaseApp.removeRunOnMainThread(mRecoverEntranceIconRunnable);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindVisibleToUserComponentInfo(
                this, InteractionType.MINI_APP);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().unbindMiniAppEntranceRedPoint(this);

        // Cleared so a later portrait change or attach can bind again.
        mHasBindComponentInfo = false;

        KLog.info(TAG, "unbindVisibleToUserComponentInfo");
    }

    @Override
    public  void  onVisibilityChanged(@NonNull View changedView, int visibility){
        super.onVisibilityChanged(changedView, visibility);
        isVisible = visibility == View.VISIBLE;
        // A deferred report is sent once, on the first change to visible, and only if the data
        // still wants the highlight. The flag is cleared even when the data no longer qualifies.
        if (shouldReportWhenVisibleDelay && isVisible) {
            shouldReportWhenVisibleDelay = false;
            IBarrageCountModule service = ServiceCenter2.getService(IBarrageCountModule.class);
            BarrageCountData data = service.getDataSource().getData();
            if (data.getCanShow() && data.getNeedShowOnInputBar()) {
                service.getReporter().reportShowHighWordCountInput(data);
            }
        }
    }
}
