/*
 * Carries a four-field reply and converts it to and from Jce tagged binary and Android Parcels.
 * readFrom and writeTo agree on tags 0 to 3 in field order. writeToParcel packs the writeTo output
 * into one byte array, and CREATOR unpacks it through readFrom into a new instance, so both Parcel
 * sides depend on the Jce pair staying in step.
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

public class UserSupportCampRsp extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;
    // 活动id
    public int iActId = 0;
    public int iSubId = 0;
    /**
     * This field is tag 3 on the wire. The constructor, display, equals, hashCode, readFrom and
     * writeTo all list it, so any added field would need the same six entries.
     */
    public long lXid = 0;

    public UserSupportCampRsp() {
    }

    public UserSupportCampRsp(int iType, int iActId, int iSubId, long lXid) {
        this.iType = iType;
        this.iActId = iActId;
        this.iSubId = iSubId;
        this.lXid = lXid;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.UserSupportCampRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserSupportCampRsp";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.iActId, "iActId");
        displayer.display(this.iSubId, "iSubId");
        displayer.display(this.lXid, "lXid");

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UserSupportCampRsp.class == o.getClass()) {
            UserSupportCampRsp other = (UserSupportCampRsp) o;
            return JceUtil.equals(this.iType, other.iType)
                    && JceUtil.equals(this.iActId, other.iActId)
                    && JceUtil.equals(this.iSubId, other.iSubId)
                    && JceUtil.equals(this.lXid, other.lXid);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The hash covers exactly the fields that equals compares, in tag order, which keeps equal
        // replies hashing alike.
        int[] id = new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iActId),
                JceUtil.hashCode(this.iSubId),
                JceUtil.hashCode(this.lXid)};
        return Arrays.hashCode(id);
    }

    public void readFrom(JceInputStream stream) {
        // A tag absent from the stream keeps the field's current value. On a fresh instance from
        // CREATOR, that value is 0.
        this.iType = stream.read(this.iType, 0, false);
        this.iActId = stream.read(this.iActId, 1, false);
        this.iSubId = stream.read(this.iSubId, 2, false);
        this.lXid = stream.read(this.lXid, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iType, 0);
        stream.write(this.iActId, 1);
        stream.write(this.iSubId, 2);
        stream.write(this.lXid, 3);
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<UserSupportCampRsp> CREATOR = new Creator<UserSupportCampRsp>() {
        public UserSupportCampRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserSupportCampRsp rsp = new UserSupportCampRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UserSupportCampRsp[] newArray(int size) {
            return new UserSupportCampRsp[size];
        }
    };
}
