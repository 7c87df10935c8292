/*
 * Builds a request that pairs a MediaUserId with a list of stream names, encoded as JCE tags 0 and
 * 1. All writes to the fields, from both constructors and readFrom, pass through the setters. The
 * getters return the stored references as they are. writeTo and readFrom must keep the same tag
 * numbers. The Parcelable methods move the writeTo bytes through a parcel and decode them with
 * readFrom on a fresh instance. Two static templates are built on the first decode and shared by
 * every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetStreamInfoByStreamNameReq extends JceStruct implements Cloneable, Parcelable {
    public MediaUserId tId = null;
    public ArrayList<String> vStreamName = null;


    /**
     * Makes a shallow copy, so the vStreamName list is the same list in both objects. Returns null
     * if the superclass throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vStreamName, "vStreamName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly. The two fields are then compared through JceUtil, and
        // they are the same two fields that hashCode uses.
        if (obj == null || GetStreamInfoByStreamNameReq.class != obj.getClass()) {
            return false;
        }
        GetStreamInfoByStreamNameReq getStreamInfoByStreamNameReq = (GetStreamInfoByStreamNameReq) obj;
        if (JceUtil.equals(this.tId, getStreamInfoByStreamNameReq.tId) && JceUtil.equals(this.vStreamName, getStreamInfoByStreamNameReq.vStreamName)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.GetStreamInfoByStreamNameReq";
    }

    public MediaUserId getTId() {
        return this.tId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this request.
     */
    public ArrayList<String> getVStreamName() {
        return this.vStreamName;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStreamInfoByStreamNameReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vStreamName)});
    }

    public static MediaUserId cache_tId;
    /**
     * Template list for the tag-1 read, holding one empty string so the list carries its String
     * element type.
     */
    public static ArrayList<String> cache_vStreamName;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new MediaUserId();
        }
        // Decoded values go through setTId and setVStreamName, so a subclass that overrides the
        // setters also sees decoded data.
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vStreamName == null) {
            cache_vStreamName = new ArrayList();
            cache_vStreamName.add("");
        }
        // The raw ArrayList returned by read is cast back to the field's type. The template list
        // itself is not stored.
        setVStreamName((ArrayList) jceInputStream.read(cache_vStreamName, 1, false));
    }

    public GetStreamInfoByStreamNameReq() {
        // The fields are still null at this point, so these calls store null again. Their effect
        // is that the setters run from this constructor too.
        setTId(this.tId);
        setVStreamName(this.vStreamName);
    }

    public GetStreamInfoByStreamNameReq(MediaUserId mediaUserId, ArrayList<String> vStreamName) {
        setTId(mediaUserId);
        setVStreamName(vStreamName);
    }

    public void setTId(MediaUserId mediaUserId) {
        this.tId = mediaUserId;
    }

    /**
     * Stores the given list reference unchanged.
     */
    public void setVStreamName(ArrayList<String> vStreamName) {
        this.vStreamName = vStreamName;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // A null list is skipped, so tag 1 is missing from the output instead of being written as
        // an empty list.
        if (this.vStreamName != null) {
            jceOutputStream.write(this.vStreamName, 1);
        }
    }

    public static final Parcelable.Creator<GetStreamInfoByStreamNameReq> CREATOR = new Parcelable.Creator<GetStreamInfoByStreamNameReq>() {

        @Override
        public GetStreamInfoByStreamNameReq createFromParcel(Parcel parcel) {
            byte[] arrayByte = parcel.createByteArray();
            JceInputStream jceInput = new JceInputStream();
            jceInput.warp(arrayByte);
            GetStreamInfoByStreamNameReq getStreamInfoByStreamNameReq = new GetStreamInfoByStreamNameReq();
            getStreamInfoByStreamNameReq.readFrom(jceInput);
            return getStreamInfoByStreamNameReq;
        }

        @Override
        public GetStreamInfoByStreamNameReq[] newArray(int size) {

            return new GetStreamInfoByStreamNameReq[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
