package app.core;

import com.duowan.HUYA.CharadesRankNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.live.living.guess.GuessViewContainer;

/**
 * Presenter of the guess overlay: while a question runs (between the container's onCreate and
 * onDestroy calls) it hears the ranking notices on the bus and hands them to the overlay as the
 * end of a part or, on the round's last part, the end of the round.
 */
public class GuessPresenter extends BasePresenter {
    public final GuessViewContainer mContainer;
    public boolean mRegistered;

    public GuessPresenter(GuessViewContainer container) {
        mContainer = container;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!mRegistered) {
            mRegistered = true;
            ArkUtils.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRegistered) {
            mRegistered = false;
            ArkUtils.unregister(this);
        }
    }

    @IASlot(executorID = 1)
    public void onRankNotice(CharadesRankNotice notice) {
        if (notice == null) {
            return;
        }
        // The last part of a round (iPart reaching iPartsPerRound) ends the round; a guess, the
        // notice names no end flag.
        if (notice.iPartsPerRound > 0 && notice.iPart >= notice.iPartsPerRound) {
            mContainer.onGuessRoundStop(notice);
        } else {
            mContainer.onGuessPartStop(notice);
        }
    }
}
