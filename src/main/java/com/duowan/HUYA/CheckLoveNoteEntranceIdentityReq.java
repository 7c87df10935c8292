/*
 * Describes a request encoded as a JCE record: a user identity struct at tag 0, lUid at tag 1 and
 * iSceneType at tag 2. writeTo and readFrom share those tags. writeToParcel writes the writeTo
 * bytes as one array, and CREATOR decodes them through readFrom. For tag 0, readFrom relies on the
 * static cache_tId template, which every instance shares.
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

public class CheckLoveNoteEntranceIdentityReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<CheckLoveNoteEntranceIdentityReq> CREATOR = new Creator<CheckLoveNoteEntranceIdentityReq>() {
        // Rebuilds an instance from the single byte array that writeToParcel produced, using
        // readFrom.
        public CheckLoveNoteEntranceIdentityReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            CheckLoveNoteEntranceIdentityReq bean = new CheckLoveNoteEntranceIdentityReq();
            bean.readFrom(is);
            return bean;
        }
        public CheckLoveNoteEntranceIdentityReq[] newArray(int size) {
            return new CheckLoveNoteEntranceIdentityReq[size];
        }
    };

    @Nullable
    public UserId tId = null;
    public long lUid = 0L;
    public int iSceneType = 0;
    /**
     * Leaves the initializer values: null tId, and zero for lUid and iSceneType.
     */
    public CheckLoveNoteEntranceIdentityReq() {
    }
    public CheckLoveNoteEntranceIdentityReq(UserId ltId, long llUid, int liSceneType) {
        this.tId = ltId;
        this.lUid = llUid;
        this.iSceneType = liSceneType;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Exact class match is required, so subclass instances are never equal.
        if (CheckLoveNoteEntranceIdentityReq.class != o.getClass()) {
            return false;
        }

        CheckLoveNoteEntranceIdentityReq t = (CheckLoveNoteEntranceIdentityReq) o;
        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.iSceneType, t.iSceneType));
    }
    @Override
    public int hashCode() {
        // Combines the hashes of the three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iSceneType) });
    }
    @Override
    public Object clone() {
        // CloneNotSupportedException is swallowed here, and the method then returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Skips tag 0 when tId is null, while lUid and iSceneType are always written. For example,
        // lUid 7 and iSceneType 2 with no tId encode tags 1 and 2 only.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.iSceneType, 2);

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iSceneType, "iSceneType");
    }

    public String className() {
        return "HUYA.CheckLoveNoteEntranceIdentityReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckLoveNoteEntranceIdentityReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Template for reading tag 0, created on the first readFrom of any instance and then reused.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads fields in tag order 0, 1, 2, matching writeTo and assigning the fields directly.
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iSceneType = _is.read(this.iSceneType, 2, false);
    }
}
