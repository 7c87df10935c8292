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

/**
 * ConsumeGiftRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class ConsumeGiftRsp extends JceStruct implements Cloneable, Parcelable {
    /** gift (item) id */
    public int iItemType = 0;
    public int iPayRespCode = 0;
    /** number of items */
    public int iItemCount = 0;
    public int iItemGroup = 0;
    @Nullable
    public String strPayConfirmUrl = "";
    @Nullable
    public String strPayItemInfo = "";
    /** presenter uid */
    public long lPresenterUid = 0L;
    /** message for the user */
    @Nullable
    public String sMsg = "";
    @Nullable
    public String sJumpText = "";
    public int iToastType = 0;
    @Nullable
    public String sWndJumpUrl = "";
    @Nullable
    public String sJumpUrl = "";
    public int iPayType = 0;
    public int iPayTotal = 0;
    @Nullable
    public String strPayId = "";

    public ConsumeGiftRsp() {
    }

    public ConsumeGiftRsp(int iItemType, int iPayRespCode, int iItemCount, int iItemGroup, String strPayConfirmUrl, String strPayItemInfo, long lPresenterUid, String sMsg, String sJumpText, int iToastType, String sWndJumpUrl, String sJumpUrl, int iPayType, int iPayTotal, String strPayId) {
        this.iItemType = iItemType;
        this.iPayRespCode = iPayRespCode;
        this.iItemCount = iItemCount;
        this.iItemGroup = iItemGroup;
        this.strPayConfirmUrl = strPayConfirmUrl;
        this.strPayItemInfo = strPayItemInfo;
        this.lPresenterUid = lPresenterUid;
        this.sMsg = sMsg;
        this.sJumpText = sJumpText;
        this.iToastType = iToastType;
        this.sWndJumpUrl = sWndJumpUrl;
        this.sJumpUrl = sJumpUrl;
        this.iPayType = iPayType;
        this.iPayTotal = iPayTotal;
        this.strPayId = strPayId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iPayRespCode, "iPayRespCode");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iItemGroup, "iItemGroup");
        _ds.display(this.strPayConfirmUrl, "strPayConfirmUrl");
        _ds.display(this.strPayItemInfo, "strPayItemInfo");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sJumpText, "sJumpText");
        _ds.display(this.iToastType, "iToastType");
        _ds.display(this.sWndJumpUrl, "sWndJumpUrl");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.iPayType, "iPayType");
        _ds.display(this.iPayTotal, "iPayTotal");
        _ds.display(this.strPayId, "strPayId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConsumeGiftRsp.class != o.getClass()) {
            return false;
        }
        ConsumeGiftRsp t = (ConsumeGiftRsp) o;
        return JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iPayRespCode, t.iPayRespCode)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iItemGroup, t.iItemGroup)
                && JceUtil.equals(this.strPayConfirmUrl, t.strPayConfirmUrl)
                && JceUtil.equals(this.strPayItemInfo, t.strPayItemInfo)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.sMsg, t.sMsg)
                && JceUtil.equals(this.sJumpText, t.sJumpText)
                && JceUtil.equals(this.iToastType, t.iToastType)
                && JceUtil.equals(this.sWndJumpUrl, t.sWndJumpUrl)
                && JceUtil.equals(this.sJumpUrl, t.sJumpUrl)
                && JceUtil.equals(this.iPayType, t.iPayType)
                && JceUtil.equals(this.iPayTotal, t.iPayTotal)
                && JceUtil.equals(this.strPayId, t.strPayId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iPayRespCode), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iItemGroup), JceUtil.hashCode(this.strPayConfirmUrl), JceUtil.hashCode(this.strPayItemInfo), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sJumpText), JceUtil.hashCode(this.iToastType), JceUtil.hashCode(this.sWndJumpUrl), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.iPayTotal), JceUtil.hashCode(this.strPayId)});
    }

    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iPayRespCode = _is.read(this.iPayRespCode, 1, false);
        this.iItemCount = _is.read(this.iItemCount, 2, false);
        this.iItemGroup = _is.read(this.iItemGroup, 3, false);
        this.strPayConfirmUrl = _is.readString(4, false);
        this.strPayItemInfo = _is.readString(5, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 6, false);
        this.sMsg = _is.readString(7, false);
        this.sJumpText = _is.readString(8, false);
        this.iToastType = _is.read(this.iToastType, 9, false);
        this.sWndJumpUrl = _is.readString(10, false);
        this.sJumpUrl = _is.readString(11, false);
        this.iPayType = _is.read(this.iPayType, 12, false);
        this.iPayTotal = _is.read(this.iPayTotal, 13, false);
        this.strPayId = _is.readString(14, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iPayRespCode, 1);
        _os.write(this.iItemCount, 2);
        _os.write(this.iItemGroup, 3);
        if (this.strPayConfirmUrl != null) {
            _os.write(this.strPayConfirmUrl, 4);
        }
        if (this.strPayItemInfo != null) {
            _os.write(this.strPayItemInfo, 5);
        }
        _os.write(this.lPresenterUid, 6);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 7);
        }
        if (this.sJumpText != null) {
            _os.write(this.sJumpText, 8);
        }
        _os.write(this.iToastType, 9);
        if (this.sWndJumpUrl != null) {
            _os.write(this.sWndJumpUrl, 10);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 11);
        }
        _os.write(this.iPayType, 12);
        _os.write(this.iPayTotal, 13);
        if (this.strPayId != null) {
            _os.write(this.strPayId, 14);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ConsumeGiftRsp> CREATOR = new Parcelable.Creator<ConsumeGiftRsp>() {
        public ConsumeGiftRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ConsumeGiftRsp result = new ConsumeGiftRsp();
            result.readFrom(_is);
            return result;
        }

        public ConsumeGiftRsp[] newArray(int size) {
            return new ConsumeGiftRsp[size];
        }
    };

    public String className() {
        return "HUYA.ConsumeGiftRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConsumeGiftRsp";
    }
}
