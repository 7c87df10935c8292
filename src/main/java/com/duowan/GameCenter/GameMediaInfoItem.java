/*
 * Holds one media entry, made of an int type, three strings and a start and end long, and encodes
 * it to and from JCE under tags 0 to 5. writeTo always writes the int and the two longs but skips
 * a null string, and readFrom reads all six tags as optional. The Parcelable methods carry the JCE
 * bytes through a Parcel. GameMediaInfo uses this class as the element type of its items list.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameMediaInfoItem extends JceStruct implements Cloneable, Parcelable {

    public int type = 0;

    @Nullable
    public String key1 = "";

    @Nullable
    public String value = "";

    public long startTime = 0;

    public long endTime = 0;

    @Nullable
    public String img = "";

    public GameMediaInfoItem() {
    }

    public GameMediaInfoItem(
            int type,
            String key1,
            String value,
            long startTime,
            long endTime,
            String img) {
        this.type = type;
        this.key1 = key1;
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
        this.img = img;
    }

    /**
     * Object.clone is shallow, but every field here is a primitive or an immutable String, so the
     * copy does not share mutable state with this instance.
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.type, "type");
        displayer.display(this.key1, "key1");
        displayer.display(this.value, "value");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.img, "img");
    }

    @Override
    public boolean equals(Object aThat) {
        if ( this == aThat ) return true;
        if ( aThat == null ) return false;
        if ( GameMediaInfoItem.class != aThat.getClass() ) return false;

        GameMediaInfoItem o = (GameMediaInfoItem)aThat;
        return (
                JceUtil.equals(this.type, o.type) &&
                        JceUtil.equals(this.key1, o.key1) &&
                        JceUtil.equals(this.value, o.value) &&
                        JceUtil.equals(this.startTime, o.startTime) &&
                        JceUtil.equals(this.endTime, o.endTime) &&
                        JceUtil.equals(this.img, o.img)
        );
    }

    @Override
    public int hashCode() {
        // Combines six per-field hashes with Arrays.hashCode in tag order, matching the fields
        // that equals checks.
        int[] res = new int[6];
        res[0] = JceUtil.hashCode(this.type);
        res[1] = JceUtil.hashCode(this.key1);
        res[2] = JceUtil.hashCode(this.value);
        res[3] = JceUtil.hashCode(this.startTime);
        res[4] = JceUtil.hashCode(this.endTime);
        res[5] = JceUtil.hashCode(this.img);
        return Arrays.hashCode(res);
    }

    @Override
    public void readFrom(JceInputStream js) {
        // Primitive reads pass the current value as the fallback, so a missing tag 0, 3 or 4 keeps
        // what the field already holds, 0 on a new instance.
        this.type = js.read(this.type, 0, false);
        this.key1 = js.readString(1, false);
        this.value = js.readString(2, false);
        this.startTime = js.read(this.startTime, 3, false);
        this.endTime = js.read(this.endTime, 4, false);
        this.img = js.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Primitives are written unconditionally and only the strings are guarded. For example, an
        // item with key1 = null and the other fields set writes tags 0, 2, 3, 4 and 5, and a
        // reader then finds tag 1 absent.
        jos.write(this.type, 0);

        if (null != this.key1) {
            jos.write(this.key1, 1);
        }

        if (null != this.value) {
            jos.write(this.value, 2);
        }

        jos.write(this.startTime, 3);

        jos.write(this.endTime, 4);

        if (null != this.img) {
            jos.write(this.img, 5);
        }
    }

    public String className() {
        return "GameCenter.GameMediaInfoItem";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameMediaInfoItem";
    }

    public static final Creator<GameMediaInfoItem> CREATOR = new Creator<GameMediaInfoItem>() {
        @Override
        public GameMediaInfoItem createFromParcel(Parcel source) {
            // Expects exactly the byte array that writeToParcel produced, and decodes it into a
            // fresh instance through readFrom.
            byte[] in = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(in);

            GameMediaInfoItem refCls_ = new GameMediaInfoItem();
            refCls_.readFrom(jis);
            return refCls_;
        }

        @Override
        public GameMediaInfoItem[] newArray(int size) {
            return new GameMediaInfoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; the Parcel content is the same JCE encoding in every
        // case.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
