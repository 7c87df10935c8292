/*
 * Copies live-room extras from one Intent into another through a shared instance, so a received
 * launch intent can be passed on under the same keys. Each extra is read with a typed getter and a
 * default, then written back. Keys missing from the source therefore appear in the target with
 * their default values, or as null for strings.
 */
package com.duowan.kiwi.liveparser;

import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.springboard.api.ChannelIntentParser;

public class GameLiveIntentParser extends ChannelIntentParser<Intent> {
    public static GameLiveIntentParser getInstance(){
        return sGameLiveIntentParser;
    }

    /**
     * An eagerly created instance that getInstance() returns.
     */
    public static GameLiveIntentParser sGameLiveIntentParser = new GameLiveIntentParser();

    public static final String TAG = GameLiveIntentParser.class.getSimpleName();
    @Override
    public void fill(Intent intent, Intent intentSource) {
        // If either intent is null, it logs and writes nothing.
        if (intent ==null || intentSource == null){
            KLog.error(TAG,"params is null!!");
            return;
        }
        // A typed getter returns its default when the key is missing or stored under another type.
        // For example, a roomid stored as int reads as 0L here.
        intent.putExtra("presenterUid",intentSource.getLongExtra("presenterUid",0L));
        intent.putExtra("roomid",intentSource.getLongExtra("roomid",0L));
        intent.putExtra("nick",intentSource.getStringExtra("nick"));
        intent.putExtra("sid",intentSource.getLongExtra("sid",0L));
        intent.putExtra("subSid",intentSource.getLongExtra("subSid",0L));
        intent.putExtra("snapshot",intentSource.getStringExtra("snapshot"));
        intent.putExtra("gameId",intentSource.getIntExtra("gameId",0));
        intent.putExtra("fullscreen",intentSource.getBooleanExtra("fullscreen",false));
        intent.putExtra("attent",intentSource.getBooleanExtra("attent",false));
        intent.putExtra("online_count",intentSource.getLongExtra("online_count",0));
        intent.putExtra("living_type",intentSource.getIntExtra("living_type",0));
        // is_living defaults to true and mobile_live_screen_type defaults to 1, unlike the other
        // fields, whose defaults are false, 0 or null.
        intent.putExtra("is_living",intentSource.getBooleanExtra("is_living",true));
        intent.putExtra("live_compatible_flag",intentSource.getLongExtra("live_compatible_flag",0L));
        intent.putExtra("live_desc",intentSource.getStringExtra("live_desc"));
        intent.putExtra("avatar",intentSource.getStringExtra("avatar"));
        intent.putExtra("mobile_live_screen_type",intentSource.getIntExtra("mobile_live_screen_type",1));
        intent.putExtra("password",intentSource.getStringExtra("password"));
        // entry, filter_tag_id, fan_select_uid, rank_id, v_context and session_id are copied here,
        // although the parsers built from notice or info objects never set them.
        intent.putExtra("entry",intentSource.getIntExtra("entry",0));
        intent.putExtra("filter_tag_id",intentSource.getStringExtra("filter_tag_id"));
        intent.putExtra("fan_select_uid",intentSource.getLongExtra("fan_select_uid",0L));
        intent.putExtra("cornermark",intentSource.getStringExtra("cornermark"));
        intent.putExtra("rank_id",intentSource.getIntExtra("rank_id",0));
        intent.putExtra("v_context",intentSource.getStringExtra("v_context"));
        intent.putExtra("session_id",intentSource.getStringExtra("session_id"));

    }
}
