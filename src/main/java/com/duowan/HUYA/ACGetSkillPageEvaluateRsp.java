/*
 * Carries an evaluation-page response: a total count, a rate, one ACEvaluateListItem, a list of
 * them and an ACEvaluateFilterOption, encoded as JCE tags 0 to 4. writeTo and readFrom define the
 * wire layout and must keep the same tag for each field. Parcel transport reuses that layout:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR wraps those bytes and runs
 * readFrom on a new instance. The static cache_ fields are shared by every instance and serve only
 * as type samples passed to the stream during readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ACGetSkillPageEvaluateRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type sample for tag 2, built on the first readFrom and then kept for all later reads by any
     * instance.
     */
    public static ACEvaluateListItem cache_tEv;
    /**
     * Holds one ACEvaluateListItem so the stream has an element to go by when it builds the list
     * under tag 3; an empty sample list would give it none.
     */
    public static ArrayList<ACEvaluateListItem> cache_vEvaluate;
    public static ACEvaluateFilterOption cache_tFilter;
    //评价总数
    public long iEvNum = 0L;
    //用户好评率
    public int iGoodRate = 0;
    public ACEvaluateListItem tEv = null;
    //评价列表
    public ArrayList<ACEvaluateListItem> vEvaluate = null;
    //筛选选项
    public ACEvaluateFilterOption tFilter = null;

    /**
     * Runs each setter with the field's initial value, so a new object has count 0, rate 0 and all
     * three object fields null.
     */
    public ACGetSkillPageEvaluateRsp() {
        setIEvNum(0L);
        setIGoodRate(iGoodRate);
        setTEv(tEv);
        setVEvaluate(vEvaluate);
        setTFilter(tFilter);
    }

    public ACGetSkillPageEvaluateRsp(long evNum, int goodRate, ACEvaluateListItem ev, ArrayList<ACEvaluateListItem> evaluates, ACEvaluateFilterOption filter) {
        setIEvNum(evNum);
        setIGoodRate(goodRate);
        setTEv(ev);
        setVEvaluate(evaluates);
        setTFilter(filter);
    }

    public long getIEvNum() {
        return this.iEvNum;
    }

    public void setIEvNum(long pIEvNum) {
        iEvNum = pIEvNum;
    }

    /**
     * The parcel holds the JCE encoding from writeTo rather than field-by-field parcel writes, so
     * CREATOR must decode it with readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ACGetSkillPageEvaluateRsp> CREATOR = new Creator<ACGetSkillPageEvaluateRsp>() {
        @Override
        public ACGetSkillPageEvaluateRsp createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote; both sides must keep to
            // exactly one array.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ACGetSkillPageEvaluateRsp parcelable = new ACGetSkillPageEvaluateRsp();
            parcelable.readFrom(jis);
            return parcelable;
        }

        @Override
        public ACGetSkillPageEvaluateRsp[] newArray(int size) {
            return new ACGetSkillPageEvaluateRsp[size];
        }
    };

    public int getIGoodRate() {
        return this.iGoodRate;
    }

    public void setIGoodRate(int pIGoodRate) {
        iGoodRate = pIGoodRate;
    }

    public ACEvaluateListItem getTEv() {
        return this.tEv;
    }

    public void setTEv(ACEvaluateListItem pTEv) {
        tEv = pTEv;
    }

    public ArrayList<ACEvaluateListItem> getVEvaluate() {
        return this.vEvaluate;
    }

    public void setVEvaluate(ArrayList<ACEvaluateListItem> pVEvaluate) {
        vEvaluate = pVEvaluate;
    }

    public ACEvaluateFilterOption getTFilter() {
        return this.tFilter;
    }

    public void setTFilter(ACEvaluateFilterOption pTFilter) {
        tFilter = pTFilter;
    }

    /**
     * Returns the result of super.clone(); if CloneNotSupportedException is thrown it is ignored
     * and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * The count and rate are always written under tags 0 and 1; each object field is written only
     * when non-null, so a null value is absent from the encoding rather than encoded as empty.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(iEvNum, 0);
        stream.write(iGoodRate, 1);
        if (tEv != null) {
            stream.write(tEv, 2);
        }

        if (vEvaluate != null) {
            stream.write(vEvaluate, 3);
        }

        if (tFilter != null) {
            stream.write(tFilter, 4);
        }

    }

    public String className() {
        return "HUYA.ACGetSkillPageEvaluateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetSkillPageEvaluateRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(iEvNum, "iEvNum");
        displayer.display(iGoodRate, "iGoodRate");
        displayer.display(tEv, "tEv");
        displayer.display(vEvaluate, "vEvaluate");
        displayer.display(tFilter, "tFilter");
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal; then compares the five
     * fields in tag order through JceUtil and returns false at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ACGetSkillPageEvaluateRsp.class != o.getClass()) {
            return false;
        } else {
            ACGetSkillPageEvaluateRsp other = (ACGetSkillPageEvaluateRsp)o;
            return !JceUtil.equals(this.iEvNum, other.iEvNum) ? false : (!JceUtil.equals(this.iGoodRate, other.iGoodRate) ? false : (!JceUtil.equals(this.tEv, other.tEv) ? false : (!JceUtil.equals(this.vEvaluate, other.vEvaluate) ? false : JceUtil.equals(this.tFilter, other.tFilter))));
        }
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects give equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEvNum), JceUtil.hashCode(this.iGoodRate), JceUtil.hashCode(this.tEv), JceUtil.hashCode(this.vEvaluate), JceUtil.hashCode(this.tFilter)});
    }

    /**
     * Fills the fields in tag order 0 to 4, none of them required; for the count and rate the
     * current field value is passed in as the value to fall back on when that tag is missing.
     */
    public void readFrom(JceInputStream stream) {
        this.setIEvNum(stream.read(this.iEvNum, 0, false));
        this.setIGoodRate(stream.read(this.iGoodRate, 1, false));
        // The sample is built once and kept in the static field for later reads.
        if (cache_tEv == null) {
            cache_tEv = new ACEvaluateListItem();
        }

        this.setTEv(stream.read(cache_tEv, 2, false));
        if (cache_vEvaluate == null) {
            cache_vEvaluate = new ArrayList();
            ACEvaluateListItem item = new ACEvaluateListItem();
            cache_vEvaluate.add(item);
        }

        // The cast is unchecked; the element type comes from the sample item held in
        // cache_vEvaluate.
        this.setVEvaluate((ArrayList)stream.read(cache_vEvaluate, 3, false));
        if (cache_tFilter == null) {
            cache_tFilter = new ACEvaluateFilterOption();
        }

        this.setTFilter(stream.read(cache_tFilter, 4, false));
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
