/*
 * Carries the identifiers sent when asking for a deeplink action: product, several device and
 * advertising ids, a UserId and the full deeplink, each bound to a fixed JCE tag from 0 to 8.
 * writeTo and readFrom encode and decode those tags in the same ascending order. The Parcelable
 * methods reuse that encoding by wrapping the JCE bytes in a Parcel, so a tag change has to be
 * made in both writeTo and readFrom at once. All nine data fields are public and mutable, and
 * readFrom shares the static cache_userId across all instances.
 */
package com.duowan.HUYAMLSZ;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取deeplink url请求参数
 */
public class GetDeeplinkActionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 产品名称
     */
    @Nullable
    public String product = "";

    /**
     * 广告id
     */
    @Nullable
    public String oaid = "";

    /**
     * 手机id
     */
    @Nullable
    public String imei = "";

    /**
     * 手机id md5
     */
    @Nullable
    public String imeiMd5 = "";

    /**
     * ios独有
     */
    @Nullable
    public String idfa = "";
    @Nullable
    public String mid = "";

    /**
     * android独有deviceId
     */
    @Nullable
    public String androidId = "";

    /**
     * 用户id
     */
    @Nullable
    public UserId userId = null;

    /**
     * 完整deeplink
     */
    @Nullable
    public String fullDeeplink = "";

    /**
     * Leaves every field at its initializer, with userId null; createFromParcel starts from this
     * state before calling readFrom.
     */
    public GetDeeplinkActionReq() {
    }

    /**
     * Returns whatever super.clone gives; if that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(product, "product");
        _os.display(oaid, "oaid");
        _os.display(imei, "imei");
        _os.display(imeiMd5, "imeiMd5");
        _os.display(idfa, "idfa");
        _os.display(mid, "mid");
        _os.display(androidId, "androidId");
        _os.display(userId, "userId");
        _os.display(fullDeeplink, "fullDeeplink");
    }

    /**
     * Equality needs exactly the same class, so a subclass instance never compares equal. The nine
     * fields are then compared with JceUtil.equals, and they are the same nine that feed hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        boolean sameClass = GetDeeplinkActionReq.class == obj.getClass();
        boolean result = false;
        if (sameClass) {
            GetDeeplinkActionReq other = (GetDeeplinkActionReq) obj;
            boolean fieldsEqual;
            if (JceUtil.equals(this.product, other.product) && JceUtil.equals(this.oaid, other.oaid) && JceUtil.equals(this.imei, other.imei) && JceUtil.equals(this.imeiMd5, other.imeiMd5) && JceUtil.equals(this.idfa, other.idfa) && JceUtil.equals(this.mid, other.mid) && JceUtil.equals(this.androidId, other.androidId) && JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.fullDeeplink, other.fullDeeplink)) {
                fieldsEqual = true;
            } else {
                fieldsEqual = false;
            }

            result = fieldsEqual;
        }

        return result;
    }

    /**
     * Builds an int array of the nine JceUtil hash codes in field order and folds it with
     * Arrays.hashCode, so objects equal under equals get equal hashes; reordering the array
     * changes every hash value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(product), JceUtil.hashCode(oaid), JceUtil.hashCode(imei), JceUtil.hashCode(imeiMd5), JceUtil.hashCode(idfa), JceUtil.hashCode(mid), JceUtil.hashCode(androidId), JceUtil.hashCode(userId), JceUtil.hashCode(fullDeeplink)});
    }

    /**
     * Reads tags 0 to 8 with the required flag false, mirroring writeTo, which leaves a tag out
     * whenever its field is null.
     */
    public void readFrom(JceInputStream stream) {
        this.product = stream.readString(0, false);
        this.oaid = stream.readString(1, false);
        this.imei = stream.readString(2, false);
        this.imeiMd5 = stream.readString(3, false);
        this.idfa = stream.readString(4, false);
        this.mid = stream.readString(5, false);
        this.androidId = stream.readString( 6, false);
        // cache_userId is created once, on the first decode by any instance, and is then passed to
        // stream.read as the UserId argument for tag 7 on every later call.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.userId = stream.read(cache_userId, 7, false);
        this.fullDeeplink = stream.readString( 8, false);
    }

    /**
     * Writes each non-null field under its tag and skips a null field entirely rather than writing
     * it as empty. For example, a request with only product set produces just a tag 0 write.
     */
    public void writeTo(JceOutputStream stream) {
        String value = this.product;
        if (value != null) {
            stream.write(value, 0);
        }

        value = this.oaid;
        if (value != null) {
            stream.write(value, 1);
        }

        value = this.imei;
        if (value != null) {
            stream.write(value, 2);
        }

        value = this.imeiMd5;
        if (value != null) {
            stream.write(value, 3);
        }

        value = this.idfa;
        if (value != null) {
            stream.write(value, 4);
        }

        value = this.mid;
        if (value != null) {
            stream.write(value, 5);
        }

        value = this.androidId;
        if (value != null) {
            stream.write(value, 6);
        }

        UserId user = this.userId;
        if (user != null) {
            stream.write(user, 7);
        }

        value = this.fullDeeplink;
        if (value != null) {
            stream.write(value, 8);
        }

    }

    /**
     * Stores the arguments as given, nulls included; writeTo later omits any field passed as null.
     */
    public GetDeeplinkActionReq(String product, String oaid, String imei
            , String imeiMd5, String idfa
            , String mid, String androidId
            , UserId userId, String fullDeeplink) {
        this.product = product;
        this.oaid = oaid;
        this.imei = imei;
        this.imeiMd5 = imeiMd5;
        this.idfa = idfa;
        this.mid = mid;
        this.androidId = androidId;
        this.userId = userId;
        this.fullDeeplink = fullDeeplink;
    }

    /**
     * Short type name, without the com.duowan prefix that fullClassName carries.
     */
    public String className() {
        return "HUYAMLSZ.GetDeeplinkActionReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAMLSZ.GetDeeplinkActionReq";
    }

    /**
     * flags is unused; the Parcel gets one byte array holding the JCE encoding from writeTo, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
    public static final Parcelable.Creator<GetDeeplinkActionReq> CREATOR = new Parcelable.Creator<GetDeeplinkActionReq>() {
        // Rebuilds an instance by wrapping the byte array in a JceInputStream and running readFrom
        // on a fresh default object, so the tags are read with the same non-required reads as any
        // other decode.
        public GetDeeplinkActionReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetDeeplinkActionReq result = new GetDeeplinkActionReq();
            result.readFrom(stream);
            return result;
        }

        public GetDeeplinkActionReq[] newArray(int size) {
            return new GetDeeplinkActionReq[size];
        }
    };

    /**
     * Static and shared by all instances of this class; assigned lazily in readFrom and used only
     * as the argument to stream.read for tag 7.
     */
    public static UserId cache_userId;
}
