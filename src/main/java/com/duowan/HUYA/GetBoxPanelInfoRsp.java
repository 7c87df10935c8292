/*
 * Bundles a box panel's data into one JCE struct that is also an Android Parcelable: two BoxScore
 * values, a GiftChipInfo, two GiftItemInfo lists, a PrizeRecord list, a URL string and four
 * numbers. writeTo and readFrom share fixed tags 0 to 10, and readFrom decodes the nested structs
 * and lists using static prototypes that it builds on first use. writeToParcel stores the whole
 * encoding as one byte array, and CREATOR decodes it back through readFrom. equals, hashCode and
 * display all walk the eleven fields in tag order.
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

public class GetBoxPanelInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from writeToParcel by running readFrom on a new default instance.
     * Tags absent from the bytes go through the same fallbacks as any other decode.
     */
    public static final Parcelable.Creator<GetBoxPanelInfoRsp> CREATOR = new Parcelable.Creator<GetBoxPanelInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetBoxPanelInfoRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetBoxPanelInfoRsp ret = new GetBoxPanelInfoRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public GetBoxPanelInfoRsp[] newArray(int size) {
            return new GetBoxPanelInfoRsp[size];
        }
    };
    /**
     * These static prototypes are shared by every instance. readFrom creates each one the first
     * time it is needed and then passes it to the stream as the type template for its tag.
     */
    public static GiftChipInfo cache_tChipInfo;
    public static BoxScore cache_tScoreInfo;
    public static BoxScore cache_tScoreInfo2;
    /**
     * The low and high gift lists keep separate prototype lists, even though both hold
     * GiftItemInfo elements.
     */
    public static ArrayList<GiftItemInfo> cache_vHighGiftList;
    public static ArrayList<GiftItemInfo> cache_vLowGiftList;
    public static ArrayList<PrizeRecord> cache_vRecordList;
    public long lPid = 0L;
    @Nullable
    public String sSuperGiftUrl = "";

    @Nullable
    public BoxScore tScoreInfo = null;

    @Nullable
    public GiftChipInfo tChipInfo = null;

    @Nullable
    public ArrayList<GiftItemInfo> vLowGiftList = null;

    @Nullable
    public ArrayList<GiftItemInfo> vHighGiftList = null;

    @Nullable
    public ArrayList<PrizeRecord> vRecordList = null;
    /**
     * The four numeric fields default to 0 and are always encoded, unlike the object fields, which
     * are left out when null.
     */
    public int iRetCode = 0;
    public int iVersion = 0;
    public int iBoxFlag = 0;

    @Nullable
    public BoxScore tScoreInfo2 = null;

    public GetBoxPanelInfoRsp() {
    }

    /**
     * Arguments follow tag order 0 to 10, so tScoreInfo2, which has tag 10, comes last even though
     * it is declared among the later fields.
     */
    public GetBoxPanelInfoRsp(BoxScore tScoreInfo, GiftChipInfo tChipInfo, ArrayList<GiftItemInfo> vLowGiftList, ArrayList<GiftItemInfo> vHighGiftList, ArrayList<PrizeRecord> vRecordList, String sSuperGiftUrl, long lPid, int iRetCode, int iVersion, int iBoxFlag, BoxScore tScoreInfo2) {
        this.tScoreInfo = tScoreInfo;
        this.tChipInfo = tChipInfo;
        this.vLowGiftList = vLowGiftList;
        this.vHighGiftList = vHighGiftList;
        this.vRecordList = vRecordList;
        this.sSuperGiftUrl = sSuperGiftUrl;
        this.lPid = lPid;
        this.iRetCode = iRetCode;
        this.iVersion = iVersion;
        this.iBoxFlag = iBoxFlag;
        this.tScoreInfo2 = tScoreInfo2;
    }

    public String className() {
        return "HUYA.GetBoxPanelInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBoxPanelInfoRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (GetBoxPanelInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a GetBoxPanelInfoRsp.
        if (obj == null || GetBoxPanelInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetBoxPanelInfoRsp other = (GetBoxPanelInfoRsp) obj;
        // All eleven fields must match under JceUtil.equals. The lists and nested structs are
        // compared through JceUtil rather than by reference.
        return JceUtil.equals(this.tScoreInfo, other.tScoreInfo) && JceUtil.equals(this.tChipInfo, other.tChipInfo) && JceUtil.equals(this.vLowGiftList, other.vLowGiftList) && JceUtil.equals(this.vHighGiftList, other.vHighGiftList) && JceUtil.equals(this.vRecordList, other.vRecordList) && JceUtil.equals(this.sSuperGiftUrl, other.sSuperGiftUrl) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.iRetCode, other.iRetCode) && JceUtil.equals(this.iVersion, other.iVersion) && JceUtil.equals(this.iBoxFlag, other.iBoxFlag) && JceUtil.equals(this.tScoreInfo2, other.tScoreInfo2);
    }

    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order, so equal
        // responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tScoreInfo), JceUtil.hashCode(this.tChipInfo), JceUtil.hashCode(this.vLowGiftList), JceUtil.hashCode(this.vHighGiftList), JceUtil.hashCode(this.vRecordList), JceUtil.hashCode(this.sSuperGiftUrl), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iBoxFlag), JceUtil.hashCode(this.tScoreInfo2)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int lay) {
        // Writes each field with its name into sb at indentation level lay, in tag order,
        // including the nested structs and lists.
        JceDisplayer _ds = new JceDisplayer(sb, lay);
        _ds.display(this.tScoreInfo, "tScoreInfo");
        _ds.display(this.tChipInfo, "tChipInfo");
        _ds.display(this.vLowGiftList, "vLowGiftList");
        _ds.display(this.vHighGiftList, "vHighGiftList");
        _ds.display(this.vRecordList, "vRecordList");
        _ds.display(this.sSuperGiftUrl, "sSuperGiftUrl");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.iBoxFlag, "iBoxFlag");
        _ds.display(this.tScoreInfo2, "tScoreInfo2");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each object field is copied to a local and written only when non-null. A null score,
        // chip info, list or URL therefore leaves its tag out of the bytes.
        BoxScore boxScore = this.tScoreInfo;
        if (boxScore != null) {
            _os.write(boxScore, 0);
        }
        GiftChipInfo giftChipInfo = this.tChipInfo;
        if (giftChipInfo != null) {
            _os.write(giftChipInfo, 1);
        }
        ArrayList<GiftItemInfo> vLowGiftList = this.vLowGiftList;
        if (vLowGiftList != null) {
            _os.write(vLowGiftList, 2);
        }
        ArrayList<GiftItemInfo> vHighGiftList = this.vHighGiftList;
        if (vHighGiftList != null) {
            _os.write(vHighGiftList, 3);
        }
        ArrayList<PrizeRecord> vRecordList = this.vRecordList;
        if (vRecordList != null) {
            _os.write(vRecordList, 4);
        }
        String sSuperGiftUrl = this.sSuperGiftUrl;
        if (sSuperGiftUrl != null) {
            _os.write(sSuperGiftUrl, 5);
        }
        // The numeric tags 6 to 9 sit between the optional URL at tag 5 and the optional second
        // score at tag 10. They are written every time.
        _os.write(this.lPid, 6);
        _os.write(this.iRetCode, 7);
        _os.write(this.iVersion, 8);
        _os.write(this.iBoxFlag, 9);
        BoxScore boxScore2 = this.tScoreInfo2;
        if (boxScore2 != null) {
            _os.write(boxScore2, 10);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Decoding follows the tag order from 0 to 10. Each prototype must exist before its read
        // call, because the stream uses it as the template for that tag.
        if (cache_tScoreInfo == null) {
            cache_tScoreInfo = new BoxScore();
        }
        this.tScoreInfo = _is.read(cache_tScoreInfo, 0, false);
        if (cache_tChipInfo == null) {
            cache_tChipInfo = new GiftChipInfo();
        }
        this.tChipInfo = _is.read(cache_tChipInfo, 1, false);
        // A single prototype element tells the stream which element type to decode.
        if (cache_vLowGiftList == null) {
            cache_vLowGiftList = new ArrayList<>();
            GiftItemInfo lowGift = new GiftItemInfo();
            cache_vLowGiftList.add(lowGift);
        }
        // The stream's result is cast back to ArrayList. The element type comes from the single
        // prototype element in the cached list, not from this cast.
        this.vLowGiftList = (ArrayList) _is.read(cache_vLowGiftList, 2, false);
        if (cache_vHighGiftList == null) {
            cache_vHighGiftList = new ArrayList<>();
            GiftItemInfo highGift = new GiftItemInfo();
            cache_vHighGiftList.add(highGift);
        }
        this.vHighGiftList = (ArrayList) _is.read(cache_vHighGiftList, 3, false);
        if (cache_vRecordList == null) {
            cache_vRecordList = new ArrayList<>();
            PrizeRecord record = new PrizeRecord();
            cache_vRecordList.add(record);
        }
        this.vRecordList = (ArrayList) _is.read(cache_vRecordList, 4, false);
        // readString gets no default, so sSuperGiftUrl takes whatever the stream returns for tag
        // 5. The "" initializer is not used as a fallback.
        this.sSuperGiftUrl = _is.readString(5, false);
        // Each number passes its current value as the fallback, so an absent tag among 6 to 9
        // leaves that field as it was before decoding.
        this.lPid = _is.read(this.lPid, 6, false);
        this.iRetCode = _is.read(this.iRetCode, 7, false);
        this.iVersion = _is.read(this.iVersion, 8, false);
        this.iBoxFlag = _is.read(this.iBoxFlag, 9, false);
        if (cache_tScoreInfo2 == null) {
            cache_tScoreInfo2 = new BoxScore();
        }
        // tScoreInfo2 has its own prototype, separate from cache_tScoreInfo, even though both are
        // BoxScore.
        this.tScoreInfo2 = _is.read(cache_tScoreInfo2, 10, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel pos, int flags) {
        // The parcel carries the full JCE encoding as one byte array, and flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        pos.writeByteArray(os.toByteArray());
    }
}
