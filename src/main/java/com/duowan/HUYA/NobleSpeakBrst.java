/*
 * Carries one record made of a UserId, three long ids, a message string, six nested item structs,
 * a String-to-String map and two ints, and converts it to and from JCE tagged bytes and Android
 * Parcels. readFrom and writeTo use tags 0 to 13 in field order. Every reference field is optional
 * on the wire and is written only when non-null, while the longs and ints are always written.
 * Nested structs and the map are decoded through static template objects that readFrom creates
 * lazily and that all instances share. Parcel transport wraps the whole JCE encoding in one byte
 * array, which writeToParcel builds and CREATOR unwraps.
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

public class NobleSpeakBrst extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decode templates, one for each nested struct and one for the map. readFrom creates
     * each on first use and hands it to the generic read as the type to decode. They belong to the
     * class, not to any single message.
     */
    public static Map<String, String> cache_mReserver;
    public static FansItem cache_tFans;
    public static MassItem cache_tMass;
    public static NobleItem cache_tNoble;
    public static SenderItem cache_tSender;
    public static StampItem cache_tStamp;
    public static UserId cache_tUserId;
    public static VipSmileItem cache_tVipSimle;
    /**
     * Nullable like the other reference fields. When it is null, writeTo leaves tag 0 out
     * entirely.
     */
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public SenderItem tSender = null;
    @Nullable
    public NobleItem tNoble = null;
    @Nullable
    public FansItem tFans = null;
    @Nullable
    public VipSmileItem tVipSimle = null;
    @Nullable
    public StampItem tStamp = null;
    @Nullable
    public MassItem tMass = null;
    @Nullable
    public Map<String, String> mReserver = null;
    public int iChatCache = 0;
    public int iRoomAuditLevel = 0;

    public NobleSpeakBrst() {
    }

    /**
     * Stores each argument as given, with no copying. The caller's map and nested structs
     * therefore stay shared with this object.
     */
    public NobleSpeakBrst(UserId tUserId, long lTid, long lSid, long lPid, String sMsg, SenderItem tSender, NobleItem tNoble, FansItem tFans, VipSmileItem tVipSimle, StampItem tStamp, MassItem tMass, Map<String, String> mReserver, int iChatCache, int iRoomAuditLevel) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
        this.sMsg = sMsg;
        this.tSender = tSender;
        this.tNoble = tNoble;
        this.tFans = tFans;
        this.tVipSimle = tVipSimle;
        this.tStamp = tStamp;
        this.tMass = tMass;
        this.mReserver = mReserver;
        this.iChatCache = iChatCache;
        this.iRoomAuditLevel = iRoomAuditLevel;
    }

    /**
     * Shallow copy through Object.clone. The nested structs and the mReserver map are shared
     * between the clone and the original, and only the primitive fields are independent.
     */
    public Object clone() {
        try {
            return (NobleSpeakBrst) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.tSender, "tSender");
        jceDisplayer.display(this.tNoble, "tNoble");
        jceDisplayer.display(this.tFans, "tFans");
        jceDisplayer.display(this.tVipSimle, "tVipSimle");
        jceDisplayer.display(this.tStamp, "tStamp");
        jceDisplayer.display(this.tMass, "tMass");
        jceDisplayer.display(this.mReserver, "mReserver");
        jceDisplayer.display(this.iChatCache, "iChatCache");
        jceDisplayer.display(this.iRoomAuditLevel, "iRoomAuditLevel");
    }

    /**
     * Only an object of exactly this class can match. All fourteen fields must agree, with the
     * nested structs and the map compared through JceUtil.equals. hashCode uses the same fourteen
     * fields, which keeps the two consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NobleSpeakBrst.class != obj.getClass()) {
            return false;
        }
        NobleSpeakBrst nobleSpeakBrst = (NobleSpeakBrst) obj;
        return JceUtil.equals(this.tUserId, nobleSpeakBrst.tUserId) && JceUtil.equals(this.lTid, nobleSpeakBrst.lTid) && JceUtil.equals(this.lSid, nobleSpeakBrst.lSid) && JceUtil.equals(this.lPid, nobleSpeakBrst.lPid) && JceUtil.equals(this.sMsg, nobleSpeakBrst.sMsg) && JceUtil.equals(this.tSender, nobleSpeakBrst.tSender) && JceUtil.equals(this.tNoble, nobleSpeakBrst.tNoble) && JceUtil.equals(this.tFans, nobleSpeakBrst.tFans) && JceUtil.equals(this.tVipSimle, nobleSpeakBrst.tVipSimle) && JceUtil.equals(this.tStamp, nobleSpeakBrst.tStamp) && JceUtil.equals(this.tMass, nobleSpeakBrst.tMass) && JceUtil.equals(this.mReserver, nobleSpeakBrst.mReserver) && JceUtil.equals(this.iChatCache, nobleSpeakBrst.iChatCache) && JceUtil.equals(this.iRoomAuditLevel, nobleSpeakBrst.iRoomAuditLevel);
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds each per-field hash as 31 times the running
        // value plus the next. For example, two fields hashing to 2 and 3 would give 31 * (31 + 2)
        // + 3 = 1026.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tUserId)), Integer.valueOf(JceUtil.hashCode(this.lTid)), Integer.valueOf(JceUtil.hashCode(this.lSid)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.sMsg)), Integer.valueOf(JceUtil.hashCode(this.tSender)), Integer.valueOf(JceUtil.hashCode(this.tNoble)), Integer.valueOf(JceUtil.hashCode(this.tFans)), Integer.valueOf(JceUtil.hashCode(this.tVipSimle)), Integer.valueOf(JceUtil.hashCode(this.tStamp)), Integer.valueOf(JceUtil.hashCode(this.tMass)), Integer.valueOf(JceUtil.hashCode(this.mReserver)), Integer.valueOf(JceUtil.hashCode(this.iChatCache)), Integer.valueOf(JceUtil.hashCode(this.iRoomAuditLevel))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId template has to exist before the tag 0 read, which needs it to know which
        // struct type to build.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The long reads pass the current value as the fallback, so a missing tag 1, 2 or 3 keeps
        // the field unchanged. For an instance built by CREATOR, that value is 0.
        this.lTid = jceInputStream.read(this.lTid, 1, false);
        this.lSid = jceInputStream.read(this.lSid, 2, false);
        this.lPid = jceInputStream.read(this.lPid, 3, false);
        // Unlike the numeric reads, readString gets no current value to fall back on. Whatever it
        // yields for tag 4 replaces the initial value of sMsg.
        this.sMsg = jceInputStream.readString(4, false);
        // Each nested field follows the same pattern: create its template once, then read the
        // matching tag from 5 to 10 using that template as the type sample.
        if (cache_tSender == null) {
            cache_tSender = new SenderItem();
        }
        this.tSender = jceInputStream.read(cache_tSender, 5, false);
        if (cache_tNoble == null) {
            cache_tNoble = new NobleItem();
        }
        this.tNoble = jceInputStream.read(cache_tNoble, 6, false);
        if (cache_tFans == null) {
            cache_tFans = new FansItem();
        }
        this.tFans = jceInputStream.read(cache_tFans, 7, false);
        if (cache_tVipSimle == null) {
            cache_tVipSimle = new VipSmileItem();
        }
        this.tVipSimle = jceInputStream.read(cache_tVipSimle, 8, false);
        if (cache_tStamp == null) {
            cache_tStamp = new StampItem();
        }
        this.tStamp = jceInputStream.read(cache_tStamp, 9, false);
        if (cache_tMass == null) {
            cache_tMass = new MassItem();
        }
        this.tMass = jceInputStream.read(cache_tMass, 10, false);
        // The map template holds one sample entry whose key and value are both Strings. This gives
        // the generic read at tag 11 the key and value types to decode.
        if (cache_mReserver == null) {
            cache_mReserver = new HashMap<>();
            cache_mReserver.put("", "");
        }
        // The map comes back from a generic read, hence the raw Map cast.
        this.mReserver = (Map) jceInputStream.read(cache_mReserver, 11, false);
        // The two ints close the tag sequence. Like the longs, they keep their current value when
        // their tag is missing.
        this.iChatCache = jceInputStream.read(this.iChatCache, 12, false);
        this.iRoomAuditLevel = jceInputStream.read(this.iRoomAuditLevel, 13, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is copied to a local and written only when non-null. A null field
        // leaves its tag out of the stream, and the optional read for that tag then finds nothing.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The longs are always written, even when 0, so tags 1 to 3 are present in every encoding.
        jceOutputStream.write(this.lTid, 1);
        jceOutputStream.write(this.lSid, 2);
        jceOutputStream.write(this.lPid, 3);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 4);
        }
        SenderItem senderItem = this.tSender;
        if (senderItem != null) {
            jceOutputStream.write(senderItem, 5);
        }
        NobleItem nobleItem = this.tNoble;
        if (nobleItem != null) {
            jceOutputStream.write(nobleItem, 6);
        }
        FansItem fansItem = this.tFans;
        if (fansItem != null) {
            jceOutputStream.write(fansItem, 7);
        }
        VipSmileItem vipSmileItem = this.tVipSimle;
        if (vipSmileItem != null) {
            jceOutputStream.write(vipSmileItem, 8);
        }
        StampItem stampItem = this.tStamp;
        if (stampItem != null) {
            jceOutputStream.write(stampItem, 9);
        }
        MassItem massItem = this.tMass;
        if (massItem != null) {
            jceOutputStream.write(massItem, 10);
        }
        // A null map is skipped, and an empty map is still written under tag 11.
        Map<String, String> mReserver = this.mReserver;
        if (mReserver != null) {
            jceOutputStream.write(mReserver, 11);
        }
        // The ints at tags 12 and 13 are always written, matching the last two reads in readFrom.
        jceOutputStream.write(this.iChatCache, 12);
        jceOutputStream.write(this.iRoomAuditLevel, 13);
    }

    public static final Creator<NobleSpeakBrst> CREATOR = new Creator<NobleSpeakBrst>() {
        // Expects the single byte array written by writeToParcel, and decodes it with the same
        // readFrom used for network bytes.
        public NobleSpeakBrst createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            NobleSpeakBrst nobleSpeakBrst = new NobleSpeakBrst();
            nobleSpeakBrst.readFrom(jceInputStream);
            return nobleSpeakBrst;
        }

        public NobleSpeakBrst[] newArray(int size) {
            return new NobleSpeakBrst[size];
        }
    };

    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Creates a fresh JCE stream on each call, encodes the struct through writeTo, and stores the
     * result as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the name with only the last package segment. fullClassName returns the complete Java
     * name.
     */
    public String className() {
        return "HUYA.NobleSpeakBrst";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleSpeakBrst";
    }
}
