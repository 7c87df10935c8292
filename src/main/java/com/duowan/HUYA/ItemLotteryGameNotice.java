/*
 * Holds one notice record of ten fields, two strings and eight numbers, as a JCE struct that can
 * also travel inside an Android Parcel. writeTo and readFrom pair each field with a fixed tag from
 * 0 to 9, so a tag changed in one must be changed in the other or decoded values land in the wrong
 * field. writeToParcel encodes the whole struct with writeTo and stores it as one byte array, and
 * CREATOR reverses this by wrapping that array in a stream and calling readFrom on a fresh
 * instance. equals and hashCode both cover all ten fields, which keeps them consistent with each
 * other.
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
 * 翻牌游戏通知
 */
public class ItemLotteryGameNotice extends JceStruct implements Cloneable,Parcelable {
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
    //主播ID
    public long lPid = 0L;
    //礼物类型
    public int iItemType = 0;
    //礼物个数
    public long iItemCount = 0L;
    //获取的翻牌道具类型
    public int iLotteryItemType = 0;
    //获取的翻牌道具数量
    public int iLotteryItemCount = 0;
    //游戏id
    public int iGameId = 0;

    /**
     * Short type name with the HUYA namespace prefix, returned to identify this struct to the JCE
     * library; fullClassName gives the Java package form.
     */
    public String className() {
        return "HUYA.ItemLotteryGameNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemLotteryGameNotice";
    }

    /**
     * Shallow copy through Object.clone; every field is a primitive or an immutable String, so the
     * copy shares nothing that can change.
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
        jd.display(this.sSenderNick, "sSenderNick");
        jd.display(this.sPidNick, "sPidNick");
        jd.display(this.lTid, "lTid");
        jd.display(this.lSid, "lSid");
        jd.display(this.lPid, "lPid");
        jd.display(this.iItemType, "iItemType");
        jd.display(this.iItemCount, "iItemCount");
        jd.display(this.iLotteryItemType, "iLotteryItemType");
        jd.display(this.iLotteryItemCount, "iLotteryItemCount");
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
        // Compares exact runtime classes instead of using instanceof, so an instance of a subclass
        // is never equal to an instance of this class.
        if (ItemLotteryGameNotice.class != o.getClass()) {
            return false;
        }
        ItemLotteryGameNotice t = (ItemLotteryGameNotice) o;
        return (JceUtil.equals(this.sSenderNick, t.sSenderNick)
                && JceUtil.equals(this.sPidNick, t.sPidNick)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iLotteryItemType, t.iLotteryItemType)
                && JceUtil.equals(this.iLotteryItemCount, t.iLotteryItemCount)
                && JceUtil.equals(this.iGameId, t.iGameId));
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order that equals compares them; Arrays.hashCode folds
        // the slots left to right, so reordering them changes the result.
        int[] iHashCodes = new int[10];
        iHashCodes[0] = JceUtil.hashCode(this.sSenderNick);
        iHashCodes[1] = JceUtil.hashCode(this.sPidNick);
        iHashCodes[2] = JceUtil.hashCode(this.lTid);
        iHashCodes[3] = JceUtil.hashCode(this.lSid);
        iHashCodes[4] = JceUtil.hashCode(this.lPid);
        iHashCodes[5] = JceUtil.hashCode(this.iItemType);
        iHashCodes[6] = JceUtil.hashCode(this.iItemCount);
        iHashCodes[7] = JceUtil.hashCode(this.iLotteryItemType);
        iHashCodes[8] = JceUtil.hashCode(this.iLotteryItemCount);
        iHashCodes[9] = JceUtil.hashCode(this.iGameId);
        return Arrays.hashCode(iHashCodes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each call names the tag and passes false, marking the field as not required; the numeric
        // reads also pass the field's current value, which on a fresh instance is the 0 from its
        // initializer.
        this.sSenderNick = _is.readString(0, false);
        this.sPidNick = _is.readString(1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.lSid = _is.read(this.lSid, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        this.iItemType = _is.read(this.iItemType, 5, false);
        this.iItemCount = _is.read(this.iItemCount, 6, false);
        this.iLotteryItemType = _is.read(this.iLotteryItemType, 7, false);
        this.iLotteryItemCount = _is.read(this.iLotteryItemCount, 8, false);
        this.iGameId = _is.read(this.iGameId, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out, so its tag is simply absent from the output; every numeric
        // field is written every time.
        if (null != this.sSenderNick) {
            _os.write(this.sSenderNick, 0);
        }
        if (null != this.sPidNick) {
            _os.write(this.sPidNick, 1);
        }
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
        _os.write(this.lPid, 4);
        _os.write(this.iItemType, 5);
        _os.write(this.iItemCount, 6);
        _os.write(this.iLotteryItemType, 7);
        _os.write(this.iLotteryItemCount, 8);
        _os.write(this.iGameId, 9);
    }
    /**
     * Leaves the field initializers in place (empty strings and zeros); CREATOR builds this form
     * and then fills it through readFrom.
     */
    public ItemLotteryGameNotice() {
    }

    /**
     * Stores every argument as given, with no null check; a null nickname is later skipped by
     * writeTo.
     */
    public ItemLotteryGameNotice(String sSenderNick, String sPidNick, long lTid, long lSid, long lPid, int iItemType, long iItemCount, int iLotteryItemType, int iLotteryItemCount, int iGameId) {
        this.sSenderNick = sSenderNick;
        this.sPidNick = sPidNick;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iLotteryItemType = iLotteryItemType;
        this.iLotteryItemCount = iLotteryItemCount;
        this.iGameId = iGameId;
    }


    public static final Creator<ItemLotteryGameNotice> CREATOR = new Creator<ItemLotteryGameNotice>() {
        // Reads back the single byte array written by writeToParcel and decodes it with readFrom,
        // so the two sides must keep the same tag layout.
        public ItemLotteryGameNotice createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            ItemLotteryGameNotice item = new ItemLotteryGameNotice();
            item.readFrom(is);
            return item;
        }

        public ItemLotteryGameNotice[] newArray(int size) {
            return new ItemLotteryGameNotice[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the parcel always receives the complete JCE encoding produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
