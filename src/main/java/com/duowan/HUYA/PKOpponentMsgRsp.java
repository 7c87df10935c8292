/*
 * Holds a single int, iRet, and moves it between memory, the JCE tagged binary format and Android
 * parcels. writeTo puts iRet under tag 0 and readFrom reads it back from tag 0. writeToParcel and
 * CREATOR wrap those two methods around a byte array, so both ends of a parcel must agree on that
 * tag.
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

public class PKOpponentMsgRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;

    /**
     * Relies on Object.clone, which copies the int field directly into a new instance of the same
     * class.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.iRet, "iRet");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // The exact class comparison means a subclass instance never equals a PKOpponentMsgRsp,
        // even when iRet matches.
        if (PKOpponentMsgRsp.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRet, ((PKOpponentMsgRsp) other).iRet);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal instances always get equal
        // hashes.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iRet))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iRet is passed as the fallback and the tag is optional, so if tag 0 is
        // absent a freshly created instance keeps 0.
        this.iRet = _is.read(this.iRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
    }

    public PKOpponentMsgRsp() {
    }

    public PKOpponentMsgRsp(int iRet) {
        this.iRet = iRet;
    }

    public String className() {
        return "HUYA.PKOpponentMsgRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKOpponentMsgRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        // The parcel carries only the encoded JCE bytes; the flags argument is not used.
        out.writeByteArray(__os.toByteArray());
    }

    public static final Parcelable.Creator<PKOpponentMsgRsp> CREATOR = new Parcelable.Creator<PKOpponentMsgRsp>() {
        public PKOpponentMsgRsp createFromParcel(Parcel in) {
            JceInputStream __is = new JceInputStream();
            // Feeds the byte array written by writeToParcel back through readFrom into a new
            // default instance.
            __is.warp(in.createByteArray());
            PKOpponentMsgRsp __jceStruct = new PKOpponentMsgRsp();
            __jceStruct.readFrom(__is);
            return __jceStruct;
        }

        public PKOpponentMsgRsp[] newArray(int size) {
            return new PKOpponentMsgRsp[size];
        }
    };
}
