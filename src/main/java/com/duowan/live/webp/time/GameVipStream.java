/*
 * Game-room entry banner built on VipStream. getLayoutId picks the layout by mIsNewTitle. When the
 * start animation ends, the exit runs through giftTimeAnimEnd. initVipEnterStream sizes the
 * banner, sets its background and chooses one icon by priority: noble, then guard, then an enter
 * banner card of type 11, then the week-rank level icon. The nickname is shown in every case. Each
 * constructor passes its notice to VipStream.
 */
package com.duowan.live.webp.time;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.live.common.utils.GuardUtil;

import app.core.DensityUtil5;
import app.core.LevelIconBinder;
import app.core.NobleResources;

public class GameVipStream extends VipStream {
    public GameVipStream(Context context, RelativeLayout relativeLayout) {
        super(context, relativeLayout);
    }

    @Override // com.duowan.live.webp.time.VipStream
    public int getLayoutId() {
        return this.mIsNewTitle ? 2131494434 : 2131494113;
    }

    /**
     * Only onAnimationEnd does work: it starts the exit at once, so the banner has no hold phase
     * of its own here.
     */
    @Override // com.duowan.live.webp.time.VipStream
    public Animator.AnimatorListener getStartAnimationListener() {
        return new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                GameVipStream.this.giftTimeAnimEnd();
            }
        };
    }

    /**
     * Sets the size to 272 by 25 dip before the background and icon, then runs the checks in
     * order. A user who is both noble and guard therefore gets the noble icon, and the week rank
     * is used only when no earlier case applies.
     */
    @Override // com.duowan.live.webp.time.VipStream
    public void initVipEnterStream(TextView textView) {
        setStreamLayout(DensityUtil5.dip2px(272.0f), DensityUtil5.dip2px(25.0f));
        this.mLayout.setBackgroundResource(bgResId());
        ImageView imageView = (ImageView) this.mLayout.findViewById(2131299648);
        if (NobleResources.isNoble(this.mNobleLevel)) {
            NobleResources.setNobleIcon(imageView, this.mNobleLevel);
            textView.setText(this.mNickName);
        } else if (NobleResources.isGuardLevel(this.mGuardLevel)) {
            GuardUtil.setGuardImage(imageView, this.mGuardLevel, this.mGuardUrl);
            textView.setText(this.mNickName);
        } else if (getEnterBannerCard(11) != null) {
            imageView.setImageResource(R.drawable.banner_sub_yvw);
            textView.setText(this.mNickName);
        } else {
            LevelIconBinder.setLevelIcon(imageView, this.mWeekRank);
            textView.setText(this.mNickName);
        }
    }

    public GameVipStream(NobleNotice nobleNotice, Context context, RelativeLayout relativeLayout) {
        super(nobleNotice, context, relativeLayout);
    }

    public GameVipStream(GuardianPresenterInfoNotice guardianPresenterInfoNotice, Context context, RelativeLayout relativeLayout) {
        super(guardianPresenterInfoNotice, context, relativeLayout);
    }

    public GameVipStream(AdvanceUserEnterNotice advanceUserEnterNotice, Context context, RelativeLayout relativeLayout) {
        super(advanceUserEnterNotice, context, relativeLayout);
    }

    public GameVipStream(VipEnterBanner vipEnterBanner, Context context, RelativeLayout relativeLayout) {
        super(vipEnterBanner, context, relativeLayout);
    }
}
