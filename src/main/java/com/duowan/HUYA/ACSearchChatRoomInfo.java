/*
 * Wraps a single long user id as a JCE struct so it can be encoded by tag and carried through
 * Android parcels. writeToParcel encodes the struct with writeTo into a byte array, and CREATOR
 * decodes those bytes with readFrom into a new instance. ACSearchModule holds lists of these
 * entries under its tag 3.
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

public class ACSearchChatRoomInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACSearchChatRoomInfo> CREATOR;
    public String className() {
        return "HUYA.ACSearchChatRoomInfo";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.ACSearchChatRoomInfo";
    }
    
    public long lUid = 0L;
    
    public ACSearchChatRoomInfo() {
    }
    
    /**
     * Makes a shallow copy via Object.clone. The only field is a primitive, so the copy shares
     * nothing with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }
    
    /**
     * The flags argument is not used. The parcel receives only the length-prefixed JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.lUid, "lUid");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ACSearchChatRoomInfo.class == o.getClass()) {
            ACSearchChatRoomInfo acSearchChatRoomInfo = (ACSearchChatRoomInfo) o;
            return JceUtil.equals(this.lUid, acSearchChatRoomInfo.lUid);
        }
        return false;
    }
    
    public int hashCode() {
        // Arrays.hashCode over a single element yields 31 + h. For example, a field hash of 5
        // gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }
    
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed in as the default that the stream returns when tag 0 is
        // absent. On a fresh instance, a missing uid therefore stays 0.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        // A primitive is always written, so tag 0 appears in every encoding, even when the uid is
        // 0.
        jceOutputStream.write(this.lUid, 0);
    }
    
    public ACSearchChatRoomInfo(long lUid) {
        this.lUid = lUid;
    }

    static {
        CREATOR = new Creator<ACSearchChatRoomInfo>() {
            public ACSearchChatRoomInfo createFromParcel(Parcel parcel) {
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                ACSearchChatRoomInfo acSearchChatRoomInfo = new ACSearchChatRoomInfo();
                acSearchChatRoomInfo.readFrom(jceInputStream);
                return acSearchChatRoomInfo;
            }
            
            public ACSearchChatRoomInfo[] newArray(int n) {
                return new ACSearchChatRoomInfo[n];
            }
        };
    }
}
