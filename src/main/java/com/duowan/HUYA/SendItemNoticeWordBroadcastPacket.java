/*
 * Encodes and decodes a broadcast packet of 25 fields as a JCE struct, with one numeric tag per
 * field from 0 through 24. readFrom and writeTo must give each field the same tag, because the
 * tag, not the position in the stream, pairs a written value with its field on decode. Android
 * Parcel transport reuses that encoding: writeToParcel runs writeTo into one byte array, and
 * CREATOR wraps the array back into a stream and calls readFrom on a fresh instance. equals,
 * hashCode and display each walk the fields in tag order.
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

public class SendItemNoticeWordBroadcastPacket extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the input stream so it knows which struct type to decode at tag 21;
     * being static, it is created lazily by the first readFrom and then shared by every instance
     * of this class.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    /**
     * Rebuilds a packet from a Parcel filled by writeToParcel; the two sides form a pair, one
     * length-prefixed byte array per packet, so nothing else may be written between them for this
     * packet.
     */
    public static final Creator<SendItemNoticeWordBroadcastPacket> CREATOR = new Creator<SendItemNoticeWordBroadcastPacket>() {

        @Override // android.os.Parcelable.Creator
        public SendItemNoticeWordBroadcastPacket createFromParcel(Parcel parcel) {
            // createByteArray reads back exactly the array that writeByteArray stored, which holds
            // the whole JCE encoding.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A blank instance starts from the field defaults below, and readFrom then overwrites
            // the fields tag by tag.
            SendItemNoticeWordBroadcastPacket sendItemNoticeWordBroadcastPacket = new SendItemNoticeWordBroadcastPacket();
            sendItemNoticeWordBroadcastPacket.readFrom(jceInputStream);
            return sendItemNoticeWordBroadcastPacket;
        }

        @Override // android.os.Parcelable.Creator
        public SendItemNoticeWordBroadcastPacket[] newArray(int size) {
            return new SendItemNoticeWordBroadcastPacket[size];
        }
    };
    /**
     * Primitive defaults are zero or false; readFrom passes each current primitive value into its
     * read call along with the tag.
     */
    public boolean bBusi = false;
    public int iDisplayInfo = 0;
    public int iGameId = 0;
    public int iItemCount = 0;
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public int iItemType = 0;
    public int iJumpType = 0;
    public int iNobleLevel = 0;
    public int iShowTime = 0;
    public int iSuperPupleLevel = 0;
    public int iTemplateType = 0;
    public int iUpgradeLevel = 0;
    public long lNoticeChannelCount = 0;
    public long lPresenterUid = 0;
    public long lPresenterYY = 0;
    public long lRoomId = 0;
    public long lSenderSid = 0;
    public long lSenderUid = 0;
    public long lSid = 0;
    public long lSubSid = 0;
    /**
     * The three strings and tNobleLevel may be null; writeTo leaves out the tag of any null one
     * instead of passing null to the stream.
     */
    @Nullable
    public String sExpand = "";
    @Nullable
    public String sPresenterNick = "";
    @Nullable
    public String sSenderNick = "";
    @Nullable
    public NobleLevelInfo tNobleLevel = null;

    /**
     * Returns 0 because the parcel carries only a plain byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CREATOR, which fills the fields afterwards through readFrom.
     */
    public SendItemNoticeWordBroadcastPacket() {
    }

    /**
     * Parameters follow tag order 0 to 24, not the alphabetical order of the field declarations,
     * so arguments must be lined up by tag; strings and the NobleLevelInfo are stored as given, so
     * the caller's object is shared with this packet.
     */
    public SendItemNoticeWordBroadcastPacket(int iItemType, int iItemCount, long lSenderSid, long lSenderUid, String sSenderNick, long lPresenterUid, String sPresenterNick, long lNoticeChannelCount, int iItemCountByGroup, int iItemGroup, int iDisplayInfo, int iSuperPupleLevel, int iTemplateType, String sExpand, boolean bBusi, int iShowTime, long lPresenterYY, long lSid, long lSubSid, long lRoomId, int iNobleLevel, NobleLevelInfo tNobleLevel, int iGameId, int iUpgradeLevel, int iJumpType) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lSenderSid = lSenderSid;
        this.lSenderUid = lSenderUid;
        this.sSenderNick = sSenderNick;
        this.lPresenterUid = lPresenterUid;
        this.sPresenterNick = sPresenterNick;
        this.lNoticeChannelCount = lNoticeChannelCount;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.iDisplayInfo = iDisplayInfo;
        this.iSuperPupleLevel = iSuperPupleLevel;
        this.iTemplateType = iTemplateType;
        this.sExpand = sExpand;
        this.bBusi = bBusi;
        this.iShowTime = iShowTime;
        this.lPresenterYY = lPresenterYY;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.lRoomId = lRoomId;
        this.iNobleLevel = iNobleLevel;
        this.tNobleLevel = tNobleLevel;
        this.iGameId = iGameId;
        this.iUpgradeLevel = iUpgradeLevel;
        this.iJumpType = iJumpType;
    }

    /**
     * Delegates to the superclass clone; if cloning is refused, the caller gets null instead of an
     * exception and must check for it.
     */
    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the struct name in the HUYA namespace without the Java package prefix, while
     * fullClassName gives the Java class path.
     */
    public String className() {
        return "HUYA.SendItemNoticeWordBroadcastPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendItemNoticeWordBroadcastPacket";
    }

    /**
     * Appends every field with its name to sb through one JceDisplayer at the given level, in tag
     * order, so the dump lines up with the wire layout.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.lSenderSid, "lSenderSid");
        jceDisplayer.display(this.lSenderUid, "lSenderUid");
        jceDisplayer.display(this.sSenderNick, "sSenderNick");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.lNoticeChannelCount, "lNoticeChannelCount");
        jceDisplayer.display(this.iItemCountByGroup, "iItemCountByGroup");
        jceDisplayer.display(this.iItemGroup, "iItemGroup");
        jceDisplayer.display(this.iDisplayInfo, "iDisplayInfo");
        jceDisplayer.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        jceDisplayer.display(this.iTemplateType, "iTemplateType");
        jceDisplayer.display(this.sExpand, "sExpand");
        jceDisplayer.display(this.bBusi, "bBusi");
        jceDisplayer.display(this.iShowTime, "iShowTime");
        jceDisplayer.display(this.lPresenterYY, "lPresenterYY");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iUpgradeLevel, "iUpgradeLevel");
        jceDisplayer.display(this.iJumpType, "iJumpType");
    }

    /**
     * Requires the exact same class via getClass, so a subclass instance never equals this one;
     * then all 25 fields are compared with JceUtil.equals, and the && chain stops at the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SendItemNoticeWordBroadcastPacket.class != obj.getClass()) {
            return false;
        }
        SendItemNoticeWordBroadcastPacket sendItemNoticeWordBroadcastPacket = (SendItemNoticeWordBroadcastPacket) obj;
        if (JceUtil.equals(this.iItemType, sendItemNoticeWordBroadcastPacket.iItemType) && JceUtil.equals(this.iItemCount, sendItemNoticeWordBroadcastPacket.iItemCount) && JceUtil.equals(this.lSenderSid, sendItemNoticeWordBroadcastPacket.lSenderSid) && JceUtil.equals(this.lSenderUid, sendItemNoticeWordBroadcastPacket.lSenderUid) && JceUtil.equals(this.sSenderNick, sendItemNoticeWordBroadcastPacket.sSenderNick) && JceUtil.equals(this.lPresenterUid, sendItemNoticeWordBroadcastPacket.lPresenterUid) && JceUtil.equals(this.sPresenterNick, sendItemNoticeWordBroadcastPacket.sPresenterNick) && JceUtil.equals(this.lNoticeChannelCount, sendItemNoticeWordBroadcastPacket.lNoticeChannelCount) && JceUtil.equals(this.iItemCountByGroup, sendItemNoticeWordBroadcastPacket.iItemCountByGroup) && JceUtil.equals(this.iItemGroup, sendItemNoticeWordBroadcastPacket.iItemGroup) && JceUtil.equals(this.iDisplayInfo, sendItemNoticeWordBroadcastPacket.iDisplayInfo) && JceUtil.equals(this.iSuperPupleLevel, sendItemNoticeWordBroadcastPacket.iSuperPupleLevel) && JceUtil.equals(this.iTemplateType, sendItemNoticeWordBroadcastPacket.iTemplateType) && JceUtil.equals(this.sExpand, sendItemNoticeWordBroadcastPacket.sExpand) && JceUtil.equals(this.bBusi, sendItemNoticeWordBroadcastPacket.bBusi) && JceUtil.equals(this.iShowTime, sendItemNoticeWordBroadcastPacket.iShowTime) && JceUtil.equals(this.lPresenterYY, sendItemNoticeWordBroadcastPacket.lPresenterYY) && JceUtil.equals(this.lSid, sendItemNoticeWordBroadcastPacket.lSid) && JceUtil.equals(this.lSubSid, sendItemNoticeWordBroadcastPacket.lSubSid) && JceUtil.equals(this.lRoomId, sendItemNoticeWordBroadcastPacket.lRoomId) && JceUtil.equals(this.iNobleLevel, sendItemNoticeWordBroadcastPacket.iNobleLevel) && JceUtil.equals(this.tNobleLevel, sendItemNoticeWordBroadcastPacket.tNobleLevel) && JceUtil.equals(this.iGameId, sendItemNoticeWordBroadcastPacket.iGameId) && JceUtil.equals(this.iUpgradeLevel, sendItemNoticeWordBroadcastPacket.iUpgradeLevel) && JceUtil.equals(this.iJumpType, sendItemNoticeWordBroadcastPacket.iJumpType)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same 25 fields as equals, in the same order, and folds them with Arrays.hashCode,
     * which starts at 1 and does result = 31 * result + element, so equal packets get equal
     * hashes; for example, two element hashes 0 and 0 give (31 * 1 + 0) * 31 + 0 = 961.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.lSenderSid), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.lNoticeChannelCount), JceUtil.hashCode(this.iItemCountByGroup), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.iDisplayInfo), JceUtil.hashCode(this.iSuperPupleLevel), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.bBusi), JceUtil.hashCode(this.iShowTime), JceUtil.hashCode(this.lPresenterYY), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tNobleLevel), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iUpgradeLevel), JceUtil.hashCode(this.iJumpType)});
    }

    /**
     * Reads each field by its tag with the required flag set to false, so a packet that lacks some
     * tags is still decoded; each primitive call passes the field's current value together with
     * the tag.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 1, false);
        this.lSenderSid = jceInputStream.read(this.lSenderSid, 2, false);
        this.lSenderUid = jceInputStream.read(this.lSenderUid, 3, false);
        // Strings are read by tag alone, without passing the current value, unlike the primitive
        // fields around them.
        this.sSenderNick = jceInputStream.readString(4, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 5, false);
        this.sPresenterNick = jceInputStream.readString(6, false);
        this.lNoticeChannelCount = jceInputStream.read(this.lNoticeChannelCount, 7, false);
        this.iItemCountByGroup = jceInputStream.read(this.iItemCountByGroup, 8, false);
        this.iItemGroup = jceInputStream.read(this.iItemGroup, 9, false);
        this.iDisplayInfo = jceInputStream.read(this.iDisplayInfo, 10, false);
        this.iSuperPupleLevel = jceInputStream.read(this.iSuperPupleLevel, 11, false);
        this.iTemplateType = jceInputStream.read(this.iTemplateType, 12, false);
        this.sExpand = jceInputStream.readString(13, false);
        this.bBusi = jceInputStream.read(this.bBusi, 14, false);
        this.iShowTime = jceInputStream.read(this.iShowTime, 15, false);
        this.lPresenterYY = jceInputStream.read(this.lPresenterYY, 16, false);
        this.lSid = jceInputStream.read(this.lSid, 17, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 18, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 19, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 20, false);
        // The prototype must exist before the read at tag 21; creating it only when null means a
        // single allocation for all decodes.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        // The struct decoded at tag 21 is assigned to tNobleLevel, while cache_tNobleLevel only
        // tells the stream which type to decode.
        this.tNobleLevel = jceInputStream.read(cache_tNobleLevel, 21, false);
        this.iGameId = jceInputStream.read(this.iGameId, 22, false);
        this.iUpgradeLevel = jceInputStream.read(this.iUpgradeLevel, 23, false);
        this.iJumpType = jceInputStream.read(this.iJumpType, 24, false);
    }

    /**
     * Writes the fields in ascending tag order 0 to 24 with the same tags readFrom expects;
     * changing a tag on only one side would put that value into a different field, or nowhere, on
     * decode.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemCount, 1);
        jceOutputStream.write(this.lSenderSid, 2);
        jceOutputStream.write(this.lSenderUid, 3);
        // Each reference field is copied to a local, null-checked, and written only if present; a
        // null one leaves tag 4, 6, 13 or 21 out of the bytes, while primitives are always
        // written.
        String senderNick = this.sSenderNick;
        if (senderNick != null) {
            jceOutputStream.write(senderNick, 4);
        }
        jceOutputStream.write(this.lPresenterUid, 5);
        String presenterNick = this.sPresenterNick;
        if (presenterNick != null) {
            jceOutputStream.write(presenterNick, 6);
        }
        jceOutputStream.write(this.lNoticeChannelCount, 7);
        jceOutputStream.write(this.iItemCountByGroup, 8);
        jceOutputStream.write(this.iItemGroup, 9);
        jceOutputStream.write(this.iDisplayInfo, 10);
        jceOutputStream.write(this.iSuperPupleLevel, 11);
        jceOutputStream.write(this.iTemplateType, 12);
        String expand = this.sExpand;
        if (expand != null) {
            jceOutputStream.write(expand, 13);
        }
        jceOutputStream.write(this.bBusi, 14);
        jceOutputStream.write(this.iShowTime, 15);
        jceOutputStream.write(this.lPresenterYY, 16);
        jceOutputStream.write(this.lSid, 17);
        jceOutputStream.write(this.lSubSid, 18);
        jceOutputStream.write(this.lRoomId, 19);
        jceOutputStream.write(this.iNobleLevel, 20);
        // With tNobleLevel null, no struct is written at tag 21, and decoding on the other side
        // proceeds without that tag.
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 21);
        }
        jceOutputStream.write(this.iGameId, 22);
        jceOutputStream.write(this.iUpgradeLevel, 23);
        jceOutputStream.write(this.iJumpType, 24);
    }

    /**
     * The parcel receives the whole JCE encoding as a single byte array; flags does not change
     * what is written.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
