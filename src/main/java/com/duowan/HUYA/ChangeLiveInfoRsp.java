/*
 * Holds a reply made of a message string, a game id and a game name, encoded in JCE tagged form as
 * tag 0 message, tag 1 game id and tag 2 game name. Parcel support is built on the same encoded
 * bytes. The two strings are marked Nullable, and writeTo handles a null string by leaving its tag
 * out.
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

public class ChangeLiveInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ChangeLiveInfoRsp> CREATOR = new Parcelable.Creator<ChangeLiveInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public ChangeLiveInfoRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote and decodes it with
            // readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ChangeLiveInfoRsp changeLiveInfoRsp = new ChangeLiveInfoRsp();
            changeLiveInfoRsp.readFrom(jceInputStream);
            return changeLiveInfoRsp;
        }

        @Override // android.os.Parcelable.Creator
        public ChangeLiveInfoRsp[] newArray(int size) {
            return new ChangeLiveInfoRsp[size];
        }
    };
    public int iGameId = 0;
    /**
     * Starts as an empty string but can be set to null, for example through the constructor;
     * writeTo then omits tag 2.
     */
    @Nullable
    public String sGameName = "";
    @Nullable
    public String sMessage = "";

    public ChangeLiveInfoRsp() {
    }

    /**
     * The argument order differs from the field declaration order and instead follows the tag
     * order: message, game id, game name.
     */
    public ChangeLiveInfoRsp(String sMessage, int iGameId, String sGameName) {
        this.sMessage = sMessage;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
    }

    public String className() {
        return "HUYA.ChangeLiveInfoRsp";
    }

    @Override
    public Object clone() {
        // Object.clone copies the field references; because strings are immutable, the copy still
        // behaves independently.
        try {
            return (ChangeLiveInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.sGameName, "sGameName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ChangeLiveInfoRsp.class == obj.getClass()) {
            ChangeLiveInfoRsp changeLiveInfoRsp = (ChangeLiveInfoRsp) obj;
            // Compares message, game id and game name, and only for objects of exactly this class.
            return JceUtil.equals(this.sMessage, changeLiveInfoRsp.sMessage) && JceUtil.equals(this.iGameId, changeLiveInfoRsp.iGameId) && JceUtil.equals(this.sGameName, changeLiveInfoRsp.sGameName);
        }
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangeLiveInfoRsp";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sGameName)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the int read, readString is given no current value, so both string fields are
        // overwritten with whatever the stream returns for tags 0 and 2.
        this.sMessage = jceInputStream.readString(0, false);
        // The current game id is passed as the default, so an absent tag 1 keeps it.
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
        this.sGameName = jceInputStream.readString(2, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped while iGameId is always written, so when both strings are null
        // the encoding holds only tag 1.
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
        String sGameName = this.sGameName;
        if (sGameName != null) {
            jceOutputStream.write(sGameName, 2);
        }
    }
}
