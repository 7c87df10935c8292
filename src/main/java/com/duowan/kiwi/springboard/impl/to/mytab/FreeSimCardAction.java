/*
 * Handles the "wangkaentrance" action by calling the ISPringBoardHelper service's freeSimCard with
 * an Activity and an int type, but only when the router put its original Uri into the extras.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.duowan.HYAction.WangKaEntrance;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(desc = "王卡入口", hyAction = "wangkaentrance")
public class FreeSimCardAction implements ActionHandler {

    /**
     * Uses the passed context if it is already an Activity; otherwise falls back to ArkValue's
     * current active activity, which may not be the caller.
     */
    private Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return ArkValue.getCurrentActiveActivity();
        }
    }

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        Uri uri = (Uri) actionParams.getExtras().getParcelable("krouter_origin_uri_key");
        // Without the original router Uri the action is dropped silently.
        if (uri == null) {
            return;
        }

        // A missing type defaults to 0.
        int type = actionParams.getInt(new WangKaEntrance().type, 0);
        ServiceCenter2.getService(ISPringBoardHelper.class).freeSimCard(getActivity(context), type);
    }
}
