/*
 * Holds one room record (a string-to-string map, a user id, two strings and eight int or long
 * values) and converts it to and from tagged JCE binary form. writeTo emits each field under a
 * fixed tag from 0 to 10, and readFrom reads them back by the same tags. The Parcelable members
 * carry that encoding as one byte array, so a parcel round trip is exactly writeTo followed by
 * readFrom. readFrom relies on a static template map that is built on first use and shared by
 * every instance. equals, hashCode and display all walk the same eleven fields in tag order.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MultiVideoRoomInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream's map read so it knows the key and value element types. It is
     * created once by readFrom and then reused by every later read, so nothing should add to or
     * change it.
     */
    public static Map<String, String> cache_mpContext;
    /** Creator **/
    public static final Parcelable.Creator<MultiVideoRoomInfo> CREATOR = new Parcelable.Creator<MultiVideoRoomInfo>() {
        @Override
        public MultiVideoRoomInfo createFromParcel(Parcel parcel) {
            // Must read back the single array that writeToParcel wrote, at the same parcel
            // position, or the decoder is handed unrelated bytes.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MultiVideoRoomInfo multiVideoRoomInfo = new MultiVideoRoomInfo();
            // Any field whose tag is absent from the bytes is left at the value the no-argument
            // constructor gave it.
            multiVideoRoomInfo.readFrom(jceInputStream);
            return multiVideoRoomInfo;
        }

        @Override
        public MultiVideoRoomInfo[] newArray(int size) {
            return new MultiVideoRoomInfo[size];
        }
    };

    /** properties **/
    @Nullable
    public Map<String, String> mpContext = null;
    public long lUid = 0L;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iGender = 0;
    public int iSilence = 0;
    public long lActiveTime = 0L;
    public long lSessionId = 0L;
    public int iState = 0;
    public long lStartTime = 0L;
    public long lEndTime = 0L;

    public MultiVideoRoomInfo() {
    }

    /**
     * Stores each argument as passed, nulls included, and keeps the caller's map reference rather
     * than copying it.
     */
    public MultiVideoRoomInfo(Map<String, String> mpContext, long lUid, String sNick, String sAvatarUrl, int iGender, int iSilence, long lActiveTime, long lSessionId, int iState, long lStartTime, long lEndTime) {
        this.mpContext = mpContext;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iGender = iGender;
        this.iSilence = iSilence;
        this.lActiveTime = lActiveTime;
        this.lSessionId = lSessionId;
        this.iState = iState;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
    }

    public String className() {
        return "HUYA.MultiVideoRoomInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiVideoRoomInfo";
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // Appends each field to sb with its name as the label, at the given indent, in the same
        // order as the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.iSilence, "iSilence");
        jceDisplayer.display(this.lActiveTime, "lActiveTime");
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals an instance of this class,
        // even when every field matches.
        if (MultiVideoRoomInfo.class != o.getClass()) {
            return false;
        }
        MultiVideoRoomInfo multiVideoRoomInfo = (MultiVideoRoomInfo) o;
        return JceUtil.equals(this.mpContext, multiVideoRoomInfo.mpContext) && JceUtil.equals(this.lUid, multiVideoRoomInfo.lUid) && JceUtil.equals(this.sNick, multiVideoRoomInfo.sNick)
                && JceUtil.equals(this.sAvatarUrl, multiVideoRoomInfo.sAvatarUrl) && JceUtil.equals(this.iGender, multiVideoRoomInfo.iGender) && JceUtil.equals(this.iSilence, multiVideoRoomInfo.iSilence)
                && JceUtil.equals(this.lActiveTime, multiVideoRoomInfo.lActiveTime) && JceUtil.equals(this.lSessionId, multiVideoRoomInfo.lSessionId) && JceUtil.equals(this.iState, multiVideoRoomInfo.iState)
                && JceUtil.equals(this.lStartTime, multiVideoRoomInfo.lStartTime) && JceUtil.equals(this.lEndTime, multiVideoRoomInfo.lEndTime);
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as h = 31*h + x, starting from h = 1. For two
        // fields hashing to 2 and 3 it gives 31*(31+2)+3 = 1026. The field list is the same as in
        // equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iSilence), JceUtil.hashCode(this.lActiveTime), JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily builds the shared one-entry map that serves as a type template for the tag 0 read
        // below.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        // Every read passes false, so no tag is required, and a stream holding none of them still
        // decodes without error.
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 0, false);
        // The current field value is the fallback when tag 1 is missing, so a fresh object keeps
        // 0.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        // readString has no fallback argument, so a missing tag 2 leaves sNick null. That is why
        // the field is nullable and writeTo checks it.
        this.sNick = jceInputStream.readString(2, false);
        this.sAvatarUrl = jceInputStream.readString(3, false);
        this.iGender = jceInputStream.read(this.iGender, 4, false);
        this.iSilence = jceInputStream.read(this.iSilence, 5, false);
        this.lActiveTime = jceInputStream.read(this.lActiveTime, 6, false);
        this.lSessionId = jceInputStream.read(this.lSessionId, 7, false);
        this.iState = jceInputStream.read(this.iState, 8, false);
        this.lStartTime = jceInputStream.read(this.lStartTime, 9, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null reference is skipped rather than written, so its tag is simply absent and readers
        // fall back to their default. Primitive fields are written unconditionally.
        if (this.mpContext != null) {
            jceOutputStream.write(this.mpContext, 0);
        }
        // Tag numbers here must stay identical to those in readFrom, since the tag, not the field
        // order, is what pairs a value with its field.
        jceOutputStream.write(this.lUid, 1);
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 2);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 3);
        }
        jceOutputStream.write(this.iGender, 4);
        jceOutputStream.write(this.iSilence, 5);
        jceOutputStream.write(this.lActiveTime, 6);
        jceOutputStream.write(this.lSessionId, 7);
        jceOutputStream.write(this.iState, 8);
        jceOutputStream.write(this.lStartTime, 9);
        jceOutputStream.write(this.lEndTime, 10);
    }

    @Override
    public Object clone() {
        try {
            // Any CloneNotSupportedException is swallowed and turned into a null result, so
            // callers must handle null.
            return (MultiVideoRoomInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no file descriptors; only a byte array is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
