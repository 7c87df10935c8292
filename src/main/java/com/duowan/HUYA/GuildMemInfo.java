/*
 * Holds a guild VIP value and a URL as a JCE struct under tags 0 and 1, and lets it travel in an
 * Android Parcel. writeToParcel encodes the fields with writeTo into one JCE byte array. CREATOR
 * wraps that array in a JceInputStream and calls readFrom on a new instance. writeTo and readFrom
 * must therefore give each field the same tag. equals and hashCode use the same two fields, so
 * equal objects hash alike.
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

public class GuildMemInfo extends JceStruct implements Cloneable, Parcelable {

    public int iGuildVip = 0;

    @Nullable
    public String sUrl = "";

    public GuildMemInfo() {
    }

    public GuildMemInfo(int iGuildVip, String sUrl) {
        this.iGuildVip = iGuildVip;
        this.sUrl = sUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object-level copy of both fields. The String reference is shared, which is harmless
            // because strings are immutable. The catch turns a refused clone into a null result,
            // so callers get null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never compares equal to a
        // GuildMemInfo, which keeps equals symmetric.
        if (obj == null || GuildMemInfo.class != obj.getClass()) {
            return false;
        }
        GuildMemInfo guildMemInfo = (GuildMemInfo) obj;
        return JceUtil.equals(this.iGuildVip, guildMemInfo.iGuildVip) && JceUtil.equals(this.sUrl, guildMemInfo.sUrl);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGuildVip), JceUtil.hashCode(this.sUrl)});
    }

    public static final Parcelable.Creator<GuildMemInfo> CREATOR = new Parcelable.Creator<GuildMemInfo>() {

        @Override
        public GuildMemInfo createFromParcel(Parcel parcel) {
            // The parcel must contain the byte array written by writeToParcel. The fields are
            // decoded from those JCE bytes, not read one by one from the parcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuildMemInfo guildMemInfo = new GuildMemInfo();
            guildMemInfo.readFrom(jceInputStream);
            return guildMemInfo;
        }

        @Override
        public GuildMemInfo[] newArray(int size) {
            return new GuildMemInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGuildVip, "iGuildVip");
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed in as the default for tag 0. The false argument marks the
        // tag as optional, so input without tag 0 is not treated as required.
        this.iGuildVip = jceInputStream.read(this.iGuildVip, 0, false);
        this.sUrl = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGuildVip, 0);
        String url = this.sUrl;
        // Skipping a null URL keeps writeTo from handing null to the stream. The encoded bytes
        // then have no tag 1 at all.
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuildMemInfo";
    }

    public String className() {
        return "HUYA.GuildMemInfo";
    }
}
