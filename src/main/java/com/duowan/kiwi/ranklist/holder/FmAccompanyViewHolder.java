/*
 * Shows one row of the accompany rankings, for three item types: room hour rank items, master rank
 * items and plain rank items. bindItemView picks the bindData overload by runtime type. Each
 * overload fills the row through the same helpers for rank position, avatar with noble frame,
 * skill icons, score and nickname, then sets its own nickname decoration and master level view.
 * All child views are looked up once in the constructor and kept in final fields.
 * changeBottomStyle recolours the texts, and no bind method resets those colours.
 */
package com.duowan.kiwi.ranklist.holder;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACMasterRankItem;
import com.duowan.HUYA.ACRankItem;
import com.duowan.HUYA.ACRoomHourRankItem;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.core.ArrayUtils2;
import app.core.ImageConfigConstants;
import app.core.ImageDisplayUtil;
import app.core.ListUtils;
import app.core.UserLevelViewBindUtil;

public class FmAccompanyViewHolder extends ViewHolder {
    public final ImageView mPosIcon;
    public final NobleAvatarView mAvatar;
    public final TextView mGoldBean;
    public final TextView mPosText;
    public final View mLayoutSkill;
    public final SimpleDraweeView mIconSkill1;
    public final SimpleDraweeView mIconSkill2;
    public final SimpleDraweeView mIconSkill3;
    public final TextView mNickName;
    public final MasterLevelView mLevelView;


    public FmAccompanyViewHolder(View itemView, int viewType) {
        super(itemView);
        mPosIcon = (ImageView) itemView.findViewById(R.id.ic_sv_mobile_list_rank_item_user_icon);
        mAvatar = (NobleAvatarView) itemView.findViewById(R.id.avatar);
        mNickName = (TextView) itemView.findViewById(R.id.tv_mobile_live_rank_nick_name);
        mGoldBean = (TextView) itemView.findViewById(R.id.tv_mobile_live_rank_gold_bean);
        mPosText = (TextView) itemView.findViewById(R.id.ic_sv_mobile_list_rank_item_user_rank);
        mLayoutSkill = itemView.findViewById(R.id.ll_mobile_live_rank_item_skill);
        mIconSkill1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_mobile_live_rank_item_skill1);
        mIconSkill2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_mobile_live_rank_item_skill2);
        mIconSkill3 = (SimpleDraweeView) itemView.findViewById(R.id.iv_mobile_live_rank_item_skill3);
        mLevelView = (MasterLevelView) itemView.findViewById(R.id.rank_master_level);
    }


    /**
     * Ranks 1 to 3 show a medal image and hide the text. A rank above 3 shows its number, and 0 or
     * a negative rank shows 无. For example, 5 shows "5" and 0 shows 无. For other ranks the medal
     * image is only hidden, not cleared.
     */
    public void bindRankPosition(long pos) {
        if (pos == 1) {
            mPosIcon.setImageResource(R.drawable.icon_rank_gold_medal);
        } else if (pos == 2) {
            mPosIcon.setImageResource(R.drawable.icon_rank_silver_medal);
        } else if (pos == 3) {
            mPosIcon.setImageResource(R.drawable.icon_rank_bronze_medal);
        } else {
            if (pos > 3) {
                mPosText.setText(pos + "");
            } else {
                mPosText.setText("无");
            }
        }
        //1-3 mPosIcon, other mPosText
        if (pos >= 1 && pos <= 3) {
            mPosIcon.setVisibility(View.VISIBLE);
            mPosText.setVisibility(View.GONE);
        } else {
            mPosIcon.setVisibility(View.GONE);
            mPosText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void bindMasterSkill(List<AccompanyMasterSkillDetail> skillList) {
        //skill
        if (skillList == null || skillList.size() == 0) {
            // A null or empty list hides the whole skill row.
            mLayoutSkill.setVisibility(View.GONE);
        } else {
            mLayoutSkill.setVisibility(View.VISIBLE);
            // Only three skill icon slots exist, so extra skills are dropped. With fewer than
            // three skills, unused slots are left empty.
            mIconSkill1.setImageURI((String) null);
            mIconSkill2.setImageURI((String) null);
            mIconSkill3.setImageURI((String) null);
            // Capping at 3 maps indexes 0, 1 and 2 to the three slots, so a list of 5 skills gives
            // a size of 3.
            int size = Math.min(skillList.size(), 3); // show max 3
            for (int i = 0; i < size; i++) {
                // An index past the end or a null entry yields null and is skipped, which leaves
                // that slot empty.
                AccompanyMasterSkillDetail skillDetail = ListUtils.get(skillList, i, null);
                if (skillDetail != null && skillDetail.tBase != null) {
                    if (i == 0) {
                        ImageLoader.getInstance().displayImage(skillDetail.tBase.sIcon, mIconSkill1);
                    } else if (i == 1) {
                        ImageLoader.getInstance().displayImage(skillDetail.tBase.sIcon, mIconSkill2);
                    } else {
                        // Only index 2 reaches this branch, since size is at most 3.
                        ImageLoader.getInstance().displayImage(skillDetail.tBase.sIcon, mIconSkill3);
                    }
                }
            }
        }
    }

    /**
     * A null levelInfo binds noble level 0 and attribute type 0. The avatar image uses the live
     * card display configuration.
     */
    public void bindAvatar(String url, NobleLevelInfo levelInfo) {
        ImageDisplayUtil.displayImageDirect(url, mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.liveCardConfig);
        int nobleLevel = 0, nobleAttrType = 0;
        if (levelInfo != null) {
            nobleLevel = levelInfo.iNobleLevel;
            nobleAttrType = levelInfo.iAttrType;
        }
        mAvatar.setNobleLevel(nobleLevel, nobleAttrType);
    }

    public void bindNickName(String nickName) {
        // A name longer than 10 characters is cut to its first 10 characters followed by "...", so
        // a 12-character name keeps 10 characters and gains the dots. Null or empty names pass
        // through unchanged.
        String nick = !TextUtils.isEmpty(nickName) && nickName.length() > 10 ? nickName.substring(0, 10) + "..." : nickName;
        mNickName.setText(nick);
    }

    /**
     * Hiding the score sets empty text rather than hiding the view, so the ticket drawable can
     * still show on its own. Passing 0 as the drawable resource removes the ticket.
     */
    public void bindGoldenScore(long score, boolean showScore, boolean showTicket) {
        if (showScore) {
            mGoldBean.setText(MobileLiveRankHelper.formatBeanNumber(score));
        } else {
            mGoldBean.setText("");
        }
        if (showTicket) {
            mGoldBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_live_room_ticket, 0);
        } else {
            mGoldBean.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Items of any other type leave the row unchanged. The two subtypes with tItemBase are checked
     * before ACRankItem.
     */
    public void bindItemView(Object dataObj, int position, boolean showScore, boolean showTicket) {
        if (dataObj instanceof ACRoomHourRankItem) {
            bindData((ACRoomHourRankItem) dataObj, showScore, showTicket);
        } else if (dataObj instanceof ACMasterRankItem) {
            bindData((ACMasterRankItem) dataObj, showScore, showTicket);
        } else if (dataObj instanceof ACRankItem) {
            bindData((ACRankItem) dataObj, showScore, showTicket);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void bindData(@NonNull ACRoomHourRankItem item, boolean showScore, boolean showTicket) {
        // Without the base item nothing is bound, and the row keeps its previous contents.
        if (item.tItemBase == null) {
            return;
        }
        bindRankPosition(item.tItemBase.lRank);
        // Room hour items carry no noble info and no skills, so null is passed to show a plain
        // avatar and to hide the skill row.
        bindAvatar(item.tItemBase.sAvatarUrl, null);
        bindMasterSkill(null);
        bindGoldenScore(item.tItemBase.lScore, showScore, showTicket);
        bindNickName(item.tItemBase.sNick);
        // The living icon is set only when live, and it is cleared when the item is not
        // live. The right compound drawable, index 2, is cast to AnimationDrawable and started.
        // This assumes ic_vedio_icon_living is an animation-list.
        if (item.iIsLive != 0) {
            mNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vedio_icon_living, 0);
            AnimationDrawable animationDrawable = (AnimationDrawable) ArrayUtils2.get(mNickName.getCompoundDrawables(),2, null);
            animationDrawable.start();
        } else {
            mNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        mLevelView.setVisibility(View.GONE); //没等级先不显示
    }

    /**
     * Applies the opaque orange 0xFFFFA200 to the rank text, score and nickname. No bind method
     * sets text colours, so a recycled row keeps this style when it is bound again.
     */
    public void changeBottomStyle() {
        mPosText.setTextColor(0xFFFFA200);
        mGoldBean.setTextColor(0xFFFFA200);
        mNickName.setTextColor(0xFFFFA200);
    }

    /**
     * Works like the room hour overload, but skills come from vSkill. The master level view is
     * shown when tMasterLevel is present, and lit when iLightUp is positive. The nickname's
     * compound drawables are not touched here, so an icon from an earlier bind stays.
     */
    public void bindData(@NonNull ACMasterRankItem item, boolean showScore, boolean showTicket) {
        if (item.tItemBase == null) {
            return;
        }
        bindRankPosition(item.tItemBase.lRank);
        bindAvatar(item.tItemBase.sAvatarUrl, null);
        bindMasterSkill(item.vSkill);
        bindGoldenScore(item.tItemBase.lScore, showScore, showTicket);
        bindNickName(item.tItemBase.sNick);
        if (item.tMasterLevel != null) {
            mLevelView.setLevel(item.tMasterLevel.iLevel, item.tMasterLevel.iLightUp > 0);
            mLevelView.setVisibility(View.VISIBLE);
        } else {
            mLevelView.setVisibility(View.GONE); //没等级先不显示
        }
    }

    /**
     * Plain rank items have no tItemBase, so fields are read directly from the item, and tLevel
     * feeds the noble avatar frame.
     */
    public void bindData(@NonNull ACRankItem item, boolean showScore, boolean showTicket) {
        bindRankPosition(item.lRank);
        bindAvatar(item.sAvatarUrl, item.tLevel);
        bindMasterSkill(null);
        bindGoldenScore(item.lScore, showScore, showTicket);
        bindNickName(item.sNick);
        // The VIP icon resource defaults to 0, which clears the right drawable when tVipLevel is
        // null. Setting it also replaces a living icon left from a room hour bind.
        int img = 0;
        if (item.tVipLevel != null) {
            img = UserLevelViewBindUtil.getPitayaVipResId(item.tVipLevel.iNewLevel, item.tVipLevel.iPriFlag);
        }
        mNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, img, 0);
        mLevelView.setVisibility(View.GONE); // 用户级身份等级不显示,
    }
}
