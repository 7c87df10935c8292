/*
 * Carries a response made of a message string at JCE tag 0 and a list of NewUserInviteItem at tag
 * 1. readFrom needs a static one-item template list to know which element type to decode, and
 * builds it only once. writeTo skips either field when it is null. writeToParcel and CREATOR move
 * the encoded bytes through an Android Parcel, so parceling is a full JCE round trip.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetNewUserInviteInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding template for tag 1. Once readFrom has built it, it holds one default
     * NewUserInviteItem.
     */
    public static ArrayList<NewUserInviteItem> cache_vItem;
    public static final Parcelable.Creator<GetNewUserInviteInfoRsp> CREATOR = new Parcelable.Creator<GetNewUserInviteInfoRsp>() {
        @Override
        public GetNewUserInviteInfoRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            // Built with sMessage empty and vItem null before readFrom overwrites both.
            GetNewUserInviteInfoRsp getNewUserInviteInfoRsp = new GetNewUserInviteInfoRsp();
            getNewUserInviteInfoRsp.readFrom(jceInputStream);
            return getNewUserInviteInfoRsp;
        }

        @Override
        public GetNewUserInviteInfoRsp[] newArray(int size) {
            return new GetNewUserInviteInfoRsp[size];
        }
    };
    @Nullable
    public String sMessage;
    @Nullable
    public ArrayList<NewUserInviteItem> vItem;

    public GetNewUserInviteInfoRsp() {
        // sMessage defaults to an empty string but vItem to null, so a freshly built object writes
        // tag 0 and omits tag 1.
        this.sMessage = "";
        this.vItem = null;
    }

    public GetNewUserInviteInfoRsp(String sMessage, ArrayList<NewUserInviteItem> vItem) {
        this.sMessage = "";
        this.vItem = null;
        this.sMessage = sMessage;
        this.vItem = vItem;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNewUserInviteInfoRsp";
    }

    public String className() {
        return "HUYA.GetNewUserInviteInfoRsp";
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vItem, "vItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetNewUserInviteInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetNewUserInviteInfoRsp getNewUserInviteInfoRsp = (GetNewUserInviteInfoRsp) obj;
        // Both fields must match; these are the same two fields that hashCode combines.
        return JceUtil.equals(this.sMessage, getNewUserInviteInfoRsp.sMessage) && JceUtil.equals(this.vItem, getNewUserInviteInfoRsp.vItem);
    }

    @Override
    public int hashCode() {
        // With field hashes m and v, Arrays.hashCode yields 31*(31+m)+v.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vItem)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads follow the same ascending tag order that writeTo writes in.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            // The single default item tells the reader the element type, and it is created only
            // the first time.
            cache_vItem.add(new NewUserInviteItem());
        }
        // The raw cast is unchecked. The element type depends on the template's NewUserInviteItem.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null fields are left out. readFrom reads both tags as optional, so such bytes still
        // decode.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<NewUserInviteItem> vItem = this.vItem;
        if (vItem != null) {
            jceOutputStream.write(vItem, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
