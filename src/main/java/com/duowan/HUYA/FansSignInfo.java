/*
 * Holds an int position and two long values and moves them through the JCE tagged encoding under
 * tags 0 to 2. An Android Parcel path carries the same encoded bytes. All three fields are
 * primitives, so writeTo emits every tag on each call and no null handling is needed. equals,
 * hashCode and display cover the same three fields.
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

public class FansSignInfo extends JceStruct implements Cloneable, Parcelable {
    public int iPos = 0;
    public long lPosTime = 0;
    public long lSignInFlag = 0;

    public FansSignInfo() {

    }

    public FansSignInfo(int iPos, long lPosTime, long lSignInFlag) {
        this.iPos = iPos;
        this.lPosTime = lPosTime;
        this.lSignInFlag = lSignInFlag;
    }

    public String className() {
        return "HUYA.FansSignInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansSignInfo";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag order 0, 1, 2 must match readFrom; renumbering a tag here alone would make the
        // other side decode values into the wrong fields.
        _os.write(this.iPos, 0);
        _os.write(this.lPosTime, 1);
        _os.write(this.lSignInFlag, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as its fallback, so on a freshly constructed
        // object a missing tag leaves 0.
        this.iPos = _is.read(this.iPos, 0, false);
        this.lPosTime = _is.read(this.lPosTime, 1, false);
        this.lSignInFlag = _is.read(this.lSignInFlag, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iPos, "iPos");
        _ds.display(lPosTime, "lPosTime");
        _ds.display(lSignInFlag, "lSignInFlag");
    }

    @Override
    public Object clone() {
        // Yields null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // The getClass test rejects subclasses as well as unrelated types.
        if (FansSignInfo.class != other.getClass())
            return false;
        FansSignInfo t = (FansSignInfo) other;
        return (JceUtil.equals(this.iPos, t.iPos))
                && (JceUtil.equals(this.lPosTime, t.lPosTime))
                && (JceUtil.equals(this.lSignInFlag, t.lSignInFlag));
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the three compared fields, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.lPosTime),
                JceUtil.hashCode(this.lSignInFlag)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo and stores the result as one byte array; flags is unused.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FansSignInfo> CREATOR = new Creator<FansSignInfo>() {
        @Override
        public FansSignInfo createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel; readFrom then fills a new instance
            // from it.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FansSignInfo _v = new FansSignInfo();
            _v.readFrom(_is);
            return _v;

        }

        @Override
        public FansSignInfo[] newArray(int size) {
            return new FansSignInfo[size];
        }
    };
}
