/*
 * Holds two nested structures, a user card response and a VIP level base info, and moves them
 * through JCE streams and Android Parcels. writeTo puts tUserCard under tag 0 and tUserBase under
 * tag 1, skipping either one when it is null, and readFrom reads the same two tags back through
 * the setters, so the tag numbers in both methods must stay in step. writeToParcel stores those
 * JCE bytes as one byte array, and CREATOR turns that array into a fresh instance by calling
 * readFrom. The two static cache_ fields are shared by every instance and are only handed to the
 * stream as read templates.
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

public class GetAcmUserCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created by the first readFrom call and then reused by every later one, on any instance,
     * because the field is static.
     */
    public static GetUserCardRsp cache_tUserCard;
    public static AcmUserVipLevelBaseInfo cache_tUserBase;
    public GetUserCardRsp tUserCard = null;
    public AcmUserVipLevelBaseInfo tUserBase = null;

    /**
     * Runs each field's current null value through its setter, so a new instance starts with both
     * fields null.
     */
    public GetAcmUserCardRsp() {
        setTUserCard(this.tUserCard);
        setTUserBase(this.tUserBase);
    }

    public GetAcmUserCardRsp(GetUserCardRsp userCardRsp, AcmUserVipLevelBaseInfo baseInfo) {
        setTUserCard(userCardRsp);
        setTUserBase(baseInfo);
    }

    /**
     * Returns whatever super.clone gives; if that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetAcmUserCardRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserCard, "tUserCard");
        jceDisplayer.display(this.tUserBase, "tUserBase");
    }

    /**
     * Only an object of exactly this class can match, because subclasses fail the getClass check;
     * both fields must then agree under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAcmUserCardRsp.class != obj.getClass()) {
            return false;
        }
        GetAcmUserCardRsp getAcmUserCardRsp = (GetAcmUserCardRsp) obj;
        return JceUtil.equals(this.tUserCard, getAcmUserCardRsp.tUserCard) && JceUtil.equals(this.tUserBase, getAcmUserCardRsp.tUserBase);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAcmUserCardRsp";
    }

    public AcmUserVipLevelBaseInfo getTUserBase() {
        return this.tUserBase;
    }

    public GetUserCardRsp getTUserCard() {
        return this.tUserCard;
    }

    /**
     * Hashes the same two fields equals compares, in the same order; Arrays.hashCode of {a, b} is
     * 31 * (31 + a) + b, so field hashes {0, 0} give 961.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserCard), JceUtil.hashCode(this.tUserBase)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserCard == null) {
            cache_tUserCard = new GetUserCardRsp();
        }
        setTUserCard(jceInputStream.read(cache_tUserCard, 0, false));
        if (cache_tUserBase == null) {
            cache_tUserBase = new AcmUserVipLevelBaseInfo();
        }
        setTUserBase(jceInputStream.read(cache_tUserBase, 1, false));
    }

    public void setTUserBase(AcmUserVipLevelBaseInfo acmUserVipLevelBaseInfo) {
        this.tUserBase = acmUserVipLevelBaseInfo;
    }

    public void setTUserCard(GetUserCardRsp getUserCardRsp) {
        this.tUserCard = getUserCardRsp;
    }

    /**
     * A null field is left out of the stream entirely rather than written as an empty value.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        GetUserCardRsp getUserCardRsp = this.tUserCard;
        if (getUserCardRsp != null) {
            jceOutputStream.write(getUserCardRsp, 0);
        }
        AcmUserVipLevelBaseInfo acmUserVipLevelBaseInfo = this.tUserBase;
        if (acmUserVipLevelBaseInfo != null) {
            jceOutputStream.write(acmUserVipLevelBaseInfo, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel receives a single byte array holding the JCE encoding from writeTo, so the parcel
     * layout follows the same tag numbers.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetAcmUserCardRsp> CREATOR = new Parcelable.Creator<GetAcmUserCardRsp>() {
        // Reverses writeToParcel: the byte array goes to a new JceInputStream through warp and is
        // decoded into a freshly constructed instance.
        public GetAcmUserCardRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAcmUserCardRsp getAcmUserCardRsp = new GetAcmUserCardRsp();
            getAcmUserCardRsp.readFrom(jceInputStream);
            return getAcmUserCardRsp;
        }

        public GetAcmUserCardRsp[] newArray(int size) {
            return new GetAcmUserCardRsp[size];
        }
    };
}
