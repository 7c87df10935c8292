/*
 * A gift-on-wall banner that inflates its own layout and, when built with a broadcast item, fills
 * the sender name, wall text, presenter name and avatar, live animation, looker button and
 * background from that item. Sizes come from a design 375 units wide and 34 units tall, scaled to
 * the screen. Game rooms in portrait only adjust margins, while other rooms and landscape game
 * rooms resize the whole view. Only the constructor that takes an item fills the views, because
 * init checks mItem after binding them, and the item must be set before init runs.
 */
package com.duowan.kiwi.props.impl.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.HUYA.OnWallItemInfo;
import com.duowan.HUYA.OnWallUserInfo;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.TextHelper;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

public class BroadcastGiftToWall extends ConstraintLayout {
    public static final String TAG = "BroadcastGiftToWall";
    /**
     * These three limits are doubled before being passed to TextHelper.subString, so for example
     * the game-room limit becomes 16.
     */
    public final int GAME_MAX_NAME_LENGTH = 8;
    public final int NORMAL_MAX_NAME_LENGTH = 6;
    public final int MAX_LOVE_LENGTH = 4;
    public TextView providerName;
    public TextView rewardName;
    public TextView anchorName;
    public CircleImageView circleImageView;
    public SimpleDraweeView background;
    public LottieAnimationView authorIsActive;
    public SimpleDraweeView onLookerButton;
    /**
     * Read once when the view is constructed, so a later rotation does not change which screen
     * side getCurrentHeight scales from.
     */
    public final Boolean isLandSpace = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    /**
     * Set only by the item constructor; when it is null, init binds the views and leaves them
     * unfilled.
     */
    public PropsEvents.SendItemOnWallBroadcast mItem;

    public BroadcastGiftToWall(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BroadcastGiftToWall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BroadcastGiftToWall(@NonNull Context context, PropsEvents.SendItemOnWallBroadcast item) {
        super(context);
        mItem = item;
        init(context);
    }

    public BroadcastGiftToWall(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // 布局调整
    public final void layoutItemView(View view, int width, int height) {
        // Fresh LayoutParams are built on each call, so the size check almost always replaces the
        // default with the requested width and height. Room types other than game, SJ and FM get
        // no new params.
        LiveRoomType roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        if (roomType == LiveRoomType.GAME_ROOM) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            // The top margin equals the height, so a 870x97 banner is pushed 97px down from the
            // top.
            layoutParams.topMargin = layoutParams.height;
            view.setLayoutParams(layoutParams);
        } else if (roomType == LiveRoomType.SJ_ROOM || roomType == LiveRoomType.FM_ROOM) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (layoutParams.width != width || layoutParams.height != height) {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Null or empty names become an empty string, and anything else is cut by TextHelper.subString
     * with a limit of 16.
     */
    public String setGameProviderName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return TextHelper.subString(name, GAME_MAX_NAME_LENGTH * 2);
        }
    }

    public String setNormalProviderName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return TextHelper.subString(name, NORMAL_MAX_NAME_LENGTH * 2);
        }
    }

    public String setRewardName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return TextHelper.subString(name, MAX_LOVE_LENGTH * 2);
        }
    }

    // 获取设计稿缩放后的高度
    public int getCurrentHeight() {
        // Example: in portrait with widthPixels 1080, the result is (int)(1080 / 375 * 34) = 97.
        // In landscape, heightPixels is scaled instead.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        //当前高度px
        return (int) ((isLandSpace ? displayMetrics.heightPixels : displayMetrics.widthPixels) / 375f * 34f);
    }

    public void init(Context context) {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // find the child views inside it.
        View layout = LayoutInflater.from(context).inflate(R.layout.g_props_gift_wall, this);
        providerName = layout.findViewById(R.id.user_title);
        providerName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rewardName = layout.findViewById(R.id.award_name);
        anchorName = layout.findViewById(R.id.anchor_name);
        circleImageView = layout.findViewById(R.id.anchor_avatar);
        authorIsActive = layout.findViewById(R.id.author_is_active);
        onLookerButton = layout.findViewById(R.id.on_looker_button);
        background = layout.findViewById(R.id.background);
        if (null != mItem) {
            createScrollBroadcastGiftToWall();
        }
    }

    public void setGameMargin(int currentHeight) {
        // All of these margins use integer division. With currentHeight 97, sixMargin is 97/40*6 =
        // 12, each top margin is 97/8 = 12, and the avatar's right margin is 12 + 12/3 = 16. The
        // casts assume the inflated children carry ConstraintLayout params.
        int sixMargin = currentHeight / 40 * 6;

        // 设置user_title的marginTop
        LayoutParams userTitleParams = (LayoutParams) providerName.getLayoutParams();
        userTitleParams.topMargin = currentHeight / 8;
        providerName.setLayoutParams(userTitleParams);

        // 设置award_name的marginTop
        LayoutParams awardNameParams = (LayoutParams) rewardName.getLayoutParams();
        awardNameParams.topMargin = currentHeight / 8;
        rewardName.setLayoutParams(awardNameParams);

        // 设置anchor_name的marginTop
        LayoutParams anchorNameParams = (LayoutParams) anchorName.getLayoutParams();
        anchorNameParams.topMargin = currentHeight / 8;
        anchorName.setLayoutParams(anchorNameParams);

        // 设置anchor_avatar的marginTop和marginRight
        LayoutParams anchorAvatarParams = (LayoutParams) circleImageView.getLayoutParams();
        anchorAvatarParams.topMargin = currentHeight / 8;
        anchorAvatarParams.rightMargin = sixMargin + sixMargin / 3;
        circleImageView.setLayoutParams(anchorAvatarParams);

        // 设置on_looker_button的marginRight
        LayoutParams onLookerButtonParams = (LayoutParams) onLookerButton.getLayoutParams();
        onLookerButtonParams.rightMargin = sixMargin;
        onLookerButton.setLayoutParams(onLookerButtonParams);
    }

    public int[] measureNormalScrollBroadcast() {
        int currentHeight = getCurrentHeight();
        // Keeps the 305:34 design ratio, so a height of 97 gives a width of (int)(97/34*305) =
        // 870.
        int width = (int) (currentHeight / 34f * 305f);
        int height = currentHeight;
        return new int[]{width, height};
    }

    public void createGameRoomScrollBroadcast(PropsEvents.SendItemOnWallBroadcast item) {
        // Landscape game rooms are laid out exactly like normal rooms.
        if (isLandSpace) {
            createNormalScrollBroadcast(item);
        } else {
            // Portrait game rooms only get their margins changed and are not resized, so the size
            // comes from the layout file.
            setGameMargin(getCurrentHeight());
            OnWallItemInfo onWallItemInfo = item.notice.tInfo;
            OnWallUserInfo userInfo = onWallItemInfo.tUserInfo;
            // If the user or presenter info is missing, no view is filled. notice and tInfo are
            // dereferenced without a check.
            if (null != userInfo && null != onWallItemInfo.tPresenterInfo) {
                providerName.setText(setGameProviderName(userInfo.sNickName));
                rewardName.setText(setRewardName(item.notice.tInfo.sOnWallText));
                anchorName.setText(item.notice.tInfo.tPresenterInfo.sNickName);
                circleImageView.setImageURI(item.notice.tInfo.tPresenterInfo.sAvatarUrl);

                // Only a value of 1 starts the animation and shows it; any other value leaves the
                // view in its layout state.
                if (item.notice.tInfo.tPresenterInfo.iIsLive == 1) {
                    authorIsActive.playAnimation();
                    authorIsActive.setVisibility(VISIBLE);
                }
                // With jump type 1, the button image is getOnWallBtn(true) when the wall's
                // presenter is the current room's presenter, and getOnWallBtn(false) otherwise.
                // Any other jump type leaves the button image unset.
                if (item.notice.tInfo.iJumpType == 1) {
                    if (item.notice.tInfo.tPresenterInfo.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                        onLookerButton.setImageRequest(ImageRequest.fromFile(item.downloadItem.getOnWallBtn(true)));
                    } else {
                        onLookerButton.setImageRequest(ImageRequest.fromFile(item.downloadItem.getOnWallBtn(false)));
                    }
                }
                // Game rooms load the background from getOnWallBg(true), while
                // createNormalScrollBroadcast uses getOnWallBg(false).
                ImageLoader.getInstance().displayImage(item.downloadItem.getOnWallBg(true).toURI().toString(), background);
            }
        }
    }

    public void createNormalScrollBroadcast(PropsEvents.SendItemOnWallBroadcast item) {
        int[] measureNormalScrollBroadcast = measureNormalScrollBroadcast();
        // Index 0 is the width and index 1 the height, with 0 as the fallback if an index is
        // missing.
        layoutItemView(this, ArrayUtils2.getInt(measureNormalScrollBroadcast, 0, 0), ArrayUtils2.getInt(measureNormalScrollBroadcast, 1, 0));
        OnWallItemInfo onWallItemInfo = item.notice.tInfo;
        OnWallUserInfo userInfo = onWallItemInfo.tUserInfo;
        if (null != userInfo && null != onWallItemInfo.tPresenterInfo) {
            // Normal rooms cut names to 12 through setNormalProviderName, while game rooms allow
            // 16.
            providerName.setText(setNormalProviderName(userInfo.sNickName));
            rewardName.setText(setRewardName(item.notice.tInfo.sOnWallText));
            anchorName.setText(item.notice.tInfo.tPresenterInfo.sNickName);
            circleImageView.setImageURI(item.notice.tInfo.tPresenterInfo.sAvatarUrl);

            if (item.notice.tInfo.tPresenterInfo.iIsLive == 1) {
                authorIsActive.playAnimation();
                authorIsActive.setVisibility(VISIBLE);
            }
            if (item.notice.tInfo.iJumpType == 1) {
                if (item.notice.tInfo.tPresenterInfo.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    onLookerButton.setImageRequest(ImageRequest.fromFile(item.downloadItem.getOnWallBtn(true)));
                } else {
                    onLookerButton.setImageRequest(ImageRequest.fromFile(item.downloadItem.getOnWallBtn(false)));
                }
            }
            ImageLoader.getInstance().displayImage(item.downloadItem.getOnWallBg(false).toURI().toString(), background);
        }
    }

    public void createScrollBroadcastGiftToWall() {
        // The room type is read again here, separately from the read in layoutItemView.
        if (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()) == LiveRoomType.GAME_ROOM) {
            createGameRoomScrollBroadcast(mItem);
        } else {
            createNormalScrollBroadcast(mItem);
        }
    }
}
