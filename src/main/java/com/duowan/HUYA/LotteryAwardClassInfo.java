/*
 * Holds one award tier of a lottery: a numeric class and type, logo and name strings, ticket
 * counts for this tier and the next, and up to three nested LotteryAwardItem awards. readFrom and
 * writeTo map each field to a fixed JCE tag from 0 to 10. writeToParcel and CREATOR carry those
 * same JCE bytes as one Parcel byte array, so parceling and JCE encoding share a single layout.
 * The static cache_ fields are shared by every instance and are filled lazily on the first decode.
 * equals and hashCode cover the same eleven fields.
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

public class LotteryAwardClassInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * These serve as type templates for the stream when it decodes tags 10, 8 and 9. Each is
     * created once, on the first readFrom, and shared by all instances.
     */
    public static LotteryAwardItem cache_tExtraAward;
    public static LotteryAwardItem cache_tGreenBeanAward;
    public static LotteryAwardItem cache_tSpecialAward;
    /**
     * Rebuilds an instance from the byte array written by writeToParcel by wrapping it in a
     * JceInputStream and running readFrom. Any tag change must therefore be made in readFrom and
     * writeTo together.
     */
    public static final Creator<LotteryAwardClassInfo> CREATOR = new Creator<LotteryAwardClassInfo>() {
        public LotteryAwardClassInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LotteryAwardClassInfo lotteryAwardClassInfo = new LotteryAwardClassInfo();
            lotteryAwardClassInfo.readFrom(jceInputStream);
            return lotteryAwardClassInfo;
        }

        public LotteryAwardClassInfo[] newArray(int size) {
            return new LotteryAwardClassInfo[size];
        }
    };
    /**
     * Numeric fields start at 0 and are always encoded. On decode, each read passes the current
     * value as its fallback, so an absent tag leaves the field unchanged.
     */
    public int iClass = 0;
    public int iClassType = 0;
    public int iNextClassTicketNum = 0;
    public int iTicketNum = 0;
    @Nullable
    public LotteryAwardItem tExtraAward = null;
    @Nullable
    public LotteryAwardItem tGreenBeanAward = null;
    @Nullable
    public LotteryAwardItem tSpecialAward = null;
    /**
     * The string and award fields may be null. writeTo skips a null one, so its tag is simply
     * absent from the encoded bytes.
     */
    @Nullable
    public String sLogo = "";
    @Nullable
    public String sMiniLogo = "";
    @Nullable
    public String sName = "";
    @Nullable
    public String sNextClassName = "";

    public LotteryAwardClassInfo() {
    }

    /**
     * Arguments follow tag order, from iClass at tag 0 to tExtraAward at tag 10, not the
     * alphabetical order of the field declarations. The references are stored as given.
     */
    public LotteryAwardClassInfo(int iClass, int iClassType, String sLogo, String sMiniLogo, String sName, int iTicketNum, String sNextClassName, int iNextClassTicketNum, LotteryAwardItem tGreenBeanAward, LotteryAwardItem tSpecialAward, LotteryAwardItem tExtraAward) {
        this.iClass = iClass;
        this.iClassType = iClassType;
        this.sLogo = sLogo;
        this.sMiniLogo = sMiniLogo;
        this.sName = sName;
        this.iTicketNum = iTicketNum;
        this.sNextClassName = sNextClassName;
        this.iNextClassTicketNum = iNextClassTicketNum;
        this.tGreenBeanAward = tGreenBeanAward;
        this.tSpecialAward = tSpecialAward;
        this.tExtraAward = tExtraAward;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone gives a shallow copy. The three LotteryAwardItem references are shared with the
     * original, so changing a nested award through the copy changes it for both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Encodes through writeTo into a JCE byte array and stores it as one Parcel entry. The flags
     * argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reads tags 0 to 10 with required set to false, so missing tags are tolerated. For example, a
     * payload holding only tags 0 and 4 sets iClass and sName, while iTicketNum keeps the value it
     * already had.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iClass = jceInputStream.read(this.iClass, 0, false);
        this.iClassType = jceInputStream.read(this.iClassType, 1, false);
        this.sLogo = jceInputStream.readString(2, false);
        this.sMiniLogo = jceInputStream.readString(3, false);
        this.sName = jceInputStream.readString(4, false);
        this.iTicketNum = jceInputStream.read(this.iTicketNum, 5, false);
        this.sNextClassName = jceInputStream.readString(6, false);
        this.iNextClassTicketNum = jceInputStream.read(this.iNextClassTicketNum, 7, false);
        // The cached award is created before the first nested read because the stream needs an
        // instance of the expected type for tag 8. Tags 9 and 10 below follow the same pattern.
        if (cache_tGreenBeanAward == null) {
            cache_tGreenBeanAward = new LotteryAwardItem();
        }
        this.tGreenBeanAward = jceInputStream.read(cache_tGreenBeanAward, 8, false);
        if (cache_tSpecialAward == null) {
            cache_tSpecialAward = new LotteryAwardItem();
        }
        this.tSpecialAward = jceInputStream.read(cache_tSpecialAward, 9, false);
        if (cache_tExtraAward == null) {
            cache_tExtraAward = new LotteryAwardItem();
        }
        this.tExtraAward = jceInputStream.read(cache_tExtraAward, 10, false);
    }

    /**
     * Writes the fields in ascending tag order. Ints always go out, while null strings and awards
     * are left out so the reader's optional reads skip them.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iClass, 0);
        jceOutputStream.write(this.iClassType, 1);
        String logo = this.sLogo;
        if (logo != null) {
            jceOutputStream.write(logo, 2);
        }
        String miniLogo = this.sMiniLogo;
        if (miniLogo != null) {
            jceOutputStream.write(miniLogo, 3);
        }
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 4);
        }
        jceOutputStream.write(this.iTicketNum, 5);
        String nextClassName = this.sNextClassName;
        if (nextClassName != null) {
            jceOutputStream.write(nextClassName, 6);
        }
        jceOutputStream.write(this.iNextClassTicketNum, 7);
        LotteryAwardItem greenBeanAward = this.tGreenBeanAward;
        if (greenBeanAward != null) {
            jceOutputStream.write(greenBeanAward, 8);
        }
        LotteryAwardItem specialAward = this.tSpecialAward;
        if (specialAward != null) {
            jceOutputStream.write(specialAward, 9);
        }
        LotteryAwardItem extraAward = this.tExtraAward;
        if (extraAward != null) {
            jceOutputStream.write(extraAward, 10);
        }
    }

    /**
     * Appends each field with its name at the given indent level, in tag order, to produce debug
     * text.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iClass, "iClass");
        jceDisplayer.display(this.iClassType, "iClassType");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.sMiniLogo, "sMiniLogo");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iTicketNum, "iTicketNum");
        jceDisplayer.display(this.sNextClassName, "sNextClassName");
        jceDisplayer.display(this.iNextClassTicketNum, "iNextClassTicketNum");
        jceDisplayer.display(this.tGreenBeanAward, "tGreenBeanAward");
        jceDisplayer.display(this.tSpecialAward, "tSpecialAward");
        jceDisplayer.display(this.tExtraAward, "tExtraAward");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals this one. It then
     * compares all eleven fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LotteryAwardClassInfo.class != obj.getClass()) {
            return false;
        }
        LotteryAwardClassInfo lotteryAwardClassInfo = (LotteryAwardClassInfo) obj;
        return JceUtil.equals(this.iClass, lotteryAwardClassInfo.iClass) && JceUtil.equals(this.iClassType, lotteryAwardClassInfo.iClassType) && JceUtil.equals(this.sLogo, lotteryAwardClassInfo.sLogo) && JceUtil.equals(this.sMiniLogo, lotteryAwardClassInfo.sMiniLogo) && JceUtil.equals(this.sName, lotteryAwardClassInfo.sName) && JceUtil.equals(this.iTicketNum, lotteryAwardClassInfo.iTicketNum) && JceUtil.equals(this.sNextClassName, lotteryAwardClassInfo.sNextClassName) && JceUtil.equals(this.iNextClassTicketNum, lotteryAwardClassInfo.iNextClassTicketNum) && JceUtil.equals(this.tGreenBeanAward, lotteryAwardClassInfo.tGreenBeanAward) && JceUtil.equals(this.tSpecialAward, lotteryAwardClassInfo.tSpecialAward) && JceUtil.equals(this.tExtraAward, lotteryAwardClassInfo.tExtraAward);
    }

    /**
     * Combines the JceUtil hash of the same eleven fields that equals compares, so equal objects
     * hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iClass), JceUtil.hashCode(this.iClassType), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.sMiniLogo), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iTicketNum), JceUtil.hashCode(this.sNextClassName), JceUtil.hashCode(this.iNextClassTicketNum), JceUtil.hashCode(this.tGreenBeanAward), JceUtil.hashCode(this.tSpecialAward), JceUtil.hashCode(this.tExtraAward)});
    }

    /**
     * Returns the JCE type name with its module prefix. fullClassName adds the Java package
     * instead.
     */
    public String className() {
        return "HUYA.LotteryAwardClassInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryAwardClassInfo";
    }
}
