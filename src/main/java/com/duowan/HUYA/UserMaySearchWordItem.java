/*
 * Holds one entry of five fields, an int type and four strings, and converts it to and from the
 * JCE tagged binary format. writeTo and readFrom map each field to a fixed tag from 0 to 4. The
 * Android Parcelable path only wraps those two methods around a single byte array, so that tag
 * table is the one contract that encoding, decoding and parcelling all share.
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

public class UserMaySearchWordItem extends JceStruct implements Cloneable, Parcelable {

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

    public UserMaySearchWordItem() {
    }

    public UserMaySearchWordItem(int iType, String sContent, String sAction, String sIcon, String sTraceId) {
        this.iType = iType;
        this.sContent = sContent;
        this.sAction = sAction;
        this.sIcon = sIcon;
        this.sTraceId = sTraceId;
    }

    public String className() {
        return "HUYA.UserMaySearchWordItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserMaySearchWordItem";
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
     * Only an object of exactly this runtime class can be equal, so a subclass instance never
     * matches. The fields are then compared one by one through JceUtil.equals, which also receives
     * the nullable strings.
     */
    public boolean equals(Object myClass) {
        if (this == myClass)
            return true;
        if (null == myClass)
            return false;
        if (UserMaySearchWordItem.class != myClass.getClass())
            return false;
        UserMaySearchWordItem other = (UserMaySearchWordItem) myClass;
        return
                JceUtil.equals(this.iType, other.iType)
                        &&  JceUtil.equals(this.sContent, other.sContent)
                        &&  JceUtil.equals(this.sAction, other.sAction)
                        &&  JceUtil.equals(this.sIcon, other.sIcon)
                        &&  JceUtil.equals(this.sTraceId, other.sTraceId);
    }

    /**
     * Hashes the same five fields that equals compares, in the same order, so equal items always
     * give equal hash codes.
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
     * The tags must match writeTo: 0 for iType, then 1 to 4 for the strings. Every read passes
     * false as the required flag, so a stream without a tag does not fail. For iType the current
     * value is passed in as the default, so a fresh instance keeps 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
this.sContent = _is.readString(1, false);
this.sAction = _is.readString(2, false);
this.sIcon = _is.readString(3, false);
this.sTraceId = _is.readString(4, false);
    }

    /**
     * iType is always written. A null string is skipped, so a reader sees its tag as absent.
     * Keeping these tags in step with readFrom is what lets CREATOR rebuild the same values.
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
     * Encodes through writeTo into a new stream and stores the whole result as one byte array;
     * flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<UserMaySearchWordItem> CREATOR = new Creator<UserMaySearchWordItem>() {
        @Override
        public UserMaySearchWordItem createFromParcel(Parcel source) {
            // Mirrors writeToParcel: createByteArray reads the array back, the stream wraps it,
            // and readFrom decodes it into a new default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            UserMaySearchWordItem item = new UserMaySearchWordItem();
            item.readFrom(is);
            return item;
        }

        @Override
        public UserMaySearchWordItem[] newArray(int size) {
            return new UserMaySearchWordItem[size];
        }
    };
}
