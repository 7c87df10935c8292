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
import java.util.Collections;

/**
 * GetUserCardRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetUserCardRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserBase tUsrBase = null;
    @Nullable
    public String sLogoDecoUrl = "";
    @Nullable
    public NobleInfo tNobleInfo = null;
    public long lDecoId = 0L;
    public int iDiyId = 0;
    public int iAge = 0;
    @Nullable
    public String sBackGroundUrl = "";
    @Nullable
    public String sBadgeUrl = "";
    @Nullable
    public ArrayList<DecorationInfo> vDecoInfo = null;
    @Nullable
    public UserRidePetInfo tPetInfo = null;
    public int iSubscribedCount = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserBase cache_tUsrBase = null;
    public static NobleInfo cache_tNobleInfo = null;
    public static ArrayList<DecorationInfo> cache_vDecoInfo = null;
    public static UserRidePetInfo cache_tPetInfo = null;

    public GetUserCardRsp() {
    }

    public GetUserCardRsp(UserBase tUsrBase, String sLogoDecoUrl, NobleInfo tNobleInfo, long lDecoId, int iDiyId, int iAge, String sBackGroundUrl, String sBadgeUrl, ArrayList<DecorationInfo> vDecoInfo, UserRidePetInfo tPetInfo, int iSubscribedCount) {
        this.tUsrBase = tUsrBase;
        this.sLogoDecoUrl = sLogoDecoUrl;
        this.tNobleInfo = tNobleInfo;
        this.lDecoId = lDecoId;
        this.iDiyId = iDiyId;
        this.iAge = iAge;
        this.sBackGroundUrl = sBackGroundUrl;
        this.sBadgeUrl = sBadgeUrl;
        this.vDecoInfo = vDecoInfo;
        this.tPetInfo = tPetInfo;
        this.iSubscribedCount = iSubscribedCount;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUsrBase, "tUsrBase");
        _ds.display(this.sLogoDecoUrl, "sLogoDecoUrl");
        _ds.display(this.tNobleInfo, "tNobleInfo");
        _ds.display(this.lDecoId, "lDecoId");
        _ds.display(this.iDiyId, "iDiyId");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.sBackGroundUrl, "sBackGroundUrl");
        _ds.display(this.sBadgeUrl, "sBadgeUrl");
        _ds.display(this.vDecoInfo, "vDecoInfo");
        _ds.display(this.tPetInfo, "tPetInfo");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserCardRsp.class != o.getClass()) {
            return false;
        }
        GetUserCardRsp t = (GetUserCardRsp) o;
        return JceUtil.equals(this.tUsrBase, t.tUsrBase)
                && JceUtil.equals(this.sLogoDecoUrl, t.sLogoDecoUrl)
                && JceUtil.equals(this.tNobleInfo, t.tNobleInfo)
                && JceUtil.equals(this.lDecoId, t.lDecoId)
                && JceUtil.equals(this.iDiyId, t.iDiyId)
                && JceUtil.equals(this.iAge, t.iAge)
                && JceUtil.equals(this.sBackGroundUrl, t.sBackGroundUrl)
                && JceUtil.equals(this.sBadgeUrl, t.sBadgeUrl)
                && JceUtil.equals(this.vDecoInfo, t.vDecoInfo)
                && JceUtil.equals(this.tPetInfo, t.tPetInfo)
                && JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUsrBase), JceUtil.hashCode(this.sLogoDecoUrl), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.lDecoId), JceUtil.hashCode(this.iDiyId), JceUtil.hashCode(this.iAge), JceUtil.hashCode(this.sBackGroundUrl), JceUtil.hashCode(this.sBadgeUrl), JceUtil.hashCode(this.vDecoInfo), JceUtil.hashCode(this.tPetInfo), JceUtil.hashCode(this.iSubscribedCount)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUsrBase == null) {
            cache_tUsrBase = new UserBase();
        }
        this.tUsrBase = _is.read(cache_tUsrBase, 0, false);
        this.sLogoDecoUrl = _is.readString(1, false);
        if (cache_tNobleInfo == null) {
            cache_tNobleInfo = new NobleInfo();
        }
        this.tNobleInfo = _is.read(cache_tNobleInfo, 2, false);
        this.lDecoId = _is.read(this.lDecoId, 3, false);
        this.iDiyId = _is.read(this.iDiyId, 4, false);
        this.iAge = _is.read(this.iAge, 5, false);
        this.sBackGroundUrl = _is.readString(6, false);
        this.sBadgeUrl = _is.readString(7, false);
        if (cache_vDecoInfo == null) {
            cache_vDecoInfo = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecoInfo = _is.read(cache_vDecoInfo, 8, false);
        if (cache_tPetInfo == null) {
            cache_tPetInfo = new UserRidePetInfo();
        }
        this.tPetInfo = _is.read(cache_tPetInfo, 9, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUsrBase != null) {
            _os.write(this.tUsrBase, 0);
        }
        if (this.sLogoDecoUrl != null) {
            _os.write(this.sLogoDecoUrl, 1);
        }
        if (this.tNobleInfo != null) {
            _os.write(this.tNobleInfo, 2);
        }
        _os.write(this.lDecoId, 3);
        _os.write(this.iDiyId, 4);
        _os.write(this.iAge, 5);
        if (this.sBackGroundUrl != null) {
            _os.write(this.sBackGroundUrl, 6);
        }
        if (this.sBadgeUrl != null) {
            _os.write(this.sBadgeUrl, 7);
        }
        if (this.vDecoInfo != null) {
            _os.write(this.vDecoInfo, 8);
        }
        if (this.tPetInfo != null) {
            _os.write(this.tPetInfo, 9);
        }
        _os.write(this.iSubscribedCount, 10);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCardRsp> CREATOR = new Parcelable.Creator<GetUserCardRsp>() {
        public GetUserCardRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetUserCardRsp result = new GetUserCardRsp();
            result.readFrom(_is);
            return result;
        }

        public GetUserCardRsp[] newArray(int size) {
            return new GetUserCardRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetUserCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserCardRsp";
    }
}
