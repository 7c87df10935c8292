/*
 * Pairs a tag string with a list of VideoInfo entries and encodes them as JCE tags 0 and 1.
 * readFrom fills sRecTag first and then the list, using a static one-element prototype list
 * created on first read and shared by every instance. writeTo emits the same tags and skips either
 * field when it is null. The Parcelable path stores the writeTo output as a single byte array, and
 * CREATOR rebuilds an instance by reading it back with readFrom.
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

public class RecVideoGroup extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RecVideoGroup> CREATOR = new Parcelable.Creator<RecVideoGroup>() {
        @Override // android.os.Parcelable.Creator
        public RecVideoGroup createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RecVideoGroup recVideoGroup = new RecVideoGroup();
            recVideoGroup.readFrom(jceInputStream);
            return recVideoGroup;
        }

        @Override // android.os.Parcelable.Creator
        public RecVideoGroup[] newArray(int size) {
            return new RecVideoGroup[size];
        }
    };
    /**
     * Prototype list for tag 1; it is null until the first readFrom and then holds one default
     * VideoInfo.
     */
    public static ArrayList<VideoInfo> cache_vVideoLists;

    @Nullable
    public String sRecTag = "";

    @Nullable
    public ArrayList<VideoInfo> vVideoLists = null;

    public RecVideoGroup() {
    }

    public RecVideoGroup(String sRecTag, ArrayList<VideoInfo> vVideoLists) {
        this.sRecTag = sRecTag;
        this.vVideoLists = vVideoLists;
    }

    /**
     * Shallow copy: the clone and the original share the same vVideoLists instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RecVideoGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RecVideoGroup";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sRecTag, "sRecTag");
        jceDisplayer.display(this.vVideoLists, "vVideoLists");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RecVideoGroup.class != obj.getClass()) {
            return false;
        }
        RecVideoGroup recVideoGroup = (RecVideoGroup) obj;
        // Both fields must match, and the exact class check keeps subclass instances unequal.
        return JceUtil.equals(this.sRecTag, recVideoGroup.sRecTag) && JceUtil.equals(this.vVideoLists, recVideoGroup.vVideoLists);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRecTag), JceUtil.hashCode(this.vVideoLists)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sRecTag = jceInputStream.readString(0, false);
        // Built only on the first call, then reused by every later read on any instance.
        if (cache_vVideoLists == null) {
            cache_vVideoLists = new ArrayList<>();
            cache_vVideoLists.add(new VideoInfo());
        }
        // Unchecked raw cast: the list's element type is not verified at this point.
        this.vVideoLists = (ArrayList) jceInputStream.read(cache_vVideoLists, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sRecTag = this.sRecTag;
        // Each field is written only when non-null; with a null list, only tag 0 appears in the
        // output.
        if (sRecTag != null) {
            jceOutputStream.write(sRecTag, 0);
        }
        ArrayList<VideoInfo> vVideoLists = this.vVideoLists;
        if (vVideoLists != null) {
            jceOutputStream.write(vVideoLists, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
