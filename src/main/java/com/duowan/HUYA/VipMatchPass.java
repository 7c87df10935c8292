/*
 * Pairs a long, an int and a nullable string, and converts them to and from the JCE tagged binary
 * form under tags 0, 1 and 2. writeTo and readFrom must keep those tags in step. The Parcelable
 * path reuses the same encoding by storing the bytes as one array. equals and hashCode cover all
 * three fields.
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

public class VipMatchPass extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iLevel = 0;
    @Nullable
    public String sLogo = "";

    public VipMatchPass() {

    }

    public VipMatchPass(long lUid, int iLevel, String sLogo) {
        this.lUid = lUid;
        this.iLevel = iLevel;
        this.sLogo = sLogo;
    }

    /**
     * Returns null when super.clone raises CloneNotSupportedException, because the catch block
     * discards the exception.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Exact class check, so only another VipMatchPass with the same three field values
        // compares equal.
        if(VipMatchPass.class != o.getClass()) {
            return false;
        }
        VipMatchPass t = (VipMatchPass) o;
        return (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.iLevel, t.iLevel)) && (JceUtil.equals(this.sLogo, t.sLogo));
    }

    public int hashCode() {
        // Arrays.hashCode over the three field hashes gives 31*(31*(31 + h0) + h1) + h2, built
        // from the same fields equals compares.
        int[] rc = new int[3];
        rc[0] = JceUtil.hashCode(this.lUid);
        rc[1] = JceUtil.hashCode(this.iLevel);
        rc[2] = JceUtil.hashCode(this.sLogo);
        return Arrays.hashCode(rc);
    }

    /**
     * Reads the tags with the same order and numbering that writeTo uses; all three are marked
     * optional.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iLevel = _is.read(this.iLevel, 1, false);
        this.sLogo = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iLevel, 1);
        if(null != this.sLogo) {
            _os.write(this.sLogo, 2);
        }
    }

    public String className() {
        return "HUYA.VipMatchPass";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipMatchPass";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one byte array; CREATOR must read exactly that
     * array back.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.sLogo, "sLogo");
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and runs readFrom on a new default
     * instance.
     */
    public static final Creator<VipMatchPass> CREATOR = new Creator<VipMatchPass>() {
        @Override
        public VipMatchPass createFromParcel(Parcel p) {
            byte[] buffer = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            VipMatchPass rt = new VipMatchPass();
            rt.readFrom(_is);
            return rt;
        }

        @Override
        public VipMatchPass[] newArray(int len) {
            return new VipMatchPass[len];
        }
    };
}
