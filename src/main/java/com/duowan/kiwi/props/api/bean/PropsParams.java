/*
 * Collects the arguments of one gift send. The receiver, prop id, count, template and trace codes,
 * custom text and extra map are fixed by a constructor, while the room ids, paint data and send
 * source are mutable fields set afterwards. Callers fill the room context with setLiveInfo and
 * paint-gift data with setPaintInfo before the object is used; until then the room ids read 0 and
 * the paint fields read null.
 */
package com.duowan.kiwi.props.api.bean;

import com.duowan.HUYA.ItemCount;
import com.duowan.HUYA.ItemRoute;
import com.duowan.HUYA.ItemSize;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 礼物发送的参数
 */
public class PropsParams {

    public boolean isFmAllMic = false;//是否是，FM全麦礼物赠送所有人
    public ArrayList<ItemCount> paintItemInfo = null;// 画点礼物接口入参
    public ArrayList<ItemRoute> paintItemRoute = null;// 画点礼物接口入参
    public ItemSize paintItemSize = null;// 画点礼物接口入参


    public PropsParams(long anchorUid, int propId, int propCount,
                       int template, int traceType, String customText,
                       Map<String, String> mapParam, String sessionId) {
        this.receiverUid = anchorUid;
        this.itemType = propId;
        this.itemCount = propCount;
        this.template = template;
        this.traceType = traceType;
        this.customText = customText;
        this.mapParam = mapParam;
    }

    public PropsParams(long anchorUid, int propId, int propCount,
                       int template, int traceType, String customText,
                       Map<String, String> mapParam) {
        this.receiverUid = anchorUid;
        this.itemType = propId;
        this.itemCount = propCount;
        this.template = template;
        this.traceType = traceType;
        this.customText = customText;
        this.mapParam = mapParam;
    }

    /**
     * Copies sid, subSid, room id and presenter uid out of liveInfo at call time. liveInfo must be
     * non-null, and later live-info changes are not reflected here.
     */
    public void setLiveInfo(ILiveInfo liveInfo) {
        this.sid = liveInfo.getSid();
        this.subSid = liveInfo.getSubSid();
        this.roomId = liveInfo.getRoomid();
        this.presenterUid = liveInfo.getPresenterUid();
    }

    /**
     * Stores the three references as given, so the caller's lists stay shared with this object.
     */
    public void setPaintInfo(ArrayList<ItemCount> paintItemInfo, ArrayList<ItemRoute> paintRoute, ItemSize paintSize) {
        this.paintItemInfo = paintItemInfo;
        this.paintItemRoute = paintRoute;
        this.paintItemSize = paintSize;
    }

    public final long receiverUid;// 接收者Id
    public final int itemType; // 道具ID
    public final int itemCount; // 道具数量
    public final int template; // 看 TemplateId 模板 id
    public final int traceType; // 看 TraceType  显示类型（副屏）
    public final String customText; // 首充道具定制过的首充文案
    public final Map<String, String> mapParam; // 走 MRU 配置的道具礼物 保留字段

    public long sid;
    public long subSid;
    public long roomId;
    public long presenterUid; // 主播 id

    /**
     * Defaults to the source string of PropsSendFrom.DEFAULT; callers may assign another source
     * before sending.
     */
    public String sendFrom = PropsSendFrom.DEFAULT.getSource();
}
