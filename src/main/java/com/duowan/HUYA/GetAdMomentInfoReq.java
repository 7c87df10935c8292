/*
 * Holds a request made of a UserId and three strings and converts it to and from the JCE tagged
 * binary format, with Parcel support built on the same bytes. Its tags are 0, 3, 4 and 5; tags 1
 * and 2 are neither read nor written. The existing numbers must stay as they are so that readFrom
 * and writeTo keep matching each other and the other side of the exchange.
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

public class GetAdMomentInfoReq extends JceStruct implements Cloneable, Parcelable {

    public GetAdMomentInfoReq() {
    }

    public String className() {
        return "HUYA.GetAdMomentInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAdMomentInfoReq";
    }

    /**
     * Object.clone copies fields one by one, so the clone shares the same UserId object as the
     * original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sAdTitle, "sAdTitle");
        jceDisplayer.display(this.sOnlyAdId, "sOnlyAdId");
        jceDisplayer.display(this.sAdScene, "sAdScene");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This compares the exact class rather than using instanceof, so a subclass instance is
        // never equal to this class.
        if (obj != null && GetAdMomentInfoReq.class == obj.getClass()) {
            GetAdMomentInfoReq getAdMomentInfoReq = (GetAdMomentInfoReq) obj;
            return JceUtil.equals(this.tId, getAdMomentInfoReq.tId) && JceUtil.equals(this.sAdTitle, getAdMomentInfoReq.sAdTitle) && JceUtil.equals(this.sOnlyAdId, getAdMomentInfoReq.sOnlyAdId) && JceUtil.equals(this.sAdScene, getAdMomentInfoReq.sAdScene);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAdTitle), JceUtil.hashCode(this.sOnlyAdId), JceUtil.hashCode(this.sAdScene)});
    }

    public int describeContents() {
        return 0;
    }

    public GetAdMomentInfoReq(UserId tId, String sAdTitle, String sOnlyAdId, String sAdScene) {
        this.tId = tId;
        this.sAdTitle = sAdTitle;
        this.sOnlyAdId = sOnlyAdId;
        this.sAdScene = sAdScene;
    }

    /**
     * Each tag is read as optional, so a stream missing any of tags 0, 3, 4 or 5 does not throw.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // cache_tId is a static UserId shared by all instances. It is created on the first decode
        // and serves as the type template for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sAdTitle = jceInputStream.readString(3, false);
        this.sOnlyAdId = jceInputStream.readString(4, false);
        this.sAdScene = jceInputStream.readString(5, false);
    }

    /**
     * Every field here is an object, so a null field produces no tag at all. For example, with tId
     * set and sAdTitle null, the output holds tags 0, 4 and 5 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String adTitle = this.sAdTitle;
        if (adTitle != null) {
            jceOutputStream.write(adTitle, 3);
        }
        String onlyAdId = this.sOnlyAdId;
        if (onlyAdId != null) {
            jceOutputStream.write(onlyAdId, 4);
        }
        String adScene = this.sAdScene;
        if (adScene != null) {
            jceOutputStream.write(adScene, 5);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * It is null by default, so tag 0 is omitted until a UserId is assigned.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sAdTitle = "";
    @Nullable
    public String sOnlyAdId = "";
    @Nullable
    public String sAdScene = "";

    public static UserId cache_tId = null;
    /**
     * The byte array written by writeToParcel is wrapped in a JceInputStream and decoded with
     * readFrom into a new instance.
     */
    public static final Creator<GetAdMomentInfoReq> CREATOR = new Creator<GetAdMomentInfoReq>() {
        public GetAdMomentInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAdMomentInfoReq getAdMomentInfoReq = new GetAdMomentInfoReq();
            getAdMomentInfoReq.readFrom(jceInputStream);
            return getAdMomentInfoReq;
        }

        public GetAdMomentInfoReq[] newArray(int size) {
            return new GetAdMomentInfoReq[size];
        }
    };
}
