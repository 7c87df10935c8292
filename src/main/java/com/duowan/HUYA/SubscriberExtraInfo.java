package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * SubscriberExtraInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SubscriberExtraInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<SubscriberAcTag> vAcTags = null;
    public int iAcStar = 0;
    @Nullable
    public ArrayList<SubscriberAcSkillInfo> vAcSkill = null;
    public int iAcOrderCount = 0;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<SubscriberAcTag> cache_vAcTags = null;
    public static ArrayList<SubscriberAcSkillInfo> cache_vAcSkill = null;

    public SubscriberExtraInfo() {
    }

    public SubscriberExtraInfo(ArrayList<SubscriberAcTag> vAcTags, int iAcStar, ArrayList<SubscriberAcSkillInfo> vAcSkill, int iAcOrderCount) {
        this.vAcTags = vAcTags;
        this.iAcStar = iAcStar;
        this.vAcSkill = vAcSkill;
        this.iAcOrderCount = iAcOrderCount;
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
        _ds.display(this.vAcTags, "vAcTags");
        _ds.display(this.iAcStar, "iAcStar");
        _ds.display(this.vAcSkill, "vAcSkill");
        _ds.display(this.iAcOrderCount, "iAcOrderCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscriberExtraInfo.class != o.getClass()) {
            return false;
        }
        SubscriberExtraInfo t = (SubscriberExtraInfo) o;
        return JceUtil.equals(this.vAcTags, t.vAcTags)
                && JceUtil.equals(this.iAcStar, t.iAcStar)
                && JceUtil.equals(this.vAcSkill, t.vAcSkill)
                && JceUtil.equals(this.iAcOrderCount, t.iAcOrderCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vAcTags), JceUtil.hashCode(this.iAcStar), JceUtil.hashCode(this.vAcSkill), JceUtil.hashCode(this.iAcOrderCount)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vAcTags == null) {
            cache_vAcTags = new ArrayList<>(Collections.singletonList(new SubscriberAcTag()));
        }
        this.vAcTags = _is.read(cache_vAcTags, 0, false);
        this.iAcStar = _is.read(this.iAcStar, 1, false);
        if (cache_vAcSkill == null) {
            cache_vAcSkill = new ArrayList<>(Collections.singletonList(new SubscriberAcSkillInfo()));
        }
        this.vAcSkill = _is.read(cache_vAcSkill, 2, false);
        this.iAcOrderCount = _is.read(this.iAcOrderCount, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vAcTags != null) {
            _os.write(this.vAcTags, 0);
        }
        _os.write(this.iAcStar, 1);
        if (this.vAcSkill != null) {
            _os.write(this.vAcSkill, 2);
        }
        _os.write(this.iAcOrderCount, 3);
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

    public static final Parcelable.Creator<SubscriberExtraInfo> CREATOR = new Parcelable.Creator<SubscriberExtraInfo>() {
        public SubscriberExtraInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscriberExtraInfo result = new SubscriberExtraInfo();
            result.readFrom(_is);
            return result;
        }

        public SubscriberExtraInfo[] newArray(int size) {
            return new SubscriberExtraInfo[size];
        }
    };

    public String className() {
        return "HUYA.SubscriberExtraInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscriberExtraInfo";
    }
}
