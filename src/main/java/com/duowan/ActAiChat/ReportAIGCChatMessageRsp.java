/*
 * Carries a single integer result code, iRet, for an AI chat message report, and moves it both
 * ways through the JCE tagged binary format with iRet at tag 0. Android Parcel transport reuses
 * that format: writeToParcel encodes the struct to a byte array and CREATOR decodes the same
 * bytes. Both paths stay consistent only while writeTo and readFrom keep using the same tag.
 */
package com.duowan.ActAiChat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportAIGCChatMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by reading the byte array written by writeToParcel and
     * running readFrom on it, which relies on the no-argument constructor.
     */
    public static final Creator<ReportAIGCChatMessageRsp> CREATOR = new Creator<ReportAIGCChatMessageRsp>() {

        public ReportAIGCChatMessageRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ReportAIGCChatMessageRsp reportAIGCChatMessageRsp = new ReportAIGCChatMessageRsp();
            reportAIGCChatMessageRsp.readFrom(jceInputStream);
            return reportAIGCChatMessageRsp;
        }

        public ReportAIGCChatMessageRsp[] newArray(int size) {
            return new ReportAIGCChatMessageRsp[size];
        }
    };
    public int iRet = 0;

    public ReportAIGCChatMessageRsp() {
        // Passes the field's own initial value back through the setter, so a default-built
        // instance keeps iRet at 0.
        setIRet(this.iRet);
    }

    public ReportAIGCChatMessageRsp(int iRet) {
        setIRet(iRet);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iRet is handed to the stream as the default and the tag is marked not
        // required, so the value comes from tag 0, the same tag writeTo uses.
        setIRet(jceInputStream.read(this.iRet, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRet, "iRet");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to an
        // instance of this type.
        if (obj == null || ReportAIGCChatMessageRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRet, ((ReportAIGCChatMessageRsp) obj).iRet);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    public String className() {
        return "ActAiChat.ReportAIGCChatMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.ActAiChat.ReportAIGCChatMessageRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    /**
     * Returns 0 because the parcel holds only a plain byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
