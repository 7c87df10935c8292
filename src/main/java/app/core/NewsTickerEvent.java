package app.core;

import com.duowan.HUYA.NewsTicker;

/**
 * A news ticker notice pushed to the live room (handed on by LotteryModule).
 */
public class NewsTickerEvent {
    public final NewsTicker newsTicker;

    public NewsTickerEvent(NewsTicker newsTicker) {
        this.newsTicker = newsTicker;
    }
}
