/*
 * Serves a React Native barrage view. receiveCommand handles the command ids published by
 * getCommandsMap: it toggles the view's visibility, or decodes a match page notice and posts it
 * with ArkUtils.send. Notices arrive as Base64 text of a JCE-encoded MatchPageNotice. One shared
 * instance is reached through getInstance.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.HUYA.MatchPageNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.hybrid.common.biz.react.views.barrage.HYRNMatchPageBarrageView;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.utils.Base64;

import java.util.Map;

public class MatchPageNoticeParser {
    public static final String TAG;

    static {
        TAG = "oh1";
    }

    /**
     * Any exception during decoding or reading is logged and returns null, so callers never get a
     * partly read notice.
     */
    public final MatchPageNotice parseMatchPageNotice(final String notice) {
        MatchPageNotice matchPageNotice = null;
        try {
            JceInputStream inputStream = new JceInputStream(Base64.decodeString(notice));
            matchPageNotice = new MatchPageNotice();
            matchPageNotice.readFrom(inputStream);
            ReactLog.debug(TAG, "parseMatchPageNotice result:\n%s", new Object[]{matchPageNotice});
        } catch (Exception e) {
            ReactLog.error(TAG, "parseMatchPageNotice error:\n%s", new Object[]{e});
            return null;
        }
        return matchPageNotice;
    }

    public static MatchPageNoticeParser getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Map<String, Integer> getCommandsMap() {
        // These ids must match the switch cases in receiveCommand: 0 dispatches a notice, 1 shows
        // the view and 2 hides it.
        Map<String, Integer> of = MapBuilder.of("disPatchMyBarrage", 0, "onVisibleToUser", 1, "onInvisibleToUser", 2);
        return of;
    }

    public void receiveCommand(final HYRNMatchPageBarrageView hyrnMatchPageBarrageView, final int commandId, @Nullable final ReadableArray readableArray) {
        ReactLog.debug(TAG, "receiveCommand,%d,%s", new Object[]{commandId, readableArray});
        switch (commandId) {
            case 0:
                // Only the notice string in the first map of the arguments is used; null arguments
                // skip the dispatch.
                if (readableArray != null) {
                    ArkUtils.send(this.parseMatchPageNotice(readableArray.getMap(0).getString("notice")));
                }
                break;
            case 1:
                hyrnMatchPageBarrageView.setVisible(true);
                break;
            case 2:
                hyrnMatchPageBarrageView.setVisible(false);
                break;
            // Unknown ids are logged together with an exception object, but nothing is thrown.
            default:
                ReactLog.error(TAG, "%s", new Object[]{new UnsupportedOperationException()});
                break;
        }
    }

    /**
     * The holder class defers creating the instance until getInstance first touches it, and JVM
     * class initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final MatchPageNoticeParser INSTANCE;

        static {
            INSTANCE = new MatchPageNoticeParser();
        }
    }
}
