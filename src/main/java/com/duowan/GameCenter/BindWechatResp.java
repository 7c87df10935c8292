/*
 * Response struct holding a nested GameCeterResponse at tag 0, a string at tag 1 and two ints at
 * tags 2 and 3. It is serialised with JCE through writeTo and readFrom and parceled as that
 * encoded byte array. Constructors and readFrom assign through simple setters. The static
 * cache_response is the decoding template for tag 0 and is shared by all instances once the first
 * readFrom creates it.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BindWechatResp extends JceStruct implements Cloneable, Parcelable {
    public GameCeterResponse response;
    public String wechatName;
    public int ifBind;
    public int ifAttention;
    /**
     * Shared type template for decoding tag 0; it holds no per-instance data.
     */
    public static GameCeterResponse cache_response;

    public static final Parcelable.Creator<BindWechatResp> CREATOR = new Parcelable.Creator<BindWechatResp>() {
        // Rebuilds an instance from the one byte array stored by writeToParcel, running readFrom
        // on a fresh default object.
        @Override
        public BindWechatResp createFromParcel(Parcel _oIn) {
            byte[] r = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            BindWechatResp _ret = new BindWechatResp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public BindWechatResp[] newArray(int size) {
            return new BindWechatResp[size];
        }
    };

    /**
     * Writes the writeTo encoding as a single byte array, which CREATOR reads back; flags play no
     * part.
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
     * After direct assignment the setters store the same values, leaving response null, wechatName
     * empty and both ints 0. When written out, such an instance has no tag 0.
     */
    public BindWechatResp() {
        this.response = null;
        this.wechatName = "";
        this.ifBind = 0;
        this.ifAttention = 0;
        this.setResponse(this.response);
        this.setWechatName(this.wechatName);
        this.setIfBind(this.ifBind);
        this.setIfAttention(this.ifAttention);
    }

    public BindWechatResp(GameCeterResponse response, String wechatName, int ifBind, int ifAttention) {
        this.setResponse(response);
        this.setWechatName(wechatName);
        this.setIfBind(ifBind);
        this.setIfAttention(ifAttention);
    }

    public GameCeterResponse getResponse() {
        return this.response;
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }

    public String getWechatName() {
        return this.wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public int getIfBind() {
        return this.ifBind;
    }

    public void setIfBind(int ifBind) {
        this.ifBind = ifBind;
    }

    public int getIfAttention() {
        return this.ifAttention;
    }

    public void setIfAttention(int ifAttention) {
        this.ifAttention = ifAttention;
    }

    /**
     * Shallow copy via Object.clone, so the clone points at the same GameCeterResponse as the
     * original.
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
        displayer.display(this.response, "response");
        displayer.display(this.wechatName, "wechatName");
        displayer.display(this.ifBind, "ifBind");
        displayer.display(this.ifAttention, "ifAttention");
    }

    /**
     * Requires the exact class and all four fields equal, consistent with hashCode, which hashes
     * the same fields in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == BindWechatResp.class) {
            BindWechatResp other = (BindWechatResp) o;
            return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.wechatName, other.wechatName) && JceUtil.equals(this.ifBind, other.ifBind) && JceUtil.equals(this.ifAttention, other.ifAttention);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCodes[] = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.wechatName), JceUtil.hashCode(this.ifBind), JceUtil.hashCode(this.ifAttention)};
        return Arrays.hashCode(hashCodes);
    }

    /**
     * Tag 0 is decoded against the shared template created on first use, and the int reads pass
     * the current ifBind and ifAttention as fallbacks. Every tag is optional.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }

        this.setResponse(jceInputStream.read(cache_response, 0, false));
        this.setWechatName(jceInputStream.readString(1, false));
        this.setIfBind(jceInputStream.read(this.ifBind, 2, false));
        this.setIfAttention(jceInputStream.read(this.ifAttention, 3, false));
    }

    /**
     * A null response or wechatName is left out, while both ints are always written, so a default
     * instance's output holds only tags 1, 2 and 3.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.response) {
            jceOutputStream.write(this.response, 0);
        }

        if (null != this.wechatName) {
            jceOutputStream.write(this.wechatName, 1);
        }

        jceOutputStream.write(this.ifBind, 2);
        jceOutputStream.write(this.ifAttention, 3);
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.BindWechatResp";
    }

    public String className() {
        return "GameCenter.BindWechatResp";
    }
}
