/*
 * Request carrying a nullable UserId, a nullable project code string and a build number, encoded
 * to Jce binary under tags 0, 1 and 2 and read back in the same order. Fields are assigned
 * directly, not through setters. Parcel support wraps the Jce encoding: writeToParcel writes the
 * bytes from writeTo, and CREATOR rebuilds an instance by decoding them with readFrom. equals,
 * hashCode and display cover the same three fields.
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

public class GetDynamicSoInfoReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;

    @Nullable
    public String sProjectCode = "";

    public long lBuildNum = 0L;

    /**
     * Leaves the field initialisers in place: tId null, sProjectCode empty, lBuildNum 0.
     */
    public GetDynamicSoInfoReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Null is returned if super.clone() throws CloneNotSupportedException.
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
        // An exact class match is required, so subclass instances are never equal.
        if (GetDynamicSoInfoReq.class != o.getClass()) {
            return false;
        }
        GetDynamicSoInfoReq t = (GetDynamicSoInfoReq) o;
        return (JceUtil.equals((Object) this.tId, (Object) t.tId)) && (JceUtil.equals(this.sProjectCode, t.sProjectCode)) && (JceUtil.equals(this.lBuildNum, t.lBuildNum));

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.sProjectCode),
                JceUtil.hashCode(this.lBuildNum)});
    }

    // Template instance the input stream decodes tag 0 into
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // The static UserId template is built on the first decode and shared by every later
        // readFrom.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.sProjectCode = _is.readString(1, false);
        // Passing the current lBuildNum makes Java pick the long overload of read.
        this.lBuildNum = _is.read(this.lBuildNum, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped; the tags here must stay the same as in readFrom.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (null != this.sProjectCode) {
            _os.write(this.sProjectCode, 1);
        }
        _os.write(this.lBuildNum, 2);
    }

    public static final Creator<GetDynamicSoInfoReq> CREATOR = new Creator<GetDynamicSoInfoReq>() {
        public GetDynamicSoInfoReq createFromParcel(Parcel _p) {
            byte[] _bs = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetDynamicSoInfoReq _t = new GetDynamicSoInfoReq();
            _t.readFrom(_is);
            return _t;
        }

        public GetDynamicSoInfoReq[] newArray(int size) { return new GetDynamicSoInfoReq[size]; }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Stores the references as given, without copying the UserId.
     */
    public GetDynamicSoInfoReq(UserId tId, String sProjectCode, long lBuildNum) {
        this.tId = tId;
        this.sProjectCode = sProjectCode;
        this.lBuildNum = lBuildNum;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicSoInfoReq";
    }

    public String className() {
        return "HUYA.GetDynamicSoInfoReq";
    }

}
