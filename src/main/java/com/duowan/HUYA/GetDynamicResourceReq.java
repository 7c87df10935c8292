/*
 * Request carrying a UserId, a project code string and a build number, encoded to and from Jce
 * binary under tags 0, 1 and 2. Android parcels carry it as those encoded bytes. Every field write
 * in the constructors and in readFrom goes through the setters, so any change to a setter also
 * changes how decoded values are stored. writeToParcel encodes with writeTo and CREATOR decodes
 * with readFrom on a fresh instance, so both methods must keep the same tags.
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

public class GetDynamicResourceReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    public String sProjectCode = "";

    public long lBuildNum = 0L;

    public GetDynamicResourceReq() {
        // Sets tId to null and passes the other two fields their own initial values. A new
        // instance therefore ends with tId null, sProjectCode empty and lBuildNum 0.
        this.setTId(null);
        this.setSProjectCode(this.sProjectCode);
        this.setLBuildNum(this.lBuildNum);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failed super.clone() yields null rather than an exception.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display((JceStruct) this.tId, "tId");
        jd.display(this.sProjectCode, "sProjectCode");
        jd.display(this.lBuildNum, "lBuildNum");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same class, so subclass instances are never equal to this class.
        if (GetDynamicResourceReq.class != o.getClass()) {
            return false;
        }
        GetDynamicResourceReq t = (GetDynamicResourceReq) o;
        return (JceUtil.equals((Object) this.tId, (Object) t.tId)) && (JceUtil.equals(this.sProjectCode, t.sProjectCode)) && (JceUtil.equals(this.lBuildNum, t.lBuildNum));

    }

    @Override
    public int hashCode() {
        // lBuildNum is a long; JceUtil hashes it to an int before Arrays.hashCode combines the
        // three values in order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.sProjectCode),
                JceUtil.hashCode(this.lBuildNum)});
    }

    public long getLBuildNum() {
        return this.lBuildNum;
    }

    public String getSProjectCode() {
        return this.sProjectCode;
    }

    public UserId getTId() {
        return this.tId;
    }

    // Template instance the input stream decodes tag 0 into
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // The UserId template is created lazily on the first decode and is then reused by every
        // later readFrom on any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Decoded values go through the setters, so each field is replaced by whatever the stream
        // read returns.
        this.setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        this.setSProjectCode(_is.readString(1, false));
        // Passing the current lBuildNum makes Java pick the long overload of read.
        this.setLBuildNum(_is.read(this.lBuildNum, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped; lBuildNum is always written.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (null != this.sProjectCode) {
            _os.write(this.sProjectCode, 1);
        }
        _os.write(this.lBuildNum, 2);
    }

    public static final Creator<GetDynamicResourceReq> CREATOR = new Creator<GetDynamicResourceReq>() {
        public GetDynamicResourceReq createFromParcel(Parcel _p) {
            byte[] _bs = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetDynamicResourceReq _t = new GetDynamicResourceReq();
            _t.readFrom(_is);
            return _t;
        }

        public GetDynamicResourceReq[] newArray(int size) { return new GetDynamicResourceReq[size]; }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLBuildNum(long lBuildNum) {
        this.lBuildNum = lBuildNum;
    }

    public void setSProjectCode(String sProjectCode) {
        this.sProjectCode = sProjectCode;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Assigns through the setters, storing the arguments as given, nulls included.
     */
    public GetDynamicResourceReq(UserId tId, String sProjectCode, long lBuildNum) {
        this.setTId(tId);
        this.setSProjectCode(sProjectCode);
        this.setLBuildNum(lBuildNum);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicResourceReq";
    }

    /**
     * Returns the name without the Java package prefix that fullClassName carries.
     */
    public String className() {
        return "HUYA.GetDynamicResourceReq";
    }

}
