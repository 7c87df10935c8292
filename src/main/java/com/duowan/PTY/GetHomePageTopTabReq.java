/*
 * Wraps a single UserId as a request and converts it between JCE bytes, where it sits at tag 0,
 * and an Android Parcel. writeToParcel encodes the object with writeTo and stores the bytes as one
 * array, and CREATOR unwraps that array and decodes it with readFrom into a new instance.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 首页Top读取
 */
public class GetHomePageTopTabReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Stays null until set, and while it is null writeTo omits tag 0 entirely.
     */
    public UserId tId = null;


    public GetHomePageTopTabReq() {
        this.setTId(this.tId);
    }

    public GetHomePageTopTabReq(UserId tId) {
        this.setTId(tId);
    }

    public String className() {
        return "PTY.GetHomePageTopTabReq";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetHomePageTopTabReq";
    }


    /**
     * Returns the superclass clone result, or null when that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != tId) {
            jos.write(tId, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");

    }

    /**
     * Only an object of exactly this class can be equal; the result then depends on comparing tId
     * through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (GetHomePageTopTabReq.class != obj.getClass())
            return false;

        GetHomePageTopTabReq _o = (GetHomePageTopTabReq) obj;
        return JceUtil.equals(this.tId, _o.tId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Tag 0 is optional, and the lazily created static cache_tId tells the reader which struct
     * type to decode into.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId( jis.read(cache_tId, 0, false));

    }


    /**
     * Reverses writeToParcel, so it expects one byte array holding the JCE encoding rather than
     * separate parcel fields.
     */
    static public final Parcelable.Creator<GetHomePageTopTabReq> CREATOR = new Parcelable.Creator<GetHomePageTopTabReq>() {
        public GetHomePageTopTabReq createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHomePageTopTabReq _o = new GetHomePageTopTabReq();
            _o.readFrom(jis);
            return _o;
        }

        public GetHomePageTopTabReq[] newArray(int size) {
            return new GetHomePageTopTabReq[size];
        }
    };
    /**
     * Returns 0 because the parcel holds only a byte array and no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    static public com.duowan.HUYA.UserId cache_tId;

}
