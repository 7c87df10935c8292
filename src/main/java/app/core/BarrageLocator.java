package app.core;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕上弹幕的位置：按点击坐标找出该处的弹幕（举报、复制用）。
 * (-1, -1) 表示不按坐标，取缓存的全部弹幕。
 */
public class BarrageLocator {

    /**
     * 一条已定位的弹幕：发送者、内容、格式，以及它在屏幕上的区域
     */
    public static class BarrageItem {
        public final long uid;
        public final String nickName;
        public final String content;
        public final boolean repeatable;
        public final TimeRange format;
        public Object extraObject;
        public final RectF bounds;
        public boolean inScreen;

        public BarrageItem(long uid, String nickName, String content, boolean repeatable, TimeRange format, RectF bounds) {
            this.uid = uid;
            this.nickName = nickName;
            this.content = content;
            this.repeatable = repeatable;
            this.format = format;
            this.bounds = bounds;
        }

        public long getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }

    private static final BarrageLocator sInstance = new BarrageLocator();

    private final List<BarrageItem> mItems = new ArrayList<>();

    public static BarrageLocator getInstance() {
        return sInstance;
    }

    public synchronized void clear() {
        mItems.clear();
    }

    /**
     * @param inScreen 只取仍在屏幕上的弹幕
     */
    public synchronized List<BarrageItem> getBarrageByCoordinate(float x, float y, boolean inScreen) {
        List<BarrageItem> ret = new ArrayList<>();
        boolean all = x == -1 && y == -1;
        for (BarrageItem item : mItems) {
            if (inScreen && !item.inScreen) {
                continue;
            }
            if (all || (item.bounds != null && item.bounds.contains(x, y))) {
                ret.add(item);
            }
        }
        return ret;
    }

    public List<ViewHost> getBarrageByClickCoordinate(float x, float y) {
        List<ViewHost> ret = new ArrayList<>();
        for (BarrageItem item : getBarrageByCoordinate(x, y, true)) {
            ViewHost host = new ViewHost(item.uid, item.nickName, item.content, item.repeatable);
            if (item.bounds != null) {
                host.x = item.bounds.left;
                host.y = item.bounds.top;
                host.width = item.bounds.width();
                host.height = item.bounds.height();
            }
            ret.add(host);
        }
        return ret;
    }
}
