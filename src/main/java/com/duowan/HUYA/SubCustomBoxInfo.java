/*
 * Holds six fields (sBussinessId, iStatus, sIcon, sIconTopText, sBottonText, iWaitTime) and moves
 * them through the JCE tagged format at tags 0 to 5 in that order. The Parcelable methods store
 * and restore the full JCE encoding as one byte array, so writeTo and readFrom alone define both
 * the wire layout and the parcel layout. equals, hashCode and display each cover all six fields in
 * the same order.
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

public class SubCustomBoxInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverse of writeToParcel: one byte array is read, wrapped with warp and decoded by readFrom
     * into a new instance.
     */
    public static final Creator<SubCustomBoxInfo> CREATOR = new Creator<SubCustomBoxInfo>() {
        public SubCustomBoxInfo createFromParcel(Parcel _in) {
            byte[] bufferArray = _in.createByteArray();
            JceInputStream jiStream = new JceInputStream();
            jiStream.warp(bufferArray);
            SubCustomBoxInfo result = new SubCustomBoxInfo();
            result.readFrom(jiStream);
            return result;
        }

        public SubCustomBoxInfo[] newArray(int size) {
            return new SubCustomBoxInfo[size];
        }
    };
    public String sBussinessId = "";
    public int iStatus = 0;
    public String sIcon = "";
    public String sIconTopText = "";
    public String sBottonText = "";
    public int iWaitTime = 0;

    public SubCustomBoxInfo() {
    }

    /**
     * Arguments come in tag order, which here also matches the declaration order of the fields.
     */
    public SubCustomBoxInfo(String sBussinessId, int iStatus, String sIcon, String sIconTopText, String sBottonText, int iWaitTime) {
        this.sBussinessId = sBussinessId;
        this.iStatus = iStatus;
        this.sIcon = sIcon;
        this.sIconTopText = sIconTopText;
        this.sBottonText = sBottonText;
        this.iWaitTime = iWaitTime;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String bussinessId = this.sBussinessId;
        if (bussinessId != null) {
            _os.write(bussinessId, 0);
        }
        _os.write(this.iStatus, 1);
        String icon = this.sIcon;
        if (icon != null) {
            _os.write(icon, 2);
        }
        String iconTopText = this.sIconTopText;
        if (iconTopText != null) {
            _os.write(iconTopText, 3);
        }
        String bottonText = this.sBottonText;
        if (bottonText != null) {
            _os.write(bottonText, 4);
        }
        _os.write(this.iWaitTime, 5);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sBussinessId = _is.readString(0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.sIcon = _is.readString(2, false);
        this.sIconTopText = _is.readString(3, false);
        this.sBottonText = _is.readString(4, false);
        this.iWaitTime = _is.read(this.iWaitTime, 5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sBussinessId, "sBussinessId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sIconTopText, "sIconTopText");
        _ds.display(this.sBottonText, "sBottonText");
        _ds.display(this.iWaitTime, "iWaitTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check: a subclass instance is never equal, even with the same field values.
        if (o == null || SubCustomBoxInfo.class != o.getClass()) {
            return false;
        }
        SubCustomBoxInfo t = (SubCustomBoxInfo) o;
        if (JceUtil.equals(this.sBussinessId, t.sBussinessId) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.sIcon, t.sIcon) && JceUtil.equals(this.sIconTopText, t.sIconTopText) && JceUtil.equals(this.sBottonText, t.sBottonText) && JceUtil.equals(this.iWaitTime, t.iWaitTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the six field hashes in tag order as 31^6 + 31^5*h0 + ... + h5 with int overflow,
        // using exactly the fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBussinessId), JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sIconTopText), JceUtil.hashCode(this.sBottonText),
                JceUtil.hashCode(this.iWaitTime)});
    }

    public String className() {
        return "HUYA.SubCustomBoxInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubCustomBoxInfo";
    }
}
