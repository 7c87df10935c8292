/*
 * Holds five string fields for a "nobleinfo" action and converts them to and from the tagged JCE
 * binary form, which also backs its Android Parcelable support. writeTo writes each non-null field
 * under a fixed tag from 0 to 4, and readFrom reads the same tags back. writeToParcel and CREATOR
 * wrap that pair, so a parcel carries one JCE byte array. equals, hashCode and display walk the
 * five fields in that same tag order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NobleInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each default is a literal: action is "nobleinfo" and every other field holds its own field
     * name. readFrom reassigns all five fields, so none of these defaults survive deserialization.
     */
    @Nullable
    public String action = "nobleinfo";

    @Nullable
    public String anchoruid = "anchoruid";

    @Nullable
    public String channelid = "channelid";

    @Nullable
    public String subchannelid = "subchannelid";

    @Nullable
    public String presentername = "presentername";

    public NobleInfo() {
    }

    /**
     * Stores the arguments exactly as given, nulls included; writeTo later leaves a null field
     * out.
     */
    public NobleInfo(String action, String anchoruid, String channelid, String subchannelid, String presentername) {
        this.action = action;
        this.anchoruid = anchoruid;
        this.channelid = channelid;
        this.subchannelid = subchannelid;
        this.presentername = presentername;
    }

    /**
     * super.clone makes a shallow copy that shares the same immutable String objects. If it throws
     * CloneNotSupportedException, the method returns null.
     */
    @Nullable
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HYAction.NobleInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.anchoruid, "anchoruid");
        jceDisplayer.display(this.channelid, "channelid");
        jceDisplayer.display(this.subchannelid, "subchannelid");
        jceDisplayer.display(this.presentername, "presentername");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a NobleInfo. The five
     * fields are then compared pair by pair through JceUtil.equals, stopping at the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (NobleInfo.class != obj.getClass()) {
                return false;
            }
            NobleInfo nobleInfo = (NobleInfo) obj;
            return JceUtil.equals(this.action, nobleInfo.action) &&
                    JceUtil.equals(this.anchoruid, nobleInfo.anchoruid) &&
                    JceUtil.equals(this.channelid, nobleInfo.channelid) &&
                    JceUtil.equals(this.subchannelid, nobleInfo.subchannelid) &&
                    JceUtil.equals(this.presentername, nobleInfo.presentername);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.NobleInfo";
    }

    /**
     * Arrays.hashCode starts at 1 and computes result = 31 * result + h for each field hash. For
     * hashes h0..h4 the result is 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4, with int
     * overflow wrapping.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.anchoruid),
                JceUtil.hashCode(this.channelid), JceUtil.hashCode(this.subchannelid), JceUtil.hashCode(this.presentername)});
    }

    /**
     * Tags 0 to 4 must stay identical to writeTo's. Each call's result is assigned even when
     * writeTo skipped that tag, so the field takes whatever readString yields for a missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.anchoruid = jceInputStream.readString(1, false);
        this.channelid = jceInputStream.readString(2, false);
        this.subchannelid = jceInputStream.readString(3, false);
        this.presentername = jceInputStream.readString(4, false);
    }

    /**
     * Each field is copied to a local, checked and written under its tag. A null field emits
     * nothing, so the output holds only the tags of non-null fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 0);
        }
        String anchoruid = this.anchoruid;
        if (anchoruid != null) {
            jceOutputStream.write(anchoruid, 1);
        }
        String channelid = this.channelid;
        if (channelid != null) {
            jceOutputStream.write(channelid, 2);
        }
        String subchannelid = this.subchannelid;
        if (subchannelid != null) {
            jceOutputStream.write(subchannelid, 3);
        }
        String presentername = this.presentername;
        if (presentername != null) {
            jceOutputStream.write(presentername, 4);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. The whole struct travels as one length-prefixed byte array, which
     * createFromParcel reads back with createByteArray, so the two must stay paired.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<NobleInfo> CREATOR = new Parcelable.Creator<NobleInfo>() {
        @Override
        public NobleInfo createFromParcel(Parcel parcel) {
            // Builds a default instance first; readFrom then overwrites every field from the
            // bytes.
            NobleInfo nobleInfo = new NobleInfo();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            nobleInfo.readFrom(jceInputStream);
            return nobleInfo;
        }

        @Override
        public NobleInfo[] newArray(int size) {
            return new NobleInfo[size];
        }
    };
}
