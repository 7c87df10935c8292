/*
 * Handles "momentsvideotopic" by opening the list-player topic detail page with the topic id and
 * title from the parameters.
 */
package com.duowan.kiwi.action;

import android.content.Context;

import com.duowan.HYAction.MomentsVideoTopic;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.KRouterCore;

@RouterAction(desc = "动态视频专题", hyAction = "momentsvideotopic")
public class TopicDetailAction implements ActionHandler {

    public static final String KEY_TITLE = new MomentsVideoTopic().topictitle;
    public static final String KEY_TOPIC_ID = new MomentsVideoTopic().topicid;

    @Override
    public void doAction(Context context, ActionParams params) {
        // The id and title are read with getInt and getString directly, with no
        // parse-with-fallback step like the other actions use.
        KRouterCore.builderFromString("listplayer/topic_detail")
                .withInt("topic_detail_id", params.getInt(KEY_TOPIC_ID))
                .withString("topic_detail_title", params.getString(KEY_TITLE))
                .start(context);
    }
}
