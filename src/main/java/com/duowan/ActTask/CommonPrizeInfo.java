/*
 * Describes one prize record (module, prize id and type, name, record id, win time, status, a
 * virtual account and code, and an image) and converts it to and from Jce tags. Tags run 0 to 3
 * and then 5 to 10. Tag 4 is used by neither writeTo nor readFrom, so the two must stay in step
 * when a field is added. Parcelling stores the Jce bytes as a byte array that CREATOR decodes with
 * readFrom, and equals, hashCode and display walk the same ten fields.
 */
package com.duowan.ActTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonPrizeInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * The integer fields start at 0 and are always written, so a reader cannot tell an unset value
     * from a real 0.
     */
    public int moduleId = 0;
    public int prizeId = 0;
    public int prizeType = 0;

    @Nullable
    public String prizeName = "";

    public int recordId = 0;
    public int winTime = 0;
    public int status = 0;

    @Nullable
    public String virtualAccount = "";

    @Nullable
    public String virtualCode = "";

    @Nullable
    public String prizeImg = "";

    /**
     * Leaves the initializers in place: zeros for the numbers and empty strings for the text
     * fields.
     */
    public CommonPrizeInfo() {
    }

    /**
     * Assigns all ten arguments directly with no validation; a null string is kept and then
     * omitted by writeTo.
     */
    public CommonPrizeInfo(int moduleId, int prizeId, int prizeType, String prizeName, int recordId, int winTime,
                           int status, String virtualAccount, String virtualCode, String prizeImg) {
        this.moduleId = moduleId;
        this.prizeId = prizeId;
        this.prizeType = prizeType;
        this.prizeName = prizeName;
        this.recordId = recordId;
        this.winTime = winTime;
        this.status = status;
        this.virtualAccount = virtualAccount;
        this.virtualCode = virtualCode;
        this.prizeImg = prizeImg;
    }

    /**
     * Shallow copy through Object.clone that shares the String references; null is returned only
     * if that call throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public String className() {
        return "ActTask.CommonPrizeInfo";
    }

    public String fullClassName() {
        return "com.duowan.ActTask.CommonPrizeInfo";
    }

    /**
     * Numbers are always written, and each string only when non-null. For example, a prize with a
     * null prizeName yields tags 0, 1 and 2, then 5, 6 and 7, plus whichever of 8 to 10 are
     * non-null, with no tag 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.moduleId, 0);
        _os.write(this.prizeId, 1);
        _os.write(this.prizeType, 2);
        if (null != this.prizeName) {
            _os.write(this.prizeName, 3);
        }
        // The tags jump from 3 to 5 here, and readFrom reads recordId at 5 as well, so the two
        // sides must change together.
        _os.write(this.recordId, 5);
        _os.write(this.winTime, 6);
        _os.write(this.status, 7);
        if (null != this.virtualAccount) {
            _os.write(this.virtualAccount, 8);
        }
        if (null != this.virtualCode) {
            _os.write(this.virtualCode, 9);
        }
        if (null != this.prizeImg) {
            _os.write(this.prizeImg, 10);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.moduleId, "moduleId");
        _ds.display(this.prizeId, "prizeId");
        _ds.display(this.prizeType, "prizeType");
        _ds.display(this.prizeName, "prizeName");
        _ds.display(this.recordId, "recordId");
        _ds.display(this.winTime, "winTime");
        _ds.display(this.status, "status");
        _ds.display(this.virtualAccount, "virtualAccount");
        _ds.display(this.virtualCode, "virtualCode");
        _ds.display(this.prizeImg, "prizeImg");
    }

    /**
     * The flags are unused; the parcel carries the whole Jce encoding as one byte array.
     */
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

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default object.
     */
    public static final Parcelable.Creator<CommonPrizeInfo> CREATOR = new Parcelable.Creator<CommonPrizeInfo>() {
        public CommonPrizeInfo createFromParcel(Parcel _is) {
            byte[] _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            CommonPrizeInfo _result = new CommonPrizeInfo();
            _result.readFrom(_jis);
            return _result;
        }

        public CommonPrizeInfo[] newArray(int _n) {
            return new CommonPrizeInfo[_n];
        }
    };

    /**
     * Requires the exact class, then checks all ten fields with JceUtil.equals in declaration
     * order.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (CommonPrizeInfo.class != _o.getClass()) {
            return false;
        }
        CommonPrizeInfo _t = (CommonPrizeInfo) _o;

        if (!JceUtil.equals(this.moduleId, _t.moduleId)) {
            return false;
        }
        if (!JceUtil.equals(this.prizeId, _t.prizeId)) {
            return false;
        }
        if (!JceUtil.equals(this.prizeType, _t.prizeType)) {
            return false;
        }
        if (!JceUtil.equals(this.prizeName, _t.prizeName)) {
            return false;
        }
        if (!JceUtil.equals(this.recordId, _t.recordId)) {
            return false;
        }
        if (!JceUtil.equals(this.winTime, _t.winTime)) {
            return false;
        }
        if (!JceUtil.equals(this.status, _t.status)) {
            return false;
        }
        if (!JceUtil.equals(this.virtualAccount, _t.virtualAccount)) {
            return false;
        }
        if (!JceUtil.equals(this.virtualCode, _t.virtualCode)) {
            return false;
        }
        if (!JceUtil.equals(this.prizeImg, _t.prizeImg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields that equals checks, so equal records hash alike.
        int[] _array = {
                JceUtil.hashCode(this.moduleId),
                JceUtil.hashCode(this.prizeId),
                JceUtil.hashCode(this.prizeType),
                JceUtil.hashCode(this.prizeName),
                JceUtil.hashCode(this.recordId),
                JceUtil.hashCode(this.winTime),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.virtualAccount),
                JceUtil.hashCode(this.virtualCode),
                JceUtil.hashCode(this.prizeImg)
        };
        return java.util.Arrays.hashCode(_array);
    }

    /**
     * The reads mirror writeTo tag by tag, including the gap at 4. Numeric reads pass the current
     * value as the default, and strings are read as optional.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.moduleId = _is.read(this.moduleId, 0, false);
        this.prizeId = _is.read(this.prizeId, 1, false);
        this.prizeType = _is.read(this.prizeType, 2, false);
        this.prizeName = _is.readString(3, false);
        this.recordId = _is.read(this.recordId, 5, false);
        this.winTime = _is.read(this.winTime, 6, false);
        this.status = _is.read(this.status, 7, false);
        this.virtualAccount = _is.readString(8, false);
        this.virtualCode = _is.readString(9, false);
        this.prizeImg = _is.readString(10, false);
    }
}
