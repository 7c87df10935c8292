package com.duowan.kiwi.props.api;

import com.duowan.HUYA.ItemCount;
import com.duowan.HUYA.ItemRoute;
import com.duowan.HUYA.ItemSize;
import com.duowan.kiwi.props.api.bean.PropAnchors;

import java.util.ArrayList;

/**
 * Hand-drawn sending passes per-item counts, their drawn routes and an item size instead of a
 * single propId and count.
 */
public interface OnHandDrawnSendGiftPressedListener {
    /**
     *
     * @param propAnchors   当前打赏主播信息
     * @param itemCountList 打赏道具信息
     * @param itemRoutes    打赏坐标信息
     * @param itemSize      打赏道具大小
     */
    void sendProps(PropAnchors propAnchors, ArrayList<ItemCount> itemCountList, ArrayList<ItemRoute> itemRoutes, ItemSize itemSize);
}
