/*
 * Holds a four-field notice (two longs and two strings) and converts it to and from JCE tags 0 to
 * 3, with a Parcel round trip built on the same encoding. Tags follow lUid, lPid, sText, sJumpUrl,
 * which is not the order the fields are declared in, so readFrom, writeTo and the four-argument
 * constructor must be kept aligned by tag. writeToParcel feeds the bytes from writeTo into the
 * parcel and CREATOR rebuilds through readFrom; equals and hashCode use all four fields.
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

public class PrivilegeRenewalNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Declarations are ordered by name; the wire position of each value is fixed only by the tag
     * numbers in readFrom and writeTo.
     */
    public long lPid = 0;
    public long lUid = 0;
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public String sText = "";

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default, so for an absent numeric tag the field keeps
        // what it held, 0 on a fresh instance.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        // Strings are read without a default and replace the initial empty strings with whatever
        // the stream yields for tags 2 and 3.
        this.sText = jceInputStream.readString(2, false);
        this.sJumpUrl = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both longs are always written, zeros included; only the strings are guarded, since a
        // null string is left out instead of encoded.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        String sText = this.sText;
        if (sText != null) {
            jceOutputStream.write(sText, 2);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 3);
        }
    }

    public PrivilegeRenewalNotice() {
    }

    /**
     * Argument order matches tag order, not declaration order: lUid comes first, then lPid.
     */
    public PrivilegeRenewalNotice(long lUid, long lPid, String sText, String sJumpUrl) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.sText = sText;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.PrivilegeRenewalNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeRenewalNotice";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivilegeRenewalNotice.class != obj.getClass()) {
            return false;
        }
        PrivilegeRenewalNotice privilegeRenewalNotice = (PrivilegeRenewalNotice) obj;
        // All four fields must match; the same four feed hashCode, so equal notices hash alike.
        if (JceUtil.equals(this.lUid, privilegeRenewalNotice.lUid) && JceUtil.equals(this.lPid, privilegeRenewalNotice.lPid) && JceUtil.equals(this.sText, privilegeRenewalNotice.sText) && JceUtil.equals(this.sJumpUrl, privilegeRenewalNotice.sJumpUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PrivilegeRenewalNotice> CREATOR = new Parcelable.Creator<PrivilegeRenewalNotice>() {

        @Override // android.os.Parcelable.Creator
        public PrivilegeRenewalNotice[] newArray(int size) {
            return new PrivilegeRenewalNotice[size];
        }

        @Override // android.os.Parcelable.Creator
        public PrivilegeRenewalNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from a default instance, so numeric fields whose tags are absent
            // from the bytes stay 0.
            PrivilegeRenewalNotice privilegeRenewalNotice = new PrivilegeRenewalNotice();
            privilegeRenewalNotice.readFrom(jceInputStream);
            return privilegeRenewalNotice;
        }
    };
}
