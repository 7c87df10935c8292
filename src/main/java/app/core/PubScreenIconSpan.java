/*
 * Noble icon decoration whose icon size is fixed to the chat list's shared icon size constant.
 */
package app.core;

import com.duowan.pubscreen.api.util.ChatListHelper;

public class PubScreenIconSpan extends NobleIconDecoration2 {
    public PubScreenIconSpan(int nobleLevel, int nobleEndTime) {
        super(nobleLevel, nobleEndTime);
    }

    @Override
    public int getIconSize() {
        return ChatListHelper.ICON_SIZE;
    }
}
