/*
 * Carries a reply made of a message string, a list of ViewCard entries and an int flag, and
 * converts it to and from JCE binary form and Android parcels. readFrom and writeTo share the tag
 * numbers 0, 1 and 2, so the two must change together. writeToParcel encodes through writeTo into
 * one byte array, and CREATOR decodes that array back through readFrom on a fresh instance. The
 * static cache_vCard is built on the first readFrom and reused by every later read as the template
 * list handed to the stream.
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

public class GetACSubscribeToViewCardRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    /**
     * Stays null until set by the constructor or decoded from a stream; while null, writeTo leaves
     * tag 1 out entirely.
     */
    @Nullable
    public ArrayList<ViewCard> vCard = null;
    /**
     * Always written as tag 2, even when 0, because an int field has no null case to skip.
     */
    public int iHasMore = 0;

    public GetACSubscribeToViewCardRsp() {
    }

    /**
     * Defers to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.sMessage, "sMessage");
        jcedisplayer.display(this.vCard, "vCard");
        jcedisplayer.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj == null) {
            flag = false;
        } else if (GetACSubscribeToViewCardRsp.class != obj.getClass()) {
            flag = false;
        } else {
            GetACSubscribeToViewCardRsp getACSubscribeToViewCardRsp = (GetACSubscribeToViewCardRsp) obj;
            // Fields are compared in tag order and the chain stops at the first mismatch, so two
            // replies are equal only when message, list and flag all match through JceUtil.equals.
            flag = !JceUtil.equals(this.sMessage, getACSubscribeToViewCardRsp.sMessage) ? false : !JceUtil.equals(this.vCard, getACSubscribeToViewCardRsp.vCard) ? false : JceUtil.equals(this.iHasMore, getACSubscribeToViewCardRsp.iHasMore);
        }
        return flag;
    }

    public String className() {
        return "HUYA.GetACSubscribeToViewCardRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSubscribeToViewCardRsp";
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+a)+b)+c, so field order
        // matters; with a, b, c of 1, 2, 3 the result is 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vCard), JceUtil.hashCode(this.iHasMore)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.sMessage = jceinputstream.readString(0, false);
        // The list is filled once with a single empty ViewCard, giving the stream an element
        // sample to decode list items against; later calls skip this block and reuse the same
        // static list.
        if (cache_vCard == null) {
            cache_vCard = new ArrayList<ViewCard>();
            cache_vCard.add(new ViewCard());
        }
        // The false argument marks tag 1 as optional, and the raw cast drops the generic type of
        // the returned list.
        this.vCard = (ArrayList) jceinputstream.read(cache_vCard, 1, false);
        this.iHasMore = jceinputstream.read(this.iHasMore, 2, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Null references are skipped rather than written, so the output then has no tag 0.
        if (this.sMessage != null) {
            jceoutputstream.write(this.sMessage, 0);
        }
        if (this.vCard != null) {
            jceoutputstream.write(this.vCard, 1);
        }
        jceoutputstream.write(this.iHasMore, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the JCE bytes, so its layout follows the writeTo tags rather
        // than a field-by-field Parcel layout.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte[] abyte0 = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

    public static final Creator<GetACSubscribeToViewCardRsp> CREATOR = new Creator<GetACSubscribeToViewCardRsp>() {
        public GetACSubscribeToViewCardRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: reads the single byte array, points a new input stream at it
            // and lets readFrom fill a default-constructed instance.
            byte[] abyte0 = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GetACSubscribeToViewCardRsp getACSubscribeToViewCardRsp = new GetACSubscribeToViewCardRsp();
            getACSubscribeToViewCardRsp.readFrom(jceinputstream);
            return getACSubscribeToViewCardRsp;
        }

        public GetACSubscribeToViewCardRsp[] newArray(int size) {
            return new GetACSubscribeToViewCardRsp[size];
        }
    };
    /**
     * Shared by all instances and assigned lazily inside readFrom as the decoding template for tag
     * 1.
     */
    public static ArrayList<ViewCard> cache_vCard;

    /**
     * Stores the given references directly, so the caller's list is the one later written,
     * displayed and compared.
     */
    public GetACSubscribeToViewCardRsp(String sMessage, ArrayList<ViewCard> vCard, int iHasMore) {
        this.sMessage = sMessage;
        this.vCard = vCard;
        this.iHasMore = iHasMore;
    }
}
