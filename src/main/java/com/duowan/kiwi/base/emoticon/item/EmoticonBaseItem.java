/*
 * Describes one downloadable emoticon pack. The constructor passes 0, the pack URL, the prop type
 * and a shared directory name to ResDownloadItem, and each subclass chooses the URL and the type.
 * getItemDirName then names the pack's own folder from the emoticon id, with an "_ex" suffix for
 * EXTEND packs, so the basic and extra packs of one emoticon land in different folders.
 */
package com.duowan.kiwi.base.emoticon.item;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Common ancestor to the following three kinds of emoticon packs:
 *   <code>EmoticonBasicItem</code>,
 *   <code>EmoticonExtraItem</code>,
 *   <code>EmoticonFlexiItem</code>
 * </p>
 * */
public abstract class EmoticonBaseItem extends ResDownloadItem {

    public static final String DEBUG_DIR_NAME = "/emoticon";

    public static final String RELEASE_DIR_NAME = "/.emoticon";

    public final ExpressionEmoticon mEmoticon;

    public EmoticonBaseItem(@NotNull ExpressionEmoticon emoticon, String url, PropType propType) {
        // getDirName() has to be static, because Java forbids instance calls in the arguments of a
        // super(...) call. It picks the debug folder or the dot-prefixed release folder.
        super(0, url, propType, getDirName());
        mEmoticon = emoticon;
    }

    public static String getDirName() {
        return enableDebugDir() ? DEBUG_DIR_NAME : RELEASE_DIR_NAME;
    }

    public ExpressionEmoticon getEmoticon() {
        return mEmoticon;
    }

    @Override
    public String getItemDirName() {
        String iconId = mEmoticon.sId;
        final PropType propType = getPropType();
        // For id "12", BASIC gives "12" and EXTEND gives "12_ex". Any other prop type takes the
        // default branch and uses the bare id.
        switch (propType) {
            default:
                return iconId;
            case EXTEND:
                return String.format("%s_ex", iconId);
        }
    }

    @Override
    public ResType resType() {
        return ResType.Default;
    }
}
