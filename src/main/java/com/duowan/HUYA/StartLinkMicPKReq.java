/*
 * Holds a request made of a user identity and two long identifiers, and converts it to and from
 * the JCE tagged binary format: tag 0 is tId, tag 1 is lLiveId and tag 2 is lSessionId. writeTo
 * and readFrom must use the same tag numbers. The Parcelable methods reuse them by carrying the
 * encoded bytes inside a Parcel, so parcel transport and wire encoding stay in step. equals,
 * hashCode and display all cover the same three fields.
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

public class StartLinkMicPKReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StartLinkMicPKReq> CREATOR = new Parcelable.Creator<StartLinkMicPKReq>() {
        @Override
        public StartLinkMicPKReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array written there is wrapped in a fresh input
            // stream and decoded field by field through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            StartLinkMicPKReq result = new StartLinkMicPKReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public StartLinkMicPKReq[] newArray(int size) {
            return new StartLinkMicPKReq[size];
        }
    };
    /**
     * Returns 0, declaring that the parcel holds no special content such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    /**
     * Shared by every instance and created lazily on the first readFrom; the reader is handed it
     * to learn which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lLiveId = 0;
    public long lSessionId = 0;
    public StartLinkMicPKReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display((JceStruct) this.tId, "tId");
        jd.display(this.lLiveId, "lLiveId");
        jd.display(this.lSessionId, "lSessionId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this type.
        if (o == null || StartLinkMicPKReq.class != o.getClass()) {
            return false;
        }
        StartLinkMicPKReq that = (StartLinkMicPKReq) o;
        return JceUtil.equals(this.tId, that.tId) &&
        JceUtil.equals(this.lLiveId, that.lLiveId) && 
        JceUtil.equals(this.lSessionId, that.lSessionId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId), 
            JceUtil.hashCode(this.lLiveId), 
            JceUtil.hashCode(this.lSessionId)
        });
    }

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks each tag as optional; for the primitive fields the current value is
        // passed in as the fallback.
        this.tId = jis.read(cache_tId, 0, false);
        this.lLiveId = jis.read(this.lLiveId, 1, false);
        this.lSessionId = jis.read(this.lSessionId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null tId writes nothing for tag 0, so a decoded copy of such a request depends on how
        // the reader treats an absent tag.
        if (null != this.tId) {
            jos.write((JceStruct) this.tId, 0);
        }
        jos.write(this.lLiveId, 1);
        jos.write(this.lSessionId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Writes the whole JCE encoding as one byte array; createFromParcel reads it back with
        // createByteArray, so these two calls must stay paired.
        parcel.writeByteArray(jos.toByteArray());
    }

    public StartLinkMicPKReq(UserId tId, long lLiveId, long lSessionId) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.lSessionId = lSessionId;
    }

    public String className() {
        return "HUYA.StartLinkMicPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartLinkMicPKReq";
    }
}
