/*
 * Holds a relation-list request, a nullable UserId plus three numbers, and converts it to and from
 * JCE tagged binary as tags 0 to 3. writeTo and readFrom must use the same tag numbers, or a peer
 * will decode fields into the wrong slots. The Parcelable methods store the JCE bytes as one byte
 * array in the Parcel, so a Parcel round trip is a JCE encode followed by a decode into a fresh
 * instance.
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

public class RelationListExReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lUid = 0;
    public int iRelation = 0;
    public int iPage = 0;

    public RelationListExReq() {
    }

    public RelationListExReq(UserId tId, long lUid, int iRelation, int iPage) {
        this.tId = tId;
        this.lUid = lUid;
        this.iRelation = iRelation;
        this.iPage = iPage;
    }

    public String className() {
        return "HUYA.RelationListExReq";
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
        // is returned, so callers must check the result.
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

        // Requires an exact class match, so a subclass instance never equals this one, even with
        // equal fields.
        if (null == o || RelationListExReq.class != o.getClass()) {
            return false;
        }

        RelationListExReq t = (RelationListExReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iRelation, t.iRelation) && JceUtil.equals(this.iPage, t.iPage);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iPage)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RelationListExReq";
    }

    /**
     * Static and shared by every instance; readFrom uses it only to tell the reader which struct
     * type tag 0 holds.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream os) {
        // The template is built lazily on the first readFrom and then reused by later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = os.read(cache_tId, 0, false);
        // Every field is read as optional (false). For primitives the current value is passed as
        // the fallback, so a fresh instance keeps 0 when a tag is absent.
        this.lUid = os.read(this.lUid, 1, false);
        this.iRelation = os.read(this.iRelation, 2, false);
        this.iPage = os.read(this.iPage, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tId omits tag 0 entirely, while tags 1 to 3 are always written.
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
        // The whole struct goes into the Parcel as a single byte array, which createFromParcel
        // reads back with createByteArray, so both sides must keep this one-array layout.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RelationListExReq> CREATOR = new Creator<RelationListExReq>() {

        @Override
        public RelationListExReq createFromParcel(Parcel source) {
            RelationListExReq ret = new RelationListExReq();
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public RelationListExReq[] newArray(int size) {
            return new RelationListExReq[size];
        }
    };

}
