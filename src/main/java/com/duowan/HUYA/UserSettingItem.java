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

/**
 * UserSettingItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class UserSettingItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sKey = "";
    @Nullable
    public String sValue = "";

    public UserSettingItem() {
    }

    public UserSettingItem(String sKey, String sValue) {
        this.sKey = sKey;
        this.sValue = sValue;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sKey, "sKey");
        _ds.display(this.sValue, "sValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserSettingItem.class != o.getClass()) {
            return false;
        }
        UserSettingItem t = (UserSettingItem) o;
        return JceUtil.equals(this.sKey, t.sKey)
                && JceUtil.equals(this.sValue, t.sValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.sValue)});
    }

    public void readFrom(JceInputStream _is) {
        this.sKey = _is.readString(0, false);
        this.sValue = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sKey != null) {
            _os.write(this.sKey, 0);
        }
        if (this.sValue != null) {
            _os.write(this.sValue, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserSettingItem> CREATOR = new Parcelable.Creator<UserSettingItem>() {
        public UserSettingItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserSettingItem result = new UserSettingItem();
            result.readFrom(_is);
            return result;
        }

        public UserSettingItem[] newArray(int size) {
            return new UserSettingItem[size];
        }
    };

    public String className() {
        return "HUYA.UserSettingItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserSettingItem";
    }
}
