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
 * SettingFetchReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class SettingFetchReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<String> vKeys = null;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<String> cache_vKeys = null;
    public static UserId cache_tId = null;

    public SettingFetchReq() {
    }

    public SettingFetchReq(ArrayList<String> vKeys, UserId tId) {
        this.vKeys = vKeys;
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
        _ds.display(this.vKeys, "vKeys");
        _ds.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SettingFetchReq.class != o.getClass()) {
            return false;
        }
        SettingFetchReq t = (SettingFetchReq) o;
        return JceUtil.equals(this.vKeys, t.vKeys)
                && JceUtil.equals(this.tId, t.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vKeys), JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vKeys == null) {
            cache_vKeys = new ArrayList<>(Collections.singletonList(""));
        }
        this.vKeys = _is.read(cache_vKeys, 0, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vKeys != null) {
            _os.write(this.vKeys, 0);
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

    public static final Parcelable.Creator<SettingFetchReq> CREATOR = new Parcelable.Creator<SettingFetchReq>() {
        public SettingFetchReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SettingFetchReq result = new SettingFetchReq();
            result.readFrom(_is);
            return result;
        }

        public SettingFetchReq[] newArray(int size) {
            return new SettingFetchReq[size];
        }
    };

    public String className() {
        return "HUYA.SettingFetchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SettingFetchReq";
    }
}
