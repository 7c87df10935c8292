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
import java.util.HashMap;
import java.util.Map;

/**
 * GetMobilePropsListRsp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class GetMobilePropsListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<MobilePropsItem> vPropsItemList = null;
    /** md5 of the cached data */
    @Nullable
    public String sMd5 = "";
    @Nullable
    public Map<String, String> mpConext = null;
    public long lOnceLimitGreenBean = 0L;
    @Nullable
    public ArrayList<Integer> vOffShelfItemList = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<MobilePropsItem> cache_vPropsItemList = null;
    public static Map<String, String> cache_mpConext = null;
    public static ArrayList<Integer> cache_vOffShelfItemList = null;

    public GetMobilePropsListRsp() {
    }

    public GetMobilePropsListRsp(ArrayList<MobilePropsItem> vPropsItemList, String sMd5, Map<String, String> mpConext, long lOnceLimitGreenBean, ArrayList<Integer> vOffShelfItemList) {
        this.vPropsItemList = vPropsItemList;
        this.sMd5 = sMd5;
        this.mpConext = mpConext;
        this.lOnceLimitGreenBean = lOnceLimitGreenBean;
        this.vOffShelfItemList = vOffShelfItemList;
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
        _ds.display(this.vPropsItemList, "vPropsItemList");
        _ds.display(this.sMd5, "sMd5");
        _ds.display(this.mpConext, "mpConext");
        _ds.display(this.lOnceLimitGreenBean, "lOnceLimitGreenBean");
        _ds.display(this.vOffShelfItemList, "vOffShelfItemList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobilePropsListRsp.class != o.getClass()) {
            return false;
        }
        GetMobilePropsListRsp t = (GetMobilePropsListRsp) o;
        return JceUtil.equals(this.vPropsItemList, t.vPropsItemList)
                && JceUtil.equals(this.sMd5, t.sMd5)
                && JceUtil.equals(this.mpConext, t.mpConext)
                && JceUtil.equals(this.lOnceLimitGreenBean, t.lOnceLimitGreenBean)
                && JceUtil.equals(this.vOffShelfItemList, t.vOffShelfItemList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPropsItemList), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.mpConext), JceUtil.hashCode(this.lOnceLimitGreenBean), JceUtil.hashCode(this.vOffShelfItemList)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vPropsItemList == null) {
            cache_vPropsItemList = new ArrayList<>(Collections.singletonList(new MobilePropsItem()));
        }
        this.vPropsItemList = _is.read(cache_vPropsItemList, 0, false);
        this.sMd5 = _is.readString(1, false);
        if (cache_mpConext == null) {
            cache_mpConext = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpConext = _is.read(cache_mpConext, 2, false);
        this.lOnceLimitGreenBean = _is.read(this.lOnceLimitGreenBean, 3, false);
        if (cache_vOffShelfItemList == null) {
            cache_vOffShelfItemList = new ArrayList<>(Collections.singletonList(0));
        }
        this.vOffShelfItemList = _is.read(cache_vOffShelfItemList, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vPropsItemList != null) {
            _os.write(this.vPropsItemList, 0);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 1);
        }
        if (this.mpConext != null) {
            _os.write(this.mpConext, 2);
        }
        _os.write(this.lOnceLimitGreenBean, 3);
        if (this.vOffShelfItemList != null) {
            _os.write(this.vOffShelfItemList, 4);
        }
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

    public static final Parcelable.Creator<GetMobilePropsListRsp> CREATOR = new Parcelable.Creator<GetMobilePropsListRsp>() {
        public GetMobilePropsListRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobilePropsListRsp result = new GetMobilePropsListRsp();
            result.readFrom(_is);
            return result;
        }

        public GetMobilePropsListRsp[] newArray(int size) {
            return new GetMobilePropsListRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMobilePropsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilePropsListRsp";
    }
}
