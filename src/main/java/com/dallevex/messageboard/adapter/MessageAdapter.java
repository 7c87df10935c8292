/*
 * Keeps a size-capped list of chat-room message items for a RecyclerView and decides, for each
 * incoming item, whether to append it, insert it before the last row, or replace the last row, so
 * entry and subscribe notices collapse into one trailing row. add and addAll send every item
 * through handleMessage, which uses either the voice-room rules or rules chosen by getMsgType.
 * Both rule sets share mLastEnterMsgTime as the clock for their merge windows. Each item binds its
 * own views, and onCreateViewHolder maps each MessageViewType to a layout and holder. Callers trim
 * the list through checkAndRemoveList or setMaxSize.
 */
package com.dallevex.messageboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.messageboard.R;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.game.GiftMessage;
import com.dallevex.messageboard.item.BaseSingleMessage;
import com.dallevex.messageboard.item.BaseTextMessage;
import com.dallevex.messageboard.item.ChatMessage;
import com.dallevex.messageboard.item.EnterMessage;
import com.dallevex.messageboard.item.FlipperMessage;
import com.dallevex.messageboard.item.WebpEmoticonMessage;
import com.dallevex.messageboard.utils.WrapArrayList;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.BaseMessageItem;
import app.core.ChannelTypeUtils;
import app.core.ChatMsgProperties;
import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;

public class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
    public static final String TAG = "MessageAdapter";

    /**
     * Read once from ChatMsgProperties when the class loads; NOBELLEVEL_MIN is the highest noble
     * level that isHandlerMessage still treats as mergeable, and the two times are millisecond
     * windows compared against time elapsed since mLastEnterMsgTime.
     */
    public static final int NOBELLEVEL_MIN = ChatMsgProperties.nobelMsgShow.get().intValue();
    public static final int SPECIAL_MSG_TIME = ChatMsgProperties.specialMsgTime.get().intValue();
    public static final int NORMAL_MSG_TIME = ChatMsgProperties.normalMsgTime.get().intValue();
    /**
     * Merge window in milliseconds for voice-room messages in handleVoiceChatMessage.
     */
    public static final int MESSAGE_MIN_TIME = 2000;
    /**
     * Share of mMaxSize kept by checkAndRemoveList; the removed count is mMaxSize * (1 -
     * LOAD_RATIO) computed in float and truncated, so mMaxSize 100 gives a product just under 20
     * and removes 19 items.
     */
    public static final float LOAD_RATIO = 0.8f;
    public static final int ALLOW_ANIMATION_COUNT = 10;

    /**
     * Oldest item first, newest last; index 0 may hold a pinned FlipperMessage, and the merge
     * rules only ever touch the last index.
     */
    public WrapArrayList<BaseMessageItem> mDataSource;
    public BaseMessageItem.MessageContentViews mOptions;
    public LayoutInflater mInflater;
    /**
     * Wall-clock milliseconds of the last entry-type message; it starts at 0, so the first
     * comparison sees a very large elapsed time and takes the outside-the-window branch.
     */
    public long mLastEnterMsgTime ;
    public int mMaxSize;

    public MessageAdapter(Context context, int maxSize) {
        mInflater = LayoutInflater.from(context);
        mMaxSize = maxSize;
        mOptions = new BaseMessageItem.MessageContentViews();
        mDataSource = new WrapArrayList<>();
        mDataSource.setAdapter(this);
    }

    /**
     * Not called by add or addAll, so callers must invoke it to keep the list bounded; returns
     * true when the list had reached mMaxSize and a chunk of the oldest items was dropped.
     */
    public boolean checkAndRemoveList() {
        boolean result = mDataSource.size() >= mMaxSize ;
        if (result) {
            removeList((int) (mMaxSize * (1.0f - LOAD_RATIO)));
        }
        return result;
    }

    /**
     * A null message is dropped silently; every other message goes through the same routing as
     * addAll.
     */
    public void add(BaseMessageItem message, boolean extraLong) {
        if (message == null) {
            return;
        }
        handleMessage(message);
    }

    public void addAll(List<BaseMessageItem> messages, boolean local) {
        if (FP.empty(messages)) return;

        getItemCount();

        for (BaseMessageItem message: messages) {
            handleMessage(message);
        }
    }


    public void clear() {
        CrashSafeListUtil.clear(mDataSource);
    }

    /**
     * Positions at or past the end yield null instead of throwing, which onBindViewHolder and
     * getItemViewType rely on.
     */
    public BaseMessageItem getItem(int position) {
        if (position < mDataSource.size()) {
            return CrashSafeListUtil.get(mDataSource,position, null);
        } else {
            return null;
        }
    }

    public BaseMessageItem getLastMessage() {
        if (mDataSource == null || mDataSource.isEmpty()) return null;
        return CrashSafeListUtil.get(mDataSource,mDataSource.size() - 1, null);
    }

    /**
     * Removes only when at least one item follows the position, e.g. with size 3 positions 0 and 1
     * are removed but position 2 is not.
     */
    public void removeItem(int position) {
        if (mDataSource.size() > position + 1) {
            mDataSource.remove(position);
        }
    }

    public void removeList(int count) {
        removeFirst(count);

    }
    /**
     * Rebinds every row because hasSuffix changes how existing rows look; setBig and setSmall do
     * not notify and apply only at the next bind.
     */
    public void setAlpha(boolean hasSuffix) {
        mOptions.hasSuffix = hasSuffix;
        notifyDataSetChanged();
    }

    public void setBig(boolean big) {
        mOptions.hasIcon = big;
    }

    /**
     * Unlike checkAndRemoveList, this trims down to exactly maxSize at once, from index 0 and
     * without skipping a pinned FlipperMessage.
     */
    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        if (mDataSource.size() > maxSize) {
            trimSize(maxSize);
        }
    }

    public void setSmall(boolean small) {
        mOptions.hasPrefix = small;
    }

    private void handleMessage(BaseMessageItem item) {
        // Flipper items are pinned at the top and bypass every merge rule.
        if (item instanceof FlipperMessage) {
            CrashSafeListUtil.add(mDataSource,0, item);
            return;
        }
        // Voice-room channels use their own rule set; otherwise an empty list takes the item as
        // is, and getMsgType is only applied when a last message exists to compare with.
        if(ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())){
            handleVoiceChatMessage(item);
        }else if(getLastMessage()==null){
            CrashSafeListUtil.add(mDataSource,item);
        }else{
            MsgType type = getMsgType(item);
            switch (type){
                case SP_ENTER:
                    addSPEnterMessage(item);
                    break;
                case SUBSCRIBE:
                    addSubscribeMsg(item);
                    break;
                case NORMAL_ENTER:
                    addNormalEnterMessage(item);
                    break;
                case OTHER_MSG:
                    addOtherMsg(item);
                    break;
            }
        }
    }

    /**
     * 处理语音房消息，只留一个最新的无进场消息，在 MESSAGE_MIN_TIME 内与最新的合并显示
     */
    private void handleVoiceChatMessage(BaseMessageItem item) {
        // Within MESSAGE_MIN_TIME of the last mergeable message, a mergeable item replaces a
        // mergeable last row and any other item is inserted before it so the mergeable row stays
        // last; outside the window any item replaces a mergeable last row. E.g. mergeable entry at
        // 0 ms, chat at 1500 ms goes before it, chat at 2500 ms replaces it.
        long currentMsgtime = System.currentTimeMillis();
        BaseMessageItem lastMessage = getLastMessage();
        boolean isCurrentHandleMsg = isHandlerMessage(item);  // 当前消息是否是无进场
        if (lastMessage != null) {
            int lastMessageindex = mDataSource.size() - 1;
            boolean isLastHandleMsg = isHandlerMessage(lastMessage); //上一条消息是否是无进场
            if ((currentMsgtime - mLastEnterMsgTime) < MESSAGE_MIN_TIME) {
                if (isLastHandleMsg) { //上一条如果是无进场消息，该条无进场消息合并显示
                    if (isCurrentHandleMsg) {
                        CrashSafeListUtil.set(mDataSource, lastMessageindex, item);
                    } else {
                        CrashSafeListUtil.add(mDataSource,mDataSource.size() - 1, item);
                    }
                } else {
                    CrashSafeListUtil.add(mDataSource, item);
                }
            } else {
                if (isLastHandleMsg) {
                    CrashSafeListUtil.set(mDataSource, lastMessageindex, item);
                } else {
                    CrashSafeListUtil.add(mDataSource, item);
                }
            }
        } else {
            CrashSafeListUtil.add(mDataSource, item);
        }
        // Only mergeable items restart the window; other messages leave the clock unchanged.
        if (isCurrentHandleMsg) {
            mLastEnterMsgTime = currentMsgtime; //更新无进场消息时间
        }
    }


    /**
     * An ordinary entry replaces a trailing subscribe row, replaces a trailing ordinary entry
     * younger than NORMAL_MSG_TIME, and is appended otherwise; every branch restarts the entry
     * clock.
     */
    private void addNormalEnterMessage(BaseMessageItem item) {
        BaseMessageItem lastMessage = getLastMessage();
        int lastIndex = mDataSource.size() - 1;
        MsgType lastMsgType = getMsgType(lastMessage);
        // Elapsed time is taken before the clock is reset below, so it measures the gap from the
        // previous entry.
        long msgtime = System.currentTimeMillis() - mLastEnterMsgTime;
        if(lastMsgType == MsgType.SUBSCRIBE){
            CrashSafeListUtil.set(mDataSource,lastIndex,item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }else if(lastMsgType == MsgType.NORMAL_ENTER){
            if(msgtime>NORMAL_MSG_TIME) {
                CrashSafeListUtil.add(mDataSource, item);
            } else {
                CrashSafeListUtil.set(mDataSource,lastIndex, item);
            }
            mLastEnterMsgTime = System.currentTimeMillis();
        }else if(lastMsgType == MsgType.SP_ENTER){
            CrashSafeListUtil.add(mDataSource, item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }else{
            CrashSafeListUtil.add(mDataSource, item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }
    }

    /**
     * A noble entry replaces any trailing subscribe or entry row regardless of elapsed time and is
     * appended after anything else; the entry clock is always restarted.
     */
    private void addSPEnterMessage(BaseMessageItem item) {
        BaseMessageItem lastMessage = getLastMessage();
        int lastIndex = mDataSource.size() - 1;
        MsgType lastMsgType = getMsgType(lastMessage);
        if(lastMsgType == MsgType.SUBSCRIBE){
            CrashSafeListUtil.set(mDataSource,lastIndex,item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }else if(lastMsgType == MsgType.NORMAL_ENTER){
            CrashSafeListUtil.set(mDataSource,lastIndex,item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }else if(lastMsgType == MsgType.SP_ENTER){
            CrashSafeListUtil.set(mDataSource,lastIndex,item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }else{
            CrashSafeListUtil.add(mDataSource, item);
            mLastEnterMsgTime = System.currentTimeMillis();
        }
    }

    /**
     * Never replaces a row and never touches the entry clock; while a trailing entry is still
     * within its window (NORMAL_MSG_TIME or SPECIAL_MSG_TIME by entry kind) the item goes before
     * it so the entry stays last, otherwise it is appended.
     */
    private void addOtherMsg(BaseMessageItem item) {
        BaseMessageItem lastMessage = getLastMessage();
        MsgType lastMsgType = getMsgType(lastMessage);
        long msgtime = System.currentTimeMillis() - mLastEnterMsgTime;
        if(lastMsgType == MsgType.SUBSCRIBE){
            CrashSafeListUtil.add(mDataSource,item);
        }else if(lastMsgType == MsgType.NORMAL_ENTER){
            if(msgtime>NORMAL_MSG_TIME) {
                CrashSafeListUtil.add(mDataSource, item);
            } else {
                CrashSafeListUtil.add(mDataSource,mDataSource.size() - 1, item);
            }
        }else if(lastMsgType == MsgType.SP_ENTER){
            if(msgtime > SPECIAL_MSG_TIME){
                CrashSafeListUtil.add(mDataSource,item);
            } else {
                CrashSafeListUtil.add(mDataSource, mDataSource.size() - 1, item);
            }

        }else{
            CrashSafeListUtil.add(mDataSource,item);
        }
    }


    /**
     * A trailing subscribe row is always replaced; a trailing ordinary entry older than
     * NORMAL_MSG_TIME is replaced, a younger one stays last with this item inserted before it; a
     * trailing noble entry is handled as in addOtherMsg. The entry clock is not updated.
     */
    private void addSubscribeMsg(BaseMessageItem item){
        BaseMessageItem lastMessage = getLastMessage();
        int lastIndex = mDataSource.size() - 1;
        MsgType lastMsgType = getMsgType(lastMessage);
        long msgtime = System.currentTimeMillis() - mLastEnterMsgTime;
        if(lastMsgType == MsgType.SUBSCRIBE){
            CrashSafeListUtil.set(mDataSource,lastIndex,item);
        }else if(lastMsgType == MsgType.NORMAL_ENTER){
            if(msgtime> NORMAL_MSG_TIME) {
                CrashSafeListUtil.set(mDataSource,lastIndex,item);
            } else {
                CrashSafeListUtil.add(mDataSource,mDataSource.size() - 1, item);
            }
        }else if(lastMsgType == MsgType.SP_ENTER){
            if(msgtime > SPECIAL_MSG_TIME){
                CrashSafeListUtil.add(mDataSource,item);
            } else {
                CrashSafeListUtil.add(mDataSource, mDataSource.size() - 1, item);
            }

        }else{
            CrashSafeListUtil.add(mDataSource,item);
        }

    }

    public enum MsgType{
        SUBSCRIBE, NORMAL_ENTER, SP_ENTER,OTHER_MSG
    }

    /**
     * Entries with noble level 1 or more count as SP_ENTER, chats with msgType 3 as SUBSCRIBE, and
     * every other class or chat type as OTHER_MSG.
     */
    private MsgType getMsgType(BaseMessageItem item) {
        if(item instanceof EnterMessage){
            int level = ((EnterMessage) item).getUserData().nobleLevel;
            if(level >=1){
                return MsgType.SP_ENTER;
            }else{
                return MsgType.NORMAL_ENTER;
            }
        }else if(item instanceof ChatMessage){
            int msgType = ((ChatMessage) item).getChatData().msgType;
            if(msgType == 3){
                return MsgType.SUBSCRIBE;
            }else{
                return MsgType.OTHER_MSG;
            }
        }
        return MsgType.OTHER_MSG;
    }

    /**
     * With NORMAL_MESSAGE view type any EnterMessage is mergeable; otherwise entries and msgType 3
     * chats are mergeable only when their noble level is at most NOBELLEVEL_MIN, and everything
     * else is not.
     */
    private boolean isHandlerMessage(BaseMessageItem item) {
        boolean isHandlerMsg = false;
        if (item.mViewType == MessageViewType.NORMAL_MESSAGE) {
            isHandlerMsg = item instanceof EnterMessage;
        } else {
            if (item instanceof EnterMessage) {
                int level = ((EnterMessage) item).getUserData().nobleLevel;
                isHandlerMsg = level <= NOBELLEVEL_MIN;
            } else if (item instanceof ChatMessage) {
                if (((ChatMessage) item).getChatData().msgType != 3) {
                    return false;
                }
                int level = ((ChatMessage) item).getChatData().nobleLevel;
                isHandlerMsg = level <= NOBELLEVEL_MIN;
            }
        }
        return isHandlerMsg;
    }

    /**
     * Does nothing unless the list holds more than count items; when index 0 is a FlipperMessage
     * removal starts at index 1 so the pinned item survives.
     */
    private void removeFirst(int count) {
        if (mDataSource.size() > count) {
            if (mDataSource.get(0) instanceof FlipperMessage) {
                mDataSource.removeList(1, count);
            } else {
                mDataSource.removeList(0, count);
            }
        }
    }

    /**
     * E.g. 120 items trimmed to size 100 removes the 20 oldest from the front.
     */
    private void trimSize(int size) {
        if (mDataSource.size()>size) {
            int trimCount = mDataSource.size()-size;
            mDataSource.removeList(0, trimCount);
        }
    }

    /**
     * Each item binds itself using the shared mOptions flags; a position that has no item is left
     * unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseMessageItem model = getItem(position);
        if (model == null) {
            return;
        }
        model.bindView(holder, mOptions);
    }

    /**
     * The final branch covers every view type not listed, including the 0 returned by
     * getItemViewType for missing items.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MessageViewType.AVATAR_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_chat, parent, false);
            return new BaseTextMessage.ThisViewHolder(view);
        } else if (viewType == MessageViewType.DYNAMIC_MOTION_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_animation, parent, false);
            return new WebpEmoticonMessage.EmoticonViewHolder(view);
        } else if (viewType == MessageViewType.STEM_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_chat_emoticon, parent, false);
            return new WebpEmoticonMessage.StemViewHolder(view);
        } else if (viewType == MessageViewType.AVATAR_SINGLE_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_chat_single, parent, false);
            return new BaseSingleMessage.SingleViewHolder(view);
        } else if (viewType == MessageViewType.GAME_GIFT_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_gift, parent, false);
            return new GiftMessage.ThisViewHolder(view);
        } else if (viewType == MessageViewType.BUBBLE_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_chat_bubble, parent, false);
            return new ChatMessage.BubbleViewHolder(view);
        } else if (viewType == MessageViewType.GUARDIAN_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_item_chat_guardian, parent, false);
            return new BaseTextMessage.SingleViewHolder(view);
        } else if (viewType == MessageViewType.ANCHOR_TASK_MESSAGE.getType()) {
            View view = mInflater.inflate(R.layout.room_ancher_task_item, parent, false);
            return new FlipperMessage.FlipperViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.room_item_single_text, parent, false);
            return new BaseTextMessage.SingleViewHolder(view);
        }
    }

    /**
     * A missing item or null view type maps to 0 rather than throwing.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMessageItem item = getItem(position);
        if (item == null || item.getViewType() == null) {
            return 0;
        }
        return item.getViewType().getType();
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Ids are positions, so an item's id changes whenever rows before it are removed or inserted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
