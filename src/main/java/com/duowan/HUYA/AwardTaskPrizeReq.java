/*
 * Holds the fields of a task prize claim (a nested UserId, two long values, task, item and
 * sub-task numbers, a count, a passport string, a terminal type, a float version and the strings
 * sTime and sMd5) and converts it to and from JCE tagged binary and an Android Parcel. writeTo
 * assigns tags 0 to 12 in declaration order and readFrom reads the same tags, so adding or
 * reordering a field means changing both, along with display, equals and hashCode. Primitives are
 * written on every call, while tId, sPassport, sTime and sMd5 are written only when non-null.
 * Parcel transfer wraps the JCE bytes in a single byte array.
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

public class AwardTaskPrizeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance, created on the first readFrom and used only to
     * tell the reader which struct type tag 0 holds.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lSid = 0L;
    public long lUid = 0L;
    public int iTaskType = 0;
    public int iTaskId = 0;
    public int iItemType = 0;
    /**
     * 领奖个数
     */
    public int iCount = 0;
    public int iSubTaskId = 0;
    @Nullable
    public String sPassport = "";
    public int iTerminalType = 0;
    /**
     * Defaults to 1.0 rather than 0; readFrom hands the current value in as the fallback for tag
     * 10, so a freshly constructed object keeps 1.0 when that tag is missing.
     */
    public float fVersion = 1.0F;
    @Nullable
    public String sTime = "";
    @Nullable
    public String sMd5 = "";

    public AwardTaskPrizeReq() {
    }

    /**
     * Stores each argument exactly as given, with no null or range checks; the UserId and string
     * arguments are kept by reference.
     */
    public AwardTaskPrizeReq(UserId tId, long lSid, long lUid, int iTaskType, int iTaskId, int iItemType, int iCount, int iSubTaskId, String sPassport, int iTerminalType, float fVersion, String sTime, String sMd5) {
        this.tId = tId;
        this.lSid = lSid;
        this.lUid = lUid;
        this.iTaskType = iTaskType;
        this.iTaskId = iTaskId;
        this.iItemType = iItemType;
        this.iCount = iCount;
        this.iSubTaskId = iSubTaskId;
        this.sPassport = sPassport;
        this.iTerminalType = iTerminalType;
        this.fVersion = fVersion;
        this.sTime = sTime;
        this.sMd5 = sMd5;
    }

    public String className() {
        return "HUYA.AwardTaskPrizeReq";
    }

    /**
     * Returns null instead of throwing if super.clone refuses, which Object.clone would not do for
     * a class declaring Cloneable.
     */
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) { }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int iDeep) {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, iDeep);
        localJceDisplayer.display(tId, "tId");
        localJceDisplayer.display(lSid, "lSid");
        localJceDisplayer.display(lUid, "lUid");
        localJceDisplayer.display(iTaskType, "iTaskType");
        localJceDisplayer.display(iTaskId, "iTaskId");
        localJceDisplayer.display(iItemType, "iItemType");
        localJceDisplayer.display(iCount, "iCount");
        localJceDisplayer.display(iSubTaskId, "iSubTaskId");
        localJceDisplayer.display(sPassport, "sPassport");
        localJceDisplayer.display(iTerminalType, "iTerminalType");
        localJceDisplayer.display(fVersion, "fVersion");
        localJceDisplayer.display(sTime, "sTime");
        localJceDisplayer.display(sMd5, "sMd5");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (AwardTaskPrizeReq.class != object.getClass()) {
            return false;
        } else {
            AwardTaskPrizeReq localAwardTaskPrizeReq = (AwardTaskPrizeReq)object;
            // Compares all thirteen fields in declaration order and returns false at the first
            // difference; the primitive fields go through JceUtil as well, not through ==.
            return !JceUtil.equals(tId, localAwardTaskPrizeReq.tId) ? false : (!JceUtil.equals(lSid, localAwardTaskPrizeReq.lSid) ? false : (!JceUtil.equals(lUid, localAwardTaskPrizeReq.lUid) ? false : (!JceUtil.equals(iTaskType, localAwardTaskPrizeReq.iTaskType) ? false : (!JceUtil.equals(iTaskId, localAwardTaskPrizeReq.iTaskId) ? false : (!JceUtil.equals(iItemType, localAwardTaskPrizeReq.iItemType) ? false : (!JceUtil.equals(iCount, localAwardTaskPrizeReq.iCount) ? false : (!JceUtil.equals(iSubTaskId, localAwardTaskPrizeReq.iSubTaskId) ? false : (!JceUtil.equals(sPassport, localAwardTaskPrizeReq.sPassport) ? false : (!JceUtil.equals(iTerminalType, localAwardTaskPrizeReq.iTerminalType) ? false : (!JceUtil.equals(fVersion, localAwardTaskPrizeReq.fVersion) ? false : (!JceUtil.equals(sTime, localAwardTaskPrizeReq.sTime) ? false : JceUtil.equals(sMd5, localAwardTaskPrizeReq.sMd5))))))))))));
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardTaskPrizeReq";
    }

    public int hashCode() {
        // Folds the thirteen field hashes with Arrays.hashCode as h=31*h+e starting from h=1, with
        // int overflow wrapping; this list must stay in step with the fields compared in equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId), JceUtil.hashCode(lSid), JceUtil.hashCode(lUid), JceUtil.hashCode(iTaskType), JceUtil.hashCode(iTaskId), JceUtil.hashCode(iItemType), JceUtil.hashCode(iCount), JceUtil.hashCode(iSubTaskId), JceUtil.hashCode(sPassport), JceUtil.hashCode(iTerminalType), JceUtil.hashCode(fVersion), JceUtil.hashCode(sTime), JceUtil.hashCode(sMd5)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // One-time lazy creation of the shared template before the first decode; later calls reuse
        // it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value along with its tag and false for
        // required, so the value held before the call is what a missing tag leaves in place.
        lSid = jceInputStream.read(lSid, 1, false);
        lUid = jceInputStream.read(lUid, 2, false);
        iTaskType = jceInputStream.read(iTaskType, 3, false);
        iTaskId = jceInputStream.read(iTaskId, 4, false);
        iItemType = jceInputStream.read(iItemType, 5, false);
        iCount = jceInputStream.read(iCount, 6, false);
        iSubTaskId = jceInputStream.read(iSubTaskId, 7, false);
        // String tags 8, 11 and 12 use readString, which takes no fallback value, unlike the
        // primitive reads.
        sPassport = jceInputStream.readString(8, false);
        iTerminalType = jceInputStream.read(iTerminalType, 9, false);
        fVersion = jceInputStream.read(fVersion, 10, false);
        sTime = jceInputStream.readString(11, false);
        sMd5 = jceInputStream.readString(12, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId and the three strings can be null; skipping them leaves their tags out of the
        // stream, which readFrom accepts because it reads every tag as optional.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        // Primitives are written on every call, even at their zero defaults, so tags 1 to 7, 9 and
        // 10 are always emitted.
        jceOutputStream.write(lSid, 1);
        jceOutputStream.write(lUid, 2);
        jceOutputStream.write(iTaskType, 3);
        jceOutputStream.write(iTaskId, 4);
        jceOutputStream.write(iItemType, 5);
        jceOutputStream.write(iCount, 6);
        jceOutputStream.write(iSubTaskId, 7);
        if (sPassport != null) {
            jceOutputStream.write(sPassport, 8);
        }
        jceOutputStream.write(iTerminalType, 9);
        jceOutputStream.write(fVersion, 10);
        if (sTime != null) {
            jceOutputStream.write(sTime, 11);
        }
        if (sMd5 != null) {
            jceOutputStream.write(sMd5, 12);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {
        // flags is ignored; the Parcel receives only the JCE bytes from writeTo, as one byte
        // array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<AwardTaskPrizeReq> CREATOR = new Parcelable.Creator<AwardTaskPrizeReq>() {
        @Override
        public AwardTaskPrizeReq createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a new default-constructed
            // request, so fields absent from the bytes keep their declared defaults, such as
            // fVersion at 1.0.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            AwardTaskPrizeReq jceStruct = new AwardTaskPrizeReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AwardTaskPrizeReq[] newArray(int size) {
            return new AwardTaskPrizeReq[size];
        }
    };
}
