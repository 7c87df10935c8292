/*
 * Holds one user's card data and converts it to and from the tagged JCE binary format, and through
 * that format into an Android Parcel. readFrom and writeTo use the same tag numbers, 0 to 18, one
 * per field. writeToParcel encodes the struct with writeTo and stores the bytes, and CREATOR
 * reverses this through readFrom. The static cache_ fields are shared by every instance. They are
 * created on the first readFrom call and give the input stream the types of the nested structs and
 * of the list elements. equals, hashCode and display each walk all nineteen fields in tag order.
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

import java.util.ArrayList;
import java.util.Arrays;

public class VipCardRsp extends JceStruct implements Cloneable, Parcelable{
    /**
     * Rebuilds an instance from a Parcel by reading back the byte array that writeToParcel stored.
     * Parcel contents therefore follow the JCE tag layout, not Parcel field order.
     */
    public static final Creator<VipCardRsp> CREATOR = new Creator<VipCardRsp>() {
        public VipCardRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // The stream must be wrapped around the bytes before readFrom, or it has nothing to
            // decode.
            inputStream.warp(bytes);
            // Starts from the no-argument constructor, so the field initializers supply the
            // defaults that readFrom passes in for primitive fields.
            VipCardRsp temp = new VipCardRsp();
            temp.readFrom(inputStream);
            return temp;
        }
        public VipCardRsp[] newArray(int size) {
            return new VipCardRsp[size];
        }
    };
    /**
     * Keeps every field initializer: numbers are 0, strings are "", and nested structs and the
     * list are null.
     */
    public VipCardRsp() {
    }

    /**
     * Tag 0. Like every primitive here, it is written unconditionally by writeTo.
     */
    public long lUid = 0L;

    @Nullable
    public String sNickName = "";

    @Nullable
    public NobleInfo tNobleInfo = null;

    @Nullable
    public GuardInfo tGuardInfo = null;

    @Nullable
    public FansInfoEx tFansInfo = null;

    @Nullable
    public String sLogoURL = "";

    public int iUserLevel = 0;

    public int iGender = 0;

    public int iAge = 0;

    @Nullable
    public String sSign = "";

    @Nullable
    public String sLocation = "";

    @Nullable
    public String sUserPageUrl = "";

    @Nullable
    public String sArea = "";

    @Nullable
    public String sPresenterName = "";

    public int iSubscribeStatus = 0;

    public int iSubscribedCount = 0;

    public long lYYId = 0L;

    @Nullable
    public ArrayList<String> vInterestGame = null;

    @Nullable
    public String sLogoDecoUrl = "";

    /**
     * Assigns each argument as given, with no null checks. A null string or struct passed here is
     * simply omitted later by writeTo.
     */
    public VipCardRsp(long lUid, String sNickName, NobleInfo tNobleInfo, GuardInfo tGuardInfo, FansInfoEx tFansInfo, String sLogoURL, int iUserLevel, int iGender, int iAge, String sSign, String sLocation, String sUserPageUrl, String sArea, String sPresenterName, int iSubscribeStatus, int iSubscribedCount, long lYYId, ArrayList<String> vInterestGame, String sLogoDecoUrl) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.tNobleInfo = tNobleInfo;
        this.tGuardInfo = tGuardInfo;
        this.tFansInfo = tFansInfo;
        this.sLogoURL = sLogoURL;
        this.iUserLevel = iUserLevel;
        this.iGender = iGender;
        this.iAge = iAge;
        this.sSign = sSign;
        this.sLocation = sLocation;
        this.sUserPageUrl = sUserPageUrl;
        this.sArea = sArea;
        this.sPresenterName = sPresenterName;
        this.iSubscribeStatus = iSubscribeStatus;
        this.iSubscribedCount = iSubscribedCount;
        this.lYYId = lYYId;
        this.vInterestGame = vInterestGame;
        this.sLogoDecoUrl = sLogoDecoUrl;
    }

    /**
     * Object.clone succeeds because the class implements Cloneable, so o is not left null in
     * practice. The copy is shallow: the nested structs and the vInterestGame list are shared with
     * the original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.tNobleInfo, "tNobleInfo");
        _ds.display(this.tGuardInfo, "tGuardInfo");
        _ds.display(this.tFansInfo, "tFansInfo");
        _ds.display(this.sLogoURL, "sLogoURL");
        _ds.display(this.iUserLevel, "iUserLevel");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.sSign, "sSign");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.sUserPageUrl, "sUserPageUrl");
        _ds.display(this.sArea, "sArea");
        _ds.display(this.sPresenterName, "sPresenterName");
        _ds.display(this.iSubscribeStatus, "iSubscribeStatus");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.vInterestGame, "vInterestGame");
        _ds.display(this.sLogoDecoUrl, "sLogoDecoUrl");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null != o && VipCardRsp.class == o.getClass()) {
            VipCardRsp tc = (VipCardRsp)o;
            return !JceUtil.equals(this.lUid, tc.lUid)?false:(!JceUtil.equals(this.sNickName, tc.sNickName)?false:(!JceUtil.equals(this.tNobleInfo, tc.tNobleInfo)?false:(!JceUtil.equals(this.tGuardInfo, tc.tGuardInfo)?false:(!JceUtil.equals(this.tFansInfo, tc.tFansInfo)?false:(!JceUtil.equals(this.sLogoURL, tc.sLogoURL)?false:(!JceUtil.equals(this.iUserLevel, tc.iUserLevel)?false:(!JceUtil.equals(this.iGender, tc.iGender)?false:(!JceUtil.equals(this.iAge, tc.iAge)?false:(!JceUtil.equals(this.sSign, tc.sSign)?false:(!JceUtil.equals(this.sLocation, tc.sLocation)?false:(!JceUtil.equals(this.sUserPageUrl, tc.sUserPageUrl)?false:(!JceUtil.equals(this.sArea, tc.sArea)?false:(!JceUtil.equals(this.sPresenterName, tc.sPresenterName)?false:(!JceUtil.equals(this.iSubscribeStatus, tc.iSubscribeStatus)?false:(!JceUtil.equals(this.iSubscribedCount, tc.iSubscribedCount)?false:(!JceUtil.equals(this.lYYId, tc.lYYId)?false:(!JceUtil.equals(this.vInterestGame, tc.vInterestGame)?false:JceUtil.equals(this.sLogoDecoUrl, tc.sLogoDecoUrl))))))))))))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tGuardInfo), JceUtil.hashCode(this.tFansInfo), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iAge), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.sUserPageUrl), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.sPresenterName), JceUtil.hashCode(this.iSubscribeStatus), JceUtil.hashCode(this.iSubscribedCount), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.vInterestGame), JceUtil.hashCode(this.sLogoDecoUrl)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default, so an absent optional tag leaves lUid as it
        // was.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        // The cached instance is passed only as a type template for tag 2. It is created once and
        // then reused by every later readFrom.
        if(null == cache_tNobleInfo) {
            cache_tNobleInfo = new NobleInfo();
        }

        this.tNobleInfo = _is.read(cache_tNobleInfo, 2, false);
        if(null == cache_tGuardInfo) {
            cache_tGuardInfo = new GuardInfo();
        }

        this.tGuardInfo = _is.read(cache_tGuardInfo, 3, false);
        if(null == cache_tFansInfo) {
            cache_tFansInfo = new FansInfoEx();
        }

        this.tFansInfo = _is.read(cache_tFansInfo, 4, false);
        this.sLogoURL = _is.readString(5, false);
        this.iUserLevel = _is.read(this.iUserLevel, 6, false);
        this.iGender = _is.read(this.iGender, 7, false);
        this.iAge = _is.read(this.iAge, 8, false);
        this.sSign = _is.readString(9, false);
        this.sLocation = _is.readString(10, false);
        this.sUserPageUrl = _is.readString(11, false);
        this.sArea = _is.readString(12, false);
        this.sPresenterName = _is.readString(13, false);
        this.iSubscribeStatus = _is.read(this.iSubscribeStatus, 14, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 15, false);
        this.lYYId = _is.read(this.lYYId, 16, false);
        // The template list holds one "" element so the stream can tell that tag 17 contains
        // strings. An empty template would carry no element type.
        if(null == cache_vInterestGame) {
            cache_vInterestGame = new ArrayList();
            cache_vInterestGame.add("");
        }

        // The raw cast is needed because the stream's read returns the template's general type.
        this.vInterestGame = (ArrayList)_is.read(cache_vInterestGame, 17, false);
        this.sLogoDecoUrl = _is.readString(18, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if(null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }

        if(null != this.tNobleInfo) {
            _os.write(this.tNobleInfo, 2);
        }

        if(null != this.tGuardInfo) {
            _os.write(this.tGuardInfo, 3);
        }

        if(null != this.tFansInfo) {
            _os.write(this.tFansInfo, 4);
        }

        if(null != this.sLogoURL) {
            _os.write(this.sLogoURL, 5);
        }

        // Tags 6 to 8 have no null check because int fields cannot be null.
        _os.write(this.iUserLevel, 6);
        _os.write(this.iGender, 7);
        _os.write(this.iAge, 8);
        if(null != this.sSign) {
            _os.write(this.sSign, 9);
        }

        if(null != this.sLocation) {
            _os.write(this.sLocation, 10);
        }

        if(null != this.sUserPageUrl) {
            _os.write(this.sUserPageUrl, 11);
        }

        if(null != this.sArea) {
            _os.write(this.sArea, 12);
        }

        if(null != this.sPresenterName) {
            _os.write(this.sPresenterName, 13);
        }

        _os.write(this.iSubscribeStatus, 14);
        _os.write(this.iSubscribedCount, 15);
        // lYYId uses the long overload with tag 16, which matches the read of tag 16 in readFrom.
        _os.write(this.lYYId, 16);
        if(null != this.vInterestGame) {
            _os.write(this.vInterestGame, 17);
        }

        if(null != this.sLogoDecoUrl) {
            _os.write(this.sLogoDecoUrl, 18);
        }

    }

    public String className() {
        // Returns the name qualified by the HUYA module, while fullClassName returns the Java
        // package path.
        return "HUYA.VipCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipCardRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Static and shared across all instances. Each is set lazily inside readFrom and read only as
     * a template, never as field data.
     */
    public static NobleInfo cache_tNobleInfo;
    public static GuardInfo cache_tGuardInfo;
    public static FansInfoEx cache_tFansInfo;
    public static ArrayList<String> cache_vInterestGame;
}
