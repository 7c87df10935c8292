package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * SendItemSubBroadcastPacket: message pushed by the server. Every field is optional on read.
 */
public class SendItemSubBroadcastPacket extends JceStruct implements Cloneable, Parcelable {
    /** gift (item) id */
    public int iItemType = 0;
    public long lSenderUid = 0L;
    /** number of items */
    public int iItemCount = 0;
    public int iItemGroup = 0;
    @Nullable
    public String sSenderNick = "";
    @Nullable
    public String strPayId = "";
    @Nullable
    public String sPropsName = "";
    public int iSenderIcon = 0;
    @Nullable
    public String sPresenterNick = "";
    /** noble level */
    public int iNobleLevel = 0;
    public int iItemCountByGroup = 0;
    /** presenter uid */
    public long lPresenterUid = 0L;
    @Nullable
    public String sCustomText = "";
    @Nullable
    public NobleLevelInfo tNobleLevel = null;
    public int iPayType = 0;
    public int iUpgradeLevel = 0;
    public long lPayTotal = 0L;
    /** room id */
    public long lRoomId = 0L;
    public long lHomeOwnerUid = 0L;
    public int iComboStatus = 0;
    @Nullable
    public ArrayList<ItemEffectBizData> vBizData = null;
    @Nullable
    public String sSendContent = "";
    @Nullable
    public String sExpand = "";
    @Nullable
    public ItemEffectInfo tEffectInfo = null;
    @Nullable
    public DIYBigGiftEffect tDIYEffect = null;
    public long lComboSeqId = 0L;
    @Nullable
    public ArrayList<Long> vExUid = null;
    public int iMultiSend = 0;
    public int iVFanLevel = 0;
    public int iSuperPupleLevel = 0;
    public int iComboScore = 0;
    public int iDisplayInfo = 0;
    public int iPidColorType = 0;
    public int iEffectType = 0;
    @Nullable
    public UserIdentityInfo userInfo = null;
    @Nullable
    public StreamerNode streamerInfo = null;

    // Prototypes that tell the stream which types to decode.
    public static NobleLevelInfo cache_tNobleLevel = null;
    public static ArrayList<ItemEffectBizData> cache_vBizData = null;
    public static ItemEffectInfo cache_tEffectInfo = null;
    public static DIYBigGiftEffect cache_tDIYEffect = null;
    public static ArrayList<Long> cache_vExUid = null;
    public static UserIdentityInfo cache_userInfo = null;
    public static StreamerNode cache_streamerInfo = null;

    public SendItemSubBroadcastPacket() {
    }

    public SendItemSubBroadcastPacket(int iItemType, long lSenderUid, int iItemCount, int iItemGroup, String sSenderNick, String strPayId, String sPropsName, int iSenderIcon, String sPresenterNick, int iNobleLevel, int iItemCountByGroup, long lPresenterUid, String sCustomText, NobleLevelInfo tNobleLevel, int iPayType, int iUpgradeLevel, long lPayTotal, long lRoomId, long lHomeOwnerUid, int iComboStatus, ArrayList<ItemEffectBizData> vBizData, String sSendContent, String sExpand, ItemEffectInfo tEffectInfo, DIYBigGiftEffect tDIYEffect, long lComboSeqId, ArrayList<Long> vExUid, int iMultiSend, int iVFanLevel, int iSuperPupleLevel, int iComboScore, int iDisplayInfo, int iPidColorType, int iEffectType, UserIdentityInfo userInfo, StreamerNode streamerInfo) {
        this.iItemType = iItemType;
        this.lSenderUid = lSenderUid;
        this.iItemCount = iItemCount;
        this.iItemGroup = iItemGroup;
        this.sSenderNick = sSenderNick;
        this.strPayId = strPayId;
        this.sPropsName = sPropsName;
        this.iSenderIcon = iSenderIcon;
        this.sPresenterNick = sPresenterNick;
        this.iNobleLevel = iNobleLevel;
        this.iItemCountByGroup = iItemCountByGroup;
        this.lPresenterUid = lPresenterUid;
        this.sCustomText = sCustomText;
        this.tNobleLevel = tNobleLevel;
        this.iPayType = iPayType;
        this.iUpgradeLevel = iUpgradeLevel;
        this.lPayTotal = lPayTotal;
        this.lRoomId = lRoomId;
        this.lHomeOwnerUid = lHomeOwnerUid;
        this.iComboStatus = iComboStatus;
        this.vBizData = vBizData;
        this.sSendContent = sSendContent;
        this.sExpand = sExpand;
        this.tEffectInfo = tEffectInfo;
        this.tDIYEffect = tDIYEffect;
        this.lComboSeqId = lComboSeqId;
        this.vExUid = vExUid;
        this.iMultiSend = iMultiSend;
        this.iVFanLevel = iVFanLevel;
        this.iSuperPupleLevel = iSuperPupleLevel;
        this.iComboScore = iComboScore;
        this.iDisplayInfo = iDisplayInfo;
        this.iPidColorType = iPidColorType;
        this.iEffectType = iEffectType;
        this.userInfo = userInfo;
        this.streamerInfo = streamerInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iItemGroup, "iItemGroup");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.strPayId, "strPayId");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.iSenderIcon, "iSenderIcon");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.iItemCountByGroup, "iItemCountByGroup");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sCustomText, "sCustomText");
        _ds.display(this.tNobleLevel, "tNobleLevel");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.iUpgradeLevel, "iUpgradeLevel");
        _ds.display(this.lPayTotal, "lPayTotal");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lHomeOwnerUid, "lHomeOwnerUid");
        _ds.display(this.iComboStatus, "iComboStatus");
        _ds.display(this.vBizData, "vBizData");
        _ds.display(this.sSendContent, "sSendContent");
        _ds.display(this.sExpand, "sExpand");
        _ds.display(this.tEffectInfo, "tEffectInfo");
        _ds.display(this.tDIYEffect, "tDIYEffect");
        _ds.display(this.lComboSeqId, "lComboSeqId");
        _ds.display(this.vExUid, "vExUid");
        _ds.display(this.iMultiSend, "iMultiSend");
        _ds.display(this.iVFanLevel, "iVFanLevel");
        _ds.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        _ds.display(this.iComboScore, "iComboScore");
        _ds.display(this.iDisplayInfo, "iDisplayInfo");
        _ds.display(this.iPidColorType, "iPidColorType");
        _ds.display(this.iEffectType, "iEffectType");
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.streamerInfo, "streamerInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SendItemSubBroadcastPacket.class != o.getClass()) {
            return false;
        }
        SendItemSubBroadcastPacket t = (SendItemSubBroadcastPacket) o;
        return JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.lSenderUid, t.lSenderUid)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iItemGroup, t.iItemGroup)
                && JceUtil.equals(this.sSenderNick, t.sSenderNick)
                && JceUtil.equals(this.strPayId, t.strPayId)
                && JceUtil.equals(this.sPropsName, t.sPropsName)
                && JceUtil.equals(this.iSenderIcon, t.iSenderIcon)
                && JceUtil.equals(this.sPresenterNick, t.sPresenterNick)
                && JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.iItemCountByGroup, t.iItemCountByGroup)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.sCustomText, t.sCustomText)
                && JceUtil.equals(this.tNobleLevel, t.tNobleLevel)
                && JceUtil.equals(this.iPayType, t.iPayType)
                && JceUtil.equals(this.iUpgradeLevel, t.iUpgradeLevel)
                && JceUtil.equals(this.lPayTotal, t.lPayTotal)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.lHomeOwnerUid, t.lHomeOwnerUid)
                && JceUtil.equals(this.iComboStatus, t.iComboStatus)
                && JceUtil.equals(this.vBizData, t.vBizData)
                && JceUtil.equals(this.sSendContent, t.sSendContent)
                && JceUtil.equals(this.sExpand, t.sExpand)
                && JceUtil.equals(this.tEffectInfo, t.tEffectInfo)
                && JceUtil.equals(this.tDIYEffect, t.tDIYEffect)
                && JceUtil.equals(this.lComboSeqId, t.lComboSeqId)
                && JceUtil.equals(this.vExUid, t.vExUid)
                && JceUtil.equals(this.iMultiSend, t.iMultiSend)
                && JceUtil.equals(this.iVFanLevel, t.iVFanLevel)
                && JceUtil.equals(this.iSuperPupleLevel, t.iSuperPupleLevel)
                && JceUtil.equals(this.iComboScore, t.iComboScore)
                && JceUtil.equals(this.iDisplayInfo, t.iDisplayInfo)
                && JceUtil.equals(this.iPidColorType, t.iPidColorType)
                && JceUtil.equals(this.iEffectType, t.iEffectType)
                && JceUtil.equals(this.userInfo, t.userInfo)
                && JceUtil.equals(this.streamerInfo, t.streamerInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.strPayId), JceUtil.hashCode(this.sPropsName), JceUtil.hashCode(this.iSenderIcon), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iItemCountByGroup), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sCustomText), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iUpgradeLevel), JceUtil.hashCode(this.lPayTotal), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lHomeOwnerUid), JceUtil.hashCode(this.iComboStatus), JceUtil.hashCode(this.vBizData), JceUtil.hashCode(this.sSendContent), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.tEffectInfo), JceUtil.hashCode(this.tDIYEffect), JceUtil.hashCode(this.lComboSeqId), JceUtil.hashCode(this.vExUid), JceUtil.hashCode(this.iMultiSend), JceUtil.hashCode(this.iVFanLevel), JceUtil.hashCode(this.iSuperPupleLevel), JceUtil.hashCode(this.iComboScore), JceUtil.hashCode(this.iDisplayInfo), JceUtil.hashCode(this.iPidColorType), JceUtil.hashCode(this.iEffectType), JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.streamerInfo)});
    }

    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.lSenderUid = _is.read(this.lSenderUid, 1, false);
        this.iItemCount = _is.read(this.iItemCount, 2, false);
        this.iItemGroup = _is.read(this.iItemGroup, 3, false);
        this.sSenderNick = _is.readString(4, false);
        this.strPayId = _is.readString(5, false);
        this.sPropsName = _is.readString(6, false);
        this.iSenderIcon = _is.read(this.iSenderIcon, 7, false);
        this.sPresenterNick = _is.readString(8, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 9, false);
        this.iItemCountByGroup = _is.read(this.iItemCountByGroup, 10, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 11, false);
        this.sCustomText = _is.readString(12, false);
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = _is.read(cache_tNobleLevel, 13, false);
        this.iPayType = _is.read(this.iPayType, 14, false);
        this.iUpgradeLevel = _is.read(this.iUpgradeLevel, 15, false);
        this.lPayTotal = _is.read(this.lPayTotal, 16, false);
        this.lRoomId = _is.read(this.lRoomId, 17, false);
        this.lHomeOwnerUid = _is.read(this.lHomeOwnerUid, 18, false);
        this.iComboStatus = _is.read(this.iComboStatus, 19, false);
        if (cache_vBizData == null) {
            cache_vBizData = new ArrayList<>(Collections.singletonList(new ItemEffectBizData()));
        }
        this.vBizData = _is.read(cache_vBizData, 20, false);
        this.sSendContent = _is.readString(21, false);
        this.sExpand = _is.readString(22, false);
        if (cache_tEffectInfo == null) {
            cache_tEffectInfo = new ItemEffectInfo();
        }
        this.tEffectInfo = _is.read(cache_tEffectInfo, 23, false);
        if (cache_tDIYEffect == null) {
            cache_tDIYEffect = new DIYBigGiftEffect();
        }
        this.tDIYEffect = _is.read(cache_tDIYEffect, 24, false);
        this.lComboSeqId = _is.read(this.lComboSeqId, 25, false);
        if (cache_vExUid == null) {
            cache_vExUid = new ArrayList<>(Collections.singletonList(0L));
        }
        this.vExUid = _is.read(cache_vExUid, 26, false);
        this.iMultiSend = _is.read(this.iMultiSend, 27, false);
        this.iVFanLevel = _is.read(this.iVFanLevel, 28, false);
        this.iSuperPupleLevel = _is.read(this.iSuperPupleLevel, 29, false);
        this.iComboScore = _is.read(this.iComboScore, 30, false);
        this.iDisplayInfo = _is.read(this.iDisplayInfo, 31, false);
        this.iPidColorType = _is.read(this.iPidColorType, 32, false);
        this.iEffectType = _is.read(this.iEffectType, 33, false);
        if (cache_userInfo == null) {
            cache_userInfo = new UserIdentityInfo();
        }
        this.userInfo = _is.read(cache_userInfo, 34, false);
        if (cache_streamerInfo == null) {
            cache_streamerInfo = new StreamerNode();
        }
        this.streamerInfo = _is.read(cache_streamerInfo, 35, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.lSenderUid, 1);
        _os.write(this.iItemCount, 2);
        _os.write(this.iItemGroup, 3);
        if (this.sSenderNick != null) {
            _os.write(this.sSenderNick, 4);
        }
        if (this.strPayId != null) {
            _os.write(this.strPayId, 5);
        }
        if (this.sPropsName != null) {
            _os.write(this.sPropsName, 6);
        }
        _os.write(this.iSenderIcon, 7);
        if (this.sPresenterNick != null) {
            _os.write(this.sPresenterNick, 8);
        }
        _os.write(this.iNobleLevel, 9);
        _os.write(this.iItemCountByGroup, 10);
        _os.write(this.lPresenterUid, 11);
        if (this.sCustomText != null) {
            _os.write(this.sCustomText, 12);
        }
        if (this.tNobleLevel != null) {
            _os.write(this.tNobleLevel, 13);
        }
        _os.write(this.iPayType, 14);
        _os.write(this.iUpgradeLevel, 15);
        _os.write(this.lPayTotal, 16);
        _os.write(this.lRoomId, 17);
        _os.write(this.lHomeOwnerUid, 18);
        _os.write(this.iComboStatus, 19);
        if (this.vBizData != null) {
            _os.write(this.vBizData, 20);
        }
        if (this.sSendContent != null) {
            _os.write(this.sSendContent, 21);
        }
        if (this.sExpand != null) {
            _os.write(this.sExpand, 22);
        }
        if (this.tEffectInfo != null) {
            _os.write(this.tEffectInfo, 23);
        }
        if (this.tDIYEffect != null) {
            _os.write(this.tDIYEffect, 24);
        }
        _os.write(this.lComboSeqId, 25);
        if (this.vExUid != null) {
            _os.write(this.vExUid, 26);
        }
        _os.write(this.iMultiSend, 27);
        _os.write(this.iVFanLevel, 28);
        _os.write(this.iSuperPupleLevel, 29);
        _os.write(this.iComboScore, 30);
        _os.write(this.iDisplayInfo, 31);
        _os.write(this.iPidColorType, 32);
        _os.write(this.iEffectType, 33);
        if (this.userInfo != null) {
            _os.write(this.userInfo, 34);
        }
        if (this.streamerInfo != null) {
            _os.write(this.streamerInfo, 35);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SendItemSubBroadcastPacket> CREATOR = new Parcelable.Creator<SendItemSubBroadcastPacket>() {
        public SendItemSubBroadcastPacket createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SendItemSubBroadcastPacket result = new SendItemSubBroadcastPacket();
            result.readFrom(_is);
            return result;
        }

        public SendItemSubBroadcastPacket[] newArray(int size) {
            return new SendItemSubBroadcastPacket[size];
        }
    };

    public String className() {
        return "HUYA.SendItemSubBroadcastPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendItemSubBroadcastPacket";
    }
}
