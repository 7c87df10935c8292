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
 * WSRedirect: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class WSRedirect extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<String> vRemoveIps = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<String> cache_vRemoveIps = null;

    public WSRedirect() {
    }

    public WSRedirect(ArrayList<String> vRemoveIps) {
        this.vRemoveIps = vRemoveIps;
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
        _ds.display(this.vRemoveIps, "vRemoveIps");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WSRedirect.class != o.getClass()) {
            return false;
        }
        WSRedirect t = (WSRedirect) o;
        return JceUtil.equals(this.vRemoveIps, t.vRemoveIps);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRemoveIps)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vRemoveIps == null) {
            cache_vRemoveIps = new ArrayList<>(Collections.singletonList(""));
        }
        this.vRemoveIps = _is.read(cache_vRemoveIps, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vRemoveIps != null) {
            _os.write(this.vRemoveIps, 0);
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

    public static final Parcelable.Creator<WSRedirect> CREATOR = new Parcelable.Creator<WSRedirect>() {
        public WSRedirect createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            WSRedirect result = new WSRedirect();
            result.readFrom(_is);
            return result;
        }

        public WSRedirect[] newArray(int size) {
            return new WSRedirect[size];
        }
    };

    public String className() {
        return "HUYA.WSRedirect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSRedirect";
    }
}
