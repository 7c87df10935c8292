package app.core;

import com.duowan.kiwi.channel.effect.api.flow.AbsFlowPresenter;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;

/**
 * 交友房的飘屏 (flowing banners of the FM room).
 */
public abstract class FmFlowPresenter extends AbsFlowPresenter {

    @Override
    public LiveRoomType getLiveRoomType() {
        return LiveRoomType.FM_ROOM;
    }
}
