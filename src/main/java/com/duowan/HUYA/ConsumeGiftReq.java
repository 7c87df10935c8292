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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ConsumeGiftReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class ConsumeGiftReq extends JceStruct implements Cloneable, Parcelable {
    /** sub channel id */
    public long lSid = 0L;
    /** sub channel id */
    public long lSubSid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    /** presenter uid */
    public long lPresenterUid = 0L;
    @Nullable
    public String sExpand = "";
    public int iShowFreeitemInfo = 0;
    /** number of items */
    public int iItemCount = 0;
    /** gift (item) id */
    public int iItemType = 0;
    @Nullable
    public String sCustomText = "";
    @Nullable
    public String sPayId = "";
    public int iPayPloy = 0;
    @Nullable
    public String sSendContent = "";
    public int iFromType = 0;
    public int iTemplateType = 0;
    @Nullable
    public String sPassport = "";
    @Nullable
    public ArrayList<ItemCount> vItemInfo = null;
    @Nullable
    public ArrayList<ItemRoute> vItemRoute = null;
    @Nullable
    public ItemSize tItemSize = null;
    @Nullable
    public Map<String, String> mapParam = null;
    @Nullable
    public String sSrcType = "";

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static ArrayList<ItemCount> cache_vItemInfo = null;
    public static ArrayList<ItemRoute> cache_vItemRoute = null;
    public static ItemSize cache_tItemSize = null;
    public static Map<String, String> cache_mapParam = null;

    public ConsumeGiftReq() {
    }

    public ConsumeGiftReq(long lSid, long lSubSid, UserId tId, long lPresenterUid, String sExpand, int iShowFreeitemInfo, int iItemCount, int iItemType, String sCustomText, String sPayId, int iPayPloy, String sSendContent, int iFromType, int iTemplateType, String sPassport, ArrayList<ItemCount> vItemInfo, ArrayList<ItemRoute> vItemRoute, ItemSize tItemSize, Map<String, String> mapParam, String sSrcType) {
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.sExpand = sExpand;
        this.iShowFreeitemInfo = iShowFreeitemInfo;
        this.iItemCount = iItemCount;
        this.iItemType = iItemType;
        this.sCustomText = sCustomText;
        this.sPayId = sPayId;
        this.iPayPloy = iPayPloy;
        this.sSendContent = sSendContent;
        this.iFromType = iFromType;
        this.iTemplateType = iTemplateType;
        this.sPassport = sPassport;
        this.vItemInfo = vItemInfo;
        this.vItemRoute = vItemRoute;
        this.tItemSize = tItemSize;
        this.mapParam = mapParam;
        this.sSrcType = sSrcType;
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
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sExpand, "sExpand");
        _ds.display(this.iShowFreeitemInfo, "iShowFreeitemInfo");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.sCustomText, "sCustomText");
        _ds.display(this.sPayId, "sPayId");
        _ds.display(this.iPayPloy, "iPayPloy");
        _ds.display(this.sSendContent, "sSendContent");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.iTemplateType, "iTemplateType");
        _ds.display(this.sPassport, "sPassport");
        _ds.display(this.vItemInfo, "vItemInfo");
        _ds.display(this.vItemRoute, "vItemRoute");
        _ds.display(this.tItemSize, "tItemSize");
        _ds.display(this.mapParam, "mapParam");
        _ds.display(this.sSrcType, "sSrcType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConsumeGiftReq.class != o.getClass()) {
            return false;
        }
        ConsumeGiftReq t = (ConsumeGiftReq) o;
        return JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lSubSid, t.lSubSid)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPresenterUid, t.lPresenterUid)
                && JceUtil.equals(this.sExpand, t.sExpand)
                && JceUtil.equals(this.iShowFreeitemInfo, t.iShowFreeitemInfo)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.sCustomText, t.sCustomText)
                && JceUtil.equals(this.sPayId, t.sPayId)
                && JceUtil.equals(this.iPayPloy, t.iPayPloy)
                && JceUtil.equals(this.sSendContent, t.sSendContent)
                && JceUtil.equals(this.iFromType, t.iFromType)
                && JceUtil.equals(this.iTemplateType, t.iTemplateType)
                && JceUtil.equals(this.sPassport, t.sPassport)
                && JceUtil.equals(this.vItemInfo, t.vItemInfo)
                && JceUtil.equals(this.vItemRoute, t.vItemRoute)
                && JceUtil.equals(this.tItemSize, t.tItemSize)
                && JceUtil.equals(this.mapParam, t.mapParam)
                && JceUtil.equals(this.sSrcType, t.sSrcType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sExpand), JceUtil.hashCode(this.iShowFreeitemInfo), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.sCustomText), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.iPayPloy), JceUtil.hashCode(this.sSendContent), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.vItemInfo), JceUtil.hashCode(this.vItemRoute), JceUtil.hashCode(this.tItemSize), JceUtil.hashCode(this.mapParam), JceUtil.hashCode(this.sSrcType)});
    }

    public void readFrom(JceInputStream _is) {
        this.lSid = _is.read(this.lSid, 0, false);
        this.lSubSid = _is.read(this.lSubSid, 1, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 2, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 3, false);
        this.sExpand = _is.readString(4, false);
        this.iShowFreeitemInfo = _is.read(this.iShowFreeitemInfo, 5, false);
        this.iItemCount = _is.read(this.iItemCount, 6, false);
        this.iItemType = _is.read(this.iItemType, 7, false);
        this.sCustomText = _is.readString(8, false);
        this.sPayId = _is.readString(9, false);
        this.iPayPloy = _is.read(this.iPayPloy, 10, false);
        this.sSendContent = _is.readString(11, false);
        this.iFromType = _is.read(this.iFromType, 12, false);
        this.iTemplateType = _is.read(this.iTemplateType, 13, false);
        this.sPassport = _is.readString(14, false);
        if (cache_vItemInfo == null) {
            cache_vItemInfo = new ArrayList<>(Collections.singletonList(new ItemCount()));
        }
        this.vItemInfo = _is.read(cache_vItemInfo, 15, false);
        if (cache_vItemRoute == null) {
            cache_vItemRoute = new ArrayList<>(Collections.singletonList(new ItemRoute()));
        }
        this.vItemRoute = _is.read(cache_vItemRoute, 16, false);
        if (cache_tItemSize == null) {
            cache_tItemSize = new ItemSize();
        }
        this.tItemSize = _is.read(cache_tItemSize, 17, false);
        if (cache_mapParam == null) {
            cache_mapParam = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mapParam = _is.read(cache_mapParam, 18, false);
        this.sSrcType = _is.readString(19, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSid, 0);
        _os.write(this.lSubSid, 1);
        if (this.tId != null) {
            _os.write(this.tId, 2);
        }
        _os.write(this.lPresenterUid, 3);
        if (this.sExpand != null) {
            _os.write(this.sExpand, 4);
        }
        _os.write(this.iShowFreeitemInfo, 5);
        _os.write(this.iItemCount, 6);
        _os.write(this.iItemType, 7);
        if (this.sCustomText != null) {
            _os.write(this.sCustomText, 8);
        }
        if (this.sPayId != null) {
            _os.write(this.sPayId, 9);
        }
        _os.write(this.iPayPloy, 10);
        if (this.sSendContent != null) {
            _os.write(this.sSendContent, 11);
        }
        _os.write(this.iFromType, 12);
        _os.write(this.iTemplateType, 13);
        if (this.sPassport != null) {
            _os.write(this.sPassport, 14);
        }
        if (this.vItemInfo != null) {
            _os.write(this.vItemInfo, 15);
        }
        if (this.vItemRoute != null) {
            _os.write(this.vItemRoute, 16);
        }
        if (this.tItemSize != null) {
            _os.write(this.tItemSize, 17);
        }
        if (this.mapParam != null) {
            _os.write(this.mapParam, 18);
        }
        if (this.sSrcType != null) {
            _os.write(this.sSrcType, 19);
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

    public static final Parcelable.Creator<ConsumeGiftReq> CREATOR = new Parcelable.Creator<ConsumeGiftReq>() {
        public ConsumeGiftReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ConsumeGiftReq result = new ConsumeGiftReq();
            result.readFrom(_is);
            return result;
        }

        public ConsumeGiftReq[] newArray(int size) {
            return new ConsumeGiftReq[size];
        }
    };

    public String className() {
        return "HUYA.ConsumeGiftReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConsumeGiftReq";
    }
}
