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
 * SettingFetchRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class SettingFetchRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<UserSettingItem> vItems = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<UserSettingItem> cache_vItems = null;

    public SettingFetchRsp() {
    }

    public SettingFetchRsp(ArrayList<UserSettingItem> vItems) {
        this.vItems = vItems;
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
        _ds.display(this.vItems, "vItems");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SettingFetchRsp.class != o.getClass()) {
            return false;
        }
        SettingFetchRsp t = (SettingFetchRsp) o;
        return JceUtil.equals(this.vItems, t.vItems);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>(Collections.singletonList(new UserSettingItem()));
        }
        this.vItems = _is.read(cache_vItems, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vItems != null) {
            _os.write(this.vItems, 0);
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

    public static final Parcelable.Creator<SettingFetchRsp> CREATOR = new Parcelable.Creator<SettingFetchRsp>() {
        public SettingFetchRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SettingFetchRsp result = new SettingFetchRsp();
            result.readFrom(_is);
            return result;
        }

        public SettingFetchRsp[] newArray(int size) {
            return new SettingFetchRsp[size];
        }
    };

    public String className() {
        return "HUYA.SettingFetchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SettingFetchRsp";
    }
}
