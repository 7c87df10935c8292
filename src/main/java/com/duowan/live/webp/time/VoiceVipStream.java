/*
 * Shows a timed entry banner for a voice-room noble, guard or weekly-ranked user. One of three
 * constructors copies fields from a noble, advanced-enter or guardian notice, and startImpl then
 * inflates a layout, fills in icon and text, and slides it into the parent view. When the slide
 * finishes, giftTimeAnimEnd plays a fade-out, removes the view one second later and calls onNext,
 * which clears mIsRunning and hands control back through onEnd. A user that qualifies for no icon
 * on the new-title layout skips the animation and ends at once.
 */
package com.duowan.live.webp.time;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.AdvanceUserEnterNotice;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.live.webp.RankHelper;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.DensityUtil5;
import app.core.NobleResources;
import com.duowan.live.common.utils.GuardUtil;

public class VoiceVipStream extends StreamBase implements NoProguard {
    public static final String TAG = "VoiceVipStream";

    /**
     * Picks the layout and the branch in startImpl: true for noble and guardian notices, false for
     * advanced-enter notices.
     */
    public boolean mIsNewTitle = false;
    public int mNobleLevel = 0;
    /**
     * Only 1 (text with the plus wording) and 2 (month count shown) change the display; other
     * values show the plain welcome text.
     */
    public int mOpenFlag = 0;
    public int mMonth = 0;
    public int mWeekRank = 0;
    public int mGuardLevel = 0;
    public long mUid;
    public String mNickName;
    public String mAvatar = "";
    public boolean mIsRunning = false;
    public Context mContext = null;
    public RelativeLayout mParentView = null;
    public LinearLayout mLayout = null;

    public int mWeekHeartStirRank;
    public int mWeekHeartBlockRank;

    /**
     * Guard level and weekly ranks keep their default 0, so this notice can only reach the noble
     * branch; without a noble level startImpl ends the banner without showing it.
     */
    public VoiceVipStream(NobleNotice nobleNotice, Context context, RelativeLayout parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        mIsNewTitle = true;
        mUid = nobleNotice.tNobleInfo.lUid;
        mNickName = nobleNotice.tNobleInfo.sNickName;
        mNobleLevel = nobleNotice.tNobleInfo.iLevel;
        mOpenFlag = nobleNotice.tNobleInfo.iOpenFlag;
        mMonth = nobleNotice.tNobleInfo.iMonths;
    }

    /**
     * Only this constructor reads the avatar, and it falls back to an empty string when the notice
     * carries no decoration or user info.
     */
    public VoiceVipStream(AdvanceUserEnterNotice advanceUserEnter, Context context, RelativeLayout layout) {
        mContext = context;
        mParentView = layout;
        mIsNewTitle = false;
        mUid = advanceUserEnter.lUid;
        mNickName = advanceUserEnter.sNickName;
        mNobleLevel = advanceUserEnter.iNobleLevel;
        mWeekRank = advanceUserEnter.iWeekRank;
        mGuardLevel = advanceUserEnter.iGuardLevel;
        mWeekHeartStirRank = advanceUserEnter.iWeekHeartStirRank;
        mWeekHeartBlockRank = advanceUserEnter.iWeekHeartBlockRank;

        DecorationInfoRsp decoInfo = advanceUserEnter.tDecorationInfo;
        if (decoInfo != null && decoInfo.tUserInfo != null) {
            mAvatar = decoInfo.tUserInfo.sAvatarUrl;
        } else {
            mAvatar = "";
        }
    }

    /**
     * Noble level is forced to 0 so startImpl takes the guard branch, provided
     * NobleResources.isGuardLevel accepts notice.iLevel.
     */
    public VoiceVipStream(GuardianPresenterInfoNotice notice, Context context, RelativeLayout layout) {
        mContext = context;
        mParentView = layout;
        mIsNewTitle = true;
        mUid = notice.lUid;
        mNickName = notice.sGuardianNick;
        mNobleLevel = 0;
        mGuardLevel = notice.iLevel;
        mWeekRank = 0;
        mWeekHeartStirRank = 0;
        mWeekHeartBlockRank = 0;
    }

    @Override
    public void clean() {
        if (mLayout != null && mParentView != null) {
            mLayout.setVisibility(View.GONE);
            mParentView.removeView(mLayout);
        }
    }

    private boolean isOpenFlag() {
        return this.mOpenFlag == 1;
    }

    private boolean isRenewalsFlag() {
        return this.mOpenFlag == 2;
    }

    /**
     * This range is kept separate from NobleResources.isNoble, which startImpl uses to decide the noble branch.
     */
    public boolean isNoble() {
        return mNobleLevel >= 1 && mNobleLevel <= 7;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public void startImpl(int layer) {
        mIsRunning = true;
        int layoutId = mIsNewTitle ? R.layout.voice_vip_enter : R.layout.voice_enter;
        mLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(layoutId, null);
        RelativeLayout.LayoutParams params;
        // A layout inflated with a null parent normally has no params, so new ones are usually
        // built; either way the banner is 270 by 29 dip.
        if(mLayout.getLayoutParams()!=null){
            params = (RelativeLayout.LayoutParams) mLayout.getLayoutParams();
            params.width = DensityUtil.dip2px(mContext, 270);
            params.height = DensityUtil.dip2px(mContext, 29);
        }else{
            params = new RelativeLayout.LayoutParams(
                    DensityUtil.dip2px(mContext, 270),
                    DensityUtil.dip2px(mContext, 29));
        }
        mLayout.setLayoutParams(params);

        mLayout.setBackgroundResource(bgResId());

        TextView nickName = (TextView)mLayout.findViewById(R.id.tv_nick_name);

        if(mIsNewTitle) {
            ImageView icon = (ImageView)mLayout.findViewById(R.id.rank_icon);
            TextView month = (TextView)mLayout.findViewById(R.id.tv_month);
            TextView openFlag = (TextView)mLayout.findViewById(R.id.tv_enter_vip_tips);
            // A noble level that NobleResources.isNoble accepts takes priority over a guard level on the same
            // notice.
            boolean isNoble = NobleResources.isNoble(mNobleLevel);
            if(isNoble){
                nickName.setText(mNickName);
                // With mOpenFlag 1 the plus wording is shown, otherwise the welcome wording.
                openFlag.setText(isOpenFlag()?R.string.live_vip_enter_plus:R.string.live_vip_welcome);
                NobleResources.setNobleIcon(icon, mNobleLevel);

                // For example, mOpenFlag 2 with mMonth 3 shows the month label as "X 3".
                if(isRenewalsFlag()){
                    month.setVisibility(View.VISIBLE);
                    month.setText(String.format("X %d", mMonth));
                }else{
                    month.setVisibility(View.GONE);
                }

            }else{
                boolean isGuard = NobleResources.isGuardLevel(mGuardLevel);
                if(isGuard){
                    nickName.setText(mNickName);

                    GuardUtil.setGuard(icon, mGuardLevel);
                    openFlag.setText(R.string.live_vip_enter_plus);

                    month.setVisibility(View.VISIBLE);
                    // The guard level fills the same count label, so guard level 2 reads "X 2".
                    month.setText(String.format("X %d", mGuardLevel));
                }else{
                    // Neither noble nor guard: the banner is never added to the parent, and onNext
                    // ends the stream straight away.
                    mLayout.setVisibility(View.GONE);
                    onNext();
                    return;
                }
            }

        }else{
            ImageView icon = (ImageView)mLayout.findViewById(R.id.rank_icon);
            boolean isShowNoble = NobleResources.isNoble(mNobleLevel);
            if(isShowNoble){
                NobleResources.setNobleIcon(icon, mNobleLevel);
                nickName.setText(mNickName);
            }else{
                boolean isShowGuard = NobleResources.isGuardLevel(mGuardLevel);
                if(isShowGuard){
                    GuardUtil.setGuard(icon, mGuardLevel);
                    nickName.setText(mNickName);
                }else{
                    // The advanced-enter layout always shows something: with no noble or guard
                    // level, the icon comes from the three weekly ranks.
                    int rankRID = RankHelper.getRankIconResId(mWeekRank, mWeekHeartStirRank, mWeekHeartBlockRank);
                    icon.setImageResource(rankRID);
                    nickName.setText(mNickName);
                }
            }
        }
        // The dialog gets an empty avatar string, not mAvatar.
        nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog(mUid, mNickName, "", mNobleLevel);
            }
        });

        mParentView.addView(mLayout);
        // The two animators run one after the other: the first slides the banner from b(-320) to
        // b(16) in 400 ms, and the second, with one target value, holds it there for 2000 ms
        // before the fade-out.
        ObjectAnimator move = ObjectAnimator.ofFloat(mLayout, "x", new float[]{ -DensityUtil5.b(320f), DensityUtil5.b(16f)});
        move.setDuration(400);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(mLayout, "x", new float[]{ DensityUtil5.b(16f)});
        move2.setDuration(2000);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(move, move2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                giftTimeAnimEnd(mLayout);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    private void showUserInfoDialog(long uid, String nickName, String avatar, int level) {
        // The dialog needs a support fragment manager, so a non-FragmentActivity context quietly
        // shows nothing.
        if (mContext == null || !(mContext instanceof FragmentActivity))
            return;
        FragmentActivity activity = (FragmentActivity)mContext;
        UserApi.getUserCallback().showUserInfoDialog(activity.getSupportFragmentManager(), uid, nickName, avatar, level);
    }

    private int bgResId() {
        // Levels 3 to 7 map to the five noble backgrounds in order, so level 5 gives
        // bg_noble_vip3; levels 1, 2 and all others use the normal background.
        switch(mNobleLevel){
            case 3:
                return R.drawable.bg_noble_vip1;
            case 4:
                return R.drawable.bg_noble_vip2;
            case 5:
                return R.drawable.bg_noble_vip3;
            case 6:
                return R.drawable.bg_noble_vip4;
            case 7:
                return R.drawable.bg_noble_vip5;
            default:
                return R.drawable.bg_noble_vip_normal;
        }
    }

    private void giftTimeAnimEnd(final View layout) {
        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.time_out);
        // Keeps the faded state after the animation, so the banner stays invisible until the
        // listener sets it to GONE.
        animation.setFillAfter(true);
        layout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.setVisibility(View.GONE);
                // Removal and onNext wait one second on the main handler, so the next stream
                // starts only after this view has left the parent.
                ArkValue.gMainHandler.postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        mParentView.removeView(layout);
                        onNext();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startMoveOutVipTime(final LinearLayout layout) {
        // Slides the layout from 0 to b(320) in 200 ms, then ends the stream the same way as
        // giftTimeAnimEnd.
        ObjectAnimator move = ObjectAnimator.ofFloat(layout, "x", new float[]{ 0f, DensityUtil5.b(320f)});
        move.setDuration(200);
        move.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layout.setVisibility(View.GONE);
                ArkValue.gMainHandler.postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        mParentView.removeView(layout);
                        onNext();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        move.start();
    }

    private void onNext() {
        // The flag is cleared before onEnd, so anything onEnd triggers already sees this stream as
        // not running.
        mIsRunning = false;
        onEnd();
    }
}
