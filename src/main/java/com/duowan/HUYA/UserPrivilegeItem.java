/*
 * Pairs an integer flag with a nested PrivilegeItemBase and converts the pair to and from JCE
 * binary form and Android Parcels. writeTo emits the flag at tag 0 and the nested struct at tag 1.
 * readFrom reads them back at the same tags and stores them through the setters. For Parcels the
 * JCE bytes travel as one byte array, which CREATOR decodes into a new instance.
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

public class UserPrivilegeItem extends JceStruct implements Cloneable, Parcelable {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserPrivilegeItem.class == obj.getClass()) {
            UserPrivilegeItem other = (UserPrivilegeItem) obj;
            // Equal only for exactly this class with a matching flag and nested item; the nested
            // item is compared through JceUtil.equals.
            return JceUtil.equals(this.iFlag, other.iFlag) && JceUtil.equals(this.tItemBase, other.tItemBase);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iFlag)), Integer.valueOf(JceUtil.hashCode(this.tItemBase))});
    }

    /**
     * Shallow copy: the clone shares the same PrivilegeItemBase object, so a change made through
     * one copy is seen through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int iFlag = 0;

    public PrivilegeItemBase tItemBase = null;

    /**
     * Passes the field defaults, 0 and null, back through the setters, so the fields stay as
     * initialised.
     */
    public UserPrivilegeItem() {
        setIFlag(this.iFlag);
        setTItemBase(this.tItemBase);
    }

    public UserPrivilegeItem(int iFlag, PrivilegeItemBase tItemBase) {
        setIFlag(iFlag);
        setTItemBase(tItemBase);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPrivilegeItem";
    }

    public String className() {
        return "HUYA.UserPrivilegeItem";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iFlag, "iFlag");
        _ds.display(this.tItemBase, "tItemBase");
    }

    /**
     * iFlag is a primitive and is always written, even when 0. tItemBase is written only when
     * non-null, so a null item leaves tag 1 out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFlag, 0);
        PrivilegeItemBase privilegeItemBase = this.tItemBase;
        if (privilegeItemBase != null) {
            _os.write((JceStruct) privilegeItemBase, 1);
        }
    }

    /**
     * Created on the first readFrom and then shared by every instance. It is handed to the reader
     * as the type to decode tag 1 into.
     */
    public static PrivilegeItemBase cache_tItemBase;

    public void readFrom(JceInputStream _is) {
        // The current iFlag is passed as the value to fall back on, so a fresh instance ends with
        // 0 when tag 0 is absent.
        setIFlag(_is.read(this.iFlag, 0, false));
        if (cache_tItemBase == null) {
            cache_tItemBase = new PrivilegeItemBase();
        }
        setTItemBase((PrivilegeItemBase) _is.read((JceStruct) cache_tItemBase, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserPrivilegeItem> CREATOR = new Parcelable.Creator<UserPrivilegeItem>() {
        public UserPrivilegeItem createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UserPrivilegeItem result = new UserPrivilegeItem();
            result.readFrom(jis);
            return result;
        }

        public UserPrivilegeItem[] newArray(int size) {
            return new UserPrivilegeItem[size];
        }
    };

    public int getIFlag() {
        return this.iFlag;
    }

    public void setIFlag(int iFlag) {
        this.iFlag = iFlag;
    }

    public PrivilegeItemBase getTItemBase() {
        return this.tItemBase;
    }

    public void setTItemBase(PrivilegeItemBase tItemBase) {
        this.tItemBase = tItemBase;
    }
}
