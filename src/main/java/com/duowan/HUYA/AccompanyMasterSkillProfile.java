/*
 * Carries fifteen fields: a long, seven ints, four strings, two AccompanyTag lists and a nested
 * ACDiscountsPriceInfo. It converts them to and from Jce bytes. writeTo emits the fields in
 * declaration order under tags 0 through 14, and readFrom reads the same tags back in the same
 * order, so a tag number changed on one side must also change on the other. The Parcelable methods
 * wrap that path: writeToParcel stores the encoded bytes as one array, and CREATOR decodes them
 * into a fresh instance. equals, hashCode and display walk the same fifteen fields. The three
 * static cache fields are shared templates used only by readFrom.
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

public class AccompanyMasterSkillProfile extends JceStruct implements Cloneable, Parcelable {

    /**
     * Primitive fields start at zero and writeTo always emits them, so a zero value still produces
     * its tag in the stream.
     */
    public long lMasterUid = 0L;
    public int iSkillId = 0;
    /**
     * String fields start as empty strings, but the constructor can set them to null. writeTo
     * skips a null string.
     */
    @Nullable
    public String sLevel = "";
    public int iOrderCount = 0;
    public int iPrice = 0;
    @Nullable
    public String sVoiceIntro = "";
    @Nullable
    public ArrayList<AccompanyTag> vTags = null;
    public int iVoiceLength = 0;
    @Nullable
    public String sSkillLicense = "";
    public int iStar = 0;
    @Nullable
    public String sIntroduce = "";
    @Nullable
    public ACDiscountsPriceInfo tDiscountsInfo = null;
    @Nullable
    public ArrayList<AccompanyTag> vExtTag = null;
    public int iCustomerCount = 0;
    public int iGoodRate = 0;

    public AccompanyMasterSkillProfile() {
    }

    /**
     * Stores every argument as given, including the two list references and the discount object,
     * so later changes to a passed list show up in this object.
     */
    public AccompanyMasterSkillProfile(long lMasterUid, int iSkillId, String sLevel, int iOrderCount, int iPrice, String sVoiceIntro, ArrayList<AccompanyTag> vTags, int iVoiceLength, String sSkillLicense, int iStar, String sIntroduce, ACDiscountsPriceInfo tDiscountsInfo, ArrayList<AccompanyTag> vExtTag, int iCustomerCount, int iGoodRate) {
        this.lMasterUid = lMasterUid;
        this.iSkillId = iSkillId;
        this.sLevel = sLevel;
        this.iOrderCount = iOrderCount;
        this.iPrice = iPrice;
        this.sVoiceIntro = sVoiceIntro;
        this.vTags = vTags;
        this.iVoiceLength = iVoiceLength;
        this.sSkillLicense = sSkillLicense;
        this.iStar = iStar;
        this.sIntroduce = sIntroduce;
        this.tDiscountsInfo = tDiscountsInfo;
        this.vExtTag = vExtTag;
        this.iCustomerCount = iCustomerCount;
        this.iGoodRate = iGoodRate;
    }

    /**
     * Object.clone makes a shallow copy, so both tag lists and tDiscountsInfo stay shared with the
     * copy. If cloning throws, the exception is dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * "className" 类名 "AccompanyMasterSkillProfile"
     */

    public String className() {
        return "HUYA.AccompanyMasterSkillProfile";
    }

    /**
     * "fullClassName" 全名 "com.duowan.HUYA.AccompanyMasterSkillProfile"
     */

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyMasterSkillProfile";
    }

    /**
     * "display" 这个接口纯粹是为了toString方便打印
     */

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lMasterUid, "lMasterUid");
        ds.display(this.iSkillId, "iSkillId");
        ds.display(this.sLevel, "sLevel");
        ds.display(this.iOrderCount, "iOrderCount");
        ds.display(this.iPrice, "iPrice");
        ds.display(this.sVoiceIntro, "sVoiceIntro");
        ds.display(this.vTags, "vTags");
        ds.display(this.iVoiceLength, "iVoiceLength");
        ds.display(this.sSkillLicense, "sSkillLicense");
        ds.display(this.iStar, "iStar");
        ds.display(this.sIntroduce, "sIntroduce");
        ds.display(this.tDiscountsInfo, "tDiscountsInfo");
        ds.display(this.vExtTag, "vExtTag");
        ds.display(this.iCustomerCount, "iCustomerCount");
        ds.display(this.iGoodRate, "iGoodRate");
    }


    /**
     * Requires an exact class match. It then compares the fifteen fields in declaration order
     * through JceUtil.equals, and the && chain stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || AccompanyMasterSkillProfile.class != o.getClass())
            return false;
        AccompanyMasterSkillProfile t = (AccompanyMasterSkillProfile) o;
        return (JceUtil.equals(this.lMasterUid, t.lMasterUid)
                && JceUtil.equals(this.iSkillId, t.iSkillId)
                && JceUtil.equals(this.sLevel, t.sLevel)
                && JceUtil.equals(this.iOrderCount, t.iOrderCount)
                && JceUtil.equals(this.iPrice, t.iPrice)
                && JceUtil.equals(this.sVoiceIntro, t.sVoiceIntro)
                && JceUtil.equals(this.vTags, t.vTags)
                && JceUtil.equals(this.iVoiceLength, t.iVoiceLength)
                && JceUtil.equals(this.sSkillLicense, t.sSkillLicense)
                && JceUtil.equals(this.iStar, t.iStar)
                && JceUtil.equals(this.sIntroduce, t.sIntroduce)
                && JceUtil.equals(this.tDiscountsInfo, t.tDiscountsInfo)
                && JceUtil.equals(this.vExtTag, t.vExtTag)
                && JceUtil.equals(this.iCustomerCount, t.iCustomerCount)
                && JceUtil.equals(this.iGoodRate, t.iGoodRate));
    }

    /**
     * Starts at 1, then for each field multiplies by 31 and adds that field's JceUtil hash, in the
     * same order as equals. For two fields a and b the result is 31*(31*1+h(a))+h(b) =
     * 961+31*h(a)+h(b), so reordering these lines changes every hash.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.lMasterUid);
        ret = 31 * ret + JceUtil.hashCode(this.iSkillId);
        ret = 31 * ret + JceUtil.hashCode(this.sLevel);
        ret = 31 * ret + JceUtil.hashCode(this.iOrderCount);
        ret = 31 * ret + JceUtil.hashCode(this.iPrice);
        ret = 31 * ret + JceUtil.hashCode(this.sVoiceIntro);
        ret = 31 * ret + JceUtil.hashCode(this.vTags);
        ret = 31 * ret + JceUtil.hashCode(this.iVoiceLength);
        ret = 31 * ret + JceUtil.hashCode(this.sSkillLicense);
        ret = 31 * ret + JceUtil.hashCode(this.iStar);
        ret = 31 * ret + JceUtil.hashCode(this.sIntroduce);
        ret = 31 * ret + JceUtil.hashCode(this.tDiscountsInfo);
        ret = 31 * ret + JceUtil.hashCode(this.vExtTag);
        ret = 31 * ret + JceUtil.hashCode(this.iCustomerCount);
        ret = 31 * ret + JceUtil.hashCode(this.iGoodRate);
        return ret;
    }


    /**
     * Parcelable, 以下代码实现序列化反序列化
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the object through writeTo into a new stream, then writes the bytes as one array.
     * createFromParcel reads that array back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<AccompanyMasterSkillProfile> CREATOR = new Creator<AccompanyMasterSkillProfile>() {

        @Override
        public AccompanyMasterSkillProfile createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            AccompanyMasterSkillProfile ret = new AccompanyMasterSkillProfile();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public AccompanyMasterSkillProfile[] newArray(int size) {
            return new AccompanyMasterSkillProfile[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false, so no tag here is required. The tag numbers must match the ones
        // writeTo uses for the same fields.
        this.lMasterUid = _is.read(this.lMasterUid, 0, false);
        this.iSkillId = _is.read(this.iSkillId, 1, false);
        this.sLevel = _is.readString(2, false);
        this.iOrderCount = _is.read(this.iOrderCount, 3, false);
        this.iPrice = _is.read(this.iPrice, 4, false);
        this.sVoiceIntro = _is.readString(5, false);
        // The template list holds one AccompanyTag so that read is given the element type. It is
        // built on the first call only, then reused by every instance and every later call.
        if (null == cache_vTags) {
            cache_vTags = new ArrayList<AccompanyTag>();
            AccompanyTag _tempvar_ = new AccompanyTag();
            cache_vTags.add(_tempvar_);
        }
        this.vTags = _is.read(cache_vTags, 6, false);
        this.iVoiceLength = _is.read(this.iVoiceLength, 7, false);
        this.sSkillLicense = _is.readString(8, false);
        this.iStar = _is.read(this.iStar, 9, false);
        this.sIntroduce = _is.readString(10, false);
        // Uses the same lazy, shared template pattern for the nested struct read under tag 11.
        if (null == cache_tDiscountsInfo) {
            cache_tDiscountsInfo = new ACDiscountsPriceInfo();
        }
        this.tDiscountsInfo = _is.read(cache_tDiscountsInfo, 11, false);
        // vExtTag gets its own template list, separate from cache_vTags, even though both lists
        // hold AccompanyTag.
        if (null == cache_vExtTag) {
            cache_vExtTag = new ArrayList<AccompanyTag>();
            AccompanyTag _tempvar_ = new AccompanyTag();
            cache_vExtTag.add(_tempvar_);
        }
        this.vExtTag = _is.read(cache_vExtTag, 12, false);
        this.iCustomerCount = _is.read(this.iCustomerCount, 13, false);
        this.iGoodRate = _is.read(this.iGoodRate, 14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitives are written unconditionally. Only the reference fields are checked for null,
        // so a null string, list or struct produces no tag rather than an empty value.
        _os.write(this.lMasterUid, 0);
        _os.write(this.iSkillId, 1);
        if (null != this.sLevel) {
            _os.write(this.sLevel, 2);
        }
        _os.write(this.iOrderCount, 3);
        _os.write(this.iPrice, 4);
        if (null != this.sVoiceIntro) {
            _os.write(this.sVoiceIntro, 5);
        }
        if (null != this.vTags) {
            _os.write(this.vTags, 6);
        }
        _os.write(this.iVoiceLength, 7);
        if (null != this.sSkillLicense) {
            _os.write(this.sSkillLicense, 8);
        }
        _os.write(this.iStar, 9);
        if (null != this.sIntroduce) {
            _os.write(this.sIntroduce, 10);
        }
        if (null != this.tDiscountsInfo) {
            _os.write(this.tDiscountsInfo, 11);
        }
        if (null != this.vExtTag) {
            _os.write(this.vExtTag, 12);
        }
        _os.write(this.iCustomerCount, 13);
        _os.write(this.iGoodRate, 14);
    }

    /**
     * Static templates, set lazily by readFrom and used there only as the type arguments of read.
     */
    public static ArrayList<AccompanyTag> cache_vTags;
    public static ACDiscountsPriceInfo cache_tDiscountsInfo;
    public static ArrayList<AccompanyTag> cache_vExtTag;
}
