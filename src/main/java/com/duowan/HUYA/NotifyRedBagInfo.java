/*
 * Holds a notification made of a server time, an optional RedBagInfo and a notify type, and
 * converts it to and from the JCE binary encoding. writeTo and readFrom share the tag numbers 0
 * for lSrvTime, 1 for tInfo and 2 for iNotifyType, which lets an object make the round trip
 * through bytes. The Parcelable side reuses that encoding: writeToParcel stores the encoded bytes
 * as one byte array and CREATOR decodes them back with readFrom. equals, hashCode and display all
 * cover the same three fields.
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

public class NotifyRedBagInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom, so both sides depend on the same tag layout.
     */
    public static final Creator<NotifyRedBagInfo> CREATOR = new Creator<NotifyRedBagInfo>() {
        public NotifyRedBagInfo createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            NotifyRedBagInfo notifyRedBagInfo = new NotifyRedBagInfo();
            notifyRedBagInfo.readFrom(jceInputStream);
            return notifyRedBagInfo;
        }

        public NotifyRedBagInfo[] newArray(int size) {
            return new NotifyRedBagInfo[size];
        }
    };
    /**
     * Static and shared by every instance; it is created on the first readFrom and then handed to
     * the stream on each decode as the template for tag 1.
     */
    public static RedBagInfo cache_tInfo;
    public int iNotifyType = 0;
    /**
     * Stays null after the default constructor; writeTo then leaves tag 1 out of the encoding
     * instead of writing an empty struct.
     */
    @Nullable
    public RedBagInfo tInfo = null;
    public long lSrvTime = 0;

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.NotifyRedBagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyRedBagInfo";
    }

    public NotifyRedBagInfo() {
    }

    /**
     * Parameters run in tag order, 0 to 2, not in field declaration order.
     */
    public NotifyRedBagInfo(long lSrvTime, RedBagInfo tInfo, int iNotifyType) {
        this.lSrvTime = lSrvTime;
        this.tInfo = tInfo;
        this.iNotifyType = iNotifyType;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same tInfo
     * object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NotifyRedBagInfo.class != obj.getClass()) {
            return false;
        }
        NotifyRedBagInfo notifyRedBagInfo = (NotifyRedBagInfo) obj;
        return JceUtil.equals(this.lSrvTime, notifyRedBagInfo.lSrvTime) && JceUtil.equals(this.tInfo, notifyRedBagInfo.tInfo) && JceUtil.equals(this.iNotifyType, notifyRedBagInfo.iNotifyType);
    }

    public int hashCode() {
        // Built from the same three fields that equals compares, so two equal objects give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSrvTime), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iNotifyType)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in tag order; each read passes the current value with its tag and a
        // false required flag, marking the field as optional in the encoding.
        this.lSrvTime = jceInputStream.read(this.lSrvTime, 0, false);
        if (cache_tInfo == null) {
            cache_tInfo = new RedBagInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
        this.iNotifyType = jceInputStream.read(this.iNotifyType, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lSrvTime, 0);
        // Only tInfo is guarded: the two numbers are always written, so an object with a null
        // tInfo encodes tags 0 and 2 only.
        if (this.tInfo != null) {
            jceOutputStream.write((JceStruct) this.tInfo, 1);
        }
        jceOutputStream.write(this.iNotifyType, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lSrvTime, "lSrvTime");
        jceDisplayer.display((JceStruct) this.tInfo, "tInfo");
        jceDisplayer.display(this.iNotifyType, "iNotifyType");
    }
}
