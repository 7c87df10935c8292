/*
 * Request pairing a nullable UserId with a long, lPid, coded as Jce tags 0 and 1 and passed
 * through Android parcels as those encoded bytes. readFrom decodes tId into a lazily built static
 * UserId template and then reads lPid. writeTo follows the same order and drops tId when it is
 * null. equals and hashCode agree on the two fields.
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

public class GetEffectsMessengerListReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    /**
     * Keeps the initialisers: tId null and lPid 0.
     */
    public GetEffectsMessengerListReq() {
    }

    @Override
    public Object clone() {
        // Null is returned if super.clone() throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display((JceStruct) this.tId, "tId");
        jd.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so subclass instances are never equal.
        if (GetEffectsMessengerListReq.class != o.getClass()) {
            return false;
        }
        GetEffectsMessengerListReq t = (GetEffectsMessengerListReq) o;
        return (JceUtil.equals((Object) this.tId, (Object) t.tId)) && (JceUtil.equals(this.lPid, t.lPid));

    }

    @Override
    public int hashCode() {
        // Both fields are hashed through JceUtil and combined in order by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.lPid)});
    }

    // Template instance the input stream decodes tag 0 into
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created on the first decode of any instance, then shared by all later reads.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        // Passing the current lPid makes Java pick the long overload of read.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        // lPid is a primitive, so it is always written, even when it is 0.
        _os.write(this.lPid, 1);
    }

    public static final Creator<GetEffectsMessengerListReq> CREATOR = new Creator<GetEffectsMessengerListReq>() {
        public GetEffectsMessengerListReq createFromParcel(Parcel _p) {
            // Takes the byte array written by writeToParcel, wraps it in a new input stream and
            // decodes it into a fresh instance through readFrom.
            byte[] _bs = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetEffectsMessengerListReq _t = new GetEffectsMessengerListReq();
            _t.readFrom(_is);
            return _t;
        }

        public GetEffectsMessengerListReq[] newArray(int size) { return new GetEffectsMessengerListReq[size]; }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetEffectsMessengerListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEffectsMessengerListReq";
    }

    /**
     * Returns the name without the Java package prefix that fullClassName carries.
     */
    public String className() {
        return "HUYA.GetEffectsMessengerListReq";
    }

}
