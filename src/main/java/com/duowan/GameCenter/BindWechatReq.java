/*
 * Request struct with a nested UserId at tag 0 and four strings at tags 1 to 4, encoded and
 * decoded through writeTo and readFrom. Every field also has a plain getter and setter, and both
 * constructors and readFrom assign through the setters. Parceling stores the JCE bytes as one
 * array, and CREATOR rebuilds a new instance from them. The static cache_tId is a decoding
 * template shared by all instances and created on the first readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BindWechatReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public String appId;
    public String openId;
    public String unionId;
    public String accessToken;
    /**
     * Decoding template for tag 0 only; readFrom stores whatever the stream returns for that tag
     * in tId.
     */
    public static UserId cache_tId;

    public static final Parcelable.Creator<BindWechatReq> CREATOR = new Parcelable.Creator<BindWechatReq>() {
        // Expects the parcel to hold the byte array written by writeToParcel and decodes it with
        // readFrom into a new instance.
        @Override
        public BindWechatReq createFromParcel(Parcel _oIn) {
            byte[] r = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            BindWechatReq _ret = new BindWechatReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public BindWechatReq[] newArray(int size) {
            return new BindWechatReq[size];
        }
    };

    /**
     * Encodes through writeTo and writes the result as one byte array, so the tag layout is also
     * the parcel layout.
     */
    @Override
    public void writeToParcel(Parcel _oOut, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are set directly and then passed through the setters, which only assign. The result
     * is a null tId and four empty strings, so a default instance omits tag 0 when written.
     */
    public BindWechatReq() {
        this.tId = null;
        this.appId = "";
        this.openId = "";
        this.unionId = "";
        this.accessToken = "";
        this.setTId(this.tId);
        this.setAppId(this.appId);
        this.setOpenId(this.openId);
        this.setUnionId(this.unionId);
        this.setAccessToken(this.accessToken);
    }

    /**
     * Stores the arguments as given, including null; null ones are later skipped by writeTo.
     */
    public BindWechatReq(UserId tId, String appId, String openId, String unionId, String accessToken) {
        this.setTId(tId);
        this.setAppId(appId);
        this.setOpenId(openId);
        this.setUnionId(unionId);
        this.setAccessToken(accessToken);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original share the same UserId
     * object in tId.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.appId, "appId");
        displayer.display(this.openId, "openId");
        displayer.display(this.unionId, "unionId");
        displayer.display(this.accessToken, "accessToken");
    }

    /**
     * Matches only the exact class and compares all five fields; hashCode below uses the same five
     * fields in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == BindWechatReq.class) {
            BindWechatReq other = (BindWechatReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.openId, other.openId) && JceUtil.equals(this.unionId, other.unionId) && JceUtil.equals(this.accessToken, other.accessToken);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCodes[] = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.openId), JceUtil.hashCode(this.unionId), JceUtil.hashCode(this.accessToken)};
        return Arrays.hashCode(hashCodes);
    }

    /**
     * The UserId template is made once, on the first call from any instance, and then reused.
     * Every field is read as optional, so missing tags do not stop the read.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.setTId(jceInputStream.read(cache_tId, 0, false));
        this.setAppId(jceInputStream.readString(1, false));
        this.setOpenId(jceInputStream.readString(2, false));
        this.setUnionId(jceInputStream.readString(3, false));
        this.setAccessToken(jceInputStream.readString(4, false));
    }

    /**
     * Each field is written only when non-null, so a null tId or string leaves its tag out
     * entirely; tags 0 to 4 must match those in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }

        if (null != this.appId) {
            jceOutputStream.write(this.appId, 1);
        }

        if (null != this.openId) {
            jceOutputStream.write(this.openId, 2);
        }

        if (null != this.unionId) {
            jceOutputStream.write(this.unionId, 3);
        }

        if (null != this.accessToken) {
            jceOutputStream.write(this.accessToken, 4);
        }

    }

    public String fullClassName() {
        return "com.duowan.GameCenter.BindWechatReq";
    }

    public String className() {
        return "GameCenter.BindWechatReq";
    }
}
