/*
 * A chat list item, bound to an IChatListView and a RecyclerChatHolder subtype.
 */
package com.duowan.pubscreen.api.output;

import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public interface IChatMessage<VH extends RecyclerChatHolder> extends IDynamicItem<IChatListView, VH> {
}
