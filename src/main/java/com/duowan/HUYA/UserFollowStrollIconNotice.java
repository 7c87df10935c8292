/*
 * Holds a stroll icon notice with a session id and two StrollItem values, home and latest, encoded
 * in the JCE tagged binary form as tags 0, 1 and 2. writeTo leaves out null fields and readFrom
 * reads the same tags back, so the numbers used by the two must agree. For an Android Parcel,
 * writeToParcel stores writeTo's output as one byte array and CREATOR turns it back into an object
 * through readFrom. readFrom lazily creates two static template objects that every instance then
 * shares.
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

public class UserFollowStrollIconNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserFollowStrollIconNotice> CREATOR = new Creator<UserFollowStrollIconNotice>() {
        // Rebuilds a notice from the byte array written by writeToParcel, decoding it with
        // readFrom on a new instance.
        public UserFollowStrollIconNotice createFromParcel(Parcel parcel) {
            byte[] marshallBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(marshallBytes);
            UserFollowStrollIconNotice jceStruct = new UserFollowStrollIconNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserFollowStrollIconNotice[] newArray(int size) {
            return new UserFollowStrollIconNotice[size];
        }
    };
    @Nullable
    public String sSessionId = "";
    @Nullable
    public StrollItem tItemHome = null;
    @Nullable
    public StrollItem tItemLatest = null;

    public UserFollowStrollIconNotice() {
    }

    public UserFollowStrollIconNotice(String sSessionId, StrollItem tItemHome, StrollItem tItemLatest) {
        this.sSessionId = sSessionId;
        this.tItemHome = tItemHome;
        this.tItemLatest = tItemLatest;
    }

    public String className() {
        return "HUYA.UserFollowStrollIconNotice";
    }

    public Object clone() {
        // Shallow copy through Object.clone; the copy and original point to the same two
        // StrollItem objects.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when non-null, so a notice with nothing set encodes to no
        // fields at all.
        if (this.sSessionId != null) {
            jceOutputStream.write(this.sSessionId, 0);
        }
        if (this.tItemHome != null) {
            jceOutputStream.write(this.tItemHome, 1);
        }
        if (this.tItemLatest != null) {
            jceOutputStream.write(this.tItemLatest, 2);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sSessionId, "sSessionId");
        jceDisplayer.display(this.tItemHome, "tItemHome");
        jceDisplayer.display(this.tItemLatest, "tItemLatest");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check: a subclass instance is never equal to this one.
        if (obj == null || UserFollowStrollIconNotice.class != obj.getClass()) {
            return false;
        }
        UserFollowStrollIconNotice jceStruct = (UserFollowStrollIconNotice) obj;
        // Equal only when session id, home item and latest item all match.
        if (!JceUtil.equals(this.sSessionId, jceStruct.sSessionId) || !JceUtil.equals(this.tItemHome, jceStruct.tItemHome) || !JceUtil.equals(this.tItemLatest, jceStruct.tItemLatest)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the same three fields as equals, so equal notices get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.tItemHome), JceUtil.hashCode(this.tItemLatest)});
    }

    /**
     * Templates that readFrom passes to the stream for tags 1 and 2; built on first use and shared
     * across instances.
     */
    public static StrollItem cache_tItemHome;
    public static StrollItem cache_tItemLatest;

    public void readFrom(JceInputStream jceInputStream) {
        // Session id comes from tag 0; home and latest use separate templates so reading one item
        // does not take the other's slot.
        this.sSessionId = jceInputStream.readString(0, false);
        if (cache_tItemHome == null) {
            cache_tItemHome = new StrollItem();
        }
        this.tItemHome = jceInputStream.read(cache_tItemHome, 1, false);
        if (cache_tItemLatest == null) {
            cache_tItemLatest = new StrollItem();
        }
        this.tItemLatest = jceInputStream.read(cache_tItemLatest, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array, the form CREATOR
        // expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserFollowStrollIconNotice";
    }
}
