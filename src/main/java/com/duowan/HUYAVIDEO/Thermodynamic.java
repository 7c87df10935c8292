/*
 * Holds three long values, from, to and count, encoded as JCE tags 0, 1 and 2. All three are
 * primitives, so they are always written and have no null cases. A round trip through writeTo and
 * readFrom, or through a Parcel wrapping that encoding, gives back an equal object. For example,
 * new Thermodynamic(5, 10, 3) decodes to from 5, to 10 and count 3.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Thermodynamic extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<com.duowan.HUYAVIDEO.Thermodynamic> CREATOR = new Parcelable.Creator<com.duowan.HUYAVIDEO.Thermodynamic>() {
        @Override
        public com.duowan.HUYAVIDEO.Thermodynamic createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYAVIDEO.Thermodynamic bean = new com.duowan.HUYAVIDEO.Thermodynamic();
            bean.readFrom(is);
            return bean;
        }

        @Override
        public com.duowan.HUYAVIDEO.Thermodynamic[] newArray(int size) {
            return new com.duowan.HUYAVIDEO.Thermodynamic[size];
        }
    };
    /**
     * Tag 0. No relation between from, to and count is checked in this class, so any long values
     * are accepted.
     */
    public long from = 0L;
    public long to = 0L;
    public long count = 0L;

    public Thermodynamic() {
    }

    public Thermodynamic(long from, long to, long count) {
        this.from = from;
        this.to = to;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream baos = new JceOutputStream();
        this.writeTo(baos);
        byte bs[] = baos.toByteArray();
        dest.writeByteArray(bs);
    }

    /**
     * With only primitive fields, the shallow Object.clone yields a fully independent copy.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.from, "from");
        _os.display(this.to, "to");
        _os.display(this.count, "count");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (com.duowan.HUYAVIDEO.Thermodynamic.class != o.getClass()) {
            return false;
        } else {
            com.duowan.HUYAVIDEO.Thermodynamic other = (com.duowan.HUYAVIDEO.Thermodynamic) o;
            return !JceUtil.equals(this.from, other.from) ? false : (!JceUtil.equals(this.to, other.to) ? false : JceUtil.equals(this.count, other.count));
        }
    }

    /**
     * Hashes the three longs through JceUtil and then combines them with Arrays.hashCode, matching
     * the fields equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.from), JceUtil.hashCode(this.to), JceUtil.hashCode(this.count)});
    }

    /**
     * A missing tag leaves the field at its current value, which is passed as the fallback, so a
     * fresh object reads 0 for absent tags.
     */
    public void readFrom(JceInputStream _is) {
        this.from = _is.read(this.from, 0, false);
        this.to = _is.read(this.to, 1, false);
        this.count = _is.read(this.count, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.from, 0);
        _os.write(this.to, 1);
        _os.write(this.count, 2);
    }

    public String className() {
        return "HUYAVIDEO.Thermodynamic";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.Thermodynamic";
    }
}
