/*
 * Holds a request whose only content is a UserId at tag 0, encoded in the JCE tagged format.
 * writeTo and readFrom define that single-tag layout, and the Parcelable methods move the
 * resulting bytes through a Parcel. A static UserId template, created on the first decode and
 * shared by all instances, tells the stream which struct to build.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGamePlayerUnlockNoticeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * HUYA.GetGamePlayerUnlockNoticeReq creator implementation.
     */
    public static final Parcelable.Creator<GetGamePlayerUnlockNoticeReq> CREATOR = new Parcelable.Creator<GetGamePlayerUnlockNoticeReq>() {
        @Override
        public GetGamePlayerUnlockNoticeReq createFromParcel(Parcel inParcel) {
            // Decodes the byte array written by writeToParcel with readFrom into a new request.
            byte[] bytes = inParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetGamePlayerUnlockNoticeReq c = new GetGamePlayerUnlockNoticeReq();
            c.readFrom(jceInputStream);
            return c;
        }

        @Override
        public GetGamePlayerUnlockNoticeReq[] newArray(int size) {
            return new GetGamePlayerUnlockNoticeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel receives only the JCE bytes produced by writeTo.
        outParcel.writeByteArray(jceOutputStream.toByteArray());
    }


    /**
     * 查询者的账户信息
     */
    public UserId tId = null;

    public GetGamePlayerUnlockNoticeReq() {
        // Reassigns the null initial value, so a new request has no UserId.
        setTId(this.tId);
    }

    public GetGamePlayerUnlockNoticeReq(UserId tId) {
        setTId(tId);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can match; equality then depends only on tId.
        if (o == null || GetGamePlayerUnlockNoticeReq.class != o.getClass()) return false;

        GetGamePlayerUnlockNoticeReq that = (GetGamePlayerUnlockNoticeReq) o;

        return JceUtil.equals(tId, that.tId);
    }

    public int hashCode() {
        // A one-element array keeps the hashing the same as in the multi-field structs, and it is
        // based only on tId, like equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Returns null when CloneNotSupportedException is thrown.
            o = (GetGamePlayerUnlockNoticeReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "HUYA.GetGamePlayerUnlockNoticeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGamePlayerUnlockNoticeReq";
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Static template used only as the type hint for tag 0 and shared by every instance.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read with false, so it is optional, and the result goes through setTId.
        setTId(_is.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, so a default request encodes to an empty byte sequence.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }
}
