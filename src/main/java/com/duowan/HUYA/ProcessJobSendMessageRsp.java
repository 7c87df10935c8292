/*
 * Carries the reply to a job send-message request: a result code at JCE tag 0 and a message string
 * at tag 1. writeTo and readFrom pair the same tags, the Parcelable methods wrap the JCE bytes in
 * a parcel, and equals and hashCode compare both fields.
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

/**
 * 执行任务发消息响应
 */
public class ProcessJobSendMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; it is a primitive, so it is always written.
     */
    public int iRet = 0;
    /**
     * Tag 1, left out of the encoding when null.
     */
    @Nullable
    public String sMessage = "";

    /**
     * Returns super.clone, or null if CloneNotSupportedException is thrown and swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sMessage, "sMessage");
    }

    /**
     * Equality needs exactly the same class and matching iRet and sMessage.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ProcessJobSendMessageRsp.class != obj.getClass()) {
            return false;
        }
        ProcessJobSendMessageRsp other = (ProcessJobSendMessageRsp) obj;
        return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.sMessage, other.sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * The current iRet is handed to the stream as the default for tag 0; sMessage is replaced by
     * whatever readString returns for tag 1, so the "" initializer does not survive a read.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    /**
     * A response with iRet 0 and sMessage null encodes only tag 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo output as one byte array; CREATOR reads it back with createByteArray and
     * readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ProcessJobSendMessageRsp> CREATOR = new Creator() {
        @Override
        public ProcessJobSendMessageRsp createFromParcel(Parcel src) {
            byte[] bas = src.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bas);
            ProcessJobSendMessageRsp _ret = new ProcessJobSendMessageRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public ProcessJobSendMessageRsp[] newArray(int cnt) {
            return new ProcessJobSendMessageRsp[cnt];
        }
    };

    public ProcessJobSendMessageRsp() {
    }

    public ProcessJobSendMessageRsp(int iRet, String sMessage) {
        this.iRet = iRet;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ProcessJobSendMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ProcessJobSendMessageRsp";
    }
}
