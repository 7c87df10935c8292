package app.core;

import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * One row of the message board. Each item names its layout and view type, builds its own holder
 * and binds itself with the board's shared display flags (MessageContentViews).
 */
public abstract class BaseMessageItem {

    // Icon sizes in the board's text, in px.
    public static final int SMALL_SIZE = DensityUtil.dip2px(ArkValue.gContext, 15);
    public static final int NORMAL_SIZE = DensityUtil.dip2px(ArkValue.gContext, 20);
    public static final int MAX_SIZE = DensityUtil.dip2px(ArkValue.gContext, 26);

    // Heights of the prefix icons (badges) before the nick name, in px.
    public static final int PREFIX_HEIGHT_SMALL = SMALL_SIZE;
    public static final int PREFIX_HEIGHT = NORMAL_SIZE;
    public static final int PREFIX_HEIGHT_BIG = MAX_SIZE;

    public int itemLayoutId;

    public MessageViewType mViewType;

    public BaseMessageItem(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void bindView(ViewHolder holder, MessageContentViews contentViews);

    public abstract ViewHolder createViewHolder(View itemView);

    public abstract int getItemLayoutId();

    public abstract MessageType getMessageType();

    public MessageViewType getViewType() {
        return mViewType;
    }

    public void setViewType(MessageViewType viewType) {
        this.mViewType = viewType;
    }

    /**
     * Display flags shared by every row of a board: hasPrefix draws the small size, hasSuffix the
     * translucent colours, hasIcon the big size. titleView/subtitleView are the text views being
     * bound, for items that load images into them.
     */
    public static class MessageContentViews {
        public boolean hasPrefix;
        public boolean hasSuffix;
        public boolean hasIcon;
        public TextView titleView;
        public TextView subtitleView;
    }
}
