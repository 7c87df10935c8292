/*
 * Holds a notice of two long user ids and two strings, encoded as a JCE struct under tags 0 to 3.
 * writeTo always writes both longs and writes each string only when it is non-null, and readFrom
 * reads the same four tags in the same order. writeToParcel and CREATOR pass the struct between
 * Android components by wrapping that encoding in a single byte array. equals, hashCode and
 * display cover all four fields.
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

public class MakeFriendsHatNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPresenterUid = 0;
    public long lUid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sContent = "";

    public MakeFriendsHatNotice() {
    }

    /**
     * Stores the arguments as given; a null string is kept and later omitted by writeTo.
     */
    public MakeFriendsHatNotice(long lPresenterUid, long lUid, String sNickName, String sContent) {
        this.lPresenterUid = lPresenterUid;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sContent = sContent;
    }

    public String className() {
        return "HUYA.MakeFriendsHatNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MakeFriendsHatNotice";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (obj == null || MakeFriendsHatNotice.class != obj.getClass()) {
            return false;
        }
        MakeFriendsHatNotice makeFriendsHatNotice = (MakeFriendsHatNotice) obj;
        return JceUtil.equals(this.lPresenterUid, makeFriendsHatNotice.lPresenterUid) && JceUtil.equals(this.lUid, makeFriendsHatNotice.lUid) && JceUtil.equals(this.sNickName, makeFriendsHatNotice.sNickName) && JceUtil.equals(this.sContent, makeFriendsHatNotice.sContent);
    }

    @Override
    public int hashCode() {
        // Computed like Arrays.hashCode: start at 1, then for each of the four field hashes take
        // 31 * result + h, so field order affects the value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sContent)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is the fallback when the tag is missing, so a fresh object keeps 0 for
        // an absent tag 0 or 1.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        // The strings are read with the required flag false because writeTo may omit them.
        this.sNickName = jceInputStream.readString(2, false);
        this.sContent = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both longs are written unconditionally, including 0.
        jceOutputStream.write(this.lPresenterUid, 0);
        jceOutputStream.write(this.lUid, 1);
        String sNickName = this.sNickName;
        // A null string is skipped entirely; an empty string still produces tag 2 or 3.
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 2);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only this byte array, and flags is not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MakeFriendsHatNotice> CREATOR = new Parcelable.Creator<MakeFriendsHatNotice>() {
        @Override
        public MakeFriendsHatNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the bytes in a new stream and decodes them into a default instance, mirroring
            // writeToParcel.
            jceInputStream.warp(createByteArray);
            MakeFriendsHatNotice makeFriendsHatNotice = new MakeFriendsHatNotice();
            makeFriendsHatNotice.readFrom(jceInputStream);
            return makeFriendsHatNotice;
        }

        @Override
        public MakeFriendsHatNotice[] newArray(int size) {
            return new MakeFriendsHatNotice[size];
        }
    };
}
