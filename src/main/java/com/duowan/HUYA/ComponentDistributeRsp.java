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
 * ComponentDistributeRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class ComponentDistributeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<ComponentItem> vComList = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<ComponentItem> cache_vComList = null;

    public ComponentDistributeRsp() {
    }

    public ComponentDistributeRsp(ArrayList<ComponentItem> vComList) {
        this.vComList = vComList;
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
        _ds.display(this.vComList, "vComList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ComponentDistributeRsp.class != o.getClass()) {
            return false;
        }
        ComponentDistributeRsp t = (ComponentDistributeRsp) o;
        return JceUtil.equals(this.vComList, t.vComList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vComList)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vComList == null) {
            cache_vComList = new ArrayList<>(Collections.singletonList(new ComponentItem()));
        }
        this.vComList = _is.read(cache_vComList, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vComList != null) {
            _os.write(this.vComList, 0);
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

    public static final Parcelable.Creator<ComponentDistributeRsp> CREATOR = new Parcelable.Creator<ComponentDistributeRsp>() {
        public ComponentDistributeRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ComponentDistributeRsp result = new ComponentDistributeRsp();
            result.readFrom(_is);
            return result;
        }

        public ComponentDistributeRsp[] newArray(int size) {
            return new ComponentDistributeRsp[size];
        }
    };

    public String className() {
        return "HUYA.ComponentDistributeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ComponentDistributeRsp";
    }
}
