/*
 * Holds a nested GameCeterResponse, two int flags and a string, each under a fixed JCE tag from 0
 * to 3. writeTo and readFrom handle those tags in the same order. The Parcelable methods wrap the
 * same JCE bytes in a Parcel, so IPC and the JCE stream share one encoding. equals, hashCode and
 * display cover the same four fields. readFrom depends on a static cache_response that is created
 * on first use and shared by every instance.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetWechatInfoByUidResp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. The no-argument constructor leaves it null, and writeTo skips it while it is null.
     */
    public GameCeterResponse response = null;
    public int ifBind = 0;
    /**
     * Tag 2. It starts as an empty string, but setWechatName accepts null, and writeTo then leaves
     * tag 2 out.
     */
    public String wechatName = "";
    public int ifAttention = 0;


    /**
     * Every value goes through its setter, so any logic later added to a setter also runs here.
     */
    public GetWechatInfoByUidResp(GameCeterResponse response, int ifBind, String wechatName, int ifAttention) {
        setResponse(response);
        setIfBind(ifBind);
        setWechatName(wechatName);
        setIfAttention(ifAttention);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.response, "response");
        displayer.display(this.ifBind, "ifBind");
        displayer.display(this.wechatName, "wechatName");
        displayer.display(this.ifAttention, "ifAttention");
    }

    /**
     * An instance only equals another of exactly this runtime class, so a subclass instance never
     * matches. The four fields are then compared pairwise through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            if (GetWechatInfoByUidResp.class != obj.getClass())
                return false;
            GetWechatInfoByUidResp t = (GetWechatInfoByUidResp) obj;
            return JceUtil.equals(this.response, t.response) && JceUtil.equals(this.ifBind, t.ifBind) && JceUtil.equals(this.wechatName, t.wechatName) && JceUtil.equals(this.ifAttention, t.ifAttention);
        }
        return false;
    }

    /**
     * Starts at 1 and folds each field hash h as ret = 31 * ret + h. After two fields this is 961
     * + 31*h0 + h1. The fields must stay the same as those in equals.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.response);
        ret = 31 * ret + JceUtil.hashCode(this.ifBind);
        ret = 31 * ret + JceUtil.hashCode(this.wechatName);
        ret = 31 * ret + JceUtil.hashCode(this.ifAttention);
        return ret;
    }

    /**
     * Tags 0 to 3 are read in the order writeTo writes them, each with the required flag false.
     * The int reads pass the current field value as their fallback argument.
     */
    public void readFrom(JceInputStream _is) {
        // cache_response is static, so it is built only by the first readFrom call. Every later
        // call on any instance passes that same object for tag 0.
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        setResponse(_is.read(cache_response, 0, false));
        setIfBind(_is.read(this.ifBind, 1, false));
        setWechatName(_is.readString(2, false));
        setIfAttention(_is.read(this.ifAttention, 3, false));
    }

    /**
     * Object fields are written only when non-null, so a null response or wechatName leaves its
     * tag out. Both ints are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.write(this.response, 0);
        }
        _os.write(this.ifBind, 1);
        if (this.wechatName != null) {
            _os.write(this.wechatName, 2);
        }
        _os.write(this.ifAttention, 3);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same response object. The catch
     * can only return null if cloning were refused, which Cloneable rules out for this class.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The bytes from writeTo go in as a single byte array. createFromParcel must read them back
     * with createByteArray at the same position.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Each field is reassigned its own initializer value, which leaves response null, both ints 0
     * and wechatName empty.
     */
    public GetWechatInfoByUidResp() {
        setResponse(null);
        setIfBind(this.ifBind);
        setWechatName(this.wechatName);
        setIfAttention(this.ifAttention);
    }

    public GameCeterResponse getResponse() {
        return this.response;
    }

    public int getIfBind() {
        return this.ifBind;
    }

    public String getWechatName() {
        return this.wechatName;
    }

    public int getIfAttention() {
        return this.ifAttention;
    }

    public void setResponse(GameCeterResponse response) {
        this.response = response;
    }

    public void setIfBind(int ifBind) {
        this.ifBind = ifBind;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setIfAttention(int ifAttention) {
        this.ifAttention = ifAttention;
    }

    public static final Creator<GetWechatInfoByUidResp> CREATOR = new Creator<GetWechatInfoByUidResp>() {
        // Wraps the byte array written by writeToParcel in a JceInputStream and decodes it with
        // readFrom into a fresh default instance.
        public GetWechatInfoByUidResp createFromParcel(Parcel parcel) {
            byte[] bup = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bup);
            GetWechatInfoByUidResp result = new GetWechatInfoByUidResp();
            result.readFrom(_is);
            return result;
        }

        public GetWechatInfoByUidResp[] newArray(int size) {
            return new GetWechatInfoByUidResp[size];
        }
    };

    public static GameCeterResponse cache_response;

    /**
     * Returns the package-qualified name. className below returns the same name without the
     * com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.GameCenter.GetWechatInfoByUidResp";
    }

    public String className() {
        return "GameCenter.GetWechatInfoByUidResp";
    }
}
