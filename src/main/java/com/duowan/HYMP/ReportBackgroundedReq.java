/*
 * Carries a single user id under JCE tag 0 and converts it to and from JCE bytes or an Android
 * Parcel. writeToParcel nests the writeTo encoding in a byte array. CREATOR takes that array,
 * wraps it in a JceInputStream and calls readFrom on a fresh instance. Decoding tag 0 relies on
 * the static prototype that readFrom creates on first use and then reuses for all instances.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportBackgroundedReq extends JceStruct  implements Cloneable, Parcelable {

    /**
     * Prototype BizUserId handed to the stream so it knows what type to build for tag 0; it stays
     * null until the first readFrom.
     */
    public static BizUserId cache_tId;
    public static final Parcelable.Creator<ReportBackgroundedReq> CREATOR = new Parcelable.Creator<ReportBackgroundedReq>() {
        @Override
        public ReportBackgroundedReq createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            ReportBackgroundedReq r = new ReportBackgroundedReq();
            r.readFrom(temp);
            return r;
        }

        @Override
        public ReportBackgroundedReq[] newArray(int size) {
            return new ReportBackgroundedReq[size];
        }
    };
    /**
     * tId starts null, so a fresh instance writes an empty struct with no tags.
     */
    public ReportBackgroundedReq() {
        setTId(null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public BizUserId tId;

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public ReportBackgroundedReq(BizUserId tId) {
        setTId(tId);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportBackgroundedReq";
    }

    public String className() {
        return "HYMP.ReportBackgroundedReq";
    }

    public void writeTo(JceOutputStream _os) {
        // A null id is omitted. Reading such bytes back is allowed because readFrom marks tag 0 as
        // optional.
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new BizUserId ();
        }
        setTId(_is.read(cache_tId, 0, false));
    }

    public Object clone() {
        Object o = null;
        // Returns null if super.clone() throws CloneNotSupportedException.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so subclasses never match.
        if (ReportBackgroundedReq.class != o.getClass ())
            return false;
        ReportBackgroundedReq obj = (ReportBackgroundedReq) o;
        if (!JceUtil.equals(this.tId, obj.tId))
            return false;
        return true;
    }

    public int hashCode() {
        // With the single field hash h the result is 31 + h; for example, 31 + 10 = 41.
        int[] hash = new int[1];
        hash[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(hash);
    }
}
