/*
 * Scroll danmaku item built from a Duration that always reports a fixed priority value of 4.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.Duration;

public class DanmakuItem2 extends ScrollDanmaku2 {

    public DanmakuItem2(Duration duration) {
        super(duration);
    }

    @Override
    public int getPriorityValue() {
        return 4;
    }
}
