/*
 * Handles "diygift" by reading a gift id under the key named by a DIYGiftPanel descriptor, logging
 * it, and broadcasting a DiyPanelEvent with that id through ArkUtils.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.HYAction.DIYGiftPanel;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.DiyPanelEvent;

@RouterAction(hyAction = "diygift", desc = "DIY礼物面板")
public class DIYGiftPanelAction implements ActionHandler {

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        DIYGiftPanel HY_ACTION = new DIYGiftPanel();

        // This getInt call gives no default, so whatever ActionParams returns for a missing key is
        // logged and sent unchanged.
        int propId = actionParams.getInt(HY_ACTION.gift_id);

        KLog.info("DIYGiftPanelAction", "propId=" + propId);

        ArkUtils.send(new DiyPanelEvent(propId));
    }
}
