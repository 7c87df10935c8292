/*
 * Holds an integer price at tag 0 and four strings at tags 1 to 4, and maps them to and from a Jce
 * stream through writeTo and readFrom. The Parcelable methods reuse that encoding as a single byte
 * array, with CREATOR building an empty instance and filling it through readFrom. The price is
 * always written, and each string is written only when it is non-null. equals and hashCode cover
 * the same five fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FirstRechargePackInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Takes the byte array written by writeToParcel, gives it to a new JceInputStream with warp,
     * and decodes it into a default instance with readFrom.
     */
    public static final Creator<FirstRechargePackInfo> CREATOR = new Creator<FirstRechargePackInfo>() {
        @Override
        public FirstRechargePackInfo createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(vData);
            FirstRechargePackInfo t = new FirstRechargePackInfo();
            t.readFrom(inputStream);
            return t;
        }
        @Override
        public FirstRechargePackInfo[] newArray(int size) {
            return new FirstRechargePackInfo[size];
        }
    };
    //首充礼包价格
    public int iPrice = 0;
    //背景图
    public String sBackImage = "";
    //充值包图片
    public String sRechargePackImage = "";
    //跳转规则说明
    public String sRuleJumpUrl = "";
    //充值按钮跳转链接
    public String sRechargeBtonJumpUrl = "";
    public FirstRechargePackInfo() {
    }
    /**
     * Stores the arguments without null checks; any null string is later left out of the stream by
     * writeTo.
     */
    public FirstRechargePackInfo(int iPrice, String sBackImage, String sRechargePackImage, String sRuleJumpUrl,
                                 String sRechargeBtonJumpUrl) {
        this.iPrice = iPrice;
        this.sBackImage = sBackImage;
        this.sRechargePackImage = sRechargePackImage;
        this.sRuleJumpUrl = sRuleJumpUrl;
        this.sRechargeBtonJumpUrl = sRechargeBtonJumpUrl;
    }
    /**
     * Delegates to the superclass clone and turns CloneNotSupportedException into a null return.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iPrice, "iPrice");
        _ds.display(sBackImage, "sBackImage");
        _ds.display(sRechargePackImage, "sRechargePackImage");
        _ds.display(sRuleJumpUrl, "sRuleJumpUrl");
        _ds.display(sRechargeBtonJumpUrl, "sRechargeBtonJumpUrl");
    }
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires exactly this class, so a subclass with equal fields is still unequal.
        if (_o != null && FirstRechargePackInfo.class == _o.getClass()) {
            FirstRechargePackInfo o = (FirstRechargePackInfo) _o;
            if (JceUtil.equals(iPrice, o.iPrice) && JceUtil.equals(sBackImage, o.sBackImage) && JceUtil.equals(
                    sRechargePackImage, o.sRechargePackImage) && JceUtil.equals(sRuleJumpUrl, o.sRuleJumpUrl) && JceUtil
                    .equals(sRechargeBtonJumpUrl, o.sRechargeBtonJumpUrl)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as 31 * running + h from a start of 1, so
        // reordering the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.sBackImage), JceUtil
                .hashCode(this.sRechargePackImage), JceUtil.hashCode(this.sRuleJumpUrl), JceUtil.hashCode(this
                .sRechargeBtonJumpUrl)});
    }
    public String className() {
        return "HUYA.FirstRechargePackInfo";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.FirstRechargePackInfo";
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // The price read passes its current value with tag 0; each string is read by tag alone and
        // stored as returned.
        this.iPrice = _is.read(this.iPrice, 0, false);
        this.sBackImage = _is.readString(1, false);
        this.sRechargePackImage = _is.readString(2, false);
        this.sRuleJumpUrl = _is.readString(3, false);
        this.sRechargeBtonJumpUrl = _is.readString(4, false);
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iPrice, 0);
        // Each null string is skipped, leaving its tag out; readFrom marks every tag optional, so
        // such a message still goes through readFrom.
        if (sBackImage != null) {
            _os.write(sBackImage, 1);
        }
        if (sRechargePackImage != null) {
            _os.write(sRechargePackImage, 2);
        }
        if (sRuleJumpUrl != null) {
            _os.write(sRuleJumpUrl, 3);
        }
        if (sRechargeBtonJumpUrl != null) {
            _os.write(sRechargeBtonJumpUrl, 4);
        }
    }
    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is placed in the Parcel.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and writes the result as one byte array for CREATOR to read
        // back.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
