/*
 * Holds one seat record (a string map, a user id, three strings and ten int or long values) and
 * converts it to and from tagged JCE binary form. writeTo puts each of the fourteen fields under
 * its own tag from 0 to 13, and readFrom reads them back by the same numbers. The Parcelable
 * members send that encoding as a single byte array, so writeToParcel and CREATOR must stay mirror
 * images of each other. A static template map, created the first time readFrom runs, is shared by
 * all instances. equals, hashCode and display cover the same fourteen fields in tag order.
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

public class MultiVideoSeatInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding the tag 0 map. It is filled once, then read by every later
     * readFrom call across all instances, so its contents should be left untouched.
     */
    public static Map<String, String> cache_mpContext;
    /** Creator **/
    public static final Parcelable.Creator<MultiVideoSeatInfo> CREATOR = new Parcelable.Creator<MultiVideoSeatInfo>() {
        @Override
        public MultiVideoSeatInfo createFromParcel(Parcel parcel) {
            // Takes the one byte array that writeToParcel stored; reading anything else at this
            // position would feed the decoder unrelated bytes.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MultiVideoSeatInfo multiVideoSeatInfo = new MultiVideoSeatInfo();
            // Tags missing from the encoded bytes leave the matching fields at their constructor
            // defaults.
            multiVideoSeatInfo.readFrom(jceInputStream);
            return multiVideoSeatInfo;
        }

        @Override
        public MultiVideoSeatInfo[] newArray(int size) {
            return new MultiVideoSeatInfo[size];
        }
    };

    /** properties **/
    @Nullable
    public Map<String, String> mpContext = null;
    public long lUid = 0L;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iGender = 0;
    public int iPos = 0;
    public int iSeatType = 0;
    public int iMute = 0;
    public int iSilence = 0;
    public long lActiveTime = 0L;
    public long lOfferSeatTime = 0L;
    public long lMuteTime = 0L;
    public long lSilenceTime = 0L;
    @Nullable
    public String sCharm = "";

    public MultiVideoSeatInfo() {
    }

    /**
     * Assigns every argument directly, so nulls are kept and the map is shared with the caller,
     * not copied.
     */
    public MultiVideoSeatInfo(Map<String, String> mpContext, long lUid, String sNick, String sAvatarUrl, int iGender, int iPos, int iSeatType, int iMute, int iSilence, long lActiveTime, long lOfferSeatTime, long lMuteTime, long lSilenceTime, String sCharm) {
        this.mpContext = mpContext;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iGender = iGender;
        this.iPos = iPos;
        this.iSeatType = iSeatType;
        this.iMute = iMute;
        this.iSilence = iSilence;
        this.lActiveTime = lActiveTime;
        this.lOfferSeatTime = lOfferSeatTime;
        this.lMuteTime = lMuteTime;
        this.lSilenceTime = lSilenceTime;
        this.sCharm = sCharm;
    }

    public String className() {
        return "HUYA.MultiVideoSeatInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiVideoSeatInfo";
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // Writes each field, labelled by name, into sb at the given indent, following tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iSeatType, "iSeatType");
        jceDisplayer.display(this.iMute, "iMute");
        jceDisplayer.display(this.iSilence, "iSilence");
        jceDisplayer.display(this.lActiveTime, "lActiveTime");
        jceDisplayer.display(this.lOfferSeatTime, "lOfferSeatTime");
        jceDisplayer.display(this.lMuteTime, "lMuteTime");
        jceDisplayer.display(this.lSilenceTime, "lSilenceTime");
        jceDisplayer.display(this.sCharm, "sCharm");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact same class; a subclass instance compares unequal even when every
        // field agrees.
        if (MultiVideoSeatInfo.class != o.getClass()) {
            return false;
        }
        MultiVideoSeatInfo multiVideoSeatInfo = (MultiVideoSeatInfo) o;
        return JceUtil.equals(this.mpContext, multiVideoSeatInfo.mpContext) && JceUtil.equals(this.lUid, multiVideoSeatInfo.lUid) && JceUtil.equals(this.sNick, multiVideoSeatInfo.sNick)
                && JceUtil.equals(this.sAvatarUrl, multiVideoSeatInfo.sAvatarUrl) && JceUtil.equals(this.iGender, multiVideoSeatInfo.iGender) && JceUtil.equals(this.iPos, multiVideoSeatInfo.iPos)
                && JceUtil.equals(this.iSeatType, multiVideoSeatInfo.iSeatType) && JceUtil.equals(this.iMute, multiVideoSeatInfo.iMute) && JceUtil.equals(this.iSilence, multiVideoSeatInfo.iSilence)
                && JceUtil.equals(this.lActiveTime, multiVideoSeatInfo.lActiveTime) && JceUtil.equals(this.lOfferSeatTime, multiVideoSeatInfo.lOfferSeatTime) && JceUtil.equals(this.lMuteTime, multiVideoSeatInfo.lMuteTime)
                && JceUtil.equals(this.lSilenceTime, multiVideoSeatInfo.lSilenceTime) && JceUtil.equals(this.sCharm, multiVideoSeatInfo.sCharm);
    }
    @Override
    public int hashCode() {
        // Combines the fourteen per-field hashes with Arrays.hashCode, which starts at 1 and
        // repeats h = 31*h + x. For fields hashing to 1 and 0 that gives 31*(31+1)+0 = 992. Using
        // the same fields as equals keeps equal objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iSeatType), JceUtil.hashCode(this.iMute), JceUtil.hashCode(this.iSilence), JceUtil.hashCode(this.lActiveTime), JceUtil.hashCode(this.lOfferSeatTime), JceUtil.hashCode(this.lMuteTime), JceUtil.hashCode(this.lSilenceTime), JceUtil.hashCode(this.sCharm)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared template map only on the first decode; later calls reuse it.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        // All reads pass false, so each of tags 0 to 13 is optional in the incoming bytes.
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 0, false);
        // Passing the current value as the fallback means a missing tag 1 leaves lUid unchanged,
        // which on a new object is 0.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        // readString returns no fallback, so sNick, sAvatarUrl and sCharm can come back null when
        // their tags are absent.
        this.sNick = jceInputStream.readString(2, false);
        this.sAvatarUrl = jceInputStream.readString(3, false);
        this.iGender = jceInputStream.read(this.iGender, 4, false);
        // iPos, iSeatType and iMute sit at tags 5 to 7, so this numbering differs from the room
        // record's; the two layouts are not interchangeable.
        this.iPos = jceInputStream.read(this.iPos, 5, false);
        this.iSeatType = jceInputStream.read(this.iSeatType, 6, false);
        this.iMute = jceInputStream.read(this.iMute, 7, false);
        this.iSilence = jceInputStream.read(this.iSilence, 8, false);
        this.lActiveTime = jceInputStream.read(this.lActiveTime, 9, false);
        this.lOfferSeatTime = jceInputStream.read(this.lOfferSeatTime, 10, false);
        this.lMuteTime = jceInputStream.read(this.lMuteTime, 11, false);
        this.lSilenceTime = jceInputStream.read(this.lSilenceTime, 12, false);
        this.sCharm = jceInputStream.readString(13, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out of the output entirely, which a reader sees as an absent
        // optional tag.
        if (this.mpContext != null) {
            jceOutputStream.write(this.mpContext, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 2);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 3);
        }
        jceOutputStream.write(this.iGender, 4);
        jceOutputStream.write(this.iPos, 5);
        jceOutputStream.write(this.iSeatType, 6);
        jceOutputStream.write(this.iMute, 7);
        jceOutputStream.write(this.iSilence, 8);
        jceOutputStream.write(this.lActiveTime, 9);
        jceOutputStream.write(this.lOfferSeatTime, 10);
        jceOutputStream.write(this.lMuteTime, 11);
        jceOutputStream.write(this.lSilenceTime, 12);
        // sCharm, at tag 13, is the last field written and needs the same null guard as the other
        // strings.
        if (this.sCharm != null) {
            jceOutputStream.write(this.sCharm, 13);
        }
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException is caught and yields null instead of propagating.
            return (MultiVideoSeatInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a new stream and stores the result as one byte array;
        // flags is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
