/*
 * Holds a request that carries a single UserId and encodes it as JCE tag 0. Every assignment,
 * including the one in each constructor and in readFrom, goes through setTId. writeTo writes the
 * id only when it is non-null. readFrom decodes it with the help of a static template. Parcel
 * transport wraps the same JCE bytes through writeToParcel and CREATOR.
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

public class GetACMyTabActivityEntryReq extends JceStruct implements Cloneable,Parcelable {

    public static final Creator<GetACMyTabActivityEntryReq> CREATOR = new Creator<GetACMyTabActivityEntryReq>() {
        @Override
        public GetACMyTabActivityEntryReq createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel via readFrom, which expects the UserId
            // under tag 0.
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GetACMyTabActivityEntryReq ret = new GetACMyTabActivityEntryReq();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GetACMyTabActivityEntryReq[] newArray(int size) {
            return new GetACMyTabActivityEntryReq[size];
        }
    };
    
    public UserId tId = null;

    public GetACMyTabActivityEntryReq() {

        // The field is assigned through the setter, as readFrom and the other constructor also do,
        // so a change to setTId applies to every path.
        this.setTId(null);
    }

    /**
     * Shallow copy, so the clone shares the same UserId instance.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The classes must match exactly, so a subclass never compares equal.
        if (GetACMyTabActivityEntryReq.class != o.getClass()) {
            return false;
        }
        GetACMyTabActivityEntryReq t = (GetACMyTabActivityEntryReq) o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
       {

            // The static UserId template is created on the first read and shared by all instances.
            // It tells the reader what type tag 0 holds.
            if (cache_tId == null) {
                cache_tId = new UserId();
            }

            this.setTId(_is.read(cache_tId, 0, false));
        }
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
       {
            // When tId is null nothing is written, so the encoded request is empty.
            if (null != this.tId) {
                _os.write(this.tId, 0);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public GetACMyTabActivityEntryReq(UserId tId) {
        this.setTId(tId);
    }


    public String className() {
        return "HUYA.GetACMyTabActivityEntryReq";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabActivityEntryReq";
    }


    public static UserId cache_tId;

}
