/*
 * Shows the logged-in anchor's info in a dialog: name, avatar, fans count, live tag and last live
 * name, all read from cached channel state when the view is built. After building the view, it
 * fires three independent requests whose results arrive on the main thread in any order and fill
 * in the rest. These are the pet list (a pet label and the list for the pet card), the profile
 * (gender icon) and the presenter level progress (level row and bar). The noble level picks the
 * layout and, for noble users, an asset background. show and dismiss share the mShown flag, and
 * pausing while visible dismisses the dialog.
 */
package com.duowan.live.live.living.anchorinfo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.GetUserPetMountsListReq;
import com.duowan.HUYA.GetUserPetMountsListRsp;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.PresenterLevelProgressReq;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.live.living.anchorinfo.voicechat.VoiceChatAnchorInfoContainer;
import com.duowan.live.live.living.anchorinfo.wup.IAnchorInfoWup;
import com.duowan.liveroom.live.living.fragment.LiveTitleSettingFragment;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.room.api.LiveRoomEvent;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.noble.AppResourceHelper;
import com.dallevex.noble.IResourceWup;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.core.DisplayUtil;
import app.core.ServiceCenter;
import app.core.AssetBitmapLoader2;
import app.core.NobleResources;
import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.UserLevelUtil;
import app.core.LevelIconUtil;
import app.core.StatReporter2;

public class AnchorInfoDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    /**
     * Serves both as the fragment-manager tag that getInstance and show use and as the log tag; it
     * is not final, so reassigning it would stop getInstance from finding a shown instance.
     */
    public static String TAG = "AnchorInfoDialogFragment";

    public TextView mTvLevelNow;
    public ImageView mTvLevelNowBackGround;
    public ImageView mTvLevelNextBackGround;
    public LinearLayout mLlLevelContent;
    public TextView mTvLevelNext;
    public TextView mTvNextExp;
    public ProgressBar mPbLevel;
    public TextView mTvNobelPet;

    /**
     * Set before super.show and cleared in dismiss, so a second show call made before the fragment
     * counts as added is ignored.
     */
    public boolean mShown = false;
    public VoiceChatAnchorInfoContainer mVoiceChatAnchorInfoContainer;
    /**
     * Stays null until a pet list response arrives; the pet label is only made visible after this
     * list has been assigned.
     */
    public ArrayList<UserPetMountsInfo> mPetList;
    public ImageView mIvGender;

    /**
     * Returns the instance already registered under TAG, or a new one that is not attached until
     * show is called.
     */
    public static AnchorInfoDialogFragment getInstance(FragmentManager fm) {
        AnchorInfoDialogFragment anchorInfoDialogFragment = (AnchorInfoDialogFragment) fm.findFragmentByTag(TAG);
        if (anchorInfoDialogFragment == null) {
            anchorInfoDialogFragment = new AnchorInfoDialogFragment();
        }
        return anchorInfoDialogFragment;
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    /**
     * Uses the state-loss variant so this can run from onPause. If the setting-board flag is set,
     * the more-tips event is sent once and the flag is cleared, so later dismissals do not send it
     * again.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
        mVoiceChatAnchorInfoContainer = null;
        if (LiveSPConfig.getSettingBoard()) {
            ArkUtils.send(new LiveRoomEvent.OnMoreTipsVisibleEvent());
            LiveSPConfig.setSettingBoard(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.StandEffectDialogFragment);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Noble users get a separate layout; setBackground relies on the same test to decide
        // whether to look for the root background container.
        View view = inflater.inflate(NobleResources.isNoble(ChannelInfoCache.nobleLevel.get().intValue()) ? R.layout.dialog_anchor_noble_info : R.layout.dialog_anchor_info, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying up after the screen is left.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        StatReporter2.event("Click/Live2/AnchorHead", "点击/直播间新版/主播头像");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Making the root clickable and dismissing on its click closes the dialog when the area
        // outside the content is tapped; child views with their own listeners consume their clicks
        // first.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initView();
    }

    private void initView() {
        NobleAvatarView headIcon = findViewById(R.id.iv_head_icon);
        TextView tvUserName = findViewById(R.id.tv_user_name);
        mLlLevelContent = findViewById(R.id.ll_level_content);
        mTvLevelNow = findViewById(R.id.tv_level_now);
        mTvLevelNowBackGround = findViewById(R.id.iv_level_now_bg);
        mPbLevel = findViewById(R.id.progress_level);
        mTvLevelNext = findViewById(R.id.tv_level_next);
        mTvLevelNextBackGround = findViewById(R.id.iv_level_next_bg);
        mTvNextExp = findViewById(R.id.tv_next_exp);
        tvUserName.setText(ChannelInfoCache.nickName.get());
        //主播头像
        if (ChannelInfoCache.avatarBitmap.get() != null) {
            headIcon.getAvatarImageView().setImageBitmap(ChannelInfoCache.avatarBitmap.get());
        } else {
            if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                headIcon.getAvatarImageView().setImageResource(R.drawable.voice_ic_voice_no_seat);
            } else {
                headIcon.getAvatarImageView().setImageResource(R.drawable.ic_default_avatar);
            }
        }
        headIcon.setNobleLevel(ChannelInfoCache.nobleLevel.get());
        headIcon.setOnClickListener(this);

        TextView tvUserid = findViewById(R.id.tv_userid);
        tvUserid.setOnClickListener(this);
        TextView tvLiveTag = findViewById(R.id.tv_live_tag);
        ChannelInfoConfig.LastChannelLabel lastChannelLabelData = ChannelInfoConfig.getLastChannelLabelData();
        String labelName = lastChannelLabelData.getLabelName();
        // With no label name the tag view is left empty, not filled with a template that has a
        // missing argument.
        tvLiveTag.setText(labelName != null ? getString(R.string.anchor_info_live_tag_text, labelName) : "");
        TextView tvFansCount = findViewById(R.id.tv_fans_count);
        tvFansCount.setText(getString(R.string.anchor_info_fans_count_text, ChannelInfoCache.fansCount.get()));
        tvUserid.setText(ChannelInfoConfig.getLastLiveName(com.dallevex.component.login.api.LoginApi.getUid()));
        mIvGender = findViewById(R.id.iv_gender);

        Button mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mTvNobelPet = findViewById(R.id.tv_nobel_pet);
        mTvNobelPet.setOnClickListener(this);
        // Kept hidden until onGetUserPetInfo receives a pet, so an account without pets never
        // shows the label.
        mTvNobelPet.setVisibility(View.GONE);

        // The three requests are independent; each callback touches only its own views, so
        // completion order does not matter.
        getUserPetLists();
        getUserProfile();
        getPresenterLevelProgress();

        setBackground();
    }

    private void setBackground() {
        // Only noble users get an asset background. For example, level 3 loads
        // "user/user_info_bg_noble_3.png". The root container is null-checked because it is looked
        // up by id and may be absent from the inflated layout.
        if(!NobleResources.isNoble(ChannelInfoCache.nobleLevel.get().intValue())){
            return;
        }
        FrameLayout rootLayout = findViewById(R.id.rl_root);
        if(rootLayout == null){
            return;
        }
        //设置背景
        if (ChannelInfoCache.nobleLevel.get() > 0) {
            Bitmap dialogBgd = AssetBitmapLoader2.decodeAsset(ArkValue.gContext, "user/user_info_bg_noble_"
                    + String.valueOf(ChannelInfoCache.nobleLevel.get())
                    + ".png", null);
            rootLayout.setBackground(new BitmapDrawable(dialogBgd));
        }
    }


    /**
     * The uid is captured when the request is made, so onGetUserProfile can drop a response that
     * arrives after the login has changed. On error it passes a null profile, which leaves the
     * gender icon untouched. RxLife ties the subscription to this fragment's lifecycle.
     */
    private void getUserProfile() {
        IUserService service = ServiceCenter.getInstance().getService(IUserService.class);
        if (service != null) {
            final long uid = LoginApi.getUid();
            service.getUserProfile(uid).compose(SchedulerUtils.net())
                    .as(RxLife.as(this))
                    .subscribe(new WupObserver<GetUserProfileRsp>() {
                        @Override
                        public void onNext(GetUserProfileRsp getUserProfileRsp) {
                            if (getUserProfileRsp == null) {
                                L.info(TAG, "getUserProfile rsp == null");
                                return;
                            }
                            onGetUserProfile(uid, getUserProfileRsp.tUserProfile);
                        }

                        @Override
                        public void onError(Throwable t) {
                            onGetUserProfile(LoginApi.getUid(), null);
                        }
                    });
        }
    }

    /**
     * Unlike the other two requests, this one is not bound with RxLife, and its results reach the
     * views only through onGetUserPetInfo's activity check.
     */
    private void getUserPetLists() {
        GetUserPetMountsListReq getUserPetMountsListReq = new GetUserPetMountsListReq();
        getUserPetMountsListReq.lUid = UserApi.getUserId().lUid;

        NS.get(IResourceWup.class).getUserPetMountsList(getUserPetMountsListReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<GetUserPetMountsListRsp>() {
                    @Override
                    public void onError(Throwable t) {
                        L.info(TAG, "getUserPetMountsList: %s", t.getMessage());
                    }

                    @Override
                    public void onNext(GetUserPetMountsListRsp getUserPetMountsListRsp) {
                        if (getUserPetMountsListRsp == null
                                || getUserPetMountsListRsp.vPetMountsInfo == null) {
                            L.info(TAG, "getUserProfile rsp == null");
                            return;
                        }
                        // Each entry whose weight reaches the running maximum is moved to the
                        // front and shown; the others are appended. For example, weights 1,3,2,5
                        // give the list 5,3,1,2 and show 1, then 3, then 5, so the label ends on
                        // the last entry to reach the maximum. Ties count, so a later equal weight
                        // replaces an earlier one.
                        mPetList = new ArrayList<>();
                        int lastWeight = 0;
                        for (UserPetMountsInfo iter : getUserPetMountsListRsp.vPetMountsInfo) {
                            if (iter.iWeight >= lastWeight) {
                                CrashSafeListUtil.add(mPetList, 0, iter);
                                onGetUserPetInfo(iter);
                                lastWeight = iter.iWeight;
                            } else {
                                CrashSafeListUtil.add(mPetList, iter);
                            }
                        }

                    }
                });

    }

    private void getPresenterLevelProgress() {
        UserId userId = UserApi.getUserId();
        PresenterLevelProgressReq req = new PresenterLevelProgressReq();
        req.tId = userId;
        req.lPid = userId.lUid;
        // Errors are ignored, so on failure the level row is never made visible by this code.
        NS.get(IAnchorInfoWup.class).getPresenterLevelProgress(req).compose(SchedulerUtils.io2main())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<PresenterLevelProgressRsp>() {
                    @Override
                    public void onNext(PresenterLevelProgressRsp presenterLevelProgressRsp) {
                        initLevelData(presenterLevelProgressRsp);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Returns early when any needed part of the response or the level row is missing.
     */
    private void initLevelData(PresenterLevelProgressRsp rsp) {

        if (rsp == null || rsp.tLevelBase == null || mLlLevelContent == null || rsp.tGrowInfo == null) {
            return;
        }
        mLlLevelContent.setVisibility(View.VISIBLE);
        try {
            long upgradeExp = rsp.lNextLevelExp - rsp.lCurrLevelExp;
            int nextLevelProgress = 0;
            if (upgradeExp != 0) {
                // Progress is on a 0 to 1000 scale. For example, current level exp 100, next 300
                // and own exp 150 give 50 / 200 × 1000 = 250. A zero span leaves the value at 0,
                // and the two lines after it clamp it into 0 to 1000.
                nextLevelProgress = (int) ((rsp.tLevelBase.lExp - rsp.lCurrLevelExp) * 1f / upgradeExp * 1000f);
            }
            nextLevelProgress = nextLevelProgress > 1000 ? 1000 : nextLevelProgress;
            nextLevelProgress = nextLevelProgress < 0 ? 0 : nextLevelProgress;

            int currentLevel = rsp.tLevelBase.iLevel;
            // Both badges use the same lit-up and buff flags; a remaining buff day count of -1
            // means no buff.
            int nowBg = LevelIconUtil.getLevelBackground(currentLevel, rsp.iLightUp == 1, rsp.tGrowInfo.iAwardBuffReaminDay != -1);
            int nextBg = LevelIconUtil.getLevelBackground(currentLevel + 1, rsp.iLightUp == 1, rsp.tGrowInfo.iAwardBuffReaminDay != -1);

            String url = rsp.tLevelBase.sCurrLevelIcon;
            String nextLevelUrl = rsp.tLevelBase.sNextLevelIcon;

            mTvLevelNow.setText(String.valueOf(currentLevel));
            // The server icon is preferred; the local background is used when no URL is given and
            // also serves as the loader's fallback.
            if (url == null || url.equals("")) {
                mTvLevelNowBackGround.setImageResource(nowBg);
            } else {
                ImageLoader2.loadImage(getContext(), mTvLevelNowBackGround, url, nowBg);
            }
            // At max level the next-level views are hidden and the bar is forced full, overriding
            // the computed value.
            if (rsp.iLevelMax == 1) {
                mTvLevelNext.setVisibility(View.GONE);
                mTvNextExp.setVisibility(View.GONE);
                // max level shows a full bar
                nextLevelProgress = 1000;
            } else {
                mTvLevelNext.setVisibility(View.VISIBLE);
                mTvNextExp.setVisibility(View.VISIBLE);
                mTvLevelNext.setText(String.valueOf(currentLevel + 1));
                if (nextLevelUrl == null || nextLevelUrl.equals("")) {
                    mTvLevelNextBackGround.setImageResource(nextBg);
                } else {
                    ImageLoader2.loadImage(getContext(), mTvLevelNextBackGround, nextLevelUrl, nextBg);
                }
                String exp = String.valueOf(rsp.lNextLevelExp - rsp.tLevelBase.lExp);
                SpannableString spannableString = new SpannableString(ArkValue.gContext.getString(R.string.f_user_guide_level_next_upgrade_exp_des, exp));
                // The remaining exp number is coloured opaque orange inside the formatted text. An
                // index of 0 is excluded by the check, so a number at the very start stays
                // uncoloured. The flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                int foreIndex = spannableString.toString().indexOf(exp);
                if (foreIndex > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(0xFFFF9600), foreIndex, foreIndex + exp.length(), 18);
                }
                mTvNextExp.setText(spannableString);
            }
            mPbLevel.setProgress(nextLevelProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The avatar opens the avatar dialog with the cached URL and uid. The name line opens
        // title editing and closes this dialog. OK only closes it, and the pet label opens the pet
        // card.
        int id = v.getId();
        if (id == R.id.iv_head_icon) {
            AvatarDialogFragment.getInstance(getActivity().getSupportFragmentManager()).show(getActivity().getSupportFragmentManager(), ChannelInfoCache.avatarUrl.get(), LoginApi.getUid());
        } else if (id == R.id.tv_userid) {
            new LiveTitleSettingFragment().show(getActivity().getSupportFragmentManager(), "LiveTitleSettingFragment");
            dismiss();
            StatReporter2.event("Click/Live2/Modify", "点击/直播间新版/编辑标题");
        } else if (id == R.id.btn_ok) {
            dismiss();
        } else if (id == R.id.tv_nobel_pet) {
            enterNobelPetCard();
        }
    }

    private void enterNobelPetCard() {

        UserNobelPetCardDialogFragment userNobelPetCardDialogFragment = UserNobelPetCardDialogFragment.getInstance(getActivity().getSupportFragmentManager());
        // The card gets its own copy, so later changes to mPetList do not reach a card already
        // shown.
        userNobelPetCardDialogFragment.setPetList(new ArrayList<>(mPetList));
        userNobelPetCardDialogFragment.show(getActivity().getSupportFragmentManager());
    }

    public void onGetUserPetInfo(UserPetMountsInfo info) {
        // Returns when detached, since the drawable and dip conversion both need the activity.
        if (getActivity() == null) {
            return;
        }

        L.info(TAG, "getUserPetMountsList->onGetUserPetInfo... %s", info);
        if (info != null) {
            mTvNobelPet.setVisibility(View.VISIBLE);
            mTvNobelPet.setCompoundDrawablePadding(DisplayUtil.dip2px(getActivity(), 2f));
            Drawable petRight = getActivity().getDrawable(R.drawable.nobel_pet_right_tip);
            // The pet id is narrowed to int for the icon lookup. Both compound drawables are set
            // only when both resolve, so a missing icon leaves the label as text only.
            Drawable petLeft = AppResourceHelper.getPetHeaderIcon((int) info.lPetId);
            mTvNobelPet.setText(info.sPetName);
            if (petLeft != null && petRight != null) {
                petLeft.setBounds(0, 0, petLeft.getMinimumWidth(),
                        petLeft.getMinimumHeight());
                petRight.setBounds(0, 0, petRight.getMinimumWidth(),
                        petRight.getMinimumHeight());
                mTvNobelPet.setCompoundDrawables(petLeft, null, petRight, null);
            }
        }
    }

    public void onGetUserProfile(long uid, final UserProfile rsp) {
        // Ignores responses for a uid other than the current login, and gives up when the profile
        // lacks its user base or the fragment is no longer added.
        if (rsp == null || uid != LoginApi.getUid()) {
            return;
        }

        if (rsp.tUserBase == null) {
            L.error(TAG, "get_user_profile_failed");
            return;
        }

        if (!isAdded()) {
            L.error(TAG, "!isAdded()");
            return;
        }

        int gender = rsp.tUserBase.iGender;
        UserLevelUtil.setGenderIcon(mIvGender, gender);
    }

    /**
     * Stored for later use and cleared again by dismiss.
     */
    public void setVoiceChatAnchorInfoContainer(VoiceChatAnchorInfoContainer voiceChatAnchorInfoContainer) {
        this.mVoiceChatAnchorInfoContainer = voiceChatAnchorInfoContainer;
    }
}
