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
 * SubscriberAcSkillInfo: struct carried inside other messages; tags follow the field order, 0
 * first.
 */
public class SubscriberAcSkillInfo extends JceStruct implements Cloneable, Parcelable {
    /** icon url */
    @Nullable
    public String sIcon = "";

    public SubscriberAcSkillInfo() {
    }

    public SubscriberAcSkillInfo(String sIcon) {
        this.sIcon = sIcon;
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
        _ds.display(this.sIcon, "sIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscriberAcSkillInfo.class != o.getClass()) {
            return false;
        }
        SubscriberAcSkillInfo t = (SubscriberAcSkillInfo) o;
        return JceUtil.equals(this.sIcon, t.sIcon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon)});
    }

    public void readFrom(JceInputStream _is) {
        this.sIcon = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sIcon != null) {
            _os.write(this.sIcon, 0);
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

    public static final Parcelable.Creator<SubscriberAcSkillInfo> CREATOR = new Parcelable.Creator<SubscriberAcSkillInfo>() {
        public SubscriberAcSkillInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscriberAcSkillInfo result = new SubscriberAcSkillInfo();
            result.readFrom(_is);
            return result;
        }

        public SubscriberAcSkillInfo[] newArray(int size) {
            return new SubscriberAcSkillInfo[size];
        }
    };

    public String className() {
        return "HUYA.SubscriberAcSkillInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscriberAcSkillInfo";
    }
}
