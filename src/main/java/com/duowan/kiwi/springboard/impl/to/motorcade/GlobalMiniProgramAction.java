/*
 * Handles the "globalminiprogram" router action by reading two string parameters, logging them,
 * and broadcasting a ShowMotorcadePanel event through ArkUtils, so that whatever subscribes to
 * that event opens the panel; the context is never used.
 */
package com.duowan.kiwi.springboard.impl.to.motorcade;

import android.content.Context;

import com.duowan.HYAction.GlobalMiniProgram;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.event.MotorcadeEvent;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "globalminiprogram")
public class GlobalMiniProgramAction implements ActionHandler {
    public static final String TAG = "GlobalMiniProgram";

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // The parameter keys come from field values of new GlobalMiniProgram instances, so the key
        // strings are defined there rather than here.
        String exUuid = ActionParamUtils.getNotNullString(actionParams, new GlobalMiniProgram().ext_uuid);
        String heightRatio = ActionParamUtils.getNotNullString(actionParams, new GlobalMiniProgram().height_ratio);
        KLog.info(TAG, "exUuid = %s, heightRatio = %s", exUuid, heightRatio);
        ArkUtils.send(new MotorcadeEvent.ShowMotorcadePanel(exUuid, heightRatio));
    }
}
