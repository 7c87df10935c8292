/*
 * One favor configuration entry: a name, a long game id and a sub game id string, kept as a JCE
 * struct at tags 0, 1 and 2. It is the element type of the favor list in ImmersionSetFavorReq,
 * whose list prototype is built from a default instance of this class. The same JCE bytes are used
 * when the entry is written to an Android Parcel.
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

public class ImmersionUserFavorConfigItemAt extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sName = "";
    /**
     * Primitive field that defaults to 0; it can't be null, so writeTo always includes it.
     */
    public long lGameid = 0;
    @Nullable
    public String sSubGameid = "";

    public ImmersionUserFavorConfigItemAt() {

    }

    public ImmersionUserFavorConfigItemAt(String sName, long lGameid, String sSubGameid) {
        this.sName = sName;
        this.lGameid = lGameid;
        this.sSubGameid = sSubGameid;
    }

    public String className() {
        return "HUYA.ImmersionUserFavorConfigItemAt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionUserFavorConfigItemAt";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        _os.write(this.lGameid, 1);
        if (null != this.sSubGameid) {
            _os.write(this.sSubGameid, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.lGameid, "lGameid");
        _ds.display(this.sSubGameid, "sSubGameid");
    }

    /**
     * Requires an exact class match, then compares all three fields through JceUtil, the same
     * fields hashCode mixes.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (ImmersionUserFavorConfigItemAt.class != _o.getClass()) {
            return false;
        }
        ImmersionUserFavorConfigItemAt t = (ImmersionUserFavorConfigItemAt) _o;

        return (JceUtil.equals(this.sName, t.sName))
                && (JceUtil.equals(this.lGameid, t.lGameid))
                && (JceUtil.equals(this.sSubGameid, t.sSubGameid));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.lGameid),
                JceUtil.hashCode(this.sSubGameid)});
    }

    /**
     * Shallow copy via Object.clone; a refused clone yields null because the exception is
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Fields are read at tags 0, 1 and 2, the same tags writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);

        // The current value is passed in as the default, so a stream lacking tag 1 leaves lGameid
        // unchanged, which is 0 on a freshly built entry.
        this.lGameid = _is.read(this.lGameid, 1, false);

        this.sSubGameid = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel stores the JCE encoding as one byte array, and CREATOR decodes
     * it through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ImmersionUserFavorConfigItemAt> CREATOR = new Creator<ImmersionUserFavorConfigItemAt>() {
        public ImmersionUserFavorConfigItemAt createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            ImmersionUserFavorConfigItemAt _t = new ImmersionUserFavorConfigItemAt();
            _t.readFrom(_is);
            return _t;
        }

        public ImmersionUserFavorConfigItemAt[] newArray(int size) {
            return new ImmersionUserFavorConfigItemAt[size];
        }
    };
}
