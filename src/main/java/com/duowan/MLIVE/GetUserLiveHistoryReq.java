/*
 * Holds a request made of a user identity, a seed value and a user number, encoded as JCE fields
 * with tags 0, 1 and 2. writeTo and readFrom set the wire form and must agree on those tags and
 * types. The Parcelable side runs the same encoding and moves it as one byte array, so parceling
 * and network encoding share a single format. equals and hashCode cover the same three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserLiveHistoryReq extends JceStruct
        implements Cloneable, Parcelable {

    public GetUserLiveHistoryReq() {
    }

    /**
     * When null, writeTo leaves tag 0 out of the output.
     */
    @Nullable
    public UserId tId = null;

    public long lSeed = 0L;

    public long lUid = 0L;

    /**
     * Object.clone makes a shallow copy, so the copy and the original share one tId object.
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


    /**
     * Appends each field with its label to sb at indent level l, in tag order.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.tId, "tId");
        _os.display(this.lSeed, "lSeed");
        _os.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Needs the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (GetUserLiveHistoryReq.class != o.getClass()) {
            return false;
        }
        GetUserLiveHistoryReq t = (GetUserLiveHistoryReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lSeed, t.lSeed)) && (JceUtil.equals(this.lUid, t.lUid));
    }

    public String className() {
        return "MLIVE.GetUserLiveHistoryReq";
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream _is) {
        // The shared static template is made on the first readFrom and reused by every later call
        // on any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // The current value is passed as the default, so if tag 1 is missing lSeed keeps its
        // value, which is 0 on a fresh object.
        this.lSeed = _is.read(this.lSeed, 1, false);

        this.lUid = _is.read(this.lUid, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        // Primitive fields are written every time, even when 0, unlike tId above.
        _os.write(this.lSeed, 1);

        _os.write(this.lUid, 2);
    }

    /**
     * Encodes through writeTo and stores the bytes as one array; CREATOR reads them back with
     * createByteArray, so the two must stay paired.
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
        return "com.duowan.MLIVE.GetUserLiveHistoryReq";
    }

    public static final Parcelable.Creator<GetUserLiveHistoryReq> CREATOR = new Parcelable.Creator<GetUserLiveHistoryReq>() {
        // Builds a fresh object, wraps the received bytes in a stream and fills the object through
        // readFrom.
        public GetUserLiveHistoryReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetUserLiveHistoryReq _jce_obj = new GetUserLiveHistoryReq();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public GetUserLiveHistoryReq[] newArray(int size) {
            return new GetUserLiveHistoryReq[size];
        }
    };

    public GetUserLiveHistoryReq(UserId tId, long lSeed, long lUid) {
        this.tId = tId;
        this.lSeed = lSeed;
        this.lUid = lUid;
    }


    public static UserId cache_tId;
}
