/*
 * Holds an invitation record: presenter and customer ids, nicknames, an avatar string, a source
 * type, an invitation id and a nested AccompanyOrderRequirement, mapped to JCE tags 0 to 7.
 * readFrom and writeTo form the codec pair and must use the same tags. The nested struct is
 * decoded through the shared static prototype cache_tRequirement, which readFrom creates if it is
 * still null. writeToParcel and CREATOR carry the JCE bytes through an Android Parcel, while
 * equals, hashCode and display cover all eight fields.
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

/**
 * 订单邀请信息
 */
public class OrderInvitationInfo extends JceStruct implements Cloneable, Parcelable {

    // prototype used when reading tRequirement, created on first read
    public static AccompanyOrderRequirement cache_tRequirement;

    /**
     * The two ids are longs at tags 0 and 1 and are always written.
     */
    public long lPresenterUid = 0;
    public long lCustomerUid = 0;
    @Nullable
    public String sCustomerNick = "";
    /**
     * Null by default, so a default instance encodes without tag 3. equals and hashCode hand it to
     * JceUtil even when it is null.
     */
    @Nullable
    public AccompanyOrderRequirement tRequirement = null;
    @Nullable
    public String sPresenterNick = "";
    @Nullable
    public String sPresenterAvatar = "";
    public int iSourceType = 0;
    @Nullable
    public String sInvitationId = "";

    /**
     * Leaves tRequirement null and the strings empty.
     */
    public OrderInvitationInfo() {
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and null comes back.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OrderInvitationInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lCustomerUid, "lCustomerUid");
        jceDisplayer.display(this.sCustomerNick, "sCustomerNick");
        jceDisplayer.display(this.tRequirement, "tRequirement");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.sPresenterAvatar, "sPresenterAvatar");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.sInvitationId, "sInvitationId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (other == null || OrderInvitationInfo.class != other.getClass()) {
            return false;
        }
        OrderInvitationInfo other2 = (OrderInvitationInfo) other;
        return JceUtil.equals(this.lPresenterUid, other2.lPresenterUid) && JceUtil.equals(this.lCustomerUid, other2.lCustomerUid) && JceUtil.equals(this.sCustomerNick, other2.sCustomerNick) && JceUtil.equals(this.tRequirement, other2.tRequirement) && JceUtil.equals(this.sPresenterNick, other2.sPresenterNick) && JceUtil.equals(this.sPresenterAvatar, other2.sPresenterAvatar) && JceUtil.equals(this.iSourceType, other2.iSourceType) && JceUtil.equals(this.sInvitationId, other2.sInvitationId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OrderInvitationInfo";
    }

    public int hashCode() {
        // Combines the eight field hashes in the order equals checks them, starting from 1 and
        // multiplying by 31 before adding each one.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.sCustomerNick), JceUtil.hashCode(this.tRequirement), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sPresenterAvatar), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.sInvitationId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 0, false);
        this.lCustomerUid = jceInputStream.read(this.lCustomerUid, 1, false);
        this.sCustomerNick = jceInputStream.readString(2, false);
        // The field is static and shared by every instance, so the prototype is built once and
        // reused on later reads rather than allocated per call.
        if (cache_tRequirement == null) {
            cache_tRequirement = new AccompanyOrderRequirement();
        }
        // Passes the prototype with tag 3 and casts the returned object to
        // AccompanyOrderRequirement.
        this.tRequirement = (AccompanyOrderRequirement) jceInputStream.read(cache_tRequirement, 3, false);
        this.sPresenterNick = jceInputStream.readString(4, false);
        this.sPresenterAvatar = jceInputStream.readString(5, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 6, false);
        this.sInvitationId = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPresenterUid, 0);
        jceOutputStream.write(this.lCustomerUid, 1);
        String sCustomerNick = this.sCustomerNick;
        if (sCustomerNick != null) {
            jceOutputStream.write(sCustomerNick, 2);
        }
        // A null requirement is skipped just like the null strings, so tag 3 appears only when one
        // is set.
        AccompanyOrderRequirement tRequirement = this.tRequirement;
        if (tRequirement != null) {
            jceOutputStream.write(tRequirement, 3);
        }
        String sPresenterNick = this.sPresenterNick;
        if (sPresenterNick != null) {
            jceOutputStream.write(sPresenterNick, 4);
        }
        String sPresenterAvatar = this.sPresenterAvatar;
        if (sPresenterAvatar != null) {
            jceOutputStream.write(sPresenterAvatar, 5);
        }
        // iSourceType is an int and is always written at tag 6, between the optional strings at
        // tags 5 and 7.
        jceOutputStream.write(this.iSourceType, 6);
        String sInvitationId = this.sInvitationId;
        if (sInvitationId != null) {
            jceOutputStream.write(sInvitationId, 7);
        }
    }

    public static final Creator<OrderInvitationInfo> CREATOR = new Creator<OrderInvitationInfo>() {
        public OrderInvitationInfo createFromParcel(Parcel parcel) {
            // Takes the byte array written by writeToParcel and decodes it into a new default
            // instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OrderInvitationInfo jceStruct = new OrderInvitationInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public OrderInvitationInfo[] newArray(int size) {
            return new OrderInvitationInfo[size];
        }
    };

    /**
     * The flags argument n is unused; the parcel gets one byte array holding the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    /**
     * 0 signals that no file descriptors are carried in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given requirement reference as is, so the caller and this object share the same
     * AccompanyOrderRequirement.
     */
    public OrderInvitationInfo(long lPresenterUid, long lCustomerUid, String sCustomerNick, AccompanyOrderRequirement tRequirement, String sPresenterNick, String sPresenterAvatar, int iSourceType, String sInvitationId) {
        this.lPresenterUid = lPresenterUid;
        this.lCustomerUid = lCustomerUid;
        this.sCustomerNick = sCustomerNick;
        this.tRequirement = tRequirement;
        this.sPresenterNick = sPresenterNick;
        this.sPresenterAvatar = sPresenterAvatar;
        this.iSourceType = iSourceType;
        this.sInvitationId = sInvitationId;
    }
}
