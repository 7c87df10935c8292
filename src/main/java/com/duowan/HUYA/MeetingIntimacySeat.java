/*
 * Describes one seat's occupant and converts it between JCE tags 0 to 4 and Android parcels. The
 * occupant is a string-to-string context map, a user id, a nickname, an avatar URL and a seat
 * display URL. readFrom decodes each tag in order, first creating the shared static
 * cache_mpContext map that the stream uses to learn the map's types. writeTo emits the same tags
 * and skips null reference fields. The Parcelable pair wraps that encoding in a single byte array,
 * and equals, hashCode and display cover all five fields.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 亲密座位信息类
 */
public class MeetingIntimacySeat extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and shared across instances. readFrom creates it once with a single sample entry and
     * then hands it to the stream for each map read.
     */
    public static Map<String, String> cache_mpContext;
    @Nullable
    public Map<String, String> mpContext = null;
    public long lUid = 0; //用户UID
    @Nullable
    public String sNick = ""; //昵称
    @Nullable
    public String sAvatarUrl = ""; // 头像URL
    @Nullable
    public String sSourceUrl = ""; // 座位显示URL

    public MeetingIntimacySeat() {
    }

    public MeetingIntimacySeat(
            Map<String, String> mpContext,
            long lUid,
            String sNick,
            String sAvatarUrl,
            String sSourceUrl) {
        this.mpContext = mpContext;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sSourceUrl = sSourceUrl;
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

    public String className() {
        return "HUYA.MeetingIntimacySeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingIntimacySeat";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sSourceUrl, "sSourceUrl");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingIntimacySeat t = (MeetingIntimacySeat) o;
        // Fields are joined with &&, so the first mismatching field ends the comparison; map
        // equality is delegated to JceUtil.equals.
        return (JceUtil.equals(this.mpContext, t.mpContext))
                && (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.sNick, t.sNick))
                && (JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl))
                && (JceUtil.equals(this.sSourceUrl, t.sSourceUrl));
    }

    @Override
    public int hashCode() {
        // Five per-field hashes are folded by Arrays.hashCode, starting from 1 and multiplying by
        // 31 at each step, so field order in the array affects the result.
        int[] arr = new int[5];

        arr[0] = JceUtil.hashCode(this.mpContext);
        arr[1] = JceUtil.hashCode(this.lUid);
        arr[2] = JceUtil.hashCode(this.sNick);
        arr[3] = JceUtil.hashCode(this.sAvatarUrl);
        arr[4] = JceUtil.hashCode(this.sSourceUrl);
        return Arrays.hashCode(arr);
    }


    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_mpContext) {
            // sample entry tells the stream the key and value types
            cache_mpContext = new HashMap<>();
            String key = "";
            String value = "";
            cache_mpContext.put(key, value);
        }
        // Tags 0 to 4 here must line up with writeTo and with the encoding peer. Every field is
        // read as optional, and lUid passes its current value as the fallback.
        this.mpContext = jceInputStream.read(cache_mpContext, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.sNick = jceInputStream.readString(2, false);
        this.sAvatarUrl = jceInputStream.readString(3, false);
        this.sSourceUrl = jceInputStream.readString(4, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map is omitted entirely, whereas an empty map is not null and still reaches the
        // write call as tag 0.
        if (null != this.mpContext) {
            jceOutputStream.write(this.mpContext, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        if (null != this.sNick) {
            jceOutputStream.write(this.sNick, 2);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 3);
        }
        if (null != this.sSourceUrl) {
            jceOutputStream.write(this.sSourceUrl, 4);
        }
    }

    public static final Parcelable.Creator<MeetingIntimacySeat> CREATOR = new Parcelable.Creator<MeetingIntimacySeat>() {
        @Override
        public MeetingIntimacySeat[] newArray(final int size) {
            return new MeetingIntimacySeat[size];
        }

        @Override
        public MeetingIntimacySeat createFromParcel(final Parcel source) {
            // The byte array read here must be the one writeToParcel wrote; readFrom then fills a
            // fresh instance from it.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MeetingIntimacySeat jceStruct = new MeetingIntimacySeat();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
