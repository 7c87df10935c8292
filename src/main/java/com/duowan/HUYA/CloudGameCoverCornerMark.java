/*
 * Stores a description string and a picture URL string and serializes them at JCE tags 0 and 1.
 * The same encoding serves tagged streams and, wrapped as one byte array, Android Parcels. Both
 * fields start as empty strings, but either may be set to null through the constructor or
 * directly, and writeTo then omits that tag.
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

public class CloudGameCoverCornerMark extends JceStruct implements Cloneable, Parcelable {

    public String sDesc = "";
    public String sPicUrl = "";

    public CloudGameCoverCornerMark() {

    }

    public CloudGameCoverCornerMark(String sDesc, String sPicUrl) {
        this.sDesc = sDesc;
        this.sPicUrl = sPicUrl;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Equal only to an object of exactly this class whose two strings match under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || CloudGameCoverCornerMark.class != obj.getClass()) {
            return false;
        }

        CloudGameCoverCornerMark t = (CloudGameCoverCornerMark) obj;
        return (JceUtil.equals(this.sDesc, t.sDesc))
                && (JceUtil.equals(this.sPicUrl, t.sPicUrl));
    }

    /**
     * Hashes the same two fields as equals, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.sPicUrl)
        });
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sPicUrl, "sPicUrl");
    }

    /**
     * Each string is assigned directly from readString for its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.sDesc = _is.readString(0, false);
        this.sPicUrl = _is.readString(1, false);
    }

    /**
     * Each string is written only if non-null, so an object with both strings null produces no
     * field entries.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sDesc != null) {
            _os.write(this.sDesc, 0);
        }
        if (this.sPicUrl != null) {
            _os.write(this.sPicUrl, 1);
        }
    }


    public String className() {
        return "HUYA.CloudGameCoverCornerMark";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameCoverCornerMark";
    }

    public static final Creator<CloudGameCoverCornerMark> CREATOR = new Creator<CloudGameCoverCornerMark>() {

        @Override
        public CloudGameCoverCornerMark createFromParcel(Parcel in) {
            // Reads the byte array that writeToParcel wrote and decodes it with readFrom into a
            // new instance.
            byte[] _bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            CloudGameCoverCornerMark _gen = new CloudGameCoverCornerMark();
            _gen.readFrom(_is);
            return _gen;
        }


        @Override
        public CloudGameCoverCornerMark[] newArray(int size) {
            return new CloudGameCoverCornerMark[size];
        }
    };


    public int describeContents() {
        return 0;
    }


    /**
     * flags is ignored, and the parcel carries only the JCE bytes from writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
