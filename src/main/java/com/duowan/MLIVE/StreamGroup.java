/*
 * Wraps one optional list of StreamInfo entries as JCE tag 0. writeTo writes the list only when it
 * is non-null. readFrom decodes the list using a shared one-element template list. The Parcelable
 * methods move the same encoding as a single byte array.
 */
package com.duowan.MLIVE;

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

public class StreamGroup extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<StreamGroup> CREATOR = new Creator<StreamGroup>() {
        public StreamGroup createFromParcel(final Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            StreamGroup streamGroup = new StreamGroup();
            streamGroup.readFrom(jceInputStream);
            return streamGroup;
        }

        public StreamGroup[] newArray(int size) {
            return new StreamGroup[size];
        }
    };

    /**
     * Shared by all instances; its single StreamInfo element gives the stream the element type for
     * the decoded list.
     */
    public static ArrayList<StreamInfo> cache_vLiveStream;

    @Nullable
    public ArrayList<StreamInfo> vLiveStream = null;

    public StreamGroup() {
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.StreamGroup";
    }

    public String className() {
        return "MLIVE.StreamGroup";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<StreamInfo> liveStreams = this.vLiveStream;
        if (liveStreams != null) {
            jceOutputStream.write(liveStreams, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The element is added only when the list is first created, so later decodes reuse the
        // same one-element template.
        if (cache_vLiveStream == null) {
            cache_vLiveStream = new ArrayList<>();
            cache_vLiveStream.add(new StreamInfo());
        }
        // The raw ArrayList cast assigns the decoded list to the typed field without a generic
        // check.
        this.vLiveStream = (ArrayList) jceInputStream.read(cache_vLiveStream, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vLiveStream, "vLiveStream");
    }

    /**
     * Returns true only for an object of exactly this class whose list JceUtil judges equal to
     * this one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StreamGroup.class != obj.getClass()) {
            return false;
        }
        StreamGroup streamGroup = (StreamGroup) obj;
        if (!JceUtil.equals(this.vLiveStream, streamGroup.vLiveStream)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes only the list, which is the one field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLiveStream)});
    }

    /**
     * Encodes the object through writeTo and stores the bytes as one array, which CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also
     * appear in this object.
     */
    public StreamGroup(ArrayList<StreamInfo> vLiveStream) {
        this.vLiveStream = vLiveStream;
    }
}
