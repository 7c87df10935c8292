/*
 * Builds a request that pairs an optional UserId struct with a long lPid, and encodes it in the
 * tagged JCE format with UserId under tag 0 and lPid under tag 1. readFrom decodes the nested
 * UserId against the static cache_tId prototype, which is created on the first read and then
 * shared by all instances. Parcelling goes through the same encoding: writeToParcel stores the
 * bytes from writeTo, and CREATOR feeds them back through readFrom into a new object.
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

public class GatherMotorcadeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;

    public long lPid;

    public GatherMotorcadeReq() {

        this.tId = null;

        this.lPid = 0L;

    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    public String className() {
        return "HUYA.GatherMotorcadeReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GatherMotorcadeReq";
    }
    public void display(StringBuilder sb, int level) {
            JceDisplayer displayer = new JceDisplayer(sb, level);
            displayer.display(this.tId, "tId");
            displayer.display(this.lPid, "lPid");
        }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || GatherMotorcadeReq.class != obj.getClass()) {
            return false;
        }
        GatherMotorcadeReq t = (GatherMotorcadeReq) obj;
        // Both fields must match, and the class check above has already rejected null and subclass
        // instances.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid);
    }
    public int hashCode() {
        return Arrays.hashCode(new int[] {        JceUtil.hashCode(this.tId),        JceUtil.hashCode(this.lPid),    });
    }
    public void readFrom(JceInputStream _is) {
        // The prototype is created only once, on the first decode, and every later readFrom on any
        // instance reuses it.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // If tag 1 is absent, the current value, 0L on a fresh instance, stays as the default.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public static UserId cache_tId;

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped while lPid is always written, so the smallest encoding holds only
        // tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GatherMotorcadeReq> CREATOR = new Creator<GatherMotorcadeReq>() {
        @Override
        public GatherMotorcadeReq createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GatherMotorcadeReq _root = new GatherMotorcadeReq();
            _root.readFrom(_is);
            return _root;
        }

        @Override
        public GatherMotorcadeReq[] newArray(int size) {
            return new GatherMotorcadeReq[size];
        }
    };

    /**
     * Stores the given UserId reference directly, so later changes to that object are seen through
     * this request.
     */
    public GatherMotorcadeReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }
}
