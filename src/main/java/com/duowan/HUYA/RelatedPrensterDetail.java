/*
 * Holds a five-field record of a long id, two strings and two ints, and serializes it through Jce
 * tags 0 to 4. An Android Parcel wrapper is built on the same encoding: writeToParcel calls
 * writeTo and stores the bytes, and createFromParcel wraps those bytes in a stream and calls
 * readFrom on a new instance. equals, hashCode and display all walk the fields in the same tag
 * order.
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

public class RelatedPrensterDetail extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sNickName = "";
    public int iLiveStatus = 0;
    public int iSubToAuthor = 0;
    public RelatedPrensterDetail() {
    }

    @Override
    public Object clone() {
        // Falls back to null if cloning throws; the exception is not reported.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iLiveStatus, "iLiveStatus");
        _ds.display(this.iSubToAuthor, "iSubToAuthor");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Matching on getClass rather than instanceof keeps equals symmetric, since a subclass is
        // never treated as equal.
        if (null != _o && RelatedPrensterDetail.class == _o.getClass()) {
        } else return false;
        RelatedPrensterDetail _t = (RelatedPrensterDetail) _o;
        return  JceUtil.equals(this.lPid, _t.lPid) && JceUtil.equals(this.sIcon, _t.sIcon) && JceUtil.equals(this.sNickName, _t.sNickName) && JceUtil.equals(this.iLiveStatus, _t.iLiveStatus) && JceUtil.equals(this.iSubToAuthor, _t.iSubToAuthor) ;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals checks, so two equal records always share a hash; the int
        // array keeps the per-field order significant.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.lPid)
            ,JceUtil.hashCode(this.sIcon)
            ,JceUtil.hashCode(this.sNickName)
            ,JceUtil.hashCode(this.iLiveStatus)
            ,JceUtil.hashCode(this.iSubToAuthor)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is the long here, not a string; readFrom and writeTo must keep this numbering
        // identical.
        this.lPid = _is.read(this.lPid, 0, false);
        this.sIcon = _is.readString(1, false);
        this.sNickName = _is.readString(2, false);
        this.iLiveStatus = _is.read(this.iLiveStatus, 3, false);
        this.iSubToAuthor = _is.read(this.iSubToAuthor, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)   {
        _os.write(this.lPid, 0);
        // Both string fields are optional on the wire: a null value leaves its tag out, while the
        // two ints are always written.
        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }
        _os.write(this.iLiveStatus, 3);
        _os.write(this.iSubToAuthor, 4);
    }

    public static final Parcelable.Creator<RelatedPrensterDetail> CREATOR = new Parcelable.Creator<RelatedPrensterDetail>() {
        @Override
        public RelatedPrensterDetail createFromParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);

            RelatedPrensterDetail data = new RelatedPrensterDetail();
            data.readFrom(_is);
            return data;
        }

        @Override
        public RelatedPrensterDetail[] newArray(int size) {
            return new RelatedPrensterDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f){
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    /**
     * Zero means the flattened form contains no file descriptors.
     */
    public @Override int describeContents(){
        return 0;
    }

    /**
     * Stores arguments unchecked; nulls for the strings are allowed and later skipped by writeTo.
     */
    public RelatedPrensterDetail(long lPid, String sIcon, String sNickName, int iLiveStatus, int iSubToAuthor) {
        this.lPid = lPid;
        this.sIcon = sIcon;
        this.sNickName = sNickName;
        this.iLiveStatus = iLiveStatus;
        this.iSubToAuthor = iSubToAuthor;
    }

    public String className() {
        return "HUYA.RelatedPrensterDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelatedPrensterDetail";
    }

}
