/*
 * Carries the reply to a goods purchase link request: an ExtCommonResponse under tag 0, the link
 * string under tag 1, and two ints, popupWidth under tag 2 and popupHeight under tag 3. writeTo
 * skips the response or the link when null but always writes both ints. readFrom decodes the same
 * tags, and each int falls back to its current value when its tag is absent. A static prototype,
 * cache_response, tells the stream which struct to decode under tag 0, and the Parcelable methods
 * wrap this encoding in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GoodsBuyUrlResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;

    @Nullable
    public String goodsBuyUrl = "";

    public int popupWidth = 0;

    public int popupHeight = 0;

    public GoodsBuyUrlResp() {
    }

    /**
     * Shallow copy that shares the same ExtCommonResponse object with the original.
     */
    public Object clone() {
        try {
            return (GoodsBuyUrlResp)super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        } 
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.goodsBuyUrl, "goodsBuyUrl");
        jceDisplayer.display(this.popupWidth, "popupWidth");
        jceDisplayer.display(this.popupHeight, "popupHeight");
    }

    /**
     * Equal only to an object of the exact same class whose response, goodsBuyUrl, popupWidth and
     * popupHeight all match, checked in that order.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            boolean result = GoodsBuyUrlResp.class == object.getClass();
            boolean mismatch = false;
            if (result) {
                object = (GoodsBuyUrlResp)object;
                result = mismatch;
                if (JceUtil.equals((Object)this.response, (Object)((GoodsBuyUrlResp)object).response)) {
                    result = mismatch;
                    if (JceUtil.equals((Object)this.goodsBuyUrl, (Object)((GoodsBuyUrlResp)object).goodsBuyUrl)) {
                        result = mismatch;
                        if (JceUtil.equals(this.popupWidth, ((GoodsBuyUrlResp)object).popupWidth)) {
                            result = mismatch;
                            if (JceUtil.equals(this.popupHeight, ((GoodsBuyUrlResp)object).popupHeight)) {
                                result = true;
                            }
                        }
                    }
                }
                return result;
            }
        }
        return false;
    }

    public String className() {
        return "HUYA.GoodsBuyUrlResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GoodsBuyUrlResp";
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((Object)this.response)), Integer.valueOf(JceUtil.hashCode((Object)this.goodsBuyUrl)), Integer.valueOf(JceUtil.hashCode(this.popupWidth)), Integer.valueOf(JceUtil.hashCode(this.popupHeight))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first read and shared by all instances; the stream uses it only to know
        // the struct type.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = (ExtCommonResponse)jceInputStream.read((JceStruct)cache_response, 0, false);
        this.goodsBuyUrl = jceInputStream.readString(1, false);
        // Passing the current width and height as fallbacks means a missing tag keeps the value
        // the object already held, which is 0 for a fresh instance.
        this.popupWidth = jceInputStream.read(this.popupWidth, 2, false);
        this.popupHeight = jceInputStream.read(this.popupHeight, 3, false);
    }

    /**
     * Example: new GoodsBuyUrlResp(null, "u", 0, 0) writes tags 1, 2 and 3, and the zero ints are
     * still emitted.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.write((JceStruct)extCommonResponse, 0);
        }
        Object value = this.goodsBuyUrl;
        if (value != null) {
            jceOutputStream.write(value, 1);
        }
        jceOutputStream.write(this.popupWidth, 2);
        jceOutputStream.write(this.popupHeight, 3);
    }

    public GoodsBuyUrlResp(ExtCommonResponse extCommonResponse, String goodsBuyUrl, int popupWidth, int popupHeight) {
        this.response = extCommonResponse;
        this.goodsBuyUrl = goodsBuyUrl;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsBuyUrlResp> CREATOR = new Parcelable.Creator<GoodsBuyUrlResp>(){

        // Builds the result from a default instance, so absent int tags leave popupWidth and
        // popupHeight at 0.
        public GoodsBuyUrlResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GoodsBuyUrlResp goodsBuyUrlResp = new GoodsBuyUrlResp();
            goodsBuyUrlResp.readFrom(jceInputStream);
            return goodsBuyUrlResp;
        }

        public GoodsBuyUrlResp[] newArray(int size) {
            return new GoodsBuyUrlResp[size];
        }
    };
    /**
     * Stays null until the first readFrom.
     */
    public static ExtCommonResponse cache_response;

}
