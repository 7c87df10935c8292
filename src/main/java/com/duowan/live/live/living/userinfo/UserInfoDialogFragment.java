/*
 * Shows a profile card for a user tapped in a live room and lets the streamer act on that user.
 * show() stores the tapped user's uid, name, avatar, noble level and message, and decides whether
 * the takeover entry appears. onViewCreated builds the layout from those fields, and onStart fires
 * the pet, user-type, user-card, subscription and badge requests. Each reply arrives on the main
 * thread and is dropped when the card is no longer added or shown, or when its uid differs from
 * mTargetUid; otherwise it updates the shared fields and calls updateView or updateActions. The
 * three action slots route through ActionButton objects tagged on their TextViews to the
 * mute/blacklist, room-manager, diamond-fan and room-transfer flows.
 */
package com.duowan.live.live.living.userinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.AlterAuditorReq;
import com.duowan.HUYA.AlterAuditorRsp;
import com.duowan.HUYA.AuditorRoleChangeNotice;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeReq;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserPetMountsListReq;
import com.duowan.HUYA.GetUserPetMountsListRsp;
import com.duowan.HUYA.GetUserTypeReq;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.SetBadgeVReq;
import com.duowan.HUYA.SetBadgeVRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.module.ArkProperties;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.live.living.anchorinfo.AvatarDialogFragment;
import com.duowan.live.live.living.anchorinfo.UserNobelPetCardDialogFragment;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.component.user.module.IUserWupApi;
import com.dallevex.live.anchor.wup.IPresenterWup;
import com.dallevex.live.common.api.BaseCallback;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.room.api.LiveRoomEvent;
import com.dallevex.live.roomtransfer.data.TakeOverProperties;
import com.dallevex.live.roomtransfer.event.RoomTransferInterface;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.live.userinfo.api.AuditReport;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.noble.AppResourceHelper;
import com.dallevex.noble.IResourceWup;
import com.hy.component.im.api.IIMNavigation;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

import app.core.ParseUtil;
import app.core.TvIconStateHolder;
import app.core.RoomTransferHelper;
import app.core.ServiceCenter;
import app.core.RoomTransferStatus;
import app.core.AssetBitmapLoader2;
import core.UserManageParam;
import app.core.AuditorRoleHolder;
import app.core.UserClickEvent;
import app.core.ModRelationRspHolder;
import app.core.NobleResources;
import app.core.ModRelationHolder;
import app.core.UserLevelUtil;
import app.core.CrashSafeListUtil;
import app.core.AuditorRole;
import app.core.MapUtils2;
import app.core.DensityUtil5;
import app.core.StringCountPair;
import app.core.UserIdAndTime;
import app.core.UnsubscribeRequest;
import app.core.ImageLoader2;
import app.core.AuditorUtils;
import app.core.SubscribeInfoRequest;
import app.core.ToastUtil3;
import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;
import app.core.StatReporter2;

/**
 * All card state lives in instance fields. Because getInstance can return an already registered
 * instance, values such as the subscription and badge flags carry over from the previous user
 * until a reply overwrites them.
 */
public class UserInfoDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    /**
     * Serves as both the log tag and the fragment tag, so getInstance finds the instance that
     * show() registered.
     */
    public static String TAG = "UserInfoDialogFragment";
    /**
     * Argument key read in show(). Any value other than 0 hides the takeover entry whatever the
     * other conditions say.
     */
    public static final String MEETING_STAT_MODE = "meeting_stat_mode";

    public View mRootView;
    public NobleAvatarView mAvatarView;
    public TextView mUsername;
    public TextView mTvAction1;
    public TextView mTvAction2;
    public TextView mTvAction3;
    public TextView mTvPrivateMessage;
    public TextView mTvSubscribeAction;
    public TextView mTvTakeOverAction;
    public View mVPrivateMessageDivider;
    public View mView;
    public FrameLayout mFlMoreActionPopup;
    public TextView mTvBadgeVAction1;

    public ImageView mIvGender;
    public ImageView mIvUserLevel;
    public TextView mTvSign;
    public TextView mTvAge;
    public TextView mTvLocation;
    public TextView mTvSubscribeCount;
    public TextView mTvPet;

    /**
     * Built in initView with no view attached. updateActions binds them to the three slots, and
     * onClickAction tells them apart by reference equality.
     */
    public ActionButton mForbiddenChatAction;
    public ActionButton mAuditorAction;
    public ActionButton mBadgeVAction;
    public ActionButton mTakeoverAction;
    public ActionButton mMoreAction;

    /**
     * The profile fields from here to mPetList are filled by onGetUserProfile and the pet reply,
     * and updateView reads them.
     */
    public int mGender;
    public int mAge;
    public int mUserLevel;
    public String mSign;
    public String mLocation;
    /**
     * Rebuilt on every pet reply, with the highest-weight entries moved to the front.
     * enterNobelPetCard hands a copy of it to the pet card.
     */
    public ArrayList<UserPetMountsInfo> mPetList;
    /**
     * The last pet entry whose weight reached the running maximum. Its iPetType decides how
     * onGetUserPetInfo draws the pet icon.
     */
    public UserPetMountsInfo mUserPetInfo;

    /**
     * Set true by show() before the fragment is added and cleared by dismiss(). Every reply
     * handler checks it together with isAdded.
     */
    public boolean mShown = false;
    public String mName;
    public String mAvatar;
    /**
     * Stays 0 until show(). Every reply is compared against this uid so that answers for a
     * previously shown user are ignored.
     */
    public long mTargetUid = 0L;
    /**
     * initView uses this value to choose the noble or plain layout and icons, and loads a
     * background asset when it is above 0.
     */
    public int mNobleLevel = 0;
    public String mHuyaId;
    public int mSubscribedCount;             //订阅数
    public String mMessage;

    public boolean mIsAuditor = false;
    public boolean mIsMute = false;
    public boolean mIsBlackList = false;
    public boolean mIsSubscribed = false;
    public boolean mIsSubscribedTo = false;
    public boolean mIsBadgeV = false;
    public boolean mIsFans = false;
    public boolean mShowTakeover = false;
    /**
     * Starts false and becomes true only after a matching getUserType reply. initView copies it
     * into mAuditorAction, so the manager action does nothing until that reply arrives.
     */
    public boolean isAuditorActionEnable = false;
    /**
     * Created on the first mute/blacklist click and reused on later clicks for the life of this
     * fragment.
     */
    public UserManageDialog mDialog = null;

    /**
     * Returns the fragment already registered under TAG, so repeated taps reuse one card instead
     * of stacking cards. Otherwise it creates a new instance that is not yet added.
     */
    public static UserInfoDialogFragment getInstance(FragmentManager fragmentManager) {
        UserInfoDialogFragment dialog = (UserInfoDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new UserInfoDialogFragment();
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, 2131886509);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This container layout is replaced in initView by the noble or plain card layout.
        View view = inflater.inflate(2131494071, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps on the outer container close the card. root_view has its own listener, which
        // consumes taps inside the card so they do not reach this one.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initView();
    }

    /**
     * Swaps in the card layout, binds every view, and builds the ActionButtons. It must run after
     * show() has set mNobleLevel and the other fields, because the layout choice and icons depend
     * on them.
     */
    private void initView() {
        ViewGroup viewParent = (ViewGroup) getView();
        if (null != viewParent) {
            // The container is cleared first so that only one card layout is ever present. The
            // layout is picked by NobleResources.isNoble(mNobleLevel).
            viewParent.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View childView = layoutInflater.inflate(NobleResources.isNoble(mNobleLevel) ? 2131494086 : 2131494085, null);
            viewParent.addView(childView);
        }

        mRootView = findViewById(R.id.root_view);
        mRootView.setOnClickListener(this);

        // The asset path is built from the level. For example, level 3 loads
        // "user/user_info_bg_noble_3.png" from the app assets.
        if (mNobleLevel > 0) {
            BitmapDrawable drawable = new BitmapDrawable(
                    ArkValue.gContext.getResources(), AssetBitmapLoader2.decodeAsset(
                    ArkValue.gContext, "user/user_info_bg_noble_" + mNobleLevel + ".png", null)
            );
            mRootView.setBackground(drawable);
        }

        mAvatarView = (NobleAvatarView) findViewById(R.id.v_user_info_avatar);
        mUsername = (TextView) findViewById(R.id.tv_user_info_username);
        mUsername.setText(mName);
        mAvatarView.setNobleLevel(mNobleLevel);
        // An empty or null avatar URL shows a fixed default image. Otherwise the loader fetches
        // the URL and uses a placeholder while it loads.
        if (StringUtils.isNullOrEmpty(mAvatar)) {
            mAvatarView.getAvatarImageView().setImageResource(2131233945);
        } else {
            ImageLoader2.displayImage(mAvatarView.getAvatarImageView(), mAvatar, 2131233541);
        }
        mAvatarView.setOnClickListener(this);

        mTvAction1 = (TextView) findViewById(R.id.tv_action1);
        mTvAction1.setOnClickListener(this);
        mTvAction2 = (TextView) findViewById(R.id.tv_action2);
        mTvAction2.setOnClickListener(this);
        mTvAction3 = (TextView) findViewById(R.id.tv_action3);
        mTvAction3.setOnClickListener(this);
        mIvGender = (ImageView) findViewById(R.id.iv_gender);
        mIvUserLevel = (ImageView) findViewById(R.id.iv_user_level);
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        mTvAge = (TextView) findViewById(R.id.tv_age);
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        mView = findViewById(R.id.view);
        mFlMoreActionPopup = (FrameLayout) findViewById(R.id.fl_more_popup);

        mTvBadgeVAction1 = (TextView) findViewById(R.id.tv_badgev_action1);
        // The badge text stays unselected until onQueryBadgeInfo selects it. onBadgeVAction treats
        // an unselected state as meaning that badge info has not arrived yet.
        mTvBadgeVAction1.setSelected(false);
        mTvBadgeVAction1.setOnClickListener(this);

        mTvTakeOverAction = (TextView) findViewById(R.id.tv_takeover_action);
        mTvTakeOverAction.setOnClickListener(this);


        mTvSubscribeCount = (TextView) findViewById(R.id.tv_subscribe_count);
        mTvSubscribeAction = (TextView) findViewById(R.id.tv_subscribe_action);
        mTvSubscribeAction.setSelected(false);
        mTvSubscribeAction.setOnClickListener(this);

        mTvPrivateMessage = (TextView) findViewById(R.id.tv_private_message);
        mTvPrivateMessage.setOnClickListener(this);

        mVPrivateMessageDivider = findViewById(R.id.v_private_message_divider);

        mTvPet = (TextView) findViewById(R.id.tv_pet);
        mTvPet.setOnClickListener(this);
        // The pet row stays hidden until onGetUserPetInfo shows it, and enterNobelPetCard ignores
        // taps while the row is hidden.
        mTvPet.setVisibility(View.GONE);

        // Each button starts detached. The icon is chosen for a noble or plain card. mMoreAction
        // has text resource 0, so refresh gives it an empty label and only the icon shows.
        mForbiddenChatAction = new ActionButton(null, 2131823860, NobleResources.isNoble(mNobleLevel) ? 2131234573 : 2131234572);
        mAuditorAction = new ActionButton(null, 2131822468, NobleResources.isNoble(mNobleLevel) ? 2131233705 : 2131233704);
        mBadgeVAction = new ActionButton(null, 2131822470, NobleResources.isNoble(mNobleLevel) ? 2131233707 : 2131233706);
        mMoreAction = new ActionButton(null, 0, NobleResources.isNoble(mNobleLevel) ? 2131234568 : 2131234567);
        mTakeoverAction = new ActionButton(null, 2131823759, NobleResources.isNoble(mNobleLevel) ? 2131234571 : 2131234570);

        // mBadgeVAction was created just above, so only the else branch runs here. setIconRes does
        // not redraw, but the icon appears when updateActions attaches a view.
        int badgeVIcon = NobleResources.isNoble(mNobleLevel) ? 2131233707 : 2131233706;
        if (mBadgeVAction == null) {
            mBadgeVAction = new ActionButton(null, 2131822470, badgeVIcon);
        } else {
            mBadgeVAction.setIconRes(badgeVIcon);
        }

        // Reflects whatever the user-type reply has set so far. On a fresh instance, the defaults
        // leave the action disabled with the add-manager text.
        mAuditorAction.setEnabled(isAuditorActionEnable);
        mAuditorAction.setTextRes(mIsAuditor ? 2131823552 : 2131822468);

        // Binds the buttons to the slots now, using the current mShowTakeover and the rule that
        // slots are hidden on the viewer's own card.
        updateActions();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The requests fire on every start and update the card asynchronously. updateView first
        // paints the fields already known from show().
        initData();
        updateView();

        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            Configuration configuration = getResources().getConfiguration();
            // In landscape the dialog is centred and its window background made transparent.
            // Portrait keeps the placement from the style.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The card is closed whenever the fragment pauses, so it never survives the user leaving
        // the screen.
        if(!isHidden()){
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts every lookup for mTargetUid. None of them blocks, and each reply checks the uid
     * before using its data.
     */
    private void initData() {
        getUserPetLists(mTargetUid);
        getUserType(mTargetUid, LoginApi.getUid());
        getUserCard(mTargetUid);
        UserId userId = UserApi.getUserId();
        // Two subscription queries are sent, the second also carrying the viewer's own uid.
        // onSubscribeAnchorStatusSuccess tells the replies apart by the uid string each one
        // carries.
        ArkUtils.send(new SubscribeInfoRequest(userId, String.valueOf(mTargetUid)));
        ArkUtils.send(new SubscribeInfoRequest(userId, String.valueOf(mTargetUid), String.valueOf(UserApi.getUserId().lUid)));
        doQueryBadgeInfo(mTargetUid);
    }

    /**
     * Safe to call at any time, because it returns before initView has bound mAvatarView. It only
     * rewrites texts and icons; it never switches between the noble and plain layouts.
     */
    private void updateView() {
        if (getResources() == null || null == mAvatarView) {
            return;
        }

        mUsername.setText(mName);
        if (StringUtils.isNullOrEmpty(mAvatar)) {
            mAvatarView.getAvatarImageView().setImageResource(2131233945);
        } else {
            ImageLoader2.displayImage(mAvatarView.getAvatarImageView(), mAvatar, 2131233541);
        }

        UserLevelUtil.setGenderIcon(mIvGender, mGender);
        UserLevelUtil.setUserLevel(mIvUserLevel, mUserLevel);

        mTvSign.setText(StringUtils.isNullOrEmpty(mSign) ? getResources().getString(2131822821) : mSign);
        // A missing age falls back to 18. For example, a birthday of 0 gives mAge 0, so the text
        // shows 18.
        mTvAge.setText(String.format(getResources().getString(2131822956), mAge <= 0 ? 18 : mAge));

        // The location text and its separator view are shown or hidden together.
        if (!StringUtils.isNullOrEmpty(mLocation)) {
            mTvLocation.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mTvLocation.setText(mLocation);
        } else {
            mTvLocation.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }

        mTvSubscribeCount.setText(String.format(getString(2131822959), ParseUtil.formatCount(mSubscribedCount)));

        // There are three display states. Both flags true gives the mutual text, mIsSubscribed
        // alone gives the subscribed text, and anything else gives the subscribe prompt.
        // mIsSubscribedTo alone does not change the display.
        if (mIsSubscribed && mIsSubscribedTo) {
            mTvSubscribeAction.setSelected(true);
            mTvSubscribeAction.setText(2131823745);
        } else if (mIsSubscribed) {
            mTvSubscribeAction.setSelected(true);
            mTvSubscribeAction.setText(2131823205);
        } else {
            mTvSubscribeAction.setSelected(false);
            mTvSubscribeAction.setText(2131823204);
        }
    }

    /**
     * A case-sensitive substring test on Build.MANUFACTURER. It only selects the dialog style used
     * in onForbiddenChatAction.
     */
    public static boolean issHuawei() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains("HUAWEI")) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing until getUserType has enabled the action. A current manager gets a confirmation
     * dialog and then a revoke request. Anyone else gets the room-manage dialog, and the card
     * closes.
     */
    private void onAuditorAction() {
        if (!mAuditorAction.enabled) {
            return;
        }

        if (mIsAuditor) {
            AuditReport.reportUsrClickRemoveManagerPersonalInformation();
            // mIsAuditor is always true inside this branch, so the first message resource is the
            // one used.
            String msg = getActivity().getResources().getString(mIsAuditor ? 2131822754 : 2131822748,
                    mName);
            final KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
            builder.setTitle(2131823779);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setNegativeButton(2131822747);
            builder.setPositiveButton(2131822713);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.uid = mTargetUid;
                        // The value 2 is sent when the target is already a manager. It is the same
                        // value onAlertAuditorRsp branches on to pick its toast and notice text.
                        int action = mIsAuditor ? 2 : 1;
                        StatReporter2.event("Click/Live5/Usercard/Manager",
                                "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u7528\u6237\u5361\u7247/\u623f\u7ba1",
                                mIsAuditor ? "\u64a4\u9500\u623f\u7ba1" : "\u6dfb\u52a0\u623f\u7ba1");
                        StatReporter2.event("Click/Makefriends/UserCard/Addingtube",
                                "\u70b9\u51fb/\u4ea4\u53cb/\u7528\u6237\u5c0f\u5361\u7247",
                                !mIsAuditor ? "\u6dfb\u52a0\u623f\u7ba1" : "\u64a4\u9500\u623f\u7ba1");
                        doAlertAudio(userInfo, action);
                    }
                }
            });

            builder.create().show();
        } else {
            AuditReport.reportUsrClickAddManagerPersonalInformation();
            // The card is dismissed right after the manage dialog opens, so that dialog is left to
            // carry the flow on its own.
            UserManageDialog.showRoomManageDialog(getActivity(), mTargetUid, mName, mAvatar, mHuyaId);

            dismiss();
        }
    }

    /**
     * On confirm, sends a transfer request of type 1 built from the viewer's UserId, the session
     * time, and the target's uid and name, then closes the card.
     */
    private void confirmTransferRoom() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setTitle(2131823779);
        builder.setMessage(getString(2131822756, mName));
        builder.setNegativeButton(2131822747);
        builder.setPositiveButton(2131822713);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    RoomTransferHelper.transferRoom(new RoomTransferInterface.TransferRoomParams(UserApi.getUserId(),
                            LiveConfigManager.getInstance().getSessionTime(), mTargetUid, mName,
                            1));
                    dismiss();
                }
            }
        });

        builder.show();
    }

    /**
     * Same dialog and request as confirmTransferRoom but with type 2. onTakeOver and the
     * more-popup label use this while a transfer is in progress.
     */
    private void cancelTransferRoom() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setTitle(2131823779);
        builder.setMessage(getString(2131822750, mName));
        builder.setNegativeButton(2131822747);
        builder.setPositiveButton(2131822713);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    RoomTransferHelper.transferRoom(new RoomTransferInterface.TransferRoomParams(UserApi.getUserId(),
                            LiveConfigManager.getInstance().getSessionTime(), mTargetUid, mName,
                            2));
                    dismiss();
                }
            }
        });

        builder.show();
    }

    /**
     * While a transfer is running, this offers to cancel it. Otherwise it checks the live states
     * in a fixed order (TV icon, voice-chat or virtual PK, multi-PK or extra link layer), and the
     * first match sets the warning text.
     */
    private void onTakeOver() {
        if (RoomTransferStatus.getInstance().transferring.get()) {
            cancelTransferRoom();
        } else {
            mFlMoreActionPopup.setVisibility(View.GONE);
            String tips = "";
            if (TvIconStateHolder.onTvIconState.get()) {
                tips = ArkValue.gContext.getString(2131822758);
            } else if (FunSwitch.getInstance().voiceChatPk.get() || FunSwitch.getInstance().vcVirtualPk.get()) {
                tips = ArkValue.gContext.getString(2131822759);
            } else if (FunSwitch.getInstance().anchorMultiPk.get() || FunSwitch.getInstance().extLayerLink.get()) {
                tips = ArkValue.gContext.getString(2131822757);
            }

            // A non-empty warning adds one extra dialog, so the user confirms twice. With no
            // warning it goes straight to the transfer confirmation.
            if (!StringUtils.isNullOrEmpty(tips)) {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
                builder.setTitle(2131823779);
                builder.setMessage(tips);
                builder.setNegativeButton(2131822747);
                builder.setPositiveButton(2131822713);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            confirmTransferRoom();
                        }
                    }
                });

                builder.show();
            } else {
                confirmTransferRoom();
            }
        }
    }

    /**
     * Sends unsubscribe or subscribe based on the current flag but does not flip it locally.
     * onAddSubscribe and onDelubscribe update the flag and the count when the relation reply
     * arrives.
     */
    private void onSubscribeAction() {
        L.info(TAG, "onSubscribeAction mIsSubscribed " + mIsSubscribed);
        UserId userId = UserApi.getUserId();
        if (mIsSubscribed) {
            ArkUtils.send(new UnsubscribeRequest(userId, mTargetUid));
        } else {
            ArkUtils.send(new UserIdAndTime(userId, mTargetUid));
        }

        StatReporter2.event("Click/Makefriends/UserCard/SubBut",
                "\u70b9\u51fb/\u4ea4\u53cb/\u7528\u6237\u5c0f\u5361\u7247",
                mIsSubscribed ? "\u53d6\u6d88\u8ba2\u9605" : "\u8ba2\u9605");
    }

    /**
     * Closes the more-popup first, so a tap from either entry leaves it hidden.
     */
    private void onBadgeVAction() {
        mFlMoreActionPopup.setVisibility(View.GONE);
        // Both tests failing means no badge info has arrived yet. In that case it shows the hint
        // toast and asks again instead of acting.
        if (!mBadgeVAction.enabled && !mTvBadgeVAction1.isSelected()) {
            ToastUtil3.show(2131823606);
            doQueryBadgeInfo(mTargetUid);
            return;
        }

        // Only a user whose badge belongs to the current streamer can be granted, as decided in
        // onQueryBadgeInfo.
        if (!mIsFans) {
            ToastUtil3.show(2131823606);
            return;
        }

        StatReporter2.event("Click/Makefriends/UserCard/DiamondFansOn",
                "\u70b9\u51fb/\u4ea4\u53cb/\u7528\u6237\u5c0f\u5361\u7247",
                mIsBadgeV ? "\u53d6\u6d88\u6388\u4e88\u94bb\u7c89" : "\u6388\u4e88\u94bb\u7c89");

        StatReporter2.event("Click/Live5/Usercard/DiamondFan",
                "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u7528\u6237\u5361\u7247/\u94bb\u7c89",
                mIsBadgeV ? "\u6388\u4e88" : "\u64a4\u9500");

        // An existing diamond fan gets a confirmation, and revoking sends flag 0 with 0 days.
        // Otherwise the grant dialog passes its chosen flag and days straight to setBadgeV.
        if (mIsBadgeV) {
            String msg = getResources().getString(2131822755, mName);
            final KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
            builder.setTitle(2131823779);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setNegativeButton(2131822747);
            builder.setPositiveButton(2131822713);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        StatReporter2.event("Click/Live5/Usercard/Manager",
                                "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u7528\u6237\u5361\u7247/\u623f\u7ba1",
                                getString(2131822715));
                        setBadgeV(mTargetUid, LoginApi.getUid(), 0, 0);
                    }
                }
            });
            builder.create().show();
        } else {
            SetBadegVDialog dlg = new SetBadegVDialog(getActivity(), mName, mTargetUid);

            // set listener
            dlg.setListener(new SetBadegVDialog.ICallback() {
                @Override
                public void onBadgeSet(long lFansUid, long lBadgeUid, int iVflag, int iExpiredDays) {
                    setBadgeV(lFansUid, lBadgeUid, iVflag, iExpiredDays);
                }
            });

            dlg.show();
        }
    }

    /**
     * Sends the badge change. The reply is delivered on the main thread and tied to this
     * fragment's lifecycle through RxLife.
     */
    private void setBadgeV(long lFansUid, long lBadgeUid, int iVFlag, int iEffectiveDay) {
        SetBadgeVReq req = new SetBadgeVReq();
        req.tUserId = UserApi.getUserId();
        req.lFansUid = lFansUid;
        req.lBadgeId = lBadgeUid;
        req.iVFlag = iVFlag;
        req.iEffectiveDay = iEffectiveDay;
        NS.get(IPresenterWup.class).setBadgeV(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<SetBadgeVRsp>() {
                               @Override
                               public void onError(Throwable e) {
                                   L.info(TAG, "setBadgeV fail");
                               }

                               @Override
                               public void onNext(SetBadgeVRsp resp) {
                                   if (resp == null) {
                                       return;
                                   }
                                   L.info(TAG, "setBadgeV:" + resp);
                                   // Replies that arrive after the card was dismissed or detached
                                   // are ignored.
                                   if (!isAdded() || !mShown) {
                                       return;
                                   }
                                   // Replies for a user other than the one now shown are ignored.
                                   if (resp.lFansUid != mTargetUid) {
                                       L.error(TAG, "setBadgeV.resp.getLFansUid() != mTargetUid");
                                       return;
                                   }
                                   // Whether this was a grant or a revoke is read from the reply's
                                   // flag, not from the request, so the toasts match what the
                                   // server handled.
                                   boolean set = (resp.iVFlag == 1);
                                   // A return code of 0 updates both the slot button and the popup
                                   // text to the new state.
                                   if (resp.iRet == 0) {
                                       ToastUtil3.show(set ? 2131823607 : 2131823554);
                                        mIsBadgeV = set;
                                        mBadgeVAction.setTextRes(mIsBadgeV ? 2131822715 : 2131822470);
                                       UserInfoDialogFragment.this.mTvBadgeVAction1.setText(getString(mIsBadgeV ? 2131822715 : 2131822470));
                                   } else {
                                       // A failed grant picks one of three toasts by code, while a
                                       // failed revoke shows the same toast for every code.
                                       switch (resp.iRet) {
                                           case 907:
                                               ToastUtil3.show(set ? 2131823601 : 2131823555);
                                               break;
                                           case 905:
                                               ToastUtil3.show(set ? 2131823606 : 2131823555);
                                               break;
                                           default:
                                               ToastUtil3.show(set ? 2131823608 : 2131823555);
                                               break;
                                       }
                                   }
                               }
                           }

                );
    }

    /**
     * Opens the mute/blacklist dialog with the latest flags from the user-type reply. It returns
     * early if the activity is gone or finishing.
     */
    private void onForbiddenChatAction() {
        AuditReport.reportUsrClickManagementPersonalInformation();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mDialog == null) {
            int styleId = issHuawei() ? 2131887232 : 2131886509;
            mDialog = new UserManageDialog(getActivity(), styleId);
        }

        // The parameters are rebuilt on each click, with source 0 and the normal-manager role
        // value, so the reused dialog always shows current data.
        UserManageParam args = new UserManageParam();
        args.setMute(mIsMute);
        args.setBlackList(mIsBlackList);
        args.setUid(mTargetUid);
        args.setName(mName);
        args.setAvatar(mAvatar);
        args.setHuyaId(mHuyaId);
        args.setSource(0);
        args.setRole(AuditorRole.E_AUDITOR_ROLE_NORMAL_MANAGER.getValue());
        args.setMessage(mMessage);
        // When the manage dialog closes, the card closes with it.
        mDialog.show(args, new UserManageDialog.OnCallback() {
            @Override
            public void onDismiss() {
                UserInfoDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Sends the add or revoke manager request for useInfo.uid, with the viewer as presenter. An
     * error is passed on as a null reply with ERROR status so that one handler produces all the
     * toasts.
     */
    private void doAlertAudio(final UserInfo useInfo, final int action) {
        final UserId tId = UserApi.getUserId();
        final long lPresenterUid = LoginApi.getUid();
        AlterAuditorReq alterAuditorReq = new AlterAuditorReq();
        alterAuditorReq.tId = tId;
        alterAuditorReq.lAuditorUid = useInfo.uid;
        alterAuditorReq.lPresenterUid = lPresenterUid;
        alterAuditorReq.iAction = action;
        NS.get(IPresenterWup.class).alertAuditor(alterAuditorReq).compose(SchedulerUtils.<AlterAuditorRsp>io2main()).as(RxLife.as(this))
                .subscribe(new WupObserver<AlterAuditorRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onAlertAuditorRsp(null, BaseCallback.Status.ERROR, useInfo, action);
                    }

                    @Override
                    public void onNext(AlterAuditorRsp alterAuditorRsp) {
                        onAlertAuditorRsp(alterAuditorRsp, BaseCallback.Status.SUCCESS, useInfo, action);
                    }
                });
    }

    /**
     * A null rsp returns without any toast unless the status is ERROR, which shows a network toast.
     * The target check uses the uid captured with the
     * request, so a reply for a user shown earlier is ignored.
     */
    private void onAlertAuditorRsp(AlterAuditorRsp rsp, BaseCallback.Status status, final UserInfo item, int action) {
        // A reply for a card that has since been dismissed shows nothing.
        if (!isAdded() || !mShown) {
            return;
        }
        if (rsp == null && status != BaseCallback.Status.ERROR) {
            return;
        }

        if (item.uid != mTargetUid) {
            L.error(TAG, "alertAuditorRsp.item.uid != mTargetUid");
            return;
        }

        // On SUCCESS the server message is used when present. Otherwise the toast text depends on
        // whether the network is available.
        switch (status) {
            case SUCCESS:
                String msg = rsp.sMsg;
                if (StringUtils.isNullOrEmpty(msg)) {
                    msg = ArkProperties.networkAvailable.get() ? getString(2131822908) : getString(2131823315);
                }
                // On success the buttons are re-bound and an AuditorRoleChangeNotice with a system
                // tip naming the user is broadcast through ArkUtils.
                if (action == 2) {
                    if (rsp.iRetCode == 0) {
                        ToastUtil3.show(getString(2131823756), true);
                        updateActions();

                        String engAuThsem = getActivity().getResources().getString(2131823553, mName);
                        AuditorRoleChangeNotice body = new AuditorRoleChangeNotice();
                        body.sSystemTips = engAuThsem;
                        ArkUtils.send(new AuditorRoleHolder(body));
                    } else {
                        ToastUtil3.show(msg, true);
                    }
                } else {
                    if (rsp.iRetCode == 0) {
                        ToastUtil3.show(getString(2131823752), true);
                        updateActions();

                        String engAuThsem = getActivity().getResources().getString(2131822469, mName);
                        AuditorRoleChangeNotice body = new AuditorRoleChangeNotice();
                        body.sSystemTips = engAuThsem;
                        ArkUtils.send(new AuditorRoleHolder(body));
                    } else {
                        ToastUtil3.show(msg, true);
                    }
                }
                // Every SUCCESS reply closes the card, whatever its return code. ERROR leaves the
                // card open after its toast.
                dismiss();
                break;
            case ERROR:
                if (ArkProperties.networkAvailable.get()) {
                    ToastUtil3.show(getString(2131822908), true);
                } else {
                    ToastUtil3.show(getString(2131823315), true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The three action slots are resolved through the ActionButton stored in the view's tag,
        // so what a slot does depends on how updateActions bound it.
        switch (view.getId()) {
            case R.id.tv_action1:
            case R.id.tv_action2:
            case R.id.tv_action3:
                if (view.getTag() instanceof ActionButton) {
                    ActionButton btn = (ActionButton) view.getTag();
                    onClickAction(btn);
                }
                break;

            case R.id.tv_subscribe_action:
                onSubscribeAction();
                break;

            case R.id.tv_private_message:
                onPrivateMessage();
                break;

            case R.id.v_user_info_avatar:
                StatReporter2.event("Click/Live2/Usercard/Avatar",
                        "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u7528\u6237\u5361\u7247");
                // The avatar viewer opens only when a fragment manager is available.
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager == null) {
                    break;
                }
                AvatarDialogFragment.getInstance(fragmentManager)
                        .show(fragmentManager, mAvatar, mTargetUid);
                break;

            case R.id.tv_takeover_action:
                onTakeOver();
                break;

            case R.id.tv_badgev_action1:
                onBadgeVAction();
                break;

            // Taps inside the card hide the more-popup, and this listener keeps them from reaching
            // the outer dismiss listener.
            case R.id.root_view:
                mFlMoreActionPopup.setVisibility(View.GONE);
                break;

            case R.id.tv_pet:
                enterNobelPetCard();
                break;
        }
    }

    /**
     * The pet row becomes visible only through onGetUserPetInfo. The list is copied so the pet
     * card does not share this fragment's list.
     */
    private void enterNobelPetCard() {
        if (mTvPet.getVisibility() != View.VISIBLE) {
            return;
        }

        UserNobelPetCardDialogFragment dlg = UserNobelPetCardDialogFragment.getInstance(getActivity().getSupportFragmentManager());
        dlg.setPetList(new ArrayList<>(mPetList));
        dlg.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Does nothing if no IM navigation service is registered. The stat event is sent only when the
     * message list actually opens.
     */
    private void onPrivateMessage() {

        IIMNavigation imNavigation = ServiceCenter.getInstance().getService(IIMNavigation.class);
        if (null != imNavigation) {
            imNavigation.imMessageList(getActivity(),
                    getActivity().getSupportFragmentManager(),
                    mTargetUid,
                    mName,
                    mAvatar);

            StatReporter2.event("Click/Makefriends/UserCard/Chat", "私信");
        }
    }

    /**
     * Fetches the target's pets. Replies are delivered on the main thread, and they are dropped if
     * the card has moved on to another uid.
     */
    private void getUserPetLists(final long targetUid) {
        GetUserPetMountsListReq req = new GetUserPetMountsListReq();
        req.lUid = targetUid;

        NS.get(IResourceWup.class).getUserPetMountsList(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<GetUserPetMountsListRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "getUserPetMountsList: %s", e.getMessage());
                    }

                    @Override
                    public void onNext(GetUserPetMountsListRsp getUserPetMountsListRsp) {
                        if (targetUid != mTargetUid) {
                            return;
                        }
                        if (getUserPetMountsListRsp == null || getUserPetMountsListRsp.vPetMountsInfo == null) {
                            L.info(TAG, "getUserProfile rsp == null");
                        } else {
                            // Keeps a running maximum weight, starting at 0. For weights 3, 5, 2,
                            // 5 the list goes [3], then [5a,3], then [5a,3,2], then [5b,5a,3,2].
                            // mUserPetInfo ends as 5b, and onGetUserPetInfo runs three times. An
                            // entry with negative weight is always appended.
                            int curredWeight = 0;
                            mPetList = new ArrayList<>();
                            for (UserPetMountsInfo obj : getUserPetMountsListRsp.vPetMountsInfo) {
                                if (obj.iWeight >= curredWeight) {
                                    CrashSafeListUtil.add(mPetList, 0, obj);
                                    //顶部宠物
                                    mUserPetInfo = obj;
                                    curredWeight = obj.iWeight;
                                    onGetUserPetInfo(targetUid, obj);
                                } else {
                                    CrashSafeListUtil.add(mPetList, obj);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * initData passes the viewer's own uid as mCurrentLid, so lTid, lSubcid and lPresenterUid all
     * carry that uid.
     */
    private void getUserType(final long lUid, final long mCurrentLid) {
        GetUserTypeReq req = new GetUserTypeReq();
        req.tId = UserApi.getUserId();
        req.lUid = lUid;
        req.lPresenterUid = LoginApi.getUid();
        req.lTid = mCurrentLid;
        req.lSubcid = mCurrentLid;

        NS.get(IUserWupApi.class).getUserType(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<GetUserTypeRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "getUserType fail");

                    }

                    @Override
                    public void onNext(GetUserTypeRsp userTypeResponse) {
                        L.info(TAG, "getUserType success");
                        if (userTypeResponse == null) {
                            L.info(TAG, "getUserType->onResponse... null");
                            return;
                        }

                        L.info(TAG, "getUserType->onResponse... %s", userTypeResponse);

                        // Replies for a dismissed card are ignored.
                        if (!isAdded() || !mShown) {
                            return;
                        }

                        // Both the target uid and the presenter uid must match, so a reply from
                        // another session or another card is dropped.
                        if (userTypeResponse.lUid != mTargetUid || userTypeResponse.lPresenterUid != LoginApi.getUid()) {
                            L.error(TAG, "getUserType.getUserTypeRsp.uid != mTargetUid || getUserType.getUserTypeRsp.lPresenterUid != LoginApi.getUid()");
                            return;
                        }
                        // Type 2 is treated as room manager. The mute and blacklist flags come
                        // from the AuditorUtils role checks and are later passed to the manage
                        // dialog.
                        mIsAuditor = userTypeResponse.iType == 2;
                        isAuditorActionEnable = true;
                        mIsMute = AuditorUtils.isAuditorRoleTwo(userTypeResponse);
                        mIsBlackList = AuditorUtils.isAuditorRoleOne(userTypeResponse);
                        // Enables the manager action and sets its text, then re-binds the slots so
                        // the new label shows.
                        mAuditorAction.setEnabled(true);
                        mAuditorAction.setTextRes(mIsAuditor ? 2131823552 : 2131822468);
                        updateActions();
                    }
                });
    }

    /**
     * Does nothing when no user service is registered. Both success and error go through
     * onGetUserProfile, and the error path shows the failure toast.
     */
    private void getUserCard(final long targetUid) {
        IUserService service = ServiceCenter.getInstance().getService(IUserService.class);
        if (null == service) {
            return;
        }

        service.getUserCard(UserApi.getUserId(), LoginApi.getUid(), targetUid).
                compose(SchedulerUtils.<GetUserCardRsp>io2main()).as(RxLife.as(this))
                .subscribe(new WupObserver<GetUserCardRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        onGetUserProfile(targetUid, null);
                    }

                    @Override
                    public void onNext(GetUserCardRsp userProfileResponse) {
                        if (userProfileResponse == null) {
                            L.info(TAG, "getUserProfile rsp == null");
                        } else {
                            onGetUserProfile(targetUid, userProfileResponse);

                            // Re-applies the top pet after the profile has updated mNobleLevel,
                            // because the card-height change in onGetUserPetInfo depends on that
                            // level.
                            if (mUserPetInfo != null) {
                                onGetUserPetInfo(targetUid, mUserPetInfo);
                            }
                        }
                    }
                });
    }

    /**
     * Returns until the views exist and a pet is given. It shows the pet row with its name and a
     * left icon and right arrow drawable.
     */
    public void onGetUserPetInfo(final long targetUid, UserPetMountsInfo rsp) {
        if (getActivity() == null || mTvPet == null) {
            return;
        }

        L.info(TAG, "getUserPetMountsList->onGetUserPetInfo... %s", rsp);
        if (rsp == null) {
            return;
        }

        // A plain card is fixed at 300dp high so the pet row fits. A noble card keeps its layout's
        // height.
        if (!NobleResources.isNoble(mNobleLevel)) {
            ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
            layoutParams.height = DensityUtil5.dip2px(300.0F);
            mRootView.setLayoutParams(layoutParams);
        }

        mTvPet.setVisibility(View.VISIBLE);
        mTvPet.setCompoundDrawablePadding(DensityUtil.dip2px(getActivity(), 2));

        Drawable right = getActivity().getDrawable(2131234293);
        Drawable left;
        // The type is read from mUserPetInfo. Type 2 uses the DIY mount drawable keyed by pet id,
        // the "level" detail (default "1" when absent or empty) and the "header" quality. Other
        // types use the header icon for the pet id cast to int.
        if (mUserPetInfo.iPetType == 2) {
            String petId = String.valueOf(rsp.lPetId);
            String mountId = "1";
            String level = MapUtils2.get(mUserPetInfo.mPetDetail, "level", "");
            if (!TextUtils.isEmpty(level))
                mountId = level;
            String quality = "header";

            left = AppResourceHelper.getDIYMountDrawable(petId, mountId, quality);
        } else {
            left = AppResourceHelper.getPetHeaderIcon((int) rsp.lPetId);
        }

        mTvPet.setText(rsp.sPetName);
        // Both drawables must load before any compound drawable is set. The name is shown either
        // way.
        if (left != null && right != null) {
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            mTvPet.setCompoundDrawables(left, null, right, null);
        }
    }

    /**
     * Copies the card reply into the fields and repaints. It is skipped when the card is gone or
     * the uid changed, and a missing reply or base info shows a failure toast.
     */
    public void onGetUserProfile(final long targetUid, final GetUserCardRsp rsp) {
        if (!isAdded() || !mShown) {
            return;
        }

        if (targetUid != mTargetUid) {
            return;
        }

        if (rsp == null || rsp.tUsrBase == null) {
            ToastUtil3.show(2131823316);
            L.error(TAG, "get_user_profile_failed");
        } else {
            mGender = rsp.tUsrBase.iGender;
            mUserLevel = rsp.tUsrBase.iUserLevel;
            mSign = rsp.tUsrBase.sSign;
            mLocation = rsp.tUsrBase.sLocation;
            // iBirthday divided by 10000 is taken as the birth year. Age is the current year minus
            // that year. A birthday of 0 or less gives an age of 0, so updateView shows its
            // fallback.
            mAge = rsp.tUsrBase.iBirthday > 0 ? Calendar.getInstance().get(Calendar.YEAR) - rsp.tUsrBase.iBirthday / 10000 : 0;
            mAvatar = rsp.tUsrBase.sAvatarUrl;
            mHuyaId = rsp.tUsrBase.sHuyaId;
            mSubscribedCount = rsp.tUsrBase.iSubscribedCount;

            mName = rsp.tUsrBase.sNickName;
            mNobleLevel = rsp.tNobleInfo.iNobleLevel;
            // An attribute type of 66 overrides the level to 7 for the later noble checks.
            if (rsp.tNobleInfo.tLevelAttr != null && rsp.tNobleInfo.tLevelAttr.iAttrType == 66) {
                mNobleLevel = 7;
            }

            // Only texts and icons refresh here. The noble layout was already chosen in initView
            // from the level passed to show().
            updateView();
        }
    }

    /**
     * Every close goes through dismissAllowingStateLoss, so it does not throw after onPause has
     * saved state. It also clears mShown so late replies are ignored and show() can add the card
     * again.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        StatReporter2.event("Click/Makefriends/UserCard",
                "\u70b9\u51fb/\u4ea4\u53cb/\u7528\u6237\u5c0f\u5361\u7247",
                "\u53d6\u6d88");
        mShown = false;
    }

    /**
     * Bit 1 of iNewRelation set means the relation now exists, so the count is raised locally by
     * one. Otherwise the server message is shown, and a null relation shows a generic failure
     * toast.
     */
    @IASlot(executorID = 1)
    public void onAddSubscribe(ModRelationRspHolder anr) {
        if (isAdded() && mShown) {
            ModRelationRsp rsp = anr.relation;
            if (null != rsp) {
                //Add
                if ((rsp.iNewRelation & 1) != 0) {
                    mIsSubscribed = true;
                    mSubscribedCount++;
                    updateView();
                    ToastUtil3.show(2131823743);
                } else {
                    ToastUtil3.show(rsp.sMessage);
                }
            } else {
                ToastUtil3.show(2131823741);
            }
        }
    }

    /**
     * Bit 1 cleared means the relation is gone. The count never drops below 0; a count of 0 stays
     * 0.
     */
    @IASlot(executorID = 1)
    public void onDelubscribe(ModRelationHolder anr) {
        if (isAdded() && mShown) {
            ModRelationRsp rsp = anr.relation;
            if (null != rsp) {
                //Del
                if ((rsp.iNewRelation & 1) == 0) {
                    mIsSubscribed = false;
                    if (mSubscribedCount > 0) {
                        mSubscribedCount--;
                    }
                    updateView();
                    ToastUtil3.show(2131823831);
                } else {
                    ToastUtil3.show(rsp.sMessage);
                }
            } else {
                ToastUtil3.show(2131823830);
            }
        }
    }

    /**
     * The card closes when the live session ends, even if mShown is already false.
     */
    @IASlot(executorID = 1)
    public void onEndLiving(LiveRoomEvent.EndLiving ping) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * A reply carrying the target's uid sets mIsSubscribed, and one carrying the viewer's uid sets
     * mIsSubscribedTo. A count of 1 means true. If both uids are the same, only the first branch
     * runs.
     */
    @IASlot(executorID = 1)
    public void onSubscribeAnchorStatusSuccess(StringCountPair stringable) {
        if (isAdded() && mShown) {
            boolean bMe = StringUtils.equal(stringable.text, String.valueOf(mTargetUid));
            if (bMe) {
                mIsSubscribed = stringable.count == 1;
            } else if (StringUtils.equal(stringable.text, String.valueOf(UserApi.getUserId().lUid))) {
                mIsSubscribedTo = stringable.count == 1;
            }
            updateView();
        }
    }

    /**
     * Shared by doQueryBadgeInfo and any broadcast BadgeInfo. It ignores dismissed cards, null
     * replies and other uids.
     */
    @IASlot(executorID = 1)
    public void onQueryBadgeInfo(BadgeInfo rsp) {
        if (!isAdded() || !mShown) {
            return;
        }

        if (rsp == null) {
            return;
        }

        if (rsp.lUid != mTargetUid) {
            L.error(TAG, "info.lUid != mTargetUid");
            return;
        }

        mIsBadgeV = rsp.iVFlag == 1;
        // The target counts as a fan only when its badge is the viewer's own and its level is
        // above 0.
        mIsFans = rsp.lBadgeId == LoginApi.getUid() && rsp.iBadgeLevel > 0;


        // Enabling the button and selecting the popup text marks the badge info as loaded, which
        // is the state onBadgeVAction tests.
        mBadgeVAction.setEnabled(true);
        mBadgeVAction.setTextRes(mIsBadgeV ? 2131822715 : 2131822470);
        if (mTvBadgeVAction1 != null) {
            mTvBadgeVAction1.setSelected(true);
            mTvBadgeVAction1.setText(getString(mIsBadgeV ? 2131822715 : 2131822470));
        }
    }

    /**
     * Matches by identity against the five buttons. A button not bound to a slot can never arrive
     * here.
     */
    private void onClickAction(ActionButton actionButton) {
        if (actionButton == null) {
            return;
        }

        if (actionButton == mForbiddenChatAction) {
            onForbiddenChatAction();
        } else if (actionButton == mAuditorAction) {
            onAuditorAction();
        } else if (actionButton == mBadgeVAction) {
            onBadgeVAction();
        } else if (actionButton == mMoreAction) {
            onMoreAction();
        } else if (actionButton == mTakeoverAction) {
            onTakeOver();
        }
    }

    /**
     * Sets the takeover label from the current transfer state each time, then toggles the popup.
     */
    private void onMoreAction() {
        if (RoomTransferStatus.getInstance().transferring.get()) {
            mTvTakeOverAction.setText(2131823760);
        } else {
            mTvTakeOverAction.setText(2131823759);
        }
        mFlMoreActionPopup.setVisibility(mFlMoreActionPopup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * On the viewer's own card all three slots are hidden and stay unbound. Otherwise slot 1 is
     * mute, slot 2 is manager, and slot 3 is more when takeover is allowed or the diamond fan
     * otherwise.
     */
    private void updateActions() {
        if (mTargetUid == LoginApi.getUid()) {
            mTvAction1.setVisibility(View.GONE);
            mTvAction2.setVisibility(View.GONE);
            mTvAction3.setVisibility(View.GONE);
            return;
        }

        mTvAction1.setVisibility(View.VISIBLE);
        mTvAction2.setVisibility(View.VISIBLE);
        mTvAction3.setVisibility(View.VISIBLE);

        mForbiddenChatAction.attachView(mTvAction1);
        mAuditorAction.attachView(mTvAction2);
        if (mShowTakeover) {
            mMoreAction.attachView(mTvAction3);
        } else {
            mBadgeVAction.attachView(mTvAction3);
        }
    }


    /**
     * Ignores a null event. The card is added only when it is neither added nor marked shown; on a
     * card already open the fields are overwritten but no new requests start.
     */
    public void show(FragmentManager fm, UserClickEvent clickEvent) {
        if (clickEvent == null) {
            return;
        }

        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fm, TAG);
        }
        StatReporter2.event("Click/Live2/Usercard",
                "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u7528\u6237\u5361\u7247");
        StatReporter2.event("Click/Makefriends/UserCard",
                "\u70b9\u51fb/\u4ea4\u53cb/\u7528\u6237\u5c0f\u5361\u7247",
                "\u6253\u5f00");
        StatReporter2.event("Click/Makefriends/Wheatposition/Data",
                "\u70b9\u51fb/\u4ea4\u53cb/\u9ea6\u4f4d/\u8d44\u6599");
        AuditReport.reportSysPageShowPersonalInformation();
        L.info(TAG, "mTargetUid :" + clickEvent.uid);
        // super.show commits a fragment transaction that runs later, so onViewCreated and onStart
        // see these values.
        mTargetUid = clickEvent.uid;
        mName = clickEvent.name;
        mAvatar = clickEvent.avatar;
        mNobleLevel = clickEvent.nobleLevel;
        mMessage = clickEvent.message;
        // Takeover is considered only with the switch on, no stream name and a type-B channel.
        // Then it is shown when no transfer is running or when this user is the transfer target.
        if (TakeOverProperties.enableVoiceChatTransferRoom.get()
                && StringUtils.isNullOrEmpty(LiveConfigManager.getInstance().getStreamName())
                //是否是B/B+房间
                && ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) {
            //投放切转播或者是转播对象,显示，其他不显示
            mShowTakeover = !RoomTransferStatus.getInstance().transferring.get() || RoomTransferStatus.getInstance().targetUid.get() == mTargetUid;
        }
        // Meeting mode overrides the result. For example, an argument value of 1 gives false
        // whatever the earlier checks decided.
        if (getArguments() != null) {
            mShowTakeover = getArguments().getInt(MEETING_STAT_MODE, 0) == 0 && mShowTakeover;
        }
    }

    /**
     * Asks for the badge the viewer owns (lBadgeId is the viewer's uid) as held by uid. The reply
     * goes to onQueryBadgeInfo.
     */
    private void doQueryBadgeInfo(long uid) {
        BadgeReq req = new BadgeReq();
        req.tUserId = UserApi.getUserId();
        req.lBadgeId = LoginApi.getUid();
        req.lToUid = uid;

        NS.get(IUserWupApi.class).queryBadgeInfo(req)
                .compose(SchedulerUtils.<BadgeInfo>io2main())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<BadgeInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.error(TAG, "--------queryBadgeInfo error");
                    }

                    @Override
                    public void onNext(BadgeInfo badgeInfoResponse) {
                        if (badgeInfoResponse == null) {
                            L.error(TAG, "queryBadgeInfo response is null");
                            return;
                        }
                        L.debug(TAG, "queryBadgeInfo, resp=" + badgeInfoResponse.toString());
                        onQueryBadgeInfo(badgeInfoResponse);
                    }
                });
    }

    /**
     * Pairs a text resource, an icon resource and an enabled flag with whichever TextView it is
     * attached to. It stores itself in that view's tag so that onClick can find it.
     */
    public class ActionButton {
        public TextView view;
        public boolean enabled;
        public int textRes;
        public int iconRes;

        public ActionButton(TextView textView, int textResId, int iconResId) {
            view = textView;
            textRes = textResId;
            iconRes = iconResId;

            refresh();
        }

        /**
         * The newly attached view's tag is set to this button, then its text and icon are redrawn.
         */
        public void attachView(TextView tv) {
            if (tv == null && view != null) {
                view.setTag(null);
            }

            view = tv;
            view.setTag(this);
            refresh();
        }

        /**
         * Only records the flag. The view's look does not change; onAuditorAction and
         * onBadgeVAction read the flag.
         */
        public void setEnabled(boolean e) {
            enabled = e;
        }

        /**
         * Does not redraw. The icon appears on the next refresh, for example when attachView or
         * setTextRes runs.
         */
        public void setIconRes(int iconResId) {
            iconRes = iconResId;
        }

        public void setTextRes(int textResId) {
            textRes = textResId;
            refresh();
        }

        /**
         * Does nothing while no view is attached. A text resource of 0 or below gives an empty
         * label, and the icon is drawn on the left at its intrinsic size.
         */
        public void refresh() {
            if (view == null) {
                return;
            }
            if (textRes <= 0) {
                view.setText("");
            } else {
                view.setText(textRes);
            }

            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }
}
