/*
 * Carries a seven-field record, two ints followed by five strings, and converts it to and from the
 * JCE tagged binary format. Each field has a fixed tag from 0 to 6 that writeTo and readFrom must
 * share. Android parcelling reuses that same encoding as one byte array. equals and hashCode cover
 * all seven fields, so two records match only when every field matches.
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

public class UserMedal extends JceStruct implements Cloneable, Parcelable {

    /**
     * iId and iType use tags 0 and 1 and are always encoded, even when they are 0.
     */
    public int iId = 0;
    public int iType = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sTag = "";
    @Nullable
    public String sDescription = "";
    @Nullable
    public String sAction = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public UserMedal() {
    }

    public UserMedal(int iId, int iType, String sName, String sIcon, String sTag, String sDescription, String sAction) {
        this.iId = iId;
        this.iType = iType;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sTag = sTag;
        this.sDescription = sDescription;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.UserMedal";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserMedal";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sTag, "sTag");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.sAction, "sAction");
    }


    /**
     * Requires the exact class UserMedal, not a subclass. It then compares all seven fields with
     * JceUtil.equals and stops at the first field that differs.
     */
    public boolean equals(Object myClass) {
        if (this == myClass)
            return true;
        if (null == myClass)
            return false;
        if (UserMedal.class != myClass.getClass())
            return false;
        UserMedal other = (UserMedal) myClass;
        return
                JceUtil.equals(this.iId, other.iId)
                        &&  JceUtil.equals(this.iType, other.iType)
                        &&  JceUtil.equals(this.sName, other.sName)
                        &&  JceUtil.equals(this.sIcon, other.sIcon)
                        &&  JceUtil.equals(this.sTag, other.sTag)
                        &&  JceUtil.equals(this.sDescription, other.sDescription)
                        &&  JceUtil.equals(this.sAction, other.sAction);
    }

    /**
     * Feeds the JceUtil hash of each of the seven fields into Arrays.hashCode. Because these are
     * the same fields equals uses, equal medals always hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.sTag),
                JceUtil.hashCode(this.sDescription),
                JceUtil.hashCode(this.sAction)});
    }

    /**
     * The tags are read in ascending order from 0 to 6, matching writeTo. All reads are optional.
     * The int reads pass the current field value as their default, so on a new object a missing
     * tag leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
this.iType = _is.read(this.iType, 1, false);
this.sName = _is.readString(2, false);
this.sIcon = _is.readString(3, false);
this.sTag = _is.readString(4, false);
this.sDescription = _is.readString(5, false);
this.sAction = _is.readString(6, false);
    }

    /**
     * Example: a medal whose sTag is null writes tags 0, 1, 2, 3, 5 and 6 and leaves out tag 4.
     * Renumbering or reordering tags here without changing readFrom would mix up fields on decode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        _os.write(this.iType, 1);
            if (sName != null) {
                _os.write(this.sName, 2);
            }
            if (sIcon != null) {
                _os.write(this.sIcon, 3);
            }
            if (sTag != null) {
                _os.write(this.sTag, 4);
            }
            if (sDescription != null) {
                _os.write(this.sDescription, 5);
            }
            if (sAction != null) {
                _os.write(this.sAction, 6);
            }
  }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and writes the bytes as one array; the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<UserMedal> CREATOR = new Creator<UserMedal>() {
        @Override
        public UserMedal createFromParcel(Parcel source) {
            // Reads back the single array from writeToParcel, wraps it in a JceInputStream, and
            // decodes it into a new UserMedal through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            UserMedal item = new UserMedal();
            item.readFrom(is);
            return item;
        }

        @Override
        public UserMedal[] newArray(int size) {
            return new UserMedal[size];
        }
    };
}
