/*
 * Holds a reply that carries a nested ExtCommonResponse, a jwt string and an int expire, and moves
 * it between JCE bytes and Android Parcels. writeTo and readFrom use tags 0, 1 and 2, which must
 * stay matched with each other and with any peer that encodes the same struct. writeToParcel
 * encodes through writeTo into one byte array, and CREATOR decodes that array through readFrom, so
 * parceling adds no field logic of its own.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetJWTResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    /**
     * Shared prototype that tells the input stream which struct type to decode for tag 0. It is
     * created on the first readFrom and reused by every instance after that.
     */
    public static ExtCommonResponse cache_response;
    @Nullable
    public String jwt = "";
    public int expire = 0;

    public GetJWTResp() {
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the copy and the original share the same
            // response object. The catch is never reached because the class implements Cloneable.
            return (GetJWTResp) super.clone();
        } catch (CloneNotSupportedException e) { return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.response, "response");
        displayer.display(this.jwt, "jwt");
        displayer.display(this.expire, "expire");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals a GetJWTResp.
        if (GetJWTResp.class != p.getClass()) {
            return false;
        }
        GetJWTResp r = (GetJWTResp) p;
        return JceUtil.equals(this.response, r.response) && JceUtil.equals(this.jwt, r.jwt) && JceUtil.equals(this.expire, r.expire);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.jwt), JceUtil.hashCode(this.expire)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        this.jwt = _is.readString(1, false);
        this.expire = _is.read(this.expire, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ExtCommonResponse extCommonResponse = this.response;
        // A null response or jwt is left out of the stream entirely, so a reader sees that tag as
        // absent. expire is a primitive, so it is always written.
        if (extCommonResponse != null) {
            _os.write(extCommonResponse, 0);
        }
        String str = this.jwt;
        if (str != null) {
            _os.write(str, 1);
        }
        _os.write(this.expire, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetJWTResp> CREATOR = new Parcelable.Creator<GetJWTResp>() {
        @Override
        public GetJWTResp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            GetJWTResp o = new GetJWTResp();
            o.readFrom(is);
            return o;
        }

        @Override
        public GetJWTResp[] newArray(int size) {
            return new GetJWTResp[size];
        }
    };

    public GetJWTResp(ExtCommonResponse response, String jwt, int expire) {
        this.response = response;
        this.jwt = jwt;
        this.expire = expire;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJWTResp";
    }

    public String className() {
        return "HUYA.GetJWTResp";
    }
}
