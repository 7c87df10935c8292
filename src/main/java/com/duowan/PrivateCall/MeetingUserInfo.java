/*
 * Describes one meeting participant (a uid, a nickname and an avatar URL) and serves as the nested
 * struct for both profile fields of MeetingReadyNotice. It reads and writes tags 0 to 2 in JCE
 * tagged binary form, and its Parcelable side wraps those same bytes in one byte array. The tag
 * numbers must stay fixed, because this encoding is what MeetingReadyNotice writes at its tags 5
 * and 6.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0, always written; readFrom keeps the current value when the tag is missing.
     */
    public long lUid = 0L;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";

    public MeetingUserInfo() {
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy; the fields are a long and immutable Strings, so the copy is
            // independent of the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MeetingUserInfo.class == other.getClass()) {
            MeetingUserInfo info = (MeetingUserInfo) other;
            // Compares the uid first, then the nickname, then the avatar URL, and returns false at
            // the first mismatch.
            return !JceUtil.equals(this.lUid, info.lUid) ? false : (!JceUtil.equals(this.sNickName, info.sNickName) ? false : JceUtil.equals(this.sAvatarUrl, info.sAvatarUrl));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        int arrays[] = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl)};
        return Arrays.hashCode(arrays);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Passing the current lUid as the default leaves it unchanged if tag 0 is absent.
        this.lUid = stream.read(this.lUid, 0, false);
        this.sNickName = stream.readString(1, false);
        this.sAvatarUrl = stream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        // Each null string is skipped, so tags 1 and 2 appear in the output only when their fields
        // are set.
        String text = this.sNickName;
        if (text != null) {
            stream.write(text, 1);
        }

        text = this.sAvatarUrl;
        if (text != null) {
            stream.write(text, 2);
        }

    }

    public String className() {
        return "PrivateCall.MeetingUserInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.MeetingUserInfo";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the tag 0 to 2 bytes produced by writeTo.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<MeetingUserInfo> CREATOR = new Parcelable.Creator<MeetingUserInfo>() {
        public MeetingUserInfo createFromParcel(Parcel parcel) {
            // Rebuilds a user from the byte array written by writeToParcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MeetingUserInfo info = new MeetingUserInfo();
            info.readFrom(stream);
            return info;
        }

        public MeetingUserInfo[] newArray(int size) {
            return new MeetingUserInfo[size];
        }
    };

    /**
     * Stores the arguments directly; null strings are accepted and are later omitted by writeTo.
     */
    public MeetingUserInfo(long lUid, String sNickName, String sAvatarUrl) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
    }

}
