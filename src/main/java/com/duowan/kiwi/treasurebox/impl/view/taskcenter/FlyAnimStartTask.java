/*
 * Reveals one coin of the award animation; the task for index 3 also posts FlyAnimPositionTask,
 * which starts the flights.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.List;

import app.core.ListUtils;

public class FlyAnimStartTask implements Runnable {

    /**
     * Container holding the four coins; it is removed from outerLayout when coin 3 lands.
     */
    public final FrameLayout imageContainer;
    public final int index;
    public final List<ImageView> imageList;
    /**
     * Overlay the container was added to; FlyAnimPositionTask stops once this overlay has left the
     * window.
     */
    public final FrameLayout outerLayout;
    public final AwardImageLoadListener listener;

    public FlyAnimStartTask(AwardImageLoadListener listener, List<ImageView> imageList, int startIndex, FrameLayout imageContainer, FrameLayout outerLayout) {
        this.listener = listener;
        this.imageList = imageList;
        this.index = startIndex;
        this.imageContainer = imageContainer;
        this.outerLayout = outerLayout;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void run() {
        ImageView coinIv = ListUtils.get(imageList, index, (ImageView) null);
        if (coinIv == null) {
            return;
        }
        KLog.info(BoxTaskViewHolder.TAG, "index anim start visiable");
        coinIv.setVisibility(View.VISIBLE);
        // Index 3 is posted last, at 300 ms, so all coins are visible when it runs.
        if (index == 3) {
            ThreadUtils.runOnMainThread(new FlyAnimPositionTask(this));
        }
    }
}
