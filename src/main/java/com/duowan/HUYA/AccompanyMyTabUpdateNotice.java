/*
 * Wraps a single int, iRedDotUpdate, and moves it through Jce tag 0 and through an Android Parcel
 * as Jce bytes. Both constructors and readFrom assign the field through its setter, while writeTo,
 * equals, hashCode and display read the field directly.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AccompanyMyTabUpdateNotice extends JceStruct implements Cloneable, Parcelable {

    public int iRedDotUpdate = 0;

    /**
     * Sets the field to 0 through the setter, which matches its declared default.
     */
    public AccompanyMyTabUpdateNotice() {
        this.setIRedDotUpdate(0);
    }

    public AccompanyMyTabUpdateNotice(int iRedDotUpdate) {
        this.setIRedDotUpdate(iRedDotUpdate);
    }

    public int getIRedDotUpdate() {
        return iRedDotUpdate;
    }

    /**
     * A plain assignment with no range check, so any int, including a negative one, is accepted.
     */
    public void setIRedDotUpdate(int iRedDotUpdate) {
        this.iRedDotUpdate = iRedDotUpdate;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * "className" 类名 "AccompanyMyTabUpdateNotice"
     */

    public String className() {
        return "HUYA.AccompanyMyTabUpdateNotice";
    }

    /**
     * "fullClassName" 全名 "com.duowan.HUYA.AccompanyMyTabUpdateNotice"
     */

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyMyTabUpdateNotice";
    }

    /**
     * "display" 这个接口纯粹是为了toString方便打印
     */

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iRedDotUpdate, "iRedDotUpdate");
    }


    /**
     * Only an object of exactly this class can match, and the single int field is then compared
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || AccompanyMyTabUpdateNotice.class != o.getClass())
            return false;
        AccompanyMyTabUpdateNotice t = (AccompanyMyTabUpdateNotice) o;
        return (JceUtil.equals(this.iRedDotUpdate, t.iRedDotUpdate));
    }

    /**
     * With one field the result is 31*1 plus that field's JceUtil hash, so equal values always
     * give equal hashes.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.iRedDotUpdate);
        return ret;
    }


    /**
     * Parcelable, 以下代码实现序列化反序列化
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array. CREATOR reverses this by reading
     * the array, wrapping it and calling readFrom on a new instance.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<AccompanyMyTabUpdateNotice> CREATOR = new Creator<AccompanyMyTabUpdateNotice>() {

        @Override
        public AccompanyMyTabUpdateNotice createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            AccompanyMyTabUpdateNotice ret = new AccompanyMyTabUpdateNotice();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public AccompanyMyTabUpdateNotice[] newArray(int size) {
            return new AccompanyMyTabUpdateNotice[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current value and false to read, so tag 0 is optional. The result goes
        // through the setter, just as the constructors do.
        this.setIRedDotUpdate(_is.read(this.iRedDotUpdate, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is always written, even when the value is 0.
        _os.write(this.iRedDotUpdate, 0);
    }
}
