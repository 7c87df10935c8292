/*
 * Holds four long values and converts them to and from JCE tagged binary form, and also into
 * Android parcels. writeTo emits x, y, z and o under tags 0 to 3, and readFrom reads the same tags
 * back, so the two methods must change together when a field is added or renumbered. Parcelling
 * wraps that encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds
 * an instance by wrapping those bytes and calling readFrom. equals and hashCode both cover all
 * four fields.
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

public class Position extends JceStruct implements Cloneable, Parcelable {


    public long x = 0L;
    public long y = 0L;
    public long z = 0L;
    public long o = 0L;

    /**
     * Leaves all four values at 0, since setY, setZ and setO are handed the fields' own initial
     * values.
     */
    public Position() {
        setX(0);
        setY(y);
        setZ(z);
        setO(o);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is caught and dropped and
     * null is returned.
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

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.x, "x");
        _os.display(this.y, "y");
        _os.display(this.z, "z");
        _os.display(this.o, "o");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a Position.
        if (Position.class != o.getClass()) {
            return false;
        }

        Position t = (Position) o;
        return (JceUtil.equals(this.x, t.x)) && (JceUtil.equals(this.y, t.y)) && (JceUtil.equals(this.z, t.z)) && (JceUtil.equals(this.o, t.o));
    }

    public long getO() {
        return o;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public long getZ() {
        return z;
    }

    /**
     * Combines the per-field hashes in the same order that equals compares the fields, so equal
     * objects get equal hashes.
     */
    public int hashCode() {
        int[] value = {JceUtil.hashCode(this.x),
                JceUtil.hashCode(this.y),
                JceUtil.hashCode(this.z),
                JceUtil.hashCode(this.o)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value and false, which marks the tag as optional;
        // tags 0 to 3 must match those used in writeTo.
        this.setX(_is.read(x, 0, false));
        this.setY(_is.read(y, 1, false));
        this.setZ(_is.read(z, 2, false));
        this.setO(_is.read(o, 3, false));
    }

    public void setO(long o) {
        this.o = o;
    }

    public void setX(long x) {
        this.x = x;
    }

    public void setY(long y) {
        this.y = y;
    }

    public void setZ(long z) {
        this.z = z;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.x, 0);
        _os.write(this.y, 1);
        _os.write(this.z, 2);
        _os.write(this.o, 3);
    }

    /**
     * Pairs with writeToParcel: it reads back the byte array and decodes it through readFrom into
     * a new instance.
     */
    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            byte[] ret = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ret);
            Position node = new Position();
            node.readFrom(is);
            return node;
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public Position(long x, long y, long z, long o) {
        setX(x);
        setY(y);
        setZ(z);
        setO(o);
    }

    public String className() {
        return "HUYA.Position";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Position";
    }

}
