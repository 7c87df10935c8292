/*
 * Carries a lottery announcement: a long id, a nickname string, a content string and a nested
 * PresenterChannelInfo, encoded under JCE tags 0 to 3. writeTo and readFrom must keep the same tag
 * for each field. writeToParcel and CREATOR pass that encoding through a Parcel as a byte array.
 * The static cache_tChInfo at the end of the class is shared by all instances and set up on the
 * first readFrom.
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

public class LotteryAnnounce extends JceStruct implements Cloneable, Parcelable {
    public LotteryAnnounce() {
        this.lPid = 0L;
        this.sNickName = "";
        this.sContent = "";
        this.tChInfo = null;
    }

    /**
     * The arguments replace the defaults; null strings or a null tChInfo stay null, and writeTo
     * then omits those tags.
     */
    public LotteryAnnounce(long lPid, String sNickName, String sContent, PresenterChannelInfo tChInfo) {
        this.lPid = 0L;
        this.sNickName = "";
        this.sContent = "";
        this.tChInfo = null;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sContent = sContent;
        this.tChInfo = tChInfo;
    }

    public long lPid;
    @Nullable
    public String sNickName;
    @Nullable
    public String sContent;
    @Nullable
    public PresenterChannelInfo tChInfo;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the bytes as one array; createFromParcel reads them
        // back with createByteArray.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<LotteryAnnounce> CREATOR = new Creator<LotteryAnnounce>() {
        @Override
        public LotteryAnnounce createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            // warp hands the buffer to the stream and has to run before readFrom.
            in.warp(buffer);
            LotteryAnnounce instance = new LotteryAnnounce();
            instance.readFrom(in);
            return instance;
        }

        @Override
        public LotteryAnnounce[] newArray(int size) {
            return new LotteryAnnounce[size];
        }
    };

    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy through Object.clone, so the copy shares the tChInfo object with the
            // original.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.LotteryAnnounce";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryAnnounce";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.tChInfo, "tChInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && LotteryAnnounce.class == o.getClass()) {
            LotteryAnnounce other = (LotteryAnnounce)o;
            // Fields are compared in tag order and the check stops at the first mismatch.
            return JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.tChInfo, other.tChInfo);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Four slots, one per field, combined in field order by Arrays.hashCode so that equal
        // objects hash equally.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.lPid);
        hashes[1] = JceUtil.hashCode(this.sNickName);
        hashes[2] = JceUtil.hashCode(this.sContent);
        hashes[3] = JceUtil.hashCode(this.tChInfo);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Optional read: a missing tag 0 leaves lPid at its current value, 0 on a fresh instance.
        this.lPid = stream.read(this.lPid, 0, false);
        this.sNickName = stream.readString(1, false);
        this.sContent = stream.readString(2, false);
        // Created only while null, then reused by every later readFrom on any instance.
        if (cache_tChInfo == null) {
            cache_tChInfo = new PresenterChannelInfo();
        }

        // The shared cache is passed as the type with which the stream decodes tag 3.
        this.tChInfo = stream.read(cache_tChInfo, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPid, 0);
        // Null strings are skipped, so the reader finds tags 1 and 2 absent.
        if (this.sNickName != null) {
            stream.write(this.sNickName, 1);
        }

        if (this.sContent != null) {
            stream.write(this.sContent, 2);
        }

        // A null tChInfo leaves tag 3 out of the encoding.
        if (this.tChInfo != null) {
            stream.write(this.tChInfo, 3);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared by all instances; only readFrom assigns it, on its first call.
     */
    public static PresenterChannelInfo cache_tChInfo;
}
