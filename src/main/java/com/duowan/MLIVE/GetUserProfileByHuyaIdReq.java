/*
 * Holds a request that looks up a profile by a string id, along with a user identity, encoded as
 * JCE fields with tags 0 and 1. Each assignment, in the constructors and in readFrom, goes through
 * the setters. The Parcelable side wraps the same JCE encoding in a byte array, so parceling and
 * network transfer share one format. className and fullClassName report the HUYA namespace, not
 * the Java package this class is in.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserProfileByHuyaIdReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Field initializers run before this body, so these calls leave tId null and sHuyaId at its
     * empty default.
     */
    public GetUserProfileByHuyaIdReq() {
        setTId(null);
        setSHuyaId(this.sHuyaId);
    }

    /**
     * When null, writeTo omits tag 0.
     */
    public com.duowan.HUYA.UserId tId = null;

    /**
     * Starts empty; if it is set to null, writeTo skips tag 1 instead of writing it.
     */
    public String sHuyaId = "";

    /**
     * Shallow copy via Object.clone, so the clone shares the same tId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.tId, "tId");
        _os.display(this.sHuyaId, "sHuyaId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Needs the exact class, so subclass instances never compare equal.
        if (GetUserProfileByHuyaIdReq.class != o.getClass()) {
            return false;
        }
        GetUserProfileByHuyaIdReq t = (GetUserProfileByHuyaIdReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sHuyaId, t.sHuyaId));
    }

    /**
     * Gives the HUYA-namespace name, which matches fullClassName below but not this class's Java
     * package.
     */
    public String className() {
        return "HUYA.GetUserProfileByHuyaIdReq";
    }

    public String getSHuyaId() {
        return this.sHuyaId;
    }

    public com.duowan.HUYA.UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sHuyaId)});
    }

    public void readFrom(JceInputStream _is) {
        // The static template is made on the first readFrom and reused by every later call on any
        // instance.
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        setTId(_is.read(cache_tId, 0, false));

        // Tag 1 is read as an optional string.
        setSHuyaId(_is.readString(1, false));
    }

    public void setSHuyaId(String sHuyaId) {
        this.sHuyaId = sHuyaId;
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        // Strings are written only when not null, so a null sHuyaId and a missing tag look the
        // same on the wire.
        if (this.sHuyaId != null) {
            _os.write(this.sHuyaId, 1);
        }
    }

    /**
     * Runs writeTo and stores the bytes as one array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel out, int parcelableFlags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        out.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileByHuyaIdReq";
    }

    public static final Parcelable.Creator<GetUserProfileByHuyaIdReq> CREATOR = new Parcelable.Creator<GetUserProfileByHuyaIdReq>() {
        public GetUserProfileByHuyaIdReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetUserProfileByHuyaIdReq _jce_obj = new GetUserProfileByHuyaIdReq();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public GetUserProfileByHuyaIdReq[] newArray(int size) {
            return new GetUserProfileByHuyaIdReq[size];
        }
    };

    /**
     * Assigns through the setters, as readFrom does, so both ways of filling the object use the
     * same path.
     */
    public GetUserProfileByHuyaIdReq(com.duowan.HUYA.UserId tId, String sHuyaId) {
        setTId(tId);
        setSHuyaId(sHuyaId);
    }


    public static com.duowan.HUYA.UserId cache_tId;
}
