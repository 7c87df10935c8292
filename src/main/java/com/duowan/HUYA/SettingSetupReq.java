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
 * SettingSetupReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class SettingSetupReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<UserSettingItem> vItems = null;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<UserSettingItem> cache_vItems = null;
    public static UserId cache_tId = null;

    public SettingSetupReq() {
    }

    public SettingSetupReq(ArrayList<UserSettingItem> vItems, UserId tId) {
        this.vItems = vItems;
        this.tId = tId;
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
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SettingSetupReq.class != o.getClass()) {
            return false;
        }
        SettingSetupReq t = (SettingSetupReq) o;
        return JceUtil.equals(this.vItems, t.vItems)
                && JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>(Collections.singletonList(new UserSettingItem()));
        }
        this.vItems = _is.read(cache_vItems, 0, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vItems != null) {
            _os.write(this.vItems, 0);
        }
        if (this.tId != null) {
            _os.write(this.tId, 1);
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

    public static final Parcelable.Creator<SettingSetupReq> CREATOR = new Parcelable.Creator<SettingSetupReq>() {
        public SettingSetupReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SettingSetupReq result = new SettingSetupReq();
            result.readFrom(_is);
            return result;
        }

        public SettingSetupReq[] newArray(int size) {
            return new SettingSetupReq[size];
        }
    };

    public String className() {
        return "HUYA.SettingSetupReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SettingSetupReq";
    }
}
