package app.core;

/**
 * A lottery gift result that no full-screen effect shows, handed on to be shown another way.
 */
public class LotteryNoEffectEvent {
    public final LotterySubInfo info;

    public LotteryNoEffectEvent(LotterySubInfo info) {
        this.info = info;
    }
}
