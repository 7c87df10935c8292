/*
 * Holds thirteen fields, among them lists of MomentUrl and MomentAtContent, a byte array, and
 * three nested structs, and converts them to and from JCE tagged bytes. readFrom decodes each
 * list, array or struct through a static template that it creates on first use and that all
 * instances then share. writeTo writes primitives unconditionally and object fields only when they
 * are non-null. The Parcelable methods wrap that same JCE output in one parcel byte array, so the
 * tag numbers define both the wire and the parcel layout.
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

/**
 * Tag 11 is not used: both readFrom and writeTo jump from tag 10 (tInfo) to tag 12
 * (tForwardedMoment), and the two methods must keep matching numbers.
 */
public class MomentAttachment extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    @Nullable
    public String sContent = "";
    @Nullable
    public ArrayList<MomentUrl> sUrl = null;
    public int iDataType = 0;
    @Nullable
    public byte[] sData = null;
    @Nullable
    public ArrayList<MomentAtContent> vAtContent = null;
    @Nullable
    public ArrayList<String> vAttachLink = null;
    @Nullable
    public String sVoteId = "";
    public long lVideoId = 0;
    @Nullable
    public ArrayList<MomentUrl> vAction = null;
    @Nullable
    public MomentGoodsInfo tInfo = null;
    @Nullable
    public ForwardedMomAttach tForwardedMoment = null;
    @Nullable
    public MomentVoteInfo tVote = null;
    /**
     * Decode templates passed to stream.read, each built on the first readFrom call and shared
     * across all instances. The list templates hold one element that tells read what element type
     * to build.
     */
    public static ArrayList<MomentUrl> cache_sUrl;
    public static byte[] cache_sData;
    public static ArrayList<MomentAtContent> cache_vAtContent;
    public static ArrayList<String> cache_vAttachLink;
    public static ArrayList<MomentUrl> cache_vAction;
    public static MomentGoodsInfo cache_tInfo;
    public static ForwardedMomAttach cache_tForwardedMoment;
    public static MomentVoteInfo cache_tVote;

    public MomentAttachment() {
    }

    public MomentAttachment(int iType, String sContent, ArrayList<MomentUrl> sUrl, int iDataType, byte[] sData, ArrayList<MomentAtContent> vAtContent, ArrayList<String> vAttachLink, String sVoteId, long lVideoId, ArrayList<MomentUrl> vAction, MomentGoodsInfo tInfo, ForwardedMomAttach tForwardedMoment, MomentVoteInfo tVote) {
        this.iType = iType;
        this.sContent = sContent;
        this.sUrl = sUrl;
        this.iDataType = iDataType;
        this.sData = sData;
        this.vAtContent = vAtContent;
        this.vAttachLink = vAttachLink;
        this.sVoteId = sVoteId;
        this.lVideoId = lVideoId;
        this.vAction = vAction;
        this.tInfo = tInfo;
        this.tForwardedMoment = tForwardedMoment;
        this.tVote = tVote;
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.iDataType, "iDataType");
        displayer.display(this.sData, "sData");
        displayer.display(this.vAtContent, "vAtContent");
        displayer.display(this.vAttachLink, "vAttachLink");
        displayer.display(this.sVoteId, "sVoteId");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.vAction, "vAction");
        displayer.display(this.tInfo, "tInfo");
        displayer.display(this.tForwardedMoment, "tForwardedMoment");
        displayer.display(this.tVote, "tVote");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || MomentAttachment.class != o.getClass()) {
            return false;
        } else {
            MomentAttachment other = (MomentAttachment)o;
            // Compares all thirteen fields in declaration order and returns false at the first
            // mismatch, checking the same fields that hashCode combines.
            return !JceUtil.equals(this.iType, other.iType)?false:(!JceUtil.equals(this.sContent, other.sContent)?false:(!JceUtil.equals(this.sUrl, other.sUrl)?false:(!JceUtil.equals(this.iDataType, other.iDataType)?false:(!JceUtil.equals(this.sData, other.sData)?false:(!JceUtil.equals(this.vAtContent, other.vAtContent)?false:(!JceUtil.equals(this.vAttachLink, other.vAttachLink)?false:(!JceUtil.equals(this.sVoteId, other.sVoteId)?false:(!JceUtil.equals(this.lVideoId, other.lVideoId)?false:(!JceUtil.equals(this.vAction, other.vAction)?false:(!JceUtil.equals(this.tInfo, other.tInfo)?false:(!JceUtil.equals(this.tForwardedMoment, other.tForwardedMoment)?false:JceUtil.equals(this.tVote, other.tVote))))))))))));
        }
    }

    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal attachments get equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iDataType), JceUtil.hashCode(this.sData), JceUtil.hashCode(this.vAtContent), JceUtil.hashCode(this.vAttachLink), JceUtil.hashCode(this.sVoteId), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.vAction), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.tForwardedMoment), JceUtil.hashCode(this.tVote)});
    }

    /**
     * Every tag is read as optional, in ascending tag order that matches writeTo.
     */
    public void readFrom(JceInputStream stream) {
        this.iType = stream.read(this.iType, 0, false);
        this.sContent = stream.readString(1, false);
        if(cache_sUrl == null) {
            cache_sUrl = new ArrayList();
            MomentUrl url = new MomentUrl();
            cache_sUrl.add(url);
        }

        this.sUrl = (ArrayList)stream.read(cache_sUrl, 2, false);
        this.iDataType = stream.read(this.iDataType, 3, false);
        // The one-byte array serves only as the template telling read to decode tag 4 as a byte
        // array.
        if(cache_sData == null) {
            cache_sData = new byte[1];
            byte zero = 0;
            cache_sData[0] = zero;
        }

        this.sData = stream.read(cache_sData, 4, false);
        if(cache_vAtContent == null) {
            cache_vAtContent = new ArrayList();
            MomentAtContent content = new MomentAtContent();
            cache_vAtContent.add(content);
        }

        this.vAtContent = (ArrayList)stream.read(cache_vAtContent, 5, false);
        // An empty-string element gives read the element type for the string list at tag 6.
        if(cache_vAttachLink == null) {
            cache_vAttachLink = new ArrayList();
            cache_vAttachLink.add("");
        }

        this.vAttachLink = (ArrayList)stream.read(cache_vAttachLink, 6, false);
        this.sVoteId = stream.readString(7, false);
        this.lVideoId = stream.read(this.lVideoId, 8, false);
        if(cache_vAction == null) {
            cache_vAction = new ArrayList();
            MomentUrl action = new MomentUrl();
            cache_vAction.add(action);
        }

        this.vAction = (ArrayList)stream.read(cache_vAction, 9, false);
        // Templates for the three nested structs at tags 10, 12 and 13 are created the same lazy
        // way as the list templates.
        if(cache_tInfo == null) {
            cache_tInfo = new MomentGoodsInfo();
        }

        this.tInfo = stream.read(cache_tInfo, 10, false);
        if(cache_tForwardedMoment == null) {
            cache_tForwardedMoment = new ForwardedMomAttach();
        }

        this.tForwardedMoment = stream.read(cache_tForwardedMoment, 12, false);
        if(cache_tVote == null) {
            cache_tVote = new MomentVoteInfo();
        }

        this.tVote = stream.read(cache_tVote, 13, false);
    }

    /**
     * Worked case: a default attachment with only iType set to 1 writes tags 0 (iType), 1 and 7
     * (the empty-string defaults), and 3 and 8 (primitives). Every null list, array or struct is
     * left out.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iType, 0);
        if(this.sContent != null) {
            stream.write(this.sContent, 1);
        }

        if(this.sUrl != null) {
            stream.write(this.sUrl, 2);
        }

        stream.write(this.iDataType, 3);
        if(this.sData != null) {
            stream.write(this.sData, 4);
        }

        if(this.vAtContent != null) {
            stream.write(this.vAtContent, 5);
        }

        if(this.vAttachLink != null) {
            stream.write(this.vAttachLink, 6);
        }

        if(this.sVoteId != null) {
            stream.write(this.sVoteId, 7);
        }

        stream.write(this.lVideoId, 8);
        if(this.vAction != null) {
            stream.write(this.vAction, 9);
        }

        if(this.tInfo != null) {
            stream.write(this.tInfo, 10);
        }

        if(this.tForwardedMoment != null) {
            stream.write(this.tForwardedMoment, 12);
        }

        if(this.tVote != null) {
            stream.write(this.tVote, 13);
        }

    }

    public static final Creator<MomentAttachment> CREATOR = new Creator<MomentAttachment>() {
        // Reads back the byte array stored by writeToParcel and decodes it through readFrom, so
        // both depend on the same tag layout.
        public MomentAttachment createFromParcel(Parcel parcel) {
            MomentAttachment attachment = new MomentAttachment();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            attachment.readFrom(stream);
            return attachment;
        }

        public MomentAttachment[] newArray(int size) {
            return new MomentAttachment[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole attachment, including nested lists and structs, into one byte array before
     * handing it to the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.MomentAttachment";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentAttachment";
    }
}
