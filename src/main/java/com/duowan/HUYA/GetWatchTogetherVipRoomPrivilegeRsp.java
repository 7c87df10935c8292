/*
 * A response holding iPrivilege, two long times (lRemainWatchTime and lVipTime), two int type
 * codes and a message string, at JCE tags 0 through 5 in that order. writeTo and readFrom follow
 * the same tag order, and the Parcelable pair of writeToParcel and CREATOR reuses them, so a
 * parcel holds one JCE byte array. Every constructor and readFrom set fields through the setters.
 * No cache_ prototypes are needed, because every field is a primitive or a String.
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

public class GetWatchTogetherVipRoomPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel by running readFrom on a
     * new object.
     */
    public static final Creator<GetWatchTogetherVipRoomPrivilegeRsp> CREATOR = new Creator<GetWatchTogetherVipRoomPrivilegeRsp>() {
        @Override
        public GetWatchTogetherVipRoomPrivilegeRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetWatchTogetherVipRoomPrivilegeRsp getWatchTogetherVipRoomPrivilegeRsp = new GetWatchTogetherVipRoomPrivilegeRsp();
            getWatchTogetherVipRoomPrivilegeRsp.readFrom(jceInputStream);
            return getWatchTogetherVipRoomPrivilegeRsp;
        }

        @Override
        public GetWatchTogetherVipRoomPrivilegeRsp[] newArray(int size) {
            return new GetWatchTogetherVipRoomPrivilegeRsp[size];
        }
    };

    public int iPrivilege = 0;
    public long lRemainWatchTime = 0;
    public long lVipTime = 0;
    public int iVideoType = 0;
    public int iVipType = 0;
    public String sMessage = "";

    /**
     * Sends the defaults back through the setters: 0 for every number and an empty string for
     * sMessage.
     */
    public GetWatchTogetherVipRoomPrivilegeRsp() {
        setIPrivilege(this.iPrivilege);
        setLRemainWatchTime(this.lRemainWatchTime);
        setLVipTime(this.lVipTime);
        setIVideoType(this.iVideoType);
        setIVipType(this.iVipType);
        setSMessage(this.sMessage);
    }

    /**
     * The arguments map in order onto tags 0 to 5: privilege, remaining watch time, vip time,
     * video type, vip type, message.
     */
    public GetWatchTogetherVipRoomPrivilegeRsp(int privilege, long remainWatchTime, long vipTime, int videoType, int vipType, String message) {
        setIPrivilege(privilege);
        setLRemainWatchTime(remainWatchTime);
        setLVipTime(vipTime);
        setIVideoType(videoType);
        setIVipType(vipType);
        setSMessage(message);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the JCE encoding, so tag numbers in writeTo define what CREATOR
        // can restore.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The five numeric fields are always written, so even a default object sends tags 0
        // through 4.
        jceOutputStream.write(this.iPrivilege, 0);
        jceOutputStream.write(this.lRemainWatchTime, 1);
        jceOutputStream.write(this.lVipTime, 2);
        jceOutputStream.write(this.iVideoType, 3);
        jceOutputStream.write(this.iVipType, 4);
        String message = this.sMessage;
        // Only a null sMessage is skipped; an empty string is still written at tag 5.
        if (message != null) {
            jceOutputStream.write(message, 5);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPrivilege, "iPrivilege");
        jceDisplayer.display(this.lRemainWatchTime, "lRemainWatchTime");
        jceDisplayer.display(this.lVipTime, "lVipTime");
        jceDisplayer.display(this.iVideoType, "iVideoType");
        jceDisplayer.display(this.iVipType, "iVipType");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetWatchTogetherVipRoomPrivilegeRsp.class == obj.getClass()) {
            GetWatchTogetherVipRoomPrivilegeRsp getWatchTogetherVipRoomPrivilegeRsp = (GetWatchTogetherVipRoomPrivilegeRsp) obj;
            // Equal only when all six fields match through JceUtil.equals; a subclass instance
            // never matches because of the getClass check.
            return JceUtil.equals(this.iPrivilege, getWatchTogetherVipRoomPrivilegeRsp.iPrivilege) && JceUtil.equals(this.lRemainWatchTime, getWatchTogetherVipRoomPrivilegeRsp.lRemainWatchTime) && JceUtil.equals(this.lVipTime, getWatchTogetherVipRoomPrivilegeRsp.lVipTime) && JceUtil.equals(this.iVideoType, getWatchTogetherVipRoomPrivilegeRsp.iVideoType) && JceUtil.equals(this.iVipType, getWatchTogetherVipRoomPrivilegeRsp.iVipType) && JceUtil.equals(this.sMessage, getWatchTogetherVipRoomPrivilegeRsp.sMessage);
        }
        return false;
    }

    public int getIPrivilege() {
        return this.iPrivilege;
    }

    public int getIVideoType() {
        return this.iVideoType;
    }

    public int getIVipType() {
        return this.iVipType;
    }

    public long getLRemainWatchTime() {
        return this.lRemainWatchTime;
    }

    public long getLVipTime() {
        return this.lVipTime;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iPrivilege), JceUtil.hashCode(this.lRemainWatchTime), JceUtil.hashCode(this.lVipTime), JceUtil.hashCode(this.iVideoType), JceUtil.hashCode(this.iVipType), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the current value as its default, so a missing tag keeps what
        // the field held, which is 0 on a new object.
        setIPrivilege(jceInputStream.read(this.iPrivilege, 0, false));
        setLRemainWatchTime(jceInputStream.read(this.lRemainWatchTime, 1, false));
        setLVipTime(jceInputStream.read(this.lVipTime, 2, false));
        setIVideoType(jceInputStream.read(this.iVideoType, 3, false));
        setIVipType(jceInputStream.read(this.iVipType, 4, false));
        // Unlike the numeric reads, the string read gets no fallback value. The setter therefore
        // always takes whatever readString returns for tag 5, even when the tag is absent.
        setSMessage(jceInputStream.readString(5, false));
    }

    public void setIPrivilege(int iPrivilege) {
        this.iPrivilege = iPrivilege;
    }

    public void setIVideoType(int iVideoType) {
        this.iVideoType = iVideoType;
    }

    public void setIVipType(int iVipType) {
        this.iVipType = iVipType;
    }

    public void setLRemainWatchTime(long lRemainWatchTime) {
        this.lRemainWatchTime = lRemainWatchTime;
    }

    public void setLVipTime(long lVipTime) {
        this.lVipTime = lVipTime;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        // Shallow copy; the clone shares the sMessage String, which is immutable.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the name under the HUYA namespace; fullClassName adds the Java package prefix.
     */
    public String className() {
        return "HUYA.GetWatchTogetherVipRoomPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchTogetherVipRoomPrivilegeRsp";
    }
}
