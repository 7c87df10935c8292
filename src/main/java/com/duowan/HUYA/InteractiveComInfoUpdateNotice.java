/*
 * Describes one update notice: a long at tag 0, three ints at tags 1 to 3, an
 * interactiveComInfoReminder struct at tag 4 and an interactiveComInfoDynamic struct at tag 5,
 * encoded through Jce tagged streams. For an Android Parcel, the whole encoding is written as one
 * byte array, and the CREATOR rebuilds the object by passing those bytes to readFrom. The nested
 * structs are read using static sample instances that are created on the first readFrom and shared
 * by all instances. The tags in writeTo and readFrom must stay in step for the Parcel round trip
 * to work.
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

public class InteractiveComInfoUpdateNotice extends JceStruct implements Cloneable, Parcelable {
    // -- static --
    public static final Parcelable.Creator<InteractiveComInfoUpdateNotice> CREATOR = new Parcelable.Creator<InteractiveComInfoUpdateNotice>() {
        @Override // android.os.Parcelable.Creator
        public InteractiveComInfoUpdateNotice createFromParcel(Parcel _aParcel) {
            // Decodes the byte array stored by writeToParcel into a new instance through readFrom.
            byte[] bArray = _aParcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bArray);
            InteractiveComInfoUpdateNotice _aInteractiveComInfoUpdateNotice = new InteractiveComInfoUpdateNotice();
            _aInteractiveComInfoUpdateNotice.readFrom(bis);
            return _aInteractiveComInfoUpdateNotice;
        }

        @Override // android.os.Parcelable.Creator
        public InteractiveComInfoUpdateNotice[] newArray(int size) {
            return new InteractiveComInfoUpdateNotice[size];
        }
    };
    /**
     * These samples for the nested struct reads start null and are filled lazily in readFrom;
     * there is no static initializer.
     */
    public static interactiveComInfoDynamic cache_tDynInfo;
    public static interactiveComInfoReminder cache_tReminderInfo;
    public int iComId = 0;
    public int iRandomQuery = 0;
    public int iUpdateOption = 0;

    public long lPid = 0;
    @Nullable
    public interactiveComInfoDynamic tDynInfo = null;
    @Nullable
    public interactiveComInfoReminder tReminderInfo = null;

    public InteractiveComInfoUpdateNotice() {
    }

    /**
     * Parameters follow tag order 0 to 5: lPid, iComId, iUpdateOption, iRandomQuery,
     * tReminderInfo, tDynInfo.
     */
    public InteractiveComInfoUpdateNotice(long lPid, int iComId, int iUpdateOption, int iRandomQuery, interactiveComInfoReminder tReminderInfo, interactiveComInfoDynamic tDynInfo) {
        this.lPid = lPid;
        this.iComId = iComId;
        this.iUpdateOption = iUpdateOption;
        this.iRandomQuery = iRandomQuery;
        this.tReminderInfo = tReminderInfo;
        this.tDynInfo = tDynInfo;
    }

    public String className() {
        return "HUYA.InteractiveComInfoUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InteractiveComInfoUpdateNotice";
    }

    /**
     * The copy is shallow, so tReminderInfo and tDynInfo are the same objects in the original and
     * the clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _oDis = new JceDisplayer(sb, iLevel);
        _oDis.display(this.lPid, "lPid");
        _oDis.display(this.iComId, "iComId");
        _oDis.display(this.iUpdateOption, "iUpdateOption");
        _oDis.display(this.iRandomQuery, "iRandomQuery");
        // Casting to JceStruct selects the display overload for nested structs.
        _oDis.display((JceStruct) this.tReminderInfo, "tReminderInfo");
        _oDis.display((JceStruct) this.tDynInfo, "tDynInfo");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InteractiveComInfoUpdateNotice.class != o.getClass()) {
            return false;
        }
        InteractiveComInfoUpdateNotice _aInteractiveComInfoUpdateNotice = (InteractiveComInfoUpdateNotice) o;
        // Every one of the six fields must match, and hashCode uses the same six fields in the
        // same order.
        if (!JceUtil.equals(this.lPid, _aInteractiveComInfoUpdateNotice.lPid) || !JceUtil.equals(this.iComId, _aInteractiveComInfoUpdateNotice.iComId) || !JceUtil.equals(this.iUpdateOption, _aInteractiveComInfoUpdateNotice.iUpdateOption) || !JceUtil.equals(this.iRandomQuery, _aInteractiveComInfoUpdateNotice.iRandomQuery) || !JceUtil.equals((Object) this.tReminderInfo, (Object) _aInteractiveComInfoUpdateNotice.tReminderInfo) || !JceUtil.equals((Object) this.tDynInfo, (Object) _aInteractiveComInfoUpdateNotice.tDynInfo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iComId), JceUtil.hashCode(this.iUpdateOption), JceUtil.hashCode(this.iRandomQuery), JceUtil.hashCode((Object) this.tReminderInfo), JceUtil.hashCode((Object) this.tDynInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        // Each primitive read passes its current field value together with its tag; false marks
        // the tag as optional.
        this.lPid = _ois.read(this.lPid, 0, false);
        this.iComId = _ois.read(this.iComId, 1, false);
        this.iUpdateOption = _ois.read(this.iUpdateOption, 2, false);
        this.iRandomQuery = _ois.read(this.iRandomQuery, 3, false);
        if (cache_tReminderInfo == null) {
            // A default interactiveComInfoReminder becomes the sample handed to the read at tag 4,
            // and the returned object is cast back to that type.
            cache_tReminderInfo = new interactiveComInfoReminder();
        }
        this.tReminderInfo = (interactiveComInfoReminder) _ois.read((JceStruct) cache_tReminderInfo, 4, false);
        if (cache_tDynInfo == null) {
            // Same pattern for the dynamic-info struct at tag 5.
            cache_tDynInfo = new interactiveComInfoDynamic();
        }
        this.tDynInfo = (interactiveComInfoDynamic) _ois.read((JceStruct) cache_tDynInfo, 5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        // The four primitives are always written at tags 0 to 3.
        _oos.write(this.lPid, 0);
        _oos.write(this.iComId, 1);
        _oos.write(this.iUpdateOption, 2);
        _oos.write(this.iRandomQuery, 3);
        // Nested structs are written only when they are non-null, so a null struct leaves its tag
        // out.
        if (this.tReminderInfo != null) {
            _oos.write((JceStruct) this.tReminderInfo, 4);
        }
        if (this.tDynInfo != null) {
            _oos.write((JceStruct) this.tDynInfo, 5);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries only the Jce bytes from writeTo, which createFromParcel decodes
        // again.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }
}
