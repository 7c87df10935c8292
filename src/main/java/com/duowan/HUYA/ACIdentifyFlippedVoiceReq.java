/*
 * Holds a request made of a nested UserId struct, a voice URL string and a duration int, and
 * converts it between object form, the JCE tagged stream and an Android Parcel. writeTo and
 * readFrom share tags 0 to 2, with the UserId written as its own struct under tag 0. Reading hands
 * the stream a static UserId instance, cache_tId, which is created on first use and shared by
 * every instance of this class. The Parcel form is the JCE bytes stored as one byte array.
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

/**
 * 鉴定反转声线请求
 */
public class ACIdentifyFlippedVoiceReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户id
     */
    @Nullable
    public UserId tId = null;

    /**
     * 语音内容地址
     */
    @Nullable
    public String sVoiceUrl = "";

    /**
     * 语音内容时长
     */
    public int iVoiceDuration = 0;

    /**
     * tId starts null, so writeTo leaves out tag 0 until a UserId is set.
     */
    public ACIdentifyFlippedVoiceReq() {

    }

    public ACIdentifyFlippedVoiceReq(UserId tId, String sVoiceUrl, int iVoiceDuration) {
        this.tId = tId;
        this.sVoiceUrl = sVoiceUrl;
        this.iVoiceDuration = iVoiceDuration;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() gives, or null if that call throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACIdentifyFlippedVoiceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACIdentifyFlippedVoiceReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.tId, "tId");
        ds.display(this.sVoiceUrl, "sVoiceUrl");
        ds.display(this.iVoiceDuration, "iVoiceDuration");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never compares equal even
        // when every field matches.
        if (null == o || ACIdentifyFlippedVoiceReq.class != o.getClass()) {
            return false;
        }

        ACIdentifyFlippedVoiceReq t = (ACIdentifyFlippedVoiceReq) o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sVoiceUrl, t.sVoiceUrl) && JceUtil.equals(this.iVoiceDuration, t.iVoiceDuration));
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in order as Arrays.hashCode does: hashes 1, 2, 3 give
        // 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sVoiceUrl),
                JceUtil.hashCode(this.iVoiceDuration)
        });
    }

    /**
     * Static, so one value is shared by all instances; readFrom assigns it only while it is still
     * null.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // read is handed a UserId instance for tag 0 and its result is cast back to UserId, so one
        // is created on the first call and reused on later ones.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Tags 1 and 2 follow tag 0 in the order writeTo writes them, and false marks each tag as
        // not required.
        this.sVoiceUrl = _is.readString(1, false);
        this.iVoiceDuration = _is.read(this.iVoiceDuration, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so a request with no tId and no URL writes only the
        // duration.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.sVoiceUrl) {
            _os.write(this.sVoiceUrl, 1);
        }
        // The int is always written, even when it is zero.
        _os.write(this.iVoiceDuration, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the whole result as one byte array in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ACIdentifyFlippedVoiceReq> CREATOR = new Creator<ACIdentifyFlippedVoiceReq>() {
        @Override
        public ACIdentifyFlippedVoiceReq createFromParcel(Parcel in) {
            // Reads back the array stored by writeToParcel, wraps a stream around it and fills a
            // new instance through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACIdentifyFlippedVoiceReq _result = new ACIdentifyFlippedVoiceReq();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ACIdentifyFlippedVoiceReq[] newArray(int size) {
            return new ACIdentifyFlippedVoiceReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework the contents hold no file descriptors or other special
        // objects.
        return 0;
    }
}
