/*
 * Holds a relation-list request made of a nullable UserId, a long uid, an int relation and an int
 * page, serialised as JCE tags 0 to 3. readFrom and writeTo keep those tag numbers in step. The
 * Parcelable methods carry the encoded bytes as one byte array, so Parcel transport reuses the
 * same encoding. A static UserId template, created on the first readFrom, tells the reader how to
 * decode tag 0.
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

public class RelationListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lUid = 0;
    public int iRelation = 0;
    public int iPage = 0;

    public RelationListReq() {
    }

    public RelationListReq(UserId tId, long lUid, int iRelation, int iPage) {
        this.tId = tId;
        this.lUid = lUid;
        this.iRelation = iRelation;
        this.iPage = iPage;
    }

    public String className() {
        return "HUYA.RelationListReq";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is ignored here, leaving null as the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer sbDisplayer = new JceDisplayer(sb, level);
        sbDisplayer.display(this.tId, "tId");
        sbDisplayer.display(this.lUid, "lUid");
        sbDisplayer.display(this.iRelation, "iRelation");
        sbDisplayer.display(this.iPage, "iPage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses an exact class comparison rather than instanceof, so subclasses are never equal to
        // this type.
        if (null == o || RelationListReq.class != o.getClass()) {
            return false;
        }

        RelationListReq t = (RelationListReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iRelation, t.iRelation) && JceUtil.equals(this.iPage, t.iPage);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the four fields compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iPage)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationListReq";
    }

    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream os) {
        // cache_tId is shared by all instances and only serves as the type template for tag 0; it
        // is created once.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = os.read(cache_tId, 0, false);
        // Reads are all optional, and each primitive passes its current value as the default, so a
        // missing tag leaves 0 on a fresh instance.
        this.lUid = os.read(this.lUid, 1, false);
        this.iRelation = os.read(this.iRelation, 2, false);
        this.iPage = os.read(this.iPage, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tag 0 is skipped when tId is null; the three numeric tags are always written.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }

        os.write(this.lUid, 1);

        os.write(this.iRelation, 2);

        os.write(this.iPage, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The Parcel receives one byte array holding the full JCE encoding, matching the
        // createByteArray call in CREATOR.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RelationListReq> CREATOR = new Creator<RelationListReq>() {

        @Override
        public RelationListReq createFromParcel(Parcel source) {
            RelationListReq ret = new RelationListReq();
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            // Decodes into a fresh instance, so fields absent from the bytes keep their declared
            // defaults.
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public RelationListReq[] newArray(int size) {
            return new RelationListReq[size];
        }
    };

}
