/*
 * A request that pairs an optional UserId under JCE tag 0 with a long lPid under tag 1, encoded to
 * and from the JCE binary format. readFrom uses a static UserId template to tell the stream which
 * struct type to decode for tag 0. The template is created on the first read and shared by all
 * instances. writeTo leaves tag 0 out when tId is null. The Parcelable methods carry writeTo's
 * output as one byte array, and equals and hashCode compare both fields.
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

public class PresenterLevelBaseReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterLevelBaseReq> CREATOR = new Creator<PresenterLevelBaseReq>() {
        public PresenterLevelBaseReq createFromParcel(Parcel source) {
            byte[] _buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(_buf);
            PresenterLevelBaseReq req = new PresenterLevelBaseReq();
            req.readFrom(input);
            return req;
        }

        public PresenterLevelBaseReq[] newArray(int size) {
            return new PresenterLevelBaseReq[size];
        }
    };
    /**
     * May stay null; writeTo then omits tag 0 and writes only lPid.
     */
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    /**
     * Static template shared by every instance, used only to tell readFrom which struct type to
     * decode for tag 0.
     */
    public static UserId cache_tId;

    public PresenterLevelBaseReq() {
    }

    public PresenterLevelBaseReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.PresenterLevelBaseReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone's result, or null if it throws CloneNotSupportedException.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class clazz = o.getClass();
            // The class must match exactly, so a subclass never equals a PresenterLevelBaseReq.
            if(PresenterLevelBaseReq.class != clazz) {
                return false;
            } else {
                PresenterLevelBaseReq other = (PresenterLevelBaseReq)o;
                // tId is compared first through JceUtil, and lPid only if tId matches.
                return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lPid, other.lPid)?false:true);
            }
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream _is) {
        // Created lazily on the first read, then reused by all later reads.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        // Tag 0 is optional; the template tells the stream which struct to decode, and lPid
        // follows under tag 1.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId keeps writeTo from failing on it; lPid is still always written.
        if(this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterLevelBaseReq";
    }

    /**
     * flags is ignored; the encoded request travels as a single byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
