/*
 * Holds the fields of a mobile audience share request and converts them between the JCE tagged
 * binary stream, an Android Parcel and a readable text dump. writeTo emits each field under a
 * fixed tag from 0 to 8, and readFrom reads the same tags back in the same order, so the two
 * methods must change together. writeToParcel and CREATOR wrap those two methods around a single
 * byte array. readFrom relies on the static cache fields, which it creates on first use and which
 * every instance then shares.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 移动观众推荐位置请求
 */
public class getMobileAudienceShareReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * When null, writeTo leaves tag 0 out of the stream entirely.
     */
    @Nullable
    public UserId tId = null;

    /**
     * 游戏id
     */
    public int iGameId = 0;

    /**
     * 翻页索引
     */
    public int iPageNum = 0;
    /**
     * 主播ID
     */
    public long lHostUid = 0;
    /**
     * 免流标识
     */
    public int iFreeFlowFlag = 0;

    /**
     * 已推荐主播ID列表
     */
    @Nullable
    public ArrayList<Long> vExposedPids = null;

    /**
     * 来源
     */
    public int iFromType = 0;

    /**
     * 标签id
     */
    @Nullable
    public String sFilterTagId = "";

    /**
     * IP栈类型
     */
    public int iIpStack = 0;

    /**
     * Returns whatever super.clone() yields; a CloneNotSupportedException is swallowed, and null
     * is returned in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends all nine fields in tag order to builder through one JceDisplayer at the given indent
     * level, each labelled with its field name.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(iGameId, "iGameId");
        jceDisplayer.display(iPageNum, "iPageNum");
        jceDisplayer.display(lHostUid, "lHostUid");
        jceDisplayer.display(iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(vExposedPids, "vExposedPids");
        jceDisplayer.display(iFromType, "iFromType");
        jceDisplayer.display(sFilterTagId, "sFilterTagId");
        jceDisplayer.display(iIpStack, "iIpStack");
    }

    public String className() {
        return "HUYA.getMobileAudienceShareReq";
    }

    /**
     * Equal only when the other object has exactly this class and all nine fields match; because
     * of the getClass comparison, an instance of a subclass never equals a plain request.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getMobileAudienceShareReq.class != object.getClass())
            return false;
        getMobileAudienceShareReq t = (getMobileAudienceShareReq) object;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(iGameId, t.iGameId) && JceUtil.equals(iPageNum, t.iPageNum) && JceUtil.equals(lHostUid, t.lHostUid) && JceUtil.equals(iFreeFlowFlag, t.iFreeFlowFlag) && JceUtil.equals(vExposedPids, t.vExposedPids) && JceUtil.equals(iFromType, t.iFromType) && JceUtil.equals(sFilterTagId, t.sFilterTagId) && JceUtil.equals(iIpStack, t.iIpStack));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.getMobileAudienceShareReq";
    }

    /**
     * Puts the nine per-field hashes into an array and folds them with Arrays.hashCode, which
     * starts at 1 and repeatedly multiplies the running value by 31 before adding the next hash.
     * The same fields in the same order therefore give the same result, which keeps this
     * consistent with equals.
     */
    public int hashCode() {
        int __result[] = new int[9];
        __result[0] = JceUtil.hashCode(tId);
        __result[1] = JceUtil.hashCode(iGameId);
        __result[2] = JceUtil.hashCode(iPageNum);
        __result[3] = JceUtil.hashCode(lHostUid);
        __result[4] = JceUtil.hashCode(iFreeFlowFlag);
        __result[5] = JceUtil.hashCode(vExposedPids);
        __result[6] = JceUtil.hashCode(iFromType);
        __result[7] = JceUtil.hashCode(sFilterTagId);
        __result[8] = JceUtil.hashCode(iIpStack);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads tags 0 to 8 in the order writeTo writes them, and every read passes false to mark its
     * tag optional. Numeric reads pass the field's current value in, and the returned value
     * replaces that field.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Built once and then reused by every later readFrom, in any instance, as the UserId
        // template for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = ((UserId) ((JceStruct) jceInputStream.read(cache_tId, 0, false)));
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
        this.iPageNum = jceInputStream.read(this.iPageNum, 2, false);
        this.lHostUid = jceInputStream.read(this.lHostUid, 3, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 4, false);
        // The single 0L entry only tells the stream that tag 5 holds a list of longs; it is added
        // only when the shared template is first created.
        if (cache_vExposedPids == null) {
            cache_vExposedPids = new ArrayList<>();
            long lTmp = 0L;
            cache_vExposedPids.add(lTmp);
        }

        // The stream returns an untyped list, so a raw ArrayList cast is needed to store it in the
        // Long list field.
        this.vExposedPids = ((ArrayList) jceInputStream.read(cache_vExposedPids, 5, false));
        this.iFromType = jceInputStream.read(this.iFromType, 6, false);
        // Unlike the numeric reads, readString takes no value from this instance.
        this.sFilterTagId = jceInputStream.readString(7, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 8, false);
    }

    /**
     * The three nullable fields are written only when non-null, so their tags can be missing from
     * the output, while the primitive fields are always written even when they are zero.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        if (this.tId != null)
            jceOutputStream.write(this.tId, 0);
        jceOutputStream.write(this.iGameId, 1);
        jceOutputStream.write(this.iPageNum, 2);
        jceOutputStream.write(this.lHostUid, 3);
        jceOutputStream.write(this.iFreeFlowFlag, 4);
        if (this.vExposedPids != null)
            jceOutputStream.write(this.vExposedPids, 5);
        jceOutputStream.write(this.iFromType, 6);
        if (this.sFilterTagId != null)
            jceOutputStream.write(this.sFilterTagId, 7);
        jceOutputStream.write(this.iIpStack, 8);
    }

    /**
     * Stores every argument as given, and keeps vExposedPids by reference, so later changes the
     * caller makes to that list also show up in this request.
     */
    public getMobileAudienceShareReq(UserId tId, int iGameId, int iPageNum, long lHostUid, int iFreeFlowFlag, ArrayList<Long> vExposedPids, int iFromType, String sFilterTagId, int iIpStack) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iPageNum = iPageNum;
        this.lHostUid = lHostUid;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vExposedPids = vExposedPids;
        this.iFromType = iFromType;
        this.sFilterTagId = sFilterTagId;
        this.iIpStack = iIpStack;
    }

    /**
     * Leaves each field at its declared default: a null UserId and a null list, zeros for the
     * numbers, and an empty string for sFilterTagId.
     */
    public getMobileAudienceShareReq() {
    }

    /**
     * This is a public static field, so one UserId object is shared across all requests; readFrom
     * creates it lazily.
     */
    public static UserId cache_tId;

    public static ArrayList<Long> cache_vExposedPids;

    /**
     * Rebuilds a request from the byte array that writeToParcel stored, by decoding it with
     * readFrom into a freshly constructed instance.
     */
    public static final Creator<getMobileAudienceShareReq> CREATOR = new Creator<getMobileAudienceShareReq>() {
        @Override
        public getMobileAudienceShareReq createFromParcel(Parcel source) {
            byte[] dataE = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(dataE);
            getMobileAudienceShareReq _t = new getMobileAudienceShareReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public getMobileAudienceShareReq[] newArray(int size) {
            return new getMobileAudienceShareReq[size];
        }
    };

    /**
     * The parcel holds only a byte array and no file descriptors, so no content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole request with writeTo and writes it as one byte array; createFromParcel
     * must read it back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
