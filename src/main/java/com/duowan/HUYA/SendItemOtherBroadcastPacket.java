/*
 * Encodes and decodes an 11-field broadcast packet as a JCE struct with tags 0, 1 and 3 through
 * 11; neither readFrom nor writeTo uses tag 2, so the two stay aligned. Primitive fields are
 * written every time, while strings, the two lists and the two nested structs are written only
 * when non-null. Static cache_ prototypes, built lazily during readFrom, tell the input stream
 * which element or struct type to decode for the list and struct tags. Parcel transport wraps the
 * same JCE bytes: writeToParcel serializes through writeTo and CREATOR restores through readFrom.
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

public class SendItemOtherBroadcastPacket extends JceStruct implements Cloneable, Parcelable {
    /**
     * Four static prototypes shared by every instance; each is created on the first readFrom that
     * finds it null, and the two list prototypes each hold one default element so the stream has
     * an element type to decode with.
     */
    public static ItemSize cache_tItemSize;
    public static NobleLevelInfo cache_tNobleLevel;
    public static ArrayList<ItemCount> cache_vItemInfo;
    public static ArrayList<ItemRoute> cache_vItemRoute;
    /**
     * Pairs with writeToParcel: one byte array per packet, wrapped into a JceInputStream and
     * decoded into a new instance.
     */
    public static final Creator<SendItemOtherBroadcastPacket> CREATOR = new Creator<SendItemOtherBroadcastPacket>() {

        @Override // android.os.Parcelable.Creator
        public SendItemOtherBroadcastPacket createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendItemOtherBroadcastPacket sendItemOtherBroadcastPacket = new SendItemOtherBroadcastPacket();
            sendItemOtherBroadcastPacket.readFrom(jceInputStream);
            return sendItemOtherBroadcastPacket;
        }

        @Override // android.os.Parcelable.Creator
        public SendItemOtherBroadcastPacket[] newArray(int size) {
            return new SendItemOtherBroadcastPacket[size];
        }
    };
    public long lPayTime = 0;
    public long lRecvPid = 0;
    public long lSendUid = 0;
    @Nullable
    public String sPayId = "";
    @Nullable
    public String sRecvNick = "";
    @Nullable
    public String sSendAvatar = "";
    @Nullable
    public String sSendNick = "";
    @Nullable
    public ItemSize tItemSize = null;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;
    /**
     * Both lists start as null rather than empty, so a newly built packet writes nothing for tags
     * 8 and 9 until they are set.
     */
    @Nullable
    public ArrayList<ItemCount> vItemInfo = null;
    @Nullable
    public ArrayList<ItemRoute> vItemRoute = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SendItemOtherBroadcastPacket() {
    }

    /**
     * Argument order follows the tags (lSendUid 0, lRecvPid 1, lPayTime 3, then the rest up to
     * tNobleLevel 11), not the field declaration order; lists and structs are stored by reference,
     * so later changes to the caller's lists show up in this packet.
     */
    public SendItemOtherBroadcastPacket(long lSendUid, long lRecvPid, long lPayTime, String sPayId, String sSendNick, String sRecvNick, String sSendAvatar, ArrayList<ItemCount> vItemInfo, ArrayList<ItemRoute> vItemRoute, ItemSize tItemSize, NobleLevelInfo tNobleLevel) {
        this.lSendUid = lSendUid;
        this.lRecvPid = lRecvPid;
        this.lPayTime = lPayTime;
        this.sPayId = sPayId;
        this.sSendNick = sSendNick;
        this.sRecvNick = sRecvNick;
        this.sSendAvatar = sSendAvatar;
        this.vItemInfo = vItemInfo;
        this.vItemRoute = vItemRoute;
        this.tItemSize = tItemSize;
        this.tNobleLevel = tNobleLevel;
    }

    /**
     * Delegates to the superclass clone; a refused clone yields null rather than an exception.
     */
    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SendItemOtherBroadcastPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendItemOtherBroadcastPacket";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lSendUid, "lSendUid");
        jceDisplayer.display(this.lRecvPid, "lRecvPid");
        jceDisplayer.display(this.lPayTime, "lPayTime");
        jceDisplayer.display(this.sPayId, "sPayId");
        jceDisplayer.display(this.sSendNick, "sSendNick");
        jceDisplayer.display(this.sRecvNick, "sRecvNick");
        jceDisplayer.display(this.sSendAvatar, "sSendAvatar");
        jceDisplayer.display(this.vItemInfo, "vItemInfo");
        jceDisplayer.display(this.vItemRoute, "vItemRoute");
        jceDisplayer.display(this.tItemSize, "tItemSize");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
    }

    /**
     * Requires the exact same class, then compares all 11 fields with JceUtil.equals, lists and
     * nested structs included, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SendItemOtherBroadcastPacket.class != obj.getClass()) {
            return false;
        }
        SendItemOtherBroadcastPacket sendItemOtherBroadcastPacket = (SendItemOtherBroadcastPacket) obj;
        if (JceUtil.equals(this.lSendUid, sendItemOtherBroadcastPacket.lSendUid) && JceUtil.equals(this.lRecvPid, sendItemOtherBroadcastPacket.lRecvPid) && JceUtil.equals(this.lPayTime, sendItemOtherBroadcastPacket.lPayTime) && JceUtil.equals(this.sPayId, sendItemOtherBroadcastPacket.sPayId) && JceUtil.equals(this.sSendNick, sendItemOtherBroadcastPacket.sSendNick) && JceUtil.equals(this.sRecvNick, sendItemOtherBroadcastPacket.sRecvNick) && JceUtil.equals(this.sSendAvatar, sendItemOtherBroadcastPacket.sSendAvatar) && JceUtil.equals(this.vItemInfo, sendItemOtherBroadcastPacket.vItemInfo) && JceUtil.equals(this.vItemRoute, sendItemOtherBroadcastPacket.vItemRoute) && JceUtil.equals(this.tItemSize, sendItemOtherBroadcastPacket.tItemSize) && JceUtil.equals(this.tNobleLevel, sendItemOtherBroadcastPacket.tNobleLevel)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the hashes of the same 11 fields as equals with Arrays.hashCode, so packets that are
     * equal hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSendUid), JceUtil.hashCode(this.lRecvPid), JceUtil.hashCode(this.lPayTime), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.sSendNick), JceUtil.hashCode(this.sRecvNick), JceUtil.hashCode(this.sSendAvatar), JceUtil.hashCode(this.vItemInfo), JceUtil.hashCode(this.vItemRoute), JceUtil.hashCode(this.tItemSize), JceUtil.hashCode(this.tNobleLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.lSendUid = jceInputStream.read(this.lSendUid, 0, false);
        this.lRecvPid = jceInputStream.read(this.lRecvPid, 1, false);
        // The read jumps from tag 1 to tag 3, matching the gap in writeTo.
        this.lPayTime = jceInputStream.read(this.lPayTime, 3, false);
        this.sPayId = jceInputStream.readString(4, false);
        this.sSendNick = jceInputStream.readString(5, false);
        this.sRecvNick = jceInputStream.readString(6, false);
        this.sSendAvatar = jceInputStream.readString(7, false);
        // The list prototype needs one ItemCount inside; without an element the stream would have
        // no type to decode the entries at tag 8.
        if (cache_vItemInfo == null) {
            cache_vItemInfo = new ArrayList<>();
            cache_vItemInfo.add(new ItemCount());
        }
        // The decoded list for tag 8 is stored in vItemInfo; cache_vItemInfo only serves as the
        // template for the read.
        this.vItemInfo = (ArrayList) jceInputStream.read(cache_vItemInfo, 8, false);
        if (cache_vItemRoute == null) {
            cache_vItemRoute = new ArrayList<>();
            cache_vItemRoute.add(new ItemRoute());
        }
        this.vItemRoute = (ArrayList) jceInputStream.read(cache_vItemRoute, 9, false);
        // Tags 10 and 11 each need their own struct prototype, built the same lazy way as the
        // lists.
        if (cache_tItemSize == null) {
            cache_tItemSize = new ItemSize();
        }
        this.tItemSize = jceInputStream.read(cache_tItemSize, 10, false);
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = jceInputStream.read(cache_tNobleLevel, 11, false);
    }

    /**
     * Writes the fields in the same tag order readFrom reads them, including the gap at tag 2.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lSendUid, 0);
        jceOutputStream.write(this.lRecvPid, 1);
        jceOutputStream.write(this.lPayTime, 3);
        // Each reference field is copied to a local, null-checked and written only if present, so
        // a null field leaves its tag out of the bytes.
        String payId = this.sPayId;
        if (payId != null) {
            jceOutputStream.write(payId, 4);
        }
        String sendNick = this.sSendNick;
        if (sendNick != null) {
            jceOutputStream.write(sendNick, 5);
        }
        String recvNick = this.sRecvNick;
        if (recvNick != null) {
            jceOutputStream.write(recvNick, 6);
        }
        String sendAvatar = this.sSendAvatar;
        if (sendAvatar != null) {
            jceOutputStream.write(sendAvatar, 7);
        }
        // Only a null list is skipped; an empty list is still passed to write for its tag.
        ArrayList<ItemCount> itemInfo = this.vItemInfo;
        if (itemInfo != null) {
            jceOutputStream.write(itemInfo, 8);
        }
        ArrayList<ItemRoute> itemRoute = this.vItemRoute;
        if (itemRoute != null) {
            jceOutputStream.write(itemRoute, 9);
        }
        ItemSize itemSize = this.tItemSize;
        if (itemSize != null) {
            jceOutputStream.write(itemSize, 10);
        }
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            jceOutputStream.write(nobleLevelInfo, 11);
        }
    }

    /**
     * Stores the full JCE encoding as one byte array in the parcel; flags does not change what is
     * written.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
