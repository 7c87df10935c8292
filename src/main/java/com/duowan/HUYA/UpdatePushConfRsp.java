/*
 * Response carrying a list of PhonePushConf entries as JCE tag 0, also passed through Android
 * Parcels as its encoded bytes. readFrom decodes the list against a static one-element prototype
 * list built on first use. writeTo writes nothing when the list is null.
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

public class UpdatePushConfRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; its single PhonePushConf gives the list read its element type.
     */
    public static ArrayList<PhonePushConf> cache_vConfs;
    @Nullable
    public ArrayList<PhonePushConf> vConfs = null;

    public UpdatePushConfRsp() {
    }

    public UpdatePushConfRsp(ArrayList<PhonePushConf> vConfs) {
        this.vConfs = vConfs;
    }

    public String className() {
        return "HUYA.UpdatePushConfRsp";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.vConfs, "vConfs");
    }

    /**
     * Equal when the other object is of exactly this class and its list compares equal through
     * JceUtil; hashCode wraps the hash of that one field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UpdatePushConfRsp.class != o.getClass()) {
            return false;
        }
        if (JceUtil.equals((Object) this.vConfs, (Object) ((UpdatePushConfRsp) o).vConfs)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.vConfs)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vConfs == null) {
            cache_vConfs = new ArrayList<>();
            cache_vConfs.add(new PhonePushConf());
        }
        this.vConfs = (ArrayList) _is.read((Object) cache_vConfs, 0, false);
    }

    /**
     * A null list leaves the output empty, while an empty list still writes tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vConfs != null) {
            _os.write(this.vConfs, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the writeTo bytes into the parcel so that CREATOR can decode them with readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        out.writeByteArray(tos.toByteArray());
    }

    public static final Creator<UpdatePushConfRsp> CREATOR = new Creator<UpdatePushConfRsp>() {
        public UpdatePushConfRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream tis = new JceInputStream();
            tis.warp(bytes);
            UpdatePushConfRsp mMUpdatePushConfRsp = new UpdatePushConfRsp();
            mMUpdatePushConfRsp.readFrom(tis);
            return mMUpdatePushConfRsp;
        }

        // Returns an array of the requested size with every slot null.
        public UpdatePushConfRsp[] newArray(int size) {
            return new UpdatePushConfRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.UpdatePushConfRsp";
    }
}
