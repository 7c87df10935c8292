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
 * FaithInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class FaithInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<FaithPresenter> vPresenter = null;
    @Nullable
    public String sFaithName = "";

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<FaithPresenter> cache_vPresenter = null;

    public FaithInfo() {
    }

    public FaithInfo(ArrayList<FaithPresenter> vPresenter, String sFaithName) {
        this.vPresenter = vPresenter;
        this.sFaithName = sFaithName;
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
        _ds.display(this.vPresenter, "vPresenter");
        _ds.display(this.sFaithName, "sFaithName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FaithInfo.class != o.getClass()) {
            return false;
        }
        FaithInfo t = (FaithInfo) o;
        return JceUtil.equals(this.vPresenter, t.vPresenter)
                && JceUtil.equals(this.sFaithName, t.sFaithName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPresenter), JceUtil.hashCode(this.sFaithName)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vPresenter == null) {
            cache_vPresenter = new ArrayList<>(Collections.singletonList(new FaithPresenter()));
        }
        this.vPresenter = _is.read(cache_vPresenter, 0, false);
        this.sFaithName = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vPresenter != null) {
            _os.write(this.vPresenter, 0);
        }
        if (this.sFaithName != null) {
            _os.write(this.sFaithName, 1);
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

    public static final Parcelable.Creator<FaithInfo> CREATOR = new Parcelable.Creator<FaithInfo>() {
        public FaithInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            FaithInfo result = new FaithInfo();
            result.readFrom(_is);
            return result;
        }

        public FaithInfo[] newArray(int size) {
            return new FaithInfo[size];
        }
    };

    public String className() {
        return "HUYA.FaithInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaithInfo";
    }
}
