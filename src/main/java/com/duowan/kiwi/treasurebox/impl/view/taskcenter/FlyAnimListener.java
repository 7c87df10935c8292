/*
 * Ends one coin's flight by hiding the coin. When coin 0 lands it sends
 * BoxTaskAwardReceiveAnimStartEvent with the fly target. When coin 3, the one scheduled last,
 * lands it hides the coin container and removes it from the overlay.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;

public class FlyAnimListener implements Animator.AnimatorListener {
    public final FlyAnimRunnable runnable;
    public final ImageView view;

    public FlyAnimListener(FlyAnimRunnable runnable, ImageView coinImageView) {
        this.runnable = runnable;
        this.view = coinImageView;
    }


    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        KLog.info(BoxTaskViewHolder.TAG, "animIndex:%s anim end", runnable.index);
        view.setVisibility(View.GONE);
        // Coins 1 and 2 only hide themselves.
        if (runnable.index == 0) {
            ArkUtils.send(new TreasureBoxCallback.BoxTaskAwardReceiveAnimStartEvent(runnable.positionTask.startTask.listener.view));
        } else if (runnable.index == 3) {
            runnable.positionTask.startTask.imageContainer.setVisibility(View.GONE);
            runnable.positionTask.startTask.outerLayout.removeView(runnable.positionTask.startTask.imageContainer);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
