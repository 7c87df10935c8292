/*
 * An abstract chat list built on a RecyclerView that keeps its messages in a RecyclerChatAdapter2
 * and caps how many it holds. Each constructor installs a layout manager, the adapter a subclass
 * supplies, and no item animator. Every insert first checks the cap: at 200 items the oldest 100
 * are removed, the new messages are added with a false flag, and the whole list is refreshed with
 * notifyDataSetChanged. Below the cap, items are added with a true flag and no full refresh.
 * Lookups, replacement and removal go straight to the adapter.
 */
package com.duowan.pubscreen.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.adapter.ItemMatcher;
import com.duowan.kiwi.ui.widget.recycler.layoutmanager.ListLayoutManager;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;

import java.util.List;

public abstract class RecyclerChatList extends OverScrollRecyclerView implements IChatListView<IChatMessage> {
    public static final int REMOVE_MESSAGE_COUNT = 100;
    public static final int BASE_MESSAGE_CAPACITY = 100;
    /**
     * 200 items; trimming REMOVE_MESSAGE_COUNT at this size leaves 100 before the new messages are
     * added.
     */
    public static final int MAX_MESSAGE_CAPACITY = 2 * BASE_MESSAGE_CAPACITY;

    public RecyclerChatAdapter2 mChatAdapter;

    public RecyclerChatList(Context context) {
        super(context);
        initView(context);
    }

    public RecyclerChatList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecyclerChatList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs inside the base constructor, before any subclass field initializers, so an overriding
     * createAdapter must not rely on subclass fields.
     */
    private void initView(Context context) {
        setLayoutManager(createLayoutManager(context));
        setChatAdapter(createAdapter(context));
        setItemAnimator(null);
    }

    abstract public RecyclerChatAdapter2 createAdapter(Context context);

    public LinearLayoutManager createLayoutManager(Context context) {
        return new ListLayoutManager(context);
    }

    public int getCount() {
        return mChatAdapter.getItemCount();
    }

    /**
     * Returns true only when it removed items. Example: 200 items drops the first 100, leaving
     * 100; 199 items removes nothing and returns false.
     */
    private boolean removeFirstIfFullFilled() {
        if (getCount() >= MAX_MESSAGE_CAPACITY) {
            mChatAdapter.removeFirst(REMOVE_MESSAGE_COUNT, false);
            return true;
        }
        return false;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    @Override
    public void clearMessage() {
        mChatAdapter.clearAll();
    }

    @Override
    public boolean containMessage(ItemMatcher<IChatMessage> itemMatcher) {
        return mChatAdapter.contain(itemMatcher);
    }

    @Override
    public List<IChatMessage> getMessageList() {
        return mChatAdapter.getItemsList();
    }

    @Override
    public void insertMessage(@NonNull List<IChatMessage> list) {
        if (removeFirstIfFullFilled()) {
            // Positions shifted when the oldest items were removed, so the whole list is redrawn
            // rather than announcing one range.
            mChatAdapter.addAll(list, false);
            mChatAdapter.notifyDataSetChanged();
        } else {
            mChatAdapter.addAll(list, true);
        }
    }

    @Override
    public void insertMessageTop(@NonNull List<IChatMessage> list) {
        if (removeFirstIfFullFilled()) {
            mChatAdapter.addAll(0, list, false);
            mChatAdapter.notifyDataSetChanged();
        } else {
            mChatAdapter.addAll(0, list, true);
        }
    }

    @Override
    public int insertMessage(@NonNull IChatMessage msg) {
        if (removeFirstIfFullFilled()) {
            mChatAdapter.add(msg, false);
            mChatAdapter.notifyDataSetChanged();
        } else {
            mChatAdapter.add(msg, true);
        }

        // Always returns 0, whether or not the list was trimmed.
        return 0;
    }

    public void insertMessage(int index, @NonNull IChatMessage msg) {
        if (removeFirstIfFullFilled()) {
            // The index was computed against the untrimmed list, so it is moved back by the 100
            // removed items. Example: index 150 becomes 50; index 30 would be negative and is
            // clamped to 0.
            mChatAdapter.insertItem(Math.max(0, index - REMOVE_MESSAGE_COUNT), msg, false);
            mChatAdapter.notifyDataSetChanged();
        } else {
            mChatAdapter.insertItem(index, msg, true);
        }
    }

    public void refreshIfNotEmpty() {
        if (mChatAdapter.getItemCount() > 0) {
            mChatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeMessage(ItemMatcher<IChatMessage> itemMatcher) {
        KLog.info("RecyclerChatList","OstranderBarrage** matcher: "+itemMatcher);
        mChatAdapter.remove(itemMatcher);
    }

    @Override
    public boolean replaceMessage(@NonNull IChatMessage msg, ItemMatcher<IChatMessage> itemMatcher) {
        // A negative index means no message matched, and the list stays as it is.
        int replaceIndex = mChatAdapter.indexOf(itemMatcher);
        if (replaceIndex >= 0) {
            mChatAdapter.replaceItem(replaceIndex, msg);
            return true;
        }

        return false;
    }

    @Override
    public int getMessageIndex(ItemMatcher<IChatMessage> matcher) {
        return mChatAdapter.indexOf(matcher);
    }

    /**
     * Keeps the field and the RecyclerView's own adapter pointing at the same object, since
     * getAdapter returns the field.
     */
    public void setChatAdapter(@NonNull RecyclerChatAdapter2 adapter) {
        mChatAdapter = adapter;
        setAdapter(mChatAdapter);
    }

    @Override
    public RecyclerChatAdapter2 getAdapter() {
        return mChatAdapter;
    }
}
