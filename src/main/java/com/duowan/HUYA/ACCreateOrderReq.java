/*
 * Carries an order-creation request as fifteen fields covering user, quantity, skill, time,
 * payment, source, price, discount and coupon data. writeTo writes them under tags 0 to 14 in
 * field order, and readFrom reads the same tags back, so any added or moved field must keep its
 * tag in both methods. writeToParcel and CREATOR wrap that JCE encoding in a single parcel byte
 * array. Three static cache_ objects are shared across instances; they are built on the first
 * readFrom and reused afterwards.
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

/**
 * 创建订单请求
 */
public class ACCreateOrderReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 用户ID
     */
    @Nullable
    public UserId tId = null;

    /**
     * Tag 1; writeTo always writes it, even when the value is 0.
     */
    public long lMTUid = 0L;

    /**
     * 数量
     */
    public int iNum = 0;

    /**
     * 技能ID
     */
    public int iSkillId = 0;

    /**
     * 服务时长
     */
    public long iServiceTime = 0L;

    /**
     * 支付类型
     */
    public int iPayType = 0;

    /**
     * 来源类型
     */
    public int iSrcType = 0;

    /**
     * 来源扩展信息
     */
    @Nullable
    public String sSrcExt = "";

    /**
     * 价格
     */
    public int iPrice = 0;

    /**
     * 优惠信息
     */
    @Nullable
    public ACDiscountsPriceInfo tDisc = null;

    /**
     * 总价
     */
    public long lCost = 0L;

    /**
     * 优惠券信息
     */
    @Nullable
    public ACCouponInfo tCP = null;

    /**
     * 优惠类型
     */
    public int iDisType = 0;

    /**
     * 是否自动支付
     */
    public int iAutoPay = 1;

    /**
     * 来源扩展信息V2
     */
    @Nullable
    public String sSrcExtV2 = "";

    /**
     * Leaves every field at its declared default, including iAutoPay at 1 and both source-extra
     * strings at the empty string rather than null.
     */
    public ACCreateOrderReq()
    {
    }

    /**
     * Assigns every argument unchanged; passing null for sSrcExt or sSrcExtV2 makes writeTo leave
     * out tag 7 or tag 14.
     */
    public ACCreateOrderReq(UserId tId, long lMTUid, int iNum, int iSkillId, long iServiceTime, int iPayType, int iSrcType, String sSrcExt, int iPrice, ACDiscountsPriceInfo tDisc, long lCost, ACCouponInfo tCP, int iDisType, int iAutoPay, String sSrcExtV2)
    {
        this.tId = tId;
        this.lMTUid = lMTUid;
        this.iNum = iNum;
        this.iSkillId = iSkillId;
        this.iServiceTime = iServiceTime;
        this.iPayType = iPayType;
        this.iSrcType = iSrcType;
        this.sSrcExt = sSrcExt;
        this.iPrice = iPrice;
        this.tDisc = tDisc;
        this.lCost = lCost;
        this.tCP = tCP;
        this.iDisType = iDisType;
        this.iAutoPay = iAutoPay;
        this.sSrcExtV2 = sSrcExtV2;
    }

    /**
     * Shallow copy, so tId, tDisc and tCP remain shared with the original; if the superclass
     * refuses to clone, null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder tStringBuilder, int level)
    {
        // Appends each of the fifteen fields with its name to the builder, in tag order, at the
        // given nesting level.
        JceDisplayer tDisplayer = new JceDisplayer(tStringBuilder, level);
        tDisplayer.display(tId, "tId");
        tDisplayer.display(lMTUid, "lMTUid");
        tDisplayer.display(iNum, "iNum");
        tDisplayer.display(iSkillId, "iSkillId");
        tDisplayer.display(iServiceTime, "iServiceTime");
        tDisplayer.display(iPayType, "iPayType");
        tDisplayer.display(iSrcType, "iSrcType");
        tDisplayer.display(sSrcExt, "sSrcExt");
        tDisplayer.display(iPrice, "iPrice");
        tDisplayer.display(tDisc, "tDisc");
        tDisplayer.display(lCost, "lCost");
        tDisplayer.display(tCP, "tCP");
        tDisplayer.display(iDisType, "iDisType");
        tDisplayer.display(iAutoPay, "iAutoPay");
        tDisplayer.display(sSrcExtV2, "sSrcExtV2");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        else if (ACCreateOrderReq.class != obj.getClass()) return false;
        ACCreateOrderReq other = (ACCreateOrderReq)obj;
        // Matches only the exact class, then compares all fifteen fields through JceUtil, stopping
        // at the first difference.
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lMTUid, other.lMTUid)) && (JceUtil.equals(this.iNum, other.iNum)) && (JceUtil.equals(this.iSkillId, other.iSkillId)) && (JceUtil.equals(this.iServiceTime, other.iServiceTime)) && (JceUtil.equals(this.iPayType, other.iPayType)) && (JceUtil.equals(this.iSrcType, other.iSrcType)) && (JceUtil.equals(this.sSrcExt, other.sSrcExt)) && (JceUtil.equals(this.iPrice, other.iPrice)) && (JceUtil.equals(this.tDisc, other.tDisc)) && (JceUtil.equals(this.lCost, other.lCost)) && (JceUtil.equals(this.tCP, other.tCP)) && (JceUtil.equals(this.iDisType, other.iDisType)) && (JceUtil.equals(this.iAutoPay, other.iAutoPay)) && (JceUtil.equals(this.sSrcExtV2, other.sSrcExtV2));
    }

    @Override
    public int hashCode()
    {
        // Folds the same fifteen field hashes that equals compares into one value, so equal
        // requests hash alike.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lMTUid),
            JceUtil.hashCode(this.iNum),
            JceUtil.hashCode(this.iSkillId),
            JceUtil.hashCode(this.iServiceTime),
            JceUtil.hashCode(this.iPayType),
            JceUtil.hashCode(this.iSrcType),
            JceUtil.hashCode(this.sSrcExt),
            JceUtil.hashCode(this.iPrice),
            JceUtil.hashCode(this.tDisc),
            JceUtil.hashCode(this.lCost),
            JceUtil.hashCode(this.tCP),
            JceUtil.hashCode(this.iDisType),
            JceUtil.hashCode(this.iAutoPay),
        JceUtil.hashCode(this.sSrcExtV2)});
    }

    @Override
    public void readFrom(JceInputStream tis)
    {
        // Built on the first readFrom of any instance and kept for all later ones, as the object
        // handed to the stream for tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = tis.read(cache_tId, 0, false);
        this.lMTUid = tis.read(this.lMTUid, 1, false);
        this.iNum = tis.read(this.iNum, 2, false);
        this.iSkillId = tis.read(this.iSkillId, 3, false);
        this.iServiceTime = tis.read(this.iServiceTime, 4, false);
        this.iPayType = tis.read(this.iPayType, 5, false);
        this.iSrcType = tis.read(this.iSrcType, 6, false);
        // The string is read by its tag alone, with no cache object.
        this.sSrcExt = tis.readString(7, false);
        this.iPrice = tis.read(this.iPrice, 8, false);
        if (null == cache_tDisc) {
            cache_tDisc = new ACDiscountsPriceInfo();
        }
        this.tDisc = tis.read(cache_tDisc, 9, false);
        this.lCost = tis.read(this.lCost, 10, false);
        if (null == cache_tCP) {
            cache_tCP = new ACCouponInfo();
        }
        this.tCP = tis.read(cache_tCP, 11, false);
        this.iDisType = tis.read(this.iDisType, 12, false);
        // The field's current value is handed to the stream along with tag 13; for a
        // default-constructed request that value is 1.
        this.iAutoPay = tis.read(this.iAutoPay, 13, false);
        this.sSrcExtV2 = tis.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream tos)
    {
        // Optional references are written only when non-null, while every primitive is always
        // written, so a reader of this output finds tags 0, 7, 9, 11 and 14 only when those fields
        // were set.
        if (null != this.tId) {
            tos.write(this.tId, 0);
        }
        tos.write(this.lMTUid, 1);
        tos.write(this.iNum, 2);
        tos.write(this.iSkillId, 3);
        tos.write(this.iServiceTime, 4);
        tos.write(this.iPayType, 5);
        tos.write(this.iSrcType, 6);
        if (null != this.sSrcExt) {
            tos.write(this.sSrcExt, 7);
        }
        tos.write(this.iPrice, 8);
        if (null != this.tDisc) {
            tos.write(this.tDisc, 9);
        }
        tos.write(this.lCost, 10);
        if (null != this.tCP) {
            tos.write(this.tCP, 11);
        }
        tos.write(this.iDisType, 12);
        tos.write(this.iAutoPay, 13);
        if (null != this.sSrcExtV2) {
            tos.write(this.sSrcExtV2, 14);
        }
    }

    /**
     * Rebuilds a request from the byte array that writeToParcel stored, by running readFrom on a
     * fresh default-constructed object.
     */
    public static final Creator<ACCreateOrderReq> CREATOR = new Creator<ACCreateOrderReq>()
    {
        @Override
        public ACCreateOrderReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream jceStream = new com.duowan.taf.jce.JceInputStream();
            jceStream.warp(data);
            ACCreateOrderReq ret = new ACCreateOrderReq();
            ret.readFrom(jceStream);
            return ret;
        }

        @Override
        public ACCreateOrderReq[] newArray(int size)
        {
            return new ACCreateOrderReq[size];
        }
    };

    /**
     * Zero, because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        com.duowan.taf.jce.JceOutputStream jceStream = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(jceStream);
        byte[] data = jceStream.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Returns the short JCE struct name with the HUYA prefix, while fullClassName gives the Java
     * package path.
     */
    public String className()
    {
        return "HUYA.ACCreateOrderReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACCreateOrderReq";
    }

    public static UserId cache_tId = null;
    public static ACDiscountsPriceInfo cache_tDisc = null;
    public static ACCouponInfo cache_tCP = null;
}
