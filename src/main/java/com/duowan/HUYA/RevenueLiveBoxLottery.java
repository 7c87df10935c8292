/*
 * Describes one live box lottery entry as a type, a count and a name, encoded under JCE tags 0, 1
 * and 2. The same encoding is its Android Parcel payload. writeToParcel serializes through writeTo
 * into a byte array, and CREATOR wraps that array and fills a new instance through readFrom.
 * equals and hashCode cover the same three fields.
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

public class RevenueLiveBoxLottery extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RevenueLiveBoxLottery> CREATOR = new Parcelable.Creator<RevenueLiveBoxLottery>() {

        @Override
        public RevenueLiveBoxLottery createFromParcel(Parcel _data) {
            byte[] _bytes = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            RevenueLiveBoxLottery _item = new RevenueLiveBoxLottery();
            _item.readFrom(_is);
            return _item;
        }

        @Override
        public RevenueLiveBoxLottery[] newArray(int size) {
            return new RevenueLiveBoxLottery[size];
        }
    };

    public int iCount = 0;

    public int iType = 0;
    /**
     * The name defaults to empty rather than null, so writeTo includes tag 2 unless the name has
     * been set to null.
     */
    @Nullable
    public String sName = "";

    public RevenueLiveBoxLottery() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Arguments follow tag order: iType, then iCount, then sName.
     */
    public RevenueLiveBoxLottery(int iType, int iCount, String sName) {
        this.iType = iType;
        this.iCount = iCount;
        this.sName = sName;
    }

    public String className() {
        return "HUYA.RevenueLiveBoxLottery";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueLiveBoxLottery";
    }

    /**
     * iType and iCount are always written, but sName is skipped when null, so a reader then finds
     * no tag 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iCount, 1);
        String sName = this.sName;
        if (sName != null) {
            _os.write(sName, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.sName, "sName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RevenueLiveBoxLottery.class != o.getClass()) {
            return false;
        }
        RevenueLiveBoxLottery t = (RevenueLiveBoxLottery) o;
        if (!JceUtil.equals(this.iType, t.iType) || !JceUtil.equals(this.iCount, t.iCount) || !JceUtil.equals(this.sName, t.sName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.sName)});
    }

    /**
     * Mirrors writeTo tag for tag. The ints fall back to their current values when their tags are
     * absent, while sName takes whatever readString returns for an optional tag 2.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.iCount = _is.read(this.iCount, 1, false);
        this.sName = _is.readString(2, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the JCE bytes go into the Parcel, and CREATOR decodes them back with readFrom. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
