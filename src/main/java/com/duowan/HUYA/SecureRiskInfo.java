/*
 * Holds a risk-notice record with an id, a text, a list of strings and a link. The record is moved
 * as Jce tagged fields 0 to 3, or as a Parcel that carries those same Jce bytes. writeTo skips any
 * null field, and readFrom restores each field by tag. A static template list is created once and
 * shared, so the list tag can be decoded as strings. equals and hashCode cover all four fields,
 * and the list is compared by content through JceUtil.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 安全风控
 */
public class SecureRiskInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes a parcel written by writeToParcel. It reads one byte array and runs readFrom on a
     * new instance.
     */
    public static final Parcelable.Creator<SecureRiskInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public SecureRiskInfo parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SecureRiskInfo secureRiskInfo = new SecureRiskInfo();
            secureRiskInfo.readFrom(jceInputStream);
            return secureRiskInfo;
        }

        public SecureRiskInfo[] createArray(int size) {
            return new SecureRiskInfo[size];
        }
    };
    /**
     * Shared by every instance and filled lazily in readFrom. It serves only as the element-type
     * sample for decoding tag 2.
     */
    static ArrayList<String> defaultHighText;
    public String sAppId = "";
    public String sContent = "";
    /**
     * Starts as null, so writeTo leaves out tag 2 until a list is set.
     */
    public ArrayList<String> vHighText = null;
    public String sJumpUrl = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter stores the value its field already holds, so the object keeps the declared
     * defaults.
     */
    public SecureRiskInfo() {
        setSAppId(this.sAppId);
        setSContent(this.sContent);
        setVHighText(this.vHighText);
        setSJumpUrl(this.sJumpUrl);
    }

    public SecureRiskInfo(String sAppId, String sContent, ArrayList<String> vHighText, String sJumpUrl) {
        setSAppId(sAppId);
        setSContent(sContent);
        setVHighText(vHighText);
        setSJumpUrl(sJumpUrl);
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public ArrayList<String> getVHighText() {
        return this.vHighText;
    }

    public void setVHighText(ArrayList<String> vHighText) {
        this.vHighText = vHighText;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used here, so only exact SecureRiskInfo instances can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SecureRiskInfo secureRiskInfo = (SecureRiskInfo) obj;
        return JceUtil.equals(this.sAppId, secureRiskInfo.sAppId) && JceUtil.equals(this.sContent, secureRiskInfo.sContent) && JceUtil.equals(this.vHighText, secureRiskInfo.vHighText) && JceUtil.equals(this.sJumpUrl, secureRiskInfo.sJumpUrl);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in declaration order. The value matches for any objects
        // that equals treats as equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.vHighText), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each of the four fields is optional on the wire. A null field produces no tag at all,
        // rather than an empty value.
        String sAppId = this.sAppId;
        if (sAppId != null) {
            jceOutputStream.write(sAppId, 0);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 1);
        }
        ArrayList<String> vHighText = this.vHighText;
        if (vHighText != null) {
            jceOutputStream.write(vHighText, 2);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString is called with no fallback value. A missing tag 0 or tag 1 sets the field to
        // null, even if it held a value before the call.
        setSAppId(jceInputStream.readString(0, false));
        setSContent(jceInputStream.readString(1, false));
        // The template's single empty-string element tells the stream that tag 2 is a list of
        // strings. Without it, the element type could not be derived.
        if (defaultHighText == null) {
            ArrayList<String> template = new ArrayList<>();
            defaultHighText = template;
            template.add("");
        }
        // The cast is needed because the stream returns the template's general type. The returned
        // list is then stored as vHighText.
        setVHighText((ArrayList) jceInputStream.read(defaultHighText, 2, false));
        setSJumpUrl(jceInputStream.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.vHighText, "vHighText");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries the Jce byte array unchanged, so Parcel data uses the same tag layout
        // as writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getShortStructName() {
        return "HYUDB.SecureRiskInfo";
    }

    public String getFullStructName() {
        return "com.duowan.HYUDB.SecureRiskInfo";
    }
}
