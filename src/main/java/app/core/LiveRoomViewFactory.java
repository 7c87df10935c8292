/*
 * Exposes one shared factory through a nested holder class. The holder's static field is created
 * when that class first initializes, and getInstance returns it through the holder's get.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.liveinfo.api.LiveRoomType;

/**
 * 视频直播间的View的工厂类
 */
public class LiveRoomViewFactory {
    public static class SingletonHolder2 {
        public static LiveRoomViewFactory instance = new LiveRoomViewFactory();
        public static LiveRoomViewFactory get() {
            return instance;
        }
    }

    public static LiveRoomViewFactory getInstance() {
        return SingletonHolder2.get();
    }

    public View createRoomView(LiveRoomType liveRoomType) {
        return null;
    }

}
