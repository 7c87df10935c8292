/*
 * Carries a status int and five strings, and converts them to and from the tagged JCE binary
 * format as tags 0 to 5. The tag order is iStatu, sTitle, sBody, sYesButton, sNoButton, sJumpUrl.
 * readFrom assigns every field through its setter, and writeTo reads the fields and skips null
 * strings. The same encoding moves the object through Android Parcels, so a change to a tag in
 * readFrom or writeTo also changes what a Parcel carries.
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

public class MsgAssociatePopupConf extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MsgAssociatePopupConf> CREATOR = new Parcelable.Creator<MsgAssociatePopupConf>() {

        @Override // android.os.Parcelable.Creator
        public MsgAssociatePopupConf createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            MsgAssociatePopupConf msgAssociatePopupConf = new MsgAssociatePopupConf();
            msgAssociatePopupConf.readFrom(jceInputStream);
            return msgAssociatePopupConf;
        }

        @Override // android.os.Parcelable.Creator
        public MsgAssociatePopupConf[] newArray(int size) {
            return new MsgAssociatePopupConf[size];
        }
    };
    /**
     * Fields are listed alphabetically; the tag numbers in readFrom and writeTo, not this listing,
     * set the wire order.
     */
    public int iStatu = 0;
    public String sBody = "";
    public String sJumpUrl = "";
    public String sNoButton = "";
    public String sTitle = "";
    public String sYesButton = "";

    public MsgAssociatePopupConf() {
    }

    /**
     * Parameters follow tag order (title, body, the two buttons, then the link), not the
     * declaration order above, so positional callers must match it.
     */
    public MsgAssociatePopupConf(int iStatu, String sTitle, String sBody, String sYesButton, String sNoButton, String sJumpUrl) {
        this.iStatu = iStatu;
        this.sTitle = sTitle;
        this.sBody = sBody;
        this.sYesButton = sYesButton;
        this.sNoButton = sNoButton;
        this.sJumpUrl = sJumpUrl;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatu, "iStatu");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sBody, "sBody");
        jceDisplayer.display(this.sYesButton, "sYesButton");
        jceDisplayer.display(this.sNoButton, "sNoButton");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MsgAssociatePopupConf.class != obj.getClass()) {
            return false;
        }
        MsgAssociatePopupConf msgAssociatePopupConf = (MsgAssociatePopupConf) obj;
        // All six fields are compared in tag order, and the exact getClass check means a subclass
        // instance never equals this class.
        return JceUtil.equals(this.iStatu, msgAssociatePopupConf.iStatu) && JceUtil.equals(this.sTitle, msgAssociatePopupConf.sTitle) && JceUtil.equals(this.sBody, msgAssociatePopupConf.sBody) && JceUtil.equals(this.sYesButton, msgAssociatePopupConf.sYesButton) && JceUtil.equals(this.sNoButton, msgAssociatePopupConf.sNoButton) && JceUtil.equals(this.sJumpUrl, msgAssociatePopupConf.sJumpUrl);
    }

    public int getIStatu() {
        return this.iStatu;
    }

    public String getSBody() {
        return this.sBody;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public String getSNoButton() {
        return this.sNoButton;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public String getSYesButton() {
        return this.sYesButton;
    }

    public int hashCode() {
        // Hashes the six fields in tag order, the same set equals compares, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatu), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBody), JceUtil.hashCode(this.sYesButton), JceUtil.hashCode(this.sNoButton), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 keeps the current iStatu as its fallback. The string setters take whatever the
        // stream returns, even when a tag is missing, so the empty-string defaults are not kept.
        setIStatu(jceInputStream.read(this.iStatu, 0, false));
        setSTitle(jceInputStream.readString(1, false));
        setSBody(jceInputStream.readString(2, false));
        setSYesButton(jceInputStream.readString(3, false));
        setSNoButton(jceInputStream.readString(4, false));
        setSJumpUrl(jceInputStream.readString(5, false));
    }

    public void setIStatu(int iStatu) {
        this.iStatu = iStatu;
    }

    public void setSBody(String sBody) {
        this.sBody = sBody;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void setSNoButton(String sNoButton) {
        this.sNoButton = sNoButton;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSYesButton(String sYesButton) {
        this.sYesButton = sYesButton;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iStatu is always written; each string goes out only when non-null. For example, with
        // sNoButton and sJumpUrl null the output holds tags 0 to 3.
        jceOutputStream.write(this.iStatu, 0);
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sBody = this.sBody;
        if (sBody != null) {
            jceOutputStream.write(sBody, 2);
        }
        String sYesButton = this.sYesButton;
        if (sYesButton != null) {
            jceOutputStream.write(sYesButton, 3);
        }
        String sNoButton = this.sNoButton;
        if (sNoButton != null) {
            jceOutputStream.write(sNoButton, 4);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 5);
        }
    }

    /**
     * The name without the Java package prefix; fullClassName returns the package-qualified one.
     */
    public String className() {
        return "HUYA.MsgAssociatePopupConf";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgAssociatePopupConf";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
