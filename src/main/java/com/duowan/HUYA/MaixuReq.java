/*
 * Carries a request made of a nested UserId, three long ids and three strings, encoded as a JCE
 * struct under tags 1 through 7, with no tag 0 used. writeTo and readFrom walk the same tags in
 * the same order, so a field added or renumbered in one must change in the other. writeToParcel
 * and CREATOR reuse that pair to pass the struct between Android components as a single byte
 * array. equals and hashCode cover all seven fields through JceUtil, and display prints them in
 * tag order. The static cache_tUserId prototype is shared by all instances and is built on the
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

public class MaixuReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Empty UserId used only as the type prototype when decoding tag 1; it is created once and
     * then reused by every instance.
     */
    public static UserId cache_tUserId = null;
    @Nullable
    public UserId tUserId = null;
    public long lTid = 0;
    public long lSid = 0;
    public long lShortSid = 0;
    @Nullable
    public String sPresenterName = "";
    @Nullable
    public String sUnionName = "";
    @Nullable
    public String sUnionImage = "";

    public MaixuReq() {
    }

    /**
     * Stores the arguments as given, including null references, which writeTo later leaves out of
     * the stream.
     */
    public MaixuReq(UserId userId, long lTid, long lSid, long lShortSid, String sPresenterName, String sUnionName, String sUnionImage) {
        this.tUserId = userId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lShortSid = lShortSid;
        this.sPresenterName = sPresenterName;
        this.sUnionName = sUnionName;
        this.sUnionImage = sUnionImage;
    }

    public String className() {
        return "HUYA.MaixuReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MaixuReq";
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
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lShortSid, "lShortSid");
        jceDisplayer.display(this.sPresenterName, "sPresenterName");
        jceDisplayer.display(this.sUnionName, "sUnionName");
        jceDisplayer.display(this.sUnionImage, "sUnionImage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a MaixuReq.
        if (obj == null || MaixuReq.class != obj.getClass()) {
            return false;
        }
        MaixuReq maixuReq = (MaixuReq) obj;
        return JceUtil.equals(this.tUserId, maixuReq.tUserId) && JceUtil.equals(this.lTid, maixuReq.lTid) && JceUtil.equals(this.lSid, maixuReq.lSid) && JceUtil.equals(this.lShortSid, maixuReq.lShortSid) && JceUtil.equals(this.sPresenterName, maixuReq.sPresenterName) && JceUtil.equals(this.sUnionName, maixuReq.sUnionName) && JceUtil.equals(this.sUnionImage, maixuReq.sUnionImage);
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes the way Arrays.hashCode does: start at 1, then multiply by
        // 31 and add each hash in order, so reordering the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lShortSid), JceUtil.hashCode(this.sPresenterName), JceUtil.hashCode(this.sUnionName), JceUtil.hashCode(this.sUnionImage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared prototype lazily on the first decode.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Every field is read with the required flag false, matching writeTo, which may omit
        // tUserId and the strings.
        this.tUserId = (UserId) jceInputStream.read((JceStruct) cache_tUserId, 1, false);
        // The current value is passed as the default the stream falls back on when tag 2 is
        // absent, so a fresh object keeps 0.
        this.lTid = jceInputStream.read(this.lTid, 2, false);
        this.lSid = jceInputStream.read(this.lSid, 3, false);
        this.lShortSid = jceInputStream.read(this.lShortSid, 4, false);
        // The string reads take no default argument; whatever the stream returns for a missing tag
        // replaces the field's initial empty string.
        this.sPresenterName = jceInputStream.readString(5, false);
        this.sUnionName = jceInputStream.readString(6, false);
        this.sUnionImage = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null nested struct is skipped, which leaves tag 1 out of the stream.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 1);
        }
        // The three longs are always written, even when they are 0.
        jceOutputStream.write(this.lTid, 2);
        jceOutputStream.write(this.lSid, 3);
        jceOutputStream.write(this.lShortSid, 4);
        String sPresenterName = this.sPresenterName;
        // Each string is written only when non-null; an empty string is still written.
        if (sPresenterName != null) {
            jceOutputStream.write(sPresenterName, 5);
        }
        String sUnionName = this.sUnionName;
        if (sUnionName != null) {
            jceOutputStream.write(sUnionName, 6);
        }
        String sUnionImage = this.sUnionImage;
        if (sUnionImage != null) {
            jceOutputStream.write(sUnionImage, 7);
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
        // The encoded struct becomes one byte array in the parcel, and flags is not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MaixuReq> CREATOR = new Parcelable.Creator<MaixuReq>() {
        @Override
        public MaixuReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes by wrapping the parcel's byte array in a new stream and running readFrom on
            // a default instance, the reverse of writeToParcel.
            jceInputStream.warp(createByteArray);
            MaixuReq maixuReq = new MaixuReq();
            maixuReq.readFrom(jceInputStream);
            return maixuReq;
        }

        @Override
        public MaixuReq[] newArray(int size) {
            return new MaixuReq[size];
        }
    };
}
