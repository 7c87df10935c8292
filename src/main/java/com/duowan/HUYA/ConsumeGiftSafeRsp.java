/*
 * Holds eighteen response fields as a JCE struct and moves them between three forms: tagged JCE
 * bytes, Android parcels, and a readable text dump. writeTo and readFrom give each field a fixed
 * tag from 0 to 17 in declaration order. Both methods must keep the same tag for the same field,
 * or a round trip mixes values up. writeToParcel encodes through writeTo and stores the result as
 * one byte array, and CREATOR unwraps that array and decodes it through readFrom on a new
 * instance. equals and hashCode cover the same eighteen fields, so instances that compare equal
 * also hash alike.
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

public class ConsumeGiftSafeRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Numeric fields start at 0 and string fields at "", so an instance built with the no-argument
     * constructor writes every tag, and readFrom passes the current numeric values in as read
     * defaults.
     */
    public int iPayRespCode = 0;

    public int iItemType = 0;

    public int iItemCount = 0;

    @Nullable
    public String strPayId = "";

    @Nullable
    public String strPayConfirmUrl = "";

    @Nullable
    public String strSendContent = "";

    public long lPresenterUid = 0;

    @Nullable
    public String sExpand = "";

    @Nullable
    public String strPayItemInfo = "";

    public int iPayType = 0;

    @Nullable
    public String sSign = "";

    @Nullable
    public String sMsg = "";

    public int iPayTotal = 0;

    public int iItemGroup = 0;

    @Nullable
    public String sJumpUrl = "";

    @Nullable
    public String sJumpText = "";

    public int iToastType = 0;

    @Nullable
    public String sWndJumpUrl = "";

    public ConsumeGiftSafeRsp() {
    }

    /**
     * Assigns all eighteen fields in declaration order with no validation, keeping null strings as
     * given.
     */
    public ConsumeGiftSafeRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl, String strSendContent, long lPresenterUid, String sExpand, String strPayItemInfo, int iPayType, String sSign, String sMsg, int iPayTotal, int iItemGroup, String sJumpUrl, String sJumpText, int iToastType, String sWndJumpUrl) {
        this.iPayRespCode = iPayRespCode;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.strPayId = strPayId;
        this.strPayConfirmUrl = strPayConfirmUrl;
        this.strSendContent = strSendContent;
        this.lPresenterUid = lPresenterUid;
        this.sExpand = sExpand;
        this.strPayItemInfo = strPayItemInfo;
        this.iPayType = iPayType;
        this.sSign = sSign;
        this.sMsg = sMsg;
        this.iPayTotal = iPayTotal;
        this.iItemGroup = iItemGroup;
        this.sJumpUrl = sJumpUrl;
        this.sJumpText = sJumpText;
        this.iToastType = iToastType;
        this.sWndJumpUrl = sWndJumpUrl;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Emits each field with its name, in the same order as the tags, and passes level through
        // to JceDisplayer.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iPayRespCode, "iPayRespCode");
        jd.display(this.iItemType, "iItemType");
        jd.display(this.iItemCount, "iItemCount");
        jd.display(this.strPayId, "strPayId");
        jd.display(this.strPayConfirmUrl, "strPayConfirmUrl");
        jd.display(this.strSendContent, "strSendContent");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.sExpand, "sExpand");
        jd.display(this.strPayItemInfo, "strPayItemInfo");
        jd.display(this.iPayType, "iPayType");
        jd.display(this.sSign, "sSign");
        jd.display(this.sMsg, "sMsg");
        jd.display(this.iPayTotal, "iPayTotal");
        jd.display(this.iItemGroup, "iItemGroup");
        jd.display(this.sJumpUrl, "sJumpUrl");
        jd.display(this.sJumpText, "sJumpText");
        jd.display(this.iToastType, "iToastType");
        jd.display(this.sWndJumpUrl, "sWndJumpUrl");

    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Compares exact runtime classes rather than using instanceof, so a subclass instance
        // never equals a ConsumeGiftSafeRsp, even with identical fields.
        if (o == null || ConsumeGiftSafeRsp.class != o.getClass()) return false;

        ConsumeGiftSafeRsp other = (ConsumeGiftSafeRsp) o;

        return (JceUtil.equals(this.iPayRespCode, other.iPayRespCode))
                && (JceUtil.equals(this.iItemType, other.iItemType))
                && (JceUtil.equals(this.iItemCount, other.iItemCount))
                && (JceUtil.equals(this.strPayId, other.strPayId))
                && (JceUtil.equals(this.strPayConfirmUrl, other.strPayConfirmUrl))
                && (JceUtil.equals(this.strSendContent, other.strSendContent))
                && (JceUtil.equals(this.lPresenterUid, other.lPresenterUid))
                && (JceUtil.equals(this.sExpand, other.sExpand))
                && (JceUtil.equals(this.strPayItemInfo, other.strPayItemInfo))
                && (JceUtil.equals(this.iPayType, other.iPayType))
                && (JceUtil.equals(this.sSign, other.sSign))
                && (JceUtil.equals(this.sMsg, other.sMsg))
                && (JceUtil.equals(this.iPayTotal, other.iPayTotal))
                && (JceUtil.equals(this.iItemGroup, other.iItemGroup))
                && (JceUtil.equals(this.sJumpUrl, other.sJumpUrl))
                && (JceUtil.equals(this.sJumpText, other.sJumpText))
                && (JceUtil.equals(this.iToastType, other.iToastType))
                && (JceUtil.equals(this.sWndJumpUrl, other.sWndJumpUrl));
    }

    @Override
    public int hashCode() {

        // Feeds the per-field hashes in a fixed order to Arrays.hashCode, so reordering the array
        // changes the result. It uses the same fields as equals, which keeps the two consistent.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.iPayRespCode),
                        JceUtil.hashCode(this.iItemType),
                        JceUtil.hashCode(this.iItemCount),
                        JceUtil.hashCode(this.strPayId),
                        JceUtil.hashCode(this.strPayConfirmUrl),
                        JceUtil.hashCode(this.strSendContent),
                        JceUtil.hashCode(this.lPresenterUid),
                        JceUtil.hashCode(this.sExpand),
                        JceUtil.hashCode(this.strPayItemInfo),
                        JceUtil.hashCode(this.iPayType),
                        JceUtil.hashCode(this.sSign),
                        JceUtil.hashCode(this.sMsg),
                        JceUtil.hashCode(this.iPayTotal),
                        JceUtil.hashCode(this.iItemGroup),
                        JceUtil.hashCode(this.sJumpUrl),
                        JceUtil.hashCode(this.sJumpText),
                        JceUtil.hashCode(this.iToastType),
                        JceUtil.hashCode(this.sWndJumpUrl)
                }
        );
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each call names the tag to look for, and the false argument marks that tag as not
        // required. Numeric reads receive the field's current value as their default, for example
        // 0 for iPayTotal on a freshly constructed instance.
        this.iPayRespCode = _is.read(this.iPayRespCode, 0, false);
        this.iItemType = _is.read(this.iItemType, 1, false);
        this.iItemCount = _is.read(this.iItemCount, 2, false);
        // String reads are given no default, so each string field takes whatever readString
        // returns for its tag rather than keeping its prior value.
        this.strPayId = _is.readString(3, false);
        this.strPayConfirmUrl = _is.readString(4, false);
        this.strSendContent = _is.readString(5, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 6, false);
        this.sExpand = _is.readString(7, false);
        this.strPayItemInfo = _is.readString(8, false);
        this.iPayType = _is.read(this.iPayType, 9, false);
        this.sSign = _is.readString(10, false);
        this.sMsg = _is.readString(11, false);
        this.iPayTotal = _is.read(this.iPayTotal, 12, false);
        this.iItemGroup = _is.read(this.iItemGroup, 13, false);
        this.sJumpUrl = _is.readString(14, false);
        this.sJumpText = _is.readString(15, false);
        this.iToastType = _is.read(this.iToastType, 16, false);
        this.sWndJumpUrl = _is.readString(17, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written unconditionally, in ascending tag order from 0 to 17,
        // matching readFrom.
        _os.write(this.iPayRespCode, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iItemCount, 2);
        // Null strings are skipped rather than written. With strPayId null, the output carries
        // tags 0, 1 and 2, then 4 onward, with tag 3 absent.
        if (null != this.strPayId) {
            _os.write(this.strPayId, 3);
        }
        if (null != this.strPayConfirmUrl) {
            _os.write(this.strPayConfirmUrl, 4);
        }
        if (null != this.strSendContent) {
            _os.write(this.strSendContent, 5);
        }
        _os.write(this.lPresenterUid, 6);
        if (null != this.sExpand) {
            _os.write(this.sExpand, 7);
        }
        if (null != this.strPayItemInfo) {
            _os.write(this.strPayItemInfo, 8);
        }
        _os.write(this.iPayType, 9);
        if (null != this.sSign) {
            _os.write(this.sSign, 10);
        }
        if (null != this.sMsg) {
            _os.write(this.sMsg, 11);
        }
        _os.write(this.iPayTotal, 12);
        _os.write(this.iItemGroup, 13);
        if (null != this.sJumpUrl) {
            _os.write(this.sJumpUrl, 14);
        }
        if (null != this.sJumpText) {
            _os.write(this.sJumpText, 15);
        }
        _os.write(this.iToastType, 16);
        if (null != this.sWndJumpUrl) {
            _os.write(this.sWndJumpUrl, 17);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes the whole struct through writeTo and writes it as a single byte array,
        // ignoring flags. createFromParcel must read back exactly that one array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ConsumeGiftSafeRsp> CREATOR = new Parcelable.Creator<ConsumeGiftSafeRsp>() {
        @Override
        public ConsumeGiftSafeRsp createFromParcel(Parcel in) {
            // Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream
            // and decoding it into a fresh instance whose field defaults apply before readFrom
            // runs.
            byte[] _tempVar_ab = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_tempVar_ab);
            ConsumeGiftSafeRsp _tempVar = new ConsumeGiftSafeRsp();
            _tempVar.readFrom(_is);
            return _tempVar;
        }

        @Override
        public ConsumeGiftSafeRsp[] newArray(int size) {
            // Array factory required by Parcelable.Creator, and its entries start as null.
            return new ConsumeGiftSafeRsp[size];
        }
    };

    public String className() {
        // Returns the short name without the Java package, while fullClassName returns the
        // package-qualified name.
        return "HUYA.ConsumeGiftSafeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConsumeGiftSafeRsp";
    }

}
