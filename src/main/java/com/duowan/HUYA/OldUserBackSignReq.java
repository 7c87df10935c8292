/*
 * Holds four request fields and converts them to and from the JCE tagged binary format, where each
 * field has a fixed tag from 0 to 3. writeTo encodes the fields in tag order and readFrom decodes
 * them by the same tags, so the two methods must change together. The Parcelable side reuses this
 * encoding: writeToParcel puts the JCE bytes into one byte array, and CREATOR reads that array
 * back and decodes it. equals and hashCode both cover all four fields.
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

/**
 * 老用户签到请求
 */
public class OldUserBackSignReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 is the only nullable field here; when it is null, writeTo leaves tag 0 out of the
     * output.
     */
    @Nullable
    public UserId tId = null;
    public int iFrom = 0;
    public long lRoomId = 0L;
    public int iGameId = 0;


    public OldUserBackSignReq() {
    }

    /**
     * Stores the arguments as given, so the caller's UserId object is shared with this one, not
     * copied.
     */
    public OldUserBackSignReq(UserId tId, int iFrom, long lRoomId, int iGameId) {
        this.tId = tId;
        this.iFrom = iFrom;
        this.lRoomId = lRoomId;
        this.iGameId = iGameId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original point to the same
            // tId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OldUserBackSignReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OldUserBackSignReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iFrom, "iFrom");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (null == o2) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (OldUserBackSignReq.class != o2.getClass()) {
            return false;
        }
        OldUserBackSignReq other = (OldUserBackSignReq) o2;
        return (JceUtil.equals(tId, other.tId))
                && (JceUtil.equals(iFrom, other.iFrom))
                && (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(iGameId, other.iGameId));
    }

    @Override
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(tId),
                JceUtil.hashCode(iFrom),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iGameId)};
        return Arrays.hashCode(_h);
    }

    /**
     * Shared by all instances and created on the first readFrom; it is handed to the stream as a
     * sample, so the reader knows which struct type tag 0 holds.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value with the tag and false for not
        // required, so a tag missing from the input leaves the value the field already had, such
        // as 0 on a new object.
        this.iFrom = _is.read(this.iFrom, 1, false);
        this.lRoomId = _is.read(this.lRoomId, 2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitives are always written but a null struct is skipped, so with tId null the output
        // carries only tags 1, 2 and 3.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iFrom, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.iGameId, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds just this one byte array, which createFromParcel reads back with
        // createByteArray, so both sides must keep that layout.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<OldUserBackSignReq> CREATOR = new Parcelable.Creator<OldUserBackSignReq>() {
        public OldUserBackSignReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp attaches the bytes to the stream before readFrom decodes them into a fresh
            // instance, whose field initializers stay in place for any missing tags.
            jceInputStream.warp(byteArray);
            OldUserBackSignReq OldUserBackSignReq = new OldUserBackSignReq();
            OldUserBackSignReq.readFrom(jceInputStream);
            return OldUserBackSignReq;
        }

        public OldUserBackSignReq[] newArray(int size) {
            return new OldUserBackSignReq[size];
        }
    };
}
