/*
 * Holds a notice record of seventeen fields, ten numbers, six strings and one nested
 * NobleLevelInfo, as a JCE struct that can also be passed through an Android Parcel. readFrom and
 * writeTo give each field a fixed tag from 0 to 16, and the two must be edited together. To decode
 * the nested struct, readFrom uses the static cache_tNobleLevel, which it creates on first use and
 * which every instance then shares. writeToParcel and CREATOR carry the full JCE encoding as one
 * Parcel byte array, and equals and hashCode both cover all seventeen fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 抽奖道具赠送通知
 */
public class ItemLotterySubNotice extends JceStruct implements Cloneable,Parcelable {
    //赠送礼物用户UID
    public long lSenderUid = 0L;
    //主播UID
    public long lPid = 0L;
    //赠送礼物用户昵称
    @Nullable
    public String sSenderNick = "";
    //主播昵称
    @Nullable
    public String sPidNick = "";
    //聊天室ID
    public long lTid = 0L;
    //子频道ID
    public long lSid = 0L;
    //礼物类型
    public int iItemType = 0;
    //礼物个数
    public int iItemCount = 0;
    //获取的翻牌道具类型
    public int iLotteryItemType = 0;
    //获取的翻牌道具数量
    public int iLotteryItemCount = 0;
    //订单Id
    @Nullable
    public String sOrderId = "";
    //扩展字段
    @Nullable
    public String sExpand = "";
    //同屏条效果 - 送礼用户头像
    @Nullable
    public String sSenderIcon = "";
    //同屏条效果 - 主播头像
    @Nullable
    public String sPresenterIcon = "";
    //同屏条效果 - 所在房间的主人UId
    public long lHomeOwnerUid = 0L;
    //贵族等级信息
    @Nullable
    public NobleLevelInfo tNobleLevel = null;
    //游戏id
    public int iGameId = 0;

    /**
     * Short type name with the HUYA namespace prefix, returned to identify this struct to the JCE
     * library; fullClassName returns the Java package form.
     */
    public String className() {
        return "HUYA.ItemLotterySubNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemLotterySubNotice";
    }

    /**
     * Shallow copy through Object.clone, so the copy and the original share the same tNobleLevel
     * object, and a change to the nested struct made through one shows through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.lSenderUid, "lSenderUid");
        jd.display(this.lPid, "lPid");
        jd.display(this.sSenderNick, "sSenderNick");
        jd.display(this.sPidNick, "sPidNick");
        jd.display(this.lTid, "lTid");
        jd.display(this.lSid, "lSid");
        jd.display(this.iItemType, "iItemType");
        jd.display(this.iItemCount, "iItemCount");
        jd.display(this.iLotteryItemType, "iLotteryItemType");
        jd.display(this.iLotteryItemCount, "iLotteryItemCount");
        jd.display(this.sOrderId, "sOrderId");
        jd.display(this.sExpand, "sExpand");
        jd.display(this.sSenderIcon, "sSenderIcon");
        jd.display(this.sPresenterIcon, "sPresenterIcon");
        jd.display(this.lHomeOwnerUid, "lHomeOwnerUid");
        jd.display(this.tNobleLevel, "tNobleLevel");
        jd.display(this.iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Uses an exact class match, so a subclass instance never compares equal; tNobleLevel is
        // then compared through JceUtil.equals along with the plain fields.
        if (ItemLotterySubNotice.class != o.getClass()) {
            return false;
        }
        ItemLotterySubNotice t = (ItemLotterySubNotice) o;
        return (JceUtil.equals(this.lSenderUid, t.lSenderUid)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sSenderNick, t.sSenderNick)
                && JceUtil.equals(this.sPidNick, t.sPidNick)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iLotteryItemType, t.iLotteryItemType)
                && JceUtil.equals(this.iLotteryItemCount, t.iLotteryItemCount)
                && JceUtil.equals(this.sOrderId, t.sOrderId)
                && JceUtil.equals(this.sExpand, t.sExpand)
                && JceUtil.equals(this.sSenderIcon, t.sSenderIcon)
                && JceUtil.equals(this.sPresenterIcon, t.sPresenterIcon)
                && JceUtil.equals(this.lHomeOwnerUid, t.lHomeOwnerUid)
                && JceUtil.equals(this.tNobleLevel, t.tNobleLevel)
                && JceUtil.equals(this.iGameId, t.iGameId));
    }

    @Override
    public int hashCode() {
        // Seventeen slots in the same order as equals; Arrays.hashCode folds them left to right,
        // so moving a slot changes every hash value.
        int[] iHashCodes = new int[17];
        iHashCodes[0] = JceUtil.hashCode(this.lSenderUid);
        iHashCodes[1] = JceUtil.hashCode(this.lPid);
        iHashCodes[2] = JceUtil.hashCode(this.sSenderNick);
        iHashCodes[3] = JceUtil.hashCode(this.sPidNick);
        iHashCodes[4] = JceUtil.hashCode(this.lTid);
        iHashCodes[5] = JceUtil.hashCode(this.lSid);
        iHashCodes[6] = JceUtil.hashCode(this.iItemType);
        iHashCodes[7] = JceUtil.hashCode(this.iItemCount);
        iHashCodes[8] = JceUtil.hashCode(this.iLotteryItemType);
        iHashCodes[9] = JceUtil.hashCode(this.iLotteryItemCount);
        iHashCodes[10] = JceUtil.hashCode(this.sOrderId);
        iHashCodes[11] = JceUtil.hashCode(this.sExpand);
        iHashCodes[12] = JceUtil.hashCode(this.sSenderIcon);
        iHashCodes[13] = JceUtil.hashCode(this.sPresenterIcon);
        iHashCodes[14] = JceUtil.hashCode(this.lHomeOwnerUid);
        iHashCodes[15] = JceUtil.hashCode(this.tNobleLevel);
        iHashCodes[16] = JceUtil.hashCode(this.iGameId);
        return Arrays.hashCode(iHashCodes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is read as not required (the false argument); the numeric reads pass the
        // field's current value along with the tag.
        this.lSenderUid = _is.read(this.lSenderUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sSenderNick = _is.readString(2, false);
        this.sPidNick = _is.readString(3, false);
        this.lTid = _is.read(this.lTid, 4, false);
        this.lSid = _is.read(this.lSid, 5, false);
        this.iItemType = _is.read(this.iItemType, 6, false);
        this.iItemCount = _is.read(this.iItemCount, 7, false);
        this.iLotteryItemType = _is.read(this.iLotteryItemType, 8, false);
        this.iLotteryItemCount = _is.read(this.iLotteryItemCount, 9, false);
        this.sOrderId = _is.readString(10, false);
        this.sExpand = _is.readString(11, false);
        this.sSenderIcon = _is.readString(12, false);
        this.sPresenterIcon = _is.readString(13, false);
        this.lHomeOwnerUid = _is.read(this.lHomeOwnerUid, 14, false);
        // The cache is static, so this object is built only once, on the first readFrom of any
        // instance, and later reads of every instance reuse it.
        if (null == cache_tNobleLevel) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        // The shared cache object is passed to the stream as the struct argument for tag 15, and
        // the returned struct is assigned to tNobleLevel.
        this.tNobleLevel = _is.read(cache_tNobleLevel, 15, false);
        this.iGameId = _is.read(this.iGameId, 16, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two ids at tags 0 and 1 are primitives and are written unconditionally.
        _os.write(this.lSenderUid, 0);
        _os.write(this.lPid, 1);
        // Each string field is written only when it is not null; a null one leaves its tag missing
        // from the encoding.
        if (null != this.sSenderNick) {
            _os.write(this.sSenderNick, 2);
        }
        if (null != this.sPidNick) {
            _os.write(this.sPidNick, 3);
        }
        _os.write(this.lTid, 4);
        _os.write(this.lSid, 5);
        _os.write(this.iItemType, 6);
        _os.write(this.iItemCount, 7);
        _os.write(this.iLotteryItemType, 8);
        _os.write(this.iLotteryItemCount, 9);
        if (null != this.sOrderId) {
            _os.write(this.sOrderId, 10);
        }
        if (null != this.sExpand) {
            _os.write(this.sExpand, 11);
        }
        if (null != this.sSenderIcon) {
            _os.write(this.sSenderIcon, 12);
        }
        if (null != this.sPresenterIcon) {
            _os.write(this.sPresenterIcon, 13);
        }
        _os.write(this.lHomeOwnerUid, 14);
        // A null tNobleLevel is omitted the same way as a null string, and tag 16 follows either
        // way.
        if (null != this.tNobleLevel) {
            _os.write(this.tNobleLevel, 15);
        }
        _os.write(this.iGameId, 16);
    }
    /**
     * Public and static, so every instance and outside code see the same object; readFrom assigns
     * it only while it is still null.
     */
    public static NobleLevelInfo cache_tNobleLevel;

    /**
     * Keeps the initializers: empty strings, zeros and a null tNobleLevel; CREATOR starts from
     * this form before calling readFrom.
     */
    public ItemLotterySubNotice() {
    }

    /**
     * Stores all seventeen arguments as given, without null checks; tNobleLevel is kept as the
     * same reference the caller passed in.
     */
    public ItemLotterySubNotice(long lSenderUid, long lPid, String sSenderNick, String sPidNick, long lTid, long lSid, int iItemType, int iItemCount, int iLotteryItemType, int iLotteryItemCount, String sOrderId, String sExpand, String sSenderIcon, String sPresenterIcon, long lHomeOwnerUid, NobleLevelInfo tNobleLevel, int iGameId) {
        this.lSenderUid = lSenderUid;
        this.lPid = lPid;
        this.sSenderNick = sSenderNick;
        this.sPidNick = sPidNick;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iLotteryItemType = iLotteryItemType;
        this.iLotteryItemCount = iLotteryItemCount;
        this.sOrderId = sOrderId;
        this.sExpand = sExpand;
        this.sSenderIcon = sSenderIcon;
        this.sPresenterIcon = sPresenterIcon;
        this.lHomeOwnerUid = lHomeOwnerUid;
        this.tNobleLevel = tNobleLevel;
        this.iGameId = iGameId;
    }


    public static final Creator<ItemLotterySubNotice> CREATOR = new Creator<ItemLotterySubNotice>() {
        // Unwraps the byte array written by writeToParcel and decodes it with readFrom into a new
        // instance, so both sides depend on the same tag layout.
        public ItemLotterySubNotice createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ItemLotterySubNotice item = new ItemLotterySubNotice();
            item.readFrom(is);
            return item;
        }

        public ItemLotterySubNotice[] newArray(int size) {
            return new ItemLotterySubNotice[size];
        }
    };

    /**
     * Returns 0 because only a byte array is written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel always gets the whole JCE encoding, nested struct included.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
