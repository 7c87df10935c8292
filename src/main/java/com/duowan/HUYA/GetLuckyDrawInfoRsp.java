/*
 * Carries an optional MomentLuckyDrawInfo at tag 0 and a string at tag 1. It converts them to and
 * from the JCE tagged binary form, and through that form to and from an Android Parcel.
 * writeToParcel runs writeTo into a fresh JceOutputStream and stores the bytes as one array.
 * CREATOR reverses this by wrapping that array in a JceInputStream and calling readFrom on a new
 * instance. readFrom and writeTo must keep the same tag number for each field, or a round trip
 * puts data in the wrong field.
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

public class GetLuckyDrawInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote. createByteArray is
     * the read counterpart of Parcel.writeByteArray, so the two calls must stay paired.
     */
    public static final Creator<GetLuckyDrawInfoRsp> CREATOR = new Creator<GetLuckyDrawInfoRsp>() {
        @Override
        public GetLuckyDrawInfoRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetLuckyDrawInfoRsp ret = new GetLuckyDrawInfoRsp();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public GetLuckyDrawInfoRsp[] newArray(int size) {
            return new GetLuckyDrawInfoRsp[size];
        }
    };

    /**
     * Static template passed to the stream when tag 0 is read. It is created on the first readFrom
     * and then shared by every instance of the class.
     */
    public static MomentLuckyDrawInfo cache_tDrawInfo;
    @Nullable
    public MomentLuckyDrawInfo tDrawInfo = null;
    @Nullable
    public String sCondition = "";

    public GetLuckyDrawInfoRsp() {
    }

    public GetLuckyDrawInfoRsp(MomentLuckyDrawInfo tDrawInfo, String sCondition) {
        this.tDrawInfo = tDrawInfo;
        this.sCondition = sCondition;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same tDrawInfo object and string
     * with the original. If super.clone throws, o stays null and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLuckyDrawInfoRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tDrawInfo, "tDrawInfo");
        displayer.display(this.sCondition, "sCondition");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        // Requires an exact class match, so a subclass instance never equals an instance of this
        // class, even when the fields are identical.
        if (GetLuckyDrawInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetLuckyDrawInfoRsp other = (GetLuckyDrawInfoRsp) obj;
        if (!JceUtil.equals(this.tDrawInfo, other.tDrawInfo)) {
            return false;
        }

        if (!JceUtil.equals(this.sCondition, other.sCondition)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = 1;

        // Fields are folded in declaration order. With field hashes h1 and h2 the result is
        // 31*(31*1+h1)+h2 = 961+31*h1+h2, so swapping the two values usually changes the hash.
        result = 31 * result + JceUtil.hashCode(this.tDrawInfo);

        result = 31 * result + JceUtil.hashCode(this.sCondition);

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLuckyDrawInfoRsp";
    }

    public void readFrom(JceInputStream _is) {
        // Creates the shared template only once, on the first read; later reads reuse it.
        if (cache_tDrawInfo == null) {
            cache_tDrawInfo = new MomentLuckyDrawInfo();
        }
        this.tDrawInfo = _is.read(cache_tDrawInfo, 0, false);

        this.sCondition = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is skipped rather than written, so its tag is absent from the output bytes.
        if (this.tDrawInfo != null) {
            _os.write(this.tDrawInfo, 0);
        }
        if (this.sCondition != null)
            _os.write(this.sCondition, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct always goes into the parcel as one
     * JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
