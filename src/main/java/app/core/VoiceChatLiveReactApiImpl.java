package app.core;

import com.dallevex.live.interact.game.api.IVoiceChatLiveReactApi;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Map;

/**
 * The voice chat room's react API: keeps the last mic seat status the presenter reported and
 * passes each new one to the mini-app callback (HYExtInteractModule's onLiveMeetingMicStatus).
 */
public class VoiceChatLiveReactApiImpl implements IVoiceChatLiveReactApi {

    public ArrayList<Map<String, Object>> micStatus = new ArrayList<>();
    public MicStatusCallback callback;

    @Override
    public ArrayList<Map<String, Object>> getLinkMicStatus() {
        return micStatus;
    }

    @Override
    public void onMicStatus(@NotNull ArrayList<Map<String, Object>> mapList) {
        micStatus = mapList;
        MicStatusCallback cb = callback;
        if (cb != null) {
            cb.onLiveMeetingMicStatus(mapList);
        }
    }

    @Override
    public void destroy() {
        callback = null;
        micStatus = new ArrayList<>();
    }

    @Override
    public void setMicStatusCallback(MicStatusCallback callback) {
        this.callback = callback;
    }
}
