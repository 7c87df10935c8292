/*
 * Holds a user id, a room id and two optional lists of stream entries, and converts them to and
 * from JCE tagged binary data. readFrom and writeTo use the same tags, 0 to 3. The Parcelable path
 * reuses that encoding: writeToParcel encodes the struct with writeTo into one byte array, and
 * CREATOR decodes that array with readFrom, so a tag change must be made in both methods. equals,
 * hashCode and display cover the same four fields.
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

/**
 * Tab的ViewData
 */
public class ViewDataChatTab extends JceStruct implements Cloneable, Parcelable {
    /**
     * Element prototypes for decoding the two lists. Each is created on the first readFrom call,
     * holds one empty entry that tells the stream which element type to build, and is shared by
     * every instance.
     */
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;
    public static ArrayList<ACSimpleStreamInfo> cache_vACStreamInfo;
    /**
     * Rebuilds an instance from the byte array written by writeToParcel by wrapping the bytes in a
     * JceInputStream and running readFrom over them.
     */
    public static final Parcelable.Creator<ViewDataChatTab> CREATOR = new Parcelable.Creator<ViewDataChatTab>() {
        public ViewDataChatTab createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ViewDataChatTab object = new ViewDataChatTab();
            object.readFrom(jis);
            return object;
        }
        public ViewDataChatTab[] newArray(int size) {
            return new ViewDataChatTab[size];
        }
    };
    public long lUid = 0L;
    public int iRoomId = 0;
    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;
    @Nullable
    public ArrayList<ACSimpleStreamInfo> vACStreamInfo = null;

    public ViewDataChatTab() {

    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iRoomId, "iRoomId");
        jceDisplayer.display(this.vStreamInfo, "vStreamInfo");
        jceDisplayer.display(this.vACStreamInfo, "vACStreamInfo");
    }

    /**
     * Two objects are equal only when their classes match exactly and all four fields match, so a
     * subclass instance never equals a ViewDataChatTab.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ViewDataChatTab.class != o.getClass()) {
            return false;
        }
        ViewDataChatTab that = (ViewDataChatTab) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iRoomId, that.iRoomId) && JceUtil.equals(this.vStreamInfo, that.vStreamInfo) && JceUtil.equals(this.vACStreamInfo, that.vACStreamInfo);
    }

    /**
     * Combines the field hashes in the same order as equals, so equal objects produce equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.vStreamInfo), JceUtil.hashCode(this.vACStreamInfo)});
    }

    /**
     * Every tag is read as optional. For the uid and room id the current value is passed as the
     * default, so a missing tag leaves 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 1, false);
        // The prototype list must exist before the read, because the stream uses its single
        // element to know what type each list entry decodes to.
        if (cache_vStreamInfo == null) {
            cache_vStreamInfo = new ArrayList<>();
            cache_vStreamInfo.add(new SimpleStreamInfo());
        }
        this.vStreamInfo = (ArrayList) jceInputStream.read(cache_vStreamInfo, 2, false);
        if (cache_vACStreamInfo == null) {
            cache_vACStreamInfo = new ArrayList<>();
            cache_vACStreamInfo.add(new ACSimpleStreamInfo());
        }
        this.vACStreamInfo = (ArrayList) jceInputStream.read(cache_vACStreamInfo, 3, false);
    }

    /**
     * The two numbers are always written. A null list is skipped, so tag 2 or 3 is left out of the
     * encoded bytes.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iRoomId, 1);
        if (this.vStreamInfo != null) {
            jceOutputStream.write(this.vStreamInfo, 2);
        }
        if (this.vACStreamInfo != null) {
            jceOutputStream.write(this.vACStreamInfo, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores both lists by reference, so later changes to them show up in this object and in what
     * writeTo encodes.
     */
    public ViewDataChatTab(long lUid, int iRoomId, ArrayList<SimpleStreamInfo> vStreamInfo, ArrayList<ACSimpleStreamInfo> vACStreamInfo) {
        this.lUid = lUid;
        this.iRoomId = iRoomId;
        this.vStreamInfo = vStreamInfo;
        this.vACStreamInfo = vACStreamInfo;
    }

    public String className() {
        return "HUYA.ViewDataChatTab";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataChatTab";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
