/*
 * Carries an optional UserId struct at JCE tag 0, a long at tag 1, an int at tag 2 and an optional
 * string at tag 3. It moves them through JCE encoding and through a Parcel as one JCE byte array.
 * Fields are public and assigned directly, since there are no accessor methods. readFrom decodes
 * tag 0 against a static UserId prototype, which is created on first use and shared by all
 * instances. writeTo skips tags 0 and 3 when their fields are null.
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

public class GetVirtualPreloadResourceReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance used when reading tId from a stream
    public static UserId cache_tId;
    /**
     * Decodes the byte array that writeToParcel wrote into a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<GetVirtualPreloadResourceReq> CREATOR = new Parcelable.Creator<GetVirtualPreloadResourceReq>() {
        @Override
        public GetVirtualPreloadResourceReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualPreloadResourceReq getVirtualPreloadResourceReq = new GetVirtualPreloadResourceReq();
            getVirtualPreloadResourceReq.readFrom(jceInputStream);
            return getVirtualPreloadResourceReq;
        }

        @Override
        public GetVirtualPreloadResourceReq[] newArray(int size) {
            return new GetVirtualPreloadResourceReq[size];
        }
    };
    /**
     * tId starts as null, so a default instance writes tags 1, 2 and 3 only.
     */
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public int iFromType = 0;
    /**
     * sAppName starts empty, but the constructor and readFrom can leave it null, which writeTo
     * then omits.
     */
    @Nullable
    public String sAppName = "";

    /**
     * Relies on the field initializers alone, leaving tId null, the numbers at 0 and sAppName
     * empty.
     */
    public GetVirtualPreloadResourceReq() {
    }

    /**
     * Stores all four values as given, with no null checks.
     */
    public GetVirtualPreloadResourceReq(UserId userId, long lPid, int iFromType, String sAppName) {
        this.tId = userId;
        this.lPid = lPid;
        this.iFromType = iFromType;
        this.sAppName = sAppName;
    }

    public String className() {
        return "HUYA.GetVirtualPreloadResourceReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualPreloadResourceReq";
    }

    @Override
    public int hashCode() {
        // With field hashes t, p, f and s, the result is (((31 + t) * 31 + p) * 31 + f) * 31 + s
        // in int arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFromType),
                JceUtil.hashCode(this.sAppName)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created only on the first decode and then reused by every instance for
        // tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The default handed to read is the shared prototype, not this instance's current tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iFromType = jceInputStream.read(this.iFromType, 2, false);
        // readString takes no default argument, so its result for tag 3 replaces sAppName whether
        // or not the tag was present.
        this.sAppName = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, with tId null and sAppName "x", only tags 1, 2 and 3 are written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Both numeric fields are primitives, so tags 1 and 2 are always written.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iFromType, 2);
        String appName = this.sAppName;
        if (appName != null) {
            jceOutputStream.write(appName, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iFromType, "iFromType");
        jceDisplayer.display(this.sAppName, "sAppName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVirtualPreloadResourceReq.class != obj.getClass()) {
            return false;
        }
        GetVirtualPreloadResourceReq getVirtualPreloadResourceReq = (GetVirtualPreloadResourceReq) obj;
        // All four fields must match, which keeps equals consistent with hashCode.
        return JceUtil.equals(this.tId, getVirtualPreloadResourceReq.tId) && JceUtil.equals(this.lPid, getVirtualPreloadResourceReq.lPid) && JceUtil.equals(this.iFromType, getVirtualPreloadResourceReq.iFromType) && JceUtil.equals(this.sAppName, getVirtualPreloadResourceReq.sAppName);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            // Callers get null rather than an exception when cloning is refused.
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
            obj = null;
        }
        return obj;
    }
}
