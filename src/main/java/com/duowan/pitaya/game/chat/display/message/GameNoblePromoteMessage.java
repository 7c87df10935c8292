/*
 * Shows a chat row for a noble promotion. The constructor copies a NoblePromotionInfo into final
 * fields, MyHolder inflates the row, and bindView composes one styled line with StyleSpanBuilder.
 * The line has the noble icon, then the truncated nickname as a click span colored by noble level.
 * MessageHelper then appends the presenter info and the opening info in that same color.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.ColorAndClickSpan;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.BaseChatMessage;
import app.core.MessageHelper;
import app.core.NoblePromotionInfo;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class GameNoblePromoteMessage extends BaseChatMessage implements IChatMessage<GameNoblePromoteMessage.GameNoblePromoteHolder> {

    /**
     * Both caps are computed once, when the class loads, from ArkValue.gShortSide with integer
     * math. For example, a short side of 1080 gives 324 px and 194 px.
     */
    public static final int MAX_USERNAME_WIDTH = ArkValue.gShortSide * 3 / 10;
    public static final int MAX_PRESENTERNAME_WIDTH = ArkValue.gShortSide * 9 / 50;
    /**
     * The presenter name is read from info.nickname, while the user's own name goes to the base
     * class from info.nickName.
     */
    public final String mPresenterName;
    public final boolean mInChannel;
    public final int mOpenFlag;
    public final int mMonths;
    public final String mNobleName;

    public static class GameNoblePromoteHolder extends RecyclerChatHolder {

        public TextView messageText;

        public GameNoblePromoteHolder(View view) {
            super(view);
            messageText = (TextView) findViewById(R.id.noble_promote_content);
        }

    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<GameNoblePromoteHolder> {

        public MyHolder() {
        }

        @Override
        public GameNoblePromoteHolder createViewHolder(Context mContext, ViewGroup mParent) {
            return new GameNoblePromoteHolder(ViewInflater.inflate(mContext, R.layout.layout_game_noble_promote_chat_item, mParent, false));
        }

    }


    public GameNoblePromoteMessage(NoblePromotionInfo info) {
        super(info.uid, info.promotionText, info.nickName, info.nobleLevel, info.nobleAttrType, info.decorations, info.pendingDecorations);
        mPresenterName = info.nickname;
        mInChannel = info.inChannel;
        // Only an active promotion at a level the noble module rates as super god gets the name
        // wrapped in the noble_name_tip format string. Every other case keeps the raw noble name.
        if (info.isActive() && ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(info.nobleLevel, info.nobleAttrType)) {
            mNobleName = BaseApp.gContext.getString(R.string.noble_name_tip, info.nobleName);
        } else {
            mNobleName = info.nobleName;
        }
        // The status and duration are stored only to be forwarded to appendNobleOpenInfo when the
        // row is bound.
        mOpenFlag = info.status;
        mMonths = info.duration;
    }


    @Override
    public IDynamicItem.IHolderFactory<GameNoblePromoteHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, final GameNoblePromoteHolder holder, int position) {
        Context context = holder.messageText.getContext();
        StyleSpanBuilder styleBuilder = new StyleSpanBuilder(context);

        // A single color is used for the name span, the presenter info and the opening info, so
        // all three match the noble level.
        final int nobleLevelColor = MessageHelper.getNobleColor(context, mNobleLevel);

        //noble level icon
        int nobleIconId = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(mNobleLevel, mNobleLevelAttrType);
        // The noble icon is forced to a square of NOBLE_ICON_SIZE on each side, whatever the
        // drawable's own size.
        styleBuilder.addSizedDrawable(nobleIconId, MessageHelper.NOBLE_ICON_SIZE, MessageHelper.NOBLE_ICON_SIZE);
        styleBuilder.addSpace();

        //add user name
        String subNick = MessageHelper.getTruncateName(mNickname, holder.messageText.getPaint(), MAX_USERNAME_WIDTH);
        // The name is first cut to MAX_USERNAME_WIDTH pixels with the text view's own paint, then
        // passed through subNickName before it is styled. Clicks pass the user fields held by the
        // base class.
        styleBuilder.addStyledText(ChatListHelper.subNickName(subNick), new ColorAndClickSpan(nobleLevelColor, new ColorAndClickSpan.OnColorClickListener() {


            @Override
            public void onClick(View widget) {
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        }));

        MessageHelper.appendPresenterInfo(styleBuilder, mInChannel, mPresenterName, nobleLevelColor);

        MessageHelper.appendNobleOpenInfo(styleBuilder, mOpenFlag, mNobleName, nobleLevelColor, mMonths);

        // If setting the text or the movement method throws, the exception is only logged. The row
        // then keeps whatever the view showed before.
        try {
            holder.messageText.setText(styleBuilder.build());
            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            KLog.error("FmMessage", "FmNoblePromoteMessage setMovementMethod crash");
        }
    }


}
