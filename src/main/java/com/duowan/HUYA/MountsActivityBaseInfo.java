/*
 * Carries one activity entry's id, name, weight, begin and end values and two URL strings as a JCE
 * struct, with a getter and setter per field. Both constructors and readFrom assign through the
 * setters, so logic placed in a setter also runs on construction and decoding. writeToParcel
 * encodes the struct with writeTo into one byte array that CREATOR decodes again with readFrom,
 * both sides using tags 0 to 6 in the same order. equals, hashCode and display cover all seven
 * fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MountsActivityBaseInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MountsActivityBaseInfo> CREATOR = new Creator<MountsActivityBaseInfo>() {
        // Decodes the byte array stored by writeToParcel; the no-arg constructor runs first, so
        // readFrom starts from the declared defaults.
        public MountsActivityBaseInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MountsActivityBaseInfo mountsActivityBaseInfo = new MountsActivityBaseInfo();
            mountsActivityBaseInfo.readFrom(jceInputStream);
            return mountsActivityBaseInfo;
        }

        public MountsActivityBaseInfo[] newArray(int size) {
            return new MountsActivityBaseInfo[size];
        }
    };
    /**
     * Declarations are grouped by type; the wire order comes from the tags in writeTo and
     * readFrom, not from this order.
     */
    public long lBeginTs = 0;
    public long lEndTs = 0;
    public long lId = 0;
    public long lWeight = 0;
    /**
     * These strings carry no nullable annotation, yet the setters, the constructor and readFrom
     * can all store null; writeTo checks each one before writing it.
     */
    public String sJumpUrl = "";
    public String sName = "";
    public String sZipUrl = "";

    /**
     * Passes each field's declared default back through its setter, so the values stay unchanged
     * while any setter logic still runs once per field.
     */
    public MountsActivityBaseInfo() {
        setLId(this.lId);
        setSName(this.sName);
        setLWeight(this.lWeight);
        setLBeginTs(this.lBeginTs);
        setLEndTs(this.lEndTs);
        setSZipUrl(this.sZipUrl);
        setSJumpUrl(this.sJumpUrl);
    }

    /**
     * Argument order matches tag order 0 to 6; lBeginTs and lEndTs are stored as given, with no
     * check that one precedes the other.
     */
    public MountsActivityBaseInfo(long lId, String sName, long lWeight, long lBeginTs, long lEndTs, String sZipUrl, String sJumpUrl) {
        setLId(lId);
        setSName(sName);
        setLWeight(lWeight);
        setLBeginTs(lBeginTs);
        setLEndTs(lEndTs);
        setSZipUrl(sZipUrl);
        setSJumpUrl(sJumpUrl);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MountsActivityBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MountsActivityBaseInfo";
    }

    public long getLId() {
        return this.lId;
    }

    /**
     * Plain assignment; readFrom and both constructors route every field through this and the
     * other setters.
     */
    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public long getLWeight() {
        return this.lWeight;
    }

    public void setLWeight(long lWeight) {
        this.lWeight = lWeight;
    }

    public long getLBeginTs() {
        return this.lBeginTs;
    }

    public void setLBeginTs(long lBeginTs) {
        this.lBeginTs = lBeginTs;
    }

    public long getLEndTs() {
        return this.lEndTs;
    }

    public void setLEndTs(long lEndTs) {
        this.lEndTs = lEndTs;
    }

    public String getSZipUrl() {
        return this.sZipUrl;
    }

    public void setSZipUrl(String sZipUrl) {
        this.sZipUrl = sZipUrl;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.lWeight, "lWeight");
        jceDisplayer.display(this.lBeginTs, "lBeginTs");
        jceDisplayer.display(this.lEndTs, "lEndTs");
        jceDisplayer.display(this.sZipUrl, "sZipUrl");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals an instance of this class.
        if (obj == null || MountsActivityBaseInfo.class != obj.getClass()) {
            return false;
        }
        MountsActivityBaseInfo mountsActivityBaseInfo = (MountsActivityBaseInfo) obj;
        if (!JceUtil.equals(this.lId, mountsActivityBaseInfo.lId) || !JceUtil.equals(this.sName, mountsActivityBaseInfo.sName) || !JceUtil.equals(this.lWeight, mountsActivityBaseInfo.lWeight) || !JceUtil.equals(this.lBeginTs, mountsActivityBaseInfo.lBeginTs) || !JceUtil.equals(this.lEndTs, mountsActivityBaseInfo.lEndTs) || !JceUtil.equals(this.sZipUrl, mountsActivityBaseInfo.sZipUrl) || !JceUtil.equals(this.sJumpUrl, mountsActivityBaseInfo.sJumpUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Covers the same seven fields as equals, in tag order, so equal instances produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.lWeight), JceUtil.hashCode(this.lBeginTs), JceUtil.hashCode(this.lEndTs), JceUtil.hashCode(this.sZipUrl), JceUtil.hashCode(this.sJumpUrl)});
    }

    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy; the fields are longs and immutable Strings, so nothing is shared that
            // can change.
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The four long fields are always written, each string only when non-null; with sName and
     * sJumpUrl null, the stream holds tags 0, 2, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lId, 0);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        jceOutputStream.write(this.lWeight, 2);
        jceOutputStream.write(this.lBeginTs, 3);
        jceOutputStream.write(this.lEndTs, 4);
        if (this.sZipUrl != null) {
            jceOutputStream.write(this.sZipUrl, 5);
        }
        if (this.sJumpUrl != null) {
            jceOutputStream.write(this.sJumpUrl, 6);
        }
    }

    /**
     * Reads tags 0 to 6 in the order writeTo writes them. Numeric reads hand the current value to
     * the stream with the not-required flag, while string reads take none and the setter stores
     * whatever readString returns.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLId(jceInputStream.read(this.lId, 0, false));
        setSName(jceInputStream.readString(1, false));
        setLWeight(jceInputStream.read(this.lWeight, 2, false));
        setLBeginTs(jceInputStream.read(this.lBeginTs, 3, false));
        setLEndTs(jceInputStream.read(this.lEndTs, 4, false));
        setSZipUrl(jceInputStream.readString(5, false));
        setSJumpUrl(jceInputStream.readString(6, false));
    }
}
