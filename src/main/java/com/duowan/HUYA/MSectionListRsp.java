/*
 * Holds a response with two lists of MSectionInfo and one int, and converts it to and from the JCE
 * tagged binary format under tags 0, 1 and 2. writeTo and readFrom must use the same tag for each
 * field. writeToParcel and CREATOR reuse that encoding, so an Android Parcel carries only the JCE
 * bytes. readFrom builds the shared static list prototypes lazily, on its first call.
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

public class MSectionListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<MSectionInfo> vSections = null;
    @Nullable
    public ArrayList<MSectionInfo> vLeftSections = null;
    public int iFocusSectionId = 0;

    // Prototype values that tell the JCE reader the element types of the lists.
    public static ArrayList<MSectionInfo> cache_vSections;
    public static ArrayList<MSectionInfo> cache_vLeftSections;

    public MSectionListRsp() {
    }

    public MSectionListRsp(ArrayList<MSectionInfo> vSections, ArrayList<MSectionInfo> vLeftSections, int iFocusSectionId) {
        this.vSections = vSections;
        this.vLeftSections = vLeftSections;
        this.iFocusSectionId = iFocusSectionId;
    }

    public String className() {
        return "HUYA.MSectionListRsp";
    }

    /**
     * The copy comes from super.clone; if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vSections, "vSections");
        displayer.display(this.vLeftSections, "vLeftSections");
        displayer.display(this.iFocusSectionId, "iFocusSectionId");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals an MSectionListRsp
     * even when all three fields match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (MSectionListRsp.class != other.getClass()) {
            return false;
        } else {
            MSectionListRsp rsp = (MSectionListRsp)other;
            return JceUtil.equals(this.vSections, rsp.vSections) && JceUtil.equals(this.vLeftSections, rsp.vLeftSections) && JceUtil.equals(this.iFocusSectionId, rsp.iFocusSectionId);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSectionListRsp";
    }

    /**
     * Hashes the fields in the same order that equals compares them, so equal objects give equal
     * hashes.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vSections), JceUtil.hashCode(this.vLeftSections), JceUtil.hashCode(this.iFocusSectionId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The prototype holds one MSectionInfo so the reader knows how to decode each element; it
        // is built once and then shared by every later readFrom call.
        if (cache_vSections == null) {
            cache_vSections = new ArrayList<>();
            MSectionInfo info = new MSectionInfo();
            cache_vSections.add(info);
        }

        this.vSections = (ArrayList)stream.read(cache_vSections, 0, false);
        if (cache_vLeftSections == null) {
            cache_vLeftSections = new ArrayList<>();
            MSectionInfo info = new MSectionInfo();
            cache_vLeftSections.add(info);
        }

        this.vLeftSections = (ArrayList)stream.read(cache_vLeftSections, 1, false);
        // The current value is passed as the fallback, so a missing tag 2 leaves iFocusSectionId
        // unchanged, which is 0 on an instance built by CREATOR.
        this.iFocusSectionId = stream.read(this.iFocusSectionId, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list is left out of the stream; because readFrom reads tags 0 and 1 as optional
        // (false), decoding still succeeds without them.
        if (this.vSections != null) {
            stream.write(this.vSections, 0);
        }

        if (this.vLeftSections != null) {
            stream.write(this.vLeftSections, 1);
        }

        stream.write(this.iFocusSectionId, 2);
    }

    /**
     * Encodes with writeTo and stores the result as a single byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MSectionListRsp> CREATOR = new Creator<MSectionListRsp>() {
        // Reverses writeToParcel: the bytes are handed to the reader through warp and decoded into
        // a fresh instance, so any absent tag keeps that instance's defaults.
        public MSectionListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MSectionListRsp rsp = new MSectionListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MSectionListRsp[] newArray(int size) {
            return new MSectionListRsp[size];
        }
    };
}
