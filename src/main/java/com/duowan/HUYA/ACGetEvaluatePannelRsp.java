/*
 * Holds a response made of a map from integer keys to lists of ACEvaluateTag, an int iDefault and
 * a list of ACEvaluateOption, and converts it to and from the JCE tagged binary format. readFrom
 * and writeTo both use field tags 1, 2 and 3, and the two must agree for a round trip to restore
 * the same fields. The Parcelable methods reuse that encoding: writeToParcel stores the bytes from
 * writeTo as one byte array, and CREATOR wraps that array in a stream and calls readFrom on a
 * fresh instance. The static cache fields are shared by every instance and are filled the first
 * time readFrom runs.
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
import java.util.HashMap;
import java.util.Map;

public class ACGetEvaluatePannelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list holding one ACEvaluateOption. readFrom builds it once, and every instance
     * then reuses it only as a type sample for tag 3.
     */
    public static ArrayList<ACEvaluateOption> cache_vOptions;
    /**
     * Prototype map whose single entry, key 0 mapped to a one-element tag list, shows the stream
     * the key and value types of tag 1.
     */
    public static Map<Integer, ArrayList<ACEvaluateTag>> cache_vTags;
    @Nullable
    public Map<Integer, ArrayList<ACEvaluateTag>> vTags = null;
    public int iDefault = 0;
    @Nullable
    public ArrayList<ACEvaluateOption> vOptions = null;

    public ACGetEvaluatePannelRsp() {
    }

    /**
     * Returns whatever super.clone() gives, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vTags, "vTags");
        jceDisplayer.display(this.iDefault, "iDefault");
        jceDisplayer.display(this.vOptions, "vOptions");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal. The three fields
     * are then compared pairwise through JceUtil, and hashCode combines the same three fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetEvaluatePannelRsp.class == obj.getClass()) {
            ACGetEvaluatePannelRsp rsp = (ACGetEvaluatePannelRsp) obj;
            if (!JceUtil.equals(this.vTags, rsp.vTags) || !JceUtil.equals(this.iDefault, rsp.iDefault) || !JceUtil.equals(this.vOptions, rsp.vOptions)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.iDefault), JceUtil.hashCode(this.vOptions)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Prototype entries tell the stream which element types to decode
        if (cache_vTags == null) {
            cache_vTags = new HashMap<>();
            ArrayList<ACEvaluateTag> arrayList = new ArrayList<>();
            arrayList.add(new ACEvaluateTag());
            cache_vTags.put(0, arrayList);
        }
        // Tags here start at 1, with no tag 0. The false flag marks each field as optional, so a
        // missing tag does not fail the read.
        this.vTags = (Map) jceInputStream.read(cache_vTags, 1, false);
        // The current iDefault is passed in as the value to use when tag 2 is absent, so on a
        // fresh instance it stays 0.
        this.iDefault = jceInputStream.read(this.iDefault, 2, false);
        if (cache_vOptions == null) {
            cache_vOptions = new ArrayList<>();
            cache_vOptions.add(new ACEvaluateOption());
        }
        this.vOptions = (ArrayList) jceInputStream.read(cache_vOptions, 3, false);
    }

    /**
     * A null map or list is skipped and its tag is left out of the output, while iDefault is
     * always written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Integer, ArrayList<ACEvaluateTag>> vTags = this.vTags;
        if (vTags != null) {
            jceOutputStream.write(vTags, 1);
        }
        jceOutputStream.write(this.iDefault, 2);
        ArrayList<ACEvaluateOption> vOptions = this.vOptions;
        if (vOptions != null) {
            jceOutputStream.write(vOptions, 3);
        }
    }

    public static final Creator<ACGetEvaluatePannelRsp> CREATOR = new Creator<ACGetEvaluatePannelRsp>() {
        @Override
        public ACGetEvaluatePannelRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetEvaluatePannelRsp rsp = new ACGetEvaluatePannelRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public ACGetEvaluatePannelRsp[] newArray(int size) {
            return new ACGetEvaluatePannelRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives the whole struct as a single byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetEvaluatePannelRsp(Map<Integer, ArrayList<ACEvaluateTag>> vTags, int iDefault, ArrayList<ACEvaluateOption> vOptions) {
        this.vTags = vTags;
        this.iDefault = iDefault;
        this.vOptions = vOptions;
    }

    public String className() {
        return "HUYA.ACGetEvaluatePannelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetEvaluatePannelRsp";
    }
}
