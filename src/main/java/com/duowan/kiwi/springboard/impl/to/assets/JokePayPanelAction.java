/*
 * Handles "jokepay" by resolving a package id from either of two keys on a JokePayPanel descriptor
 * and reading a scene type. It broadcasts a JokePayPanelEvent when the id is positive and only
 * logs an error otherwise.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.HYAction.JokePayPanel;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.JokePayPanelEvent;

@RouterAction(hyAction = "jokepay", desc = "支付面板")
public class JokePayPanelAction implements ActionHandler {

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {

        // Returns without logging anything when no parameters object is given.
        if (actionParams == null) {
            return;
        }

        JokePayPanel HY_ACTION = new JokePayPanel();

        // Falls back to package_id when emojipackage_id is absent
        long mPackageId = actionParams.getLong(HY_ACTION.emojipackage_id);
        // Zero and negative values both count as absent here.
        if (mPackageId <= 0) {
            mPackageId = actionParams.getLong(HY_ACTION.package_id);
        }
        int sceneType = actionParams.getInt(HY_ACTION.scene_type);

        // For example, emojipackage_id 0 and package_id 42 send an event with 42, while both being
        // 0 only logs the error.
        if (mPackageId > 0) {
            ArkUtils.send(new JokePayPanelEvent(mPackageId, sceneType));
        } else {
            KLog.error("JokePayPanelAction", "Invalid package id");
        }
    }
}
