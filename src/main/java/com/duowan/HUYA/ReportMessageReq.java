/*
 * Carries a request made of three optional nested structs (a user id, a scene and a message) and
 * encodes them as JCE tagged fields 0, 1 and 2. writeTo and readFrom must agree on those tags.
 * writeToParcel and CREATOR reuse the same encoding, so an Android Parcel holds the struct as a
 * single JCE byte array. Static cache_ prototypes, shared by every instance, are created on the
 * first readFrom and handed to the reader for the nested types.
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

public class ReportMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototypes used only by readFrom; each stays null until the first decode and is
     * reused by every later decode on any instance.
     */
    public static UserId cache_tId;
    public static RMessageScene cache_tScene;
    public static RMessageBase cache_tMessage;
    @Nullable
    public UserId tId = null;
    @Nullable
    public RMessageScene tScene = null;
    @Nullable
    public RMessageBase tMessage = null;

    public ReportMessageReq() {
    }

    @Override
    public Object clone() {
        // super.clone gives a shallow copy, so the clone shares the same tId, tScene and tMessage
        // objects with this one; if cloning is refused, null is returned instead of an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportMessageReq";
    }

    public String className() {
        return "HUYA.ReportMessageReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.tId, "tId");
        displayer.display(this.tScene, "tScene");
        displayer.display(this.tMessage, "tMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class match means a subclass instance is never equal to a ReportMessageReq,
        // even with identical fields.
        if (null == o || ReportMessageReq.class != o.getClass()) {
            return false;
        }
        ReportMessageReq other = (ReportMessageReq) o;
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.tScene, other.tScene))
                && (JceUtil.equals(this.tMessage, other.tMessage));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.tScene),
                JceUtil.hashCode(this.tMessage)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        // The whole struct is JCE-encoded first and then stored as one byte array, which
        // createFromParcel reads back with createByteArray and decodes through readFrom.
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<ReportMessageReq> CREATOR = new Parcelable.Creator<ReportMessageReq>() {
        public ReportMessageReq createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(temp);
            ReportMessageReq cls = new ReportMessageReq();
            cls.readFrom(input);
            return cls;
        }

        public ReportMessageReq[] newArray(int size) {
            return new ReportMessageReq[size];
        }
    };

    @Override
    public void readFrom(JceInputStream input) {
        // Each nested read passes the shared prototype with its tag; tags 0, 1 and 2 must match
        // writeTo, or parcelled and network bytes land in the wrong fields.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = input.read(cache_tId, 0, false);
        if (cache_tScene == null) {
            cache_tScene = new RMessageScene();
        }
        this.tScene = input.read(cache_tScene, 1, false);
        if (cache_tMessage == null) {
            cache_tMessage = new RMessageBase();
        }
        this.tMessage = input.read(cache_tMessage, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Null fields are left out of the stream entirely rather than written as empty, so the tag
        // is simply absent for a reader.
        if (null != this.tId) {
            output.write(this.tId, 0);
        }
        if (null != this.tScene) {
            output.write(this.tScene, 1);
        }
        if (null != this.tMessage) {
            output.write(this.tMessage, 2);
        }
    }

    public ReportMessageReq(UserId tId, RMessageScene tScene, RMessageBase tMessage) {
        this.tId = tId;
        this.tScene = tScene;
        this.tMessage = tMessage;
    }
}
