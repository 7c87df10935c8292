/*
 * Builds the gift bubble text from sender, the words 送给, receiver and gift name.
 */
package com.duowan.live.webp;

import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;

import app.core.DownloadTask3;
import app.core.TextUtil;

public class VoiceChatWebpViewBind extends WebpAnimationView.DefaultWebpViewBind {

    @Override
    public String getGiftInfo(DownloadTask3 data) {
        // Both nicknames wider than 5 cut both to 6; widths 8 and 3 both get 10.
        int len = (TextUtil.getDisplayWidth(data.sendNick) > 5 && TextUtil.getDisplayWidth(data.receiverNick) > 5) ? 6 : 10;

        String info = TextUtil.truncateWithEllipsis(data.sendNick, len) + " 送给 " + TextUtil.truncateWithEllipsis(data.receiverNick, len);

        PropItem item = PropsMgr.getInstance().getPropItemQuietly(data.itemId);
        if (item != null) {
            // The gift name follows with no space; an unknown item appends its id.
            info += item.getName();
        } else {
            info += data.itemId;
        }

        return info;
    }
}
