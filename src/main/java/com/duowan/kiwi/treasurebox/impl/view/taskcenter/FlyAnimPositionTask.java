package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.thread.ThreadUtils;

import app.core.ArrayUtils2;

/**
 * Waits until the task row is on screen and then launches the four flights 100 ms apart, all aimed
 * at the target view.
 */
public class FlyAnimPositionTask implements Runnable {

    public final FlyAnimStartTask startTask;

    public FlyAnimPositionTask(FlyAnimStartTask flyAnimStartTask) {
        this.startTask = flyAnimStartTask;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void run() {
        // Stops once the overlay has left the window (the page is gone); a row that is only
        // scrolled off keeps waiting until it is on screen again.
        if (startTask.outerLayout.getWindowToken() == null) {
            return;
        }
        if (!((RecyclerView.ViewHolder)startTask.listener.holder).itemView.getGlobalVisibleRect(new Rect())) {
            //item 不可见时坐标位置不准，延迟后重试
            ThreadUtils.runOnMainThread(this, 100L);
            return;
        }
        for (int index = 0; index < 4; ++index) {
            int[] xPosition = new int[2];
            startTask.listener.view.getLocationInWindow(xPosition);
            int left = ArrayUtils2.getInt(xPosition, 0, 0);
            int top = ArrayUtils2.getInt(xPosition, 1, 0);
            ThreadUtils.runOnMainThread(new FlyAnimRunnable(this, index, left, top), 100L * index);
        }
    }
}
