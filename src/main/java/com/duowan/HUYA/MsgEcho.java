/*
 * Carries a long, a string, an int and an optional Vector3Long, and encodes them as JCE tags 0 to
 * 3. Every assignment in both constructors and in readFrom goes through the setters, so a change
 * to a setter also affects decoding. For Parcel transfer, the writeTo bytes are stored as one
 * array and CREATOR decodes them with readFrom.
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

public class MsgEcho extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored into a new instance through readFrom.
     */
    public static final Parcelable.Creator<MsgEcho> CREATOR = new Parcelable.Creator<MsgEcho>() {
        @Override
        public MsgEcho createFromParcel(Parcel source) {
            byte[] _temp = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_temp);
            MsgEcho _ret = new MsgEcho();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public MsgEcho[] newArray(int size) {
            return new MsgEcho[size];
        }
    };
    /** long value */
    public long valLong = 0L;

    /** string value */
    public String valString = "";

    /** int value */
    public int valInt = 0;

    /** 3 uint64 值 */
    public Vector3Long vec3Long = null;

    /**
     * Passes each field's own initial value back through its setter. The state after construction
     * is therefore the declared defaults: 0, "", 0 and null.
     */
    public MsgEcho() {
        setValLong(this.valLong);
        setValString(this.valString);
        setValInt(this.valInt);
        setVec3Long(this.vec3Long);
    }

    public MsgEcho(long valLong, String valString, int valInt, Vector3Long vec3Long) {
        setValLong(valLong);
        setValString(valString);
        setValInt(valInt);
        setVec3Long(vec3Long);
    }

    /**
     * The copy is shallow, so the clone and the original share the same Vector3Long.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.valLong, "valLong");
        _ds.display(this.valString, "valString");
        _ds.display(this.valInt, "valInt");
        _ds.display(this.vec3Long, "vec3Long");
    }

    /**
     * Requires the exact class, then compares all four fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || MsgEcho.class != other.getClass()) {
            return false;
        }

        MsgEcho that = (MsgEcho) other;
        return JceUtil.equals(valLong, that.valLong)
                && JceUtil.equals(valString, that.valString)
                && JceUtil.equals(valInt, that.valInt)
                && JceUtil.equals(vec3Long, that.vec3Long);
    }

    public int getValInt() {
        return valInt;
    }

    public long getValLong() {
        return valLong;
    }

    public String getValString() {
        return valString;
    }

    public Vector3Long getVec3Long() {
        return vec3Long;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(valLong), JceUtil.hashCode(valString), JceUtil.hashCode(valInt), JceUtil.hashCode(vec3Long)});
    }

    /**
     * Reads tags 0 to 3, each optional, passing the current numeric values as defaults.
     * cache_vec3Long is built once and shared, and it serves as the prototype that tells the
     * reader which nested struct type to decode.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setValLong(_is.read(this.valLong, 0, false));

        setValString(_is.readString(1, false));

        setValInt(_is.read(this.valInt, 2, false));

        if (null == cache_vec3Long) {
            cache_vec3Long = new Vector3Long();
        }
        setVec3Long(_is.read(cache_vec3Long, 3, false));
    }

    public void setValInt(int valInt) {
        this.valInt = valInt;
    }

    public void setValLong(long valLong) {
        this.valLong = valLong;
    }

    public void setValString(String valString) {
        this.valString = valString;
    }

    public void setVec3Long(Vector3Long vec3Long) {
        this.vec3Long = vec3Long;
    }

    /**
     * valString and vec3Long are skipped when null, which leaves tags 1 and 3 absent, while the
     * long and the int are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.valLong, 0);
        if (null != this.valString) {
            _os.write(this.valString, 1);
        }
        _os.write(this.valInt, 2);
        if (null != this.vec3Long) {
            _os.write(this.vec3Long, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array for CREATOR to decode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public String className() {
        return "HUYA.MsgEcho";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgEcho";
    }

    /**
     * This prototype is shared by all instances and created on the first readFrom.
     */
    public static Vector3Long cache_vec3Long;
}
