/*
 * Holds a response with one string field at JCE tag 0 and converts it to and from the JCE binary
 * form. The Parcelable methods carry the writeTo bytes, and CREATOR decodes them back with
 * readFrom. No shared cache is needed because a string needs no decoding prototype.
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

public class MGetLiveH5ActivityRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string rather than null, so a default-built response still writes tag 0.
     */
    @Nullable
    public String sH5ActivityUrl = "";

    public MGetLiveH5ActivityRsp() {
    }

    public MGetLiveH5ActivityRsp(String sH5ActivityUrl) {
        this.sH5ActivityUrl = sH5ActivityUrl;
    }

    /**
     * Appends the single field under its name at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sH5ActivityUrl, "sH5ActivityUrl");
    }

    /**
     * Requires the exact class, then compares the one string through JceUtil.
     */
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || MGetLiveH5ActivityRsp.class != myObj.getClass()) {
            return false;
        }
        MGetLiveH5ActivityRsp myJceDef = (MGetLiveH5ActivityRsp) myObj;
        return JceUtil.equals(this.sH5ActivityUrl, myJceDef.sH5ActivityUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sH5ActivityUrl)});
    }

    public String className() {
        return "HUYA.MGetLiveH5ActivityRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetLiveH5ActivityRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, and the field takes whatever readString returns for it.
        this.sH5ActivityUrl = _is.readString(0, false);
    }

    /**
     * A null string is skipped, so the stream then has no tag 0; an empty string is still written.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.sH5ActivityUrl != null) {
            _os.write(this.sH5ActivityUrl, 0);
        }
    }

    /**
     * Rebuilds a response by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new instance.
     */
    public static final Creator<MGetLiveH5ActivityRsp> CREATOR = new Creator<MGetLiveH5ActivityRsp>() {
        @Override // android.os.Parcelable.Creator
        public MGetLiveH5ActivityRsp createFromParcel(Parcel _aParcel) {
            byte[] _bbs = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bbs);
            MGetLiveH5ActivityRsp _tmpJceST = new MGetLiveH5ActivityRsp();
            _tmpJceST.readFrom(_jis);
            return _tmpJceST;
        }

        @Override // android.os.Parcelable.Creator
        public MGetLiveH5ActivityRsp[] newArray(int _aLength) {
            return new MGetLiveH5ActivityRsp[_aLength];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as a single array; the flags are not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int _aFlag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _aParcel.writeByteArray(_jos.toByteArray());
    }
}
