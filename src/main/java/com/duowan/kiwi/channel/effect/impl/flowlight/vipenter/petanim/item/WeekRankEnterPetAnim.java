/*
 * Week-rank entrance animation. It fills the rank_flow text with the rank, looks up its video
 * directory from the noble module by rank type and rank, stretches the video to fill the view, and
 * supplies no images to the effect.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.vipenter.petanim.item;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.noble.api.INobleComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.ServiceCenter2;

public class WeekRankEnterPetAnim extends AbsVipEnterPetAnim {

    public int mRank;
    public WeekRankEnterPetAnim(int rank, View rootView, EffectTextureView effectTextureView, int position, int size) {
        super(rootView, effectTextureView, position, size);
        mRank = rank;
    }

    @Override
    public String getPetDir() {
        // For rank 2, this asks getWeekRankFlowPetDir(3, 2), since WEEK_RANK's value is 3.
        return ServiceCenter2.getService(INobleComponent.class).getModule().getWeekRankFlowPetDir(getRankType(), mRank);
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.TYPE_FIT_XY;
    }

    @Override
    public void bindViews() {
        TextView top = mView.findViewById(R.id.rank_flow);
        // Formats vip_enter_show_week_top with mRank.
        top.setText(BaseApp.gContext.getString(R.string.vip_enter_show_week_top, mRank));
    }

    @Override
    public void setupVapInfo(String key, Function1<? super Bitmap, Unit> function) {
    }

    /**
     * Returns WEEK_RANK's 3 here; an override changes the lookup that getPetDir makes.
     */
    public int getRankType() {
        return RankType.WEEK_RANK.getValue();
    }

    /**
     * Each constant's value is the rank-type number that getPetDir passes to the noble module.
     */
    public enum RankType {
        WEEK_RANK(3),
        HEART_BEAT_RANK(4),
        HEART_BLOCK_RANK(5),
        MASTER_RANK(6);

        public int mValue;
        RankType(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }
}
