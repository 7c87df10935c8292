/*
 * Drives the live-room text input panel. init binds the keyboard-area views and wires each
 * entrance button either to one of the smile, color, hot-barrage or landscape punch-line panels or
 * back to soft-keyboard editing. Typed text, hint text, emoticons and AI-suggested questions are
 * sent through the input bar module. Panel switching goes through setEdit and hide: each show*Page
 * method first leaves edit mode, then reveals its panel in a runnable posted 150 ms later that
 * hides the other panels. The static sMsgContent and mFromAIBarrage record the last attempted
 * message, so the speak-limit and send-result callbacks can act on it. onCreate registers the
 * instance on the event bus and onDestroy unregisters it, and InputPreference flags decide which
 * entrances appear.
 */
package com.duowan.kiwi.inputbar.impl.container.pubtext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;

import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.EmojiInfo;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.GetMsgBarDecoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus;
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.gag.view.PunchLineView;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.associate.AssociateResult;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;
import com.duowan.kiwi.inputbar.api.view.IScoreCardView;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.api.view.InputPreference;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.aigc.view.PubGPTBarrageLineView;
import com.duowan.kiwi.inputbar.impl.associate.view.AssociatedBulletView;
import com.duowan.kiwi.inputbar.impl.dialog.PendantCenterDialogFragment;
import com.duowan.kiwi.inputbar.impl.emoticon.EmotionDialogFragment;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.punchline.view.LandscapePubPunchLineView;
import com.duowan.kiwi.inputbar.impl.punchline.view.PubPunchLineView;
import com.duowan.kiwi.inputbar.impl.punchline.view.PunchLineThrowView;
import com.duowan.kiwi.inputbar.impl.util.WindowInsetsExtensionsKt;
import com.duowan.kiwi.inputbar.impl.view.InputEditText;
import com.duowan.kiwi.inputbar.impl.view.barragebubble.BubbleNewInfoMgr;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageContainer;
import com.duowan.kiwi.inputbar.impl.view.hotbarrage.HotBarrageEntranceView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.InputViewTopBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.MessageStylePopup;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.ColorEntranceView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil;
import com.duowan.kiwi.inputbar.impl.view.prefix.PrefixHelper;
import com.duowan.kiwi.inputbar.impl.view.prefix.PrefixKeyEventProxy;
import com.duowan.kiwi.inputbar.impl.widget.FixKeyBoardArea;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.huyaui.helper.DrawableHelper;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import app.core.KRouterCore;
import app.core.ViewInflater;
import app.core.ClickThrottle;
import app.core.ConfigStore2;
import app.core.ImageOptions2;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.SharedStringCache;
import app.core.UserSession;
import app.core.MapUtils;
import app.core.ShowEmoticonDialogEvent;
import app.core.UnavailEmoticonInfo;

/**
 * View fields are public and assigned in init, and almost every callback reaches them through
 * PubTextContainer.this, so code that runs before init sees nulls. The optional listeners set
 * through the setters (mListener, mInputListener, mOnVisibleListener, mOnSendInterceptor) are
 * checked for null at each use, so leaving any of them unset is allowed.
 */
public class PubTextContainer extends BaseContainer<PubTextPresenter> implements IPubTextContainer {
    /**
     * Key written into SharedStringCache. It is set to "1" when the panel is made visible, and to
     * "0" on hide and on a back-key press. The call sites repeat the literal instead of
     * referencing this constant, so renaming the key means editing those places as well.
     */
    public static final String REC_CONTAINER_KEY_BOARD_INPUT = "REC_CONTAINER_KEY_BOARD_INPUT";
    public static final String TAG = "PubTextContainer";
    public AssociatedBulletView mAssociatedBulletView;
    /**
     * Text of the most recent successful associate lookup, set to empty when a lookup fails.
     * setVisible re-shows the suggestion view when the edit still contains this text.
     */
    public String mAssociatedString;
    public SimpleDraweeView mAvatar;
    public View mBackground;
    public View mBadgeContainer;
    public BadgeView mBadgeView;
    public ImageButton mClearButton;
    public ColorEntranceView mColorBtn;
    public View mColorPanel;
    /**
     * Created once in showSubscribeTip and reused, so the pending auto-dismiss can be removed and
     * reposted under the same identity instead of stacking several dismiss runnables.
     */
    public Runnable mDelayDismissSubscribePopup;
    public RelativeLayout mEntranceContainer;
    public PubGPTBarrageLineView mGPTBarrageLineView;
    public View mGPTBarrageDriver;
    public HotBarrageContainer mHotBarragePanel;
    public InputEditText mInputEdit;
    public InputViewTopBar mInputViewTopBar;
    public FixKeyBoardArea mKeyboardAreaView;
    public IPubTextContainer.OnKeyboardViewEventListener mListener;
    public SimpleDraweeView mMatchBadgeView;
    public MessageStylePopup mMessageStylePopup;
    public View mNewFlag;
    public View mNewFlag2;
    public IPubTextContainer.OnSendInterceptor mOnSendInterceptor;
    public IPubTextContainer.OnVisibleListener mOnVisibleListener;
    public FrameLayout mPageLayout;
    public SimpleDraweeView mPendantCenterBtn;
    public InputPreference mPreference;
    public PubPunchLineView mPubPunchLineView;
    public ImageView mPunchLineBtn;
    public PunchLineThrowView mPunchLineThrowView;
    public LandscapePubPunchLineView mLandscapePubPunchLineView;
    public FrameLayout mScoreCardView;
    public KiwiButton mSend;
    public ImageView mSmileBtn;
    public ImageView mSuperWordBtn;
    public SmilePagerContainer mSmilePanel;
    /**
     * One throttle shared by the edit text, the badge entrance and every panel entrance button.
     * Each handler calls canClick() first, so quick taps on two different buttons also throttle
     * each other.
     */
    public ClickThrottle mInterval = new ClickThrottle(300L, 257);
    /**
     * Default hint, read from resources at construction. The send button compares the current hint
     * against it so the default hint is never sent as a message. A successful normal send and the
     * ResetInputBar event both put it back.
     */
    public String originHint = BaseApp.gContext.getResources().getString(2131824247);
    /**
     * Last stage of the key listener: any key event the listener does not consume itself is passed
     * here, together with the edit's editable text.
     */
    public PrefixKeyEventProxy mPrefixKeyEventProxy = new PrefixKeyEventProxy();
    public IPubTextContainer.OnInputListener mInputListener;
    /**
     * Fixed at construction. It selects the default background drawables in setInputBackground and
     * the gradient variant requested from the message style in updatePubTextStyle.
     */
    public boolean mIsLandscape;
    public HotBarrageEntranceView mHotBarrageBtn;
    public final Activity mActivity;
    /**
     * Handed to the module's send calls in sendMsgIfCan. The module calls back here when it turns
     * a message away as a repeat or needs the speak-limit rules accepted before sending.
     */
    public IShowSpeakLimitListener mShowDialogListener = new IShowSpeakLimitListener() {
        @Override
        public void showSameTextDialog() {
            KLog.info(PubTextContainer.TAG, " return cause currentText is same");
            PubTextContainer.this.showSameTextToast();
        }

        @Override
        public void showSpeakLimitDialog() {
            KLog.info(PubTextContainer.TAG, "showSpeakLimitDialog");
            // The keyboard is hidden before the dialog opens. The user's choice comes back through
            // mSpeakLimitListener, whose agree path resends the stored sMsgContent.
            ViewInflater.hideKeyboard(PubTextContainer.this.mInputEdit);
            ServiceCenter2.getService(IInputBarComponent.class).getUI().showSpeakLimitDialog(PubTextContainer.this.mActivity, PubTextContainer.this.mSpeakLimitListener);
        }
    };
    /**
     * Default send-result listener, replaceable through setSendMessageListener. It reads the
     * static mFromAIBarrage that sendMsgIfCan set for the same attempt, so the success toast
     * appears only for messages sent from the AI barrage line. Errors are ignored here.
     */
    public ISendMessageListener mSendMessageListener = new ISendMessageListener() {
        @Override
        public void success() {
            if (PubTextContainer.mFromAIBarrage) {
                ToastUtil.showToast("发送成功");
            }
        }

        @Override
        public void error(String message, int code) {
        }
    };
    @Nullable
    public LinearLayout mInputBarLayout;
    /**
     * Agreeing resends the stored sMsgContent with both flags false, so even a message that
     * started from the AI line now takes the normal success path: hint restored, text cleared,
     * panel hidden and barrage-count state updated. Both choices are reported as click events.
     */
    public IShowSpeakLimitListener.ISpeakLimitDialogListener mSpeakLimitListener = new IShowSpeakLimitListener.ISpeakLimitDialogListener() {
        @Override
        public void onUserAgree() {
            KLog.info(PubTextContainer.TAG, "onUserAgree");
            PubTextContainer.this.sendMsg(PubTextContainer.sMsgContent, false, false);
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/OK");
        }

        @Override
        public void onUserCancel() {
            KLog.info(PubTextContainer.TAG, "onUserCancel");
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/PublishBarrage/BarrageRule/Cancel");
        }
    };
    /**
     * Static, so it is shared by every instance of the container. sendMsgIfCan overwrites it on
     * each attempt, and the speak-limit agree callback resends whatever was attempted last.
     */
    public static String sMsgContent;
    /**
     * Static flag for the same attempt as sMsgContent, read by the default send listener to decide
     * on the success toast.
     */
    public static boolean mFromAIBarrage;
    /**
     * While true, setSendBtnEnabled keeps the send button enabled even when the edit is empty, so
     * the current hint can be sent. A successful normal send sets it back to false.
     */
    public boolean isHintSendEnabled = false;

    /**
     * Only stores the host activity and the orientation. Views are looked up later in init, and
     * the presenter comes from createPresenter.
     */
    public PubTextContainer(Activity context, View contentView, boolean isLandscape) {
        super(contentView);
        this.mActivity = context;
        this.mIsLandscape = isLandscape;
    }

    @Override
    public void init(View view) {
        // Every lookup below goes through mKeyboardAreaView, so the view passed in must contain
        // R.id.keyboard_area. Otherwise the chained findViewById calls fail on null.
        this.mKeyboardAreaView = (FixKeyBoardArea) view.findViewById(R.id.keyboard_area);
        this.mMatchBadgeView = (SimpleDraweeView) this.mKeyboardAreaView.findViewById(R.id.live_room_match_badge);
        this.mBadgeView = (BadgeView) this.mKeyboardAreaView.findViewById(R.id.live_room_badge);
        this.mInputEdit = (InputEditText) this.mKeyboardAreaView.findViewById(R.id.txt_content);
        this.mSend = (KiwiButton) this.mKeyboardAreaView.findViewById(R.id.txt_send);
        this.mAvatar = (SimpleDraweeView) this.mKeyboardAreaView.findViewById(R.id.input_bar_avatar);
        this.mBackground = this.mKeyboardAreaView.findViewById(R.id.input_view_background);
        this.mPageLayout = (FrameLayout) this.mKeyboardAreaView.findViewById(R.id.page_layout);
        this.mAssociatedBulletView = (AssociatedBulletView) this.mKeyboardAreaView.findViewById(R.id.associated_bullet);
        // Send starts disabled. The check after the text watcher is added, and the watcher itself,
        // enable it once there is input besides the style prefix or hint sending is on.
        this.mSend.setEnabled(false);
        this.mScoreCardView = (FrameLayout) this.mKeyboardAreaView.findViewById(R.id.score_card_view);
        this.mColorBtn = (ColorEntranceView) this.mKeyboardAreaView.findViewById(R.id.btn_color);
        this.mSmileBtn = (ImageView) this.mKeyboardAreaView.findViewById(R.id.btn_smile);
        this.mHotBarrageBtn = (HotBarrageEntranceView) this.mKeyboardAreaView.findViewById(R.id.btn_hot_barrage);
        this.mPunchLineBtn = (ImageView) this.mKeyboardAreaView.findViewById(R.id.btn_punch_line);
        this.mClearButton = (ImageButton) this.mKeyboardAreaView.findViewById(R.id.btn_clear);
        this.mSmilePanel = (SmilePagerContainer) this.mKeyboardAreaView.findViewById(R.id.smile_container);
        this.mSmilePanel.setFrom(1);
        this.mColorPanel = this.mKeyboardAreaView.findViewById(R.id.color_container);
        this.mHotBarragePanel = (HotBarrageContainer) this.mKeyboardAreaView.findViewById(R.id.hot_barrage_layout);
        this.mLandscapePubPunchLineView = (LandscapePubPunchLineView) this.mKeyboardAreaView.findViewById(R.id.punch_line_container);
        // The landscape punch-line view may be absent from the layout, hence the null check.
        // Unlocked items are sent as dynamic emoticons, while locked items are ignored here,
        // unlike the vertical view below, which can hide the panel.
        if (this.mLandscapePubPunchLineView != null) {
            this.mLandscapePubPunchLineView.setOnItemClickListener(new PunchLineView.OnPunchLineViewClickCallback() {
                @Override
                public void onPunchLineUnlock(@NotNull View v, @NonNull ExpressionEmoticon expressionEmoticon) {
                    PubTextContainer.this.sendDynamicEmoticon(expressionEmoticon, v);
                }

                @Override
                public void onPunchLineLock(@NotNull EmojiInfo emojiInfo, boolean needHide) {
                }
            });
        }
        this.mNewFlag = this.mKeyboardAreaView.findViewById(R.id.btn_subscribe_new_flag);
        this.mNewFlag2 = this.mKeyboardAreaView.findViewById(R.id.btn_subscribe_new_flag2);
        this.mEntranceContainer = (RelativeLayout) this.mKeyboardAreaView.findViewById(R.id.input_view_top_bar_container);
        // Logged-out users start with the top-bar entrance row gone. The top-bar visibility
        // callback further down can still make it visible again.
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            this.mEntranceContainer.setVisibility(8);
        }
        this.mPendantCenterBtn = (SimpleDraweeView) this.mKeyboardAreaView.findViewById(R.id.btn_pendant_center);
        // Opens the pendant dialog, then hides this panel and reports the click. The report logs
        // an error and sends nothing when the module has no complete deco response.
        this.mPendantCenterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendantCenterDialogFragment.Companion.show(PubTextContainer.this.mActivity);
                PubTextContainer.this.hide();
                PubTextContainer.this.reportOnClickPendantCenter();
            }
        });
        this.mSuperWordBtn = (ImageView) this.mKeyboardAreaView.findViewById(R.id.btn_superword);
        // Uses setVisible(false) rather than hide(), so only visibility changes and the popup
        // closes. Edit focus, keyboard and open sub-panels are not reset before routing away.
        this.mSuperWordBtn.setOnClickListener(p -> {
            setVisible(false);
            KRouterCore.builderFromString("http://m.host.example?hyaction=openvirtualroomsuperwordpanel&needback=0").navigate(BaseApp.gContext);
        });
        this.mInputViewTopBar = (InputViewTopBar) this.mKeyboardAreaView.findViewById(R.id.input_view_top_bar);
        // The color entrance and its row are shown when at least one style category is both
        // visible in the top bar and allowed by preference. Example: only the bubble category
        // visible and enableBarrageBubble false gives GONE for both. Color alone counts only while
        // isColorDisable() is false.
        this.mInputViewTopBar.setInputViewTopBarVisibleCallback((isColorVisible, isSuffixVisible, isBubbleVisible, isSizeVisible, isModeVisible) -> {
            if (isColorVisible && !isColorDisable() || isSuffixVisible && isShowBarrageSuffix() || isBubbleVisible && isShowBarrageBubble() || isSizeVisible && isShowBarrageSize() || isModeVisible && isShowBarrageMode()) {
                this.mColorBtn.setVisibility(0);
                this.mEntranceContainer.setVisibility(0);
            } else {
                this.mColorBtn.setVisibility(8);
                this.mEntranceContainer.setVisibility(8);
            }
        });
        this.mPubPunchLineView = (PubPunchLineView) this.mKeyboardAreaView.findViewById(R.id.punch_line_vertical_container);
        // The throw-animation overlay is created in code and starts hidden. Emoticon sends make it
        // visible again through startThrowAnimation.
        this.mPunchLineThrowView = new PunchLineThrowView(getContext());
        this.mPunchLineThrowView.setVisibility(8);
        // (-1, -1) is MATCH_PARENT on both axes, so the overlay covers the whole root. It is only
        // attached when the root is a ViewGroup.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this.mPunchLineThrowView, -1, -1);
        }
        if (this.mPubPunchLineView != null) {
            // Here a lock callback with needHide set hides the whole panel, while unlocking sends
            // the item as a dynamic emoticon, the same as in the landscape view.
            this.mPubPunchLineView.setOnItemClickListener(new PunchLineView.OnPunchLineViewClickCallback() {
                @Override
                public void onPunchLineLock(@NotNull EmojiInfo emojiInfo, boolean needHide) {
                    if (needHide) {
                        PubTextContainer.this.hide();
                    }
                }

                @Override
                public void onPunchLineUnlock(@NotNull View v, @NonNull ExpressionEmoticon expressionEmoticon) {
                    PubTextContainer.this.sendDynamicEmoticon(expressionEmoticon, v);
                }
            });
        }
        // Not focusable in touch mode at first, so a tap only delivers the click below, and
        // setEdit(true) then enables focus and opens the keyboard. Once the edit is focusable,
        // later taps fall to the EditText's own handling.
        this.mInputEdit.setFocusableInTouchMode(false);
        this.mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PubTextContainer.this.mInterval.canClick()) {
                    return;
                }
                if (!PubTextContainer.this.mInputEdit.isFocusableInTouchMode()) {
                    PubTextContainer.this.setEdit(true);
                }
            }
        });
        // One watcher keeps the send and clear buttons, the cached speak text, associate
        // suggestions and emoticon rendering in step with the text.
        this.mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // getOffsetLength gives how many trailing characters to drop. If it is positive
                // they are cut from the end: for example, 52 characters with offset 2 becomes
                // replace(50, 52, ""). That replace fires this watcher again with the shorter
                // text, and that pass updates the send and clear buttons.
                int offsetLen = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getOffsetLength(charSequence.toString());
                if (offsetLen > 0) {
                    Editable editableText = PubTextContainer.this.mInputEdit.getText();
                    editableText.replace(charSequence.toString().length() - offsetLen, charSequence.toString().length(), "");
                } else {
                    boolean hasText = !FP.empty(charSequence);
                    PubTextContainer.this.setSendBtnEnabled(charSequence.toString());
                    // 0 and 8 are VISIBLE and GONE, so the clear button shows only while the edit
                    // has text.
                    PubTextContainer.this.mClearButton.setVisibility(hasText ? 0 : 8);
                }
                // Cached on every change, including the pass before trimming. The first element of
                // the pair is the text without the message-style prefix.
                ServiceCenter2.getService(IInputBarComponent.class).getModule().setCacheSpeakText(PrefixHelper.INSTANCE.getRealInputStringExceptPrefix(charSequence.toString()).first);
                // The active style name followed by ':' is stripped before the lookup: with style
                // name "A", input "A:hi" queries "hi". When nothing is left after stripping, no
                // request is sent and the bullet view is told the lookup failed, but only while
                // the panel is visible.
                if (ServiceCenter2.getService(IInputBarModule.class).isAssociateEnable()) {
                    String inputStr = String.valueOf(charSequence);
                    MessageStyleItem curMessageStyleItem = ServiceCenter2.getService(IInputBarModule.class).getCurrentMessageStyleItem();
                    if (curMessageStyleItem != null && curMessageStyleItem.getMessageStyleInfo() != null && !FP.empty(curMessageStyleItem.getMessageStyleInfo().getName())) {
                        String prefix = curMessageStyleItem.getMessageStyleInfo().getName() + ":";
                        if (inputStr.startsWith(prefix)) {
                            inputStr = inputStr.substring(prefix.length());
                        }
                    }
                    if (!FP.empty(inputStr)) {
                        ServiceCenter2.getService(IInputBarModule.class).postAssociateMessage(inputStr, false, new IInputBarModule.OnAssociateCallback() {
                            @Override
                            public void onFailed(int errorCode) {
                                // Both outcomes are posted to the main handler before they touch
                                // mAssociatedString or the module's current associate result.
                                BaseApp.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PubTextContainer.this.mAssociatedString = "";
                                        ServiceCenter2.getService(IInputBarModule.class).resetCurrentAssociateResult();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(int code, AssociateResult associateResult) {
                                BaseApp.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PubTextContainer.this.mAssociatedString = associateResult.text;
                                        // mAssociatedString is updated on every reply. The result
                                        // becomes the module's current one only when code is 0 and
                                        // the edit still contains the suggested text, so a reply
                                        // for text the user has since changed is not applied.
                                        if (code == 0 && PubTextContainer.this.mInputEdit != null && PubTextContainer.this.mInputEdit.getText() != null) {
                                            String inputEditString = PubTextContainer.this.mInputEdit.getText().toString();
                                            if (!FP.empty(PubTextContainer.this.mAssociatedString) && !FP.empty(inputEditString) && inputEditString.contains(PubTextContainer.this.mAssociatedString)) {
                                                ServiceCenter2.getService(IInputBarModule.class).setCurrentAssociateResult(associateResult);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else if (PubTextContainer.this.isVisible()) {
                        PubTextContainer.this.mAssociatedBulletView.onAssociateFailed();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When matchText changed the editable, the cursor moves to its end. The input
                // listener then receives the editable after any emoticon conversion.
                if (ServiceCenter2.getService(IEmoticonModule.class).matchText(PubTextContainer.this.getContext(), editable)) {
                    PubTextContainer.this.mInputEdit.setSelection(editable.length());
                }
                if (PubTextContainer.this.mInputListener != null) {
                    PubTextContainer.this.mInputListener.onInputChanged(editable);
                }
            }
        });
        Editable curText = this.mInputEdit.getText();
        if (curText != null) {
            setSendBtnEnabled(curText.toString());
        }
        this.mInputEdit.setOnKeyListener(new InputEditText.OnKeyListener() {
            // scan code of the last ENTER press, matched against its release
            public int downScanCode = 0;

            @Override
            public boolean onKey(int keyCode, KeyEvent event) {
                // ENTER (66): the press (ACTION_DOWN, 0) only records its scan code and is
                // consumed. The release (ACTION_UP, 1) clicks send, but only when the button is
                // enabled and clickable, so an empty edit without hint sending does nothing. Both
                // events return true, so ENTER never reaches the prefix proxy.
                if (66 == keyCode) {
                    if (event.getAction() == 0) {
                        this.downScanCode = event.getScanCode();
                        return true;
                    } else if (1 == event.getAction()) {
                        if (YybHelper.isYYb() && this.downScanCode != event.getScanCode()) {
                            return true;
                        }
                        if (PubTextContainer.this.mSend.isEnabled() && PubTextContainer.this.mSend.isClickable()) {
                            PubTextContainer.this.mSend.performClick();
                        }
                        return true;
                    }
                }
                // DEL (67) released on an empty edit while a style is active that does not record
                // its selection: the style bar returns to its default selection, suggestions hide
                // and the key is consumed. A null edit, non-empty text, no style or a recording
                // style all fall through.
                if (67 == keyCode && 1 == event.getAction()) {
                    MessageStyleItem curMessageStyleItem = ServiceCenter2.getService(IInputBarModule.class).getCurrentMessageStyleItem();
                    if (!(PubTextContainer.this.mInputEdit == null || !FP.empty(PubTextContainer.this.mInputEdit.getText()) || curMessageStyleItem == null || curMessageStyleItem.needRecordSelection())) {
                        KLog.info(PubTextContainer.TAG, "OnKeyListener onKey setDefaultSelection");
                        MessageStyleBarSelectionUtil.INSTANCE.setDefaultSelection();
                        PubTextContainer.this.hideBulletView();
                        return true;
                    }
                }
                // BACK (4) marks the keyboard-input flag "0" but is not consumed here, so it still
                // reaches the prefix proxy.
                if (4 == keyCode) {
                    SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_INPUT", "0");
                }
                return PubTextContainer.this.mPrefixKeyEventProxy.onKeyEvent(event, PubTextContainer.this.mInputEdit.getEditableText());
            }
        });
        // When the keyboard closes while the edit has focus and the smile panel is not up, the
        // whole panel hides. It stays when the suggestion view is not GONE or when the preference
        // turns autoHideWithKeyboard off.
        this.mKeyboardAreaView.setSoftKeyListener(new FixKeyBoardArea.SoftKeyListener() {
            @Override
            public void onHide() {
                if (!PubTextContainer.this.mSmilePanel.isVisible() && PubTextContainer.this.mInputEdit.isFocused()) {
                    KLog.info(PubTextContainer.TAG, "keyboard on hide");
                    if ((PubTextContainer.this.mAssociatedBulletView != null && PubTextContainer.this.mAssociatedBulletView.getVisibility() != 8) || (PubTextContainer.this.mPreference != null && !PubTextContainer.this.mPreference.autoHideWithKeyboard)) {
                        return;
                    }
                    PubTextContainer.this.hide();
                }
            }
        });
        // A tap on the keyboard area itself hides the panel. The empty listeners below make their
        // views clickable, so taps inside them are consumed and never reach this handler.
        this.mKeyboardAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PubTextContainer.this.hide();
            }
        });
        View chatView = this.mKeyboardAreaView.findViewById(R.id.input_bar_hide_panel);
        if (chatView != null) {
            chatView.setOnClickListener(p -> {
            });
        }
        this.mKeyboardAreaView.findViewById(R.id.page_layout).setOnClickListener(x -> {
        });
        this.mBadgeContainer = this.mKeyboardAreaView.findViewById(R.id.live_room_badge_layout);
        this.mBadgeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PubTextContainer.this.mInterval.canClick()) {
                    return;
                }
                // The panel hides first. The report is sent only when live info exists, and the
                // fans-badge fragment request and badge-list query go out 50 ms later on the main
                // thread.
                PubTextContainer.this.hide();
                HashMap<String, String> props = new HashMap<>();
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
                    String screenType = OrientationUtil.isLandscape() ? "horizontal" : "vertical";
                    MapUtils.put(props, "screen_type", screenType);
                    RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(PubTextContainer.this.mKeyboardAreaView, OrientationUtil.isLandscape() ? "横屏模块" : "", "底部面板-成为粉丝按钮");
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/superfansbadge/room", refInfo, props);
                }
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment());
                        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().queryUserBadgeList();
                        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                            ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Fansclick");
                        }
                    }
                }, 50);
            }
        });
        this.mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text takes priority. With an empty edit the hint is sent instead, unless
                // it is still originHint: a custom hint "Say hi" sends "Say hi", while the default
                // hint sends "". Either way the content is passed on to sendMessage.
                String content = PubTextContainer.this.mInputEdit.getText().toString().trim();
                if (FP.empty(content)) {
                    content = PubTextContainer.this.mInputEdit.getHint().toString().trim();
                    if (content.equals(PubTextContainer.this.originHint)) {
                        content = "";
                    }
                }
                PubTextContainer.this.sendMessage(content, false, false);
            }
        });
        this.mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText(null) fires the watcher, which disables send unless hint sending is on.
                // Style selection, the associate result and the suggestion view are reset as well.
                PubTextContainer.this.mInputEdit.setText((CharSequence) null);
                MessageStyleBarSelectionUtil.INSTANCE.setDefaultSelection();
                ServiceCenter2.getService(IInputBarModule.class).resetCurrentAssociateResult();
                PubTextContainer.this.hideBulletView();
            }
        });
        // Opens the color page when it is hidden or when it is permanent, and a tap on a visible
        // non-permanent page goes back to typing. The report status is 2 when the new-style dot
        // was showing, in which case that dot's data is removed for the current presenter, and 1
        // otherwise. The bubble dot is cleared too, and the subscribe popup closes.
        this.mColorBtn.setOnClickListener(v -> {
            if (!mInterval.canClick()) {
                return;
            }
            if (mColorPanel.getVisibility() != 0 || isColorPanelPermanent()) {
                showColorPage();
            } else {
                setEdit(true);
            }
            HashMap<String, String> maps = new HashMap<>();
            if (mNewFlag.getVisibility() == 0) {
                ServiceCenter2.getService(IInputBarComponent.class).getMessageStyleNewInfoHelper().removeMessageStyleNewInfo(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
                MapUtils.put(maps, "status", String.valueOf(2));
            } else {
                MapUtils.put(maps, "status", String.valueOf(1));
            }
            ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/danmu_color_entry", maps);
            if (mNewFlag2.getVisibility() == 0) {
                mNewFlag2.setVisibility(8);
                BubbleNewInfoMgr.INSTANCE.remove();
            }
            closeSubscribePopup();
        });
        this.mSmileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PubTextContainer.this.mInterval.canClick()) {
                    return;
                }
                // Acts as a toggle: with the smile panel visible a tap returns to typing,
                // otherwise the panel opens after its 150 ms delay.
                if (PubTextContainer.this.mSmilePanel.isVisible()) {
                    PubTextContainer.this.setEdit(true);
                } else {
                    PubTextContainer.this.showSmilePage();
                }
            }
        });
        this.mHotBarrageBtn.setOnClickListener(v -> {
            if (!mInterval.canClick()) {
                return;
            }
            // Same rule as the color button: it opens when hidden or permanent, and a visible
            // non-permanent panel returns to typing.
            if (mHotBarragePanel.getVisibility() != 0 || isHotBarragePanelPermanent()) {
                showHotBarragePage();
            } else {
                setEdit(true);
            }
        });
        // Wired only when both the button and the landscape view exist. A tap while the view is
        // VISIBLE (0) returns to typing.
        if (!(this.mPunchLineBtn == null || this.mLandscapePubPunchLineView == null)) {
            this.mPunchLineBtn.setOnClickListener(v -> {
                if (!mInterval.canClick()) {
                    return;
                }
                if (mLandscapePubPunchLineView.getVisibility() == 0) {
                    setEdit(true);
                } else {
                    showPunchLinePage(true);
                }
            });
        }
        // iType 2 is sent as a dynamic emoticon and iType 3 as a big emoticon through the text
        // path. Any other type inserts its escape text into the edit.
        this.mSmilePanel.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {
            @Override
            public void onStaticSmileClick(ExpressionEmoticon expressionEmoticon, View v) {
                if (expressionEmoticon.iType == 2) {
                    PubTextContainer.this.sendDynamicEmoticon(expressionEmoticon, v);
                } else if (expressionEmoticon.iType == 3) {
                    PubTextContainer.this.sendBigEmoticon(expressionEmoticon, v);
                } else {
                    PubTextContainer.this.onNormalSmileClick(expressionEmoticon.sEscape);
                }
            }

            @Override
            public void onLocalSmileClick(String key) {
                PubTextContainer.this.onNormalSmileClick(key);
            }

            // Checks run in order: network, then the login alert, which must return true to
            // continue, then mute state, which shows the mute tip and stops. After the send is
            // requested the panel hides whatever the outcome. No response callback is passed, so
            // no throw animation plays on this path.
            @Override
            public void onDynamicSmileClick(ExpressionEmoticon emoticon) {
                Activity activity = PubTextContainer.this.mActivity;
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToastResId(R.string.network_not_available_toast);
                } else if (ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, R.string.login_tip_public_screen)) {
                    IPubReportModule pubReportModule = ServiceCenter2.getService(IPubReportModule.class);
                    if (pubReportModule.isUserMuted()) {
                        KLog.error(PubTextContainer.TAG, "send message forbidden, user muted！！！");
                        ToastUtil.showToast(pubReportModule.getMutedTips());
                        return;
                    }
                    if (ArkValue.debuggable()) {
                        KLog.debug(PubTextContainer.TAG, "onDynamicSmileClick - sendDynamicEmoticonIfCan");
                    }
                    ServiceCenter2.getService(IInputBarComponent.class).getModule().sendDynamicEmoticonIfCan(PubTextContainer.this.mActivity, emoticon.sId, null, tips -> {
                        // A missing bind-phone tip falls back to a fixed message before the
                        // bind-phone dialog event is posted.
                        if (TextUtils.isEmpty(tips)) {
                            tips = "应相关政策要求，发言需要绑定手机哦~";
                        }
                        ArkUtils.send(new ILiveCommonEvent.ShowBindPhoneDialog(1, tips));
                        return null;
                    }, null);
                    PubTextContainer.this.hide();
                }
            }

            @Override
            public void onJumpBtnClick(ExpressionEmoticon emoticon) {
                PubTextContainer.this.hide();
            }

            @Override
            public void onDelete() {
                // The delete button reuses the normal-smile path with "delete_key", which turns
                // into a simulated DEL key press.
                PubTextContainer.this.onNormalSmileClick("delete_key");
            }
        });
        // The new-style and bubble dots are set once from stored state here. Later changes arrive
        // through onMessageStyleNew and onBubbleNew.
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (ServiceCenter2.getService(IInputBarComponent.class).getMessageStyleNewInfoHelper().hasNewMessageStyle(presenterUid)) {
            this.mNewFlag.setVisibility(0);
        }
        if (BubbleNewInfoMgr.INSTANCE.get()) {
            this.mNewFlag2.setVisibility(0);
        }
        this.mGPTBarrageLineView = (PubGPTBarrageLineView) this.mKeyboardAreaView.findViewById(R.id.view_pub_gpt_barrage_line);
        this.mGPTBarrageDriver = this.mKeyboardAreaView.findViewById(R.id.view_pub_gpt_barrage_driver);
        this.mGPTBarrageLineView.setDriverView(this.mGPTBarrageDriver);
        // Questions are sent with fromAIBarrage true, so after a successful send the text, hint
        // and panel stay as they are. Empty questions are ignored.
        this.mGPTBarrageLineView.setOnItemClickListener(question -> {
            if (!TextUtils.isEmpty(question)) {
                sendMessage(question, false, true);
            }
        });
        // An exposure report is sent each time init runs.
        reportOnExposure();
    }

    /**
     * Entering edit mode closes every panel, refreshes the badge and pendant entrances and reports
     * (true, false) to the listener before focusing. Leaving edit mode only drops focus and the
     * keyboard, which lets the show*Page methods call it without closing their own panel. Both
     * directions inform the module through getAIGCChatMessage and setEditing.
     */
    @Override
    public void setEdit(boolean editable) {
        if (editable) {
            hideSmilePage();
            hideColorPage();
            // true keeps a permanent, visible hot-barrage panel on screen with its button marked
            // as keyboard shown.
            hideHotBarragePage(true);
            hidePunchLinePage();
            checkFansBadge();
            checkPendent();
            if (this.mListener != null) {
                this.mListener.keyBoardEvent(true, false);
            }
        }
        setInputEditFocused(editable);
        ServiceCenter2.getService(IInputBarModule.class).getAIGCChatMessage(editable);
        ServiceCenter2.getService(IInputBarModule.class).setEditing(editable);
    }

    /**
     * Full teardown: edit off, panels closed, suggestions hidden, listener told (false, false) and
     * the popup closed. hideHotBarragePage(false) leaves a permanent hot-barrage panel visible
     * with its button off. The text is cleared only when a barrage count exists, and the
     * keyboard-input flag goes to "0".
     */
    @Override
    public final void hide() {
        setEdit(false);
        hideSmilePage();
        hideColorPage();
        hideBulletView();
        hideHotBarragePage(false);
        checkFansBadge();
        checkPendent();
        if (this.mListener != null) {
            this.mListener.keyBoardEvent(false, false);
        }
        closeSubscribePopup();
        if (this.mInputEdit != null && BarrageCountUtil.isBarrageCountExisted()) {
            this.mInputEdit.setText("");
        }
        SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_INPUT", "0");
    }

    /**
     * A null check allows layouts without the suggestion view. 8 is GONE, which the keyboard-hide
     * listener reads to decide whether to stay open.
     */
    private void hideBulletView() {
        if (this.mAssociatedBulletView != null) {
            this.mAssociatedBulletView.setVisibility(8);
        }
    }

    private void showBulletView() {
        if (this.mAssociatedBulletView != null) {
            this.mAssociatedBulletView.setVisibility(0);
        }
    }

    /**
     * An interceptor that returns true swallows the send completely, including the hint update. On
     * success a normal send restores the hint, clears the text, hides the panel and resets the
     * speak container and barrage-count state. An AI send returns early, which is the only case
     * that skips updateHintByInputConfig. On refusal only the input-config hint is advanced.
     */
    private void sendMsg(String content, boolean fromPlusOne, boolean fromAIBarrage) {
        // The new Exception only makes the log record the calling stack; nothing is thrown.
        KLog.info(TAG, "sendMsg" + ":" + content, new Exception());
        if (this.mOnSendInterceptor == null || !this.mOnSendInterceptor.onIntercept()) {
            KLog.info(TAG, "sendMsgIfCan : " + fromAIBarrage);
            if (sendMsgIfCan(content, fromAIBarrage)) {
                if (fromAIBarrage) {
                    return;
                }
                KLog.info(TAG, "sendMsgIfCan success isHintSendEnabled:" + this.isHintSendEnabled + ", originHint" + this.originHint);
                if (this.isHintSendEnabled) {
                    this.isHintSendEnabled = false;
                }
                this.mInputEdit.setHint(this.originHint);
                this.mInputEdit.setText("");
                hide();
                ServiceCenter2.getService(IInputBarModule.class).resetSpeakContainer();
                IBarrageCountModule barrageCountModule = ServiceCenter2.getService(IBarrageCountModule.class);
                // Both barrage-count fields are changed before a single notifyDataChanged, so
                // observers see the hidden-on-edit status together with the flag.
                barrageCountModule.getDataSource().getData().setNeedShowOnInputBar(false);
                barrageCountModule.getDataSource().getData().setStatus(BarrageCountStatus.HideOnEdit);
                barrageCountModule.getDataSource().notifyDataChanged();
            }
            updateHintByInputConfig(content, fromPlusOne);
        }
    }

    public EditText getEditText() {
        return this.mInputEdit;
    }

    public TextView getSendBtn() {
        return this.mSend;
    }

    @Override
    public void setInputListener(IPubTextContainer.OnInputListener listener) {
        this.mInputListener = listener;
    }

    /**
     * With no preference, or with dynamic smiles off, only packages of types 0, 2 and 3 are loaded
     * for live. Otherwise the module's full package list is used.
     */
    public final void updateEmoticonPackages(String reason) {
        if (this.mPreference == null || !this.mPreference.enableDynamicSmile) {
            this.mSmilePanel.setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackagesForLive(new int[]{0, 2, 3}), reason);
        } else {
            this.mSmilePanel.setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmotionPackages(), reason);
        }
    }

    @Override
    public void setSendMessageListener(ISendMessageListener listener) {
        this.mSendMessageListener = listener;
    }

    @Override
    public void setOnSendInterceptor(IPubTextContainer.OnSendInterceptor interceptor) {
        this.mOnSendInterceptor = interceptor;
    }

    @Override
    public void setOnKeyboardEventListener(IPubTextContainer.OnKeyboardViewEventListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setOnVisibleListener(IPubTextContainer.OnVisibleListener listener) {
        this.mOnVisibleListener = listener;
    }

    /**
     * fromPlusOne true makes updateHintByInputConfig return right after its log, so the guide-word
     * state is not advanced by plus-one sends.
     */
    @Override
    public void sendMessageByPlusOne(String content) {
        sendMessage(content, true, false);
    }

    /**
     * The message and AI flag go into the statics before dispatch, because the dialog and result
     * listeners read them later. Color enabled uses sendTextIfCan and color disabled uses
     * sendTextDefaultIfCan. The returned boolean is the module's accept decision, which drives the
     * cleanup in sendMsg.
     */
    private boolean sendMsgIfCan(String msg, boolean isGPTBarrage) {
        sMsgContent = msg;
        mFromAIBarrage = isGPTBarrage;
        if (!isColorDisable()) {
            KLog.info(TAG, "sendMsg color enable");
            return ServiceCenter2.getService(IInputBarModule.class).sendTextIfCan(this.mActivity, msg, this.mShowDialogListener, this.mSendMessageListener);
        }
        KLog.info(TAG, "sendMsg default");
        return ServiceCenter2.getService(IInputBarModule.class).sendTextDefaultIfCan(this.mActivity, msg, this.mShowDialogListener, this.mSendMessageListener);
    }

    /**
     * setEdit(false) drops the keyboard at once, and the panel appears 150 ms later, after which
     * the other panels hide and the listener gets (false, true). The posted runnable is not
     * removed by hide(), so it still runs if the panel is hidden within that delay.
     */
    public void showColorPage() {
        setEdit(false);
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PubTextContainer.this.mColorPanel != null) {
                    PubTextContainer.this.mColorPanel.bringToFront();
                    PubTextContainer.this.mColorPanel.setVisibility(0);
                    PubTextContainer.this.hideSmilePage();
                    PubTextContainer.this.hideHotBarragePage(false);
                    PubTextContainer.this.hidePunchLinePage();
                    if (PubTextContainer.this.mListener != null) {
                        PubTextContainer.this.mListener.keyBoardEvent(false, true);
                    }
                }
            }
        }, 150);
    }

    /**
     * The null check covers layouts without the color container. The panel is set GONE rather than
     * INVISIBLE.
     */
    private void hideColorPage() {
        if (this.mColorPanel != null) {
            this.mSmileBtn.setSelected(false);
            this.mColorPanel.setVisibility(8);
        }
    }

    /**
     * Same delayed pattern as showColorPage. It also marks the smile button selected and reports
     * an expression event for mobile-live or star-show rooms.
     */
    @Override
    public void showSmilePage() {
        setEdit(false);
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PubTextContainer.this.mSmilePanel != null) {
                    PubTextContainer.this.mSmilePanel.setVisible(true);
                    PubTextContainer.this.mSmilePanel.bringToFront();
                    PubTextContainer.this.mSmileBtn.setSelected(true);
                    PubTextContainer.this.hideColorPage();
                    PubTextContainer.this.hideHotBarragePage(false);
                    PubTextContainer.this.hidePunchLinePage();
                    if (PubTextContainer.this.mListener != null) {
                        PubTextContainer.this.mListener.keyBoardEvent(false, true);
                    }
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLive()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/YanzhiLive/Barrage/Expression");
                    } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Expression");
                    }
                }
            }
        }, 150);
    }

    private void hideSmilePage() {
        if (this.mSmilePanel != null) {
            this.mSmilePanel.setVisible(false);
            this.mSmileBtn.setSelected(false);
        }
    }

    /**
     * With punch lines disabled by preference the view is hidden and nothing else happens.
     * exitEdit decides whether the keyboard is dropped first, and the only caller passes true.
     */
    private void showPunchLinePage(boolean exitEdit) {
        if (!isShowPunchLine()) {
            this.mLandscapePubPunchLineView.setVisible(false);
            return;
        }
        if (exitEdit) {
            setEdit(false);
        }
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PubTextContainer.this.mLandscapePubPunchLineView != null && PubTextContainer.this.mPunchLineBtn != null) {
                    PubTextContainer.this.mLandscapePubPunchLineView.setVisible(true);
                    PubTextContainer.this.mLandscapePubPunchLineView.bringToFront();
                    PubTextContainer.this.mPunchLineBtn.setSelected(true);
                    PubTextContainer.this.hideSmilePage();
                    PubTextContainer.this.hideColorPage();
                    PubTextContainer.this.hideHotBarragePage(false);
                    if (PubTextContainer.this.mListener != null) {
                        PubTextContainer.this.mListener.keyBoardEvent(false, true);
                    }
                }
            }
        }, 150);
    }

    /**
     * The reference is dropped after dismissing, so the next showSubscribeTip builds a fresh
     * popup. A popup that exists but is not showing is kept.
     */
    private void closeSubscribePopup() {
        if (this.mMessageStylePopup != null && this.mMessageStylePopup.isLocalShowing()) {
            this.mMessageStylePopup.localDismiss();
            this.mMessageStylePopup = null;
        }
    }

    public BadgeView getBadgeView() {
        return this.mBadgeView;
    }

    /**
     * An empty or null url switches back to the regular badge. Otherwise the match badge takes its
     * place and loads the image.
     */
    public void setMatchBadgeImageUrl(String fimageUrl) {
        if (TextUtils.isEmpty(fimageUrl)) {
            this.mBadgeView.setVisibility(0);
            this.mMatchBadgeView.setVisibility(8);
            return;
        }
        this.mBadgeView.setVisibility(8);
        this.mMatchBadgeView.setVisibility(0);
        ImageLoader.getInstance().displayImage(fimageUrl, this.mMatchBadgeView);
    }

    /**
     * Same delayed pattern as the other panels. It also sets the hot-barrage button's state to
     * shown, which hideHotBarragePage later clears or adjusts.
     */
    private void showHotBarragePage() {
        setEdit(false);
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PubTextContainer.this.mHotBarragePanel != null) {
                    PubTextContainer.this.mHotBarragePanel.setVisible(true);
                    PubTextContainer.this.mHotBarragePanel.bringToFront();
                    PubTextContainer.this.mHotBarrageBtn.setVisibilityState(true);
                    PubTextContainer.this.hideSmilePage();
                    PubTextContainer.this.hideColorPage();
                    PubTextContainer.this.hidePunchLinePage();
                    if (PubTextContainer.this.mListener != null) {
                        PubTextContainer.this.mListener.keyBoardEvent(false, true);
                    }
                }
            }
        }, 150);
    }

    /**
     * Only hides the keyboard when the module reports repeated text.
     */
    private void showSameTextToast() {
        ViewInflater.hideKeyboard(this.mInputEdit);
    }

    /**
     * With hint sending on, send is enabled whatever the text. Otherwise it needs non-empty text
     * once the style prefix is removed, so an edit holding only the prefix keeps send disabled.
     * The stack log only runs in debuggable builds.
     */
    private void setSendBtnEnabled(String curText) {
        boolean hasInput = !FP.empty((String) PrefixHelper.INSTANCE.getRealInputStringExceptPrefix(curText).first);
        if (this.isHintSendEnabled) {
            this.mSend.setEnabled(true);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mSendEnabled. stack: " + Log.getStackTraceString(new Throwable()));
                return;
            }
            return;
        }
        this.mSend.setEnabled(hasInput);
    }

    /**
     * Landscape picks one of two drawables depending on YybHelper.isYYb(), and portrait always
     * uses the gradient drawable. updatePubTextStyle falls back to this when the style gives no
     * gradient.
     */
    private void setInputBackground() {
        if (this.mIsLandscape) {
            if (YybHelper.isYYb()) {
                this.mBackground.setBackgroundResource(R.drawable.bg_hy_input_youkuai_new);
            } else {
                this.mBackground.setBackgroundResource(R.drawable.selector_input_layout_back);
            }
        } else {
            this.mBackground.setBackgroundResource(R.drawable.input_background_gradual_bg);
        }
    }

    /**
     * Focus on: make the edit focusable, request focus, move the cursor to the end of existing
     * text and show the keyboard, only logging an exception if that fails. Focus off reverses this
     * in order. Both paths post OnInputEditFocusedChanged on the event bus.
     */
    private void setInputEditFocused(boolean focused) {
        if (focused) {
            this.mInputEdit.setFocusableInTouchMode(true);
            this.mInputEdit.requestFocus();
            if (!FP.empty(this.mInputEdit.getText().toString())) {
                this.mInputEdit.setSelection(this.mInputEdit.getText().toString().length());
            }
            try {
                ViewInflater.showKeyboard(this.mInputEdit);
            } catch (Exception e) {
                KLog.error(TAG, "hideKeyboard crash");
            }
        } else {
            this.mInputEdit.setFocusableInTouchMode(false);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setInputEditFocused false");
            }
            ViewInflater.hideKeyboard(this.mInputEdit);
            this.mInputEdit.clearFocus();
        }
        ArkUtils.send(new InputBarEvent.OnInputEditFocusedChanged(focused));
    }

    /**
     * Compares the edit text without its prefix against UserSession's uid string. When they
     * differ, a non-empty uid replaces the whole text, as emoticon spans when hasSmile is true,
     * with the cursor at the end, and an empty uid clears the text. Runs when the panel becomes
     * visible and on channel change.
     */
    private void refreshEditTextContent() {
        if (this.mInputEdit == null) {
            KLog.info(TAG, "refreshEditTextContent mInputEdit == null");
            return;
        }
        String presenterUid = UserSession.getInstance().getUid();
        String editValue = PrefixHelper.INSTANCE.getRealInputStringExceptPrefix(this.mInputEdit.getText().toString()).first;
        if (editValue != null && !editValue.equals(presenterUid)) {
            if (!FP.empty(presenterUid)) {
                SpannableString spannableContent;
                if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(presenterUid)) {
                    spannableContent = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(getContext(), presenterUid);
                } else {
                    spannableContent = new SpannableString(presenterUid);
                }
                this.mInputEdit.setText(spannableContent);
                if (!FP.empty(this.mInputEdit.getText().toString())) {
                    this.mInputEdit.setSelection(this.mInputEdit.getText().toString().length());
                    return;
                }
                return;
            }
            this.mInputEdit.setText((CharSequence) null);
        }
    }

    @Override
    public void setViewFitSystemWindow() {
        // Consumes IME insets on the keyboard area through the extension helper.
        WindowInsetsExtensionsKt.consume(this.mKeyboardAreaView, WindowInsetsCompat.Type.ime());
    }

    @Override
    public void setHintSendEnabled(boolean enabled) {
        this.isHintSendEnabled = enabled;
    }

    /**
     * Turns hint sending on, shows the given hint and enables send, so tapping send with an empty
     * edit sends this hint. Does nothing before init has bound the edit.
     */
    @Override
    public void setHintAndSendEnabled(CharSequence hint) {
        if (this.mInputEdit != null) {
            this.isHintSendEnabled = true;
            KLog.info("jdoe", "mInputEdit.setHint:" + ((Object) hint) + ", isHintSendEnabled:" + this.isHintSendEnabled);
            this.mInputEdit.setHint(hint);
            this.mSend.setEnabled(true);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mSendEnabled. stack: " + Log.getStackTraceString(new Throwable()));
            }
        }
    }

    /**
     * Only VISIBLE (0) counts. setVisible(false) uses INVISIBLE (4), which keeps the layout space
     * but makes this return false.
     */
    @Override
    public boolean isVisible() {
        return getVisibility() == 0;
    }

    /**
     * Showing writes "1" to the cache, notifies the listener, refreshes the top bar and, when
     * allowed, schedules the subscribe tip 200 ms later. It then re-shows suggestions for an
     * associate style or when the text still holds the last suggestion, and refreshes the text and
     * the pendant entrance. Hiding only closes the popup.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_INPUT", "1");
        }
        setVisibility(visible ? 0 : 4);
        if (this.mOnVisibleListener != null) {
            this.mOnVisibleListener.onVisibleChange(visible);
        }
        if (visible) {
            this.mInputViewTopBar.onVisibleToUser();
            if (checkCanShowSubscribeTip()) {
                BaseApp.gMainHandler.postDelayed(() -> showSubscribeTip(), 200);
            }
            MessageStyleItem messageStyleItem = ServiceCenter2.getService(IInputBarModule.class).getCurrentMessageStyleItem();
            String editStr = this.mInputEdit.getText().toString();
            if ((messageStyleItem != null && messageStyleItem.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_ASSOCIATE) || (!FP.empty(editStr) && !FP.empty(this.mAssociatedString) && editStr.contains(this.mAssociatedString))) {
                this.mAssociatedBulletView.showBulletView();
            }
            refreshEditTextContent();
            refreshPendantCenterEntrance();
        } else {
            closeSubscribePopup();
        }
    }

    private void reportOnExposure() {
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "game_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
        MapUtils.put(props, "anchor_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        // Here screen_type is "1" for landscape and "0" for portrait, while the badge click report
        // uses the words horizontal and vertical.
        String screenType = OrientationUtil.isLandscape() ? "1" : "0";
        MapUtils.put(props, "screen_type", screenType);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/widget_center", props);
    }

    private void reportOnClickPendantCenter() {
        GetMsgBarDecoRsp msgBarDecoRsp = ServiceCenter2.getService(IInputBarModule.class).getMsgBarDecoRsp();
        // Every level of the deco response must be present, because widget_id comes from its base
        // info id.
        if (msgBarDecoRsp == null || msgBarDecoRsp.tDecoInfo == null || msgBarDecoRsp.tDecoInfo.tBaseInfo == null) {
            KLog.error(TAG, "reportOnClickPendantCenter msgBarDecoRsp invalid");
            return;
        }
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "game_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
        MapUtils.put(props, "widget_id", String.valueOf(msgBarDecoRsp.tDecoInfo.tBaseInfo.lId));
        MapUtils.put(props, "anchor_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        String screenType = OrientationUtil.isLandscape() ? "1" : "0";
        MapUtils.put(props, "screen_type", screenType);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/widgets_entrance", props);
    }

    /**
     * "delete_key" simulates a DEL key press on the edit, "none_key" inserts nothing, and any
     * other key inserts its emoticon span at the cursor. Insertion stops silently when the charset
     * check fails, and with a toast when the current text hits the emoji limit. Afterwards, every
     * key that has a smile string is reported, but only in SJ and FM rooms.
     */
    private void onNormalSmileClick(String key) {
        if ("delete_key".compareTo(key) == 0) {
            this.mInputEdit.onKeyDown(67, new KeyEvent(0, 67));
        } else if ("none_key".compareTo(key) != 0) {
            // The cursor is read before inserting. With "abcdef" and the cursor at 3, a
            // two-character span goes in at 3 and the cursor moves to 5. Failures of setSelection
            // are swallowed.
            int cursor = this.mInputEdit.getSelectionStart();
            SpannableString sp = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(getContext(), key);
            Editable curText = this.mInputEdit.getText();
            String curTextStr = curText == null ? null : curText.toString();
            if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedCharsetInvalid(curTextStr, sp)) {
                return;
            }
            String curTextStr2 = curText == null ? null : curText.toString();
            if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().isLimitedEmoji(curTextStr2)) {
                ToastUtil.showToastResId(R.string.emoji_not_support_tips);
                return;
            }
            if (curText == null) {
                this.mInputEdit.append(sp);
                try {
                    this.mInputEdit.setSelection(sp.length());
                } catch (Exception e) {
                }
            } else {
                curText.insert(cursor, sp);
                try {
                    this.mInputEdit.setSelection(cursor + sp.length());
                } catch (Exception e) {
                }
            }
        }
        String smileString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(key);
        if (smileString != null) {
            LiveRoomType type = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            switch (type) {
                case SJ_ROOM:
                    ServiceCenter2.getService(IReportModule.class).event("Click/YanzhiLive/Barrage/Expression/Details", smileString);
                    return;
                case FM_ROOM:
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Expression/Details", smileString);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Emoticon packages load first, then the instance joins the event bus and the child views
     * register. onDestroy undoes each of these steps.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        updateEmoticonPackages("onContainerInit");
        ArkUtils.register(this);
        if (this.mInputViewTopBar != null) {
            this.mInputViewTopBar.onCreate();
        }
        if (this.mAssociatedBulletView != null) {
            this.mAssociatedBulletView.onCreate();
        }
        if (this.mPubPunchLineView != null) {
            this.mPubPunchLineView.register();
        }
        if (this.mLandscapePubPunchLineView != null) {
            this.mLandscapePubPunchLineView.register();
        }
    }

    /**
     * Besides unregistering, this resets the module's speak container and asks the input bar UI to
     * reset its container reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        if (this.mInputViewTopBar != null) {
            this.mInputViewTopBar.onDestroy();
        }
        if (this.mAssociatedBulletView != null) {
            this.mAssociatedBulletView.onDestroy();
        }
        if (this.mPubPunchLineView != null) {
            this.mPubPunchLineView.unregister();
        }
        if (this.mLandscapePubPunchLineView != null) {
            this.mLandscapePubPunchLineView.unregister();
        }
        if (this.mPunchLineThrowView != null) {
            this.mPunchLineThrowView.onDestroy();
        }
        ServiceCenter2.getService(IInputBarComponent.class).getModule().resetSpeakContainer();
        ServiceCenter2.getService(IInputBarComponent.class).getUI().resetPubTextContainer();
    }

    /**
     * A visible panel is fully hidden on pause, which also drops the keyboard and clears the
     * keyboard-input flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVisible()) {
            hide();
        }
    }

    @Override
    public void setScoreCardView(IScoreCardView scoreCardView) {
        // The card is cast to View, so an IScoreCardView implementation must also be a View. Its
        // entrance is requested right after it is added.
        this.mScoreCardView.addView((View) scoreCardView);
        scoreCardView.requestEntrance();
    }

    @Override
    public PubTextPresenter createPresenter() {
        return new PubTextPresenter(this);
    }

    @Override
    public int getContainerId() {
        return R.id.keyboard_area;
    }

    /**
     * Sends by emoticon id with a bind-phone fallback tip. The response callback posts the throw
     * animation from the tapped view to the main thread, and it plays only if the panel is still
     * visible then.
     */
    private void sendDynamicEmoticon(ExpressionEmoticon emoticon, View view) {
        ServiceCenter2.getService(IInputBarComponent.class).getModule().sendDynamicEmoticonIfCan(this.mActivity, emoticon.sId, null, tips -> {
            if (TextUtils.isEmpty(tips)) {
                tips = "应相关政策要求，发言需要绑定手机哦~";
            }
            ArkUtils.send(new ILiveCommonEvent.ShowBindPhoneDialog(1, tips));
            return null;
        }, rsp -> {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "sendDynamicEmoticonIfCan - sendExpressionEmoticonRsp:%s", rsp.tResult);
            }
            BaseApp.gMainHandler.post(() -> {
                if (isVisible()) {
                    mPunchLineThrowView.startThrowAnimation(view, emoticon);
                }
            });
            return null;
        });
    }

    /**
     * The FM-room chat report runs after sendMsg whatever its result, and it carries the message
     * content.
     */
    private void sendMessage(String msg, boolean fromPlusOne, boolean fromAIBarrage) {
        sendMsg(msg, fromPlusOne, fromAIBarrage);
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            String chatTo = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            String gameId = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId());
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/makefriends/chat", MapsKt.mapOf(new Pair("room_uid", chatTo), new Pair("content", msg), new Pair("gameid", gameId)));
        }
    }

    /**
     * Sends the emoticon name as text, with the AI flag false. On success the throw animation,
     * hide and hint update run together in one posted block. On refusal only the hint update runs.
     * The interceptor can swallow the send entirely.
     */
    private void sendBigEmoticon(ExpressionEmoticon emoticon, View view) {
        if (this.mOnSendInterceptor == null || !this.mOnSendInterceptor.onIntercept()) {
            if (!sendMsgIfCan(emoticon.sName, false)) {
                updateHintByInputConfig(emoticon.sName, false);
            } else {
                BaseApp.gMainHandler.post(() -> {
                    this.mPunchLineThrowView.startThrowAnimation(view, emoticon);
                    hide();
                    updateHintByInputConfig(emoticon.sName, false);
                });
            }
        }
    }

    /**
     * Content equal to the config's hint text counts as sending the guide word. The config then
     * advances when it is send-enabled or not persistent, invalidated with its isSendEnabled
     * value. Other content advances under the same condition but is always invalidated with false.
     * A persistent, send-disabled config stays. Finally a missing config is reset, otherwise the
     * current one is shown again.
     */
    private void updateHintByInputConfig(String content, boolean fromPlusOne) {
        InputConf inputConfig = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
        KLog.info(TAG, "[updateHintByInputConfig] inputConfig is null: %s", Boolean.valueOf(inputConfig == null));
        if (fromPlusOne) {
            return;
        }
        if (inputConfig != null) {
            if (content.equals(inputConfig.hintText(2131825880))) {
                if (inputConfig.isSendEnabled() || !inputConfig.isSendEnabled() && !inputConfig.isPersistent()) {
                    KLog.info(TAG, "[updateHintByInputConfig] 发送了引导词内容：%s", content);
                    ServiceCenter2.getService(IInputBarModule.class).invalidCurInputConfig(inputConfig.isSendEnabled());
                    ServiceCenter2.getService(IInputBarModule.class).showNextInputConfig();
                }
            } else if (inputConfig.isSendEnabled() || !inputConfig.isSendEnabled() && !inputConfig.isPersistent()) {
                KLog.info(TAG, "[updateHintByInputConfig] 发送了非引导词内容：%s", content);
                ServiceCenter2.getService(IInputBarModule.class).invalidCurInputConfig(false);
                ServiceCenter2.getService(IInputBarModule.class).showNextInputConfig();
            }
        }
        if (ServiceCenter2.getService(IInputBarModule.class).getInputConfig() == null) {
            ServiceCenter2.getService(IInputBarModule.class).resetInputConfig();
        } else {
            ServiceCenter2.getService(IInputBarModule.class).showCurInputConfig();
        }
    }

    private boolean checkCanShowSubscribeTip() {
        BadgeNameRsp rsp;
        // The tip shows only when all of these hold: color enabled, stored flag on, anchor badge
        // present with a positive id and type 0, and the loop below finds that the user does not
        // already hold that badge.
        if (isColorDisable() || !ConfigStore2.shouldShowSubscribeTip() || (rsp = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getCurrentAnchorBadgeInfo()) == null || rsp.lBadgeId <= 0 || rsp.iBadgeType != 0) {
            return false;
        }
        for (IUserExInfoModel.UserBadge badge : ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeList()) {
            if (badge.id == rsp.lBadgeId) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tip drops down from the color button, is reported, and dismisses itself after 3000 ms.
     * The stored flag is then cleared, so checkCanShowSubscribeTip refuses it afterwards.
     */
    private void showSubscribeTip() {
        if (this.mMessageStylePopup == null) {
            this.mMessageStylePopup = new MessageStylePopup(getContext());
        }
        if (!this.mMessageStylePopup.isLocalShowing()) {
            this.mMessageStylePopup.showDropDown(this.mColorBtn);
            ServiceCenter2.getService(INewReportModule.class).event("show/fans_color_tips");
            if (this.mDelayDismissSubscribePopup == null) {
                this.mDelayDismissSubscribePopup = new Runnable() {
                    @Override
                    public void run() {
                        PubTextContainer.this.closeSubscribePopup();
                    }
                };
            }
            // Removing before reposting keeps a single pending dismiss when the tip is shown
            // again.
            BaseApp.removeRunOnMainThread(this.mDelayDismissSubscribePopup);
            BaseApp.runOnMainThreadDelayed(this.mDelayDismissSubscribePopup, 3000);
            ConfigStore2.setShouldShowSubscribeTip(false);
        }
    }

    /**
     * Visibility follows the fans-badge preference. setEdit and hide call this, so the badge can
     * reappear after setPreference hid it.
     */
    private void checkFansBadge() {
        if (this.mBadgeContainer != null) {
            if (!isShowFansBadge()) {
                this.mBadgeContainer.setVisibility(8);
            } else {
                this.mBadgeContainer.setVisibility(0);
            }
        }
    }

    /**
     * Visibility follows the pendant preference, and a missing preference shows it.
     */
    private void checkPendent() {
        if (this.mPendantCenterBtn != null) {
            if (!isShowPendant()) {
                this.mPendantCenterBtn.setVisibility(8);
            } else {
                this.mPendantCenterBtn.setVisibility(0);
            }
        }
    }

    /**
     * Visibility follows the punch-line preference, and a missing preference shows the button.
     */
    private void checkPunchLine() {
        if (this.mPunchLineBtn != null) {
            if (!isShowPunchLine()) {
                this.mPunchLineBtn.setVisibility(8);
            } else {
                this.mPunchLineBtn.setVisibility(0);
            }
        }
    }

    /**
     * Visibility follows the super-word preference, and a missing preference hides the button.
     */
    private void checkSuperWord() {
        if (this.mSuperWordBtn != null) {
            if (!isShowSuperWord()) {
                this.mSuperWordBtn.setVisibility(8);
            } else {
                this.mSuperWordBtn.setVisibility(0);
            }
        }
    }

    /**
     * Needs both the landscape view and its button, matching the check in showPunchLinePage.
     */
    private void hidePunchLinePage() {
        if (this.mLandscapePubPunchLineView != null && this.mPunchLineBtn != null) {
            this.mLandscapePubPunchLineView.setVisible(false);
            this.mPunchLineBtn.setSelected(false);
        }
    }

    /**
     * A non-permanent panel is hidden and its button turned off. A permanent panel that is visible
     * stays on screen, and its button state follows isKeyboardShown: setEdit(true) passes true,
     * hide and the other show methods pass false.
     */
    private void hideHotBarragePage(boolean isKeyboardShown) {
        if (this.mHotBarragePanel != null) {
            if (!isHotBarragePanelPermanent()) {
                this.mHotBarragePanel.setVisible(false);
                this.mHotBarrageBtn.setVisibilityState(false);
            } else if (this.mHotBarragePanel.getVisibility() == 0) {
                this.mHotBarrageBtn.setVisibilityState(isKeyboardShown);
            }
        }
    }

    private void refreshPendantCenterEntrance() {
        // Only asks the module to fetch the deco entrance data.
        ServiceCenter2.getService(IInputBarModule.class).getMsgBarDecoEntrance();
    }

    public void updateMsgBarEntrance(GetMsgBarDecoRsp rsp) {
        // Under the PC landscape style the icon is a tinted static drawable. Otherwise the same
        // resource is loaded as a resource uri through the image loader, decoded as RGB_565.
        if (YybHelper.usePCLandscapeStyle(this.mPendantCenterBtn)) {
            this.mPendantCenterBtn.setImageDrawable(DrawableHelper.tint(R.drawable.ic_center_point_player, R.color.ux_color_neutral_40, getContext()));
            return;
        }
        String imageUrl = UriUtil.getUriForResourceId(R.drawable.ic_center_point_player).toString();
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        // the loader plays animated images by itself
        builder.setPlaceholderResId(0);
        ImageLoader.getInstance().displayImage(imageUrl, this.mPendantCenterBtn, builder.build(), null);
    }

    /**
     * The text color goes to the edit and to the input listener, and the style prefix is inserted
     * or removed. The avatar shows only when all four avatar conditions hold. Left padding depends
     * on avatar visibility. The background uses the style's gradient when the style is special and
     * provides one, and the default drawable otherwise.
     */
    public void updatePubTextStyle(MessageStyleItem item) {
        if (this.mInputEdit != null && this.mInputViewTopBar != null) {
            int textColor = item.getPubContainerTextColor();
            this.mInputEdit.setTextColor(textColor);
            if (this.mInputListener != null) {
                this.mInputListener.onInputColorChanged(textColor);
            }
            if (item.needShowPrefix()) {
                PrefixHelper.INSTANCE.insertPrefix(this.mInputEdit.getEditableText(), item);
            } else {
                PrefixHelper.INSTANCE.removePrefix(this.mInputEdit.getEditableText());
            }
        }
        if (this.mAvatar != null) {
            if (item.needShowAvatarInInput() && item.getMessageStyleInfo() != null && item.getMessageStyleInfo().canShowAvatar() && !FP.empty(item.getMessageStyleInfo().getAvatar())) {
                String avatar = item.getMessageStyleInfo().getAvatar();
                ImageLoader.getInstance().displayImage(avatar, this.mAvatar, ImageOptions2.avatarConfig);
                this.mAvatar.setVisibility(0);
            } else {
                this.mAvatar.setVisibility(8);
            }
        }
        if (this.mInputEdit != null) {
            this.mInputEdit.setPadding(this.mAvatar.getVisibility() == 0
                            ? BaseApp.gContext.getResources().getDimensionPixelSize(2131165435)
                            : BaseApp.gContext.getResources().getDimensionPixelSize(2131166114),
                    BaseApp.gContext.getResources().getDimensionPixelSize(2131166114),
                    BaseApp.gContext.getResources().getDimensionPixelSize(2131166048),
                    BaseApp.gContext.getResources().getDimensionPixelSize(2131166114));
        }
        if (this.mBackground != null) {
            if (item.getMessageStyleInfo() != null && item.getMessageStyleInfo().canShowSpecial()) {
                GradientDrawable gradientDrawable = item.getMessageStyleInfo().getGradientDrawable(this.mIsLandscape);
                if (gradientDrawable != null) {
                    this.mBackground.setBackground(gradientDrawable);
                } else {
                    setInputBackground();
                }
            } else {
                setInputBackground();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResetInputBar(InputBarEvent.ResetInputBar resetInputBar) {
        // Restores the default hint and clears the text. The text watcher then updates the send
        // and clear buttons.
        this.mInputEdit.setHint(this.originHint);
        this.mInputEdit.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageStyleNew(InputBarEvent.MessageStyleNewEvent messageStyleNewEvent) {
        // scoreType 1 shows the new-style dot and -1 hides it; any other value changes nothing.
        if (messageStyleNewEvent.scoreType == 1) {
            if (this.mNewFlag != null) {
                this.mNewFlag.setVisibility(0);
                return;
            }
            return;
        }
        if (messageStyleNewEvent.scoreType == -1) {
            this.mNewFlag.setVisibility(8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChangeChannel(LiveChannelEvent.ChangeChannelEvent changeChannelEvent) {
        KLog.info(TAG, "onChangeChannel");
        // On a channel change the speak container is reset and the text is refreshed against the
        // session value.
        ServiceCenter2.getService(IInputBarModule.class).resetSpeakContainer();
        refreshEditTextContent();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBubbleNew(InputBarEvent.BubbleNewEvent bubbleNewEvent) {
        // A null event, or one with save false, hides the bubble dot.
        if (bubbleNewEvent == null || !bubbleNewEvent.save) {
            this.mNewFlag2.setVisibility(8);
        } else {
            this.mNewFlag2.setVisibility(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowEmoticonDialogFragment(ShowEmoticonDialogEvent emoticonIdHolder) {
        // A dialog is shown only for emoticons the module reports as unavailable. An empty lock
        // text falls back to a resource string, and logged-out users get a fixed login label
        // instead of info.buttonText. The jump callback reports the emoticon id and hides the
        // panel.
        if (emoticonIdHolder != null) {
            String emoticonKey = emoticonIdHolder.value;
            String emoticonId = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonIdWithKey(emoticonKey);
            UnavailEmoticonInfo info = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getUnavailEmoticonForLive(emoticonId);
            if (info != null) {
                EmotionDialogFragment emotionDialogFragment;
                if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
                    emotionDialogFragment = EmotionDialogFragment.newInstance(StringUtils.isNullOrEmpty(info.lockText) ? BaseApp.gContext.getResources().getString(R.string.emotion_default_lock_text) : info.lockText, info.buttonText, info.jumpAction, emoticonKey);
                } else {
                    emotionDialogFragment = EmotionDialogFragment.newInstance(StringUtils.isNullOrEmpty(info.lockText) ? BaseApp.gContext.getResources().getString(R.string.emotion_default_lock_text) : info.lockText, "登录吧", info.jumpAction, emoticonKey);
                }
                emotionDialogFragment.setJumpCallback(() -> {
                    HashMap<String, String> report = new HashMap<>();
                    MapUtils.put(report, "expressioncommonid", emoticonId);
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/button/expression_popup", report);
                    hide();
                });
                // Prefers the container's own context when it is an Activity, otherwise the
                // current activity on the app stack. If neither is an Activity the dialog is not
                // shown.
                if (getContext() instanceof Activity) {
                    emotionDialogFragment.show((Activity) getContext());
                } else if (BaseApp.gStack.getCurrentActivity() instanceof Activity) {
                    emotionDialogFragment.show((Activity) BaseApp.gStack.getCurrentActivity());
                }
            }
        }
    }

    /**
     * With no preference, the defaults are: punch line, pendant, size, mode, bubble, suffix and
     * fans badge on, and super word off.
     */
    private boolean isShowPunchLine() {
        return this.mPreference == null || this.mPreference.enablePunchLine;
    }

    private boolean isShowSuperWord() {
        return this.mPreference != null && this.mPreference.enableSuperWold;
    }

    private boolean isShowPendant() {
        return this.mPreference == null || this.mPreference.enablePendant;
    }

    private boolean isShowBarrageSize() {
        return this.mPreference == null || this.mPreference.enableBarrageSize;
    }

    private boolean isShowBarrageMode() {
        return this.mPreference == null || this.mPreference.enableBarrageMode;
    }

    private boolean isShowBarrageBubble() {
        return this.mPreference == null || this.mPreference.enableBarrageBubble;
    }

    private boolean isShowBarrageSuffix() {
        return this.mPreference == null || this.mPreference.enableBarrageSuffix;
    }

    public boolean isShowFansBadge() {
        return this.mPreference == null || this.mPreference.enableFansBadge;
    }

    /**
     * The color panel counts as permanent only while the hot-barrage panel is not, so at most one
     * of the two is permanent.
     */
    private boolean isColorPanelPermanent() {
        return this.mPreference != null && this.mPreference.permanentColorPanel && !isHotBarragePanelPermanent();
    }

    private boolean isHotBarragePanelPermanent() {
        return this.mPreference != null && this.mPreference.permanentHotBarragePanel;
    }

    /**
     * Applies the preference to the views, so init must already have run. The badge is only ever
     * hidden here; checkFansBadge shows it again when allowed. The top bar, color button and
     * super-word entrance are updated too.
     */
    @Override
    public void setPreference(InputPreference preference) {
        this.mPreference = preference;
        if (!isShowFansBadge()) {
            this.mBadgeContainer.setVisibility(8);
        }
        this.mInputViewTopBar.setColorDisable(isColorDisable());
        this.mInputViewTopBar.setSizeEnable(isShowBarrageSize());
        this.mInputViewTopBar.setModeEnable(isShowBarrageMode());
        this.mColorBtn.setColorDisable(isColorDisable());
        checkSuperWord();
    }

    /**
     * Disabled only when a preference exists and turns off showColorPanelButton, so with no
     * preference color is enabled.
     */
    public boolean isColorDisable() {
        return this.mPreference != null && !this.mPreference.showColorPanelButton;
    }
}
