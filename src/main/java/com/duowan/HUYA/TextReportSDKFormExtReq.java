/*
 * Holds a text-report request as a JCE struct that can also be sent in an Android Parcel. The
 * request carries a user id, an app id, an external uuid, a pid, the text content and a common
 * request block. writeTo encodes the fields under tags 0 to 5, and readFrom decodes the same tags,
 * so the two must keep one tag-to-field mapping. writeToParcel stores writeTo's bytes as a single
 * byte array, and CREATOR feeds them back through readFrom, so parcel transport is a JCE round
 * trip. The static cache_tId and cache_request are shared by every instance and are created lazily
 * on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * pid is a primitive, so it can never be null, and writeTo emits it on every encode, as 0 when
     * it was never set.
     */
    public long pid = 0;
    @Nullable
    public String content = "";
    @Nullable
    public ExtCommonRequest request = null;

    /**
     * CREATOR uses this constructor before readFrom fills the fields; strings start empty and
     * nested structs start null.
     */
    public TextReportSDKFormExtReq() {
    }

    /**
     * Returns whatever super.clone produces; a CloneNotSupportedException is swallowed and null is
     * returned, so callers get no error signal.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.request, "request");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance is never equal; all
     * six fields are compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TextReportSDKFormExtReq.class == obj.getClass()) {
            TextReportSDKFormExtReq textReportSDKFormExtReq = (TextReportSDKFormExtReq)obj;
            if (JceUtil.equals(this.tId, textReportSDKFormExtReq.tId) && JceUtil.equals(this.appId, textReportSDKFormExtReq.appId) && JceUtil.equals(this.extUuid, textReportSDKFormExtReq.extUuid) && JceUtil.equals(this.pid, textReportSDKFormExtReq.pid) && JceUtil.equals(this.content, textReportSDKFormExtReq.content) && JceUtil.equals(this.request, textReportSDKFormExtReq.request))
                return true;
        } 
        return false;
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.content), JceUtil.hashCode(this.request) });
    }

    /**
     * Every tag is read as optional. For pid, the current value is passed as the fallback, so a
     * fresh instance keeps 0 when tag 3 is missing. The static caches are built only while null
     * and then serve as the struct templates for tags 0 and 5 in every later call on any instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (this.cache_tId == null)
            this.cache_tId = new UserId(); 
        this.tId = jceInputStream.read(this.cache_tId, 0, false);
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        this.pid = jceInputStream.read(this.pid, 3, false);
        this.content = jceInputStream.readString(4, false);
        if (this.cache_request == null)
            this.cache_request = new ExtCommonRequest(); 
        this.request = jceInputStream.read(this.cache_request, 5, false);
    }

    /**
     * Null references are skipped, so their tags are absent from the output, while pid is always
     * written. Example: a default object has tId and request null, so it emits only tags 1, 2, 3
     * and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null)
            jceOutputStream.write((JceStruct)userId, 0); 
        String appIdValue = this.appId;
        if (appIdValue != null)
            jceOutputStream.write(appIdValue, 1); 
        String text = this.extUuid;
        if (text != null)
            jceOutputStream.write(text, 2); 
        jceOutputStream.write(this.pid, 3);
        text = this.content;
        if (text != null)
            jceOutputStream.write(text, 4); 
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null)
            jceOutputStream.write((JceStruct)extCommonRequest, 5); 
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole encoded struct goes into the parcel as one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, with no null checks; any null passed here makes writeTo omit
     * that tag.
     */
    public TextReportSDKFormExtReq(UserId tId, String appId, String extUuid, long pid, String content, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.content = content;
        this.request = request;
    }

    /**
     * Gives the short JCE-style name, while fullClassName gives the Java package path.
     */
    public String className() {
        return "HUYA.TextReportSDKFormExtReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextReportSDKFormExtReq";
    }

    public static ExtCommonRequest cache_request = null;

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and decoding it
     * with readFrom, the inverse of writeToParcel.
     */
    public static final Parcelable.Creator<TextReportSDKFormExtReq> CREATOR = new Parcelable.Creator<TextReportSDKFormExtReq>() {
        public TextReportSDKFormExtReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TextReportSDKFormExtReq textReportSDKFormExtReq = new TextReportSDKFormExtReq();
            textReportSDKFormExtReq.readFrom(jceInputStream);
            return textReportSDKFormExtReq;
        }

        public TextReportSDKFormExtReq[] newArray(int size) {
            return new TextReportSDKFormExtReq[size];
        }
    };

    public static UserId cache_tId = null;
}
