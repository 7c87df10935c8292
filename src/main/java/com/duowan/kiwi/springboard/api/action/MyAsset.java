/*
 * Holds one action string, "myasset" by default, that travels as JCE bytes or inside an Android
 * Parcel. writeTo and readFrom map it to JCE tag 0, and the Parcel methods reuse them on a single
 * byte array.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 我的资产页动作
 */
public class MyAsset extends JceStruct implements Parcelable, Cloneable {

    /**
     * The field initializer runs first, so this only reassigns "myasset" to itself.
     */
    public MyAsset() {

        this.setAction(action);

    }

    /**
     * A null argument is kept as is and is later left out by writeTo.
     */
    public MyAsset(String action) {

        this.setAction(action);

    }

    /**
     * 操作
     */
    public String action = "myasset";

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        // Because getClass is compared, a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass())
            return false;

        MyAsset t = (MyAsset) o;

        return (JceUtil.equals(this.action, t.action));

    }

    @Override
    public int hashCode() {

        // Arrays.hashCode on one element gives 31 + h, where h is JceUtil.hashCode(action), the
        // same field that equals compares.
        int[] value = new int[] { JceUtil.hashCode(this.action) };

        int result = Arrays.hashCode(value);

        return result;

    }

    @Override
    public Object clone() {

        Object o = null;

        try {
            o = super.clone();

        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read with false as the required flag, and the setter replaces the default with
        // the result.
        this.setAction(_is.readString(0, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the JCE bytes go in as one byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);

        out.writeByteArray(os.toByteArray());

    }

    public String getShortName() {

        return "HYAction.MyAsset";

    }

    public String getFullName() {

        return "com.duowan.HYAction.MyAsset";

    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a MyAsset from a
     * Parcel.
     */
    public static final Creator<MyAsset> CREATOR = new Creator<MyAsset>() {

        @Override
        public MyAsset[] newArray(int size) {
            return new MyAsset[size];
        }

        @Override
        public MyAsset createFromParcel(Parcel in) {

            byte[] bytes = in.createByteArray();

            JceInputStream is = new JceInputStream();

            is.warp(bytes);

            MyAsset t = new MyAsset();

            t.readFrom(is);

            return t;

        }

    };

}
