/*
 * Holds a result code, a message, one PresenterAd and a map from Integer to PresenterAd. It
 * converts them to and from the JCE tagged binary format with tags 0 to 3. readFrom hands the
 * stream two static templates, one PresenterAd and one sample map, for the nested values. Both
 * templates are created on first use and shared by every instance. The Parcelable methods carry
 * the same encoding as a single byte array.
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
import java.util.HashMap;
import java.util.Map;

public class VerifyAdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 2; readFrom creates it lazily and every instance shares it.
     */
    public static PresenterAd cache_ad;
    /**
     * Sample map for decoding tag 3. Its single entry maps key 0 to a default PresenterAd, which
     * serves as a type sample for keys and values.
     */
    public static Map<Integer, PresenterAd> cache_data;
    public int code = 0;
    @Nullable
    public String message = "";
    @Nullable
    public PresenterAd ad = null;
    @Nullable
    public Map<Integer, PresenterAd> data = null;

    public VerifyAdRsp() {
    }

    /**
     * Keeps the given PresenterAd and map references as they are.
     */
    public VerifyAdRsp(int code, String message, PresenterAd ad, Map<Integer, PresenterAd> data) {
        this.code = code;
        this.message = message;
        this.ad = ad;
        this.data = data;
    }

    public static final Parcelable.Creator<VerifyAdRsp> CREATOR = new Parcelable.Creator<VerifyAdRsp>() {
        @Override
        public VerifyAdRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VerifyAdRsp result = new VerifyAdRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public VerifyAdRsp[] newArray(int size) {
            return new VerifyAdRsp[size];
        }
    };

    @Override
    public Object clone() {
        try {
            return (VerifyAdRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.VerifyAdRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.ad, "ad");
        jceDisplayer.display(this.data, "data");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifyAdRsp.class != obj.getClass()) {
            return false;
        }
        VerifyAdRsp other = (VerifyAdRsp) obj;
        return JceUtil.equals(this.code, other.code) && JceUtil.equals(this.message, other.message) && JceUtil.equals(this.ad, other.ad) && JceUtil.equals(this.data, other.data);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VerifyAdRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.ad), JceUtil.hashCode(this.data)});
    }

    /**
     * Each template is created before the read that receives it. The map template gets its sample
     * entry in the same block, so it is never empty when passed to the stream. The raw Map cast
     * assigns the decoded map with no type check on keys or values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        if (cache_ad == null) {
            cache_ad = new PresenterAd();
        }
        this.ad = jceInputStream.read(cache_ad, 2, false);
        if (cache_data == null) {
            cache_data = new HashMap<>();
            cache_data.put(0, new PresenterAd());
        }
        this.data = (Map) jceInputStream.read(cache_data, 3, false);
    }

    /**
     * code is always written. message, ad and data are written only when non-null, so a null map
     * produces no tag 3 while an empty map is still written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        String message = this.message;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        PresenterAd ad = this.ad;
        if (ad != null) {
            jceOutputStream.write(ad, 2);
        }
        Map<Integer, PresenterAd> data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the object travels as one JCE byte array that CREATOR decodes through
     * readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
