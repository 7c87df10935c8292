/*
 * Holds a recommend action and an id as two strings that can be passed in an Android Parcel. The
 * Parcel carries a JCE byte array: writeToParcel produces it through writeTo, and CREATOR turns it
 * back into an object through readFrom. Tags 0 and 1 must match in both directions.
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

public class Recommend extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both fields default to strings naming themselves; the no-argument constructor passes these
     * same values back through the setters.
     */
    public String action = "recommend";

    public String id = "id";

    /**
     * Creates a default instance and lets readFrom overwrite both fields from the unwrapped bytes.
     */
    public static final Parcelable.Creator<Recommend> CREATOR = new Creator() {

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public Recommend createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            Recommend result = new Recommend();
            result.readFrom(jis);
            return result;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }

    };

    public Recommend() {
        this.setAction(action);
        this.setId(id);
    }

    /**
     * Null arguments are accepted here; a null field is then omitted by writeTo.
     */
    public Recommend(String action, String id) {
        this.setAction(action);
        this.setId(id);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        if ((_that == null) || (getClass() != _that.getClass())) {
            return false;
        }

        Recommend that = (Recommend) _that;

        if (!JceUtil.equals(this.action, that.action)) {
            return false;
        }

        if (!JceUtil.equals(this.id, that.id)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1 the result is 31*(31+h0)+h1, that is 961+31*h0+h1.
        int[] result = new int[2];

        result[0] = JceUtil.hashCode(this.action);

        result[1] = JceUtil.hashCode(this.id);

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
        // Only non-null fields are written, so with both null the output stream receives no
        // fields.
        if (this.action != null) {
            _os.write(this.action, 0);
        }

        if (this.id != null) {
            _os.write(this.id, 1);
        }
    }

    /**
     * _is必须为非空
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The required flag is false for both tags, so a stream that lacks either one is still
        // read.
        this.setAction(_is.readString(0, false));

        this.setId(_is.readString(1, false));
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

        _ds.display(this.id, "id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Uses a fresh output stream each call, so the Parcel holds exactly this struct's bytes.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String getActionName() {
        return "HYAction.Recommend";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.Recommend";
    }

}
