/*
 * Routes a "live_history" action by its numeric sourcetype. A video-living entry opens the video
 * feed detail for its vid, a phone-video entry does nothing, and every other value is handed to
 * ToLiveAction with the same context and params.
 */
package com.duowan.kiwi.springboard.impl.to.live;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYAction.LiveHistory;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.DataBaseEvent;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.dallevex.mtp.utils.DecimalUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionParams;
import app.core.ActionHandler;
import app.core.ParseUtil2;

@RouterAction(hyAction = "live_history", desc = "跳转直播间")
public class ToLiveHistoryAction implements ActionHandler {

    public static final String TAG = "ToLiveHistoryAction";

    /**
     * Empty input gives 0, and any exception from parsing is logged and also gives 0, so this
     * never throws.
     */
    private int readInt(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return ParseUtil2.parseInt(s, 0);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return 0;
    }

    @Override
    public void doAction(Context context, ActionParams params) {
        int sourceType = readInt(ActionParamUtils.getNotNullString(params, "sourcetype"));
        // sourcetype is compared against enum ordinals, so it must match the order of the
        // LiveHistoryType constants.
        if (sourceType == DataBaseEvent.LiveHistoryType.VideoLiving.ordinal()) {
            String vidStr = ActionParamUtils.getNotNullString(params, new LiveHistory().vid);
            VideoJumpParam.VideoJumpParamBuilder builder = new VideoJumpParam.VideoJumpParamBuilder();
            // An unparsable vid becomes 0.
            builder.setVid(DecimalUtils.safelyParseLong(vidStr, 0));
            RouterHelper.toVideoFeedDetail(context, builder.build());

        } else if (sourceType == DataBaseEvent.LiveHistoryType.PhoneVideo.ordinal()) {
            // phone video history is not handled

        } else {
            // A fresh ToLiveAction is created for each call; it holds no state of its own.
            new ToLiveAction().doAction(context, params);
        }

    }
}
