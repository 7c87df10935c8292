/*
 * Holds the fields of a request that sets a user's authorization for an extension, and converts it
 * to and from the JCE library's tagged binary encoding. writeTo puts the four fields under tags 0
 * to 3, and readFrom reads them back from the same tags, each marked optional. writeToParcel and
 * CREATOR reuse that encoding to pass the object through an Android Parcel as one byte array. A
 * tag changed in one of these methods must be changed to match in the others.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserExtAuthorizeReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String extUuid = "";
    /**
     * Unlike the nullable fields, this one is written on every writeTo, so a value of 0 is still
     * sent under tag 2.
     */
    public int isAuthorize = 0;
    @Nullable
    public ExtCommonRequest request = null;

    public UserExtAuthorizeReq() {
    }

    public UserExtAuthorizeReq(UserId tId, String extUuid, int isAuthorize, ExtCommonRequest request) {
        this.tId = tId;
        this.extUuid = extUuid;
        this.isAuthorize = isAuthorize;
        this.request = request;
    }

    /**
     * Yields null instead of throwing if super.clone fails.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "MidExtAuth.UserExtAuthorizeReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.UserExtAuthorizeReq";
    }

    /**
     * Null object fields are skipped, so their tags are absent from the output; readFrom reads
     * every tag as optional so it accepts that.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.extUuid) {
            _os.write(this.extUuid, 1);
        }
        _os.write(this.isAuthorize, 2);
        if (null != this.request) {
            _os.write(this.request, 3);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom call; readFrom passes them as
     * templates that tell the reader which struct type tags 0 and 3 hold.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.extUuid = _is.readString(1, false);
        // Passing the current int value selects the int overload of read for tag 2.
        this.isAuthorize = _is.read(this.isAuthorize, 2, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.isAuthorize, "isAuthorize");
        _ds.display(this.request, "request");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class comparison means an instance of a subclass never equals an instance of this
        // class.
        if (UserExtAuthorizeReq.class != o.getClass()) return false;
        UserExtAuthorizeReq other = (UserExtAuthorizeReq) o;
        return JceUtil.equals(this.tId, other.tId) &&
                JceUtil.equals(this.extUuid, other.extUuid) &&
                JceUtil.equals(this.isAuthorize, other.isAuthorize) &&
                JceUtil.equals(this.request, other.request);
    }

    @Override
    public int hashCode() {
        // Per-field hashes are taken in the same field order that equals compares, then combined
        // by Arrays.hashCode.
        int[] fields = new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.isAuthorize),
                JceUtil.hashCode(this.request)
        };
        return Arrays.hashCode(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<UserExtAuthorizeReq> CREATOR = new Parcelable.Creator<UserExtAuthorizeReq>() {
        @Override
        public UserExtAuthorizeReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a
            // fresh instance by readFrom.
            byte[] bs = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bs);
            UserExtAuthorizeReq instance = new UserExtAuthorizeReq();
            instance.readFrom(is);
            return instance;
        }

        @Override
        public UserExtAuthorizeReq[] newArray(int size) {
            return new UserExtAuthorizeReq[size];
        }
    };
}
