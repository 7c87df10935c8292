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
 * ZhixuPopupNotify: message pushed by the server. Every field is optional on read.
 */
public class ZhixuPopupNotify extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<PresenterPopData> vData = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<PresenterPopData> cache_vData = null;

    public ZhixuPopupNotify() {
    }

    public ZhixuPopupNotify(ArrayList<PresenterPopData> vData) {
        this.vData = vData;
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
        _ds.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ZhixuPopupNotify.class != o.getClass()) {
            return false;
        }
        ZhixuPopupNotify t = (ZhixuPopupNotify) o;
        return JceUtil.equals(this.vData, t.vData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vData)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vData == null) {
            cache_vData = new ArrayList<>(Collections.singletonList(new PresenterPopData()));
        }
        this.vData = _is.read(cache_vData, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vData != null) {
            _os.write(this.vData, 0);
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

    public static final Parcelable.Creator<ZhixuPopupNotify> CREATOR = new Parcelable.Creator<ZhixuPopupNotify>() {
        public ZhixuPopupNotify createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ZhixuPopupNotify result = new ZhixuPopupNotify();
            result.readFrom(_is);
            return result;
        }

        public ZhixuPopupNotify[] newArray(int size) {
            return new ZhixuPopupNotify[size];
        }
    };

    public String className() {
        return "HUYA.ZhixuPopupNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ZhixuPopupNotify";
    }
}
