/*
 * Holds one request for sending a message from a running job: a user identity, several strings, an
 * optional byte payload and a message id, each bound to a fixed JCE tag from 0 to 6. writeTo and
 * readFrom must use the same tag for each field, and the Parcelable pair reuses them by carrying
 * the whole struct as one JCE-encoded byte array. equals and hashCode cover the same seven fields,
 * and readFrom relies on two static template objects that every instance shares.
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
 * 《执行任务发消息请求》
 */
public class ProcessJobSendMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; it is null by default, so writeTo leaves it out unless a caller sets it.
     */
    @Nullable
    public UserId tId = null;
    //应用id
    @Nullable
    public String sAppId = "";
    //任务的唯一标识
    @Nullable
    public String sJobKey = "";
    //消息
    @Nullable
    public String sMessage = "";

    /**
     * Tag 4, written only when not null.
     */
    @Nullable
    public String sBusizCode = "";
    /**
     * Tag 5 holds raw bytes rather than text; it is null by default and then left out of the
     * encoding.
     */
    @Nullable
    public byte[] vData = null;
    //消息ID
    public long lMessageId = 0L;

    /**
     * Copies through super.clone; if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers should check the result.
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

    /**
     * Appends each field, labelled by its name, to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sAppId, "sAppId");
        displayer.display(this.sJobKey, "sJobKey");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.sBusizCode, "sBusizCode");
        displayer.display(this.vData, "vData");
        displayer.display(this.lMessageId, "lMessageId");
    }

    /**
     * Two requests are equal only when both are exactly this class and all seven fields match by
     * JceUtil.equals, so an instance of a subclass never equals a plain one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ProcessJobSendMessageReq.class != obj.getClass()) {
            return false;
        }
        ProcessJobSendMessageReq other = (ProcessJobSendMessageReq) obj;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.sAppId, other.sAppId)
                && JceUtil.equals(this.sJobKey, other.sJobKey)
                && JceUtil.equals(this.sMessage, other.sMessage)
                && JceUtil.equals(this.sBusizCode, other.sBusizCode)
                && JceUtil.equals(this.vData, other.vData)
                && JceUtil.equals(this.lMessageId, other.lMessageId);
    }

    /**
     * Builds the hash from the same seven fields as equals, in the same order, so objects that are
     * equal hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sAppId),
                JceUtil.hashCode(this.sJobKey),
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sBusizCode),
                JceUtil.hashCode(this.vData),
                JceUtil.hashCode(this.lMessageId)});
    }

    /**
     * Fills this object from the stream tag by tag; every read passes false, marking each field as
     * optional.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is a static template shared by all instances and created on the first call; it
        // tells the stream which struct type tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.sAppId = jceInputStream.readString(1, false);
        this.sJobKey = jceInputStream.readString(2, false);
        this.sMessage = jceInputStream.readString(3, false);
        this.sBusizCode = jceInputStream.readString(4, false);
        // Like cache_tId, this one-byte array is a shared static template; it marks tag 5 as a
        // byte array for the stream.
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        this.vData = jceInputStream.read(cache_vData, 5, false);
        // The current lMessageId is passed as the stream's default for tag 6.
        this.lMessageId = jceInputStream.read(this.lMessageId, 6, false);
    }

    /**
     * Writes the fields in ascending tag order and skips any reference field that is null;
     * lMessageId is a primitive and is always written, so even an all-null request encodes tag 6.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String sAppId = this.sAppId;
        if (sAppId != null) {
            jceOutputStream.write(sAppId, 1);
        }
        String sJobKey = this.sJobKey;
        if (sJobKey != null) {
            jceOutputStream.write(sJobKey, 2);
        }
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 3);
        }
        String sBusizCode = this.sBusizCode;
        if (sBusizCode != null) {
            jceOutputStream.write(sBusizCode, 4);
        }
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 5);
        }
        jceOutputStream.write(this.lMessageId, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the bytes as a single byte array,
     * which createFromParcel reads back with createByteArray; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds a request by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new default instance.
     */
    public static final Creator<ProcessJobSendMessageReq> CREATOR = new Creator() {
        @Override
        public ProcessJobSendMessageReq createFromParcel(Parcel src) {
            byte[] bas = src.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bas);
            ProcessJobSendMessageReq _ret = new ProcessJobSendMessageReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public ProcessJobSendMessageReq[] newArray(int cnt) {
            return new ProcessJobSendMessageReq[cnt];
        }
    };

    public static UserId cache_tId;
    public static byte[] cache_vData;

    public ProcessJobSendMessageReq() {
    }

    /**
     * Stores each argument as given, including nulls and the caller's own vData array reference.
     */
    public ProcessJobSendMessageReq(UserId tId, String sAppId, String sJobKey, String sMessage, String sBusizCode,
                                    byte[] vData, long lMessageId) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.sJobKey = sJobKey;
        this.sMessage = sMessage;
        this.sBusizCode = sBusizCode;
        this.vData = vData;
        this.lMessageId = lMessageId;
    }

    /**
     * Returns a fixed name with the HUYA prefix rather than the Java package; fullClassName gives
     * the package-qualified form.
     */
    public String className() {
        return "HUYA.ProcessJobSendMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ProcessJobSendMessageReq";
    }
}
