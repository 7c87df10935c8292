/*
 * Opens the shake page through RouterHelper.shake, passing the source parameter.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.HYAction.Shake;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "shake", desc = "摇一摇")
public class ShakeAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        // When source is absent, the four-character string "null" is passed, not a null reference.
        String source = ActionParamUtils.getNotNullString(actionParams, new Shake().source, "null");

        RouterHelper.shake(context, source);
    }
}
