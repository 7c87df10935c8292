/*
 * Carries a result code and a configuration text between the JCE wire format and Android parcels.
 * writeTo emits ret under tag 0 and configJson under tag 1, and readFrom reads the same two tags
 * back. writeToParcel and CREATOR reuse that pair by wrapping the encoded bytes in one parcel byte
 * array, so a parcel round trip matches a wire round trip. equals, hashCode and display all walk
 * the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p> The class GetCommonConfigRsp. </p>
 **/
public class GetCommonConfigRsp extends JceStruct implements Cloneable, Parcelable {
    public int ret;
    @Nullable
    public String configJson;
    

    /**
     * The empty-string default matters to writeTo. A fresh instance still emits tag 1, whereas an
     * instance whose configJson was set to null leaves tag 1 out.
     */
    public GetCommonConfigRsp() {
        ret = 0;
        configJson = "";
    }

    public GetCommonConfigRsp(int ret, @Nullable String configJson) {
        this.ret = ret;
        this.configJson = configJson;
    }

    /**
     * Shallow copy through Object.clone, so configJson is shared with the original. The class
     * implements Cloneable, so the catch branch is not expected to run; null would be returned
     * only if it did.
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

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        @NonNull JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.ret, "ret");
        _os.display(this.configJson, "configJson");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class _class = o.getClass();
        // Compares exact classes, so a subclass instance never equals a GetCommonConfigRsp even
        // when both fields match.
        if (_class != GetCommonConfigRsp.class) return false;
        @NonNull GetCommonConfigRsp _o = (GetCommonConfigRsp) o;
        
        if(!JceUtil.equals(this.ret, _o.ret)) return false;
        if(!JceUtil.equals(this.configJson, _o.configJson)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        @NonNull int[] _value = new int[2];
        
        _value[0] = JceUtil.hashCode(this.ret);
        _value[1] = JceUtil.hashCode(this.configJson);

        return Arrays.hashCode(_value);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag as optional. Passing the current ret as the default keeps
        // that value when tag 0 is absent.
        this.ret = _is.read(ret, 0, false);
        this.configJson = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.configJson != null) {
            _os.write(this.configJson, 1);
        }
    }

    @Nullable
    public String className() {
        return "HUYA.GetCommonConfigRsp";
    }
    @Nullable
    public String fullClassName() {
        return "com.duowan.HUYA.GetCommonConfigRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetCommonConfigRsp> CREATOR = new Creator<GetCommonConfigRsp>() {

        @Override
        public GetCommonConfigRsp createFromParcel(Parcel in) {
            // The parcel holds the single byte array written by writeToParcel. warp points the
            // stream at it, and readFrom then decodes into a default-constructed bean.
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            GetCommonConfigRsp bean = new GetCommonConfigRsp();
            bean.readFrom(_is);
            return bean;
        }

        @Override
        public GetCommonConfigRsp[] newArray(int size) {
            return new GetCommonConfigRsp[size];
        }
    };

}
