package app.core;

import com.duowan.HUYA.CharadesRankNotice;

/**
 * Sent by the guess overlay when the 5-second pause after a round runs out; GuessManager then
 * shows the next-round dialog with this notice's ranking.
 */
public class GuessRoundEndEvent {
    public CharadesRankNotice notice;

    public GuessRoundEndEvent(CharadesRankNotice notice) {
        this.notice = notice;
    }
}
