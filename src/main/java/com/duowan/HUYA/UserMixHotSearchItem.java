/*
 * Stores one item of five fields, an int type and four strings, and encodes and decodes it in the
 * JCE tagged format with tags 0 to 4. Parcel support writes the same JCE bytes as one array and
 * reads them back through the creator. Equality and hashing both span all five fields.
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

import java.util.Arrays;

public class UserMixHotSearchItem extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;
    @Nullable
    public String sContent = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sTraceId = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public UserMixHotSearchItem() {
    }

    public UserMixHotSearchItem(int iType, String sContent, String sAction, String sIcon, String sTraceId) {
        this.iType = iType;
        this.sContent = sContent;
        this.sAction = sAction;
        this.sIcon = sIcon;
        this.sTraceId = sTraceId;
    }

    public String className() {
        return "HUYA.UserMixHotSearchItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserMixHotSearchItem";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sTraceId, "sTraceId");
    }


    /**
     * Matches only the exact class, so a subclass instance compares unequal. The five fields are
     * checked with JceUtil.equals, which short-circuits on the first mismatch.
     */
    public boolean equals(Object myClass) {
        if (this == myClass)
            return true;
        if (null == myClass)
            return false;
        if (UserMixHotSearchItem.class != myClass.getClass())
            return false;
        UserMixHotSearchItem other = (UserMixHotSearchItem) myClass;
        return
                JceUtil.equals(this.iType, other.iType)
                        &&  JceUtil.equals(this.sContent, other.sContent)
                        &&  JceUtil.equals(this.sAction, other.sAction)
                        &&  JceUtil.equals(this.sIcon, other.sIcon)
                        &&  JceUtil.equals(this.sTraceId, other.sTraceId);
    }

    /**
     * Combines the JceUtil hashes of the five fields that equals checks, which keeps hashCode
     * consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sContent),
                JceUtil.hashCode(this.sAction),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.sTraceId)});
    }

    /**
     * Reads tag 0 into iType and tags 1 to 4 into the strings, the same numbering writeTo uses.
     * Each read is optional, so missing tags do not raise an error. iType passes its current value
     * as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
this.sContent = _is.readString(1, false);
this.sAction = _is.readString(2, false);
this.sIcon = _is.readString(3, false);
this.sTraceId = _is.readString(4, false);
    }

    /**
     * Example: with sAction and sIcon null, only tags 0, 1 and 4 are written. iType is written
     * unconditionally. Tag numbers here and in readFrom must change together, or decoding will
     * assign values to the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
            if (sContent != null) {
                _os.write(this.sContent, 1);
            }
            if (sAction != null) {
                _os.write(this.sAction, 2);
            }
            if (sIcon != null) {
                _os.write(this.sIcon, 3);
            }
            if (sTraceId != null) {
                _os.write(this.sTraceId, 4);
            }
  }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps writeTo: the JCE bytes go into the parcel as a single array, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<UserMixHotSearchItem> CREATOR = new Creator<UserMixHotSearchItem>() {
        @Override
        public UserMixHotSearchItem createFromParcel(Parcel source) {
            // Reverses writeToParcel by reading the array with createByteArray, wrapping it in the
            // stream, and running readFrom on a new default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            UserMixHotSearchItem item = new UserMixHotSearchItem();
            item.readFrom(is);
            return item;
        }

        @Override
        public UserMixHotSearchItem[] newArray(int size) {
            return new UserMixHotSearchItem[size];
        }
    };
}
