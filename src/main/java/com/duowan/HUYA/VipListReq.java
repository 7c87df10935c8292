/*
 * Carries a request of seven fields, a nested UserId plus longs and ints, and converts it to and
 * from the JCE tagged binary form. readFrom and writeTo share tags 0 through 6. The Parcelable
 * methods wrap that same encoding, so any change to tags or field order must be mirrored in both
 * the read and the write paths. The static cache_tUserId is shared across instances and used only
 * as the read template for tag 0.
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

public class VipListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and then reused by every instance as the template for decoding
     * tag 0; writeTo never touches it.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public int iStart = 0;
    public int iCount = 0;
    public long lPid = 0;
    public int iUidNum = 0;

    public VipListReq() {

    }

    /**
     * Assigns the arguments directly with no validation, so tUserId may be null and iStart or
     * iCount may be negative.
     */
    public VipListReq(UserId tUserId, long lTid, long lSid, int iStart, int iCount, long lPid, int iUidNum) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iStart = iStart;
        this.iCount = iCount;
        this.lPid = lPid;
        this.iUidNum = iUidNum;
    }

    /**
     * Any CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass is never equal to a VipListReq.
        if(VipListReq.class != o.getClass()) {
            return false;
        }
        VipListReq t = (VipListReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals(this.lTid, t.lTid)) && (JceUtil.equals(this.lSid, t.lSid)) && (JceUtil.equals(this.iStart, t.iStart)) && (JceUtil.equals(this.iCount, t.iCount)) && (JceUtil.equals(this.lPid, t.lPid)) && (JceUtil.equals(this.iUidNum, t.iUidNum));
    }

    public int hashCode() {
        // Combines the seven field hashes in the order equals uses. Arrays.hashCode computes
        // 31*acc + rc[i] from acc = 1, so rc[0] ends up weighted by 31 to the sixth power.
        int[] rc = new int[7];
        rc[0] = JceUtil.hashCode(this.tUserId);
        rc[1] = JceUtil.hashCode(this.lTid);
        rc[2] = JceUtil.hashCode(this.lSid);
        rc[3] = JceUtil.hashCode(this.iStart);
        rc[4] = JceUtil.hashCode(this.iCount);
        rc[5] = JceUtil.hashCode(this.lPid);
        rc[6] = JceUtil.hashCode(this.iUidNum);
        return Arrays.hashCode(rc);
    }

    public void readFrom(JceInputStream _is) {
        // The template must exist before the tag 0 read below. It is created once and kept in the
        // static field.
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lTid = _is.read(this.lTid, 1, false);
        this.lSid = _is.read(this.lSid, 2, false);
        this.iStart = _is.read(this.iStart, 3, false);
        this.iCount = _is.read(this.iCount, 4, false);
        this.lPid = _is.read(this.lPid, 5, false);
        this.iUidNum = _is.read(this.iUidNum, 6, false);
    }

    /**
     * Only tUserId is null-checked; the six primitive fields always appear in the output.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
        _os.write(this.iStart, 3);
        _os.write(this.iCount, 4);
        _os.write(this.lPid, 5);
        _os.write(this.iUidNum, 6);
    }

    public String className() {
        return "HUYA.VipListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipListReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo and puts the result in the parcel as a single byte array, which
     * CREATOR reads back with createByteArray; flag is ignored.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.iStart, "iStart");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iUidNum, "iUidNum");
    }

    /**
     * Rebuilds a VipListReq by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a fresh instance.
     */
    public static final Creator<VipListReq> CREATOR = new Creator<VipListReq>() {
        @Override
        public VipListReq createFromParcel(Parcel p) {
            byte[] buffer = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            VipListReq rt = new VipListReq();
            rt.readFrom(_is);
            return rt;
        }

        @Override
        public VipListReq[] newArray(int len) {
            return new VipListReq[len];
        }
    };
}
