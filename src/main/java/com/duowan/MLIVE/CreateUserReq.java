/*
 * Wraps two nested JCE structs, a UserId under tag 0 and a UserInfo under tag 1, either of which
 * may be null. readFrom decodes each nested struct against a static template, cache_tId or
 * cache_tUserInfo. Each template is created on first use and shared by every instance of the
 * class. writeTo omits null members, and writeToParcel and CREATOR carry those bytes through a
 * Parcel.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CreateUserReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    @Nullable
    public UserInfo tUserInfo = null;

    public CreateUserReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(tUserInfo, "tUserInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (CreateUserReq.class != o.getClass()) return false;
        CreateUserReq t = (CreateUserReq) o;
        // Nested structs are compared through JceUtil.equals, so the comparison depends on
        // UserId's and UserInfo's own equality.
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(tUserInfo, t.tUserInfo));
    }

    @Override
    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(tId);
        __h[1] = JceUtil.hashCode(tUserInfo);
        return Arrays.hashCode(__h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is built only when it is still null. Later calls, from any instance, reuse
        // the same static object as the read prototype.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The field receives whatever the stream returns for tag 0 when given the template.
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_tUserInfo) {
            cache_tUserInfo = new UserInfo();
        }
        this.tUserInfo = _is.read(cache_tUserInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null members are not written, so their tags are absent from the output.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.tUserInfo) {
            _os.write(this.tUserInfo, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CreateUserReq> CREATOR = new Creator<CreateUserReq>(){
        @Override
        public CreateUserReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            CreateUserReq _j = new CreateUserReq();
            _j.readFrom(_is);
            return _j;
        }
        @Override
        public CreateUserReq[] newArray(int size) {
            return new CreateUserReq[size];
        }
    };

    public CreateUserReq(@Nullable UserId tId, @Nullable UserInfo tUserInfo) {
        this.tId = tId;
        this.tUserInfo = tUserInfo;
    }

    public String className() {
        return "MLIVE.CreateUserReq";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.CreateUserReq";
    }

    /**
     * These fields are public and static, so every CreateUserReq shares them and any code can
     * replace them. readFrom creates one only when it finds null.
     */
    @Nullable
    public static UserId cache_tId;

    @Nullable
    public static UserInfo cache_tUserInfo;
}
