/*
 * Holds a task entry with string ids and titles, two long counters, a reward image string, a list
 * of text rows and an int status, and encodes them as JCE tags 0 to 6. writeTo skips null strings
 * and a null list, while the two longs and iStatus are always written. readFrom reads the same
 * tags in the same order and relies on the static cache_vTextRow template to decode the list.
 * writeToParcel and CREATOR send the encoded bytes through an Android Parcel as one byte array,
 * and equals, hashCode and display go over all seven fields.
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

public class MFLoveNoteTaskItem extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sTaskId = "";

    @Nullable
    public String sTitle = "";

    public long lTarget = 0L;

    public long lProgress = 0L;

    @Nullable
    public String sRewardImage = "";

    /**
     * Starts null. After readFrom it holds whatever the stream returns for tag 5.
     */
    @Nullable
    public ArrayList<String> vTextRow = null;

    public int iStatus = 0;

    public MFLoveNoteTaskItem() {
    }

    public MFLoveNoteTaskItem(String sTaskId, String sTitle, long lTarget, long lProgress, String sRewardImage, ArrayList<String> vTextRow, int iStatus) {
        this.sTaskId = sTaskId;
        this.sTitle = sTitle;
        this.lTarget = lTarget;
        this.lProgress = lProgress;
        this.sRewardImage = sRewardImage;
        this.vTextRow = vTextRow;
        this.iStatus = iStatus;
    }

    /**
     * Returns null on CloneNotSupportedException rather than throwing.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MFLoveNoteTaskItem> CREATOR = new Creator<MFLoveNoteTaskItem>() {
        public MFLoveNoteTaskItem createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MFLoveNoteTaskItem ret = new MFLoveNoteTaskItem();
            ret.readFrom(_is);
            return ret;
        }

        public MFLoveNoteTaskItem[] newArray(int size) {
            return new MFLoveNoteTaskItem[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTaskId, "sTaskId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.lTarget, "lTarget");
        _ds.display(this.lProgress, "lProgress");
        _ds.display(this.sRewardImage, "sRewardImage");
        _ds.display(this.vTextRow, "vTextRow");
        _ds.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Only an object of exactly this class can be equal; subclasses fail here.
        Class<?> cr = o.getClass();
        if (MFLoveNoteTaskItem.class != cr) {
            return false;
        }
        MFLoveNoteTaskItem t = (MFLoveNoteTaskItem) o;
        return (
                JceUtil.equals(this.sTaskId, t.sTaskId) &&
                        JceUtil.equals(this.sTitle, t.sTitle) &&
                        JceUtil.equals(this.lTarget, t.lTarget) &&
                        JceUtil.equals(this.lProgress, t.lProgress) &&
                        JceUtil.equals(this.sRewardImage, t.sRewardImage) &&
                        JceUtil.equals(this.vTextRow, t.vTextRow) &&
                        JceUtil.equals(this.iStatus, t.iStatus)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sTaskId),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.lTarget),
                JceUtil.hashCode(this.lProgress),
                JceUtil.hashCode(this.sRewardImage),
                JceUtil.hashCode(this.vTextRow),
                JceUtil.hashCode(this.iStatus),
        });
    }

    /**
     * Static list shared by all instances and built once on the first readFrom. Its one
     * empty-string element tells the stream that tag 5 holds strings.
     */
    public static ArrayList<String> cache_vTextRow;

    public void readFrom(JceInputStream _is) {
        this.sTaskId = _is.readString(0, false);
        this.sTitle = _is.readString(1, false);
        // The numeric reads pass the current value as the fallback, so on a fresh object an absent
        // tag 2 or 3 leaves 0.
        this.lTarget = _is.read(this.lTarget, 2, false);
        this.lProgress = _is.read(this.lProgress, 3, false);
        this.sRewardImage = _is.readString(4, false);
        // The single empty string gives the stream an element of type String to model the list's
        // entries on.
        if (cache_vTextRow == null) {
            cache_vTextRow = new ArrayList<>();
            cache_vTextRow.add("");
        }
        // The unchecked cast takes the stream's result for tag 5 as an ArrayList of strings, and
        // that result replaces vTextRow.
        this.vTextRow = (ArrayList<String>) _is.read(cache_vTextRow, 5, false);
        this.iStatus = _is.read(this.iStatus, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sTaskId != null) {
            _os.write(this.sTaskId, 0);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        _os.write(this.lTarget, 2);
        _os.write(this.lProgress, 3);
        if (this.sRewardImage != null) {
            _os.write(this.sRewardImage, 4);
        }
        // A null list writes nothing for tag 5, while an empty list is still written.
        if (this.vTextRow != null) {
            _os.write(this.vTextRow, 5);
        }
        // iStatus is written last under tag 6, matching the final read in readFrom.
        _os.write(this.iStatus, 6);
    }

    public String className() {
        return "HUYA.MFLoveNoteTaskItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteTaskItem";
    }
}
