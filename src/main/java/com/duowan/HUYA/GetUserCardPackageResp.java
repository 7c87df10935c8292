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
 * GetUserCardPackageResp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class GetUserCardPackageResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<CardItemCountInfo> vUserCardItemCountLists = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<CardItemCountInfo> cache_vUserCardItemCountLists = null;

    public GetUserCardPackageResp() {
    }

    public GetUserCardPackageResp(ArrayList<CardItemCountInfo> vUserCardItemCountLists) {
        this.vUserCardItemCountLists = vUserCardItemCountLists;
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
        _ds.display(this.vUserCardItemCountLists, "vUserCardItemCountLists");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserCardPackageResp.class != o.getClass()) {
            return false;
        }
        GetUserCardPackageResp t = (GetUserCardPackageResp) o;
        return JceUtil.equals(this.vUserCardItemCountLists, t.vUserCardItemCountLists);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUserCardItemCountLists)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vUserCardItemCountLists == null) {
            cache_vUserCardItemCountLists = new ArrayList<>(Collections.singletonList(new CardItemCountInfo()));
        }
        this.vUserCardItemCountLists = _is.read(cache_vUserCardItemCountLists, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vUserCardItemCountLists != null) {
            _os.write(this.vUserCardItemCountLists, 0);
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

    public static final Parcelable.Creator<GetUserCardPackageResp> CREATOR = new Parcelable.Creator<GetUserCardPackageResp>() {
        public GetUserCardPackageResp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserCardPackageResp result = new GetUserCardPackageResp();
            result.readFrom(_is);
            return result;
        }

        public GetUserCardPackageResp[] newArray(int size) {
            return new GetUserCardPackageResp[size];
        }
    };

    public String className() {
        return "HUYA.GetUserCardPackageResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserCardPackageResp";
    }
}
