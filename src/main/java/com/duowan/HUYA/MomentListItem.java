/*
 * Holds one item of a moment list and converts it to and from the tagged JCE binary form, using
 * tags 0 to 15 in declaration order. An item carries nested structs, two lists, two strings and
 * two ints. readFrom passes static cache_ prototypes to the stream so it knows which type to build
 * for each nested struct or list. These prototypes are created on first use and shared by all
 * instances. writeTo skips every null reference field. Parcel support wraps the same encoding in a
 * single byte array, and equals, hashCode and display walk the fields in tag order.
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

public class MomentListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * The cache_ fields are static templates handed to JceInputStream.read to tell it what type to
     * decode. They are shared by every MomentListItem and are filled lazily in readFrom.
     */
    public static MomentInfo cache_tMomentInfo;
    public static MomentVoteInfo cache_tVoteInfo;
    public static MomentSectionBadge cache_tBadge;
    public static SlotAd cache_tSlotAd;
    public static VideoTopicList cache_tTopic;
    public static MomentRelatedList cache_tRelatedList;
    /**
     * Each list template is given one element in readFrom. That single element acts as the element
     * template, since an empty list would carry no element type.
     */
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;
    public static MomentAuthorInfo cache_tAuthorInfo;
    public static ItemExtraInfo cache_tItemExtInfo;
    public static MomentAuditTip cache_tAuditTip;
    public static LiveCardInfoItem cache_tLiveInfo;
    public static ArrayList<GameDescriptPicture> cache_vGameDescPicture;
    /**
     * Rebuilds an item from the byte array written by writeToParcel, decoding it into a new
     * default-constructed instance. Any tag missing from the bytes leaves that field at its
     * initial value, which is null for the nested structs and lists.
     */
    public static final Creator<MomentListItem> CREATOR = new Creator<MomentListItem>() {
        public MomentListItem createFromParcel(Parcel _source) {
            byte[] _data = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MomentListItem _value = new MomentListItem();
            _value.readFrom(_is);
            return _value;
        }

        public MomentListItem[] newArray(int size) {
            return new MomentListItem[size];
         }
    };
    @Nullable
    public MomentInfo tMomentInfo = null;
    @Nullable
    public MomentVoteInfo tVoteInfo = null;
    @Nullable
    public String sRolerTag = "";
    @Nullable
    public MomentSectionBadge tBadge = null;
    @Nullable
    public SlotAd tSlotAd = null;
    /**
     * Tag 5. writeTo always writes this int, even when it is 0.
     */
    public int iDataType = 0;
    @Nullable
    public VideoTopicList tTopic = null;
    @Nullable
    public MomentRelatedList tRelatedList = null;
    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity = null;
    @Nullable
    public MomentAuthorInfo tAuthorInfo = null;
    @Nullable
    public ItemExtraInfo tItemExtInfo = null;
    /**
     * Tag 11. Like iDataType, this is always written.
     */
    public int iAuthorVisibleOnly = 0;
    @Nullable
    public MomentAuditTip tAuditTip = null;
    @Nullable
    public LiveCardInfoItem tLiveInfo = null;
    @Nullable
    public String sTraceId = "";
    @Nullable
    public ArrayList<GameDescriptPicture> vGameDescPicture = null;

    public MomentListItem() {
    }

    /**
     * Stores the given references directly, including both lists, so later changes to a list
     * passed in are visible through this item. Null arguments are allowed and are simply left out
     * by writeTo.
     */
    public MomentListItem(MomentInfo tMomentInfo, MomentVoteInfo tVoteInfo, String sRolerTag, MomentSectionBadge tBadge, SlotAd tSlotAd, int iDataType, VideoTopicList tTopic, MomentRelatedList tRelatedList, ArrayList<VerifiedIdentity> vVerifiedIdentity, MomentAuthorInfo tAuthorInfo, ItemExtraInfo tItemExtInfo, int iAuthorVisibleOnly, MomentAuditTip tAuditTip, LiveCardInfoItem tLiveInfo, String sTraceId, ArrayList<GameDescriptPicture> vGameDescPicture) {
        this.tMomentInfo = tMomentInfo;
        this.tVoteInfo = tVoteInfo;
        this.sRolerTag = sRolerTag;
        this.tBadge = tBadge;
        this.tSlotAd = tSlotAd;
        this.iDataType = iDataType;
        this.tTopic = tTopic;
        this.tRelatedList = tRelatedList;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.tAuthorInfo = tAuthorInfo;
        this.tItemExtInfo = tItemExtInfo;
        this.iAuthorVisibleOnly = iAuthorVisibleOnly;
        this.tAuditTip = tAuditTip;
        this.tLiveInfo = tLiveInfo;
        this.sTraceId = sTraceId;
        this.vGameDescPicture = vGameDescPicture;
    }

    public String className() {
        return "HUYA.MomentListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentListItem";
    }

    @Override
    public Object clone() {
        // Delegates to super.clone and returns null if that throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _tmpdis = new JceDisplayer(sb,level);
            _tmpdis.display(tMomentInfo, "tMomentInfo");
            _tmpdis.display(tVoteInfo, "tVoteInfo");
            _tmpdis.display(sRolerTag, "sRolerTag");
            _tmpdis.display(tBadge, "tBadge");
            _tmpdis.display(tSlotAd, "tSlotAd");
            _tmpdis.display(iDataType, "iDataType");
            _tmpdis.display(tTopic, "tTopic");
            _tmpdis.display(tRelatedList, "tRelatedList");
            _tmpdis.display(vVerifiedIdentity, "vVerifiedIdentity");
            _tmpdis.display(tAuthorInfo, "tAuthorInfo");
            _tmpdis.display(tItemExtInfo, "tItemExtInfo");
            _tmpdis.display(iAuthorVisibleOnly, "iAuthorVisibleOnly");
            _tmpdis.display(tAuditTip, "tAuditTip");
            _tmpdis.display(tLiveInfo, "tLiveInfo");
            _tmpdis.display(sTraceId, "sTraceId");
            _tmpdis.display(vGameDescPicture, "vGameDescPicture");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // This is an exact class comparison, so subclass instances are never equal to a
        // MomentListItem.
        if (MomentListItem.class != o.getClass()) return false;
        MomentListItem t = (MomentListItem) o;
        // All sixteen fields must match, each compared through JceUtil.equals.
        return (JceUtil.equals(tMomentInfo, t.tMomentInfo) && JceUtil.equals(tVoteInfo, t.tVoteInfo) && JceUtil.equals(sRolerTag, t.sRolerTag) && JceUtil.equals(tBadge, t.tBadge) && JceUtil.equals(tSlotAd, t.tSlotAd) && JceUtil.equals(iDataType, t.iDataType) && JceUtil.equals(tTopic, t.tTopic) && JceUtil.equals(tRelatedList, t.tRelatedList) && JceUtil.equals(vVerifiedIdentity, t.vVerifiedIdentity) && JceUtil.equals(tAuthorInfo, t.tAuthorInfo) && JceUtil.equals(tItemExtInfo, t.tItemExtInfo) && JceUtil.equals(iAuthorVisibleOnly, t.iAuthorVisibleOnly) && JceUtil.equals(tAuditTip, t.tAuditTip) && JceUtil.equals(tLiveInfo, t.tLiveInfo) && JceUtil.equals(sTraceId, t.sTraceId) && JceUtil.equals(vGameDescPicture, t.vGameDescPicture));
    }

    @Override
    public int hashCode() {
        // Sixteen per-field hashes, in tag order, are combined by Arrays.hashCode, which keeps the
        // result consistent with equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tMomentInfo), JceUtil.hashCode(tVoteInfo), JceUtil.hashCode(sRolerTag), JceUtil.hashCode(tBadge), JceUtil.hashCode(tSlotAd), JceUtil.hashCode(iDataType), JceUtil.hashCode(tTopic), JceUtil.hashCode(tRelatedList), JceUtil.hashCode(vVerifiedIdentity), JceUtil.hashCode(tAuthorInfo), JceUtil.hashCode(tItemExtInfo), JceUtil.hashCode(iAuthorVisibleOnly), JceUtil.hashCode(tAuditTip), JceUtil.hashCode(tLiveInfo), JceUtil.hashCode(sTraceId), JceUtil.hashCode(vGameDescPicture)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created only on the first readFrom call and reused by every later call
        // and instance. The same pattern repeats for each nested struct below.
        if (null == cache_tMomentInfo) {
            cache_tMomentInfo = new MomentInfo();
        }
        tMomentInfo = (MomentInfo) _is.read(cache_tMomentInfo, 0, false);
        if (null == cache_tVoteInfo) {
            cache_tVoteInfo = new MomentVoteInfo();
        }
        tVoteInfo = (MomentVoteInfo) _is.read(cache_tVoteInfo, 1, false);
        // String tags need no template, so readString is called directly.
        sRolerTag = _is.readString(2, false);
        if (null == cache_tBadge) {
            cache_tBadge = new MomentSectionBadge();
        }
        tBadge = (MomentSectionBadge) _is.read(cache_tBadge, 3, false);
        if (null == cache_tSlotAd) {
            cache_tSlotAd = new SlotAd();
        }
        tSlotAd = (SlotAd) _is.read(cache_tSlotAd, 4, false);
        iDataType = _is.read(iDataType, 5, false);
        if (null == cache_tTopic) {
            cache_tTopic = new VideoTopicList();
        }
        tTopic = (VideoTopicList) _is.read(cache_tTopic, 6, false);
        if (null == cache_tRelatedList) {
            cache_tRelatedList = new MomentRelatedList();
        }
        tRelatedList = (MomentRelatedList) _is.read(cache_tRelatedList, 7, false);
        // Builds a one-element list so the reader has a VerifiedIdentity to model the entries of
        // tag 8 on.
        if (null == cache_vVerifiedIdentity) {
            cache_vVerifiedIdentity = new ArrayList<VerifiedIdentity>();
            VerifiedIdentity _tmp0 = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(_tmp0);
        }
        // The result is cast back to the concrete list type, with elements decoded after the
        // template element.
        vVerifiedIdentity = (ArrayList<VerifiedIdentity>) _is.read(cache_vVerifiedIdentity, 8, false);
        if (null == cache_tAuthorInfo) {
            cache_tAuthorInfo = new MomentAuthorInfo();
        }
        tAuthorInfo = (MomentAuthorInfo) _is.read(cache_tAuthorInfo, 9, false);
        if (null == cache_tItemExtInfo) {
            cache_tItemExtInfo = new ItemExtraInfo();
        }
        tItemExtInfo = (ItemExtraInfo) _is.read(cache_tItemExtInfo, 10, false);
        iAuthorVisibleOnly = _is.read(iAuthorVisibleOnly, 11, false);
        if (null == cache_tAuditTip) {
            cache_tAuditTip = new MomentAuditTip();
        }
        tAuditTip = (MomentAuditTip) _is.read(cache_tAuditTip, 12, false);
        if (null == cache_tLiveInfo) {
            cache_tLiveInfo = new LiveCardInfoItem();
        }
        tLiveInfo = (LiveCardInfoItem) _is.read(cache_tLiveInfo, 13, false);
        sTraceId = _is.readString(14, false);
        // Same one-element template scheme as for tag 8, here with a GameDescriptPicture for tag
        // 15.
        if (null == cache_vGameDescPicture) {
            cache_vGameDescPicture = new ArrayList<GameDescriptPicture>();
            GameDescriptPicture _tmp1 = new GameDescriptPicture();
            cache_vGameDescPicture.add(_tmp1);
        }
        vGameDescPicture = (ArrayList<GameDescriptPicture>) _is.read(cache_vGameDescPicture, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each reference field is written only when it is non-null, so a reader cannot tell a null
        // field from an absent tag. Tags are written in ascending order 0 to 15, matching
        // readFrom.
        if (null != tMomentInfo) {
            _os.write(tMomentInfo, 0);
        }
        if (null != tVoteInfo) {
            _os.write(tVoteInfo, 1);
        }
        if (null != sRolerTag) {
            _os.write(sRolerTag, 2);
        }
        if (null != tBadge) {
            _os.write(tBadge, 3);
        }
        if (null != tSlotAd) {
            _os.write(tSlotAd, 4);
        }
        // Primitive ints are written unconditionally and have no null case.
        _os.write(iDataType, 5);
        if (null != tTopic) {
            _os.write(tTopic, 6);
        }
        if (null != tRelatedList) {
            _os.write(tRelatedList, 7);
        }
        if (null != vVerifiedIdentity) {
            _os.write(vVerifiedIdentity, 8);
        }
        if (null != tAuthorInfo) {
            _os.write(tAuthorInfo, 9);
        }
        if (null != tItemExtInfo) {
            _os.write(tItemExtInfo, 10);
        }
        _os.write(iAuthorVisibleOnly, 11);
        if (null != tAuditTip) {
            _os.write(tAuditTip, 12);
        }
        if (null != tLiveInfo) {
            _os.write(tLiveInfo, 13);
        }
        if (null != sTraceId) {
            _os.write(sTraceId, 14);
        }
        if (null != vGameDescPicture) {
            _os.write(vGameDescPicture, 15);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole item is encoded with writeTo and stored as one byte array, which CREATOR
        // decodes. The flags argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

}
