/*
 * Describes a downloadable chat-bubble resource of BASIC type stored in a fixed directory; the
 * one-argument constructor uses id 0.
 */
package com.duowan.kiwi.im;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

public class MsgBubbleResItem extends ResDownloadItem {
    public MsgBubbleResItem(String url) {
        // The directory is worked out before construction because it is passed to super, which
        // needs it as an argument.
        super(0, url, ResDownloadItem.PropType.BASIC, getDirName());
    }

    public MsgBubbleResItem(int id, String url) {
        super(id, url, ResDownloadItem.PropType.BASIC, getDirName());
    }

    public static String getDirName() {
        // With the debug directory off, the leading dot gives a hidden directory on Unix-like file
        // systems.
        return ResDownloadItem.enableDebugDir() ? "/msgbubble" : "/.msgbubble";
    }

    @Override
    public ResType resType() {
        return ResType.Default;
    }
}
