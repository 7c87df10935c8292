/*
 * Holds one request of 22 fields (a user identity struct, room and uid numbers, item type and
 * count, several strings and a string-to-string map) and converts it to and from the tagged Jce
 * binary format. writeTo emits each field under a fixed tag from 0 to 21, and readFrom reads the
 * same tags back, so the two must stay in step. The Parcelable methods carry that same Jce byte
 * encoding through an Android Parcel. The static cache fields are shared by every instance and
 * give readFrom a sample of the struct and map types to decode.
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
import java.util.HashMap;
import java.util.Map;

public class ConsumeGiftSafeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * When null, writeTo leaves tag 0 out of the stream entirely.
     */
    @Nullable
    public UserId tId = null;
    public long lRoomId = 0;
    public int iShowFreeitemInfo = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    public long lHomeOwnerUid = 0;
    @Nullable
    public String sPayId = "";
    @Nullable
    public String sSendContent = "";
    public int iPayPloy = 0;
    public int iFromType = 0;
    @Nullable
    public String sExpand = "";
    public int iTemplateType = 0;
    @Nullable
    public String sPassport = "";
    /**
     * The only short field; it is written and read at tag 14 through the short overloads, so
     * changing its type changes the encoded width.
     */
    public short iEventType = 0;
    @Nullable
    public String sSign = "";
    public int iUseType = 0;
    public int iMergeDeliver = 0;
    public int iMultiSend = 0;
    @Nullable
    public Map<String, String> mapParam = null;
    @Nullable
    public String sCustomText = "";
    @Nullable
    public String sSrcType = "";

    /**
     * Leaves every field at its declared default, which readFrom then uses as the fallback for any
     * absent tag.
     */
    public ConsumeGiftSafeReq() {

    }

    /**
     * Stores each argument as given, including nulls; writeTo later omits null object fields
     * rather than failing on them.
     */
    public ConsumeGiftSafeReq(UserId tId, long lRoomId, int iShowFreeitemInfo, int iItemType, int iItemCount, long lPresenterUid, long lHomeOwnerUid, String sPayId, String sSendContent, int iPayPloy, int iFromType, String sExpand, int iTemplateType, String sPassport, short iEventType, String sSign, int iUseType, int iMergeDeliver, int iMultiSend, Map<String, String> mapParam, String sCustomText, String sSrcType) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.iShowFreeitemInfo = iShowFreeitemInfo;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lPresenterUid = lPresenterUid;
        this.lHomeOwnerUid = lHomeOwnerUid;
        this.sPayId = sPayId;
        this.sSendContent = sSendContent;
        this.iPayPloy = iPayPloy;
        this.iFromType = iFromType;
        this.sExpand = sExpand;
        this.iTemplateType = iTemplateType;
        this.sPassport = sPassport;
        this.iEventType = iEventType;
        this.sSign = sSign;
        this.iUseType = iUseType;
        this.iMergeDeliver = iMergeDeliver;
        this.iMultiSend = iMultiSend;
        this.mapParam = mapParam;
        this.sCustomText = sCustomText;
        this.sSrcType = sSrcType;
    }

    /**
     * Object.clone gives a shallow copy, so tId and mapParam stay shared with the original; the
     * catch branch returns null, but this class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name at the given indent level, in declaration order, for debug
     * output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iShowFreeitemInfo, "iShowFreeitemInfo");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.lHomeOwnerUid, "lHomeOwnerUid");
        displayer.display(this.sPayId, "sPayId");
        displayer.display(this.sSendContent, "sSendContent");
        displayer.display(this.iPayPloy, "iPayPloy");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.sExpand, "sExpand");
        displayer.display(this.iTemplateType, "iTemplateType");
        displayer.display(this.sPassport, "sPassport");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.sSign, "sSign");
        displayer.display(this.iUseType, "iUseType");
        displayer.display(this.iMergeDeliver, "iMergeDeliver");
        displayer.display(this.iMultiSend, "iMultiSend");
        displayer.display(this.mapParam, "mapParam");
        displayer.display(this.sCustomText, "sCustomText");
        displayer.display(this.sSrcType, "sSrcType");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal, then compares
     * all 22 fields through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConsumeGiftSafeReq.class != o.getClass()) {
            return false;
        }
        ConsumeGiftSafeReq t = (ConsumeGiftSafeReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iShowFreeitemInfo, t.iShowFreeitemInfo) || !JceUtil.equals(this.iItemType, t.iItemType) || !JceUtil.equals(this.iItemCount, t.iItemCount) || !JceUtil.equals(this.lPresenterUid, t.lPresenterUid) || !JceUtil.equals(this.lHomeOwnerUid, t.lHomeOwnerUid) || !JceUtil.equals(this.sPayId, t.sPayId) || !JceUtil.equals(this.sSendContent, t.sSendContent) || !JceUtil.equals(this.iPayPloy, t.iPayPloy) || !JceUtil.equals(this.iFromType, t.iFromType) || !JceUtil.equals(this.sExpand, t.sExpand) || !JceUtil.equals(this.iTemplateType, t.iTemplateType) || !JceUtil.equals(this.sPassport, t.sPassport) || !JceUtil.equals(this.iEventType, t.iEventType) || !JceUtil.equals(this.sSign, t.sSign) || !JceUtil.equals(this.iUseType, t.iUseType) || !JceUtil.equals(this.iMergeDeliver, t.iMergeDeliver) || !JceUtil.equals(this.iMultiSend, t.iMultiSend) || !JceUtil.equals(this.mapParam, t.mapParam) || !JceUtil.equals(this.sCustomText, t.sCustomText) || !JceUtil.equals(this.sSrcType, t.sSrcType)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds all 22 per-field JceUtil hashes into Arrays.hashCode, so it covers the same fields
     * equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iShowFreeitemInfo), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lHomeOwnerUid), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.sSendContent), JceUtil.hashCode(this.iPayPloy), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.iUseType), JceUtil.hashCode(this.iMergeDeliver), JceUtil.hashCode(this.iMultiSend), JceUtil.hashCode(this.mapParam), JceUtil.hashCode(this.sCustomText), JceUtil.hashCode(this.sSrcType)});
    }

    /**
     * Each primitive read passes the field's current value as the default, which comes back
     * unchanged when that tag is missing. For example, a stream without tag 1 leaves lRoomId at 0
     * on a fresh instance.
     */
    public void readFrom(JceInputStream _ics) {
        // The struct read needs an instance to know which type to decode into; the prototype is
        // created once and then reused by all later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _ics.read(cache_tId, 0, false);
        this.lRoomId = _ics.read(this.lRoomId, 1, false);
        this.iShowFreeitemInfo = _ics.read(this.iShowFreeitemInfo, 2, false);
        this.iItemType = _ics.read(this.iItemType, 3, false);
        this.iItemCount = _ics.read(this.iItemCount, 4, false);
        this.lPresenterUid = _ics.read(this.lPresenterUid, 5, false);
        this.lHomeOwnerUid = _ics.read(this.lHomeOwnerUid, 6, false);
        this.sPayId = _ics.readString(7, false);
        this.sSendContent = _ics.readString(8, false);
        this.iPayPloy = _ics.read(this.iPayPloy, 9, false);
        this.iFromType = _ics.read(this.iFromType, 10, false);
        this.sExpand = _ics.readString(11, false);
        this.iTemplateType = _ics.read(this.iTemplateType, 12, false);
        this.sPassport = _ics.readString(13, false);
        this.iEventType = _ics.read(this.iEventType, 14, false);
        this.sSign = _ics.readString(15, false);
        this.iUseType = _ics.read(this.iUseType, 16, false);
        this.iMergeDeliver = _ics.read(this.iMergeDeliver, 17, false);
        this.iMultiSend = _ics.read(this.iMultiSend, 18, false);
        // The map gets one empty key and value so the generic read can see that keys and values
        // are Strings.
        if (cache_mapParam == null) {
            cache_mapParam = new HashMap();
            cache_mapParam.put("", "");
        }
        // The read returns a raw Map, hence the unchecked cast.
        this.mapParam = (Map) _ics.read(cache_mapParam, 19, false);
        this.sCustomText = _ics.readString(20, false);
        this.sSrcType = _ics.readString(21, false);
    }

    /**
     * Primitive fields are always written; object fields are written only when non-null. A reader
     * then sees their tags as absent and falls back to its own defaults. Tags go out in ascending
     * order, matching readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iShowFreeitemInfo, 2);
        _os.write(this.iItemType, 3);
        _os.write(this.iItemCount, 4);
        _os.write(this.lPresenterUid, 5);
        _os.write(this.lHomeOwnerUid, 6);
        if (this.sPayId != null) {
            _os.write(this.sPayId, 7);
        }
        if (this.sSendContent != null) {
            _os.write(this.sSendContent, 8);
        }
        _os.write(this.iPayPloy, 9);
        _os.write(this.iFromType, 10);
        if (this.sExpand != null) {
            _os.write(this.sExpand, 11);
        }
        _os.write(this.iTemplateType, 12);
        if (this.sPassport != null) {
            _os.write(this.sPassport, 13);
        }
        _os.write(this.iEventType, 14);
        if (this.sSign != null) {
            _os.write(this.sSign, 15);
        }
        _os.write(this.iUseType, 16);
        _os.write(this.iMergeDeliver, 17);
        _os.write(this.iMultiSend, 18);
        if (this.mapParam != null) {
            _os.write(this.mapParam, 19);
        }
        if (this.sCustomText != null) {
            _os.write(this.sCustomText, 20);
        }
        if (this.sSrcType != null) {
            _os.write(this.sSrcType, 21);
        }
    }

    /**
     * Short name without the Java package prefix; fullClassName below includes it.
     */
    public String className() {
        return "HUYA.ConsumeGiftSafeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConsumeGiftSafeReq";
    }

    /**
     * Zero because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct is encoded to Jce bytes first and written as one length-prefixed array;
     * flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buff = _os.toByteArray();
        parcel.writeByteArray(buff);
    }

    /**
     * Rebuilds instances from the byte array that writeToParcel wrote, so both sides depend on the
     * same Jce tag layout.
     */
    public static final Parcelable.Creator<ConsumeGiftSafeReq> CREATOR = new Parcelable.Creator<ConsumeGiftSafeReq>() {
        public ConsumeGiftSafeReq createFromParcel(Parcel parcel) {
            // createByteArray reads back the length-prefixed array that writeByteArray produced.
            byte[] buff = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buff);
            // A fresh instance starts from the declared defaults, so any tag missing from the
            // bytes keeps its default.
            ConsumeGiftSafeReq _t = new ConsumeGiftSafeReq();
            _t.readFrom(_is);
            return _t;
        }
        
        public ConsumeGiftSafeReq[] newArray(int size) {
            return new ConsumeGiftSafeReq[size];
        }
    };
    /**
     * Static and shared by every instance; readFrom fills it lazily on first use, and no lock
     * guards it.
     */
    public static UserId cache_tId = null;
    /**
     * Decoding prototype for tag 19; it holds one empty sample entry, not request data.
     */
    public static Map<String, String> cache_mapParam = null;
}
