/*
 * Carries the module, activity and text of one repeat send so the input bar can open the
 * speak-limit dialog, whose agree action (through RepeatSpeakLimitDialogListener) calls doRepeat
 * again with the same values; showSameTextDialog does nothing.
 */
package com.duowan.kiwi.base.barrage;

import android.app.Activity;

import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;

import app.core.ServiceCenter2;

public class RepeatSpeakLimitListener implements IShowSpeakLimitListener {

    public final PubTextModule module;
    public final Activity activity;
    public final String text;

    public RepeatSpeakLimitListener(PubTextModule module, Activity activity, String text) {
        this.module = module;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void showSpeakLimitDialog() {
        ServiceCenter2.getService(IInputBarComponent.class).getUI().showSpeakLimitDialog(activity, new RepeatSpeakLimitDialogListener(this));
    }

    @Override
    public void showSameTextDialog() {

    }
}
