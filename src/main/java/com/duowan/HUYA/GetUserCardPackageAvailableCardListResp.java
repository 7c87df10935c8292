/*
 * Holds a response whose only content is an optional list of ItemCardInfo, stored under JCE tag 0.
 * It can cross Android process boundaries as a Parcel. writeToParcel encodes the struct with
 * writeTo and stores the bytes as a single byte array. CREATOR reverses this by wrapping those
 * bytes and calling readFrom. readFrom relies on a static template list that all instances share.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用户卡片包可用卡牌列表应答
 */
public class GetUserCardPackageAvailableCardListResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template that tells the JCE reader the element type for tag 0, using one default
     * ItemCardInfo; readFrom creates it on first use and later reads reuse it.
     */
    public static ArrayList<ItemCardInfo> cache_vUserCardItemLists;

    @Nullable
    public ArrayList<ItemCardInfo> vUserCardItemLists = null;

    public GetUserCardPackageAvailableCardListResp() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the copy shares the same list instance; null is returned
            // if super.clone throws.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(stringBuilder, level);
        jceDisplayer.display((java.util.Collection)this.vUserCardItemLists, "vUserCardItemLists");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (GetUserCardPackageAvailableCardListResp.class != o.getClass()) {
            return false;
        }
        GetUserCardPackageAvailableCardListResp other = (GetUserCardPackageAvailableCardListResp) o;
        if (!com.duowan.taf.jce.JceUtil.equals(this.vUserCardItemLists, other.vUserCardItemLists)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes a one-element array of the list's JceUtil hash, in step with the JceUtil
        // comparison in equals.
        int[] fields = new int[1];
        fields[0] = com.duowan.taf.jce.JceUtil.hashCode(this.vUserCardItemLists);
        return java.util.Arrays.hashCode(fields);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {

        if (cache_vUserCardItemLists == null) {
            cache_vUserCardItemLists = new ArrayList<>();
            com.duowan.HUYA.ItemCardInfo item = new com.duowan.HUYA.ItemCardInfo();
            cache_vUserCardItemLists.add(item);
        }
        // Reads tag 0 as not required, using the cached template for the element type.
        this.vUserCardItemLists = jceInputStream.read(cache_vUserCardItemLists, 0, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        if (this.vUserCardItemLists != null) {
            jceOutputStream.write((java.util.Collection)this.vUserCardItemLists, 0);
        }
    }

    public static final Creator<GetUserCardPackageAvailableCardListResp> CREATOR = new Creator<GetUserCardPackageAvailableCardListResp>() {
        @Override
        public GetUserCardPackageAvailableCardListResp[] newArray(int size) {
            return new GetUserCardPackageAvailableCardListResp[size];
        }

        @Override
        public GetUserCardPackageAvailableCardListResp createFromParcel(Parcel source) {
            // Expects exactly the single byte array that writeToParcel writes.
            byte[] rawData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rawData);
            GetUserCardPackageAvailableCardListResp _proto = new GetUserCardPackageAvailableCardListResp();
            _proto.readFrom(_is);
            return _proto;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public GetUserCardPackageAvailableCardListResp(ArrayList<ItemCardInfo> vUserCardItemLists) {
        this.vUserCardItemLists = vUserCardItemLists;
    }

    public String className() {
        // Short JCE name without the Java package prefix that fullClassName adds.
        return "HUYA.GetUserCardPackageAvailableCardListResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserCardPackageAvailableCardListResp";
    }
}
