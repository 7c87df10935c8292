/*
 * Represents a request made of a UserId and an int page number, and converts it to and from JCE
 * binary form and Android Parcels. writeTo and readFrom put tId under tag 0 and iPage under tag 1.
 * readFrom decodes tId using the shared static cache_tId as its template. The Parcel methods carry
 * only the JCE byte array.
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

public class UserVideoListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iPage = 0;

    public UserVideoListReq() {
    }

    public String className() {
        return "HUYA.UserVideoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserVideoListReq";
    }


    /**
     * Returns super.clone's result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPage, "iPage");
    }

    /**
     * Requires the exact same class, then compares tId and iPage through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserVideoListReq.class != o.getClass()) {
            return false;
        } else {
            UserVideoListReq t = (UserVideoListReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iPage, t.iPage);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage)});
    }

    public void readFrom(JceInputStream _is) {
        // cache_tId is created on the first read and then shared by every instance; it tells the
        // stream which struct type to decode for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId  = _is.read(cache_tId, 0, false);
        this.iPage = _is.read(this.iPage, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId is optional on output, but iPage is always written; a request with a null tId and
        // iPage 2 encodes only tag 1, holding the value 2.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPage, 1);
    }

    /**
     * Keeps the caller's UserId reference rather than a copy.
     */
    public UserVideoListReq(UserId tId, int iPage) {
        this.tId   = tId;
        this.iPage = iPage;
    }

    public static final Creator<UserVideoListReq> CREATOR = new Creator<UserVideoListReq>() {
        // Decodes the byte array that writeToParcel stored into a new instance through readFrom.
        public UserVideoListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserVideoListReq userVideoListReq = new UserVideoListReq();
            userVideoListReq.readFrom(jceInputStream);
            return userVideoListReq;
        }
        public UserVideoListReq[] newArray(int size) {
            return new UserVideoListReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Shared decoding template for tag 0, created lazily in readFrom.
     */
    public static UserId cache_tId;
}
