/*
 * Holds a reply made of a common response block, an int result code and a message, and converts it
 * to and from JCE tagged binary form under tags 0, 1 and 2. writeTo and readFrom must agree on
 * those tags. writeToParcel and CREATOR carry the same encoding through a Parcel as a single byte
 * array. The static cache_response is a read template shared by all instances.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtResp extends JceStruct implements Cloneable ,Parcelable{

    
    public String className() {
        return "MidExtInspection.TextReportSDKFormExtResp";
    }

    
    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtResp";
    }


    /**
     * Nested struct at tag 0; it stays null until it is set or read, and writeTo skips it while it
     * is null.
     */
    @Nullable
    public ExtCommonResponse response = null;


    /**
     * Always written at tag 1, even when it is 0; readFrom passes its current value to the read
     * call.
     */
    public int ret = 0;


    @Nullable
    public String msg = "";

    public TextReportSDKFormExtResp() {
    }

    /**
     * Shallow copy, so the copy shares the same ExtCommonResponse object. If super.clone throws,
     * null is returned.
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

    
    /**
     * Appends the three fields with their names in tag order, passing level on unchanged.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.response, "response");
        _ds.display(this.ret, "ret");
        _ds.display(this.msg, "msg");
    }


    /**
     * Matches only another object of exactly this class whose three fields all agree under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null != o) {
            Class cl = o.getClass();
            if (TextReportSDKFormExtResp.class == cl) {
                TextReportSDKFormExtResp that = (TextReportSDKFormExtResp) o;
                return  JceUtil.equals(this.response, that.response)  &&
                        JceUtil.equals(this.ret, that.ret)  &&
                        JceUtil.equals(this.msg, that.msg)  &&
                        true;
            }
        }
        return false;
    }


    /**
     * Combines the hashes of the same three fields that equals compares, which keeps the two
     * methods consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.response),
            JceUtil.hashCode(this.ret),
            JceUtil.hashCode(this.msg)
        });
    }

    
    /**
     * Reads tags 0, 1 and 2 in writeTo's order with the required flag false; the shared template
     * is created on the first call.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
        this.ret = _is.read(this.ret, 1, false);
        this.msg = _is.readString(2, false);
    }

    
    /**
     * response and msg are written only when non-null, while ret is always written.
     */
    public void writeTo(JceOutputStream _os) {
            if (null != this.response) {
                _os.write(this.response, 0);
            }
        _os.write(this.ret, 1);
            if (null != this.msg) {
                _os.write(this.msg, 2);
            }
    }

    
    /**
     * Static, so one template serves every instance; it is created lazily in readFrom.
     */
    public static ExtCommonResponse cache_response ;


    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as a single byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<TextReportSDKFormExtResp> CREATOR = new Creator<TextReportSDKFormExtResp>(){

        // Rebuilds the reply by wrapping the parcel's bytes with warp and then calling readFrom on
        // a new instance.
        @Override
        public TextReportSDKFormExtResp createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);

            TextReportSDKFormExtResp _ret = new TextReportSDKFormExtResp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public TextReportSDKFormExtResp[] newArray(int size) {
            return new TextReportSDKFormExtResp[size];
        }
    };


    /**
     * Assigns the arguments without checks; a null response or msg is then left out by writeTo.
     */
    public TextReportSDKFormExtResp(ExtCommonResponse response, int ret, String msg) {
        this.response = response;
        this.ret = ret;
        this.msg = msg;
    }
}
