/*
 * Loads marquee animation frames. Each method picks a file-name template with a %d placeholder and
 * passes it, with the caller's i and listener, to AnimationLoader.displayAnimationDrawableAsync.
 * All of them use one shared download item.
 */
package app.core;

import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.impl.download.item.MarqueeResDownloadItem;

public class NobleMarqueeResLoader extends AnimationLoader {

    /**
     * Shared by every loader method, so all marquee assets go through this single download item.
     */
    public static final MarqueeResDownloadItem marqueeResDownloadItem = new MarqueeResDownloadItem();

    /**
     * The guard and week-rank loaders use fixed templates that take no level.
     */
    public static void loadGuardBackground(int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        String url = "marquee_guard_background_%d.png";
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }

    public static void loadGuardPet(int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        String url = "marquee_guard_pet_%d.png";
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }

    public static void loadWeekRankPet(int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        String url = "marquee_weekrank_pet_%d.png";
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }

    public static void loadWeekRankBackground(int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        String url = "marquee_weekrank_background_%d.png";
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }

    public static void loadMarquee(int nobleLevel, int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        // The # is replaced by the level's decimal text first, leaving %d intact: level 3 gives
        // marquee_3_%d.png.
        String url = "marquee_#_%d.png".replace("#", nobleLevel+"");
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }

    public static void loadMarqueeBackground(int nobleLevel, int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        // Same substitution as loadMarquee: level 5 gives marquee_5_background_%d.png.
        String url = "marquee_#_background_%d.png".replace("#", nobleLevel+"");
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }

    public static void loadMarqueePet(int nobleLevel, int i, final INobleInfo.LoadAnimationDrawableListener loadAnimationDrawableListener) {
        // Same substitution again: level 2 gives marquee_2_pet_%d.png.
        String url = "marquee_#_pet_%d.png".replace("#", nobleLevel+"");
        AnimationLoader.displayAnimationDrawableAsync(marqueeResDownloadItem, url, i, loadAnimationDrawableListener);
    }
}
