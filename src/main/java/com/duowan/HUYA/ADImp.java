/*
 * Holds an int id, one string and three more ints, and encodes them in JCE tagged binary with tags
 * 0 to 4 in declaration order, reading and writing with the same tags. Only slotCode can be left
 * out of the stream, when it is null; the ints are always written. writeToParcel and CREATOR move
 * the encoded bytes through an Android Parcel as one byte array.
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

public class ADImp extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;
    @Nullable
    public String slotCode = "";
    public int slotCnt = 0;
    public int campaignDate = 0;
    public int slideCnt = 0;

    public ADImp() {

    }

    /**
     * Assigns the five values as given; slotCode may be null, which writeTo then skips.
     */
    public ADImp(int id, String slotCode, int slotCnt, int campaignDate, int slideCnt) {
        this.id = id;
        this.slotCode = slotCode;
        this.slotCnt = slotCnt;
        this.campaignDate = campaignDate;
        this.slideCnt = slideCnt;
    }

    public String className() {
        return "HUYA.ADImp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ADImp";
    }

    /**
     * Shallow copy through Object.clone; null is returned if super.clone throws.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.slotCode, "slotCode");
        _ds.display(this.slotCnt, "slotCnt");
        _ds.display(this.campaignDate, "campaignDate");
        _ds.display(this.slideCnt, "slideCnt");
    }

    /**
     * Exact class match plus all five fields equal through JceUtil.equals; any other class,
     * including a subclass, yields false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ADImp.class != o.getClass()) {
            return false;
        }
        ADImp t = (ADImp) o;
        return (JceUtil.equals(this.id, t.id) && JceUtil.equals(this.slotCode, t.slotCode) && JceUtil.equals(this.slotCnt, t.slotCnt) && JceUtil.equals(this.campaignDate, t.campaignDate) && JceUtil.equals(this.slideCnt, t.slideCnt));
    }

    /**
     * Arrays.hashCode over the five per-field hashes in tag order; swapping two entries would
     * change the hash even for the same values.
     */
    public int hashCode() {
        int[] iArr = new int[5];
        iArr[0] = JceUtil.hashCode(this.id);
        iArr[1] = JceUtil.hashCode(this.slotCode);
        iArr[2] = JceUtil.hashCode(this.slotCnt);
        iArr[3] = JceUtil.hashCode(this.campaignDate);
        iArr[4] = JceUtil.hashCode(this.slideCnt);
        return Arrays.hashCode(iArr);
    }

    /**
     * Each int read passes its current value as fallback, so on a new object a stream without tag
     * 3 keeps campaignDate at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.slotCode = _is.readString(1, false);
        this.slotCnt = _is.read(this.slotCnt, 2, false);
        this.campaignDate = _is.read(this.campaignDate, 3, false);
        this.slideCnt = _is.read(this.slideCnt, 4, false);
    }

    /**
     * Tags here must match readFrom; slotCode is the only field guarded against null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.slotCode != null) {
            _os.write(this.slotCode, 1);
        }
        _os.write(this.slotCnt, 2);
        _os.write(this.campaignDate, 3);
        _os.write(this.slideCnt, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ADImp> CREATOR = new Creator<ADImp>() {
        // Rebuilds an ADImp from the bytes writeToParcel stored, starting from the default
        // constructor's values.
        public ADImp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ADImp _t = new ADImp();
            _t.readFrom(_is);
            return _t;
        }

        public ADImp[] newArray(int size) {
            return new ADImp[size];
        }
    };
}
