/*
 * Router interceptor that, only while LiveConfigManager reports live state, refuses routes to a
 * video page or to live-room actions and shows a toast for each refusal. onIntercepting checks the
 * live state and the null builder first, then runs the two block checks.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.biz.util.ToastUtil;
import com.draviria.krouter.KRBuilder;

public class LiveRoomInterceptor implements RouterInterceptor {
    //开播中禁止进入直播间的相关路由
    public static final String[] LIVE_ROOM_TYPES = new String[]{
            "live",
            "anchor",
            "live_channel",
            "model_hot",
            "model_reg",
            "model_live",
    };

    public final boolean blockLiveRoomEntry(KRBuilder KRBuilder) {

        // An empty or null hyAction never blocks; otherwise it must equal one LIVE_ROOM_TYPES
        // entry exactly, so "live" is blocked but "live_room" is not.
        if (TextUtils.isEmpty(KRBuilder.getHyAction())) {
            return false;
        }

        for (String type : LIVE_ROOM_TYPES) {
            if (TextUtils.equals(KRBuilder.getHyAction(), type)) {
                ToastUtil.showToast("开播中不能进入其他房间");
                return true;
            }
        }

        return false;
    }

    public final boolean blockVideoPlaying(KRBuilder KRBuilder) {
        if (KRBuilder.getUri() == null) {
            return false;
        }

        // Matches the substring anywhere in the full URI text.
        if (KRBuilder.getUri().toString().contains("videoPitaya/VideoPage")) {
            ToastUtil.showToast("您正在直播中，无法观看哦");
            return true;
        }
        return false;
    }

    @Override
    public boolean onIntercepting(Context context, KRBuilder KRBuilder) {

        boolean isLiveState = LiveConfigManager.getInstance().isLiveState();

        if (!isLiveState) {
            return false;
        }

        if (KRBuilder == null) {
            return false;
        }

        // Short-circuits, so a route matching both checks shows only the video toast.
        return blockVideoPlaying(KRBuilder) || blockLiveRoomEntry(KRBuilder);

    }
}
