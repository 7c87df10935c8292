/*
 * Holds a moment action as four strings that can travel between Android components. writeToParcel
 * encodes the fields into a JCE byte array through writeTo. CREATOR decodes that array through
 * readFrom into a new instance, so the tag numbers in writeTo and readFrom must stay paired.
 * equals and hashCode read the same four fields.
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

public class RealMoment extends JceStruct implements Parcelable, Cloneable {

    /**
     * Each field starts as a string equal to its own key name, and the no-argument constructor
     * keeps these values.
     */
    public String action = "realmoment";

    public String momentid = "momentid";

    public String momenttype = "momenttype";

    public String attachtype = "attachtype";

    /**
     * Rebuilds an instance from the byte array stored by writeToParcel; readFrom then sets every
     * field of the default instance through its setter.
     */
    public static final Parcelable.Creator<RealMoment> CREATOR = new Creator() {

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public RealMoment createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            RealMoment result = new RealMoment();
            result.readFrom(jis);
            return result;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public RealMoment[] newArray(int size) {
            return new RealMoment[size];
        }

    };

    /**
     * Field initializers run before this body, so each setter receives the field's own initial
     * value and the key-name defaults stay in place.
     */
    public RealMoment() {
        this.setAction(action);
        this.setMomentId(momentid);
        this.setMomentType(momenttype);
        this.setAttachType(attachtype);
    }

    /**
     * Stores the arguments as given, including null; writeTo later leaves a null field out of the
     * stream.
     */
    public RealMoment(String action, String momentid, String momenttype, String attachtype) {
        this.setAction(action);
        this.setMomentId(momentid);
        this.setMomentType(momenttype);
        this.setAttachType(attachtype);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMomentId() {
        return this.momentid;
    }

    public void setMomentId(String momentid) {
        this.momentid = momentid;
    }

    public String getMomentType() {
        return this.momenttype;
    }

    public void setMomentType(String momenttype) {
        this.momenttype = momenttype;
    }

    public String getAttachType() {
        return this.attachtype;
    }

    public void setAttachType(String attachtype) {
        this.attachtype = attachtype;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        // Because getClass is compared instead of using instanceof, a subclass instance never
        // equals a RealMoment.
        if ((_that == null) || (getClass() != _that.getClass())) {
            return false;
        }

        RealMoment that = (RealMoment) _that;

        if (!JceUtil.equals(this.action, that.action)) {
            return false;
        }

        if (!JceUtil.equals(this.momentid, that.momentid)) {
            return false;
        }

        if (!JceUtil.equals(this.momenttype, that.momenttype)) {
            return false;
        }

        if (!JceUtil.equals(this.attachtype, that.attachtype)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31*(31*(31+h0)+h1)+h2)+h3 for field hashes h0 to h3; keep
        // these fields matched to those compared in equals.
        int[] result = new int[4];

        result[0] = JceUtil.hashCode(this.action);

        result[1] = JceUtil.hashCode(this.momentid);

        result[2] = JceUtil.hashCode(this.momenttype);

        result[3] = JceUtil.hashCode(this.attachtype);

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            // The class implements Cloneable, so the copy's four fields refer to the same String
            // objects as this one.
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
        // Fields go out under tags 0 to 3 in declaration order, and null fields are skipped; a
        // null momentid leaves only tags 0, 2 and 3.
        if (this.action != null) {
            _os.write(this.action, 0);
        }

        if (this.momentid != null) {
            _os.write(this.momentid, 1);
        }

        if (this.momenttype != null) {
            _os.write(this.momenttype, 2);
        }

        if (this.attachtype != null) {
            _os.write(this.attachtype, 3);
        }
    }

    /**
     * _is必须为非空
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read with the required flag false, so a stream written with a null field is
        // still accepted.
        this.setAction(_is.readString(0, false));

        this.setMomentId(_is.readString(1, false));

        this.setMomentType(_is.readString(2, false));

        this.setAttachType(_is.readString(3, false));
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

        _ds.display(this.momentid, "momentid");

        _ds.display(this.momenttype, "momenttype");

        _ds.display(this.attachtype, "attachtype");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The whole struct is stored as one byte array, which CREATOR reads back with
        // createByteArray.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String getActionName() {
        return "HYAction.RealMoment";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.RealMoment";
    }

}
