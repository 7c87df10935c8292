/*
 * Holds a notice made of an integer type and a message text, encoded as JCE tag 0 for the type and
 * tag 1 for the message. writeTo always emits the type but emits the message only when it is
 * non-null. Parceling stores that encoding as one byte array, and CREATOR decodes it again through
 * readFrom.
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

public class ZhixuNotice extends JceStruct implements Cloneable, Parcelable {
    public ZhixuNotice() {
    }

    /**
     * Sets both fields directly; passing a null message means tag 1 is left out when the object is
     * encoded.
     */
    public ZhixuNotice(int iType, String sMessage) {
        this.iType = iType;
        this.sMessage = sMessage;
    }

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * 文案
     */
    @Nullable
    public String sMessage = "";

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
        _ds.display(iType, "iType");
        _ds.display(sMessage, "sMessage");
    }

    /**
     * Demands the exact runtime class before comparing iType and sMessage, so subclass instances
     * never compare equal.
     */
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else {
            Class otherClass = _o.getClass();
            Class ownClass = ZhixuNotice.class;
            if(otherClass != ownClass) {
                return false;
            } else {
                ZhixuNotice other = (ZhixuNotice)_o;
                return JceUtil.equals(iType, other.iType) && JceUtil.equals(sMessage, other.sMessage);
            }
        }
    }

    /**
     * Hashes both fields in order and combines them via Arrays.hashCode; with field hashes a for
     * iType and b for sMessage the result is 961 + 31*a + b.
     */
    public int hashCode() {
        int[] _result = new int[2];
        _result[0] = JceUtil.hashCode(iType);
        _result[1] = JceUtil.hashCode(sMessage);
        return Arrays.hashCode(_result);
    }

    /**
     * Both tags are optional; iType keeps its current value as the fallback when tag 0 is absent.
     */
    public void readFrom(JceInputStream _is) {
        iType = _is.read(iType, 0, false);
        sMessage = _is.readString(1, false);
    }

    /**
     * iType goes out first under tag 0, then sMessage under tag 1 only if it is non-null, matching
     * the tags readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        String value = sMessage;
        if(value != null) {
            _os.write(sMessage, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into one byte array in the parcel, which createFromParcel must read
     * back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        parcel.writeByteArray(_bytes);
    }

    public String className() {
        return "HUYA.ZhixuNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ZhixuNotice";
    }

    /**
     * Each parcel entry yields a new ZhixuNotice whose fields start at their defaults and are then
     * filled by readFrom from the wrapped bytes.
     */
    public static final Parcelable.Creator<ZhixuNotice> CREATOR = new Parcelable.Creator<ZhixuNotice>() {
        @Override
        public ZhixuNotice createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            ZhixuNotice result = new ZhixuNotice();
            result.readFrom(_is);
            return result;
        }

        @Override
        public ZhixuNotice[] newArray(int size) {
            return new ZhixuNotice[size];
        }
    };
}
