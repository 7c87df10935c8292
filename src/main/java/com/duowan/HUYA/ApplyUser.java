/*
 * Holds a record of a long, a string, another string, a long, a string-to-string map, an int, a
 * string and an int. It converts them to and from JCE tags 0 to 7 and Android Parcels. Before
 * decoding the map, readFrom lazily creates the shared static cache_mpContext as a sample of the
 * map. writeToParcel and CREATOR move the object through a Parcel as one JCE byte array. equals,
 * hashCode and display cover all eight fields in tag order.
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

public class ApplyUser extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance; it is created on the first readFrom and reused
     * afterwards.
     */
    public static Map<String, String> cache_mpContext;
    public long lUid = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    public long lActiveTime = 0;
    @Nullable
    public Map<String, String> mpContext = null;
    public int iGender = 0;
    @Nullable
    public String sStreamName = "";
    public int iSeatType = 0;

    public ApplyUser() {
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            // The copy is shallow, so original and clone share the same mpContext map.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.lActiveTime, "lActiveTime");
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.iSeatType, "iSeatType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (ApplyUser.class != obj.getClass()) {
            return false;
        }
        ApplyUser applyUser = (ApplyUser) obj;
        // The first field that differs, checked in tag order, makes the result false.
        if (!JceUtil.equals(this.lUid, applyUser.lUid) || !JceUtil.equals(this.sNick, applyUser.sNick) || !JceUtil.equals(this.sAvatarUrl, applyUser.sAvatarUrl) || !JceUtil.equals(this.lActiveTime, applyUser.lActiveTime) || !JceUtil.equals(this.mpContext, applyUser.mpContext) || !JceUtil.equals(this.iGender, applyUser.iGender) || !JceUtil.equals(this.sStreamName, applyUser.sStreamName) || !JceUtil.equals(this.iSeatType, applyUser.iSeatType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the eight field hashes as 31 * running + next, starting from 1, over the same
        // fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lActiveTime), JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.iSeatType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value with its tag, and false marks the tag
        // as optional.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNick = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.lActiveTime = jceInputStream.read(this.lActiveTime, 3, false);
        // The map is seeded with one String-to-String entry so the reader has sample key and value
        // types, which erasure hides at runtime.
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        // Must come after the cache setup above; the result replaces mpContext outright.
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 4, false);
        this.iGender = jceInputStream.read(this.iGender, 5, false);
        this.sStreamName = jceInputStream.readString(6, false);
        this.iSeatType = jceInputStream.read(this.iSeatType, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes follow tag order 0 to 7, and the long and int fields are written even when they
        // are 0.
        jceOutputStream.write(this.lUid, 0);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 1);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 2);
        }
        jceOutputStream.write(this.lActiveTime, 3);
        // A null map is skipped, so tag 4 is then absent from the bytes.
        Map<String, String> context = this.mpContext;
        if (context != null) {
            jceOutputStream.write(context, 4);
        }
        jceOutputStream.write(this.iGender, 5);
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 6);
        }
        jceOutputStream.write(this.iSeatType, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array, which createFromParcel reads back; the flags
     * argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The map reference is stored without copying, so the caller's later changes to it show
     * through.
     */
    public ApplyUser(long lUid, String sNick, String sAvatarUrl, long lActiveTime, Map<String, String> mpContext, int iGender, String sStreamName, int iSeatType) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.lActiveTime = lActiveTime;
        this.mpContext = mpContext;
        this.iGender = iGender;
        this.sStreamName = sStreamName;
        this.iSeatType = iSeatType;
    }

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<ApplyUser> CREATOR = new Parcelable.Creator<ApplyUser>() {
        @Override
        public ApplyUser createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ApplyUser applyUser = new ApplyUser();
            applyUser.readFrom(jceInputStream);
            return applyUser;
        }

        @Override
        public ApplyUser[] newArray(int size) {
            return new ApplyUser[size];
        }
    };

    public String className() {
        // Omits the com.duowan prefix that fullClassName carries.
        return "HUYA.ApplyUser";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ApplyUser";
    }
}
