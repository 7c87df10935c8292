/*
 * Holds the reply to sending a card-package item: a pay result code, item counts and grouping, pay
 * ids and URLs, messages, jump targets, a toast type and a nested ConsumeGiftBizInfo. writeTo
 * encodes each field under a fixed numeric tag from 0 to 18, and readFrom decodes the same tags in
 * the same order, so the two methods must change together. writeToParcel and CREATOR move an
 * instance across Android parcels by carrying the whole tag-encoded byte array. equals, hashCode
 * and display all walk the same nineteen fields. The static cache_tBizInfo is shared by every
 * instance and is created lazily on the first readFrom.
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

public class SendCardPackageItemRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the input stream when decoding tag 18. Because it is static, one object
     * serves all instances, and it is only allocated inside readFrom.
     */
    public static ConsumeGiftBizInfo cache_tBizInfo;

    /**
     * Primitive fields start at 0 and are always written by writeTo, so a zero value still goes
     * into the output, unlike a null string or nested object.
     */
    public int iPayRespCode = 0;
    public int iItemType = 0;
    public int iItemCount = 0;

    /**
     * String fields may be null. writeTo skips a null one, leaving its tag absent from the output,
     * while the empty-string initializer is written like any other value.
     */
    @Nullable
    public String strPayId = "";

    @Nullable
    public String strPayConfirmUrl = "";

    @Nullable
    public String strSendContent = "";
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public long lPresenterUid = 0;

    @Nullable
    public String sExpand = "";

    @Nullable
    public String strPayItemInfo = "";
    public int iPayType = 0;

    @Nullable
    public String sMsg = "";
    public int iPayTotal = 0;

    @Nullable
    public String sJumpUrl = "";

    @Nullable
    public String sJumpText = "";
    public int iToastType = 0;

    @Nullable
    public String sWndJumpUrl = "";

    @Nullable
    public ConsumeGiftBizInfo tBizInfo = null;

    public SendCardPackageItemRsp() {
    }

    /**
     * Assigns every field directly, nulls included, without copying the strings or the nested
     * struct.
     */
    public SendCardPackageItemRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl, String strSendContent, int iItemCountByGroup, int iItemGroup, long lPresenterUid, String sExpand, String strPayItemInfo, int iPayType, String sMsg, int iPayTotal, String sJumpUrl, String sJumpText, int iToastType, String sWndJumpUrl, ConsumeGiftBizInfo tBizInfo) {
        this.iPayRespCode = iPayRespCode;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.strPayId = strPayId;
        this.strPayConfirmUrl = strPayConfirmUrl;
        this.strSendContent = strSendContent;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.lPresenterUid = lPresenterUid;
        this.sExpand = sExpand;
        this.strPayItemInfo = strPayItemInfo;
        this.iPayType = iPayType;
        this.sMsg = sMsg;
        this.iPayTotal = iPayTotal;
        this.sJumpUrl = sJumpUrl;
        this.sJumpText = sJumpText;
        this.iToastType = iToastType;
        this.sWndJumpUrl = sWndJumpUrl;
        this.tBizInfo = tBizInfo;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the method returns null
     * instead of propagating the exception, so callers must be ready for a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb at the given indent level, in the same order as the
     * wire tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPayRespCode, "iPayRespCode");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.strPayId, "strPayId");
        jceDisplayer.display(this.strPayConfirmUrl, "strPayConfirmUrl");
        jceDisplayer.display(this.strSendContent, "strSendContent");
        jceDisplayer.display(this.iItemCountByGroup, "iItemCountByGroup");
        jceDisplayer.display(this.iItemGroup, "iItemGroup");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.sExpand, "sExpand");
        jceDisplayer.display(this.strPayItemInfo, "strPayItemInfo");
        jceDisplayer.display(this.iPayType, "iPayType");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iPayTotal, "iPayTotal");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.sJumpText, "sJumpText");
        jceDisplayer.display(this.iToastType, "iToastType");
        jceDisplayer.display(this.sWndJumpUrl, "sWndJumpUrl");
        jceDisplayer.display(this.tBizInfo, "tBizInfo");
    }

    /**
     * Equality requires the exact runtime class, so an instance of a subclass is never equal to
     * this one. After that check, every one of the nineteen fields must match through
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != SendCardPackageItemRsp.class) {
            return false;
        }
        SendCardPackageItemRsp sendCardPackageItemRsp = (SendCardPackageItemRsp) obj;
        return JceUtil.equals(this.iPayRespCode, sendCardPackageItemRsp.iPayRespCode) && JceUtil.equals(this.iItemType, sendCardPackageItemRsp.iItemType) && JceUtil.equals(this.iItemCount, sendCardPackageItemRsp.iItemCount) && JceUtil.equals(this.strPayId, sendCardPackageItemRsp.strPayId) && JceUtil.equals(this.strPayConfirmUrl, sendCardPackageItemRsp.strPayConfirmUrl) && JceUtil.equals(this.strSendContent, sendCardPackageItemRsp.strSendContent) && JceUtil.equals(this.iItemCountByGroup, sendCardPackageItemRsp.iItemCountByGroup) && JceUtil.equals(this.iItemGroup, sendCardPackageItemRsp.iItemGroup) && JceUtil.equals(this.lPresenterUid, sendCardPackageItemRsp.lPresenterUid) && JceUtil.equals(this.sExpand, sendCardPackageItemRsp.sExpand) && JceUtil.equals(this.strPayItemInfo, sendCardPackageItemRsp.strPayItemInfo) && JceUtil.equals(this.iPayType, sendCardPackageItemRsp.iPayType) && JceUtil.equals(this.sMsg, sendCardPackageItemRsp.sMsg) && JceUtil.equals(this.iPayTotal, sendCardPackageItemRsp.iPayTotal) && JceUtil.equals(this.sJumpUrl, sendCardPackageItemRsp.sJumpUrl) && JceUtil.equals(this.sJumpText, sendCardPackageItemRsp.sJumpText) && JceUtil.equals(this.iToastType, sendCardPackageItemRsp.iToastType) && JceUtil.equals(this.sWndJumpUrl, sendCardPackageItemRsp.sWndJumpUrl) && JceUtil.equals(this.tBizInfo, sendCardPackageItemRsp.tBizInfo);
    }

    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, in the same order, so equal
        // objects give equal hashes.
        int[] hashes = {JceUtil.hashCode(this.iPayRespCode), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.strPayId), JceUtil.hashCode(this.strPayConfirmUrl), JceUtil.hashCode(this.strSendContent), JceUtil.hashCode(this.iItemCountByGroup), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.strPayItemInfo), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iPayTotal), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.sJumpText), JceUtil.hashCode(this.iToastType), JceUtil.hashCode(this.sWndJumpUrl), JceUtil.hashCode(this.tBizInfo)};
        int length = hashes.length;
        int index = 0;
        // Folds the field hashes as result = result * 31 + h, starting from 1. With a first hash
        // of 5 the running value becomes 36, then 36 * 31 plus the second hash, and so on; int
        // overflow wraps silently.
        int result = 1;
        while (index < length) {
            result = (result * 31) + hashes[index];
            index++;
        }
        return result;
    }

    /**
     * Decodes fields by tag in ascending order from 0 to 18. Every call passes false, marking the
     * tag as not required, and the numeric reads also pass the field's current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iPayRespCode = jceInputStream.read(this.iPayRespCode, 0, false);
        this.iItemType = jceInputStream.read(this.iItemType, 1, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 2, false);
        this.strPayId = jceInputStream.readString(3, false);
        this.strPayConfirmUrl = jceInputStream.readString(4, false);
        this.strSendContent = jceInputStream.readString(5, false);
        this.iItemCountByGroup = jceInputStream.read(this.iItemCountByGroup, 6, false);
        this.iItemGroup = jceInputStream.read(this.iItemGroup, 7, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 8, false);
        this.sExpand = jceInputStream.readString(9, false);
        this.strPayItemInfo = jceInputStream.readString(10, false);
        this.iPayType = jceInputStream.read(this.iPayType, 11, false);
        this.sMsg = jceInputStream.readString(12, false);
        this.iPayTotal = jceInputStream.read(this.iPayTotal, 13, false);
        this.sJumpUrl = jceInputStream.readString(14, false);
        this.sJumpText = jceInputStream.readString(15, false);
        this.iToastType = jceInputStream.read(this.iToastType, 16, false);
        this.sWndJumpUrl = jceInputStream.readString(17, false);
        // Creates the shared template on first use. The stream is given this instance so it knows
        // which struct type to decode at tag 18.
        if (cache_tBizInfo == null) {
            cache_tBizInfo = new ConsumeGiftBizInfo();
        }
        this.tBizInfo = jceInputStream.read(cache_tBizInfo, 18, false);
    }

    /**
     * Writes each field under the same tag that readFrom expects. Changing a tag here without
     * changing it there breaks round trips through writeToParcel and CREATOR.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPayRespCode, 0);
        jceOutputStream.write(this.iItemType, 1);
        jceOutputStream.write(this.iItemCount, 2);
        String payId = this.strPayId;
        if (payId != null) {
            jceOutputStream.write(payId, 3);
        }
        String payConfirmUrl = this.strPayConfirmUrl;
        if (payConfirmUrl != null) {
            jceOutputStream.write(payConfirmUrl, 4);
        }
        String sendContent = this.strSendContent;
        if (sendContent != null) {
            jceOutputStream.write(sendContent, 5);
        }
        jceOutputStream.write(this.iItemCountByGroup, 6);
        jceOutputStream.write(this.iItemGroup, 7);
        jceOutputStream.write(this.lPresenterUid, 8);
        String expand = this.sExpand;
        if (expand != null) {
            jceOutputStream.write(expand, 9);
        }
        String payItemInfo = this.strPayItemInfo;
        if (payItemInfo != null) {
            jceOutputStream.write(payItemInfo, 10);
        }
        jceOutputStream.write(this.iPayType, 11);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 12);
        }
        jceOutputStream.write(this.iPayTotal, 13);
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 14);
        }
        String jumpText = this.sJumpText;
        if (jumpText != null) {
            jceOutputStream.write(jumpText, 15);
        }
        jceOutputStream.write(this.iToastType, 16);
        String wndJumpUrl = this.sWndJumpUrl;
        if (wndJumpUrl != null) {
            jceOutputStream.write(wndJumpUrl, 17);
        }
        // The nested struct is written only when present, so a null tBizInfo produces no tag 18 in
        // the output.
        ConsumeGiftBizInfo consumeGiftBizInfo = this.tBizInfo;
        if (consumeGiftBizInfo != null) {
            jceOutputStream.write(consumeGiftBizInfo, 18);
        }
    }

    /**
     * Returns 0, reporting that the parcel contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole struct through writeTo into a fresh JCE buffer and stores it as a
     * single byte array. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendCardPackageItemRsp> CREATOR = new Parcelable.Creator<SendCardPackageItemRsp>() {
        // Reverses writeToParcel: it reads the byte array back, wraps it in a JCE input stream,
        // and fills a new default-constructed instance through readFrom.
        public SendCardPackageItemRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendCardPackageItemRsp sendCardPackageItemRsp = new SendCardPackageItemRsp();
            sendCardPackageItemRsp.readFrom(jceInputStream);
            return sendCardPackageItemRsp;
        }

        public SendCardPackageItemRsp[] newArray(int size) {
            return new SendCardPackageItemRsp[size];
        }
    };

    /**
     * Returns the short dotted type name. fullClassName below returns the same name prefixed with
     * the Java package.
     */
    public String className() {
        return "HUYA.SendCardPackageItemRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendCardPackageItemRsp";
    }
}
