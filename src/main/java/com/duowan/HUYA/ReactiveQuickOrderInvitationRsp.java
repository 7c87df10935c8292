/*
 * Carries a reply made of a message string and an int status, and converts it to and from the JCE
 * tagged binary form. readFrom and writeTo use the same tags: 0 for sMessage and 1 for iStatus.
 * The Parcelable path reuses them. writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR wraps that array in a JceInputStream and calls readFrom on a fresh instance. Changing a
 * tag in one method without the other breaks both the wire format and parcel round trips.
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

public class ReactiveQuickOrderInvitationRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back exactly the single byte array written by writeToParcel, so the two methods must
     * stay paired.
     */
    public static final Parcelable.Creator<ReactiveQuickOrderInvitationRsp> CREATOR = new Parcelable.Creator<ReactiveQuickOrderInvitationRsp>() {
        @Override // android.os.Parcelable.Creator
        public ReactiveQuickOrderInvitationRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ReactiveQuickOrderInvitationRsp reactiveQuickOrderInvitationRsp = new ReactiveQuickOrderInvitationRsp();
            reactiveQuickOrderInvitationRsp.readFrom(jceInputStream);
            return reactiveQuickOrderInvitationRsp;
        }

        @Override // android.os.Parcelable.Creator
        public ReactiveQuickOrderInvitationRsp[] newArray(int size) {
            return new ReactiveQuickOrderInvitationRsp[size];
        }
    };

    @Nullable
    public String sMessage = "";
    public int iStatus = 0;

    public ReactiveQuickOrderInvitationRsp() {
    }

    public ReactiveQuickOrderInvitationRsp(String sMessage, int iStatus) {
        this.sMessage = sMessage;
        this.iStatus = iStatus;
    }

    /**
     * Object.clone makes a shallow field copy; the null branch is reached only if cloning is
     * refused, which the Cloneable declaration rules out.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ReactiveQuickOrderInvitationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReactiveQuickOrderInvitationRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes exactly means a subclass instance never equals this one, even with the
        // same field values.
        if (obj == null || ReactiveQuickOrderInvitationRsp.class != obj.getClass()) {
            return false;
        }
        ReactiveQuickOrderInvitationRsp reactiveQuickOrderInvitationRsp = (ReactiveQuickOrderInvitationRsp) obj;
        return JceUtil.equals(this.sMessage, reactiveQuickOrderInvitationRsp.sMessage) && JceUtil.equals(this.iStatus, reactiveQuickOrderInvitationRsp.iStatus);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects produce equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iStatus)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The current iStatus is handed in as the fallback, so when tag 1 is absent a fresh
        // instance keeps 0.
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // A null message is left out of the stream rather than written; for example, sMessage null
        // with iStatus 3 encodes tag 1 alone.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        jceOutputStream.write(this.iStatus, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
