/*
 * Holds a privilege record made of a type code, an enabled flag and three long time values, and
 * encodes them as JCE tags 0 to 4. Every field is a primitive, so writeTo writes all five tags on
 * every call. readFrom hands each field's current value to the stream along with its tag and marks
 * no tag as required. The Parcelable side stores the JCE encoding as one byte array, and CREATOR
 * decodes it back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserConsumePrivilege extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserConsumePrivilege> CREATOR = new Creator<UserConsumePrivilege>() {
        // Decodes the byte array from writeToParcel, through readFrom, into a new instance whose
        // fields start at zero.
        public UserConsumePrivilege createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            UserConsumePrivilege userConsumePrivilege = new UserConsumePrivilege();
            userConsumePrivilege.readFrom(jceInputStream);
            return userConsumePrivilege;
        }

        public UserConsumePrivilege[] newArray(int size) {
            return new UserConsumePrivilege[size];
        }
    };
    /**
     * All five fields start at zero, and the no-argument constructor keeps those values.
     */
    public int iIsEnabled = 0;
    public int iType = 0;
    public long lCreateTime = 0;
    public long lExpireTime = 0;
    public long lRemainTime = 0;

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
        return "HUYA.UserConsumePrivilege";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserConsumePrivilege";
    }

    public UserConsumePrivilege() {
    }

    /**
     * Parameters come in tag order (type, enabled flag, then the three times), not in the order
     * the fields are declared.
     */
    public UserConsumePrivilege(int iType, int iIsEnabled, long lCreateTime, long lExpireTime, long lRemainTime) {
        this.iType = iType;
        this.iIsEnabled = iIsEnabled;
        this.lCreateTime = lCreateTime;
        this.lExpireTime = lExpireTime;
        this.lRemainTime = lRemainTime;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitives need no null checks, so each call writes its tag even when the value is zero.
        // The tag numbers must match readFrom.
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.iIsEnabled, 1);
        jceOutputStream.write(this.lCreateTime, 2);
        jceOutputStream.write(this.lExpireTime, 3);
        jceOutputStream.write(this.lRemainTime, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read receives the field's current value and a not-required flag, so a stream
        // missing some tags still decodes.
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.iIsEnabled = jceInputStream.read(this.iIsEnabled, 1, false);
        this.lCreateTime = jceInputStream.read(this.lCreateTime, 2, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 3, false);
        this.lRemainTime = jceInputStream.read(this.lRemainTime, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iIsEnabled, "iIsEnabled");
        jceDisplayer.display(this.lCreateTime, "lCreateTime");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
        jceDisplayer.display(this.lRemainTime, "lRemainTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserConsumePrivilege.class == obj.getClass()) {
            UserConsumePrivilege userConsumePrivilege = (UserConsumePrivilege) obj;
            // Requires the exact class, then compares all five fields in tag order; any one
            // difference makes the objects unequal.
            return JceUtil.equals(this.iType, userConsumePrivilege.iType) && JceUtil.equals(this.iIsEnabled, userConsumePrivilege.iIsEnabled) && JceUtil.equals(this.lCreateTime, userConsumePrivilege.lCreateTime) && JceUtil.equals(this.lExpireTime, userConsumePrivilege.lExpireTime) && JceUtil.equals(this.lRemainTime, userConsumePrivilege.lRemainTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines five field hashes with Arrays.hashCode, so two privileges with equal fields
        // hash alike. For hashes a to e the result is ((((31 + a) * 31 + b) * 31 + c) * 31 + d) *
        // 31 + e.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iIsEnabled), JceUtil.hashCode(this.lCreateTime), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.lRemainTime)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes all five tags through writeTo and writes them as one byte array; flags are
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
