/*
 * Describes one payment channel inside a package, with three strings and an int flag, and converts
 * it to and from JCE tagged binary. readFrom and writeTo share tags 0 to 3, and the Parcelable
 * methods wrap those same bytes in one byte array. Any new field therefore needs a matching tag in
 * both methods.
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

public class PayPackageChannel extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as an empty string. A null value is allowed, but writeTo then omits tag 0.
     */
    @Nullable
    public String payType = "";
    @Nullable
    public String cornerMarkUrl = "";
    public int isDefaultCheck = 0;
    @Nullable
    public String channelName = "";

    public PayPackageChannel() {
    }

    public PayPackageChannel(String payType, String cornerMarkUrl, int isDefaultCheck, String channelName) {
        this.payType = payType;
        this.cornerMarkUrl = cornerMarkUrl;
        this.isDefaultCheck = isDefaultCheck;
        this.channelName = channelName;
    }


    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Only objects of exactly this class compare equal, so a subclass instance never does.
        if (PayPackageChannel.class != obj.getClass())
            return false;
        PayPackageChannel other = (PayPackageChannel) obj;
        return JceUtil.equals(payType, other.payType) && JceUtil.equals(cornerMarkUrl, other.cornerMarkUrl) && JceUtil.equals(isDefaultCheck, other.isDefaultCheck) && JceUtil.equals(channelName, other.channelName);

    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(payType), JceUtil.hashCode(cornerMarkUrl), JceUtil.hashCode(isDefaultCheck), JceUtil.hashCode(channelName)});

    }

    public void readFrom(JceInputStream _is) {

        // Strings are read by tag alone with no default argument. The int at tag 2 is different:
        // it is passed the current field value.
        payType = _is.readString(0, false);

        cornerMarkUrl = _is.readString(1, false);
        isDefaultCheck = _is.read(isDefaultCheck, 2, false);

        channelName = _is.readString(3, false);
    }

    /**
     * Null strings are skipped, while isDefaultCheck at tag 2 is always written. For example, a
     * channel whose cornerMarkUrl is null emits tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != payType) {
            _os.write(payType, 0);
        }

        if (null != cornerMarkUrl) {
            _os.write(cornerMarkUrl, 1);
        }


        _os.write(isDefaultCheck, 2);

        if (null != channelName) {
            _os.write(channelName, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(payType, "payType");
        _ds.display(cornerMarkUrl, "cornerMarkUrl");
        _ds.display(isDefaultCheck, "isDefaultCheck");
        _ds.display(channelName, "channelName");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and stores the result as a single byte array, ignoring flags.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PayPackageChannel> CREATOR = new Creator<PayPackageChannel>() {
        @Override
        public PayPackageChannel createFromParcel(Parcel source) {
            // Mirrors writeToParcel: it takes the byte array back, wraps it with warp and decodes
            // it into a new instance.
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PayPackageChannel result = new PayPackageChannel();
            result.readFrom(is);
            return result;
        }

        @Override
        public PayPackageChannel[] newArray(int size) {
            return new PayPackageChannel[size];
        }
    };

    public String className() {
        return "HUYA.PayPackageChannel";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayPackageChannel";
    }
}
