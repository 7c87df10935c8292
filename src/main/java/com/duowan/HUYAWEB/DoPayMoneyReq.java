/*
 * Carries a pay-money request as 35 tagged fields and moves it between the tag-based Jce wire
 * format and Android Parcels. writeTo emits each field under a fixed tag from 0 to 34, and
 * readFrom reads the same tags in the same ascending order, so the two methods must change
 * together whenever a field is added or renumbered. writeToParcel and CREATOR both go through this
 * Jce byte form rather than writing fields to the Parcel one by one. equals, hashCode and display
 * cover all 35 fields in declaration order. cache_tId is a static template, shared by every
 * instance, for reading the nested UserId.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Fields are public and have no setters, so callers assign them directly before calling writeTo or
 * writeToParcel.
 */
public class DoPayMoneyReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on the first readFrom call and kept for the life of the class, so all instances
     * share this one UserId as the template handed to stream.read for tag 0; nothing here resets
     * it.
     */
    public static UserId       cache_tId                = null;

    /**
     * Rebuilds a request from a Parcel written by writeToParcel. The single byte array holds the
     * Jce encoding, which is wrapped in a fresh JceInputStream and decoded by readFrom into a new
     * default instance.
     */
    public static final Creator<DoPayMoneyReq> CREATOR  = new Creator<DoPayMoneyReq>() {
                                                             @Override
                                                             public DoPayMoneyReq createFromParcel(Parcel parcel) {
                                                                 // Reads back the one array written in writeToParcel;
                                                                 // the Parcel must be positioned at that array.
                                                                 byte[] bytes = parcel.createByteArray();
                                                                 JceInputStream stream = new JceInputStream();
                                                                 stream.warp(bytes);
                                                                 DoPayMoneyReq req = new DoPayMoneyReq();
                                                                 req.readFrom(stream);
                                                                 return req;
                                                             }

                                                             @Override
                                                             public DoPayMoneyReq[] newArray(int size) {
                                                                 return new DoPayMoneyReq[size];
                                                             }
                                                         };
    /**
     * Nested user identity under tag 0. It defaults to null, so a request built with the
     * no-argument constructor writes no tag 0 at all.
     */
    @Nullable
    public UserId              tId                      = null;
    public int                 appId                    = 0;
    @Nullable
    public String              payType                  = "";
    /**
     * The only double field. Its Java type picks the double overloads of read and write for tag 3,
     * so changing the type changes the encoding on both sides.
     */
    public double              payTotal                 = 0.0D;
    @Nullable
    public String              paySource                = "";
    public int                 buyWay                   = 0;
    @Nullable
    public String              orderId                  = "";
    public int                 goodsNum                 = 0;
    public int                 nobleLevel               = 0;
    public int                 nobleMonth               = 0;
    public int                 opType                   = 0;
    public int                 guardDays                = 0;
    public int                 opSource                 = 0;
    /**
     * The long ids at tags 13 to 15 use the long overloads of read and write, so they must stay
     * long to keep the wire type.
     */
    public long                channelId                = 0L;
    public long                subChannelId             = 0L;
    public long                profileUid               = 0L;
    @Nullable
    public String              cacode                   = "";
    @Nullable
    public String              sessionid                = "";
    @Nullable
    public String              bankId                   = "";
    @Nullable
    public String              openId                   = "";
    @Nullable
    public String              appChannel               = "";
    @Nullable
    public String              prodId                   = "";
    @Nullable
    public String              category                 = "";
    @Nullable
    public String              promoter                 = "";
    @Nullable
    public String              transmitData             = "";
    public int                 time                     = 0;
    @Nullable
    public String              sign                     = "";
    @Nullable
    public String              lgAppId                  = "";
    @Nullable
    public String              payAddiInfo              = "";
    @Nullable
    public String              buySource                = "";
    public int                 chargeType               = 0;
    public long                chargeUid                = 0L;
    public int                 professionId             = 0;
    public int                 skillId                  = 0;
    @Nullable
    public String              wechatType               = "";

    /**
     * Leaves every field at its declared default; CREATOR relies on this before calling readFrom.
     */
    public DoPayMoneyReq() {
    }

    /**
     * Assigns each argument straight to the same-named field with no checks, so null strings and a
     * null tId are accepted and simply make writeTo skip those tags.
     */
    public DoPayMoneyReq(UserId tId, int appId, String payType, double payTotal, String paySource, int buyWay, String orderId, int goodsNum, int nobleLevel, int nobleMonth, int opType, int guardDays, int opSource, long channelId, long subChannelId, long profileUid, String cacode,
    			String sessionid, String bankId, String openId, String appChannel, String prodId, String category, String promoter, String transmitData, int time, String sign, String lgAppId, String payAddiInfo, String buySource, int chargeType, long chargeUid, int professionId, int skillId, String wechatType) {
        this.tId = tId;
        this.appId = appId;
        this.payType = payType;
        this.payTotal = payTotal;
        this.paySource = paySource;
        this.buyWay = buyWay;
        this.orderId = orderId;
        this.goodsNum = goodsNum;
        this.nobleLevel = nobleLevel;
        this.nobleMonth = nobleMonth;
        this.opType = opType;
        this.guardDays = guardDays;
        this.opSource = opSource;
        this.channelId = channelId;
        this.subChannelId = subChannelId;
        this.profileUid = profileUid;
        this.cacode = cacode;
        this.sessionid = sessionid;
        this.bankId = bankId;
        this.openId = openId;
        this.appChannel = appChannel;
        this.prodId = prodId;
        this.category = category;
        this.promoter = promoter;
        this.transmitData = transmitData;
        this.time = time;
        this.sign = sign;
        this.lgAppId = lgAppId;
        this.payAddiInfo = payAddiInfo;
        this.buySource = buySource;
        this.chargeType = chargeType;
        this.chargeUid = chargeUid;
        this.professionId = professionId;
        this.skillId = skillId;
        this.wechatType = wechatType;
    }

    /**
     * Returns the object from super.clone() unchanged. If that throws CloneNotSupportedException,
     * the exception is swallowed and null is returned, so the result cannot be assumed non-null.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Appends each field and its name to builder through JceDisplayer at the given indent level,
     * in tag order from 0 to 34.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.appId, "appId");
        displayer.display(this.payType, "payType");
        displayer.display(this.payTotal, "payTotal");
        displayer.display(this.paySource, "paySource");
        displayer.display(this.buyWay, "buyWay");
        displayer.display(this.orderId, "orderId");
        displayer.display(this.goodsNum, "goodsNum");
        displayer.display(this.nobleLevel, "nobleLevel");
        displayer.display(this.nobleMonth, "nobleMonth");
        displayer.display(this.opType, "opType");
        displayer.display(this.guardDays, "guardDays");
        displayer.display(this.opSource, "opSource");
        displayer.display(this.channelId, "channelId");
        displayer.display(this.subChannelId, "subChannelId");
        displayer.display(this.profileUid, "profileUid");
        displayer.display(this.cacode, "cacode");
        displayer.display(this.sessionid, "sessionid");
        displayer.display(this.bankId, "bankId");
        displayer.display(this.openId, "openId");
        displayer.display(this.appChannel, "appChannel");
        displayer.display(this.prodId, "prodId");
        displayer.display(this.category, "category");
        displayer.display(this.promoter, "promoter");
        displayer.display(this.transmitData, "transmitData");
        displayer.display(this.time, "time");
        displayer.display(this.sign, "sign");
        displayer.display(this.lgAppId, "lgAppId");
        displayer.display(this.payAddiInfo, "payAddiInfo");
        displayer.display(this.buySource, "buySource");
        displayer.display(this.chargeType, "chargeType");
        displayer.display(this.chargeUid, "chargeUid");
        displayer.display(this.professionId, "professionId");
        displayer.display(this.skillId, "skillId");
        displayer.display(this.wechatType, "wechatType");
    }

    /**
     * Requires the exact runtime class, so an instance of a subclass never equals a DoPayMoneyReq.
     * Otherwise it compares all 35 fields through JceUtil.equals and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (DoPayMoneyReq.class != o.getClass()) {
            return false;
        } else {
            DoPayMoneyReq other = (DoPayMoneyReq) o;
            return JceUtil.equals(this.tId, other.tId)
            		&& JceUtil.equals(this.appId, other.appId)
            		&& JceUtil.equals(this.payType, other.payType)
            		&& JceUtil.equals(this.payTotal, other.payTotal)
            		&& JceUtil.equals(this.paySource, other.paySource)
            		&& JceUtil.equals(this.buyWay, other.buyWay)
            		&& JceUtil.equals(this.orderId, other.orderId)
            		&& JceUtil.equals(this.goodsNum, other.goodsNum)
            		&& JceUtil.equals(this.nobleLevel, other.nobleLevel)
            		&& JceUtil.equals(this.nobleMonth, other.nobleMonth)
            		&& JceUtil.equals(this.opType, other.opType)
            		&& JceUtil.equals(this.guardDays, other.guardDays)
            		&& JceUtil.equals(this.opSource, other.opSource)
            		&& JceUtil.equals(this.channelId, other.channelId)
            		&& JceUtil.equals(this.subChannelId, other.subChannelId)
            		&& JceUtil.equals(this.profileUid, other.profileUid)
            		&& JceUtil.equals(this.cacode, other.cacode)
            		&& JceUtil.equals(this.sessionid, other.sessionid)
            		&& JceUtil.equals(this.bankId, other.bankId)
            		&& JceUtil.equals(this.openId, other.openId)
            		&& JceUtil.equals(this.appChannel, other.appChannel)
            		&& JceUtil.equals(this.prodId, other.prodId)
            		&& JceUtil.equals(this.category, other.category)
            		&& JceUtil.equals(this.promoter, other.promoter)
            		&& JceUtil.equals(this.transmitData, other.transmitData)
            		&& JceUtil.equals(this.time, other.time)
            		&& JceUtil.equals(this.sign, other.sign)
            		&& JceUtil.equals(this.lgAppId, other.lgAppId)
            		&& JceUtil.equals(this.payAddiInfo, other.payAddiInfo)
            		&& JceUtil.equals(this.buySource, other.buySource)
            		&& JceUtil.equals(this.chargeType, other.chargeType)
            		&& JceUtil.equals(this.chargeUid, other.chargeUid)
            		&& JceUtil.equals(this.professionId, other.professionId) 
            		&& JceUtil.equals(this.skillId, other.skillId) 
            		&& JceUtil.equals(this.wechatType, other.wechatType);
        }
    }

    /**
     * Builds one int per field with JceUtil.hashCode, in the same field order as equals, and folds
     * them with Arrays.hashCode. Any field added to equals must be added here too, so that equal
     * objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
        		JceUtil.hashCode(this.appId), 
        		JceUtil.hashCode(this.payType),
        		JceUtil.hashCode(this.payTotal), 
        		JceUtil.hashCode(this.paySource),
        		JceUtil.hashCode(this.buyWay), 
        		JceUtil.hashCode(this.orderId),
        		JceUtil.hashCode(this.goodsNum), 
        		JceUtil.hashCode(this.nobleLevel),
        		JceUtil.hashCode(this.nobleMonth), 
        		JceUtil.hashCode(this.opType),
        		JceUtil.hashCode(this.guardDays), 
        		JceUtil.hashCode(this.opSource),
        		JceUtil.hashCode(this.channelId), 
        		JceUtil.hashCode(this.subChannelId),
        		JceUtil.hashCode(this.profileUid), 
        		JceUtil.hashCode(this.cacode),
        		JceUtil.hashCode(this.sessionid), 
        		JceUtil.hashCode(this.bankId),
        		JceUtil.hashCode(this.openId), 
        		JceUtil.hashCode(this.appChannel),
        		JceUtil.hashCode(this.prodId), 
        		JceUtil.hashCode(this.category),
        		JceUtil.hashCode(this.promoter), 
        		JceUtil.hashCode(this.transmitData),
        		JceUtil.hashCode(this.time), 
        		JceUtil.hashCode(this.sign),
        		JceUtil.hashCode(this.lgAppId), 
        		JceUtil.hashCode(this.payAddiInfo),
        		JceUtil.hashCode(this.buySource), 
        		JceUtil.hashCode(this.chargeType),
        		JceUtil.hashCode(this.chargeUid), 
        		JceUtil.hashCode(this.professionId), 
        		JceUtil.hashCode(this.skillId), 
        		JceUtil.hashCode(this.wechatType)});
    }

    /**
     * Decodes tags 0 to 34 in ascending order, the same order writeTo uses. Every tag is read as
     * optional (false), so a missing tag is not an error. The numeric reads pass the current field
     * value as the fallback, so a field whose tag is absent keeps the value it held before the
     * call.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        // The shared template is created here on first use rather than at class load, and is never
        // reset afterwards.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Reads the nested struct with cache_tId as the template and casts the result to UserId.
        this.tId = (UserId) stream.read(cache_tId, 0, false);
        this.appId = stream.read(this.appId, 1, false);
        // Strings use readString, which takes no fallback value. Unlike the numeric fields, a
        // string whose tag is absent therefore does not keep its previous value.
        this.payType = stream.readString(2, false);
        this.payTotal = stream.read(this.payTotal, 3, false);
        this.paySource = stream.readString(4, false);
        this.buyWay = stream.read(this.buyWay, 5, false);
        this.orderId = stream.readString(6, false);
        this.goodsNum = stream.read(this.goodsNum, 7, false);
        this.nobleLevel = stream.read(this.nobleLevel, 8, false);
        this.nobleMonth = stream.read(this.nobleMonth, 9, false);
        this.opType = stream.read(this.opType, 10, false);
        this.guardDays = stream.read(this.guardDays, 11, false);
        this.opSource = stream.read(this.opSource, 12, false);
        this.channelId = stream.read(this.channelId, 13, false);
        this.subChannelId = stream.read(this.subChannelId, 14, false);
        this.profileUid = stream.read(this.profileUid, 15, false);
        this.cacode = stream.readString(16, false);
        this.sessionid = stream.readString(17, false);
        this.bankId = stream.readString(18, false);
        this.openId = stream.readString(19, false);
        this.appChannel = stream.readString(20, false);
        this.prodId = stream.readString(21, false);
        this.category = stream.readString(22, false);
        this.promoter = stream.readString(23, false);
        this.transmitData = stream.readString(24, false);
        this.time = stream.read(this.time, 25, false);
        this.sign = stream.readString(26, false);
        this.lgAppId = stream.readString(27, false);
        this.payAddiInfo = stream.readString(28, false);
        this.buySource = stream.readString(29, false);
        this.chargeType = stream.read(this.chargeType, 30, false);
        this.chargeUid = stream.read(this.chargeUid, 31, false);
        this.professionId = stream.read(this.professionId, 32, false);
        this.skillId = stream.read(this.skillId, 33, false);
        this.wechatType = stream.readString(34, false);
    }

    /**
     * Writes tags 0 to 34 in ascending order. Numeric fields are always written, even when zero.
     * tId and the strings are written only when non-null, so a null field is missing from the
     * output and the reader sees an absent optional tag.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

        stream.write(this.appId, 1);
        if (null != this.payType) {
            stream.write(this.payType, 2);
        }

        // The double overload is chosen by payTotal's type, so tag 3 here must stay paired with
        // the double read in readFrom.
        stream.write(this.payTotal, 3);
        if (null != this.paySource) {
            stream.write(this.paySource, 4);
        }

        stream.write(this.buyWay, 5);
        if (null != this.orderId) {
            stream.write(this.orderId, 6);
        }

        stream.write(this.goodsNum, 7);
        stream.write(this.nobleLevel, 8);
        stream.write(this.nobleMonth, 9);
        stream.write(this.opType, 10);
        stream.write(this.guardDays, 11);
        stream.write(this.opSource, 12);
        stream.write(this.channelId, 13);
        stream.write(this.subChannelId, 14);
        stream.write(this.profileUid, 15);
        // Tags 16 to 24 are all strings, each guarded separately, so any subset of them can be
        // missing from the output.
        if (null != this.cacode) {
            stream.write(this.cacode, 16);
        }

        if (null != this.sessionid) {
            stream.write(this.sessionid, 17);
        }

        if (null != this.bankId) {
            stream.write(this.bankId, 18);
        }

        if (null != this.openId) {
            stream.write(this.openId, 19);
        }

        if (null != this.appChannel) {
            stream.write(this.appChannel, 20);
        }

        if (null != this.prodId) {
            stream.write(this.prodId, 21);
        }

        if (null != this.category) {
            stream.write(this.category, 22);
        }

        if (null != this.promoter) {
            stream.write(this.promoter, 23);
        }

        if (null != this.transmitData) {
            stream.write(this.transmitData, 24);
        }

        // time is an int and is always written under tag 25, between the two string groups.
        stream.write(this.time, 25);
        if (null != this.sign) {
            stream.write(this.sign, 26);
        }

        if (null != this.lgAppId) {
            stream.write(this.lgAppId, 27);
        }

        if (null != this.payAddiInfo) {
            stream.write(this.payAddiInfo, 28);
        }

        if (null != this.buySource) {
            stream.write(this.buySource, 29);
        }

        // Tags 30 to 33 are numeric and always written; only wechatType at tag 34 can be left out.
        stream.write(this.chargeType, 30);
        stream.write(this.chargeUid, 31);
        stream.write(this.professionId, 32);
        stream.write(this.skillId, 33);
        if (null != this.wechatType) {
            stream.write(this.wechatType, 34);
        }
    }

    /**
     * Zero means the Parcel holds no file descriptors or other special objects, only the byte
     * array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole request with writeTo into a fresh JceOutputStream and stores the bytes as
     * one byte array; flags are not used. CREATOR reads back exactly that one array, so nothing
     * else may be written to the Parcel here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName below returns the fully
     * qualified form.
     */
    public String className() {
        return "HUYAWEB.DoPayMoneyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.DoPayMoneyReq";
    }
}
