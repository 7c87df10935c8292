/*
 * Holds one record of thirty public fields and converts it to and from the Jce tagged binary
 * encoding, with tags 0 through 29 assigned in declaration order. writeTo and readFrom walk the
 * fields in the same ascending tag order, and readFrom lazily creates the shared static prototypes
 * just before the list, map and nested struct fields. Android parceling reuses that encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes them through
 * readFrom. equals, hashCode and display each cover every field, so a new field has to be added to
 * all of them as well as to both stream methods and the full constructor.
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
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is public and mutable; callers set them directly or through the all-fields
 * constructor, and nothing checks ranges or consistency between them.
 */
public class BoxScore extends JceStruct implements Cloneable, Parcelable {

    // Prototype values that tell the input stream which element types to decode
    public static Map<Long, NobleLevelInfo> cache_mNobleLevel;
    /**
     * Static, so one prototype is shared by every instance and every thread; readFrom assigns each
     * one only while it is still null.
     */
    public static BigRecord cache_tBigRecord;
    public static ArrayList<Integer> cache_vActiveHour;

    /**
     * These defaults are what a freshly built instance, such as the one CREATOR creates, carries
     * into readFrom; for primitives the current value is passed to read as the default for an
     * absent tag.
     */
    public long lScore = 0L;
    public int iNextTime = 0;
    public long lUid = 0L;
    public long lLastScore = 0L;
    public int iLastTime = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sPidNickName = "";
    public int iStatus = 0;
    public long lOverScore = 0L;
    public long lPid = 0L;
    public long lTid = 0L;
    public long lSid = 0L;
    public int iSourceType = 0;
    public int iScreenType = 0;
    public int iRoomId = 0;
    public int iRemainTime = 0;
    public int iSuperCount = 0;
    public long lMinScore = 0L;
    public long lMaxScore = 0L;
    public int iItemType = 0;
    @Nullable
    public ArrayList<Integer> vActiveHour = null;
    public int iItemValue = 0;
    public long lNewScore = 0L;
    public long lNewLastScore = 0L;
    @Nullable
    public Map<Long, NobleLevelInfo> mNobleLevel = null;
    @Nullable
    public String sStatusMsg = "";
    @Nullable
    public String sGiftName = "";
    public int iNextTimestamp = 0;
    @Nullable
    public BigRecord tBigRecord = null;

    public BoxScore() {
    }

    /**
     * Assigns every argument as-is, in tag order; the list, map and struct arguments are kept by
     * reference, so later changes the caller makes to them show through this object.
     */
    public BoxScore(long lScore, int iNextTime, long lUid, long lLastScore, int iLastTime, String sNickName, String sAvatar, String sPidNickName, int iStatus, long lOverScore, long lPid, long lTid, long lSid, int iSourceType, int iScreenType, int iRoomId, int iRemainTime, int iSuperCount, long lMinScore, long lMaxScore, int iItemType, ArrayList<Integer> vActiveHour, int iItemValue, long lNewScore, long lNewLastScore, Map<Long, NobleLevelInfo> mNobleLevel, String sStatusMsg, String sGiftName, int iNextTimestamp, BigRecord tBigRecord) {
        this.lScore = lScore;
        this.iNextTime = iNextTime;
        this.lUid = lUid;
        this.lLastScore = lLastScore;
        this.iLastTime = iLastTime;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.sPidNickName = sPidNickName;
        this.iStatus = iStatus;
        this.lOverScore = lOverScore;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iRoomId = iRoomId;
        this.iRemainTime = iRemainTime;
        this.iSuperCount = iSuperCount;
        this.lMinScore = lMinScore;
        this.lMaxScore = lMaxScore;
        this.iItemType = iItemType;
        this.vActiveHour = vActiveHour;
        this.iItemValue = iItemValue;
        this.lNewScore = lNewScore;
        this.lNewLastScore = lNewLastScore;
        this.mNobleLevel = mNobleLevel;
        this.sStatusMsg = sStatusMsg;
        this.sGiftName = sGiftName;
        this.iNextTimestamp = iNextTimestamp;
        this.tBigRecord = tBigRecord;
    }

    /**
     * Returns the dotted type name without the Java package prefix, while fullClassName below adds
     * that prefix.
     */
    public String className() {
        return "HUYA.BoxScore";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxScore";
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one
     * length-prefixed byte array; flags is ignored, and createFromParcel must read it back with
     * createByteArray in the same position.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException the exception is dropped
     * and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its label at the given indent level, in tag order; the list, map and
     * nested struct go through the JceDisplayer overloads for those types.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, level);
        jd.display(this.lScore, "lScore");
        jd.display(this.iNextTime, "iNextTime");
        jd.display(this.lUid, "lUid");
        jd.display(this.lLastScore, "lLastScore");
        jd.display(this.iLastTime, "iLastTime");
        jd.display(this.sNickName, "sNickName");
        jd.display(this.sAvatar, "sAvatar");
        jd.display(this.sPidNickName, "sPidNickName");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.lOverScore, "lOverScore");
        jd.display(this.lPid, "lPid");
        jd.display(this.lTid, "lTid");
        jd.display(this.lSid, "lSid");
        jd.display(this.iSourceType, "iSourceType");
        jd.display(this.iScreenType, "iScreenType");
        jd.display(this.iRoomId, "iRoomId");
        jd.display(this.iRemainTime, "iRemainTime");
        jd.display(this.iSuperCount, "iSuperCount");
        jd.display(this.lMinScore, "lMinScore");
        jd.display(this.lMaxScore, "lMaxScore");
        jd.display(this.iItemType, "iItemType");
        jd.display(this.vActiveHour, "vActiveHour");
        jd.display(this.iItemValue, "iItemValue");
        jd.display(this.lNewScore, "lNewScore");
        jd.display(this.lNewLastScore, "lNewLastScore");
        jd.display(this.mNobleLevel, "mNobleLevel");
        jd.display(this.sStatusMsg, "sStatusMsg");
        jd.display(this.sGiftName, "sGiftName");
        jd.display(this.iNextTimestamp, "iNextTimestamp");
        jd.display(this.tBigRecord, "tBigRecord");
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals a BoxScore; after
     * that, all thirty fields are compared pairwise through JceUtil.equals and the chain stops at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BoxScore.class != o.getClass()) {
            return false;
        }
        BoxScore boxScore = (BoxScore) o;
        if (JceUtil.equals(this.lScore, boxScore.lScore) && JceUtil.equals(this.iNextTime, boxScore.iNextTime) && JceUtil.equals(this.lUid, boxScore.lUid) && JceUtil.equals(this.lLastScore, boxScore.lLastScore) && JceUtil.equals(this.iLastTime, boxScore.iLastTime) && JceUtil.equals(this.sNickName, boxScore.sNickName) && JceUtil.equals(this.sAvatar, boxScore.sAvatar) && JceUtil.equals(this.sPidNickName, boxScore.sPidNickName) && JceUtil.equals(this.iStatus, boxScore.iStatus) && JceUtil.equals(this.lOverScore, boxScore.lOverScore) && JceUtil.equals(this.lPid, boxScore.lPid) && JceUtil.equals(this.lTid, boxScore.lTid) && JceUtil.equals(this.lSid, boxScore.lSid) && JceUtil.equals(this.iSourceType, boxScore.iSourceType) && JceUtil.equals(this.iScreenType, boxScore.iScreenType) && JceUtil.equals(this.iRoomId, boxScore.iRoomId) && JceUtil.equals(this.iRemainTime, boxScore.iRemainTime) && JceUtil.equals(this.iSuperCount, boxScore.iSuperCount) && JceUtil.equals(this.lMinScore, boxScore.lMinScore) && JceUtil.equals(this.lMaxScore, boxScore.lMaxScore) && JceUtil.equals(this.iItemType, boxScore.iItemType) && JceUtil.equals(this.vActiveHour, boxScore.vActiveHour) && JceUtil.equals(this.iItemValue, boxScore.iItemValue) && JceUtil.equals(this.lNewScore, boxScore.lNewScore) && JceUtil.equals(this.lNewLastScore, boxScore.lNewLastScore) && JceUtil.equals(this.mNobleLevel, boxScore.mNobleLevel) && JceUtil.equals(this.sStatusMsg, boxScore.sStatusMsg) && JceUtil.equals(this.sGiftName, boxScore.sGiftName) && JceUtil.equals(this.iNextTimestamp, boxScore.iNextTimestamp) && JceUtil.equals(this.tBigRecord, boxScore.tBigRecord)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same thirty fields in the same order as equals, so equal instances get equal
     * hashes; because every field feeds the hash, an instance used as a map key or set element
     * must not be mutated while stored.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iNextTime), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lLastScore), JceUtil.hashCode(this.iLastTime), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sPidNickName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lOverScore), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.iRemainTime), JceUtil.hashCode(this.iSuperCount), JceUtil.hashCode(this.lMinScore), JceUtil.hashCode(this.lMaxScore), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.vActiveHour), JceUtil.hashCode(this.iItemValue), JceUtil.hashCode(this.lNewScore), JceUtil.hashCode(this.lNewLastScore), JceUtil.hashCode(this.mNobleLevel), JceUtil.hashCode(this.sStatusMsg), JceUtil.hashCode(this.sGiftName), JceUtil.hashCode(this.iNextTimestamp), JceUtil.hashCode(this.tBigRecord)});
    }

    /**
     * Reads tags 0 to 29 in ascending order, matching the order writeTo emits them, and every read
     * is optional. For example, an input carrying only tags 0 and 2 sets lScore and lUid, while
     * iNextTime is read with its current value as the default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lScore = jceInputStream.read(this.lScore, 0, false);
        this.iNextTime = jceInputStream.read(this.iNextTime, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
        this.lLastScore = jceInputStream.read(this.lLastScore, 3, false);
        this.iLastTime = jceInputStream.read(this.iLastTime, 4, false);
        this.sNickName = jceInputStream.readString(5, false);
        this.sAvatar = jceInputStream.readString(6, false);
        this.sPidNickName = jceInputStream.readString(7, false);
        this.iStatus = jceInputStream.read(this.iStatus, 8, false);
        this.lOverScore = jceInputStream.read(this.lOverScore, 9, false);
        this.lPid = jceInputStream.read(this.lPid, 10, false);
        this.lTid = jceInputStream.read(this.lTid, 11, false);
        this.lSid = jceInputStream.read(this.lSid, 12, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 13, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 14, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 15, false);
        this.iRemainTime = jceInputStream.read(this.iRemainTime, 16, false);
        this.iSuperCount = jceInputStream.read(this.iSuperCount, 17, false);
        this.lMinScore = jceInputStream.read(this.lMinScore, 18, false);
        this.lMaxScore = jceInputStream.read(this.lMaxScore, 19, false);
        this.iItemType = jceInputStream.read(this.iItemType, 20, false);
        // The single element only tells the stream the element type for tag 21.
        if (cache_vActiveHour == null) {
            cache_vActiveHour = new ArrayList<>();
            cache_vActiveHour.add(0);
        }
        // The raw cast is needed because read returns an object typed like the prototype; the
        // element type comes from the prototype, not from the generic declaration.
        this.vActiveHour = (ArrayList) jceInputStream.read(cache_vActiveHour, 21, false);
        this.iItemValue = jceInputStream.read(this.iItemValue, 22, false);
        this.lNewScore = jceInputStream.read(this.lNewScore, 23, false);
        this.lNewLastScore = jceInputStream.read(this.lNewLastScore, 24, false);
        // The prototype pairs a Long key with an empty NobleLevelInfo so both key and value types
        // are known for tag 25.
        if (cache_mNobleLevel == null) {
            cache_mNobleLevel = new HashMap<>();
            cache_mNobleLevel.put(0L, new NobleLevelInfo());
        }
        this.mNobleLevel = (Map) jceInputStream.read(cache_mNobleLevel, 25, false);
        this.sStatusMsg = jceInputStream.readString(26, false);
        this.sGiftName = jceInputStream.readString(27, false);
        this.iNextTimestamp = jceInputStream.read(this.iNextTimestamp, 28, false);
        // One nested struct prototype serves every call once created.
        if (cache_tBigRecord == null) {
            cache_tBigRecord = new BigRecord();
        }
        this.tBigRecord = jceInputStream.read(cache_tBigRecord, 29, false);
    }

    /**
     * Primitives are written unconditionally, even when zero, while each reference field that is
     * null is skipped, so its tag is absent from the output and a reader sees it as missing.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lScore, 0);
        jceOutputStream.write(this.iNextTime, 1);
        jceOutputStream.write(this.lUid, 2);
        jceOutputStream.write(this.lLastScore, 3);
        jceOutputStream.write(this.iLastTime, 4);
        // Each reference field is read once into a local so the null check and the write use the
        // same value.
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 5);
        }
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.write(avatar, 6);
        }
        String pidNickName = this.sPidNickName;
        if (pidNickName != null) {
            jceOutputStream.write(pidNickName, 7);
        }
        jceOutputStream.write(this.iStatus, 8);
        jceOutputStream.write(this.lOverScore, 9);
        jceOutputStream.write(this.lPid, 10);
        jceOutputStream.write(this.lTid, 11);
        jceOutputStream.write(this.lSid, 12);
        jceOutputStream.write(this.iSourceType, 13);
        jceOutputStream.write(this.iScreenType, 14);
        jceOutputStream.write(this.iRoomId, 15);
        jceOutputStream.write(this.iRemainTime, 16);
        jceOutputStream.write(this.iSuperCount, 17);
        jceOutputStream.write(this.lMinScore, 18);
        jceOutputStream.write(this.lMaxScore, 19);
        jceOutputStream.write(this.iItemType, 20);
        ArrayList<Integer> activeHour = this.vActiveHour;
        if (activeHour != null) {
            jceOutputStream.write(activeHour, 21);
        }
        jceOutputStream.write(this.iItemValue, 22);
        jceOutputStream.write(this.lNewScore, 23);
        jceOutputStream.write(this.lNewLastScore, 24);
        Map<Long, NobleLevelInfo> nobleLevel = this.mNobleLevel;
        if (nobleLevel != null) {
            jceOutputStream.write(nobleLevel, 25);
        }
        String statusMsg = this.sStatusMsg;
        if (statusMsg != null) {
            jceOutputStream.write(statusMsg, 26);
        }
        String giftName = this.sGiftName;
        if (giftName != null) {
            jceOutputStream.write(giftName, 27);
        }
        jceOutputStream.write(this.iNextTimestamp, 28);
        BigRecord bigRecord = this.tBigRecord;
        if (bigRecord != null) {
            jceOutputStream.write(bigRecord, 29);
        }
    }

    /**
     * Rebuilds an instance from the byte array writeToParcel stored: the bytes are wrapped in a
     * JceInputStream and decoded into a fresh BoxScore that starts with default field values.
     */
    public static final Creator<BoxScore> CREATOR = new Creator<BoxScore>() {
        public BoxScore createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            BoxScore v = new BoxScore();
            v.readFrom(jis);
            return v;
        }

        // Only allocates the array; every slot stays null.
        public BoxScore[] newArray(int size) {
            return new BoxScore[size];
        }
    };
}
