/*
 * Describes a log record with five fields, e, o, reqUrl, cause and type, and serializes it to and
 * from the JCE tagged binary format at tags 0 through 4 in that order. Unlike the requests that
 * carry a track, it has no nested struct, so readFrom needs no cached type template. String fields
 * are optional on the wire: writeTo omits any that are null, and readFrom reads each one as
 * optional. On the Parcelable side the JCE bytes are stored as one array and decoded back through
 * readFrom.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LogReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String cause;
    public int o;
    @Nullable
    public String e;
    @Nullable
    public String reqUrl;
    @Nullable
    public String type;

    /**
     * Strings start empty rather than null, so a default instance writes all five tags.
     */
    public LogReq() {
        this.e = "";
        this.o = 0;
        this.reqUrl = "";
        this.cause = "";
        this.type = "";
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "AdTrackServer.LogReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.e, "e");
        jceDisplayer.display(this.o, "o");
        jceDisplayer.display(this.reqUrl, "reqUrl");
        jceDisplayer.display(this.cause, "cause");
        jceDisplayer.display(this.type, "type");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LogReq.class != obj.getClass()) {
            return false;
        }
        LogReq logReq = (LogReq) obj;
        // o is boxed before the comparison, so JceUtil compares Integer objects; hashCode uses the
        // same five fields in tag order.
        if (!JceUtil.equals(this.e, logReq.e) || !JceUtil.equals(Integer.valueOf(this.o), Integer.valueOf(logReq.o)) || !JceUtil.equals(this.reqUrl, logReq.reqUrl) || !JceUtil.equals(this.cause, logReq.cause) || !JceUtil.equals(this.type, logReq.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.e), JceUtil.hashCode(this.o), JceUtil.hashCode(this.reqUrl), JceUtil.hashCode(this.cause), JceUtil.hashCode(this.type)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each string read passes false as the required flag, so a missing tag does not fail the
        // decode; whatever the stream returns for it replaces the empty default.
        this.e = jceInputStream.readString(0, false);
        // o passes its current value as the fallback for when tag 1 is absent.
        this.o = jceInputStream.read(this.o, 1, false);
        this.reqUrl = jceInputStream.readString(2, false);
        this.cause = jceInputStream.readString(3, false);
        this.type = jceInputStream.readString(4, false);
    }

    /**
     * Field order and tag numbers here must match readFrom; for example, an instance with reqUrl
     * null and every other field set writes tags 0, 1, 3 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.e != null) {
            jceOutputStream.write(this.e, 0);
        }
        jceOutputStream.write(this.o, 1);
        if (this.reqUrl != null) {
            jceOutputStream.write(this.reqUrl, 2);
        }
        if (this.cause != null) {
            jceOutputStream.write(this.cause, 3);
        }
        if (this.type != null) {
            jceOutputStream.write(this.type, 4);
        }
    }

    /**
     * Every argument is stored as given, including null, which writeTo then skips.
     */
    public LogReq(String e, int o, String reqUrl, String cause, String type) {
        this.e = "";
        this.o = 0;
        this.reqUrl = "";
        this.cause = "";
        this.type = "";
        this.e = e;
        this.o = o;
        this.reqUrl = reqUrl;
        this.cause = cause;
        this.type = type;
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.LogReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LogReq> CREATOR = new Creator<LogReq>() {
        // Builds a fresh LogReq and fills it from the parcel's byte array, so the parcel must hold
        // exactly what writeToParcel wrote.
        public LogReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            LogReq logReq = new LogReq();
            logReq.readFrom(jceInputStream);
            return logReq;
        }

        public LogReq[] newArray(int size) {
            return new LogReq[size];
        }
    };
}
