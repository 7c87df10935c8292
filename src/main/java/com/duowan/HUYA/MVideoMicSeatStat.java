/*
 * Carries sixteen fields (ints, longs, two strings and a string-to-string map) under JCE tags 0 to
 * 15 and converts them to and from the JCE tagged binary format. Tag numbers run in field order
 * and must match between readFrom and writeTo. display, equals and hashCode also walk all sixteen
 * fields in that same order. The Parcelable methods reuse writeTo and readFrom, so a Parcel holds
 * just one JCE byte array. The static cache_tContext is built on the first read and shared by all
 * instances as the type template for the map at tag 12.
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

public class MVideoMicSeatStat extends JceStruct implements Cloneable, Parcelable {
    /**
     * Its single placeholder entry only tells the reader that both key and value are String. The
     * map is not filled any further.
     */
    public static Map<String, String> cache_tContext;
    public int iPos = 0;
    public int iState = 0;
    public int iUpdateTime = 0;
    public int iActiveTime = 0;
    public long lUid = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sIcon = "";
    public int iCurAction = 0;
    public int iUserType = 0;
    public long lTopCid = 0;
    public long lSubCid = 0;
    public long lYYId = 0;
    @Nullable
    public Map<String, String> tContext = null;
    public int iSourceType = 0;
    public int iScreenType = 0;
    public int iRoomId = 0;

    public MVideoMicSeatStat() {
    }

    /**
     * Stores every argument exactly as given, including the tContext map reference, with no copy
     * and no null check.
     */
    public MVideoMicSeatStat(int iPos, int iState, int iUpdateTime, int iActiveTime, long lUid, String sNick, String sIcon, int iCurAction, int iUserType, long lTopCid, long lSubCid, long lYYId, Map<String, String> tContext, int iSourceType, int iScreenType, int iRoomId) {
        this.iPos = iPos;
        this.iState = iState;
        this.iUpdateTime = iUpdateTime;
        this.iActiveTime = iActiveTime;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sIcon = sIcon;
        this.iCurAction = iCurAction;
        this.iUserType = iUserType;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.lYYId = lYYId;
        this.tContext = tContext;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iRoomId = iRoomId;
    }

    public String className() {
        return "HUYA.MVideoMicSeatStat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MVideoMicSeatStat";
    }

    /**
     * Field references are copied, so the tContext map is shared between the clone and the
     * original. The ints, longs and immutable strings need no deeper copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.iUpdateTime, "iUpdateTime");
        jceDisplayer.display(this.iActiveTime, "iActiveTime");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iCurAction, "iCurAction");
        jceDisplayer.display(this.iUserType, "iUserType");
        jceDisplayer.display(this.lTopCid, "lTopCid");
        jceDisplayer.display(this.lSubCid, "lSubCid");
        jceDisplayer.display(this.lYYId, "lYYId");
        jceDisplayer.display((Map) this.tContext, "tContext");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.iRoomId, "iRoomId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match. After that, all sixteen fields must match, with the
        // strings and tContext compared through JceUtil.
        if (obj == null || MVideoMicSeatStat.class != obj.getClass()) {
            return false;
        }
        MVideoMicSeatStat mVideoMicSeatStat = (MVideoMicSeatStat) obj;
        return JceUtil.equals(this.iPos, mVideoMicSeatStat.iPos) && JceUtil.equals(this.iState, mVideoMicSeatStat.iState) && JceUtil.equals(this.iUpdateTime, mVideoMicSeatStat.iUpdateTime) && JceUtil.equals(this.iActiveTime, mVideoMicSeatStat.iActiveTime) && JceUtil.equals(this.lUid, mVideoMicSeatStat.lUid) && JceUtil.equals(this.sNick, mVideoMicSeatStat.sNick) && JceUtil.equals(this.sIcon, mVideoMicSeatStat.sIcon) && JceUtil.equals(this.iCurAction, mVideoMicSeatStat.iCurAction) && JceUtil.equals(this.iUserType, mVideoMicSeatStat.iUserType) && JceUtil.equals(this.lTopCid, mVideoMicSeatStat.lTopCid) && JceUtil.equals(this.lSubCid, mVideoMicSeatStat.lSubCid) && JceUtil.equals(this.lYYId, mVideoMicSeatStat.lYYId) && JceUtil.equals(this.tContext, mVideoMicSeatStat.tContext) && JceUtil.equals(this.iSourceType, mVideoMicSeatStat.iSourceType) && JceUtil.equals(this.iScreenType, mVideoMicSeatStat.iScreenType) && JceUtil.equals(this.iRoomId, mVideoMicSeatStat.iRoomId);
    }

    public int hashCode() {
        // Builds one JceUtil hash per field in tag order and folds them with Arrays.hashCode, so
        // it covers the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iUpdateTime), JceUtil.hashCode(this.iActiveTime), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iCurAction), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.lTopCid), JceUtil.hashCode(this.lSubCid), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.tContext), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iRoomId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the current value as the fallback. For example, a stream
        // missing tag 3 leaves iActiveTime as it was.
        this.iPos = jceInputStream.read(this.iPos, 0, false);
        this.iState = jceInputStream.read(this.iState, 1, false);
        this.iUpdateTime = jceInputStream.read(this.iUpdateTime, 2, false);
        this.iActiveTime = jceInputStream.read(this.iActiveTime, 3, false);
        this.lUid = jceInputStream.read(this.lUid, 4, false);
        // Unlike the numeric reads, readString takes no fallback argument, so the "" default is
        // not handed to the reader.
        this.sNick = jceInputStream.readString(5, false);
        this.sIcon = jceInputStream.readString(6, false);
        this.iCurAction = jceInputStream.read(this.iCurAction, 7, false);
        this.iUserType = jceInputStream.read(this.iUserType, 8, false);
        this.lTopCid = jceInputStream.read(this.lTopCid, 9, false);
        this.lSubCid = jceInputStream.read(this.lSubCid, 10, false);
        this.lYYId = jceInputStream.read(this.lYYId, 11, false);
        // The template map is built once, on the first readFrom of any instance, and then reused
        // by all later reads.
        if (cache_tContext == null) {
            cache_tContext = new HashMap();
            cache_tContext.put("", "");
        }
        // Tag 12 is read against the template map so that its keys and values decode as String.
        this.tContext = (Map) jceInputStream.read(cache_tContext, 12, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 13, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 14, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 15, false);
    }

    /**
     * Writes tags 0 to 15 in ascending order. Only sNick, sIcon and tContext can be skipped, and
     * only when they are null; every number is written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPos, 0);
        jceOutputStream.write(this.iState, 1);
        jceOutputStream.write(this.iUpdateTime, 2);
        jceOutputStream.write(this.iActiveTime, 3);
        jceOutputStream.write(this.lUid, 4);
        String sNick = this.sNick;
        if (sNick != null) {
            jceOutputStream.write(sNick, 5);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 6);
        }
        jceOutputStream.write(this.iCurAction, 7);
        jceOutputStream.write(this.iUserType, 8);
        jceOutputStream.write(this.lTopCid, 9);
        jceOutputStream.write(this.lSubCid, 10);
        jceOutputStream.write(this.lYYId, 11);
        Map<String, String> tContext = this.tContext;
        if (tContext != null) {
            jceOutputStream.write((Map) tContext, 12);
        }
        jceOutputStream.write(this.iSourceType, 13);
        jceOutputStream.write(this.iScreenType, 14);
        jceOutputStream.write(this.iRoomId, 15);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The whole struct goes in as a single byte array that createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MVideoMicSeatStat> CREATOR = new Creator<MVideoMicSeatStat>() {
        // Reverses writeToParcel: the byte array is wrapped in a JceInputStream, and readFrom
        // fills a new instance.
        public MVideoMicSeatStat createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MVideoMicSeatStat mVideoMicSeatStat = new MVideoMicSeatStat();
            mVideoMicSeatStat.readFrom(jceInputStream);
            return mVideoMicSeatStat;
        }

        public MVideoMicSeatStat[] newArray(int size) {
            return new MVideoMicSeatStat[size];
        }
    };
}
