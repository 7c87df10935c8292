/*
 * Builds the portrait chat input bar and keeps its hint text, smile and barrage-count buttons,
 * badge area and bottom entrance icons in step with several service modules. Each constructor
 * calls initView, which inflates one of two layouts, looks up the child views, wires click
 * listeners and loads the virtual-match icon. onAttachedToWindow registers this view on the event
 * bus, binds a set of ViewBinder callbacks and adds a live-info dispatcher; onDetachedFromWindow
 * removes every one of them. Before any hint is set, changeInputBar runs so the barrage-count
 * state is applied first. Async image loads tag their target view with the requested URL, and a
 * result is dropped when the tag no longer matches.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.QueryMatchPassRsp;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ar.api.LoadVrRoomDialogHelper;
import com.duowan.kiwi.ar.api.PreloadVrResourceHelper;
import com.duowan.kiwi.ar.api.U3DParams;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.IBadgeInfo;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.badge.IUserBadgeView;
import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.barragecount.api.data.BarrageCountData;
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus;
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil;
import com.duowan.kiwi.helper.VrEntranceData;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bean.AssociateConf;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.bean.InputConfigRecord;
import com.duowan.kiwi.inputbar.api.entrance.VREntranceView;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.api.giftquick.GiftDirectView;
import com.duowan.kiwi.inputbar.api.view.InputEntryType;
import com.duowan.kiwi.inputbar.api.view.entryview.VirtualLiveEntryView;
import com.duowan.kiwi.inputbar.api.view.entryview.base.BottomBarEntryListView;
import com.duowan.kiwi.inputbar.impl.InputBarABTest;
import com.duowan.kiwi.inputbar.impl.util.HintParser;
import com.duowan.kiwi.interaction.api.helper.DesignUtils;
import com.duowan.kiwi.livead.api.adcommercial.api.IAdCommercialModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveIcon;
import com.duowan.kiwi.liveroom.api.LiveRoomValue;
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule;
import com.duowan.kiwi.liveroom.style.LiveRoomStyleColorType;
import com.duowan.kiwi.liveroom.style.LiveRoomStyleImageType;
import com.duowan.kiwi.ui.channelpage.unity.BaseLoadVrRoomDialog;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.core.ArrayUtils2;
import app.core.ChatBarStyle;
import app.core.DensityUtil2;
import app.core.DpValue;
import app.core.EmoticonFinishEvent;
import app.core.MathUtils2;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.UserSession;

import ua.anatolii.graphics.ninepatch.NinePatchGenerator;

/**
 * Implementing ILiveInfoDispatcher lets the live-info module call onLivingInfoDispatched on the
 * main thread while this view is attached, which refreshes the subscribe and badge area.
 */
public class ChatInputBar extends LinearLayout implements ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "ChatInputBar";
    /**
     * The three entrance values are stored in mCurEntranceIcon and passed to
     * updateEntranceVisibility. At most one of the commercial and virtual-match entrance views
     * shows at a time.
     */
    public static final int ICON_NO_ENTRANCE = 0;
    public static final int ICON_COMMERCIAL_ENTRANCE = 1;
    public static final int ICON_VIRTUAL_MATCH_ENTRANCE = 2;

    public TextView mInputEdit;

    public ImageButton mClearButton;
    public KiwiAnimationView mBarrageCountAddButton;
    public ImageButton mSmileBtn;
    public Button mSendBtn;
    public LinearLayout mInputLayout;
    public View mBadgeArea;
    public View mBadgeGonePlaceHolder;
    public SimpleDraweeView mMatchBadgeBtn;
    public BadgeView mBadgeBtn;
    public View mBadgePlaceholder;
    public View mAnimationView;
    public KiwiImageView mActTipsEntrance;
    public BottomBarEntryListView mEntryListView;
    public View mOldEntryContainer;
    public View mPropIcon;
    public GiftDirectView mGiftDirectView;
    public View mMiniAppComponentEntrance;
    public MiniAppComponentEntrance mMiniAppComponentEntranceIcon;
    public View mMiniAppComponentEntranceRedPoint;
    public SimpleDraweeView mCommercialAdEntranceIv;
    public VREntranceView mVREntranceView;
    public IUserBadgeView mUserBadgeView;
    /**
     * Reset to ICON_NO_ENTRANCE on each attach. The commercial binder writes it directly, while
     * bindVirtualMatchEntrance2 leaves it unchanged once it is ICON_COMMERCIAL_ENTRANCE, so the
     * commercial entrance takes priority.
     */
    public int mCurEntranceIcon;
    public String mVirtualMatchIconUrl;
    public int mMiniAppComponentEntranceRedPointCount;
    /**
     * Reassigned to a resource drawable on each handleLiveRoomStyle pass, then replaced by the
     * style's loaded bitmap. When the style is off, that resource drawable is what the mini-app
     * icon shows.
     */
    public Drawable miniAppDefaultDrawable;
    /**
     * Set true only after setQuotaUsedText has placed its hint. The badge binder returns early
     * while it is true. Apart from the constructors, nothing here sets it back to false.
     */
    public boolean isQuotaUsedTextShown;
    public boolean hasCleared;
    /**
     * True from onLoadingStarted until onLoadingComplete of the VR loading-icon image.
     * refreshVirtualMatchIcon keeps the entrance icon visible while it is true.
     */
    public boolean isVrLoadIconLoading;
    /**
     * Records whether the hint currently shown is meant to be sent as typed text. changeInputBar
     * sets it true when the barrage-count content becomes the hint. setSequenceHint and
     * setTextHint copy their argument into it.
     */
    public boolean isHintToSend;
    /**
     * Starts at -999 so the first style id delivered, including null, differs from it and is
     * applied. After that, handleLiveRoomStyle skips a repeat of the same id.
     */
    public Integer liveRoomStyleId;
    /**
     * A single display config with placeholder resource 0, built once per instance and reused for
     * every VR loading-icon load.
     */
    public final IImageLoaderStrategy.ImageDisplayConfig vrLoadIconConfig;
    /**
     * Mirrors the last visibility passed to onVisibilityChanged. changeInputBar reports the
     * barrage-count input exposure at once only while this is true.
     */
    public boolean isVisible;
    /**
     * Set by changeInputBar when the barrage-count button appears while the bar is hidden or the
     * screen is landscape. onVisibilityChanged sends that report once the bar becomes visible,
     * then clears this flag.
     */
    public boolean shouldReportWhenVisibleDelay;

    /**
     * All three constructors assign the same defaults before calling initView. vrLoadIconConfig is
     * final, so each constructor has to build it, and initView must run last so the flags exist
     * before views and listeners are set up.
     */
    public ChatInputBar(Context context) {
        super(context);
        mCurEntranceIcon = ICON_NO_ENTRANCE;
        mMiniAppComponentEntranceRedPointCount = 0;
        miniAppDefaultDrawable = null;
        isQuotaUsedTextShown = false;
        hasCleared = false;
        isVrLoadIconLoading = false;
        isHintToSend = false;
        liveRoomStyleId = -999;
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(0);
        vrLoadIconConfig = builder.build();

        isVisible = false;
        shouldReportWhenVisibleDelay = false;

        initView(context);
    }

    /**
     * LayoutInflater uses this two-argument form when the bar is declared in an XML layout.
     */
    public ChatInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurEntranceIcon = ICON_NO_ENTRANCE;
        mMiniAppComponentEntranceRedPointCount = 0;
        miniAppDefaultDrawable = null;
        isQuotaUsedTextShown = false;
        hasCleared = false;
        isVrLoadIconLoading = false;
        isHintToSend = false;
        liveRoomStyleId = -999;
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(0);
        vrLoadIconConfig = builder.build();

        isVisible = false;
        shouldReportWhenVisibleDelay = false;

        initView(context);
    }

    public ChatInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurEntranceIcon = ICON_NO_ENTRANCE;
        mMiniAppComponentEntranceRedPointCount = 0;
        miniAppDefaultDrawable = null;
        isQuotaUsedTextShown = false;
        hasCleared = false;
        isVrLoadIconLoading = false;
        isHintToSend = false;
        liveRoomStyleId = -999;
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(0);
        vrLoadIconConfig = builder.build();

        isVisible = false;
        shouldReportWhenVisibleDelay = false;

        initView(context);
    }

    /**
     * changeInputBar runs first and may set the barrage-count hint. The resource hint given here
     * then replaces it, so the result is always this resource string.
     */
    private void setInputEditHint(int resId) {
        KLog.info(TAG, "[setInputEditHint] resId -> %s", BaseApp.gContext.getString(resId));
        isHintToSend = false;
        changeInputBar();
        mInputEdit.setHint(resId);
    }

    /**
     * Here the flag is cleared after changeInputBar, so it ends false even when changeInputBar had
     * just set it true. The associate-conf binder uses this variant.
     */
    private void setInputEditHint(String hint){
        KLog.info(TAG, "[setInputEditHint] hint -> %s", hint);
        changeInputBar();
        isHintToSend = false;
        mInputEdit.setHint(hint);
    }

    /**
     * Takes styled text, such as the Spanned with inline images that setQuotaUsedText builds, so
     * the spans survive into the hint.
     */
    private void setInputEditHint(CharSequence source){
        KLog.info(TAG, "[setInputEditHint] hint -> %s", source);
        changeInputBar();
        isHintToSend = false;
        mInputEdit.setHint(source);
    }

    /**
     * Picks one of three messages from the badge state, and the first matching branch wins. For
     * example, iExtinguished 0 with iExtinguishDays 3 gives the first message. iExtinguished 1
     * with iAgingDays 0 and iQuotaUsed -5 skips the second branch and gives the third. When no
     * branch matches, the hint and isQuotaUsedTextShown are left unchanged.
     */
    private void setQuotaUsedText(final BadgeInfo badgeInfo) {
        if (badgeInfo == null) {
            KLog.info(TAG, "[setQuotaUsedText] badgeInfo == null");
            return;
        }
        String str = null;
        if (badgeInfo.iExtinguished == 0 && badgeInfo.iExtinguishDays <= 4 && badgeInfo.iExtinguishDays >= 1){
            // The img token after the text is resolved by the ImageGetter below. Its src value
            // must match one of the names that getDrawable compares against, or no image is drawn.
            str = getResources().getString(2131825882) + " <img src=emoji_badge_extinguishing>";
            KLog.info(TAG, "[setQuotaUsedText] extinguishing 4 ~ 1");
        } else if (badgeInfo.iExtinguished == 1 && badgeInfo.iAgingDays >= 1) {
            str = getResources().getString(2131825881) + " <img src=emoji_badge_extinguished>";
            KLog.info(TAG, "[setQuotaUsedText] extinguished");
        } else if (badgeInfo.iQuotaUsed < 0) {
            str = getResources().getString(2131825884) + " <img src=emoji_badge_extinguished>";
            KLog.info(TAG, "[setQuotaUsedText] intimacy aging");
        }
        if (str == null) {
            return;
        }
        try {
            // Html.fromHtml calls getDrawable once for each img tag. A null tag handler means only
            // the standard tags are handled.
            Spanned sp = Html.fromHtml(str, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    KLog.info(TAG, "[setQuotaUsedText] getDrawable source:" + source);
                    Drawable ret = null;
                    if (source.equals("emoji_badge_extinguishing")) {
                        ret = getResources().getDrawable(2131232225);
                    } else if (source.equals("emoji_badge_extinguished")) {
                        ret = getResources().getDrawable(2131232224);
                    }
                    // An image span draws its drawable at that drawable's bounds, so without
                    // setBounds the icon would be laid out with zero size. Width and height come
                    // from two separate dimension resources.
                    if (ret != null) {
                        ret.setBounds(0, 0, getResources().getDimensionPixelSize(2131165725), getResources().getDimensionPixelSize(2131165660));
                    }
                    return ret;
                }
            }, null);
            setInputEditHint(sp);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mInputEdit.getLayoutParams();
            // The margin is increased, not set, so each call adds the dimension again.
            // changeInputBar, the input-config binder and onEmoticonDownloaded reset bottomMargin
            // to dipToPx(0).
            params.bottomMargin += getResources().getDimensionPixelSize(2131165881);
            mInputEdit.setLayoutParams(params);

            updateSmileBtn(ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled());
            // Set only after the hint, margin and smile button are all updated. If any step
            // throws, the catch logs it and the flag stays false, so the badge binder is not
            // blocked.
            isQuotaUsedTextShown = true;
        } catch (Exception exp) {
            KLog.error(TAG, "[setQuotaUsedText] exception:" + exp);
        }
    }

    /**
     * The parameter shadows the isVisible field. In the old entry style the loading icon belongs
     * to mVREntranceView; in the new style it belongs to the VR entry inside mEntryListView. Both
     * paths end in refreshVirtualMatchIcon so the plain entrance icon matches the new loading
     * state.
     */
    private void setVirtualMatchLoadingEntranceVisible(boolean isVisible) {
        if (!InputBarABTest.isNewEntryStyle()) {
            if (null == mVREntranceView || null == mVREntranceView.getLoadingIcon()) {
                KLog.info(TAG, "[setVirtualMatchLoadingEntranceVisible] loadView is null, return.");
                return;
            }
            KLog.info(TAG, "[setVirtualMatchLoadingEntranceVisible] loadView isVisible: " + isVisible);
            mVREntranceView.getLoadingIcon().setVisibility(isVisible ? VISIBLE : GONE);
        } else {
            if (mEntryListView != null) {
                VirtualLiveEntryView virtualLiveView = (VirtualLiveEntryView) mEntryListView.findEntry(InputEntryType.VR.getType());
                // findEntry can return null when the list has no VR entry, and the entry's loading
                // icon can also be null, so both are checked before the cast result is used.
                if (virtualLiveView != null && virtualLiveView.get().getLoadingIcon() != null) {
                    ImageView loadView = virtualLiveView.get().getLoadingIcon();
                    if (loadView != null) {
                        loadView.setVisibility(isVisible ? VISIBLE : GONE);
                    }
                }
            }
        }
        refreshVirtualMatchIcon();
    }

    /**
     * Registered in findViews as the badge view's discount listener, so the badge view decides
     * when the placeholder shows.
     */
    public void setBadgePlaceholderVisible(boolean isVisible) {
        if (mBadgePlaceholder != null) {
            mBadgePlaceholder.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Both entrance views are hidden first, then at most one is shown, so a value outside the
     * three constants leaves both hidden. There are no null checks here: findViews must have found
     * both views. reportVrEntrancePosition then publishes the VR entrance's new state.
     */
    public final void updateEntranceVisibility(int entranceIcon) {
        hideEntranceViews();
        switch (entranceIcon) {
            case ICON_NO_ENTRANCE:
                break;
            case ICON_COMMERCIAL_ENTRANCE:
                mCommercialAdEntranceIv.setVisibility(View.VISIBLE);
                break;
            case ICON_VIRTUAL_MATCH_ENTRANCE:
                mVREntranceView.setVisibility(View.VISIBLE);
                break;
        }
        reportVrEntrancePosition();
    }

    /**
     * The URL is stored in the button's tag before loading. A late bitmap is dropped when the tag
     * has since changed. For example, if a disable call sets the tag to empty before a styled
     * image arrives, that image never replaces the default. An empty style URL sets the tag but
     * loads nothing, so the current image stays.
     */
    public final void updateSmileBtn(boolean isStyleEnabled) {
        if (mSmileBtn == null) {
            return;
        }
        if (isStyleEnabled) {
            final String url = ServiceCenter2.getService(ILiveRoomStyleModule.class).getImageUrl(LiveRoomStyleImageType.EMOJI_INPUT);
            mSmileBtn.setTag(R.id.tag_first, url);
            if (!TextUtils.isEmpty(url)) {
                IImageLoaderStrategy.ImageDisplayConfig config = new IImageLoaderStrategy.ImageDisplayConfigBuilder().build();
                ImageLoader.getInstance().loaderImage(mSmileBtn, url, config, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap result) {
                        if (result == null) {
                            return;
                        }
                        Object tag = mSmileBtn.getTag(R.id.tag_first);
                        String tagStr = tag == null ? "" : tag.toString();
                        if (!TextUtils.equals(tagStr, url)) {
                            KLog.info(TAG, "[updateSmileBtn] load emoji_input success, but tag url not equal, just ignore");
                            return;
                        }
                        mSmileBtn.setImageBitmap(result);
                    }

                    @Override
                    public void onLoadingFail(@Nullable String s) {
                        KLog.error(TAG, "[updateSmileBtn] load emoji_input fail, reason: %s.", s);
                    }
                });
            }

        } else {
            // Clearing the tag here is what makes any styled load still in flight fail the URL
            // check in onLoadingComplete.
            mSmileBtn.setTag(R.id.tag_first, "");
            mSmileBtn.setImageResource(2131236860);
        }
    }

    /**
     * The new subscribe button is used only outside TV and match live rooms. In that case the
     * badge area is removed and a placeholder view keeps the layout spacing. findViews calls this
     * right after looking up these two views, and each live-info dispatch calls it again.
     */
    public final void updateSubscribeBtn() {
        if (LiveRoomValue.useNewSubscribeButton()
                && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isTvLiveRoom()
                && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
            KLog.info(TAG, "[updateSubscribeBtn] YES!!!");
            mBadgeArea.setVisibility(View.GONE);
            mBadgeGonePlaceHolder.setVisibility(View.VISIBLE);
        } else {
            KLog.info(TAG, "[updateSubscribeBtn] NO!!!");
            mBadgeArea.setVisibility(View.VISIBLE);
            mBadgeGonePlaceHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Registers a binder with the input-bar module whose Boolean says whether the virtual-match
     * entrance is active. The entrance icon is recomputed only when the commercial entrance is not
     * showing. For example, with mCurEntranceIcon NO, a false value and no lower-right virtual
     * entry needed, it stays NO. With a true value it becomes VIRTUAL_MATCH. In every case the
     * visibility is reapplied.
     */
    public void bindVirtualMatchEntrance2() {
        ServiceCenter2.getService(IInputBarModule.class).bindVirtualMatchEntrance(this, new ViewBinder<ChatInputBar, Boolean>() {
            @Override
            public boolean bindView(ChatInputBar chatInputActivity, Boolean activity) {
				int newEntranceIcon = 0;
                if (mCurEntranceIcon != ICON_COMMERCIAL_ENTRANCE) {
					if(activity || U3DParams.needShowLiveRoomLowerRightVirtualEntry()) {
						newEntranceIcon = ICON_VIRTUAL_MATCH_ENTRANCE;
					} else {
						newEntranceIcon = ICON_NO_ENTRANCE;
					}
					mCurEntranceIcon = newEntranceIcon;
				}
                updateEntranceVisibility(mCurEntranceIcon);
                return false;
            }
        });
    }

    /**
     * Publishes whether the portrait VR entrance is visible, and its centre point, to
     * VrEntranceData. The new entry style reads the VR entry from the entry list and the old style
     * reads mVREntranceView. With no view found, the entrance is marked not shown at once.
     */
    public void reportVrEntrancePosition() {
        VREntranceView entranceView = mVREntranceView;
        if (InputBarABTest.isNewEntryStyle()) {
            if (mEntryListView != null) {
                VirtualLiveEntryView virtualLiveEntryView = (VirtualLiveEntryView) mEntryListView.findEntry(InputEntryType.VR.getType());
                entranceView = virtualLiveEntryView != null ? virtualLiveEntryView.get() : null;
            } else {
                entranceView = null;
            }
        }

        if (entranceView == null) {
            VrEntranceData.INSTANCE.setPortraitEntranceShown(false);
            return;
        }
        VREntranceView finalEntranceView = entranceView;
        // Posting defers the read until after the pending layout pass, so the visibility, window
        // location and size are current.
        entranceView.post(() -> {
            boolean isShown = finalEntranceView.getVisibility() == VISIBLE;
            VrEntranceData.INSTANCE.setPortraitEntranceShown(isShown);
            KLog.info(TAG, "[VrEntranceData] portraitEntranceShown: %s.", isShown);
            if (isShown) {
                int[] location = new int[2];
                finalEntranceView.getLocationInWindow(location);
                int x = ArrayUtils2.getInt(location, 0, 0);
                int y = ArrayUtils2.getInt(location, 1, 0);
                int screenWidth = DensityUtil2.getScreenWidth();
                // Reduces x into one screen width, with max guarding a zero width. For example, a
                // window x of 2260 on a 1080-pixel screen becomes 100, and half of an 80-pixel
                // width then gives a centre x of 140.
                x = x % MathUtils2.max(screenWidth, 1);
                x += finalEntranceView.getWidth() / 2;
                y += finalEntranceView.getHeight() / 2;
                VrEntranceData.INSTANCE.setPortraitEntrancePositionX(x);
                VrEntranceData.INSTANCE.setPortraitEntrancePositionY(y);
                KLog.info(TAG, "[VrEntranceData] portraitEntrancePosition: (%s, %s), screenSize: (%s, %s).",
                        x, y, DensityUtil2.getScreenWidth(), DensityUtil2.getScreenHeight());
            }
        });
    }

    /**
     * Chooses between two layout resources by the new-pub-style switch. findViews looks up the
     * same view IDs whichever layout was inflated.
     */
    public int getLayoutResId() {
        return LiveRoomValue.useNewPubStyle() ? 2131493143 : 2131493142;
    }

    /**
     * Shows or hides the barrage-count add button from the module's current data and sets the
     * matching hint, colour, background and margins. When the button's visibility already matches,
     * it returns at once, so repeated calls never reset the hint or report twice. It only acts
     * once the four views exist.
     */
    public void changeInputBar() {
        BarrageCountData data = ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().getData();
        boolean needShowBarrageCountBtn = data.getCanShow() && data.getNeedShowOnInputBar();

        KLog.info(TAG, "[changeInputBar] needShowOnInputBar: %s.", needShowBarrageCountBtn);
        if (mInputEdit != null && mBarrageCountAddButton != null && mSmileBtn != null && mInputLayout != null) {
            // For example, when the data wants the button and it is already VISIBLE, this returns
            // before the hint or status is touched.
            if (needShowBarrageCountBtn == (mBarrageCountAddButton.getVisibility() == VISIBLE)) {
                return;
            }
            boolean isStyleEnabled = ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled();

            if (needShowBarrageCountBtn) {
                data.setStatus(BarrageCountStatus.ShowOnEdit);
                mInputEdit.setHint(data.getContent());
                isHintToSend = true;
            } else {
                // Only a ShowOnEdit status turns into HideOnEdit when the button goes away. Any
                // other status is written back unchanged.
                BarrageCountStatus status = data.getStatus() == BarrageCountStatus.ShowOnEdit ? BarrageCountStatus.HideOnEdit : data.getStatus();
                data.setStatus(status);
                int strId = 2131825880;
                mInputEdit.setHint(strId);
                isHintToSend = false;
            }

            mBarrageCountAddButton.setVisibility(needShowBarrageCountBtn ? VISIBLE : GONE);
            mSmileBtn.setVisibility(needShowBarrageCountBtn ? GONE : VISIBLE);
            // While the barrage-count button shows, the hint uses a fixed colour resource.
            // Otherwise it uses the style colour or the default content colour from
            // getInputContentColor.
            mInputEdit.setHintTextColor(needShowBarrageCountBtn ? getResources().getColor(2131100296) : getInputContentColor(isStyleEnabled));

            // An enabled live-room style always uses one background resource. Without a style, the
            // background depends on the barrage-count state and, when the button is hidden, on the
            // new-pub-style switch.
            if (isStyleEnabled) {
                mInputLayout.setBackgroundResource(2131101451);
            } else {
                if (needShowBarrageCountBtn) {
                    mInputLayout.setBackgroundResource(2131231941);
                } else {
                    mInputLayout.setBackgroundResource(LiveRoomValue.useNewPubStyle() ? 2131231945 : 2131231944);
                }
            }

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mInputEdit.getLayoutParams();
            // The left margin widens from 3 dp to 10 dp while the add button shows. The bottom
            // margin is reset to dipToPx(0), which undoes any increase made by setQuotaUsedText.
            lp.leftMargin = DesignUtils.INSTANCE.dp2px(needShowBarrageCountBtn ? 10.0F : 3.0F);
            lp.bottomMargin = DpValue.dipToPx(0);

            // The exposure report is sent at once only when the bar is visible and in portrait.
            // Otherwise it is deferred to onVisibilityChanged, which rechecks the data but not the
            // orientation.
            if (needShowBarrageCountBtn) {
                if (isVisible && !OrientationUtil.isLandscape()) {
                    ServiceCenter2.getService(IBarrageCountModule.class).getReporter().reportShowHighWordCountInput(data);
                } else {
                    shouldReportWhenVisibleDelay = true;
                }
            }
        }
    }

    /**
     * With a style enabled the colour comes from the style module's INPUT_CONTENT entry; otherwise
     * it is a fixed colour resource.
     */
    public final int getInputContentColor(boolean isStyleEnabled) {
        return isStyleEnabled ? ServiceCenter2.getService(ILiveRoomStyleModule.class).getColor(LiveRoomStyleColorType.INPUT_CONTENT) : getResources().getColor(2131101052);
    }

    /**
     * Applies a live-room style to the input background, smile button, hint colour, bottom
     * entrance backgrounds and mini-app icon. It returns without work when the layout lacks the
     * container views, or when styleId equals the last applied id. Each styled image load tags its
     * target with the URL so a stale result can be detected.
     */
    public final void handleLiveRoomStyle(Integer styleId) {
        final View parent = findViewById(R.id.rl_chat_input_bar);
        final View bgView = findViewById(R.id.fl_chat_input_bar_bg);
        if (parent == null || bgView == null) {
            return;
        }

        if (Objects.equals(liveRoomStyleId, styleId)) {
            return;
        }
        liveRoomStyleId = styleId;

        boolean isStyleEnabled = ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled();

        parent.setBackgroundResource(isStyleEnabled ? 2131101451 : 2131099848);

        if (isStyleEnabled) {
            final String inputBarBgUrl = ServiceCenter2.getService(ILiveRoomStyleModule.class).getImageUrl(LiveRoomStyleImageType.ENTER_BG);
            mInputLayout.setTag(R.id.tag_first, inputBarBgUrl);
            if (!TextUtils.isEmpty(inputBarBgUrl)) {
                IImageLoaderStrategy.ImageDisplayConfig bgConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().build();
                ImageLoader.getInstance().loaderImage(mInputLayout, inputBarBgUrl, bgConfig, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap result) {
                        if (result == null) {
                            return;
                        }
                        // The cap-inset rectangle has zero size at the bitmap centre. For example,
                        // a 200×60 bitmap gives Rect(100, 30, 100, 30), which NinePatchGenerator
                        // receives as the insets.
                        int x = result.getWidth() / 2;
                        int y = result.getHeight() / 2;
                        int top = y;
                        int bottom = y;
                        int left = x;
                        int right = x;
                        Rect rect = new Rect(left, top, right, bottom);

                        Object tag = mInputLayout.getTag(R.id.tag_first);
                        String tagStr = tag == null ? "" : tag.toString();
                        if (!TextUtils.equals(tagStr, inputBarBgUrl)) {
                            KLog.info(TAG, "load inputBarBgUrl success, but tag url not equal, just ignore");
                            return;
                        }

                        // The input layout's own background is replaced by a resource before the
                        // generated drawable is set on bgView.
                        mInputLayout.setBackgroundResource(2131101451);
                        bgView.setBackground(NinePatchGenerator.resizableImageWithCapInsets(result, rect));
                    }

                    @Override
                    public void onLoadingFail(@Nullable String s) {
                        KLog.error(TAG, "[handleLiveRoomStyle] load enter_bg fail, reason: %s.", s);
                    }
                });
            }
        } else {
            // Turning the style off clears bgView, empties the tag so any load in flight is
            // ignored, and restores the background resource for the current pub style.
            bgView.setBackground(null);
            mInputLayout.setTag(R.id.tag_first, "");
            mInputLayout.setBackgroundResource(LiveRoomValue.useNewPubStyle() ? 2131231945 : 2131231944);
        }

        View div = findViewById(R.id.sep_chat_input_bar_bg);
        if (div != null) {
            // INVISIBLE keeps the divider's space in the layout while hiding it under a style, so
            // the bar's height does not change between modes.
            div.setVisibility(isStyleEnabled ? INVISIBLE : VISIBLE);
        }

        updateSmileBtn(isStyleEnabled);
        mInputEdit.setHintTextColor(getInputContentColor(isStyleEnabled));

        if (isStyleEnabled) {
            final String iconBarBgUrl = ServiceCenter2.getService(ILiveRoomStyleModule.class).getImageUrl(LiveRoomStyleImageType.BOTTOM_ENTRANCE);
            // The bottom-entrance URL is tagged on this bar itself, not on any one child, because
            // one loaded bitmap is applied to several entrance views.
            setTag(R.id.tag_first, iconBarBgUrl);
            if (!TextUtils.isEmpty(iconBarBgUrl)) {
                IImageLoaderStrategy.ImageDisplayConfig bgConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().build();
                ImageLoader.getInstance().loaderImage(this, iconBarBgUrl, bgConfig, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap result) {
                        if (result == null) {
                            return;
                        }
                        Object tag = getTag(R.id.tag_first);
                        String tagStr = tag == null ? "" : tag.toString();
                        if (!TextUtils.equals(tagStr, iconBarBgUrl)) {
                            KLog.info(TAG, "load iconBarBgUrl success, but tag url not equal, just ignore");
                            return;
                        }
                        // Each entrance view gets its own BitmapDrawable made from the same
                        // bitmap, so no Drawable instance is shared between views.
                        if (mCommercialAdEntranceIv != null) {
                            mCommercialAdEntranceIv.setBackground(new BitmapDrawable(getResources(), result));
                        }

                        if (mVREntranceView != null) {
                            mVREntranceView.setBackground(new BitmapDrawable(getResources(), result));
                        }

                        if (mMiniAppComponentEntrance != null) {
                            mMiniAppComponentEntrance.setBackground(new BitmapDrawable(getResources(), result));
                        }

                        if (mGiftDirectView != null) {
                            mGiftDirectView.setShrinkBg(new BitmapDrawable(getResources(), result));
                        }
                    }

                    @Override
                    public void onLoadingFail(@Nullable String s) {
                        KLog.error(TAG, "[handleLiveRoomStyle] load bottom_entrance fail, reason: %s.", s);
                    }
                });
            }
        } else {
            // With the style off, the commercial entrance gets one background resource and the VR,
            // mini-app and gift views share another.
            setTag(R.id.tag_first, "");
            if (mCommercialAdEntranceIv != null) {
                mCommercialAdEntranceIv.setBackgroundResource(2131231993);
            }

            if (mVREntranceView != null) {
                mVREntranceView.setBackgroundResource(2131231375);
            }

            if (mMiniAppComponentEntrance != null) {
                mMiniAppComponentEntrance.setBackgroundResource(2131231375);
            }

            if (mGiftDirectView != null) {
                mGiftDirectView.setShrinkBg(getResources().getDrawable(2131231375));
            }
        }

        // Reset on every pass, so turning a style off shows this resource drawable again in the
        // else branch even after a styled bitmap had replaced it.
        miniAppDefaultDrawable = getResources().getDrawable(2131236071);
        if (isStyleEnabled) {
            final String miniAppEntranceUrl = ServiceCenter2.getService(ILiveRoomStyleModule.class).getImageUrl(LiveRoomStyleImageType.APPLETS_ENTRANCE);
            // The mini-app icon is decoded at a square size taken from one dimension resource for
            // both width and height.
            ResizeOptions resize = new ResizeOptions(getResources().getDimensionPixelSize(2131165926), getResources().getDimensionPixelSize(2131165926));
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setResizeOptions(resize);
            IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
            mMiniAppComponentEntranceIcon.setTag(R.id.tag_first, miniAppEntranceUrl);
            if (!TextUtils.isEmpty(miniAppEntranceUrl)) {
                ImageLoader.getInstance().loaderImage(mMiniAppComponentEntranceIcon, miniAppEntranceUrl, config, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap result) {
                        if (result == null) {
                            return;
                        }
                        Object tag = mMiniAppComponentEntranceIcon.getTag(R.id.tag_first);
                        String tagStr = tag == null ? "" : tag.toString();
                        if (!TextUtils.equals(tagStr, miniAppEntranceUrl)) {
                            KLog.info(TAG, "load miniAppEntranceUrl success, but tag url not equal, just ignore");
                            return;
                        }

                        // The loaded bitmap becomes the new default drawable, so later reads of
                        // miniAppDefaultDrawable return the styled icon until the next style pass.
                        miniAppDefaultDrawable = new BitmapDrawable(getResources(), result);
                        mMiniAppComponentEntranceIcon.setImageDrawable("default", miniAppDefaultDrawable, true);
                    }

                    @Override
                    public void onLoadingFail(@Nullable String s) {
                        KLog.error(TAG, "load applets_entrance fail, reason: %s.", s);
                    }
                });
            }
        } else {
            mMiniAppComponentEntranceIcon.setTag(R.id.tag_first, "");
            mMiniAppComponentEntranceIcon.setImageDrawable("default", miniAppDefaultDrawable, false);
        }
    }

    /**
     * There are no null checks here, so both entrance views must have been found by findViews
     * before this is called.
     */
    public final void hideEntranceViews() {
        mCommercialAdEntranceIv.setVisibility(View.GONE);
		mVREntranceView.setVisibility(View.GONE);
    }

    /**
     * Event-bus registration, the user badge binding, eleven module binders and the live-info
     * dispatcher are set up here. Each has a matching removal in onDetachedFromWindow.
     * mCurEntranceIcon is reset before any binder can deliver. The virtual-match binder is
     * registered after the commercial-ad binder.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(this);

        if (mUserBadgeView != null) {
            mUserBadgeView.bindData();
        }

        mCurEntranceIcon = ICON_NO_ENTRANCE;
        // The team-medal binder acts only when no match pass is available, and the match-pass
        // binder below acts only when one is. Each shows exactly one of the match badge and the
        // fans badge. An empty medal URL falls back to the fans badge.
        ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentUserTeamMedalInfo(this, new ViewBinder<ChatInputBar, UserTeamMedalInfo>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, UserTeamMedalInfo teamMedalInfo) {
                if (ServiceCenter2.getService(IMatchBadgeModule.class).isMatchPassAvaliable()) {
                    return false;
                }

                String matchBadgeImgUrl = ServiceCenter2.getService(IMatchBadgeModule.class).parseTeamMedalUrl(teamMedalInfo);
                KLog.debug(TAG, "bindCurrentUserTeamMedalInfo, userTeamMedalInfo: %s, matchBadgeImgUrl: %s", teamMedalInfo, matchBadgeImgUrl);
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

        // When a match pass is available, a non-null response shows its logo in the match badge. A
        // null response falls back to the fans badge.
        ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentMatchPass(this, new ViewBinder<ChatInputBar, QueryMatchPassRsp>() {
            @Override
            public boolean bindView(ChatInputBar view, QueryMatchPassRsp queryMatchPassRsp) {
                if (!ServiceCenter2.getService(IMatchBadgeModule.class).isMatchPassAvaliable()) {
                    return false;
                }

                if (queryMatchPassRsp != null) {
                    mMatchBadgeBtn.setVisibility(VISIBLE);
                    mBadgeBtn.setVisibility(GONE);
                    ImageLoader.getInstance().displayImage(queryMatchPassRsp.sLogo, mMatchBadgeBtn);
                } else {
                    mMatchBadgeBtn.setVisibility(GONE);
                    mBadgeBtn.setVisibility(VISIBLE);
                }
                return false;
            }
        });

        // The associate-conf input text becomes the hint only when the input config is missing or
        // has no entries, so a configured hint list takes precedence.
        ServiceCenter2.getService(IInputBarModule.class).bindAssociateConf(this, new ViewBinder<ChatInputBar, AssociateConf>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, AssociateConf associateConf) {
                if (associateConf != null && associateConf.getConf() != null && associateConf.isAssociateConfEnable()) {
                    InputConf config = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
                    if(config == null || config.confList().isEmpty()) {
                        setInputEditHint(associateConf.getConf().sInputBoxText);
                    }
                }
                return false;
            }
        });

        // Skips updates while the live room is scrolling, while the barrage-count hint is shown on
        // the input bar, or when the config is null. Otherwise it resets the bottom margin and
        // applies the parsed hint with a default string resource. Sending counts as enabled if the
        // text view already has content or the config allows it.
        ServiceCenter2.getService(IInputBarModule.class).bindInputConfig(this, new ViewBinder<ChatInputBar, InputConf>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, InputConf inputConfig) {
                if (InputConfigRecord.INSTANCE.isLiveRoomScrolling()) {
                    // 在直播页滑动,推荐词不显示或不更新
                    return false;
                }

                if (BarrageCountUtil.isInputBarBarrageCountShown()) {
                    return false;
                }

                if (inputConfig == null) {
                    return false;
                }

                KLog.info(TAG, "[bindInputConfig] inputConfig: " + inputConfig.current());
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mInputEdit.getLayoutParams();
                lp.bottomMargin = DpValue.dipToPx(0);

                boolean bSendEnable = HintParser.hasContent(mInputEdit) || inputConfig.isSendEnabled();
                setSequenceHint(HintParser.parse(inputConfig.hintText(2131825880)), bSendEnable);

                boolean isStyleEnabled = ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled();
                updateSmileBtn(isStyleEnabled);

                // The same hint text, with the same default resource, is also stored as the nick
                // in UserSession.
                UserSession.getInstance().setNick(inputConfig.hintText(2131825880));
                return false;
            }
        });

        // After its two early returns, this binder only logs when no input config entries exist.
        // It does not change the hint.
        ServiceCenter2.getService(IBadgeInfo.class).bindBadgeInfo(this, new ViewBinder<ChatInputBar, BadgeInfo>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, BadgeInfo badgeInfo) {

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onAttachedToWindow] isQuotaUsedTextShown:" + isQuotaUsedTextShown);
                }
                if (isQuotaUsedTextShown) {
                    return false;
                }

                if (BarrageCountUtil.isBarrageCountExisted()) {
                    //当前处于高字数弹幕输入框
                    return false;
                }

                InputConf config = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
                if (config == null || FP.empty(config.confList())) {
                    KLog.info(TAG, "[QuotaUsedText] 显示亲密度文案，但这里无需执行（接口变更）");
                }
                return false;
            }
        });
        // In the new entry style the entry list's commercial entry is toggled through the
        // input-bar module. In the old style mCurEntranceIcon is written directly, which also
        // overrides a showing virtual-match entrance.
        ServiceCenter2.getService(IAdCommercialModule.class).bindCommercialAdEntrance(this, new ViewBinder<ChatInputBar, Boolean>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, Boolean hasCommercialAds) {
                KLog.info(TAG, "bindCommercialAdEntrance hasAds " + hasCommercialAds);
                if (InputBarABTest.isNewEntryStyle()) {
                    ServiceCenter2.getService(IInputBarModule.class).updateInputEntryVisible(InputEntryType.Commercial.getType(), hasCommercialAds);
                } else if (mCommercialAdEntranceIv != null) {
                    int newEntranceIcon = hasCommercialAds ? ICON_COMMERCIAL_ENTRANCE : ICON_NO_ENTRANCE;
                    mCurEntranceIcon = newEntranceIcon;
                    updateEntranceVisibility(newEntranceIcon);
                }

                // The entry-show event is reported at most once, as tracked by the live-info
                // module's flag. It also requires portrait, an attached view and a non-zero
                // presenter uid. The flag is set in both styles, but the commercial module is
                // called only in the old style.
                if (hasCommercialAds && !OrientationUtil.isLandscape() && isAttachedToWindow() &&
                        !ServiceCenter2.getService(ILiveInfoModule.class).hasReportCommercialAdEntryShowEvent() &&
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != 0) {
                    ServiceCenter2.getService(ILiveInfoModule.class).setHasReportCommercialAdEntryShowEvent(true);
                    if (!InputBarABTest.isNewEntryStyle()) {
                        ServiceCenter2.getService(IAdCommercialModule.class).onCommercialAdEntryShow(mCommercialAdEntranceIv);
                    }
                }
                return false;
            }
        });
        // The game promotion entrance exists only in the new entry list, so the old style ignores
        // this value.
        ServiceCenter2.getService(IAdCommercialModule.class).bindGameLivePromoteEntrance(this, new ViewBinder<ChatInputBar, Boolean>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, Boolean hasGame) {
                KLog.info(TAG, "bindGameLivePromoteEntrance, hasGame: " + hasGame);
                if (InputBarABTest.isNewEntryStyle()) {
                    ServiceCenter2.getService(IInputBarModule.class).updateInputEntryVisible(InputEntryType.Game.getType(), hasGame);
                }
                return false;
            }
        });

        // Loads the loading-icon image into whichever VR entrance the entry style uses. The new
        // style first clears the old view's icon and looks up the VR entry in the list instead.
        // Nothing loads when no view is found or the URL is empty.
        PreloadVrResourceHelper.bindVrLoadIconUrl(this, new ViewBinder<ChatInputBar, String>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, String vrLoadIconUrl) {
                KiwiImageView vrEntranceLoadingIconView = null;
                if (mVREntranceView != null) {
                    vrEntranceLoadingIconView = mVREntranceView.getLoadingIcon();
                }

                if (InputBarABTest.isNewEntryStyle()) {
                    vrEntranceLoadingIconView = null;
                    if (mEntryListView != null) {
                        VirtualLiveEntryView virtualLiveEntryView = (VirtualLiveEntryView) mEntryListView.findEntry(InputEntryType.VR.getType());
                        if (virtualLiveEntryView != null) {
                            vrEntranceLoadingIconView = virtualLiveEntryView.get().getLoadingIcon();
                        }
                    }
                }

                if (null != vrEntranceLoadingIconView && !FP.empty(vrLoadIconUrl)) {
                    ImageLoader.getInstance().displayImage(vrLoadIconUrl, vrEntranceLoadingIconView, vrLoadIconConfig, new IImageLoaderStrategy.ImageLoadListener() {
                        @Override
                        public void onLoadingStarted(String uri, WeakReference<View> viewWeakReference, boolean bIsPreLoad) {
                            KLog.info(TAG, "mVirtualMatchEntranceLoadingIv: onLoadingStarted.");
                            isVrLoadIconLoading = true;
                        }

                        @Override
                        public void onLoadingFailed(String uri, WeakReference<View> viewWeakReference, Throwable t, boolean bIsPreLoad) {
                        }

                        @Override
                        public void onLoadingComplete(String uri, WeakReference<View> viewWeakReference, boolean bIsPreLoad) {
                            KLog.info(TAG, "mVirtualMatchEntranceLoadingIv: onLoadingComplete.");
                            // Clearing the flag and refreshing lets the entrance icon hide now
                            // that the loading image is ready, if the loading icon is showing.
                            isVrLoadIconLoading = false;
                            refreshVirtualMatchIcon();
                        }

                        @Override
                        public void onLoadingCancelled(String uri, WeakReference<View> viewWeakReference) {
                        }
                    });
                }
                return false;
            }
        });

        // The loading icon on the entrance shows only while loading is reported and the VR room
        // loading dialog is not showing.
        LoadVrRoomDialogHelper.bindVrLoadingStatus(this, new ViewBinder<ChatInputBar, Boolean>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, Boolean isLoading) {
                boolean isVrLoadDialogShowing = false;
                BaseLoadVrRoomDialog dialog = LoadVrRoomDialogHelper.getDialogOrCreate(false);
                if (null != dialog) {
                    isVrLoadDialogShowing = dialog.isShown();
                }

                KLog.info(TAG, "bindVrLoadingStatus, isLoading: %s, view: %s, isVrLoadDialogShowing: %s.",
                        isLoading, chatInputBar.getClass().getSimpleName(), isVrLoadDialogShowing);
                setVirtualMatchLoadingEntranceVisible(isLoading && !isVrLoadDialogShowing);
                return false;
            }
        });

        bindVirtualMatchEntrance2();

        // Each delivered style id is passed to handleLiveRoomStyle, which skips ids that equal the
        // last one applied.
        ServiceCenter2.getService(ILiveRoomStyleModule.class).bindEnableLiveRoomStyle(this, new ViewBinder<ChatInputBar, Integer>() {
            @Override
            public boolean bindView(ChatInputBar chatInputBar, Integer integer) {
                handleLiveRoomStyle(integer);
                return false;
            }
        });
        // The dispatcher is added with High priority on the main thread. It is removed with the
        // same priority on detach.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Main,
                "竖屏输入框：" + TAG);
    }

    /**
     * Every binding made in onAttachedToWindow, including the virtual-match binder from
     * bindVirtualMatchEntrance2, is removed here, so callbacks stop reaching a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);

        if (mUserBadgeView != null) {
            mUserBadgeView.unbindData();
        }
        ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentUserTeamMedalInfo(this);
        ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentMatchPass(this);
        ServiceCenter2.getService(IInputBarModule.class).unbindAssociateConf(this);
        ServiceCenter2.getService(IInputBarModule.class).unbindInputConfig(this);
        ServiceCenter2.getService(IInputBarModule.class).unbindVirtualMatchEntrance(this);
        ServiceCenter2.getService(IBadgeInfo.class).unbindBadgeInfo(this);
        ServiceCenter2.getService(IAdCommercialModule.class).unbindCommercialAdEntrance(this);
        ServiceCenter2.getService(IAdCommercialModule.class).unbindGameLivePromoteEntrance(this);
        PreloadVrResourceHelper.unbindVrLoadIconUrl(this);
        LoadVrRoomDialogHelper.unbindVrLoadingStatus(this);
        ServiceCenter2.getService(ILiveRoomStyleModule.class).unbindEnableLiveRoomStyle(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
    }

    /**
     * Runs on the main thread after the event bus delivers the event. The current hint is
     * flattened to plain text and parsed again by HintParser, and the bottom margin is reset to
     * dipToPx(0) first.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEmoticonDownloaded(EmoticonFinishEvent e) {
        if (mInputEdit != null) {
            KLog.info(TAG, "[onEmoticonDownloaded] 表情包下载完成，刷新输入框Hint。");
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mInputEdit.getLayoutParams();
            lp.bottomMargin = DpValue.dipToPx(0);
            mInputEdit.setHint(HintParser.parse(mInputEdit.getHint().toString()));
        }
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event,
            @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        KLog.info(TAG, "[onLivingInfoDispatched] onEnterLiveRoom");
        // Entering a room can change whether it is a TV or match room, which decides which of the
        // badge area and its placeholder shows.
        updateSubscribeBtn();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResetBottomInputBar(InputBarEvent.ResetBottomInputBar event) {
        // Restores the default hint string and marks it as not meant to be sent.
        setTextHint(BaseApp.gContext.getString(2131825880), false);
    }

    /**
     * Keeps isVisible current and sends a deferred barrage-count exposure report once. The report
     * is sent only if the data still wants the button on the input bar.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        isVisible = (visibility == VISIBLE);

        if (shouldReportWhenVisibleDelay && isVisible) {
            shouldReportWhenVisibleDelay = false;
            IBarrageCountModule module = ServiceCenter2.getService(IBarrageCountModule.class);
            BarrageCountData data = module.getDataSource().getData();
            if (data.getCanShow() && data.getNeedShowOnInputBar()) {
                module.getReporter().reportShowHighWordCountInput(data);
            }
        }
    }

    /**
     * Inflates the layout into this bar, then reads the views, wires listeners, attaches the badge
     * UI and loads the virtual-match icon. findViews must come before initListeners and before the
     * badge view is handed mBadgeBtn, since both use the found views.
     */
    public void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // With attachToRoot true, inflate returns this bar itself, not the inflated child.
        final View view = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        if (view != null) {
            // The size is read 50 ms later on the main thread, after a layout pass has had a
            // chance to run, and is stored in LiveRoomValue's shared inputBarWidth and
            // inputBarHeight.
            ThreadUtils.runOnMainThread(() -> {
                KLog.info(TAG, "inputBar size: (" + DpValue.of(view.getWidth()).toDip() + "dp, "
                        + DpValue.of(view.getHeight()).toDip() + "dp).");
                LiveRoomValue.inputBarWidth = view.getWidth();
                LiveRoomValue.inputBarHeight = view.getHeight();
            }, 50L);
        }
        findViews();
        initListeners();

        mUserBadgeView = ServiceCenter2.getService(IBadgeComponent.class).getBadgeUI().getUserBadgeView();
        mUserBadgeView.setBadgeView(mBadgeBtn);

        loadVirtualMatchIcon();
    }

    /**
     * The clear button empties the text view. The add button sends a barrage-count message only
     * when the network is available, and shows a toast otherwise.
     */
    public final void initListeners() {
        mClearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mInputEdit.setText(null);
            }
        });

        mBarrageCountAddButton.setOnClickListener(v -> {
            if (ArkUtils.networkAvailable()) {
                BarrageCountUtil.showPlusView(BaseApp.gContext, mBarrageCountAddButton, true);
                BarrageCountUtil.sendBarrageCountMsg();
                //上报点击加号按钮埋点
                BarrageCountData data = ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().getData();
                ServiceCenter2.getService(IBarrageCountModule.class).getReporter().reportClickHighWordAddInput(data);
            } else {
                ToastUtil.showToastResId(2131824796);
            }
        });

        // The text colour comes from ChatBarStyle's shared selected colour, not from the style
        // module.
        mInputEdit.setTextColor(ChatBarStyle.sSelectedColor);
    }

    /**
     * Looks up every child view from the inflated layout. updateSubscribeBtn is called as soon as
     * its two views are assigned, before the other badge views are read.
     */
    public final void findViews() {
        mSendBtn = (Button) findViewById(R.id.input_bar_send);
        mSmileBtn = (ImageButton) findViewById(R.id.btn_smile);
        mBadgeArea = findViewById(R.id.cl_chat_input_badge_container);
        mBadgeGonePlaceHolder = findViewById(R.id.view_chat_badge_gone_placeholder);
        updateSubscribeBtn();
        mMatchBadgeBtn = (SimpleDraweeView) findViewById(R.id.date_badge);
        mBadgeBtn = (BadgeView) findViewById(R.id.fans_badge);

        mBadgePlaceholder = findViewById(R.id.view_placeholder);

        mBadgeBtn.setOnDiscountListener(this::setBadgePlaceholderVisible);

        mClearButton = (ImageButton) findViewById(R.id.iv_clear);
        mBarrageCountAddButton = (KiwiAnimationView) findViewById(R.id.btn_barrage_count_add);
        mInputLayout = (LinearLayout) findViewById(R.id.fl_button);
        mInputEdit = (TextView) findViewById(R.id.input_box);
        mAnimationView = findViewById(R.id.gift_icon);
        mActTipsEntrance = (KiwiImageView) findViewById(R.id.wrapper_react);

        // Touch does not give the text view focus.
        mInputEdit.setFocusableInTouchMode(false);
        mEntryListView = findViewById(R.id.entry_list_view);
        mOldEntryContainer = findViewById(R.id.old_multi_entry_layout);

        // The new entry style shows the entry list with a 36 dp input row. The old style shows the
        // old entrance container with a 40 dp row. Each view is null-checked because the layouts
        // may not contain it.
        if (InputBarABTest.isNewEntryStyle()) {
            if (mEntryListView != null) {
                mEntryListView.setVisibility(View.VISIBLE);
            }
            if (mOldEntryContainer != null) {
                mOldEntryContainer.setVisibility(View.GONE);
            }
            if (mInputLayout != null) {
                ViewGroup.LayoutParams layoutParams = mInputLayout.getLayoutParams();
                layoutParams.height = DpValue.dipToPx(36);
                mInputLayout.setLayoutParams(layoutParams);
            }
        } else {
            if (mEntryListView != null) {
                mEntryListView.setVisibility(View.GONE);
            }
            if (mOldEntryContainer != null) {
                mOldEntryContainer.setVisibility(View.VISIBLE);
            }
            if (mInputLayout != null) {
                ViewGroup.LayoutParams layoutParams = mInputLayout.getLayoutParams();
                layoutParams.height = DpValue.dipToPx(40);
                mInputLayout.setLayoutParams(layoutParams);
            }
        }

        mPropIcon = findViewById(R.id.prop_icon);
        mGiftDirectView = findViewById(R.id.gift_direct_view);
        mMiniAppComponentEntrance = findViewById(R.id.mini_app_entrance);
        mMiniAppComponentEntranceIcon = findViewById(R.id.mini_app_entrance_industry_icon);
        mMiniAppComponentEntranceRedPoint = findViewById(R.id.mini_app_component_entrance_red_point);
        mCommercialAdEntranceIv = (SimpleDraweeView) findViewById(R.id.iv_enter_commercial_ad);
        mVREntranceView = findViewById(R.id.entrance_view);
    }

    /**
     * changeInputBar runs first, then the default hint resource replaces whatever hint it set and
     * clears isHintToSend. The smile button is then refreshed for the current style.
     */
    public void resetInputBar() {
        KLog.info(TAG, "[resetInputBar] chatInputBar reset.");
        changeInputBar();
        setInputEditHint(2131825880);

        boolean isStyleEnabled = ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled();
        updateSmileBtn(isStyleEnabled);
    }

    /**
     * Called once from initView. It only loads when the shared LiveIcon URL is non-empty, and
     * always into the old-style entrance view.
     */
    public void loadVirtualMatchIcon() {
        if (!FP.empty(LiveIcon.sVirtualMatchEntranceIconUrl)) {
            ImageLoader.getInstance().displayImage(LiveIcon.sVirtualMatchEntranceIconUrl, mVREntranceView.getEntranceIcon());
        }
    }

    // The entrance icon is hidden only while the loading icon shows and its own image has finished loading.
    public final void refreshVirtualMatchIcon() {
        // The entry list's loading and entrance icons are looked up in either style, but they are
        // used only when the new entry style is on.
        ImageView loadingView = null;
        ImageView commonView = null;
        if (null != mEntryListView) {
            VirtualLiveEntryView virtualLiveView = (VirtualLiveEntryView) mEntryListView.findEntry(InputEntryType.VR.getType());
            if (virtualLiveView != null) {
                loadingView = virtualLiveView.get().getLoadingIcon();
                commonView = virtualLiveView.get().getEntranceIcon();
            }
        }
        boolean isLoading = false;
        if (InputBarABTest.isNewEntryStyle()) {
            isLoading = null != loadingView && loadingView.getVisibility() == VISIBLE;
        } else {
            isLoading = null != mVREntranceView && null != mVREntranceView.getLoadingIcon()
                    && mVREntranceView.getLoadingIcon().getVisibility() == VISIBLE;
        }

        if (!InputBarABTest.isNewEntryStyle()) {
            if (null == mVREntranceView || null == mVREntranceView.getEntranceIcon()) {
                KLog.info(TAG, "[setVirtualMatchLoadingEntranceVisible] commonView is null, return.");
                return;
            }
            KLog.info(TAG, "[setVirtualMatchLoadingEntranceVisible] commonView isVrLoadIconLoading: " + isVrLoadIconLoading);
            mVREntranceView.getEntranceIcon().setVisibility((isLoading && !isVrLoadIconLoading) ? View.GONE : View.VISIBLE);
        } else {
            if (commonView != null) {
                commonView.setVisibility((isLoading && !isVrLoadIconLoading) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * changeInputBar runs before the flag and hint are set, so the values passed here are the ones
     * that remain.
     */
    public final void setSequenceHint(CharSequence source, boolean isHintToSend) {
        changeInputBar();
        this.isHintToSend = isHintToSend;
        mInputEdit.setHint(source);
        KLog.info(TAG, "isHintToSend: %s, hint: %s.", this.isHintToSend, mInputEdit.getHint());
    }

    /**
     * Same order as setSequenceHint, but for a plain String hint. onResetBottomInputBar uses it to
     * restore the default hint.
     */
    public final void setTextHint(String hint, boolean isHintToSend) {
        changeInputBar();
        this.isHintToSend = isHintToSend;
        mInputEdit.setHint(hint);
        KLog.info(TAG, "isHintToSend: %s, hint: %s.", this.isHintToSend, mInputEdit.getHint());
    }
}
