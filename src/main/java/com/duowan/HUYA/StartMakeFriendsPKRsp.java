/*
 * Wraps a response holding a message string and a MakeFriendsPKInfo as a JCE struct and moves it
 * through Android Parcels as JCE bytes. readFrom takes tag 0 as a string and tag 1 through a
 * static MakeFriendsPKInfo template created on first use. writeTo writes those same two tags but
 * drops any that is null. writeToParcel and CREATOR.createFromParcel wrap this encoding in a
 * single byte array, and equality and hashing use both fields.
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

public class StartMakeFriendsPKRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Set to an empty string by both constructors before any argument is applied; if it is then
     * set to null, writeTo omits tag 0.
     */
    @Nullable
    public String sMessage;
    @Nullable
    public MakeFriendsPKInfo tPKInfo;

    /**
     * Static template shared by all instances; readFrom creates it once and passes it to the
     * stream for tag 1.
     */
    public static MakeFriendsPKInfo cache_tPKInfo;

    public StartMakeFriendsPKRsp() {
        this.sMessage = "";
        this.tPKInfo = null;
    }

    public StartMakeFriendsPKRsp(String sMessage, MakeFriendsPKInfo tPKInfo) {
        this.sMessage = "";
        this.tPKInfo = null;
        this.sMessage = sMessage;
        this.tPKInfo = tPKInfo;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tPKInfo, "tPKInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartMakeFriendsPKRsp.class != obj.getClass()) {
            return false;
        }
        StartMakeFriendsPKRsp startMakeFriendsPKRsp = (StartMakeFriendsPKRsp) obj;
        // Requires the exact class and compares both fields through JceUtil.equals.
        return JceUtil.equals(this.sMessage, startMakeFriendsPKRsp.sMessage) && JceUtil.equals(this.tPKInfo, startMakeFriendsPKRsp.tPKInfo);
    }

    @Override
    public int hashCode() {
        // For hashes a of sMessage and b of tPKInfo, the result is 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tPKInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, so a stream missing either one does not fail here.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tPKInfo == null) {
            cache_tPKInfo = new MakeFriendsPKInfo();
        }
        this.tPKInfo = jceInputStream.read(cache_tPKInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Each null field is skipped, so an object with both fields null writes no tags.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        MakeFriendsPKInfo makeFriendsPKInfo = this.tPKInfo;
        if (makeFriendsPKInfo != null) {
            jceOutputStream.write(makeFriendsPKInfo, 1);
        }
    }

    public String className() {
        return "HUYA.StartMakeFriendsPKRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMakeFriendsPKRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StartMakeFriendsPKRsp> CREATOR = new Creator<StartMakeFriendsPKRsp>() {
        // Reverses writeToParcel by reading the byte array back and decoding it into a new
        // instance with readFrom.
        public StartMakeFriendsPKRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            StartMakeFriendsPKRsp startMakeFriendsPKRsp = new StartMakeFriendsPKRsp();
            startMakeFriendsPKRsp.readFrom(jceInputStream);
            return startMakeFriendsPKRsp;
        }

        public StartMakeFriendsPKRsp[] newArray(int size) {
            return new StartMakeFriendsPKRsp[size];
        }
    };
}
