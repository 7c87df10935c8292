/*
 * Turns a live history record into a springboard protocol Uri for the live history action, copying
 * the record's room, presenter and display fields into query parameters; a null record yields
 * Uri.EMPTY instead.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.LiveHistory;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;

public class LiveHistoryUriBuilder
{
    public static Uri buildUri(Model.LiveHistory liveHistory)
    {
        if (null == liveHistory)
        {
            return Uri.EMPTY;
        }
        // liveUid fills both vid and liveid, is_living is always "true", and numeric fields such
        // as presenterUid, livingType and lLiveCompatibleFlag are written as their decimal
        // strings.
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new LiveHistory().action)
                .appendQueryParameter("vid", liveHistory.liveUid)
                .appendQueryParameter("cid", liveHistory.cid)
                .appendQueryParameter("live_desc", liveHistory.contentIntro)
                .appendQueryParameter("uid", String.valueOf(liveHistory.presenterUid))
                .appendQueryParameter("is_living", Boolean.TRUE.toString())
                .appendQueryParameter("sourcetype", String.valueOf(liveHistory.livingType))
                .appendQueryParameter("nick", liveHistory.liveNick)
                .appendQueryParameter("liveid", liveHistory.liveUid)
                .appendQueryParameter("screenshot", liveHistory.imageUrl)
                .appendQueryParameter("avatar_url", liveHistory.avatarUrl)
                .appendQueryParameter("live_compatible_flag", String.valueOf(liveHistory.lLiveCompatibleFlag))
                .build();
    }
}
