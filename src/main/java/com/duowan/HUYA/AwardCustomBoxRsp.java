/*
 * Carries a reply of two ints and two nested structures as JCE tagged binary data, and as a
 * Parcelable that holds the same encoding. writeTo and readFrom map the fields to tags 0 to 3. The
 * parcel path calls that pair and stores the whole encoding as one byte array. equals, hashCode
 * and display walk the same four fields in tag order.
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

public class AwardCustomBoxRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and then shared by every instance of this class. Each
     * one is passed to the stream as the template for decoding tag 2 or tag 3.
     */
    public static BoxAuthInfo cache_tAuth;
    public static CustomBoxInfo cache_tCustomBox;
    public int iReturnCode = 0;
    public int iCustomBoxId = 0;
    public BoxAuthInfo tAuth = null;
    public CustomBoxInfo tCustomBox = null;

    public AwardCustomBoxRsp() {
    }

    /**
     * Stores the given references as they are, so a caller that later changes tAuth or tCustomBox
     * also changes this reply.
     */
    public AwardCustomBoxRsp(int iReturnCode, int iCustomBoxId, BoxAuthInfo tAuth, CustomBoxInfo tCustomBox) {
        this.iReturnCode = iReturnCode;
        this.iCustomBoxId = iCustomBoxId;
        this.tAuth = tAuth;
        this.tCustomBox = tCustomBox;
    }

    public String className() {
        return "HUYA.AwardCustomBoxRsp";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares tAuth and tCustomBox with the
     * original. Returns null if the exception is caught.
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

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.iCustomBoxId, "iCustomBoxId");
        jceDisplayer.display(this.tAuth, "tAuth");
        jceDisplayer.display(this.tCustomBox, "tCustomBox");
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal. It compares the two
     * ints first and then the nested structures through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AwardCustomBoxRsp.class != obj.getClass()) {
            return false;
        }
        AwardCustomBoxRsp awardCustomBoxRsp = (AwardCustomBoxRsp) obj;
        return JceUtil.equals(this.iReturnCode, awardCustomBoxRsp.iReturnCode) && JceUtil.equals(this.iCustomBoxId, awardCustomBoxRsp.iCustomBoxId) && JceUtil.equals(this.tAuth, awardCustomBoxRsp.tAuth) && JceUtil.equals(this.tCustomBox, awardCustomBoxRsp.tCustomBox);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardCustomBoxRsp";
    }

    /**
     * Hashes the same four fields that equals compares, in tag order, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iReturnCode)), Integer.valueOf(JceUtil.hashCode(this.iCustomBoxId)), Integer.valueOf(JceUtil.hashCode(this.tAuth)), Integer.valueOf(JceUtil.hashCode(this.tCustomBox))});
    }

    /**
     * Each int read passes the field's current value as the fallback for an absent, non-required
     * tag. A missing tag 0 or 1 therefore leaves that field unchanged.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iReturnCode = jceInputStream.read(this.iReturnCode, 0, false);
        this.iCustomBoxId = jceInputStream.read(this.iCustomBoxId, 1, false);
        if (cache_tAuth == null) {
            cache_tAuth = new BoxAuthInfo();
        }
        this.tAuth = (BoxAuthInfo) jceInputStream.read(cache_tAuth, 2, false);
        if (cache_tCustomBox == null) {
            cache_tCustomBox = new CustomBoxInfo();
        }
        this.tCustomBox = (CustomBoxInfo) jceInputStream.read(cache_tCustomBox, 3, false);
    }

    /**
     * Tag numbers here must match readFrom. Tags 0 and 1 are written on every call. The nested
     * structures are written only when non-null, so a null tAuth leaves tag 2 out of the encoding.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReturnCode, 0);
        jceOutputStream.write(this.iCustomBoxId, 1);
        BoxAuthInfo boxAuthInfo = this.tAuth;
        if (boxAuthInfo != null) {
            jceOutputStream.write(boxAuthInfo, 2);
        }
        CustomBoxInfo customBoxInfo = this.tCustomBox;
        if (customBoxInfo != null) {
            jceOutputStream.write(customBoxInfo, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives a single byte array holding the full JCE encoding,
     * which createFromParcel decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a fresh object. newArray only allocates the array.
     */
    public static final Parcelable.Creator<AwardCustomBoxRsp> CREATOR = new Parcelable.Creator<AwardCustomBoxRsp>() {
        public AwardCustomBoxRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AwardCustomBoxRsp awardCustomBoxRsp = new AwardCustomBoxRsp();
            awardCustomBoxRsp.readFrom(jceInputStream);
            return awardCustomBoxRsp;
        }

        public AwardCustomBoxRsp[] newArray(int size) {
            return new AwardCustomBoxRsp[size];
        }
    };
}
