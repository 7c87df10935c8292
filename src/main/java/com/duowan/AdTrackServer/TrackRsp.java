/*
 * Represents a tracking reply made of an int code and a message string, serialized with JCE as
 * code at tag 0 and message at tag 1. writeTo always emits the code but emits the message only
 * when it is non-null, and readFrom reads both back as optional tags. Having no nested struct, it
 * needs no cached template, and Parcel support wraps the same JCE bytes.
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

public class TrackRsp extends JceStruct implements Cloneable, Parcelable {
    public int code;
    @Nullable
    public String message;

    /**
     * Defaults are code 0 and an empty message, so a fresh instance writes both tags.
     */
    public TrackRsp() {
        this.code = 0;
        this.message = "";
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
        return "AdTrackServer.TrackRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackRsp.class != obj.getClass()) {
            return false;
        }
        TrackRsp trackRsp = (TrackRsp) obj;
        // code and message alone decide equality, and the same pair feeds the hash.
        if (!JceUtil.equals(this.code, trackRsp.code) || !JceUtil.equals(this.message, trackRsp.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // code keeps its current value if tag 0 is absent, and message is read as optional.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        if (this.message != null) {
            jceOutputStream.write(this.message, 1);
        }
    }

    /**
     * The arguments replace the defaults as given; a null message is kept, and writeTo later skips
     * it.
     */
    public TrackRsp(int code, String message) {
        this.code = 0;
        this.message = "";
        this.code = code;
        this.message = message;
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.TrackRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<TrackRsp> CREATOR = new Creator<TrackRsp>() {
        // Decodes into a new TrackRsp, so if tag 0 is missing from the bytes, code stays at 0 from
        // the constructor.
        public TrackRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            TrackRsp trackRsp = new TrackRsp();
            trackRsp.readFrom(jceInputStream);
            return trackRsp;
        }

        public TrackRsp[] newArray(int size) {
            return new TrackRsp[size];
        }
    };
}
