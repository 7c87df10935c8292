/*
 * Handles the "forenotice" action by reading four string parameters and choosing one outcome in
 * fixed priority. A non-empty login value starts login. Otherwise a non-empty subscribe value
 * posts a subscribe event, and a non-empty sign value posts a non-subscribe event. With none of
 * these set, the preview page for the id opens. Both events are sent through ArkUtils.send with
 * the id parsed to an int.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.app.Activity;
import android.content.Context;

import com.duowan.HYAction.ForeNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.list.ActiveEventInterface;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "forenotice", desc = "直播预告")
public class ForeNoticeAction implements ActionHandler {

    public static final String TAG = "ForeNoticeInfo";
    /**
     * Parameter key names are taken from the fields of new ForeNotice instances, so they follow
     * whatever values that type holds.
     */
    public static final String KEY_ID = new ForeNotice().eventid;
    public static final String KEY_SUBSCRIBE = new ForeNotice().subscribe;
    public static final String KEY_SIGN = new ForeNotice().sign;
    public static final String KEY_LOGIN = new ForeNotice().login;


    /**
     * Uses the passed context when it is an Activity, otherwise the currently active Activity, so
     * login can still start from a non-Activity context.
     */
    private Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return ArkValue.getCurrentActiveActivity();
    }

    @Override
    public void doAction(Context context, ActionParams params) {
        String id = ActionParamUtils.getNotNullString(params, KEY_ID);
        String subscribe = ActionParamUtils.getNotNullString(params, KEY_SUBSCRIBE);
        String sign = ActionParamUtils.getNotNullString(params, KEY_SIGN);
        String login =ActionParamUtils.getNotNullString( params, KEY_LOGIN);

        KLog.info(TAG, "id:" + id + " subscribe:" + subscribe + " sign:" + sign + " login:" + login);
        // Login is checked first and returns early, so it wins even when subscribe or sign are
        // also present.
        if (!FP.empty(login)) {
            ServiceCenter2.getService(ISPringBoardHelper.class).goLogin(getActivity(context));
            return;
        }
        if (!FP.empty(subscribe)) {
            try {
                // A subscribe value of "1" makes the event's third argument true; any other
                // number, such as "2", makes it false. The id becomes an int with 0 as its given
                // fallback.
                int subType = ParseUtil2.parseInt(subscribe, 0);
                ArkUtils.send(new ActiveEventInterface.ActiveEventData(ParseUtil2.parseInt(id, 0), true, subType==1));
            } catch (NumberFormatException e) {
                KLog.error(TAG, "H5 subscribe NumberFormatException");
            }
        } else if (!FP.empty(sign)) {
            try {
                int signFlag =ParseUtil2.parseInt(sign,0);
                // The sign branch sends the id with both event flags false.
                ArkUtils.send(new ActiveEventInterface.ActiveEventData(ParseUtil2.parseInt(id, 0), false, false));
            } catch (NumberFormatException e) {
                KLog.error(TAG, "H5 sign NumberFormatException");
            }
        } else {
            // The id is passed on as the raw string, without parsing.
            RouterHelper.foreNotice(context,id);
        }
    }
}
