/*
 * Holds four optional fields (sAppId, sContent, the string list vHighText and sJumpUrl) and
 * converts them to and from the JCE tagged binary format. writeTo and readFrom define the layout
 * with tags 0 to 3. The Parcelable methods wrap that same encoding in a single byte array, so
 * parcels and JCE streams share one format. equals, hashCode and display all walk the same four
 * fields in tag order.
 */
package com.duowan.HYUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SecureRiskInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template list passed to readFrom for tag 2. It is created on the first decode with
     * one empty string, which gives the stream a String element to model the list on, and every
     * instance then shares it.
     */
    public static ArrayList<String> cache_vHighText;

    @Nullable
    public String sAppId = "";

    @Nullable
    public String sContent = "";

    @Nullable
    public ArrayList<String> vHighText = null;

    @Nullable
    public String sJumpUrl = "";

    public SecureRiskInfo() {
    }

    /**
     * Shallow copy through Object.clone: the copy shares the same vHighText list and string
     * references as this object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array. createFromParcel reads them back
     * with createByteArray, so the two sides must stay in step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SecureRiskInfo> CREATOR = new Creator<SecureRiskInfo>() {
        // Rebuilds an instance by decoding the byte array that writeToParcel stored, using the
        // same readFrom as network decoding.
        public SecureRiskInfo createFromParcel(Parcel parcel) {
            byte[] bas = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bas);
            SecureRiskInfo cls = new SecureRiskInfo();
            cls.readFrom(jis);
            return cls;
        }

        public SecureRiskInfo[] newArray(int size) {
            return new SecureRiskInfo[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sAppId, "sAppId");
        jd.display(this.sContent, "sContent");
        jd.display(this.vHighText, "vHighText");
        jd.display(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a SecureRiskInfo. Each
     * field is compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SecureRiskInfo.class != o.getClass()) {
            return false;
        }
        SecureRiskInfo other = (SecureRiskInfo) o;
        return JceUtil.equals(this.sAppId, other.sAppId) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.vHighText, other.vHighText) && JceUtil.equals(this.sJumpUrl, other.sJumpUrl);
    }

    /**
     * Builds the hash from the same four fields that equals compares, so objects that are equal
     * also hash equally.
     */
    public int hashCode() {
        int[] arr = new int[4];
        arr[0] = JceUtil.hashCode(this.sAppId);
        arr[1] = JceUtil.hashCode(this.sContent);
        arr[2] = JceUtil.hashCode(this.vHighText);
        arr[3] = JceUtil.hashCode(this.sJumpUrl);
        return Arrays.hashCode(arr);
    }

    /**
     * All four tags are read as optional (false flag). The tag numbers here must match the ones
     * writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sAppId = jceInputStream.readString(0, false);
        this.sContent = jceInputStream.readString(1, false);
        if (cache_vHighText == null) {
            cache_vHighText = new ArrayList<String>();
            cache_vHighText.add("");
        }
        this.vHighText = jceInputStream.read(cache_vHighText, 2, false);
        this.sJumpUrl = jceInputStream.readString(3, false);
    }

    /**
     * Null fields are left out of the stream entirely instead of being written as empty values.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sAppId != null) {
            jceOutputStream.write(this.sAppId, 0);
        }
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 1);
        }
        if (this.vHighText != null) {
            jceOutputStream.write(this.vHighText, 2);
        }
        if (this.sJumpUrl != null) {
            jceOutputStream.write(this.sJumpUrl, 3);
        }
    }

    /**
     * Stores the arguments as given, including nulls. The list reference is kept, not copied.
     */
    public SecureRiskInfo(String sAppId, String sContent, ArrayList<String> vHighText, String sJumpUrl) {
        this.sAppId = sAppId;
        this.sContent = sContent;
        this.vHighText = vHighText;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HYUDB.SecureRiskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.SecureRiskInfo";
    }
}
