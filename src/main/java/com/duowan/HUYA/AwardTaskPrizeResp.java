/*
 * Holds a task prize result made of nine int fields and moves it between JCE tagged binary and an
 * Android Parcel. Every field is primitive, so writeTo writes all nine under tags 0 to 8 on every
 * call, and readFrom reads the same tags back, with no null checks and no static templates.
 * display, equals and hashCode walk the same nine fields in the same order, so a new field must be
 * added to all five methods with a new tag. Parcel transfer wraps the JCE bytes in one byte array
 * and rebuilds the object through readFrom.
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

public class AwardTaskPrizeResp extends JceStruct implements Cloneable, Parcelable {
    public int iTaskType = 0;
    public int iTaskId = 0;
    /**
     * 奖励的证书数目
     */
    public int iExtraBean = 0;
    /**
     * 下一个任务证书最小值
     */
    public int iNextBeanMin = 0;
    /**
     * Travels on tag 4, next to iNextBeanMin on tag 3; this class applies no ordering or range
     * rule between the two.
     */
    public int iNextBeanMax = 0;
    /**
     * Used as named; it is carried on tag 5 and is subject to no range rule in this class.
     */
    public int iMutil = 0;
    /**
     * 物品类型
     */
    public int iItemType = 0;
    /**
     * 奖品个数
     */
    public int iCount = 0;
    public int iSubTaskId = 0;

    public AwardTaskPrizeResp() {
    }

    /**
     * Assigns all nine values as given, with no validation; the no-argument constructor leaves
     * every field at 0.
     */
    public AwardTaskPrizeResp(int iTaskType, int iTaskId, int iExtraBean, int iNextBeanMin, int iNextBeanMax, int iMutil, int iItemType, int iCount, int iSubTaskId) {
        this.iTaskType = iTaskType;
        this.iTaskId = iTaskId;
        this.iExtraBean = iExtraBean;
        this.iNextBeanMin = iNextBeanMin;
        this.iNextBeanMax = iNextBeanMax;
        this.iMutil = iMutil;
        this.iItemType = iItemType;
        this.iCount = iCount;
        this.iSubTaskId = iSubTaskId;
    }

    public String className() {
        return "HUYA.AwardTaskPrizeResp";
    }

    /**
     * Returns null instead of throwing if super.clone refuses, which Object.clone would not do for
     * a class declaring Cloneable.
     */
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) { }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int iDeep) {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, iDeep);
        localJceDisplayer.display(iTaskType, "iTaskType");
        localJceDisplayer.display(iTaskId, "iTaskId");
        localJceDisplayer.display(iExtraBean, "iExtraBean");
        localJceDisplayer.display(iNextBeanMin, "iNextBeanMin");
        localJceDisplayer.display(iNextBeanMax, "iNextBeanMax");
        localJceDisplayer.display(iMutil, "iMutil");
        localJceDisplayer.display(iItemType, "iItemType");
        localJceDisplayer.display(iCount, "iCount");
        localJceDisplayer.display(iSubTaskId, "iSubTaskId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (AwardTaskPrizeResp.class != object.getClass()) {
            return false;
        } else {
            AwardTaskPrizeResp localAwardTaskPrizeResp = (AwardTaskPrizeResp)object;
            // Checks the nine fields in declaration order and stops at the first one that differs.
            return !JceUtil.equals(iTaskType, localAwardTaskPrizeResp.iTaskType) ? false : (!JceUtil.equals(iTaskId, localAwardTaskPrizeResp.iTaskId) ? false : (!JceUtil.equals(iExtraBean, localAwardTaskPrizeResp.iExtraBean) ? false : (!JceUtil.equals(iNextBeanMin, localAwardTaskPrizeResp.iNextBeanMin) ? false : (!JceUtil.equals(iNextBeanMax, localAwardTaskPrizeResp.iNextBeanMax) ? false : (!JceUtil.equals(iMutil, localAwardTaskPrizeResp.iMutil) ? false : (!JceUtil.equals(iItemType, localAwardTaskPrizeResp.iItemType) ? false : (!JceUtil.equals(iCount, localAwardTaskPrizeResp.iCount) ? false : JceUtil.equals(iSubTaskId, localAwardTaskPrizeResp.iSubTaskId))))))));
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardTaskPrizeResp";
    }

    public int hashCode() {
        // Arrays.hashCode folds the nine field hashes as h=31*h+e from h=1, and int arithmetic
        // wraps on overflow; keep the field order and set matched with equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(iTaskType), JceUtil.hashCode(iTaskId), JceUtil.hashCode(iExtraBean), JceUtil.hashCode(iNextBeanMin), JceUtil.hashCode(iNextBeanMax), JceUtil.hashCode(iMutil), JceUtil.hashCode(iItemType), JceUtil.hashCode(iCount), JceUtil.hashCode(iSubTaskId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 8 in field order, passing each current value as the fallback, so a
        // freshly constructed object keeps 0 for any tag the stream lacks.
        iTaskType = jceInputStream.read(iTaskType, 0, false);
        iTaskId = jceInputStream.read(iTaskId, 1, false);
        iExtraBean = jceInputStream.read(iExtraBean, 2, false);
        iNextBeanMin = jceInputStream.read(iNextBeanMin, 3, false);
        iNextBeanMax = jceInputStream.read(iNextBeanMax, 4, false);
        iMutil = jceInputStream.read(iMutil, 5, false);
        iItemType = jceInputStream.read(iItemType, 6, false);
        iCount = jceInputStream.read(iCount, 7, false);
        iSubTaskId = jceInputStream.read(iSubTaskId, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers here must match readFrom exactly, because the reader locates fields by
        // tag, not by position in the byte stream.
        jceOutputStream.write(iTaskType, 0);
        jceOutputStream.write(iTaskId, 1);
        jceOutputStream.write(iExtraBean, 2);
        jceOutputStream.write(iNextBeanMin, 3);
        jceOutputStream.write(iNextBeanMax, 4);
        jceOutputStream.write(iMutil, 5);
        jceOutputStream.write(iItemType, 6);
        jceOutputStream.write(iCount, 7);
        jceOutputStream.write(iSubTaskId, 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {
        // flags is ignored; the Parcel carries only the JCE encoding, as one byte array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<AwardTaskPrizeResp> CREATOR = new Parcelable.Creator<AwardTaskPrizeResp>() {
        @Override
        public AwardTaskPrizeResp createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the bytes are wrapped by a new JceInputStream and decoded by
            // readFrom into a fresh object.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            AwardTaskPrizeResp jceStruct = new AwardTaskPrizeResp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AwardTaskPrizeResp[] newArray(int size) {
            return new AwardTaskPrizeResp[size];
        }
    };
}
