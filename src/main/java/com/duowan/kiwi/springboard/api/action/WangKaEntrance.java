/*
 * Carries a WangKaEntrance action as two strings: action under JCE tag 0 and type under tag 1.
 * Both default to fixed strings set by their initializers. writeTo skips null fields, readFrom
 * refills both through the setters, and the Parcelable methods move the same JCE bytes through a
 * Parcel as one byte array.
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

public class WangKaEntrance extends JceStruct implements Parcelable, Cloneable {
    /**
     * Initializers run before this body, so a new instance holds action "wangkaentrance" and type
     * "type"; the setters only store those values again.
     */
    public WangKaEntrance() {
        setAction(action);
        setType(type);
    }

   /**
    * The argument order matches the tag order, action then type. Either argument may be null.
    */
   public WangKaEntrance(String action, String type) {
        setAction(action);
        setType(type);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 类型
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Requires the same runtime class, then compares action and type with JceUtil.equals; hashCode
     * combines the same two fields in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        WangKaEntrance other = (WangKaEntrance) o;
        return (JceUtil.equals(this.action, other.action))
        && (JceUtil.equals(this.type, other.type));
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.type)});
    }

    @Override
    public Object clone() {
        try {
            return (WangKaEntrance) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public String action = "wangkaentrance";
    public String type = "type";

    /**
     * Writes action to tag 0 and type to tag 1, skipping either one when it is null. These numbers
     * must match readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.type) {
            _os.write(this.type, 1);
        }
    }

    /**
     * Both tags are read as optional and both setters always run, so each field takes whatever
     * readString returns, including for a tag that is absent.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setAction(_is.readString(0, false));
        this.setType(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.type, "type");
    }


    // parcelable interface
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
    public static final Parcelable.Creator<WangKaEntrance> CREATOR = new Parcelable.Creator<WangKaEntrance>() {

        @Override
        public WangKaEntrance createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public WangKaEntrance[] newArray(int size) {
            return newArrayOf(size);
        }

        // Decodes the byte array written by writeToParcel into a default instance, replacing both
        // defaults through readFrom.
        public WangKaEntrance parseFromParcel(Parcel src) {
            byte[] raw = src.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(raw);
            WangKaEntrance result = new WangKaEntrance();
            result.readFrom(input);
            return result;
        }

        public WangKaEntrance[] newArrayOf(int size) {
            return new WangKaEntrance[size];
        }
    };

    public String getHyActionName() {
        return "HYAction.WangKaEntrance";
    }

    /**
     * Prefixes getHyActionName's value with "com.duowan.".
     */
    public String getFullActionName() {
        return "com.duowan.HYAction.WangKaEntrance";
    }

}
