/*
 * Carries a request holding a UserId at JCE tag 0 and three ints, templateId, productsId and
 * iFromType, at tags 1 to 3. readFrom and writeTo convert it to and from JCE bytes. writeToParcel
 * and CREATOR move those same bytes through an Android Parcel as one byte array. equals, hashCode
 * and display cover all four fields in tag order.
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

public class GetPayPackageProductReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPayPackageProductReq> CREATOR = new Parcelable.Creator<GetPayPackageProductReq>() {
        public GetPayPackageProductReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetPayPackageProductReq rsp = new GetPayPackageProductReq();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetPayPackageProductReq[] newArray(int size) {
            return new GetPayPackageProductReq[size];
        }
    };
    /**
     * Shared across instances and filled with an empty UserId on the first readFrom. After that,
     * every decode passes this same object to the stream for tag 0.
     */
    public static UserId cache_tId = null;

    public String className() {
        return "HUYA.GetPayPackageProductReq";
    }

    @Nullable
    public UserId tId = null;

    /**
     * Together with productsId and iFromType, this is always written, even when 0, because writeTo
     * has no null check for primitives.
     */
    public int templateId = 0;

    public int productsId = 0;
    public int iFromType = 0;

    public GetPayPackageProductReq() {
    }

    /**
     * Stores tId by reference, so the request and the caller share one UserId.
     */
    public GetPayPackageProductReq(UserId tId, int templateId, int productsId, int iFromType) {
        this.tId = tId;
        this.templateId = templateId;
        this.productsId = productsId;
        this.iFromType = iFromType;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.templateId, "templateId");
        jceDisplayer.display(this.productsId, "productsId");
        jceDisplayer.display(this.iFromType, "iFromType");
    }

    /**
     * An exact class match is required, so a subclass is never equal. Then tId and the three ints
     * are compared in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetPayPackageProductReq.class != o.getClass()) {
            return false;
            }
        }else {
            return false;
        }

        GetPayPackageProductReq other = (GetPayPackageProductReq) o;
        return JceUtil.equals(this.tId, other.tId) &&
                JceUtil.equals(this.templateId, other.templateId) &&
                JceUtil.equals(this.productsId, other.productsId) &&
                JceUtil.equals(this.iFromType, other.iFromType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.templateId),
                JceUtil.hashCode(this.productsId),
                JceUtil.hashCode(this.iFromType)});
    }

    /**
     * Every read passes false as the required flag, so any of the four tags may be absent. Each
     * int read also receives the field's current value next to its tag.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceinputstream.read(cache_tId, 0, false);
        this.templateId = jceinputstream.read(this.templateId, 1, false);
        this.productsId = jceinputstream.read(this.productsId, 2, false);
        this.iFromType = jceinputstream.read(this.iFromType, 3, false);
    }

    /**
     * For example, a request made with the no-arg constructor has a null tId. It therefore encodes
     * tags 1, 2 and 3, each holding 0, and no tag 0.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.tId != null) {
            jceoutputstream.write(this.tId, 0);
        }
        jceoutputstream.write(this.templateId, 1);
        jceoutputstream.write(this.productsId, 2);
        jceoutputstream.write(this.iFromType, 3);
    }

    /**
     * The parcel receives only this JCE encoding, which CREATOR decodes back with readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPayPackageProductReq";
    }
}
