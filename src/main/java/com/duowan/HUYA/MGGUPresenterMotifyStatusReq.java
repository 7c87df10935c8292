/*
 * Carries the status-change request: a UserId struct plus two longs and two ints, encoded under
 * JCE tags 0 to 4 in declaration order. writeTo and readFrom are the only encoding path:
 * writeToParcel stores the writeTo output as one Parcel byte array, and CREATOR.createFromParcel
 * decodes it with readFrom on a new instance. Adding a field means giving it the next free tag in
 * both methods. The static cache_tId is shared by every instance and is created on the first
 * readFrom call.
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

/**
 * 主播修改状态请求
 */
public class MGGUPresenterMotifyStatusReq extends JceStruct implements Cloneable, Parcelable {
    public MGGUPresenterMotifyStatusReq() {

    }

    /**
     * Arguments follow the tag order 0 to 4; tId is stored without copying.
     */
    public MGGUPresenterMotifyStatusReq(UserId tId, long lPid, int iPosition, long lUid, int iOptType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iPosition = iPosition;
        this.lUid = lUid;
        this.iOptType = iOptType;
    }

    public String className() {
        return "HUYA.MGGUPresenterMotifyStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUPresenterMotifyStatusReq";
    }

    /**
     * Shallow copy, so the clone shares the same tId object; returns null if the superclass
     * refuses to clone.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
        _os.display(this.iPosition, "iPosition");
        _os.display(this.lUid, "lUid");
        _os.display(this.iOptType, "iOptType");
    }

    /**
     * Requires the exact class and compares all five fields, so any difference in a single field
     * makes the objects unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MGGUPresenterMotifyStatusReq.class == o.getClass()) {
            MGGUPresenterMotifyStatusReq p = (MGGUPresenterMotifyStatusReq) o;
            return JceUtil.equals(this.tId, p.tId) && JceUtil.equals(this.lPid, p.lPid)
                    && JceUtil.equals(this.iPosition, p.iPosition) && JceUtil.equals(this.lUid, p.lUid)
                    && JceUtil.equals(this.iOptType, p.iOptType);
        } else {
            return false;
        }
    }

    /**
     * Field hashes are combined in declaration order, so swapping two values with different hashes
     * changes the result, e.g. hashes 1 and 2 give 33*31+2 = 1025, but 2 and 1 give 34*31+1 =
     * 1055.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPosition),
                JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iOptType)};
        return Arrays.hashCode(result);
    }

    /**
     * Tag 0 is read as not required because writeTo omits a null tId; each primitive read passes
     * its current value for its optional tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iPosition = _is.read(this.iPosition, 2, false);
        this.lUid = _is.read(this.lUid, 3, false);
        this.iOptType = _is.read(this.iOptType, 4, false);
    }

    /**
     * The primitives are always written, even when zero; only tId can be missing from the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.iPosition, 2);
        _os.write(this.lUid, 3);
        _os.write(this.iOptType, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel receives a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MGGUPresenterMotifyStatusReq> CREATOR = new Creator<MGGUPresenterMotifyStatusReq>() {
        public MGGUPresenterMotifyStatusReq[] newArray(int size) {
            return new MGGUPresenterMotifyStatusReq[size];
        }

        // Must mirror writeToParcel by reading back exactly one byte array.
        public MGGUPresenterMotifyStatusReq createFromParcel(Parcel parcel) {
            byte[] rawData = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(rawData);
            MGGUPresenterMotifyStatusReq result = new MGGUPresenterMotifyStatusReq();
            result.readFrom(is);
            return result;
        }
    };

    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    public int iPosition = 0;

    public long lUid = 0L;

    public int iOptType = 0;

    /**
     * Static, shared across all instances, and lazily created in readFrom.
     */
    public static UserId cache_tId;

}
