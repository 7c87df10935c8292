/*
 * Holds an order invitation made of a nested OrderInvitationInfo, two integer times named expire
 * and begin, and an action string, encoded in the JCE tagged binary format under tags 0 to 3.
 * writeTo and readFrom must keep the same tag for each field, and display lists the fields in that
 * tag order. The Parcelable methods reuse the encoding by carrying it as one byte array. Decoding
 * the nested struct relies on a static prototype shared by all instances.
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

public class MsgAccompanyOrderInvitation extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance handed to JceInputStream when decoding the nested struct
    public static OrderInvitationInfo cache_tInvitation;
    public int iBeginTime;
    public int iExpire;
    @Nullable
    public String sAction;
    @Nullable
    public OrderInvitationInfo tInvitation = null;

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tInvitation, "tInvitation");
        jceDisplayer.display(this.iExpire, "iExpire");
        jceDisplayer.display(this.iBeginTime, "iBeginTime");
        jceDisplayer.display(this.sAction, "sAction");
    }

    /**
     * tInvitation keeps its null initializer, so a default instance encodes only tags 1, 2 and 3.
     */
    public MsgAccompanyOrderInvitation() {
        this.iExpire = 0;
        this.iBeginTime = 0;
        this.sAction = "";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        OrderInvitationInfo orderInvitationInfo = this.tInvitation;
        if (orderInvitationInfo != null) {
            jceOutputStream.write(orderInvitationInfo, 0);
        }
        jceOutputStream.write(this.iExpire, 1);
        jceOutputStream.write(this.iBeginTime, 2);
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is built once, on the first decode by any instance, and reused for every
        // decode after that.
        if (cache_tInvitation == null) {
            cache_tInvitation = new OrderInvitationInfo();
        }
        this.tInvitation = jceInputStream.read(cache_tInvitation, 0, false);
        // Each int passes its current value as the default, so a missing tag keeps 0 on a fresh
        // instance.
        this.iExpire = jceInputStream.read(this.iExpire, 1, false);
        this.iBeginTime = jceInputStream.read(this.iBeginTime, 2, false);
        this.sAction = jceInputStream.readString(3, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MsgAccompanyOrderInvitation.class != obj.getClass()) {
            return false;
        }
        MsgAccompanyOrderInvitation msgAccompanyOrderInvitation = (MsgAccompanyOrderInvitation) obj;
        // Checks the same four fields that hashCode combines, so objects that are equal share a
        // hash code.
        return JceUtil.equals(this.tInvitation, msgAccompanyOrderInvitation.tInvitation) && JceUtil.equals(this.iExpire, msgAccompanyOrderInvitation.iExpire) && JceUtil.equals(this.iBeginTime, msgAccompanyOrderInvitation.iBeginTime) && JceUtil.equals(this.sAction, msgAccompanyOrderInvitation.sAction);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInvitation), JceUtil.hashCode(this.iExpire), JceUtil.hashCode(this.iBeginTime), JceUtil.hashCode(this.sAction)});
    }

    /**
     * The invitation object is stored by reference, so changes the caller makes to it later appear
     * in this object's encoding.
     */
    public MsgAccompanyOrderInvitation(OrderInvitationInfo tInvitation, int iExpire, int iBeginTime, String sAction) {
        this.tInvitation = tInvitation;
        this.iExpire = iExpire;
        this.iBeginTime = iBeginTime;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.MsgAccompanyOrderInvitation";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgAccompanyOrderInvitation";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel layout is the JCE tag layout, so changing a tag in writeTo also changes what
        // older parcels decode to.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgAccompanyOrderInvitation> CREATOR = new Parcelable.Creator<MsgAccompanyOrderInvitation>() {
        @Override
        public MsgAccompanyOrderInvitation createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decoding into a default instance means missing tags leave null for the invitation, 0
            // for the times and an empty action.
            jceInputStream.warp(parcel.createByteArray());
            MsgAccompanyOrderInvitation msgAccompanyOrderInvitation = new MsgAccompanyOrderInvitation();
            msgAccompanyOrderInvitation.readFrom(jceInputStream);
            return msgAccompanyOrderInvitation;
        }

        @Override
        public MsgAccompanyOrderInvitation[] newArray(int size) {
            return new MsgAccompanyOrderInvitation[size];
        }
    };
}
