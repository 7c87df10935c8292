package com.duowan.kiwi.props.api;

import com.duowan.HUYA.ItemCount;
import com.duowan.HUYA.ItemRoute;
import com.duowan.HUYA.ItemSize;
import com.duowan.kiwi.props.api.bean.PropAnchors;

import java.util.ArrayList;

/**
 * IPropsExpenseCenter
 * 消费中心接口
 */
public interface IPropsExpenseCenter {

    /**
     * 建立消费通道
     */
    void connect();

    /**
     * 断开消费通道
     */
    void disConnect();

    /**
     * 发送打赏消费
     *
     * @param propAnchors
     * @param propsEnv
     * @param propId
     * @param count
     * @param propActionListener
     */
    void sendProps(PropAnchors propAnchors, PropsEnv propsEnv, int propId, int count, OnSendGiftPressedListener.OnPropActionListener propActionListener);

    /**
     * 发送道具数据
     * @param propAnchors   当前打赏主播信息
     * @param itemCountList 打赏道具信息
     * @param itemRoutes    打赏坐标信息
     * @param itemSize      打赏道具大小
     */
    void sendPatchProps(PropAnchors propAnchors, ArrayList<ItemCount> itemCountList, ArrayList<ItemRoute> itemRoutes, ItemSize itemSize);

    /**
     * destroy
     */
    void destroy();
}
