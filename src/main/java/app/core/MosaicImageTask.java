/*
 * Runnable that, when run, asks every listener registered on the given player to fetch mosaic
 * image data for that player's id and the stored index, in list order.
 */
package app.core;

import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.duowan.kiwi.player.MultiVideoPlayer;

public class MosaicImageTask implements Runnable {
    public final MultiVideoPlayer player;
    public final int index;

    public MosaicImageTask(MultiVideoPlayer player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void run() {
        for (ILivePlayerStateChangedListener listener : player.mListeners) {
            listener.getMosaicImageData(player.mPlayerId, index);
        }
    }
}
