/*
 * Holds a scan action with a single action string that can be passed in an Android Parcel.
 * writeToParcel stores it as a JCE byte array at tag 0 through writeTo, and CREATOR rebuilds it
 * through readFrom.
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

public class Scan extends JceStruct implements Parcelable, Cloneable {

    /**
     * Defaults to scan; the no-argument constructor keeps this value.
     */
    public String action = "scan";

    /**
     * Builds a default Scan and lets readFrom replace the action from the parcel's byte array.
     */
    public static final Parcelable.Creator<Scan> CREATOR = new Creator() {

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public Scan createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            Scan result = new Scan();
            result.readFrom(jis);
            return result;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public Scan[] newArray(int size) {
            return new Scan[size];
        }

    };

    public Scan() {
        this.setAction(action);
    }

    public Scan(String action) {
        this.setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        if ((_that == null) || (getClass() != _that.getClass())) {
            return false;
        }

        Scan that = (Scan) _that;

        if (!JceUtil.equals(this.action, that.action)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With one field hash h, Arrays.hashCode returns 31+h.
        int[] result = new int[1];

        result[0] = JceUtil.hashCode(this.action);

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return cloned;
    }

    /**
     * _os必须为非空
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null action writes nothing, so the Parcel then carries an empty byte array.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
    }

    /**
     * _is必须为非空
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, which lets an empty stream from a null action be read without
        // a required-field failure.
        this.setAction(_is.readString(0, false));
    }

    /**
     * 打印字符串
     * @param sb
     * @param level
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);


        _ds.display(this.action, "action");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Encoding goes through writeTo so the Parcel bytes use the same tag layout that readFrom
        // expects.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String getActionName() {
        return "HYAction.Scan";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.Scan";
    }

}
