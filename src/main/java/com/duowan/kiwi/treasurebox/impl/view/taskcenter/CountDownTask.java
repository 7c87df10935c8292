/*
 * Fires on the background thread of a java.util.Timer and posts one CountDownTick to the main
 * thread, so the countdown's text views are only touched there. It carries the adapter, the shared
 * four-element day, hour, minute and second list, and the holder whose fields are updated.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import androidx.annotation.NonNull;

import com.duowan.ark.util.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.TimerTask;

public class CountDownTask extends TimerTask {
    public final NewUserBoxAdapter.RedPacketViewHolder holder;
    public final NewUserBoxAdapter adapter;

    public final ArrayList list;

    public CountDownTask(@NonNull NewUserBoxAdapter adapter, ArrayList list, NewUserBoxAdapter.RedPacketViewHolder viewHolder) {
        this.adapter = adapter;
        this.list = list;
        holder = viewHolder;
    }

    @Override
    public void run() {
        // Each timer firing posts a new CountDownTick that reads this task's shared list.
        ThreadUtils.runOnMainThread(new CountDownTick(this));
    }
}
