/*
 * Holds a record with a duration, a time, an ID and two lists of nested records, and converts it
 * to and from the JCE tagged binary format. writeTo emits the fields under tags 0 to 4 and
 * readFrom reads the same tags back, so the two must keep the same numbering. The Parcelable
 * support reuses that encoding by wrapping the JCE bytes in one Parcel byte array. readFrom
 * depends on two static prototype lists that are built on the first read and then shared by every
 * instance.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AiRecogEventCombineList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and lazily built in readFrom, so every later read in any instance reuses the same
     * list; clearing or changing it here would change what later reads are told about the element
     * type.
     */
    public static ArrayList<AiRecogEventCombine> cache_vAiRecogEventCombineList;
    public static ArrayList<AiRecogEvent> cache_vAiRecogEventList;
    public int iEventDuration = 0;
    public ArrayList<AiRecogEventCombine> vAiRecogEventCombineList = null;
    public long lEventTime = 0L;
    public long lEventId = 0L;
    public ArrayList<AiRecogEvent> vAiRecogEventList = null;

    public AiRecogEventCombineList() {
    }

    public AiRecogEventCombineList(int iEventDuration, ArrayList<AiRecogEventCombine> vAiRecogEventCombineList, long lEventTime, long lEventId, ArrayList<AiRecogEvent> vAiRecogEventList) {
        this.iEventDuration = iEventDuration;
        this.vAiRecogEventCombineList = vAiRecogEventCombineList;
        this.lEventTime = lEventTime;
        this.lEventId = lEventId;
        this.vAiRecogEventList = vAiRecogEventList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value as the fallback, then the tag number, then
        // false for not required. A stream lacking a tag therefore leaves a fresh object at its
        // initializer; for example, iEventDuration stays 0.
        this.iEventDuration = jceInputStream.read(this.iEventDuration, 0, false);
        // The cached list holds one prototype element so the reader knows the element type
        if (cache_vAiRecogEventCombineList == null) {
            cache_vAiRecogEventCombineList = new ArrayList<>();
            cache_vAiRecogEventCombineList.add(new AiRecogEventCombine());
        }
        // The raw cast drops the generic type, so the element type comes only from the prototype
        // element, not from the declared type parameter.
        this.vAiRecogEventCombineList = (ArrayList) jceInputStream.read(cache_vAiRecogEventCombineList, 1, false);
        this.lEventTime = jceInputStream.read(this.lEventTime, 2, false);
        this.lEventId = jceInputStream.read(this.lEventId, 3, false);
        if (cache_vAiRecogEventList == null) {
            cache_vAiRecogEventList = new ArrayList<>();
            cache_vAiRecogEventList.add(new AiRecogEvent());
        }
        this.vAiRecogEventList = (ArrayList) jceInputStream.read(cache_vAiRecogEventList, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are written every time, even when 0, but each list is written only when
        // non-null. A null list therefore produces no tag 1 or 4 and comes back through readFrom
        // as an absent tag rather than as an empty list.
        jceOutputStream.write(this.iEventDuration, 0);
        ArrayList<AiRecogEventCombine> combineList = this.vAiRecogEventCombineList;
        if (combineList != null) {
            jceOutputStream.write(combineList, 1);
        }
        jceOutputStream.write(this.lEventTime, 2);
        jceOutputStream.write(this.lEventId, 3);
        ArrayList<AiRecogEvent> eventList = this.vAiRecogEventList;
        if (eventList != null) {
            jceOutputStream.write(eventList, 4);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEventDuration, "iEventDuration");
        jceDisplayer.display(this.vAiRecogEventCombineList, "vAiRecogEventCombineList");
        jceDisplayer.display(this.lEventTime, "lEventTime");
        jceDisplayer.display(this.lEventId, "lEventId");
        jceDisplayer.display(this.vAiRecogEventList, "vAiRecogEventList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj == null || AiRecogEventCombineList.class != obj.getClass()) {
            return false;
        }
        AiRecogEventCombineList aiRecogEventCombineList = (AiRecogEventCombineList) obj;
        return JceUtil.equals(this.iEventDuration, aiRecogEventCombineList.iEventDuration) && JceUtil.equals(this.vAiRecogEventCombineList, aiRecogEventCombineList.vAiRecogEventCombineList) && JceUtil.equals(this.lEventTime, aiRecogEventCombineList.lEventTime) && JceUtil.equals(this.lEventId, aiRecogEventCombineList.lEventId) && JceUtil.equals(this.vAiRecogEventList, aiRecogEventCombineList.vAiRecogEventList);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same five fields that equals compares, so equal objects hash
        // alike. Arrays.hashCode starts at 1 and multiplies by 31 per element, so if every field
        // hash were 0 the result would be 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEventDuration), JceUtil.hashCode(this.vAiRecogEventCombineList), JceUtil.hashCode(this.lEventTime), JceUtil.hashCode(this.lEventId), JceUtil.hashCode(this.vAiRecogEventList)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares both lists and their elements
            // with this object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These are fixed string literals, so renaming or moving the class leaves them unchanged
     * unless they are edited here as well.
     */
    public String className() {
        return "HUYAVIDEO.AiRecogEventCombineList";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.AiRecogEventCombineList";
    }

    public static final Parcelable.Creator<AiRecogEventCombineList> CREATOR = new Parcelable.Creator<AiRecogEventCombineList>() {

        @Override
        public AiRecogEventCombineList createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the Parcel carries a single byte array holding the whole JCE
            // encoding, which readFrom decodes into a new default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AiRecogEventCombineList aiRecogEventCombineList = new AiRecogEventCombineList();
            aiRecogEventCombineList.readFrom(jceInputStream);
            return aiRecogEventCombineList;
        }

        @Override
        public AiRecogEventCombineList[] newArray(int size) {
            return new AiRecogEventCombineList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Fields reach the Parcel only through writeTo, so any field that writeTo leaves out is
        // also lost across a Parcel.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
