/*
 * Bundles a login-state int with an optional nested Cookie and BizToken and encodes them to Jce
 * under tags 0, 1 and 2. To decode the nested structs, readFrom hands the stream the static
 * cache_cookie and cache_bizToken instances. These are created on the first read and then shared
 * by every LoginStateData. The Parcelable methods carry the whole nested encoding as one byte
 * array, so the nested structs' own parcel methods are not used here.
 */
package com.duowan.HUYAOpenUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LoginStateData extends JceStruct implements Cloneable, Parcelable {

    public int loginStateType;
    @Nullable
    public Cookie cookie;
    @Nullable
    public BizToken bizToken;

    /**
     * Both nested structs start null, so a default instance writes only tag 0.
     */
    public LoginStateData()
    {
        this.loginStateType = 0;
        this.cookie = null;
        this.bizToken = null;
    }

    /**
     * Keeps references to the passed Cookie and BizToken objects; it does not copy them.
     */
    public LoginStateData(int loginStateType, Cookie cookie, BizToken bizToken)
    {
        this.loginStateType = 0;
        this.cookie = null;
        this.bizToken = null;
        this.loginStateType = loginStateType;
        this.cookie = cookie;
        this.bizToken = bizToken;
    }

    public String className() {
        return "HUYAOpenUDB.LoginStateData";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.LoginStateData";
    }

    /**
     * The copy is shallow: the clone shares the cookie and bizToken objects with the original, so
     * a change made to a nested field through one shows in both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (LoginStateData) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.loginStateType, "loginStateType");
        _ds.display(this.cookie, "cookie");
        _ds.display(this.bizToken, "bizToken");
    }

    public void readFrom(JceInputStream _is) {
        // The current loginStateType is passed as the fallback for a missing tag 0.
        this.loginStateType = _is.read(this.loginStateType, 0, false);
        // cache_cookie stays null until the first readFrom call creates it; later calls reuse the
        // same object.
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }

        // The static instance is passed as the template for decoding tag 1, and the field takes
        // whatever the stream returns.
        this.cookie = _is.read(cache_cookie, 1, false);
        if (cache_bizToken == null) {
            cache_bizToken = new BizToken();
        }

        this.bizToken = _is.read(cache_bizToken, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.loginStateType, 0);
        // Null nested structs are skipped. With cookie set and bizToken null, only tags 0 and 1
        // are written.
        if (this.cookie != null) {
            _os.write(this.cookie, 1);
        }

        if (this.bizToken != null) {
            _os.write(this.bizToken, 2);
        }

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<LoginStateData> CREATOR = new Creator<LoginStateData>()
    {
        @Override
        public LoginStateData createFromParcel(Parcel source)
        {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            LoginStateData netResp = new LoginStateData();
            netResp.readFrom(_is);
            return netResp;
        }

        @Override
        public LoginStateData[] newArray(int size)
        {
            return new LoginStateData[size];
        }
    };

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o != null && LoginStateData.class == _o.getClass()) {
            LoginStateData that = (LoginStateData) _o;
            return !JceUtil.equals(this.loginStateType, that.loginStateType) ? false : (!JceUtil
                    .equals(this.cookie, that.cookie) ? false : JceUtil.equals(this.bizToken, that
                    .bizToken));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] ret = new int[]{JceUtil.hashCode(this.loginStateType), JceUtil.hashCode(this.cookie),
                JceUtil.hashCode(this.bizToken)};
        return Arrays.hashCode(ret);
    }
    /**
     * Static templates shared by all instances and filled in lazily by readFrom.
     */
    public static Cookie cache_cookie;
    public static BizToken cache_bizToken;
    public static int cache_loginStateType;
}
