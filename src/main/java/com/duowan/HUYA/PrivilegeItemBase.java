/*
 * Holds one privilege entry (level, status, name, logo, description, a list of logo strings, a
 * jump URL and a type) and converts it to and from the JCE tag format. writeTo encodes each field
 * under a fixed tag from 0 to 7, and readFrom decodes the same tags in the same order, so the two
 * must change together. Parcel transport reuses that encoding: writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR builds a fresh instance and passes those bytes to readFrom.
 * The static cache_vDesLogo list is shared by every instance as the decoding template for tag 5.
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

public class PrivilegeItemBase extends JceStruct implements Cloneable, Parcelable {

    public int iLevel = 0;
    public int iStatus = 0;
    public String sName = "";
    public String sLogo = "";
    public String sDescription = "";
    /**
     * Starts as null, unlike the string fields, so a default instance's writeTo leaves tag 5 out
     * entirely.
     */
    public ArrayList<String> vDesLogo = null;
    public String sJumpUrl = "";
    public int iType = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds 0 for
     * the ints, empty strings and a null list.
     */
    public PrivilegeItemBase() {
        setILevel(iLevel);
        setIStatus(iStatus);
        setSName(sName);
        setSLogo(sLogo);
        setSDescription(sDescription);
        setVDesLogo(vDesLogo);
        setSJumpUrl(sJumpUrl);
        setIType(iType);
    }

    /**
     * Shallow copy from super.clone, so the copy shares the same vDesLogo list and changes to its
     * elements show in both. Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends all eight fields to sb through JceDisplayer at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iLevel, "iLevel");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.sName, "sName");
        jd.display(this.sLogo, "sLogo");
        jd.display(this.sDescription, "sDescription");
        jd.display(this.vDesLogo, "vDesLogo");
        jd.display(this.sJumpUrl, "sJumpUrl");
        jd.display(this.iType, "iType");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a PrivilegeItemBase. It
     * then compares all eight fields with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PrivilegeItemBase.class != o.getClass()) {
            return false;
        }
        PrivilegeItemBase t = (PrivilegeItemBase) o;
        if (JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sLogo, t.sLogo) && JceUtil.equals(this.sDescription, t.sDescription) && JceUtil.equals(this.vDesLogo, t.vDesLogo) && JceUtil.equals(this.sJumpUrl, t.sJumpUrl) && JceUtil.equals(this.iType, t.iType)) {
            return true;
        }
        return false;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public int getIType() {
        return this.iType;
    }

    public String getSDescription() {
        return this.sDescription;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public String getSLogo() {
        return this.sLogo;
    }

    public String getSName() {
        return this.sName;
    }

    public ArrayList<String> getVDesLogo() {
        return this.vDesLogo;
    }

    /**
     * Hashes the same eight fields that equals compares, in the same order, so equal objects build
     * equal arrays and get the same Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iLevel)), Integer.valueOf(JceUtil.hashCode(this.iStatus)), Integer.valueOf(JceUtil.hashCode(this.sName)), Integer.valueOf(JceUtil.hashCode(this.sLogo)), Integer.valueOf(JceUtil.hashCode(this.sDescription)), Integer.valueOf(JceUtil.hashCode(this.vDesLogo)), Integer.valueOf(JceUtil.hashCode(this.sJumpUrl)), Integer.valueOf(JceUtil.hashCode(this.iType))});
    }

    /**
     * Every read passes required=false, so an absent tag does not fail the decode. The int fields
     * pass their current value as the fallback for a missing tag. Tag numbers must match those in
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setILevel(_is.read(this.iLevel, 0, false));
        setIStatus(_is.read(this.iStatus, 1, false));
        setSName(_is.readString(2, false));
        setSLogo(_is.readString(3, false));
        setSDescription(_is.readString(4, false));
        // The template list is built once, on the first decode, and reused by every later decode
        // in any instance.
        if (cache_vDesLogo == null) {
            // The template element tells the stream which element type the list holds.
            cache_vDesLogo = new ArrayList<>();
            cache_vDesLogo.add("");
        }
        setVDesLogo((ArrayList) _is.read(cache_vDesLogo, 5, false));
        setSJumpUrl(_is.readString(6, false));
        setIType(_is.read(this.iType, 7, false));
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setVDesLogo(ArrayList<String> vDesLogo) {
        this.vDesLogo = vDesLogo;
    }

    /**
     * The ints are always written, but null strings and a null list are skipped, so their tags are
     * absent from the output. For example, with vDesLogo null the stream holds tags 0 to 4, 6 and
     * 7.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
        _os.write(this.iStatus, 1);
        String sName = this.sName;
        if (sName != null) {
            _os.write(sName, 2);
        }
        String sLogo = this.sLogo;
        if (sLogo != null) {
            _os.write(sLogo, 3);
        }
        String sDescription = this.sDescription;
        if (sDescription != null) {
            _os.write(sDescription, 4);
        }
        ArrayList<String> vDesLogo = this.vDesLogo;
        if (vDesLogo != null) {
            _os.write(vDesLogo, 5);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            _os.write(sJumpUrl, 6);
        }
        _os.write(this.iType, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array; flags is not
     * consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Stores each argument as given, nulls included, through the matching setter.
     */
    public PrivilegeItemBase(int iLevel, int iStatus, String sName, String sLogo, String sDescription, ArrayList<String> vDesLogo, String sJumpUrl, int iType) {
        setILevel(iLevel);
        setIStatus(iStatus);
        setSName(sName);
        setSLogo(sLogo);
        setSDescription(sDescription);
        setVDesLogo(vDesLogo);
        setSJumpUrl(sJumpUrl);
        setIType(iType);
    }

    public String className() {
        return "HUYA.PrivilegeItemBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeItemBase";
    }

    /**
     * Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream and
     * decoding into a new default instance. An int tag missing from the bytes falls back to that
     * instance's 0.
     */
    public static final Parcelable.Creator<PrivilegeItemBase> CREATOR = new Parcelable.Creator<PrivilegeItemBase>() {
        public PrivilegeItemBase createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PrivilegeItemBase ret = new PrivilegeItemBase();
            ret.readFrom(is);
            return ret;
        }

        public PrivilegeItemBase[] newArray(int size) {
            return new PrivilegeItemBase[size];
        }
    };
    /**
     * Shared template for decoding tag 5. readFrom creates it lazily with one empty string in it.
     */
    public static ArrayList<String> cache_vDesLogo;
}
