/*
 * Holds a response made of a message string, a list of HuyaWordAction entries and an int
 * iClearClipboard, and moves it through JCE streams and Android Parcels. writeTo emits sMsg as tag
 * 0, vAction as tag 1 and iClearClipboard as tag 2, skipping the two reference fields when they
 * are null. readFrom decodes tags 0, 1 and 2 in that order. The static cache_vAction, a
 * one-element sample list shared by all instances, is the template for tag 1, and writeToParcel
 * and CREATOR carry the JCE bytes as one byte array.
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

public class GetActionByHuyaWordRsp extends JceStruct implements Cloneable, Parcelable {
    public static ArrayList<HuyaWordAction> cache_vAction;
    public int iClearClipboard = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public ArrayList<HuyaWordAction> vAction = null;

    public GetActionByHuyaWordRsp() {
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show up in
     * this object and in what writeTo encodes.
     */
    public GetActionByHuyaWordRsp(String sMsg, ArrayList<HuyaWordAction> vAction, int iClearClipboard) {
        this.sMsg = sMsg;
        this.vAction = vAction;
        this.iClearClipboard = iClearClipboard;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetActionByHuyaWordRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vAction, "vAction");
        jceDisplayer.display(this.iClearClipboard, "iClearClipboard");
    }

    /**
     * The other object must be of exactly this class, and all three fields must match under
     * JceUtil.equals, checked in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActionByHuyaWordRsp.class != obj.getClass()) {
            return false;
        }
        GetActionByHuyaWordRsp getActionByHuyaWordRsp = (GetActionByHuyaWordRsp) obj;
        return JceUtil.equals(this.sMsg, getActionByHuyaWordRsp.sMsg) && JceUtil.equals(this.vAction, getActionByHuyaWordRsp.vAction) && JceUtil.equals(this.iClearClipboard, getActionByHuyaWordRsp.iClearClipboard);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActionByHuyaWordRsp";
    }

    public int hashCode() {
        // The three field hashes h0, h1 and h2 combine as (31 * (31 + h0) + h1) * 31 + h2, so all
        // zeros give 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vAction), JceUtil.hashCode(this.iClearClipboard)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMsg = jceInputStream.readString(0, false);
        // Filled once with a single default HuyaWordAction as the sample element for decoding tag
        // 1; every later readFrom reuses it.
        if (cache_vAction == null) {
            cache_vAction = new ArrayList<>();
            cache_vAction.add(new HuyaWordAction());
        }
        this.vAction = (ArrayList) jceInputStream.read(cache_vAction, 1, false);
        // The current iClearClipboard is passed with tag 2, and the returned value replaces it.
        this.iClearClipboard = jceInputStream.read(this.iClearClipboard, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 0);
        }
        ArrayList<HuyaWordAction> vAction = this.vAction;
        if (vAction != null) {
            jceOutputStream.write(vAction, 1);
        }
        // As a primitive, iClearClipboard is written on every call, so tag 2 appears in each
        // encoding, even when its value is 0.
        jceOutputStream.write(this.iClearClipboard, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetActionByHuyaWordRsp> CREATOR = new Parcelable.Creator<GetActionByHuyaWordRsp>() {
        // The parcel holds the byte array written by writeToParcel, which is decoded into a
        // brand-new instance.
        public GetActionByHuyaWordRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetActionByHuyaWordRsp getActionByHuyaWordRsp = new GetActionByHuyaWordRsp();
            getActionByHuyaWordRsp.readFrom(jceInputStream);
            return getActionByHuyaWordRsp;
        }

        public GetActionByHuyaWordRsp[] newArray(int size) {
            return new GetActionByHuyaWordRsp[size];
        }
    };
}
