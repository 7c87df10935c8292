/*
 * Holds a group's id, a nested MotorcadeFlag, a name and a notice, and converts them to and from
 * JCE tagged binary and Android parcels. Tags 0 to 3 are shared by writeTo and readFrom. The
 * nested flag is encoded as its own struct under tag 1 and decoded using a static template object.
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

public class MotorcadeBaseInfo extends JceStruct implements Cloneable, Parcelable {
    public long lMotorcadeId = 0L;
    @Nullable
    public MotorcadeFlag tFlag = null;
    @Nullable
    public String sName = "";
    @Nullable
    public String sNotice = "";

    public MotorcadeBaseInfo() {
    }

    public MotorcadeBaseInfo(long lMotorcadeId, MotorcadeFlag tFlag, String sName, String sNotice) {
        this.lMotorcadeId = lMotorcadeId;
        this.tFlag = tFlag;
        this.sName = sName;
        this.sNotice = sNotice;
    }

    public String className() {
        return "HUYA.MotorcadeBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeBaseInfo";
    }

    /**
     * The shallow copy shares the same tFlag object with the original, so changing the flag
     * through one is seen by both.
     */
    public Object clone() {
        MotorcadeBaseInfo o = null;

        try {
            o = (MotorcadeBaseInfo) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMotorcadeId, "lMotorcadeId");
        _ds.display(this.tFlag, "tFlag");
        _ds.display(this.sName, "sName");
        _ds.display(this.sNotice, "sNotice");
    }

    /**
     * Two objects are equal only if their classes are identical and the id, flag, name and notice
     * all match. The comparison stops at the first mismatch.
     */
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        } else if (p == null) {
            return false;
        } else {
            if (MotorcadeBaseInfo.class != p.getClass()) {
                return false;
            } else {
                MotorcadeBaseInfo tmp = (MotorcadeBaseInfo) p;
                return !JceUtil.equals(this.lMotorcadeId, tmp.lMotorcadeId) ? false : (!JceUtil.equals(this.tFlag, tmp.tFlag) ? false : (!JceUtil.equals(this.sName, tmp.sName) ? false : JceUtil.equals(this.sNotice, tmp.sNotice)));
            }
        }
    }

    /**
     * Combines the JceUtil hashes of the same four fields that equals checks, so equal objects
     * give the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMotorcadeId), JceUtil.hashCode(this.tFlag), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sNotice)});
    }

    /**
     * Reading is tag-based, so each optional field may be missing from the input. The long id
     * falls back to its current value.
     */
    public void readFrom(JceInputStream _is) {
        this.lMotorcadeId = _is.read(this.lMotorcadeId, 0, false);
        // The template flag is created on the first decode and then reused by every instance. It
        // only signals which struct type tag 1 contains.
        if (cache_tFlag == null) {
            cache_tFlag = new MotorcadeFlag();
        }

        this.tFlag = _is.read(cache_tFlag, 1, false);
        this.sName = _is.readString(2, false);
        this.sNotice = _is.readString(3, false);
    }

    /**
     * lMotorcadeId is always emitted. tFlag, sName and sNotice are emitted only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMotorcadeId, 0);
        if (this.tFlag != null) {
            _os.write(this.tFlag, 1);
        }

        if (this.sName != null) {
            _os.write(this.sName, 2);
        }

        if (this.sNotice != null) {
            _os.write(this.sNotice, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MotorcadeBaseInfo> CREATOR = new Creator<MotorcadeBaseInfo>() {
        // Reads back the single byte array that writeToParcel wrote, wraps it with warp, and
        // decodes it into a new instance.
        public MotorcadeBaseInfo createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            MotorcadeBaseInfo result = new MotorcadeBaseInfo();
            result.readFrom(_is);
            return result;
        }

        public MotorcadeBaseInfo[] newArray(int size) {
            return new MotorcadeBaseInfo[size];
        }
    };

    /**
     * A shared static field, filled lazily by readFrom.
     */
    public static MotorcadeFlag cache_tFlag;
}
