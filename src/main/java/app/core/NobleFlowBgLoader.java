/*
 * Starts asynchronous loading of flow background animation frames through AnimationLoader, using a
 * FlowBgResDownloadItem and a file-name pattern built from the level type.
 */
package app.core;

import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.impl.download.item.FlowBgResDownloadItem;

public class NobleFlowBgLoader extends AnimationLoader {
    public static void displayFlowBg(int levelType,
                                     int index,
                                     final INobleInfo.LoadAnimationDrawableListener l) {
        // replaceFirst fills in the level but leaves %d for the index: level 3 gives
        // "flowbg_3_%d.png".
        AnimationLoader.displayAnimationDrawableAsync(new FlowBgResDownloadItem(),
                "flowbg_#_%d.png".replaceFirst("#", levelType + ""),
                index,
                l);
    }

    public static void displayFlowBgWithState(int levelType,
                                              boolean isSuper,
                                              int index,
                                              final INobleInfo.LoadAnimationDrawableListener l) {
        // The super state adds a "_1" segment, so level 3 gives "flowbg_3_1_%d.png"; the other
        // branch matches displayFlowBg.
        if (isSuper) {
            AnimationLoader.displayAnimationDrawableAsync(new FlowBgResDownloadItem(),
                    "flowbg_#_1_%d.png".replaceFirst("#", levelType + ""),
                    index, l);
        } else {
            AnimationLoader.displayAnimationDrawableAsync(new FlowBgResDownloadItem(),
                    "flowbg_#_%d.png".replaceFirst("#", levelType + ""),
                    index, l);
        }
    }
}
