/*
 * Pairs a UserId struct at tag 0 with a long lUid at tag 1, and converts them to and from JCE
 * tagged bytes. writeToParcel and CREATOR carry those bytes through a Parcel as one byte array.
 * The tag numbers in writeTo and readFrom must match. The static UserId template used for decoding
 * is created once and shared by all instances. equals and hashCode cover both fields.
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

public class PresenterDirectorListReq  extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily built UserId template that readFrom passes to the reader to decode tag 0.
     */
    public static UserId cache_tId = null;
    public PresenterDirectorListReq(UserId tId, long lUid) { this.tId = tId; this.lUid = lUid; }
    public PresenterDirectorListReq() {}
    public String className() { return "HUYA.PresenterDirectorListReq"; }
    public String fullClassName() { return "com.duowan.HUYA.PresenterDirectorListReq"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        // Only the JCE bytes go into the Parcel, so CREATOR must decode them with readFrom.
        _os.writeByteArray(output.toByteArray());
    }

    public static final Creator<PresenterDirectorListReq> CREATOR = new Creator<PresenterDirectorListReq>() {
        public PresenterDirectorListReq createFromParcel(Parcel _is)
        {
            PresenterDirectorListReq r = new PresenterDirectorListReq();
            final byte[] b = _is.createByteArray();
            final JceInputStream js = new JceInputStream();
            js.warp(b);
            r.readFrom(js);
            return r;
        }

        public PresenterDirectorListReq[] newArray(int size) { return new PresenterDirectorListReq[size]; }
    };
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {

        }
        return o;
    }
    @Nullable
    public UserId tId = null;

    public long lUid = 0L;

    public void writeTo(JceOutputStream _os)
    {
        // tId is skipped when it is null, but lUid is a primitive and is always written. With tId
        // null, the stream holds only tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
    }
    public void readFrom(JceInputStream _is)
    {
        // The template must exist before the read call, which uses it as the type to decode.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Passes the current lUid along with tag 1. Both fields are read as optional.
        this.lUid = _is.read(this.lUid, 1, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class check, so subclasses never compare equal.
        if (PresenterDirectorListReq.class != o.getClass()) {
            return false;
        }
        PresenterDirectorListReq t = (PresenterDirectorListReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                        JceUtil.equals(this.lUid, t.lUid)
        );
    }
    public int hashCode() {
        // Field hashes are combined in the same order that equals compares the fields.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lUid)
        });
    }}
