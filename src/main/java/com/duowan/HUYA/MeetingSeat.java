/*
 * Holds one 22-field record and converts it between tagged JCE bytes, an Android Parcel and a text
 * dump. writeTo emits each field under a fixed tag and readFrom decodes the same tags, so the two
 * methods must keep identical tag-to-field pairs; tags run from 0 to 22, and neither method uses
 * 6. Parceling uses the same path: writeToParcel encodes with writeTo into one byte array, and
 * CREATOR wraps those bytes in a JceInputStream and runs readFrom on a new instance. equals,
 * hashCode and display each walk every field in declaration order.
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
 * Subclasses JceStruct so JCE streams can call its readFrom and writeTo; Cloneable pairs with
 * clone, and Parcelable pairs with CREATOR and writeToParcel.
 */
public class MeetingSeat extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. Unlike the string fields, it starts as null, and writeTo leaves tag 0 out for as long
     * as it stays null.
     */
    @Nullable
    public Map<String, String> mpContext = null;
    /**
     * Tags 1 to 3 cover iPos, iLocked and lUid. Like every int and long field here, they are
     * written on each writeTo, even at their starting value of 0.
     */
    public int iPos = 0;

    public int iLocked = 0;

    public long lUid = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatarUrl = "";

    /**
     * Tag 7. Numbering skips 6, so any new tag needs matching entries in both readFrom and
     * writeTo.
     */
    public int iMute = 0;

    public int iVersion = 0;

    public int iCurAction = 0;

    public int iActiveTime = 0;

    public int iSilence = 0;

    public int iGender = 0;

    public long lOfferSeatTimeStamp = 0;

    public int iSilenceTime = 0;

    public int iMuteTime = 0;

    public int iSeatType = 0;

    public int iSeatTypeV2 = 0;

    @Nullable
    public String sSeatUrl = "";

    @Nullable
    public String sCharm = "";

    @Nullable
    public String sName = "";

    @Nullable
    public String sSourceUrl = "";

    @Nullable
    public String sRippleUrl = "";

    public MeetingSeat() {
    }

    /**
     * Stores each argument directly, so the map and strings stay shared with the caller. Passing
     * null for any reference field makes writeTo omit that tag.
     */
    public MeetingSeat(Map<String, String> mpContext, int iPos, int iLocked, long lUid, String sNick, String sAvatarUrl, int iMute, int iVersion, int iCurAction, int iActiveTime, int iSilence, int iGender, long lOfferSeatTimeStamp, int iSilenceTime, int iMuteTime, int iSeatType, int iSeatTypeV2, String sSeatUrl, String sCharm, String sName, String sSourceUrl, String sRippleUrl) {
        this.mpContext = mpContext;
        this.iPos = iPos;
        this.iLocked = iLocked;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iMute = iMute;
        this.iVersion = iVersion;
        this.iCurAction = iCurAction;
        this.iActiveTime = iActiveTime;
        this.iSilence = iSilence;
        this.iGender = iGender;
        this.lOfferSeatTimeStamp = lOfferSeatTimeStamp;
        this.iSilenceTime = iSilenceTime;
        this.iMuteTime = iMuteTime;
        this.iSeatType = iSeatType;
        this.iSeatTypeV2 = iSeatTypeV2;
        this.sSeatUrl = sSeatUrl;
        this.sCharm = sCharm;
        this.sName = sName;
        this.sSourceUrl = sSourceUrl;
        this.sRippleUrl = sRippleUrl;
    }

    /**
     * Delegates to super.clone and returns its result. If that throws CloneNotSupportedException,
     * the exception is swallowed and null is returned, so callers get either a copy or null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Appends every field to sb with its name as the label, through one JceDisplayer at the given
     * indent level. The order is declaration order, which here is also ascending tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iLocked, "iLocked");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iMute, "iMute");
        jceDisplayer.display(this.iVersion, "iVersion");
        jceDisplayer.display(this.iCurAction, "iCurAction");
        jceDisplayer.display(this.iActiveTime, "iActiveTime");
        jceDisplayer.display(this.iSilence, "iSilence");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.lOfferSeatTimeStamp, "lOfferSeatTimeStamp");
        jceDisplayer.display(this.iSilenceTime, "iSilenceTime");
        jceDisplayer.display(this.iMuteTime, "iMuteTime");
        jceDisplayer.display(this.iSeatType, "iSeatType");
        jceDisplayer.display(this.iSeatTypeV2, "iSeatTypeV2");
        jceDisplayer.display(this.sSeatUrl, "sSeatUrl");
        jceDisplayer.display(this.sCharm, "sCharm");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sSourceUrl, "sSourceUrl");
        jceDisplayer.display(this.sRippleUrl, "sRippleUrl");
    }

    /**
     * Returns the type name without the Java package; fullClassName below returns it with the
     * package.
     */
    public String className() {
        return "HUYA.MeetingSeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingSeat";
    }

    /**
     * Rejects anything whose runtime class is not exactly MeetingSeat, so subclass instances never
     * compare equal. It then requires all 22 fields to match through JceUtil.equals, stopping at
     * the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || MeetingSeat.class != obj.getClass()) {
            return false;
        }

        MeetingSeat meetingSeat = (MeetingSeat) obj;

        return JceUtil.equals(mpContext, meetingSeat.mpContext) && JceUtil.equals(iPos, meetingSeat.iPos) && JceUtil.equals(iLocked, meetingSeat.iLocked) && JceUtil.equals(lUid, meetingSeat.lUid) && JceUtil.equals(sNick, meetingSeat.sNick) && JceUtil.equals(sAvatarUrl, meetingSeat.sAvatarUrl) && JceUtil.equals(iMute, meetingSeat.iMute) && JceUtil.equals(iVersion, meetingSeat.iVersion) && JceUtil.equals(iCurAction, meetingSeat.iCurAction) && JceUtil.equals(iActiveTime, meetingSeat.iActiveTime) && JceUtil.equals(iSilence, meetingSeat.iSilence) && JceUtil.equals(iGender, meetingSeat.iGender) && JceUtil.equals(lOfferSeatTimeStamp, meetingSeat.lOfferSeatTimeStamp) && JceUtil.equals(iSilenceTime, meetingSeat.iSilenceTime) && JceUtil.equals(iMuteTime, meetingSeat.iMuteTime) && JceUtil.equals(iSeatType, meetingSeat.iSeatType) && JceUtil.equals(iSeatTypeV2, meetingSeat.iSeatTypeV2) && JceUtil.equals(sSeatUrl, meetingSeat.sSeatUrl) && JceUtil.equals(sCharm, meetingSeat.sCharm) && JceUtil.equals(sName, meetingSeat.sName) && JceUtil.equals(sSourceUrl, meetingSeat.sSourceUrl) && JceUtil.equals(sRippleUrl, meetingSeat.sRippleUrl);
    }

    /**
     * Hashes the same 22 fields as equals, in the same order, so equal seats get equal hashes.
     * Arrays.hashCode folds them as h = 31*h + x, starting from h = 1. For example, two field
     * hashes 2 and 5 alone would give 31*(31*1+2)+5 = 1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iLocked), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iMute), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iCurAction), JceUtil.hashCode(this.iActiveTime), JceUtil.hashCode(this.iSilence), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.lOfferSeatTimeStamp), JceUtil.hashCode(this.iSilenceTime), JceUtil.hashCode(this.iMuteTime), JceUtil.hashCode(this.iSeatType), JceUtil.hashCode(this.iSeatTypeV2), JceUtil.hashCode(this.sSeatUrl), JceUtil.hashCode(this.sCharm), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sSourceUrl), JceUtil.hashCode(this.sRippleUrl)});
    }

    /**
     * Static, so every instance shares one template. readFrom creates it on first use and hands it
     * to the stream when decoding tag 0.
     */
    public static Map<String, String> cache_mpContext;

    public void readFrom(JceInputStream jceInputStream) {
        // The single String-to-String entry tells the stream which key and value types to decode.
        // The null check means the template is built once and then reused.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap();
            cache_mpContext.put("", "");
        }
        // Every read passes false as the required flag, so an absent tag does not stop decoding.
        // Numeric reads also pass the current field value, which comes back when their tag is
        // absent.
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 0, false);
        this.iPos = jceInputStream.read(this.iPos, 1, false);
        this.iLocked = jceInputStream.read(this.iLocked, 2, false);
        this.lUid = jceInputStream.read(this.lUid, 3, false);
        this.sNick = jceInputStream.readString(4, false);
        this.sAvatarUrl = jceInputStream.readString(5, false);
        this.iMute = jceInputStream.read(this.iMute, 7, false);
        this.iVersion = jceInputStream.read(this.iVersion, 8, false);
        this.iCurAction = jceInputStream.read(this.iCurAction, 9, false);
        this.iActiveTime = jceInputStream.read(this.iActiveTime, 10, false);
        this.iSilence = jceInputStream.read(this.iSilence, 11, false);
        this.iGender = jceInputStream.read(this.iGender, 12, false);
        this.lOfferSeatTimeStamp = jceInputStream.read(this.lOfferSeatTimeStamp, 13, false);
        this.iSilenceTime = jceInputStream.read(this.iSilenceTime, 14, false);
        this.iMuteTime = jceInputStream.read(this.iMuteTime, 15, false);
        this.iSeatType = jceInputStream.read(this.iSeatType, 16, false);
        this.iSeatTypeV2 = jceInputStream.read(this.iSeatTypeV2, 17, false);
        this.sSeatUrl = jceInputStream.readString(18, false);
        this.sCharm = jceInputStream.readString(19, false);
        this.sName = jceInputStream.readString(20, false);
        this.sSourceUrl = jceInputStream.readString(21, false);
        this.sRippleUrl = jceInputStream.readString(22, false);
    }

    /**
     * Writes fields in ascending tag order. Reference fields are copied to a local and written
     * only when non-null, while int and long fields are always written, so a null field simply has
     * no tag in the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> mpContext = this.mpContext;
        if (mpContext != null) {
            jceOutputStream.write(mpContext, 0);
        }
        jceOutputStream.write(this.iPos, 1);
        jceOutputStream.write(this.iLocked, 2);
        jceOutputStream.write(this.lUid, 3);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 4);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 5);
        }
        jceOutputStream.write(this.iMute, 7);
        jceOutputStream.write(this.iVersion, 8);
        jceOutputStream.write(this.iCurAction, 9);
        jceOutputStream.write(this.iActiveTime, 10);
        jceOutputStream.write(this.iSilence, 11);
        jceOutputStream.write(this.iGender, 12);
        jceOutputStream.write(this.lOfferSeatTimeStamp, 13);
        jceOutputStream.write(this.iSilenceTime, 14);
        jceOutputStream.write(this.iMuteTime, 15);
        jceOutputStream.write(this.iSeatType, 16);
        jceOutputStream.write(this.iSeatTypeV2, 17);
        String seatUrl = this.sSeatUrl;
        if (seatUrl != null) {
            jceOutputStream.write(seatUrl, 18);
        }
        String charm = this.sCharm;
        if (charm != null) {
            jceOutputStream.write(charm, 19);
        }
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 20);
        }
        String sourceUrl = this.sSourceUrl;
        if (sourceUrl != null) {
            jceOutputStream.write(sourceUrl, 21);
        }
        String rippleUrl = this.sRippleUrl;
        if (rippleUrl != null) {
            jceOutputStream.write(rippleUrl, 22);
        }
    }


    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: createByteArray reads back the array stored by writeByteArray, and
     * readFrom decodes it into a fresh instance. Int and long tags absent from the bytes keep
     * their zero defaults.
     */
    public static final Parcelable.Creator<MeetingSeat> CREATOR = new Parcelable.Creator<MeetingSeat>() {
        public MeetingSeat createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            MeetingSeat _o = new MeetingSeat();
            _o.readFrom(_is);
            return _o;

        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        public MeetingSeat[] newArray(int size) {
            return new MeetingSeat[size];
        }
    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the bytes as one array.
     * flags is not used, and CREATOR must read the array back in the same single step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] _b = jceOutputStream.toByteArray();
        parcel.writeByteArray(_b);
    }
}
