/*
 * Holds a three-field response (iPretty, sMsg, iScore) and moves it between JCE tagged binary and
 * an Android Parcel. writeTo puts iPretty at tag 0, sMsg at tag 1 and iScore at tag 2, and
 * readFrom reads them back from the same tags. The Parcel path wraps that same encoding in one
 * byte array, so writeToParcel and CREATOR.createFromParcel stay correct only while writeTo and
 * readFrom agree. equals, hashCode and display visit the fields in tag order, not in declaration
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

public class GetACAvatarScoreRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACAvatarScoreRsp> CREATOR = new Parcelable.Creator<GetACAvatarScoreRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetACAvatarScoreRsp[] newArray(int size) {
            return new GetACAvatarScoreRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetACAvatarScoreRsp createFromParcel(Parcel _is) {
            // The byte array read here is the one writeToParcel wrote, so the Parcel carries a JCE
            // payload rather than separate fields.
            byte[] bytes = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            GetACAvatarScoreRsp _ret = new GetACAvatarScoreRsp();
            _ret.readFrom(_jis);
            return _ret;
        }
    };
    @Nullable
    public String sMsg = "";
    public int iPretty = 0;
    public int iScore = 0;

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy. Because the class implements Cloneable, the catch
            // branch is not expected to run.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetACAvatarScoreRsp() {
    }

    /**
     * Parameters follow tag order, not field declaration order, so iPretty comes before sMsg.
     */
    public GetACAvatarScoreRsp(int iPretty, String sMsg, int iScore) {
        this.iPretty = iPretty;
        this.sMsg = sMsg;
        this.iScore = iScore;
    }

    public String className() {
        return "HUYA.GetACAvatarScoreRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACAvatarScoreRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPretty, "iPretty");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iScore, "iScore");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || GetACAvatarScoreRsp.class != obj.getClass()) {
            return false;
        }
        GetACAvatarScoreRsp other = (GetACAvatarScoreRsp) obj;
        if (JceUtil.equals(this.iPretty, other.iPretty) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iScore, other.iScore)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Per-field hashes are folded with Arrays.hashCode. For field hashes 1, 2 and 3 the result
        // is ((31 + 1) * 31 + 2) * 31 + 3 = 30817, so reordering the fields changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPretty), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iScore)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The false argument marks the tag as optional on input. The current value of iPretty is
        // passed in, and the result replaces it.
        this.iPretty = _is.read(this.iPretty, 0, false);
        this.sMsg = _is.readString(1, false);
        this.iScore = _is.read(this.iScore, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPretty, 0);
        String msg = this.sMsg;
        // When sMsg is null, no tag 1 is written, and a reader of these bytes sees that tag as
        // absent.
        if (msg != null) {
            _os.write(msg, 1);
        }
        _os.write(this.iScore, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
