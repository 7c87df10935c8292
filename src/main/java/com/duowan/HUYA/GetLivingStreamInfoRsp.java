/*
 * Response struct holding two int flags and an optional LivingStreamInfoNotice, encoded as JCE
 * tags 0 (bIsLiving), 1 (tNotice) and 2 (bIsSelfLiving). It is carried across Android processes as
 * a Parcel byte array. writeTo always writes both ints but writes the notice only when it is
 * non-null, and readFrom reads the same tags back as optional. The static notice cache is created
 * on the first decode and shared by every instance as the template for tag 1. writeToParcel and
 * CREATOR wrap that same encoding.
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

public class GetLivingStreamInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLivingStreamInfoRsp> CREATOR = new Parcelable.Creator<GetLivingStreamInfoRsp>() {
        @Override
        public GetLivingStreamInfoRsp createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            GetLivingStreamInfoRsp getLivingStreamInfoRsp = new GetLivingStreamInfoRsp();
            getLivingStreamInfoRsp.readFrom(jceInputStream);
            return getLivingStreamInfoRsp;
        }

        @Override
        public GetLivingStreamInfoRsp[] newArray(int size) {
            return new GetLivingStreamInfoRsp[size];
        }
    };
    /**
     * Shared by all instances and created lazily in readFrom. It is the struct template handed to
     * read for tag 1.
     */
    public static LivingStreamInfoNotice cache_tNotice;
    /**
     * Stored as an int. When tag 0 is missing from the input, it keeps its current value, which is
     * 0 on a fresh instance.
     */
    public int bIsLiving = 0;
    @Nullable
    public LivingStreamInfoNotice tNotice = null;
    public int bIsSelfLiving = 0;

    public String className() {
        return "HUYA.GetLivingStreamInfoRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.bIsLiving, "bIsLiving");
        jceDisplayer.display(this.tNotice, "tNotice");
        jceDisplayer.display(this.bIsSelfLiving, "bIsSelfLiving");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so subclass instances never compare equal.
        if (obj == null || GetLivingStreamInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetLivingStreamInfoRsp getLivingStreamInfoRsp = (GetLivingStreamInfoRsp) obj;
        if (JceUtil.equals(this.bIsLiving, getLivingStreamInfoRsp.bIsLiving) && JceUtil.equals(this.tNotice, getLivingStreamInfoRsp.tNotice) && JceUtil.equals(this.bIsSelfLiving, getLivingStreamInfoRsp.bIsSelfLiving)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingStreamInfoRsp";
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bIsLiving), JceUtil.hashCode(this.tNotice), JceUtil.hashCode(this.bIsSelfLiving)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback, so a missing tag leaves the flag unchanged.
        this.bIsLiving = jceInputStream.read(this.bIsLiving, 0, false);
        if (cache_tNotice == null) {
            cache_tNotice = new LivingStreamInfoNotice();
        }
        // The notice is decoded through the shared cache template, and tag 1 is optional.
        this.tNotice = jceInputStream.read(cache_tNotice, 1, false);
        this.bIsSelfLiving = jceInputStream.read(this.bIsSelfLiving, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bIsLiving, 0);
        // A null notice is left out, while both ints are always written, so only tag 1 can be
        // missing from an encoding.
        if (this.tNotice != null) {
            jceOutputStream.write(this.tNotice, 1);
        }
        jceOutputStream.write(this.bIsSelfLiving, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serialises through writeTo, so the Parcel carries the same bytes that CREATOR decodes
        // with readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Leaves the defaults: both flags 0 and no notice. CREATOR uses this constructor before
     * readFrom fills the fields.
     */
    public GetLivingStreamInfoRsp() {
    }

    /**
     * Stores the notice reference as given, so later changes to that object show through this
     * response.
     */
    public GetLivingStreamInfoRsp(int bIsLiving, LivingStreamInfoNotice livingStreamInfoNotice, int bIsSelfLiving) {
        this.bIsLiving = bIsLiving;
        this.tNotice = livingStreamInfoNotice;
        this.bIsSelfLiving = bIsSelfLiving;
    }
}
