/*
 * Holds a response made of one optional list of MomentActivity values and converts it to and from
 * JCE tagged bytes under tag 0. readFrom decodes through a shared prototype list, and writeTo
 * skips the list when it is null. The Parcelable methods carry the same JCE bytes as one parcel
 * byte array, so both paths share a single encoding.
 */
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

public class MomentActivityListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<MomentActivity> vActivities = null;
    /**
     * One-element prototype list, built on the first readFrom call and shared by all instances.
     * Its single MomentActivity element gives read the element type to decode for tag 0.
     */
    public static ArrayList<MomentActivity> cache_vActivities;

    public MomentActivityListRsp() {
    }

    public MomentActivityListRsp(ArrayList<MomentActivity> vActivities) {
        this.vActivities = vActivities;
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vActivities, "vActivities");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || MomentActivityListRsp.class != o.getClass()) {
            return false;
        } else {
            MomentActivityListRsp other = (MomentActivityListRsp)o;
            // equals and hashCode both depend only on vActivities, so the two stay consistent with
            // each other.
            return JceUtil.equals(this.vActivities, other.vActivities);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vActivities)});
    }

    public void readFrom(JceInputStream stream) {
        if(cache_vActivities == null) {
            cache_vActivities = new ArrayList();
            MomentActivity activity = new MomentActivity();
            cache_vActivities.add(activity);
        }

        // Tag 0 is read as optional. The unchecked cast relies on the prototype having told read
        // to build MomentActivity elements.
        this.vActivities = (ArrayList)stream.read(cache_vActivities, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // When vActivities is null, no field is written at all. writeToParcel still stores the
        // resulting byte array, and CREATOR still decodes it.
        if(this.vActivities != null) {
            stream.write(this.vActivities, 0);
        }

    }

    public static final Creator<MomentActivityListRsp> CREATOR = new Creator<MomentActivityListRsp>() {
        public MomentActivityListRsp createFromParcel(Parcel parcel) {
            MomentActivityListRsp rsp = new MomentActivityListRsp();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            rsp.readFrom(stream);
            return rsp;
        }

        public MomentActivityListRsp[] newArray(int size) {
            return new MomentActivityListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.MomentActivityListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentActivityListRsp";
    }
}
