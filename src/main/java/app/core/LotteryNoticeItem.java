/*
 * Builds one marquee line for a lottery-game gift notice. It shows the sender, the send text, the
 * receiver, and the sent prop with its count. When the won item type resolves to a prop, it adds
 * the hit text and the won prop with its count. Nicknames and the won prop name use
 * HIGHLIGHT_COLOR; all other text is white.
 */
package app.core;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.duowan.HUYA.ItemLotteryGameNotice;
import com.duowan.ark.ArkValue;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.marquee.BaseItem;

public class LotteryNoticeItem extends BaseItem {

    public static final int HIGHLIGHT_COLOR = Color.argb(0xFF, 0xFF, 0xE2, 0x5D);

    public ItemLotteryGameNotice notice;

    public LotteryNoticeItem(ItemLotteryGameNotice notice) {
        this.notice = notice;
    }

    @Override
    public SpannableStringBuilder createContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        PropsMgr propsMgr = PropsMgr.getInstance();
        // If the sent item type does not resolve, the name is empty and the gift text reads like
        // "*3".
        PropItem prop = propsMgr.getPropItem(notice.iItemType, true);
        // 赠送者昵称
        builder.append(createColoredText(HIGHLIGHT_COLOR, TextUtil.ellipsize(notice.sSenderNick, 7)));
        // 赠送
        builder.append(" ");
        builder.append(createColoredText(Color.WHITE, ArkValue.gContext.getString(R.string.marquee_lottery_send)));
        // 赠送对象
        builder.append(" ");
        builder.append(createColoredText(HIGHLIGHT_COLOR, TextUtil.ellipsize(notice.sPidNick, 7)));
        // 送的礼物
        builder.append(" ");
        builder.append(createColoredText(Color.WHITE,
                String.format("%s*%s", prop == null ? "" : prop.getName(), notice.iItemCount)));
        // The won prop is looked up separately; if it does not resolve, the whole win part is left
        // out.
        PropItem win = propsMgr.getPropItem(notice.iLotteryItemType, true);
        if (win != null) {
            // 中了XX礼物
            builder.append(createColoredText(Color.WHITE, ArkValue.gContext.getString(R.string.hit_prop)));
            builder.append(" ");
            builder.append(createColoredText(HIGHLIGHT_COLOR, win.getName()));
            // A won count of 0 prints a bare "*".
            builder.append(createColoredText(Color.WHITE,
                    String.format("*%s", notice.iLotteryItemCount == 0 ? "" : notice.iLotteryItemCount)));
        }
        return builder;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.bg_default_marquee_item;
    }
}
