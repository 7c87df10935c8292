/*
 * Holds the fields of one request and converts it to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed numeric tag in ascending order, and readFrom reads the
 * same tags back in the same order. The Parcelable methods reuse that encoding: the whole struct
 * becomes one byte array in a Parcel, and it is decoded back into a fresh instance. equals,
 * hashCode and display all walk the full field list in tag order. readFrom lazily creates the
 * static cache_ prototypes, which every instance shares.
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
import java.util.HashMap;
import java.util.Map;

public class SendCardPackageItemReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype instances that tell the stream which types to decode
    public static Map<String, String> cache_mapParam;
    public static ExternalUser cache_tExtUser;
    public static UserId cache_tId;
    public static ItemSize cache_tItemSize;
    public static ArrayList<ItemCount> cache_vItemInfo;
    public static ArrayList<ItemRoute> cache_vItemRoute;

    /**
     * A null value here means tag 0 is left out of the encoding entirely, because writeTo skips
     * null references.
     */
    @Nullable
    public UserId tId = null;
    public long lSid = 0L;
    public long lSubSid = 0L;
    public int iShowFreeitemInfo = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    @Nullable
    public String sPayId = "";
    @Nullable
    public String sSendContent = "";
    @Nullable
    public String sSenderNick = "";
    @Nullable
    public String sPresenterNick = "";
    public int iPayPloy = 0;
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public int iSuperPupleLevel = 0;
    public int iFromType = 0;
    @Nullable
    public String sExpand = "";
    @Nullable
    public String sToken = "";
    public int iTemplateType = 0;
    @Nullable
    public String sTokencaKey = "";
    @Nullable
    public String sPassport = "";
    /**
     * Although its prefix differs, this field is a long, and it is read and written under tag 22
     * as a long.
     */
    public long iSenderShortSid = 0L;
    public int iPayByFreeItem = 0;
    @Nullable
    public ExternalUser tExtUser = null;
    /**
     * Declared as a short, so it goes through the stream's short overloads under tag 25.
     */
    public short iEventType = 0;
    @Nullable
    public Map<String, String> mapParam = null;
    public long lRoomId = 0L;
    public long lHomeOwnerUid = 0;
    public int iUseType = 0;
    public int iMergeDeliver = 0;
    public int iMultiSend = 0;

    /**
     * Like every other reference field, a null list is omitted on write. readFrom then assigns
     * whatever the stream returns for the missing tag 32.
     */
    @Nullable
    public ArrayList<ItemCount> vItemInfo = null;
    @Nullable
    public ArrayList<ItemRoute> vItemRoute = null;
    @Nullable
    public ItemSize tItemSize = null;
    public long lBatchItemValue = 0L;
    @Nullable
    public String sCustomText = "";
    public long lComboSeqId = 0L;
    @Nullable
    public String sSrcType = "";


    /**
     * Every field keeps its declared default: strings start as empty, struct, map and list fields
     * start as null, and numbers start at zero. readFrom assigns every field afterwards.
     */
    public SendCardPackageItemReq() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares tId, tExtUser, mapParam, both lists
     * and tItemSize with the original. Changing one of those through either object shows in both.
     * The class implements Cloneable, so the catch branch that returns null is only reached if
     * super.clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field under its own name at the given indent level, in tag order, by passing
     * each one to a single JceDisplayer.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(tId, "tId");
        displayer.display(lSid, "lSid");
        displayer.display(lSubSid, "lSubSid");
        displayer.display(iShowFreeitemInfo, "iShowFreeitemInfo");
        displayer.display(iItemType, "iItemType");
        displayer.display(iItemCount, "iItemCount");
        displayer.display(lPresenterUid, "lPresenterUid");
        displayer.display(sPayId, "sPayId");
        displayer.display(sSendContent, "sSendContent");
        displayer.display(sSenderNick, "sSenderNick");
        displayer.display(sPresenterNick, "sPresenterNick");
        displayer.display(iPayPloy, "iPayPloy");
        displayer.display(iItemCountByGroup, "iItemCountByGroup");
        displayer.display(iItemGroup, "iItemGroup");
        displayer.display(iSuperPupleLevel, "iSuperPupleLevel");
        displayer.display(iFromType, "iFromType");
        displayer.display(sExpand, "sExpand");
        displayer.display(sToken, "sToken");
        displayer.display(iTemplateType, "iTemplateType");
        displayer.display(sTokencaKey, "sTokencaKey");
        displayer.display(sPassport, "sPassport");
        displayer.display(iSenderShortSid, "iSenderShortSid");
        displayer.display(iPayByFreeItem, "iPayByFreeItem");
        displayer.display(tExtUser, "tExtUser");
        displayer.display(iEventType, "iEventType");
        displayer.display(mapParam, "mapParam");
        displayer.display(lRoomId, "lRoomId");
        displayer.display(lHomeOwnerUid, "lHomeOwnerUid");
        displayer.display(iUseType, "iUseType");
        displayer.display(iMergeDeliver, "iMergeDeliver");
        displayer.display(iMultiSend, "iMultiSend");
        displayer.display(vItemInfo, "vItemInfo");
        displayer.display(vItemRoute, "vItemRoute");
        displayer.display(tItemSize, "tItemSize");
        displayer.display(lBatchItemValue, "lBatchItemValue");
        displayer.display(sCustomText, "sCustomText");
        displayer.display(lComboSeqId, "lComboSeqId");
        displayer.display(sSrcType, "sSrcType");
    }

    /**
     * The exact class must match, so an instance of a subclass never equals an instance of this
     * class. Fields are compared one by one with JceUtil.equals, and the && chain stops at the
     * first field that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && SendCardPackageItemReq.class == other.getClass()) {
            SendCardPackageItemReq req = (SendCardPackageItemReq) other;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lSid, req.lSid) && JceUtil.equals(this.lSubSid, req.lSubSid) && JceUtil.equals(this.iShowFreeitemInfo, req.iShowFreeitemInfo) && JceUtil.equals(this.iItemType, req.iItemType) && JceUtil.equals(this.iItemCount, req.iItemCount) && JceUtil.equals(this.lPresenterUid, req.lPresenterUid) && JceUtil.equals(this.sPayId, req.sPayId) && JceUtil.equals(this.sSendContent, req.sSendContent) && JceUtil.equals(this.sSenderNick, req.sSenderNick) && JceUtil.equals(this.sPresenterNick, req.sPresenterNick) && JceUtil.equals(this.iPayPloy, req.iPayPloy) && JceUtil.equals(this.iItemCountByGroup, req.iItemCountByGroup) && JceUtil.equals(this.iItemGroup, req.iItemGroup) && JceUtil.equals(this.iSuperPupleLevel, req.iSuperPupleLevel) && JceUtil.equals(this.iFromType, req.iFromType) && JceUtil.equals(this.sExpand, req.sExpand) && JceUtil.equals(this.sToken, req.sToken) && JceUtil.equals(this.iTemplateType, req.iTemplateType) && JceUtil.equals(this.sTokencaKey, req.sTokencaKey) && JceUtil.equals(this.sPassport, req.sPassport) && JceUtil.equals(this.iSenderShortSid, req.iSenderShortSid) && JceUtil.equals(this.iPayByFreeItem, req.iPayByFreeItem) && JceUtil.equals(this.tExtUser, req.tExtUser) && JceUtil.equals(this.iEventType, req.iEventType) && JceUtil.equals(this.mapParam, req.mapParam) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals(this.lHomeOwnerUid, req.lHomeOwnerUid) && JceUtil.equals(this.iUseType, req.iUseType) && JceUtil.equals(this.iMergeDeliver, req.iMergeDeliver) && JceUtil.equals(this.iMultiSend, req.iMultiSend) && JceUtil.equals(this.vItemInfo, req.vItemInfo) && JceUtil.equals(this.vItemRoute, req.vItemRoute) && JceUtil.equals(this.tItemSize, req.tItemSize) && JceUtil.equals(this.lBatchItemValue, req.lBatchItemValue) && JceUtil.equals(this.sCustomText, req.sCustomText) && JceUtil.equals(this.lComboSeqId, req.lComboSeqId) && JceUtil.equals(this.sSrcType, req.sSrcType);
        } else {
            return false;
        }
    }

    /**
     * Each field is hashed with JceUtil.hashCode into an int array, and Arrays.hashCode combines
     * them as 31*h + element. Both this method and equals read every field, which keeps equal
     * objects producing equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.iShowFreeitemInfo), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.sSendContent), JceUtil.hashCode(this.sSenderNick), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.iPayPloy), JceUtil.hashCode(this.iItemCountByGroup), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.iSuperPupleLevel), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sTokencaKey), JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.iSenderShortSid), JceUtil.hashCode(this.iPayByFreeItem), JceUtil.hashCode(this.tExtUser), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.mapParam), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lHomeOwnerUid), JceUtil.hashCode(this.iUseType), JceUtil.hashCode(this.iMergeDeliver), JceUtil.hashCode(this.iMultiSend), JceUtil.hashCode(this.vItemInfo), JceUtil.hashCode(this.vItemRoute), JceUtil.hashCode(this.tItemSize), JceUtil.hashCode(this.lBatchItemValue), JceUtil.hashCode(this.sCustomText), JceUtil.hashCode(this.lComboSeqId), JceUtil.hashCode(this.sSrcType)});
    }

    /**
     * Reads tags 0 through 38 in ascending order, with false marking each one optional. The read
     * order must match the write order in writeTo. Each prototype must exist before the read that
     * uses it, so each null check sits just before its read.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The static prototype is passed only to tell the stream which struct type to decode for
        // tag 0. The result of the call becomes tId.
        this.tId = stream.read(cache_tId, 0, false);
        // The field's current value goes in as the fallback, which the stream uses when the
        // optional tag is absent. On a fresh instance that fallback is zero.
        this.lSid = stream.read(this.lSid, 1, false);
        this.lSubSid = stream.read(this.lSubSid, 2, false);
        this.iShowFreeitemInfo = stream.read(this.iShowFreeitemInfo, 3, false);
        this.iItemType = stream.read(this.iItemType, 4, false);
        this.iItemCount = stream.read(this.iItemCount, 5, false);
        this.lPresenterUid = stream.read(this.lPresenterUid, 6, false);
        // readString takes no fallback value. Whatever the stream returns for a missing tag
        // replaces the empty-string default.
        this.sPayId = stream.readString(7, false);
        // Tag 8 is neither read here nor written in writeTo, so bytes produced by writeTo still
        // line up tag for tag.
        this.sSendContent = stream.readString(9, false);
        this.sSenderNick = stream.readString(10, false);
        this.sPresenterNick = stream.readString(11, false);
        this.iPayPloy = stream.read(this.iPayPloy, 12, false);
        this.iItemCountByGroup = stream.read(this.iItemCountByGroup, 13, false);
        this.iItemGroup = stream.read(this.iItemGroup, 14, false);
        this.iSuperPupleLevel = stream.read(this.iSuperPupleLevel, 15, false);
        this.iFromType = stream.read(this.iFromType, 16, false);
        this.sExpand = stream.readString(17, false);
        this.sToken = stream.readString(18, false);
        this.iTemplateType = stream.read(this.iTemplateType, 19, false);
        this.sTokencaKey = stream.readString(20, false);
        this.sPassport = stream.readString(21, false);
        this.iSenderShortSid = stream.read(this.iSenderShortSid, 22, false);
        this.iPayByFreeItem = stream.read(this.iPayByFreeItem, 23, false);
        if (cache_tExtUser == null) {
            cache_tExtUser = new ExternalUser();
        }

        this.tExtUser = stream.read(cache_tExtUser, 24, false);
        this.iEventType = stream.read(this.iEventType, 25, false);
        // The map prototype holds one String-to-String entry so the stream can learn both the key
        // type and the value type. What matters is the type of the entry, not its contents.
        if (cache_mapParam == null) {
            cache_mapParam = new HashMap();
            cache_mapParam.put("", "");
        }

        // The stream returns an untyped object, and this raw cast assumes the decoded map has
        // String keys and String values.
        this.mapParam = (Map) stream.read(cache_mapParam, 26, false);
        this.lRoomId = stream.read(this.lRoomId, 27, false);
        this.lHomeOwnerUid = stream.read(this.lHomeOwnerUid, 28, false);
        this.iUseType = stream.read(this.iUseType, 29, false);
        this.iMergeDeliver = stream.read(this.iMergeDeliver, 30, false);
        this.iMultiSend = stream.read(this.iMultiSend, 31, false);
        // A list prototype needs one element so the stream knows which struct type to build for
        // each item of tag 32. The same applies to vItemRoute under tag 33.
        if (cache_vItemInfo == null) {
            cache_vItemInfo = new ArrayList<>();
            ItemCount count = new ItemCount();
            cache_vItemInfo.add(count);
        }

        // Like the map read above, this uses a raw cast to ArrayList. The element type comes only
        // from the prototype's single ItemCount.
        this.vItemInfo = (ArrayList) stream.read(cache_vItemInfo, 32, false);
        if (cache_vItemRoute == null) {
            cache_vItemRoute = new ArrayList<>();
            ItemRoute route = new ItemRoute();
            cache_vItemRoute.add(route);
        }

        this.vItemRoute = (ArrayList) stream.read(cache_vItemRoute, 33, false);
        if (cache_tItemSize == null) {
            cache_tItemSize = new ItemSize();
        }

        this.tItemSize = stream.read(cache_tItemSize, 34, false);
        this.lBatchItemValue = stream.read(this.lBatchItemValue, 35, false);
        this.sCustomText = stream.readString(36, false);
        this.lComboSeqId = stream.read(this.lComboSeqId, 37, false);
        this.sSrcType = stream.readString(38, false);
    }

    /**
     * Writes fields in ascending tag order. Primitive fields are always written, even when zero.
     * Reference fields are written only when non-null, so a null string, struct, map or list
     * leaves its tag absent from the output.
     */
    public void writeTo(JceOutputStream stream) {
        // Without this guard a null tId would be handed to the stream. Skipping it means a reader
        // finds tag 0 missing and uses its own fallback.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lSid, 1);
        stream.write(this.lSubSid, 2);
        stream.write(this.iShowFreeitemInfo, 3);
        stream.write(this.iItemType, 4);
        stream.write(this.iItemCount, 5);
        stream.write(this.lPresenterUid, 6);
        if (this.sPayId != null) {
            stream.write(this.sPayId, 7);
        }

        if (this.sSendContent != null) {
            stream.write(this.sSendContent, 9);
        }

        if (this.sSenderNick != null) {
            stream.write(this.sSenderNick, 10);
        }

        if (this.sPresenterNick != null) {
            stream.write(this.sPresenterNick, 11);
        }

        stream.write(this.iPayPloy, 12);
        stream.write(this.iItemCountByGroup, 13);
        stream.write(this.iItemGroup, 14);
        stream.write(this.iSuperPupleLevel, 15);
        stream.write(this.iFromType, 16);
        if (this.sExpand != null) {
            stream.write(this.sExpand, 17);
        }

        if (this.sToken != null) {
            stream.write(this.sToken, 18);
        }

        // Tag 19 sits between two optional strings. It is always written, so the tags in the
        // output stay ascending whichever strings are null.
        stream.write(this.iTemplateType, 19);
        if (this.sTokencaKey != null) {
            stream.write(this.sTokencaKey, 20);
        }

        if (this.sPassport != null) {
            stream.write(this.sPassport, 21);
        }

        stream.write(this.iSenderShortSid, 22);
        stream.write(this.iPayByFreeItem, 23);
        if (this.tExtUser != null) {
            stream.write(this.tExtUser, 24);
        }

        stream.write(this.iEventType, 25);
        if (this.mapParam != null) {
            stream.write(this.mapParam, 26);
        }

        stream.write(this.lRoomId, 27);
        stream.write(this.lHomeOwnerUid, 28);
        stream.write(this.iUseType, 29);
        stream.write(this.iMergeDeliver, 30);
        stream.write(this.iMultiSend, 31);
        if (this.vItemInfo != null) {
            stream.write(this.vItemInfo, 32);
        }

        if (this.vItemRoute != null) {
            stream.write(this.vItemRoute, 33);
        }

        if (this.tItemSize != null) {
            stream.write(this.tItemSize, 34);
        }

        stream.write(this.lBatchItemValue, 35);
        if (this.sCustomText != null) {
            stream.write(this.sCustomText, 36);
        }

        stream.write(this.lComboSeqId, 37);
        if (this.sSrcType != null) {
            stream.write(this.sSrcType, 38);
        }

    }

    /**
     * Returns zero because the parcel carries only a byte array and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The whole struct is encoded with writeTo, and the result is
     * stored as one length-prefixed byte array, so the parcel layout follows the JCE tag layout.
     * For example, a default instance writes its primitive fields and its empty strings, but not
     * its null structs or collections.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel. It reads the byte array back, wraps it in a JceInputStream through
     * the method named warp, and fills a new default instance with readFrom. Fields missing from
     * the bytes keep whatever readFrom assigns when a tag is absent.
     */
    public static final Parcelable.Creator<SendCardPackageItemReq> CREATOR = new Parcelable.Creator<SendCardPackageItemReq>() {
        @Override
        public SendCardPackageItemReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SendCardPackageItemReq resp = new SendCardPackageItemReq();
            resp.readFrom(is);
            return resp;
        }

        @Override
        public SendCardPackageItemReq[] newArray(int size) {
            return new SendCardPackageItemReq[size];
        }
    };

    /**
     * Stores each argument as given, in tag order, without copying. The caller's map, lists and
     * structs stay shared with this object, and later changes to them show up in what writeTo
     * encodes.
     */
    public SendCardPackageItemReq(UserId tId, long lSid, long lSubSid, int iShowFreeitemInfo, int iItemType, int iItemCount, long lPresenterUid, String sPayId, String sSendContent, String sSenderNick, String sPresenterNick, int iPayPloy, int iItemCountByGroup, int iItemGroup, int iSuperPupleLevel, int iFromType, String sExpand, String sToken, int iTemplateType, String sTokencaKey, String sPassport, long iSenderShortSid, int iPayByFreeItem, ExternalUser tExtUser, short iEventType, Map<String, String> mapParam, long lRoomId, long lHomeOwnerUid, int iUseType, int iMergeDeliver, int iMultiSend, ArrayList<ItemCount> vItemInfo, ArrayList<ItemRoute> vItemRoute, ItemSize tItemSize, long lBatchItemValue, String sCustomText, long lComboSeqId, String sSrcType) {
        this.tId = tId;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.iShowFreeitemInfo = iShowFreeitemInfo;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lPresenterUid = lPresenterUid;
        this.sPayId = sPayId;
        this.sSendContent = sSendContent;
        this.sSenderNick = sSenderNick;
        this.sPresenterNick = sPresenterNick;
        this.iPayPloy = iPayPloy;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.iSuperPupleLevel = iSuperPupleLevel;
        this.iFromType = iFromType;
        this.sExpand = sExpand;
        this.sToken = sToken;
        this.iTemplateType = iTemplateType;
        this.sTokencaKey = sTokencaKey;
        this.sPassport = sPassport;
        this.iSenderShortSid = iSenderShortSid;
        this.iPayByFreeItem = iPayByFreeItem;
        this.tExtUser = tExtUser;
        this.iEventType = iEventType;
        this.mapParam = mapParam;
        this.lRoomId = lRoomId;
        this.lHomeOwnerUid = lHomeOwnerUid;
        this.iUseType = iUseType;
        this.iMergeDeliver = iMergeDeliver;
        this.iMultiSend = iMultiSend;
        this.vItemInfo = vItemInfo;
        this.vItemRoute = vItemRoute;
        this.tItemSize = tItemSize;
        this.lBatchItemValue = lBatchItemValue;
        this.sCustomText = sCustomText;
        this.lComboSeqId = lComboSeqId;
        this.sSrcType = sSrcType;
    }

    /**
     * Returns the JCE-side type name, which carries the HUYA module prefix but not the Java
     * package.
     */
    public String className() {
        return "HUYA.SendCardPackageItemReq";
    }

    /**
     * Returns the full Java class name, which matches this file's package and class declaration.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SendCardPackageItemReq";
    }
}
