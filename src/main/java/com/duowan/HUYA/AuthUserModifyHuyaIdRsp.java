/*
 * Holds a three-field response (a code, a message and a level) and converts it to and from JCE
 * byte streams and Android Parcels. writeTo emits each field under a fixed tag, and readFrom reads
 * the same tags back through the setters. The Parcel path wraps that same encoding in a byte
 * array. Tags 0, 1 and 2 must therefore stay matched across writeTo, readFrom and any peer that
 * decodes these bytes. display, equals and hashCode all walk the same three fields in tag order.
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

public class AuthUserModifyHuyaIdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0; its current value is handed to the stream's read in readFrom as that
     * call's first argument.
     */
    public int iCode = 0;
    public String sMsg = "";
    /**
     * Encoded under tag 2 and, like iCode, written even when it is 0.
     */
    public int iLevel = 0;

    public AuthUserModifyHuyaIdRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setILevel(this.iLevel);
    }

    public AuthUserModifyHuyaIdRsp(int iCode, String sMsg, int iLevel) {
        setICode(iCode);
        setSMsg(sMsg);
        setILevel(iLevel);
    }

    @Override // java.lang.Object
    public Object clone() {
        // Delegates to super.clone and returns null instead of throwing if that copy is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iLevel, "iLevel");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals an instance of this class,
        // even when every field matches.
        if (obj == null || AuthUserModifyHuyaIdRsp.class != obj.getClass()) {
            return false;
        }
        AuthUserModifyHuyaIdRsp authUserModifyHuyaIdRsp = (AuthUserModifyHuyaIdRsp) obj;
        return JceUtil.equals(this.iCode, authUserModifyHuyaIdRsp.iCode) && JceUtil.equals(this.sMsg, authUserModifyHuyaIdRsp.sMsg) && JceUtil.equals(this.iLevel, authUserModifyHuyaIdRsp.iLevel);
    }

    public int getICode() {
        return this.iCode;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Wraps the three per-field hashes in an array so Arrays.hashCode combines them in order;
        // it uses the same fields as equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument marks each tag as optional; the tag numbers here must mirror writeTo
        // or values land in the wrong fields.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        setILevel(jceInputStream.read(this.iLevel, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String msg = this.sMsg;
        // A null message is left out of the bytes rather than written. For example, iCode 5, sMsg
        // null and iLevel 3 write only tag 0 = 5 and tag 2 = 3.
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        jceOutputStream.write(this.iLevel, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuthUserModifyHuyaIdRsp";
    }

    public String className() {
        return "HUYA.AuthUserModifyHuyaIdRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries the whole JCE encoding as one byte array, which createFromParcel
        // reverses; flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AuthUserModifyHuyaIdRsp> CREATOR = new Parcelable.Creator<AuthUserModifyHuyaIdRsp>() {
        @Override // android.os.Parcelable.Creator
        public AuthUserModifyHuyaIdRsp[] newArray(int size) {
            return new AuthUserModifyHuyaIdRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public AuthUserModifyHuyaIdRsp createFromParcel(Parcel parcel) {
            // Takes back the byte array written by writeToParcel, wraps it in a fresh stream and
            // fills a new default instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AuthUserModifyHuyaIdRsp authUserModifyHuyaIdRsp = new AuthUserModifyHuyaIdRsp();
            authUserModifyHuyaIdRsp.readFrom(jceInputStream);
            return authUserModifyHuyaIdRsp;
        }
    };
}
