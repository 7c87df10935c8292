/*
 * Holds a notice made of two long user ids and three strings, encoded as a JCE struct under tags 0
 * to 4. writeTo emits the longs unconditionally and each string only when it is non-null, and
 * readFrom reads the same tags in the same order, so the two methods must change together. For
 * Android IPC, writeToParcel packs the writeTo output into one byte array and CREATOR unpacks it
 * through readFrom on a new instance. equals, hashCode and display each cover all five fields.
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

public class MakeFriendsAuthNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPresenterUid = 0;
    public long lUid = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sContent = "";
    @Nullable
    public String sJumpUrl = "";

    public MakeFriendsAuthNotice() {
    }

    /**
     * Stores the arguments as given; null strings are allowed and are omitted by writeTo.
     */
    public MakeFriendsAuthNotice(long lPresenterUid, long lUid, String sTitle, String sContent, String sJumpUrl) {
        this.lPresenterUid = lPresenterUid;
        this.lUid = lUid;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.MakeFriendsAuthNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MakeFriendsAuthNotice";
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
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances are never equal to this type.
        if (obj == null || MakeFriendsAuthNotice.class != obj.getClass()) {
            return false;
        }
        MakeFriendsAuthNotice makeFriendsAuthNotice = (MakeFriendsAuthNotice) obj;
        return JceUtil.equals(this.lPresenterUid, makeFriendsAuthNotice.lPresenterUid) && JceUtil.equals(this.lUid, makeFriendsAuthNotice.lUid) && JceUtil.equals(this.sTitle, makeFriendsAuthNotice.sTitle) && JceUtil.equals(this.sContent, makeFriendsAuthNotice.sContent) && JceUtil.equals(this.sJumpUrl, makeFriendsAuthNotice.sJumpUrl);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and for each field hash h computes 31 * result + h in order,
        // so the five fields' order matters to the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each long passes its current value as the fallback for a missing tag, so a fresh object
        // keeps 0 when tag 0 or 1 is absent.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        // The strings are read with the required flag false, matching writeTo, which skips null
        // strings.
        this.sTitle = jceInputStream.readString(2, false);
        this.sContent = jceInputStream.readString(3, false);
        this.sJumpUrl = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both longs are always written, even when they are 0.
        jceOutputStream.write(this.lPresenterUid, 0);
        jceOutputStream.write(this.lUid, 1);
        String sTitle = this.sTitle;
        // Null strings are left out of the stream; an empty string is still written under its tag.
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 2);
        }
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 3);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 4);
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
        // The struct crosses the parcel as a single byte array, and flags is not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MakeFriendsAuthNotice> CREATOR = new Parcelable.Creator<MakeFriendsAuthNotice>() {
        @Override
        public MakeFriendsAuthNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel's bytes in a new stream and decodes them into a default-constructed
            // instance, reversing writeToParcel.
            jceInputStream.warp(createByteArray);
            MakeFriendsAuthNotice makeFriendsAuthNotice = new MakeFriendsAuthNotice();
            makeFriendsAuthNotice.readFrom(jceInputStream);
            return makeFriendsAuthNotice;
        }

        @Override
        public MakeFriendsAuthNotice[] newArray(int size) {
            return new MakeFriendsAuthNotice[size];
        }
    };
}
