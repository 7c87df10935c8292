/*
 * Flies one coin from where it sits to the target view over 600 ms; FlyAnimPositionTask schedules
 * it with the target's window position.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import app.core.ArrayUtils2;
import app.core.ListUtils;

public class FlyAnimRunnable implements Runnable {

    public final FlyAnimPositionTask positionTask;
    public final int index;
    /**
     * Window x of the fly target, read when the flight was scheduled; sourceY holds the matching
     * y.
     */
    public final int sourceX;
    public final int sourceY;

    public FlyAnimRunnable(FlyAnimPositionTask task, int index, int sourceX, int originY) {
        this.positionTask = task;
        this.index = index;
        this.sourceX = sourceX;
        this.sourceY = originY;
    }

    @Override
    public void run() {
        ImageView coinImageView = ListUtils.get(positionTask.startTask.imageList, index, (ImageView) null);
        if (coinImageView == null) {
            return;
        }
        int[] receivePosition = new int[2];
        coinImageView.getLocationInWindow(receivePosition);
        int destX = ArrayUtils2.getInt(receivePosition, 0, 0);
        int destY = ArrayUtils2.getInt(receivePosition, 1, 0);
        // Translation is the target position minus the coin position plus a quarter of the
        // target's size: a target at left 500 with width 80 and a coin at left 100 gives 500 - 100
        // + 20 = 420.
        ViewPropertyAnimator animator = coinImageView.animate().translationX(sourceX - destX + positionTask.startTask.listener.view.getWidth() / 4f)
                .translationY(sourceY - destY + positionTask.startTask.listener.view.getHeight() / 4f);
        animator.setListener(new FlyAnimListener(this, coinImageView));
        animator.setDuration(600);
        animator.start();
    }
}
