/*
 * Holds a long, a string and a list of PresenterItem structs, encoded as JCE tags 0, 1 and 2.
 * Decoding the list relies on the static cache_vTopNPresenterItem, a one-element sample list that
 * is built on the first readFrom call and then shared by every instance. Parcel support wraps the
 * same readFrom and writeTo encoding in a single byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 道具信息
 */
public class StarProps extends JceStruct implements Cloneable, Parcelable {

    public long lPropsId = 0L;
    @Nullable
    public String sPropsName = "";
    /**
     * Null until set or decoded. A null list is not written, so tag 2 is then absent.
     */
    @Nullable
    public java.util.ArrayList<PresenterItem> vTopNPresenterItem = null;

    public StarProps() {
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, hence the nullable
     * annotation.
     */
    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder displayBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(displayBuilder, level);
        displayer.display(this.lPropsId, "lPropsId");
        displayer.display(this.sPropsName, "sPropsName");
        displayer.display(this.vTopNPresenterItem, "vTopNPresenterItem");
    }

    /**
     * Requires the exact same runtime class. The list is then compared through JceUtil.equals
     * along with the other two fields.
     */
    @Override
    public  boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(StarProps.class != o.getClass()) {
            return false;
        }
        StarProps bean = (StarProps)o;
        return (JceUtil.equals(this.lPropsId, bean.lPropsId) && JceUtil.equals(this.sPropsName, bean.sPropsName) && JceUtil.equals(this.vTopNPresenterItem, bean.vTopNPresenterItem));
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPropsId), JceUtil.hashCode(this.sPropsName), JceUtil.hashCode(this.vTopNPresenterItem)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.lPropsId = inputStream.read(this.lPropsId, 0, false);
        this.sPropsName = inputStream.readString(1, false);

        // Created once with one default PresenterItem, so the reader is given a non-empty sample
        // list for tag 2. Later calls skip this block and reuse the same static list.
        if(null == cache_vTopNPresenterItem) {
            cache_vTopNPresenterItem = new java.util.ArrayList<>();
            PresenterItem item = new PresenterItem();
            cache_vTopNPresenterItem.add(item);
        }
        // The decoded list is whatever read returns for tag 2. The static sample is only passed
        // in.
        this.vTopNPresenterItem = inputStream.read(cache_vTopNPresenterItem, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // lPropsId is always written. The string and the list are written only when non-null.
        outputStream.write(this.lPropsId, 0);
        if(null != this.sPropsName) {
            outputStream.write(this.sPropsName, 1);
        }
        if(null != this.vTopNPresenterItem) {
            outputStream.write(this.vTopNPresenterItem, 2);
        }
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up in this object.
     */
    public StarProps(long lPropsId,
                     String sPropsName,
                     ArrayList<PresenterItem> vTopNPresenterItem) {
        this.lPropsId = lPropsId;
        this.sPropsName = sPropsName;
        this.vTopNPresenterItem = vTopNPresenterItem;
    }
    public final static Parcelable.Creator<StarProps> CREATOR = new Parcelable.Creator<StarProps>() {
        @Override
        public StarProps createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel stored into a new default instance through
            // readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(data);
            StarProps result = new StarProps();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override
        public StarProps[] newArray(int size) {
            return new StarProps[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array. The flags argument is
        // ignored.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] data = jceoutputstream.toByteArray();
        parcel.writeByteArray(data);
    }

    public String className() {
        return "HUYA.StarProps";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StarProps";
    }
    /**
     * As a static field its position after the methods makes no difference. It stays null until
     * the first readFrom call on any instance.
     */
    public static java.util.ArrayList<PresenterItem> cache_vTopNPresenterItem;
}
