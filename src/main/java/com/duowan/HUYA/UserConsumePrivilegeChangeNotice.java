/*
 * Combines a user id, an optional UserConsumePrivilege and an optional toast string into one JCE
 * struct under tags 0 to 2, and carries it across Android parcels as its JCE bytes. The nested
 * privilege is encoded by its own writeTo and readFrom, and is decoded here with a static template
 * instance. The user id is always written, while the privilege and toast are skipped when null,
 * matching the Nullable marks on those two fields.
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

public class UserConsumePrivilegeChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserConsumePrivilegeChangeNotice> CREATOR = new Creator<UserConsumePrivilegeChangeNotice>() {
        // Turns the byte array written by writeToParcel back into an instance through readFrom.
        public UserConsumePrivilegeChangeNotice createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            UserConsumePrivilegeChangeNotice userConsumePrivilegeChangeNotice = new UserConsumePrivilegeChangeNotice();
            userConsumePrivilegeChangeNotice.readFrom(jceInputStream);
            return userConsumePrivilegeChangeNotice;
        }

        public UserConsumePrivilegeChangeNotice[] newArray(int size) {
            return new UserConsumePrivilegeChangeNotice[size];
        }
    };
    /**
     * Template for decoding tag 1. It is built on the first readFrom and shared by every instance
     * after that.
     */
    public static UserConsumePrivilege cache_tPrivilege = null;
    public long lUid = 0;
    @Nullable
    public String sToast = "";
    @Nullable
    public UserConsumePrivilege tPrivilege = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserConsumePrivilegeChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserConsumePrivilegeChangeNotice";
    }

    public UserConsumePrivilegeChangeNotice() {
    }

    /**
     * Arguments follow tag order: user id, privilege, then toast.
     */
    public UserConsumePrivilegeChangeNotice(long lUid, UserConsumePrivilege tPrivilege, String sToast) {
        this.lUid = lUid;
        this.tPrivilege = tPrivilege;
        this.sToast = sToast;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // lUid is a primitive and is always written; the two object fields below are written only
        // when non-null.
        jceOutputStream.write(this.lUid, 0);
        UserConsumePrivilege userConsumePrivilege = this.tPrivilege;
        if (userConsumePrivilege != null) {
            jceOutputStream.write(userConsumePrivilege, 1);
        }
        String sToast = this.sToast;
        if (sToast != null) {
            jceOutputStream.write(sToast, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // lUid passes its current value to the stream with tag 0, and the tag is not required.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        if (cache_tPrivilege == null) {
            cache_tPrivilege = new UserConsumePrivilege();
        }
        // The nested struct is decoded from tag 1 using the shared template. The tag is optional,
        // as is tag 2 below.
        this.tPrivilege = jceInputStream.read(cache_tPrivilege, 1, false);
        this.sToast = jceInputStream.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.tPrivilege, "tPrivilege");
        jceDisplayer.display(this.sToast, "sToast");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserConsumePrivilegeChangeNotice.class == obj.getClass()) {
            UserConsumePrivilegeChangeNotice userConsumePrivilegeChangeNotice = (UserConsumePrivilegeChangeNotice) obj;
            // An exact class match is required, then the user id, privilege and toast are compared
            // in tag order.
            return JceUtil.equals(this.lUid, userConsumePrivilegeChangeNotice.lUid) && JceUtil.equals(this.tPrivilege, userConsumePrivilegeChangeNotice.tPrivilege) && JceUtil.equals(this.sToast, userConsumePrivilegeChangeNotice.sToast);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three field hashes are folded by Arrays.hashCode into ((31 + a) * 31 + b) * 31 + c for
        // hashes a, b and c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tPrivilege), JceUtil.hashCode(this.sToast)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores one byte array for CREATOR to read; flags are not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
