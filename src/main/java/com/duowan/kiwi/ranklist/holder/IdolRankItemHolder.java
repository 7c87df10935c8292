/*
 * Shows one idol ranking row and turns taps on its nickname or avatar into a channel switch.
 * bindData sets the rank, avatar, name and score text. It then shows either a trend icon for the
 * current anchor or a living indicator for other anchors. A tap on another anchor with a non-empty
 * action sends report events, builds a GameLiveInfo from the action and posts a ChangeChannelEvent
 * through ArkUtils.
 */
package com.duowan.kiwi.ranklist.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankItemBean;
import com.duowan.kiwi.ranklist.report.ReportConst;
import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.dallevex.mtp.utils.FP;

import app.core.ArrayUtils2;
import app.core.ImageConfigConstants;
import app.core.ImageDisplayUtil;
import app.core.LiveInfoFactory;
import app.core.ServiceCenter2;

public class IdolRankItemHolder extends ViewHolder {
    public ImageView mPosIcon;
    public TextView mPosText;
    public TextView mNickName;
    public TextView mGoldBean;
    public NobleAvatarView mAvatar;

    public IdolRankItemHolder(View itemView) {
        super(itemView);
        mPosIcon = (ImageView) itemView.findViewById(R.id.iv_idol_rank_pos_icon);
        mPosText = (TextView) itemView.findViewById(R.id.tv_idol_rank_pos_text);
        mNickName = (TextView) itemView.findViewById(R.id.tv_idol_rank_nickname);
        mGoldBean = (TextView) itemView.findViewById(R.id.tv_idol_rank_score);
        mAvatar = (NobleAvatarView) itemView.findViewById(R.id.iv_idol_rank_avatar);
    }


    /**
     * 跳转房间
     *
     * @param itemBean
     */
    private void jumpRoom(BaseIdolRankItemBean itemBean, int position) {
        // Nothing happens for an empty action or when the row is the current anchor. The report is
        // sent before the action is parsed, so it goes out even when createInfo returns null and
        // no event follows.
        String action = itemBean.mAction;
        if (!FP.empty(action)) {
            if (!itemBean.mIsCurrentAnchor) {
                reportEvent(itemBean, position);
                GameLiveInfo liveInfo = LiveInfoFactory.createInfo(action);
                if (liveInfo != null) {
                    ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(liveInfo));
                }
            }
        }
    }

    /**
     * Both branches format the score with digit grouping. isAhead only chooses which string
     * resource wraps it.
     */
    public static String parseGoldenBeanText(long score, boolean isAhead) {
        String result = "";
        if (isAhead) {
            result = BaseApp.gContext.getString(R.string.space_two, DecimalFormatHelper.formatCountWithGrouping(score));
        } else {
            result = BaseApp.gContext.getString(R.string.space_white_rank, DecimalFormatHelper.formatCountWithGrouping(score));
        }
        return result;
    }

    private void reportEvent(BaseIdolRankItemBean baseIdolRankItemBean, int position) {
        // Position is zero-based, so the first row is reported with the suffix 1.
        String rankLabel = ReportConst.secondaryReportLabel + (position + 1);
        // The presenter uid and game id are taken from the live info held by ILiveInfoModule, and
        // the tapped anchor's uid is passed with them.
        ServiceCenter2.getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick("Shangjing/IdolList/Anchor", rankLabel
                , ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()
                , ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(), baseIdolRankItemBean.mUid, 0);
        ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/idol/today/online");//上精榜当前主播直播中banner点击
    }

    private void setLivingState(boolean isLiving) {
        if (isLiving) {
            mNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vedio_icon_living, 0);
            // Index 2 is the right drawable set just above. A new empty AnimationDrawable is given
            // as the default value for the lookup.
            AnimationDrawable aniDrawable = (AnimationDrawable) ArrayUtils2.get(mNickName.getCompoundDrawables(),2, new AnimationDrawable());
            aniDrawable.start();
        } else {
            mNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 设置排名
     * @param rank
     */
    private void setRankBg(int rank) {
        // Negative ranks are clamped to 0, which shows 无. Only rank 1 gets a medal, so ranks 2 and
        // 3 show as text. For example, -2 shows 无 and 3 shows "3".
        if (rank < 0) {
            rank = 0;
        }
        switch (rank) {
            case 1:
                mPosIcon.setImageResource(R.drawable.icon_rank_gold_medal);
                mPosIcon.setVisibility(View.VISIBLE);
                mPosText.setVisibility(View.GONE);
                break;
            case 0:
                mPosText.setText("无");
                mPosIcon.setVisibility(View.GONE);
                mPosText.setVisibility(View.VISIBLE);
                break;

            default:
                mPosText.setText(String.valueOf(rank));
                mPosIcon.setVisibility(View.GONE);
                mPosText.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void bindData(final BaseIdolRankItemBean data, final int position) {
        setRankBg(data.mRank);
        ImageDisplayUtil.displayImageDirect(data.mAvatarUrl, mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.defaultConfig);
        // A new listener is made on each bind and set on both the nickname and the avatar,
        // replacing the earlier one. A recycled row therefore always jumps with its current data
        // and position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpRoom(data, position);
            }
        };
        mNickName.setOnClickListener(listener);
        mAvatar.setOnClickListener(listener);
        mNickName.setText(data.mNickName);
        // The current anchor shows an up or down trend icon, not the living state. A rank of 0 or
        // below removes that icon again. Both branches set the score text.
        if(data.mIsCurrentAnchor){
            mGoldBean.setText(parseGoldenBeanText(data.mScore, data.mIsAhead));
            mNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, data.mIsGoingUp ? BaseApp.gContext.getResources().getDrawable(R.drawable.ic_rank_idol_anchor_going_up)
                    : BaseApp.gContext.getResources().getDrawable(R.drawable.ic_rank_idol_anchor_going_down), null); //设置图片
            if(data.mRank<=0){ //排名为0时不显示图标
                mNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); //设置图片
            }
            //当前主播不显示直播状态
        }else {
            // Other anchors show the living icon or clear the right drawable. Clearing it also
            // removes a trend icon left from an earlier bind.
            setLivingState(data.mIsLiving);
            mGoldBean.setText(parseGoldenBeanText(data.mScore, data.mIsAhead));
        }
    }
}
