/*
 * Shows VipBarItem entries as rows with avatar, nickname, user level, guard info, fans badge,
 * verified icon and a follow or distance view. An entry whose lUid is -1 becomes a tip row whose
 * string is formatted with that entry's lExpiredTS. The constructor reads the theme's secondary
 * text color once, and bindView restores it on nicknames that are not flagged. The badge name and
 * the verified logo URL are set by callers through setters and are read on every bind. The click
 * listener on each row posts a UserClickEvent for the item bound to it.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.VipBarItem;
import com.duowan.ark.ArkUtils;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.utils.FansUtil;
import com.duowan.live.common.utils.GuardUtil;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.common.widget.AsyncImageView;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.R;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.LiveConfigManager;
import app.core.UrlDomainSuffixer;
import app.core.UserClickEvent;
import app.core.UserLevelUtil;
import app.core.VipBarDistanceHelper;

public class VipIdentityRankAdapter extends LiveBaseAdapter<VipBarItem> {

    public static final int NORMAL_DATA = 0;
    public static final int MORE_TIPS = 1;

    /**
     * Verified logo URL; when empty, verified rows use a built-in drawable instead.
     */
    public String mVLogo;

    /**
     * Badge name handed to both FansUtil calls in bindView.
     */
    public String mBadgeName;

    /**
     * Default nickname color from the theme, gray when the attribute is missing; bindView restores
     * it on rows that are not flagged red.
     */
    public int mTextColor;

    public VipIdentityRankAdapter(Context context) {
        super(context);
        // The array holds one attribute, so index 0 is text2_color; recycle() returns the
        // TypedArray to the framework after the color is read.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.text2_color});
        mTextColor = typedArray.getColor(0, Color.GRAY);
        typedArray.recycle();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int pos) {
        if (!FP.empty(mDataSource)) {
            VipBarItem vipBarItem = CrashSafeListUtil.get(mDataSource, pos, null);
            // lUid -1 marks the tip row; an empty list makes every position a normal row.
            if (vipBarItem.lUid == -1) {
                return MORE_TIPS;
            }
        }

        return NORMAL_DATA;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                return R.layout.hy_vip_identity_list_item;
            case MORE_TIPS:
                return R.layout.hy_guild_more_tips_item;
        }
        return 0;
    }

    @Override
    public ViewHolder2 getViewHolder(View convertView, int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                ItemHolder rankHolder = new ItemHolder();
                // The row's root view is kept so bindView can attach the click listener to the
                // whole row.
                rankHolder.itemView = convertView;
                rankHolder.avatar = convertView.findViewById(R.id.noble_avatar);
                rankHolder.nickName = convertView.findViewById(R.id.tv_nickname);
                rankHolder.levelIcon = convertView.findViewById(R.id.level_icon);
                rankHolder.guardLevel = convertView.findViewById(R.id.guard_level);
                rankHolder.guardIcon = convertView.findViewById(R.id.guard_icon);
                rankHolder.badgeText = convertView.findViewById(R.id.badge);
                rankHolder.followButton = convertView.findViewById(R.id.follow_button);
                rankHolder.verifiedIcon = convertView.findViewById(R.id.icon_user_vip);
                return rankHolder;
            case MORE_TIPS:
                MoreTipsHolder moreTipsHolder = new MoreTipsHolder();
                moreTipsHolder.tipText = convertView.findViewById(R.id.more_text_tips);
                return moreTipsHolder;
        }

        return null;
    }

    public void setBadgeName(String badgeName) {
        mBadgeName = badgeName;
    }

    public void setVLogo(String vLogo) {
        mVLogo = vLogo;
    }

    @Override
    public void bindView(ViewHolder2 holder, VipBarItem item, int pos, int viewType) {
        switch (viewType) {
            case NORMAL_DATA:
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.avatar.setNobleLevel(item.tNobleInfo.iNobleLevel);
                if (StringUtils.isNullOrEmpty(item.sLogo)) {
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                        itemHolder.avatar.getAvatarImageView()
                                .setImageResource(R.drawable.hy_voice_defualt_avatar);
                    } else {
                        itemHolder.avatar.getAvatarImageView()
                                .setImageResource(R.drawable.hy_default_avatar);
                    }
                } else {
                    ImageLoader2.displayAvatar(itemHolder.avatar.getAvatarImageView(), item.sLogo);
                }
                itemHolder.nickName.setText(item.sNickName);
                // A nonzero iSFFlag turns the nickname red; the else branch resets the color so a
                // recycled row does not stay red.
                if (item.tFansInfo.iSFFlag != 0) {
                    itemHolder.nickName.setTextColor(Color.RED);
                } else {
                    itemHolder.nickName.setTextColor(mTextColor);
                }
                UserLevelUtil.setUserLevel(itemHolder.levelIcon, item.iUserLevel);
                // Guard icon and level are shown together or hidden together, and the icon URL
                // first goes through UrlDomainSuffixer.
                if (GuardUtil.hasGuardInfo(item)) {
                    itemHolder.guardIcon.setVisibility(View.VISIBLE);
                    itemHolder.guardLevel.setVisibility(View.VISIBLE);
                    ImageLoader2.displayIcon(itemHolder.guardIcon, UrlDomainSuffixer.appendDomainSuffix(item.tGuardInfo.sIcon));
                    itemHolder.guardLevel.setText(String.valueOf(item.tGuardInfo.iGuardLevel));
                } else {
                    itemHolder.guardIcon.setVisibility(View.GONE);
                    itemHolder.guardLevel.setVisibility(View.GONE);
                }

                // setTrialFans runs after setFansBadge on the same view, so any property both set
                // ends with the trial call's value.
                FansUtil.setFansBadge(itemHolder.badgeText, item, mBadgeName);
                FansUtil.setTrialFans(itemHolder.badgeText, item, mBadgeName);

                // Only iVFlag 1 shows the verified icon, loaded from mVLogo with a fallback of 0
                // when a logo URL is set.
                if (item.tFansInfo.iVFlag == 1) {
                    itemHolder.verifiedIcon.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(mVLogo)) {
                        itemHolder.verifiedIcon.setImageResource(R.drawable.hy_kol_user_face_sign);
                    } else {
                        ImageLoader2.displayImageWithFallback(itemHolder.verifiedIcon, UrlDomainSuffixer.appendDomainSuffix(mVLogo), 0);
                    }
                } else {
                    itemHolder.verifiedIcon.setVisibility(View.GONE);
                }

                // Landscape always hides the follow view; in portrait only other users' rows show
                // it, through VipBarDistanceHelper.
                if (LiveConfigManager.getInstance().isLandscape()) {
                    itemHolder.followButton.setVisibility(View.GONE);
                } else {
                    if (item.lUid != LoginApi.getUid()) {
                        VipBarDistanceHelper.showDistance(itemHolder.followButton, item);
                    } else {
                        itemHolder.followButton.setVisibility(View.GONE);
                    }
                }

                // The listener is replaced on each bind, so the event carries the uid, nickname,
                // logo and noble level of the item now in the row.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArkUtils.call(new UserClickEvent(item.lUid, item.sNickName, item.sLogo, item.tNobleInfo.iNobleLevel));
                    }
                });

                break;
            case MORE_TIPS:
                MoreTipsHolder moreTipsHolder = (MoreTipsHolder) holder;
                // The tip string is formatted with the entry's lExpiredTS as its argument.
                moreTipsHolder.tipText.setText(getContext().getString(R.string.tip_vip_identity_over, item.lExpiredTS));
                break;
        }
    }

    public static class MoreTipsHolder extends ViewHolder2 {
        public TextView tipText;
    }

    /**
     * Holder for normal rows; the avatar is a NobleAvatarView whose inner image view receives the
     * picture.
     */
    public static class ItemHolder extends ViewHolder2 {
        public View itemView;
        public NobleAvatarView avatar;
        public TextView nickName;
        public ImageView levelIcon;
        public TextView guardLevel;
        public ImageView guardIcon;
        public TextView badgeText;
        public TextView followButton;
        public AsyncImageView verifiedIcon;
    }
}
