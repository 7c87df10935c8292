/*
 * Plain data holder for one bottom notification: a title and subtitle, a success flag, a display
 * duration in milliseconds and an optional click callback, all read by GlobalBottomNotifyLayout
 * when it binds the notification.
 */
package com.duowan.kiwi.ui.globalbottomnotify;

import android.view.View;

import androidx.annotation.NonNull;

public class BottomNotify {
    public ClickListener clickListener;

    public String title;
    public String subtitle;
    public boolean success;
    public long duration;

    /**
     * Invoked by the layout with the bound notification and the clicked view; the layout dismisses
     * itself right after this call returns.
     */
    public interface ClickListener {
        void onClick(BottomNotify bottomNotify, View view);
    }

    public BottomNotify() {
    }

    public BottomNotify(String title, String subtitle, boolean success, long duration, ClickListener clickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.success = success;
        this.duration = duration;
        this.clickListener = clickListener;
    }

    public long getDuration() {
        return this.duration;
    }

    public ClickListener getClickListener() {
        return this.clickListener;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    @NonNull
    public String toString() {
        return "BottomNotify{" + this.title + "|" + this.subtitle + '}';
    }
}
