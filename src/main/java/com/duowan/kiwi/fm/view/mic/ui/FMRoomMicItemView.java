/*
 * Draws one seat of an FM room mic grid. bindData decides between two layouts. A seat with a uid
 * above zero gets its avatar, nick, corner badge, hat, level tag, charm count and mute icon. Any
 * other seat goes to bindEmptyMic, which draws a lock, join or boss icon and may start a looping
 * frame animation. The meeting module's room mode and the seat's iSeatTypeV2 choose the corner
 * drawables and the level tag. mMeetingSeat holds the last occupied seat: the next bind compares
 * against it and it is cleared for empty seats. startAnimation reads that field, so it expects an
 * occupied seat to be bound first.
 */
package com.duowan.kiwi.fm.view.mic.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.fm.util.MeetingSeatExKt;
import com.duowan.kiwi.fm.view.FMRoomMicSpeakingView;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.widget.AutoLoopAnimationView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.view.MasterLevelTagView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelTagView;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Map;
import java.util.Objects;

import app.core.ArrayUtils2;
import app.core.ImageBindUtil;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class FMRoomMicItemView extends RelativeLayout implements IFMRoomMicItem {

    public static final String TAG = "FMRoomMicItemView";
    /**
     * Read once, when the class loads, from the application context. It is restored before the
     * super-fan check and on every empty bind, so a recycled view never keeps an earlier nick
     * colour.
     */
    public static final int NICK_DEFALUT_COLOR = BaseApp.gContext.getResources().getColor(R.color.white);
    public FMRoomMicSpeakingView mMicSpeakingView;
    public CircleImageView mAvatarImageView;
    public TextView mNicknameTextView;
    public ImageView mSilentMic;//禁麦
    public MasterLevelTagView mMasterLevelTagView;//主播等级
    public ReceptionLevelTagView mReceptionTagView;//用户等级
    public ImageView mNobleLevel;//贵族
    public SimpleDraweeView mHatView;//头顶
    public SimpleDraweeView mOfficialTagView;//官方标签
    public ImageView mMicTag;//上麦按钮和麦士图标
    public AutoLoopAnimationView mBossMicTag;//老板位和上麦按钮
    public AutoLoopAnimationView mBossMicLight;//用户老板动画
    public View mHeartBeatContainer;
    public TextView mHeartBeatTextView;
    /**
     * The last occupied seat that was bound, or null after an empty bind. bindData compares
     * against it to decide whether to stop the speaking animation and whether to reload the
     * avatar.
     */
    public MeetingSeat mMeetingSeat;
    public View mCornerView;
    /**
     * Each array holds three ARGB ints for the speaking ripple. The first two have alpha 00, which
     * is fully transparent, and the last has alpha ff, which is opaque. startAnimation picks one
     * of the three arrays from the room mode, seat type and gender.
     */
    private static final int[] GEN_MALE_COLORS = {Color.parseColor("#0096CAFF"), Color.parseColor("#0096CAFF"), Color.parseColor("#ff96CAFF")};
    private static final int[] GEN_FEMALE_COLORS = {Color.parseColor("#00ffa5f0"), Color.parseColor("#00ffa5f0"), Color.parseColor("#ffffa5f0")};
    private static final int[] ACCOMPANY_MODE_COLORS = {Color.parseColor("#00FFD700"), Color.parseColor("#00FFD700"), Color.parseColor("#ffFFD700")};

    public ImageView mEmptyMicAnimationView;//整个空麦的封装成一个序列帧动画,里面包含了动画帧
    public AnimationDrawable mAnimationDrawable;//整个空麦的封装成一个序列帧动画
    public View mMicAnimContainer;//亲密度麦位动画需要的容器
    public SimpleDraweeView mSpecialCornerView;
    /**
     * The corner URI last given to mSpecialCornerView. configSpecialCornerViewAndSize uses it to
     * skip rebuilding the Fresco controller when the same badge is already showing.
     */
    public String lastUrl = null;

    public FMRoomMicItemView(@NonNull Context context) {
        this(context, null);
    }

    public FMRoomMicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomMicItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot true, so its children are in place before
        // initView looks them up. getLayoutId is called from the constructor, so a subclass
        // override runs before that subclass's own fields are initialised.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
    }

    private void initView() {
        setFocusable(false);
        mCornerView = findViewById(R.id.corner_view);
        mSpecialCornerView = (SimpleDraweeView) findViewById(R.id.special_corner_view);
        mAvatarImageView = (CircleImageView) findViewById(R.id.avatar_image_view);
        mEmptyMicAnimationView = (ImageView) findViewById(R.id.empty_mic_animation_view);
        mBossMicLight = (AutoLoopAnimationView) findViewById(R.id.boss_mic_light_aniview);
        mSilentMic = (ImageView) findViewById(R.id.silent_mic);
        mMicTag = (ImageView) findViewById(R.id.mic_tag);//上麦按钮
        mBossMicTag = (AutoLoopAnimationView) findViewById(R.id.boss_mic_tag);
        mNobleLevel = (ImageView) findViewById(R.id.noble);
        mNicknameTextView = (TextView) findViewById(R.id.nickname);
        mHeartBeatContainer = findViewById(R.id.heart_beat_container);
        mHeartBeatTextView = (TextView) findViewById(R.id.heart_beat_text_view);
        mMicSpeakingView = (FMRoomMicSpeakingView) findViewById(R.id.broadcaster_speaking_view);
        mHatView = (SimpleDraweeView) findViewById(R.id.fm_room_hat);
        mOfficialTagView = (SimpleDraweeView) findViewById(R.id.fm_room_off_tag);
        mMasterLevelTagView = (MasterLevelTagView) findViewById(R.id.master_level_tag_view);
        mMasterLevelTagView.changToMicMode();
        mReceptionTagView = (ReceptionLevelTagView) findViewById(R.id.reception_level_tag_view);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the empty-seat frame animation and drops its drawable when the view leaves the
        // window, so a detached view keeps nothing running.
        tryStopAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fm_room_mic_item;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to the seat_item_height dimension with EXACTLY, whatever the parent
        // asks for. Only the width spec from the parent is passed through.
        int height = (int) BaseApp.gContext.getResources().getDimension(R.dimen.seat_item_height);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void bindData(String nick, @NonNull MeetingSeat meetingSeat, boolean isGenSeat) {
        // The speaking view is fully stopped only when an occupied seat is rebound with a
        // different uid. A first bind leaves mMeetingSeat null, and so does a bind after an empty
        // seat, so neither case triggers it.
        if (mMeetingSeat != null && mMeetingSeat.lUid != meetingSeat.lUid) {
            reallyStopAnimation();
        }
        KLog.info(TAG, "seat = " + MeetingSeatExKt.dump(meetingSeat));
        // A uid above zero means the seat is occupied. A uid of zero or below takes the empty-seat
        // path.
        if (meetingSeat.lUid > 0) {
            // A server badge URL wins over the built-in drawables. Types 1 and 2 switch to their
            // calm variants when the room mode is 1. Types 3 and 4 each have a single drawable.
            // Any other type shows the plain corner.
            String specialUrl = tryGetSpecialConfigUrl(meetingSeat);
            if (!StringUtils.isNullOrEmpty(specialUrl)) {
                configSpecialCornerView(specialUrl);
            } else {
                if (meetingSeat.iSeatTypeV2 == 2) {
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 1) {
                        configSpecialCornerView(R.drawable.fta_corner_room_mode_dj_calm);
                    } else {
                        configSpecialCornerView(R.drawable.fta_corner_room_mode_dj_free);
                    }
                } else if (meetingSeat.iSeatTypeV2 == 1) {
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 1) {
                        configSpecialCornerView(R.drawable.fta_corner_room_mode_accompany_calm);
                    } else {
                        configSpecialCornerView(R.drawable.fta_corner_room_mode_accompany);
                    }
                } else if (meetingSeat.iSeatTypeV2 == 3) {
                    configSpecialCornerView(R.drawable.fta_corner_room_mode_reception);
                } else if (meetingSeat.iSeatTypeV2 == 4) {
                    configSpecialCornerView(R.drawable.fta_corner_music_master);
                } else {
                    mSpecialCornerView.setVisibility(GONE);
                    mCornerView.setVisibility(VISIBLE);
                    mCornerView.setBackgroundResource(R.drawable.fta_corner_normal);
                    // The plain corner is selected only when iGender is 1. This drives any
                    // state-dependent background on that view.
                    mCornerView.setSelected(meetingSeat.iGender == 1);
                }
            }
            // The avatar is reloaded only on the first bind, on a uid change or on an avatar URL
            // change, so repeated binds of the same seat don't reload the image. This comparison
            // has to run before mMeetingSeat is overwritten just below.
            if (mMeetingSeat == null || mMeetingSeat.lUid != meetingSeat.lUid || !mMeetingSeat.sAvatarUrl.equals(meetingSeat.sAvatarUrl)) {
                ImageBindUtil.displayImage3(meetingSeat.sAvatarUrl, mAvatarImageView, ImageOptions2.progressiveConfig);
                mAvatarImageView.setVisibility(VISIBLE);
            }
            mMeetingSeat = meetingSeat;
            mNicknameTextView.setText(meetingSeat.sNick);
            // An occupied seat never shows the empty-seat animation, the join or lock icon, or the
            // boss tag and light. All of these are cleared here in case the view last showed an
            // empty seat.
            tryStopAnimation();
            mMicTag.setVisibility(GONE);
            mBossMicTag.setVisibility(GONE);
            mBossMicLight.setVisibility(GONE);
            checkSuperFansConfig(meetingSeat.mpContext);
            bindHatData(meetingSeat);
            handleTagVisible(meetingSeat);
            // The official tag is hidden on every occupied bind.
            mOfficialTagView.setVisibility(GONE);
            if (TextUtils.isEmpty(meetingSeat.sCharm)) {
                mHeartBeatContainer.setVisibility(GONE);
            } else {
                // sCharm is parsed as a long, and falls back to 0 if it doesn't parse. For
                // example, "abc" still shows the container with the formatted value for 0.
                mHeartBeatTextView.setText(DecimalFormatHelper.formatSignedCountWithUnit(DecimalUtils.safelyParseLong(meetingSeat.sCharm, 0)));
                mHeartBeatContainer.setVisibility(VISIBLE);
            }
            // The icon shows if either iMute or iSilence equals 1. Its visibility later decides
            // whether startAnimation plays anything.
            if (meetingSeat.iMute == 1 || meetingSeat.iSilence == 1) {
                mSilentMic.setVisibility(VISIBLE);
            } else {
                mSilentMic.setVisibility(GONE);
            }
        } else {
            bindEmptyMic(nick, meetingSeat, isGenSeat);
        }
    }

    /**
     * 特殊麦位角标地址,与头顶地址相同时返回null
     *
     * @param meetingSeat
     * @return
     */
    public static String tryGetSpecialConfigUrl(@NonNull MeetingSeat meetingSeat) {
        // Returns sSourceUrl only when it is non-null and differs from sSeatUrl, the hat URL. For
        // example, source "a" with seat "a" gives null, and source "a" with seat "b" gives "a".
        // The caller also treats an empty result as no badge.
        if (meetingSeat.sSourceUrl != null) {
            if (!meetingSeat.sSourceUrl.equals(meetingSeat.sSeatUrl)) {
                return meetingSeat.sSourceUrl;
            }
        }
        return null;
    }

    private void handleTagVisible(MeetingSeat meetingSeat) {
        // All three tags are hidden first, so at most the helpers called below for this mode can
        // show one.
        mNobleLevel.setVisibility(GONE);
        mMasterLevelTagView.setVisibility(GONE);
        mReceptionTagView.setVisibility(GONE);


        int roomMode = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode();
        // Room mode 1: types 0 and 2 get the master tag, type 1 gets noble, and other types get no
        // tag. Mode 2: master first, with noble as the fallback. Any other mode: types 0 and 2 get
        // the reception tag, and all other types get noble.
        switch (roomMode) {
            case 1:
                switch (meetingSeat.iSeatTypeV2) {
                    case 0:
                    case 2:
                        bindMasterData(meetingSeat);
                        break;
                    case 1:
                        bindNobleData(meetingSeat);
                        break;
                }
                break;
            case 2:
                bindMasterData(meetingSeat);
                // This depends on bindMasterData leaving the tag GONE when it has no usable level.
                // Only then does noble get a chance.
                if (mMasterLevelTagView.getVisibility() == GONE) {
                    bindNobleData(meetingSeat);
                }
                break;
            default:
                if (meetingSeat.iSeatTypeV2 == 0 || meetingSeat.iSeatTypeV2 == 2) {
                    bindReceptionData(meetingSeat);
                } else {
                    bindNobleData(meetingSeat);
                }
                break;
        }
    }

    @SuppressLint("AvoidJavaCollection")
    private void bindReceptionData(MeetingSeat meetingSeat) {
        // setLevel is called only when mpContext has a guest_level entry. If it doesn't, the tag
        // keeps the GONE state that handleTagVisible gave it. The lightup value is parsed with 0
        // as the default argument.
        if (meetingSeat.mpContext != null) {
            String receptionLevel = meetingSeat.mpContext.get("guest_level");
            if (receptionLevel != null) {
                int receptionLevelInt = ParseUtil2.parseInt(receptionLevel, 0);
                int lightUp = ParseUtil2.parseInt(meetingSeat.mpContext.get("guest_level_lightup"), 0);
                mReceptionTagView.setLevel(receptionLevelInt, lightUp);
                mReceptionTagView.setOnClickDialog(meetingSeat.lUid);
            }
        }
    }

    private void bindNobleData(MeetingSeat meetingSeat) {
        // The noble_level key must be present. Without it, or with a missing map, the icon is
        // hidden.
        if (meetingSeat.mpContext != null && MapUtils.containsKey(meetingSeat.mpContext, "noble_level", false)) {
            String levelStr = MapUtils.get(meetingSeat.mpContext, "noble_level", "");
            String superGodStr = MapUtils.get(meetingSeat.mpContext, "noble_super_god", "");
            try {
                int level = ParseUtil2.parseInt(levelStr, 0);
                int superGod = 0;

                if (!TextUtils.isEmpty(superGodStr)) {
                    superGod = ParseUtil2.parseInt(superGodStr, 0);
                }

                // A super-god flag of 1 becomes 66 before the icon lookup. For example, level "3"
                // with flag "1" calls getNobleIconResId(3, 66). Level "3" with no flag calls
                // getNobleIconResId(3, 0).
                if (superGod == 1) {
                    superGod = 66;
                }
                // A level of zero or below, including the parse default for bad text, hides the
                // icon.
                if (level > 0) {
                    mNobleLevel.setVisibility(VISIBLE);
                    int sourceId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(level, superGod);
                    mNobleLevel.setImageResource(sourceId);
                } else {
                    mNobleLevel.setVisibility(GONE);
                }
            } catch (NumberFormatException e) {
                KLog.info(TAG, "getNobleLevel noble=%s", levelStr);
                mNobleLevel.setVisibility(GONE);
            }
        } else {
            mNobleLevel.setVisibility(GONE);
        }

    }

    private void bindMasterData(MeetingSeat meetingSeat) {
        String levelStr;
        String isLightUpStr;
        // Needs a master_level entry. The lightup flag counts only when it parses to 1. For
        // example, level "12" with lightup "" gives setLevel(12, false), and level "12" with "1"
        // gives setLevel(12, true).
        if (meetingSeat.mpContext != null && MapUtils.containsKey(meetingSeat.mpContext, "master_level", false)) {
            levelStr = MapUtils.get(meetingSeat.mpContext, "master_level", "");
            isLightUpStr = MapUtils.get(meetingSeat.mpContext, "master_level_lightup", "");
            try {
                int level = ParseUtil2.parseInt(levelStr, 0);
                int isLightUp = TextUtils.isEmpty(isLightUpStr) ? 0 : ParseUtil2.parseInt(isLightUpStr, 0);
                if (level > 0) {
                    mMasterLevelTagView.setVisibility(VISIBLE);
                    mMasterLevelTagView.setLevel(level, isLightUp == 1);
                } else {
                    mMasterLevelTagView.setVisibility(GONE);
                }
            } catch (NumberFormatException e) {
                KLog.info(TAG, "getMasterLevel master=%s", levelStr);
                mMasterLevelTagView.setVisibility(GONE);
            }
        } else {
            mMasterLevelTagView.setVisibility(GONE);
        }
    }


    private void checkSuperFansConfig(Map<String, String> contextMaps) {
        mNicknameTextView.setTextColor(NICK_DEFALUT_COLOR);
        if (contextMaps != null && MapUtils.containsKey(contextMaps, "super_fans", false)) {
            // Only the exact string "1" turns on the super-fan nick colour. The default colour is
            // restored first, so a recycled view does not keep the earlier colour.
            if (Objects.equals(MapUtils.get(contextMaps, "super_fans", ""), "1")) {
                //设置超粉昵称颜色
                SuperFansUtil.applyNickColor(mNicknameTextView, SuperFansUtil.getFixedVariety());
            }
        }
    }

    private void bindHatData(MeetingSeat meetingSeat) {
        String hatIconUrl = meetingSeat.sSeatUrl;
        if (!TextUtils.isEmpty(hatIconUrl)) {
            // The hat URL is logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[bindData] uid = %d, hatIconUrl = %s", meetingSeat.lUid, hatIconUrl);
            }
            mHatView.setVisibility(VISIBLE);
            mHatView.setImageURI(hatIconUrl);
        } else {
            mHatView.setVisibility(GONE);
        }
    }

    /**
     * Clears every occupied-seat element. mMeetingSeat becomes null, so the next occupied bind
     * reloads the avatar and skips the uid-change stop.
     */
    private void bindEmptyMic(String nick, @NonNull MeetingSeat meetingSeat, boolean isGenSeat) {
        mMeetingSeat = null;
        mAvatarImageView.setVisibility(INVISIBLE);
        mAvatarImageView.setImageURI("");
        ImageLoader.getInstance().clearImageTag(mAvatarImageView);
        mSilentMic.setVisibility(GONE);
        mHeartBeatContainer.setVisibility(GONE);
        mHatView.setVisibility(GONE);
        mHatView.setImageURI("");
        mNicknameTextView.setTextColor(NICK_DEFALUT_COLOR);
        mNobleLevel.setVisibility(GONE);
        mMasterLevelTagView.setVisibility(GONE);
        mReceptionTagView.setVisibility(GONE);
        // Type 0 is an ordinary empty seat. Room mode 1 forces isGenSeat to false. For example,
        // isGenSeat true in mode 1 gives an unselected corner, no frame animation and the
        // beautician mic icon.
        if (meetingSeat.iSeatTypeV2 == 0) {
            isGenSeat = isGenSeat && ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() != 1;
            mNicknameTextView.setText(nick);
            mSpecialCornerView.setVisibility(GONE);
            mCornerView.setVisibility(VISIBLE);
            mCornerView.setBackgroundResource(2131232706);//空麦角标
            mCornerView.setSelected(isGenSeat);
            mBossMicTag.setVisibility(GONE);
            mBossMicLight.setVisibility(GONE);

            // The looping frame animation runs only for an empty seat that is still marked
            // isGenSeat after the room-mode check.
            if (isGenSeat) {
                tryStartAnimation();
            } else {
                tryStopAnimation();
            }

            mMicTag.setVisibility(VISIBLE);
            // A locked seat shows the lock icon, unselected, whatever the room mode.
            if (meetingSeat.iLocked == 1) {
                mMicTag.setImageResource(2131235910);//锁麦图标
                mMicTag.setSelected(false);
            } else {
                if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 1) {
                    mMicTag.setImageResource(R.drawable.fmr_mic_beautician_big);
                    mMicTag.setSelected(false);
                } else {
                    mMicTag.setImageResource(R.drawable.fmr_mic_normal);
                    // Outside mode 1, the normal mic icon's selected state follows isGenSeat.
                    mMicTag.setSelected(isGenSeat);
                }
            }
        } else {
            // For special seat types the nick is blanked. A corner is drawn only for types 1 to 4,
            // so any other type leaves both corner views as they were.
            mNicknameTextView.setText("");
            // For an empty seat, type 2 picks between the calm DJ corner in mode 1 and the
            // boss-guest background in other modes. Type 1 always uses the calm accompany corner.
            if (meetingSeat.iSeatTypeV2 == 2) {
                if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 1) {
                    configSpecialCornerView(R.drawable.fta_corner_room_mode_dj_calm);
                } else {
                    configSpecialCornerView(R.drawable.fta_room_mic_bg_boss_guest);
                }
            } else if (meetingSeat.iSeatTypeV2 == 1) {
                configSpecialCornerView(R.drawable.fta_corner_room_mode_accompany_calm);
            } else if (meetingSeat.iSeatTypeV2 == 3) {
                configSpecialCornerView(R.drawable.fta_room_mic_bg_boss_hostess);
            } else if (meetingSeat.iSeatTypeV2 == 4) {
                configSpecialCornerView(R.drawable.fta_room_mic_bg_boss_fanta_host);
            }
            tryStopAnimation();

            // Locked beats seat type: the boss tag is hidden and the lock icon is shown.
            if (meetingSeat.iLocked == 1) {
                mBossMicTag.setVisibility(GONE);
                mMicTag.setVisibility(VISIBLE);
                mMicTag.setImageResource(2131235910);//锁麦图标
                mMicTag.setSelected(false);
            } else {
                // When unlocked, types 1 and 4 show the boss tag instead of the mic tag. Type 3
                // shows the pick icon and keeps its previous selected state. Every other type
                // shows the normal icon, unselected.
                if (meetingSeat.iSeatTypeV2 == 1 || meetingSeat.iSeatTypeV2 == 4) {
                    mMicTag.setVisibility(GONE);
                    mBossMicTag.setVisibility(VISIBLE);
                } else if (meetingSeat.iSeatTypeV2 == 3) {
                    mBossMicTag.setVisibility(GONE);
                    mMicTag.setVisibility(VISIBLE);
                    mMicTag.setImageResource(R.drawable.fta_mic_pick_icon_lollipop);
                } else {
                    mBossMicTag.setVisibility(GONE);
                    mMicTag.setVisibility(VISIBLE);
                    mMicTag.setSelected(false);
                    mMicTag.setImageResource(R.drawable.fmr_mic_normal);
                }
            }
        }
    }

    /**
     * 设置服务器配置的麦位角标
     *
     * @param configUrl
     */
    private void configSpecialCornerView(String configUrl) {
        // Server URLs are sized with guild_mic_icon_size. The drawable overload below uses
        // special_corner_view_size instead.
        int micSize = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.guild_mic_icon_size);
        configSpecialCornerViewAndSize(configUrl, micSize, micSize);

    }

    /**
     * 设置服务器配置麦位,使用传递进来的size
     *
     * @param configUrl
     */
    private void configSpecialCornerViewAndSize(String configUrl, int width, int height) {
        // The plain corner is always hidden, so only the special badge view can show a corner
        // after this call.
        mCornerView.setVisibility(GONE);
        // The controller is rebuilt when the badge view is hidden, when the URL is null, or when
        // it differs from lastUrl. For example, binding the same DJ drawable twice while it is
        // visible skips the second rebuild and keeps the running animation.
        if (mSpecialCornerView.getVisibility() == GONE || configUrl == null || !configUrl.equals(lastUrl)) {
            lastUrl = configUrl;
            ViewGroup.LayoutParams lp = mSpecialCornerView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            mSpecialCornerView.setLayoutParams(lp);
            // Auto-play lets animated badge images start once loaded, without a separate start
            // call.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(configUrl)
                    .setAutoPlayAnimations(true)
                    .build();
            mSpecialCornerView.setController(controller);
            mSpecialCornerView.setVisibility(VISIBLE);
        }

    }


    private void configSpecialCornerView(@DrawableRes int drawableId) {
        int micSize = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.special_corner_view_size);
        // The resource id is turned into a resource URI, so local drawables go through the same
        // Fresco path and lastUrl check as server URLs.
        Uri uri = UriUtil.getUriForResourceId(drawableId);
        configSpecialCornerViewAndSize(uri.toString(), micSize, micSize);
    }

    /**
     * The view is made visible first. A cached drawable is restarted only if it is not already
     * running. Otherwise the ImageView's drawable is cached and set to loop, but only if it is an
     * AnimationDrawable; any other drawable is shown without animating.
     */
    private void tryStartAnimation() {
        mEmptyMicAnimationView.setVisibility(VISIBLE);//保证控件一定可见
        if (mAnimationDrawable != null) {
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            if (mEmptyMicAnimationView.getDrawable() != null && mEmptyMicAnimationView.getDrawable() instanceof AnimationDrawable) {
                mAnimationDrawable = (AnimationDrawable) mEmptyMicAnimationView.getDrawable();
                mAnimationDrawable.setOneShot(false);
                mAnimationDrawable.start();
            }
        }

    }

    private void tryStopAnimation() {
        // The view is hidden and any running frames are stopped. The reference is dropped so the
        // next start reads the drawable from the ImageView again.
        mEmptyMicAnimationView.setVisibility(GONE);
        if (mAnimationDrawable != null) {
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
        mAnimationDrawable = null;
    }

    private void reallyStopAnimation() {
        // Calls the speaking view's full stop, which is separate from stopAnimation. bindData uses
        // it only when the seat's occupant changes.
        mMicSpeakingView.reallyStopAnimation();
    }

    @Override
    @Nullable
    public MeetingSeat getMeetingSeat() {
        return mMeetingSeat;
    }

    @Override
    public void startAnimation() {
        // Nothing plays while the mute icon is showing, so muted or silenced seats get no ripple.
        if (mSilentMic.getVisibility() == View.GONE) {
            // A server ripple URL takes priority over the colour gradients.
            if (!FP.empty(mMeetingSeat.sRippleUrl)) {
                mMicSpeakingView.startAnimation(mMeetingSeat.sRippleUrl);
            } else {
                int[] colors;
                // Accompany mode together with seat type 1 picks ACCOMPANY_MODE_COLORS. Otherwise
                // iGender 1 picks the male array, and any other gender value picks the female
                // array.
                colors = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().isAccompanyMode() && mMeetingSeat.iSeatTypeV2 == 1 ?
                        ACCOMPANY_MODE_COLORS : mMeetingSeat.iGender == 1 ? GEN_MALE_COLORS : GEN_FEMALE_COLORS;
                mMicSpeakingView.startAnimation(colors);
            }
        }
    }

    @Override
    public void stopAnimation() {
        mMicSpeakingView.stopAnimation();
    }

    @Override
    public void unbindIntimacy() {
    }

    @Override
    public void startIntimacyMicAnim(View parentView) {
        // Any earlier container is removed first, so repeated calls don't stack overlays in the
        // parent.
        stopIntimacyMicAnim(parentView);
        // The repeat count comes from dynamic config, with 12 as the default.
        int count = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("fm_intimacy_mic_anim_times", 12);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mMicAnimContainer = inflater.inflate(R.layout.view_choose_intimacy_fransformation, (ViewGroup) parentView, false);
        // Passing 0 for both specs means UNSPECIFIED, so the container reports its natural size
        // before it is attached.
        mMicAnimContainer.measure(0, 0);
        // Centres the container horizontally on this item. For example, an item 200 wide and a
        // container 300 wide give (-300 + 200) / 2 = -50. translateY lifts it by the item height
        // minus half the container height, so a 240-high item and a 100-high container give 190.
        final int translateX = (-mMicAnimContainer.getMeasuredWidth() + getWidth()) / 2;
        final int translateY = getHeight() - mMicAnimContainer.getMeasuredHeight() / 2;
        int[] location = new int[2];
        getLocationInWindow(location);
        // The item's window location, read with a default of 0 for each index, is offset by the
        // two translations.
        mMicAnimContainer.setX(ArrayUtils2.getInt(location, 0, 0) + translateX);
        mMicAnimContainer.setY(ArrayUtils2.getInt(location, 1, 0) - translateY);
        ((ViewGroup) parentView).addView(mMicAnimContainer, 7, mMicAnimContainer.getLayoutParams());

        KiwiAnimationView fransformation = (KiwiAnimationView) mMicAnimContainer.findViewById(R.id.iv_mic_view);
        KiwiAnimationView fransformationGlow = (KiwiAnimationView) mMicAnimContainer.findViewById(R.id.iv_mic_view_glow);
        fransformation.setVisibility(VISIBLE);
        fransformation.setRepeatCount(count);
        fransformation.playAnimation();
        fransformationGlow.setVisibility(VISIBLE);
        fransformationGlow.setRepeatCount(count);
        // The glow view's listeners are cleared before the end listener is added, so only one
        // listener reacts when it finishes.
        fransformationGlow.removeAllAnimatorListeners();
        fransformationGlow.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the glow finishes, both animation views are hidden and the container held
                // in mMicAnimContainer at that moment is removed from the parent.
                fransformationGlow.setVisibility(GONE);
                fransformation.setVisibility(GONE);
                if (mMicAnimContainer != null) {
                    ((ViewGroup) parentView).removeView(mMicAnimContainer);
                }

            }
        });
        fransformationGlow.playAnimation();

    }

    @Override
    public void stopIntimacyMicAnim(@NonNull View parentView) {
        // Removes the container from the parent but keeps the field, so a later glow end or
        // repeated call only removes a view that is already detached.
        if (mMicAnimContainer != null) {
            ((ViewGroup) parentView).removeView(mMicAnimContainer);
        }
    }
}
