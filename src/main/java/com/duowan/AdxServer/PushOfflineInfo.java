/*
 * Carries a presenter-offline push (delay in seconds, presenter id, ad slot code) as a Jce struct
 * that can also cross Android process boundaries as a Parcelable. writeTo and readFrom define the
 * wire form with tags 0, 2 and 3, so a tag change must be made in both methods together.
 * writeToParcel and CREATOR wrap that same encoding in a single parcel byte array. equals and
 * hashCode cover the same three fields.
 */
package com.duowan.AdxServer;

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
 * 主播下线信息推送
 */
public class PushOfflineInfo
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: the bytes are wrapped in
     * a Jce input stream and decoded through readFrom, so a parcel round trip uses exactly the Jce
     * tags.
     */
    public static final Parcelable.Creator<PushOfflineInfo> CREATOR
        = new Parcelable.Creator<PushOfflineInfo>()
    {
        @Override
        public PushOfflineInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            PushOfflineInfo pojo = new PushOfflineInfo();
            pojo.readFrom(jis);
            return pojo;
        }

        @Override
        public PushOfflineInfo[] newArray(int size) {
            return new PushOfflineInfo[size];
        }
    };

    //主播下线后多少秒后通知
    public long seconds = 0L;

    //主播id
    public long presenterId = 0L;

    //广告槽位ID
    @Nullable
    public String slotCode = "";

    public PushOfflineInfo() {

    }

    /**
     * Stores the arguments as given; slotCode may be null, in which case writeTo leaves out tag 3.
     */
    public PushOfflineInfo(long seconds, long presenterId, String slotCode) {
        this.seconds = seconds;
        this.presenterId = presenterId;
        this.slotCode = slotCode;
    }

    @Override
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
        jd.display(this.seconds, "seconds");
        jd.display(this.presenterId, "presenterId");
        jd.display(this.slotCode, "slotCode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Requires the exact runtime class, so an instance of a subclass never equals a
        // PushOfflineInfo, which keeps equals symmetric.
        if (PushOfflineInfo.class != o.getClass()) {
            return false;
        }
        PushOfflineInfo other = (PushOfflineInfo)o;

        return (JceUtil.equals(this.seconds, other.seconds)) && (JceUtil
                .equals(this.presenterId, other.presenterId)) && (JceUtil
                .equals(this.slotCode, other.slotCode));
    }

    @Override
    public int hashCode() {
        // Combines the per-field Jce hashes in field order over the same three fields that equals
        // compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.seconds),
                JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.slotCode)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each read is optional (false) and passes the current field value as the value to use
        // when the tag is absent; tag 1 is never read or written by this struct.
        this.seconds = jis.read(this.seconds, 0, false);
        this.presenterId = jis.read(this.presenterId, 2, false);
        this.slotCode = jis.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.seconds, 0);
        jos.write(this.presenterId, 2);
        // A null slotCode writes nothing under tag 3 instead of passing null to the stream.
        if (this.slotCode != null) {
            jos.write(this.slotCode, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "AdExtServer.PushOfflineInfo";
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.PushOfflineInfo";
    }

}
