/*
 * Response carrying one optional PersonPrivacy struct at JCE tag 0. writeTo emits the tag only for
 * a non-null value, and readFrom decodes it using a shared PersonPrivacy template. The Parcelable
 * methods carry that JCE encoding as a byte array, which CREATOR decodes through readFrom. equals
 * and hashCode depend on the single field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHomePagePrivacyRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for tag 0, created on the first readFrom and shared by every instance.
     */
    public static PersonPrivacy cache_tPrivacy;

    public GetHomePagePrivacyRsp() {
    }

    @Nullable
    public PersonPrivacy tPrivacy = null;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // The result is null only if super.clone throws CloneNotSupportedException.
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tPrivacy, "tPrivacy");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so subclasses are never equal.
        if (obj == null || GetHomePagePrivacyRsp.class != obj.getClass()) {
            return false;
        }
        GetHomePagePrivacyRsp other = (GetHomePagePrivacyRsp) obj;
        if (!JceUtil.equals(this.tPrivacy, other.tPrivacy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A one-field array keeps the same hashing scheme as the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPrivacy)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tPrivacy == null) {
            cache_tPrivacy = new PersonPrivacy();
        }
        // The template tells the reader which struct type to build, and the decoded value becomes
        // tPrivacy.
        this.tPrivacy = jceInputStream.read(cache_tPrivacy, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tPrivacy != null) {
            jceOutputStream.write(this.tPrivacy, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds one byte array, which is the full JCE encoding from writeTo.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetHomePagePrivacyRsp> CREATOR =
            new Parcelable.Creator<GetHomePagePrivacyRsp>() {
                @Override
                public GetHomePagePrivacyRsp createFromParcel(Parcel parcel) {
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(_data);
                    GetHomePagePrivacyRsp _o = new GetHomePagePrivacyRsp();
                    _o.readFrom(_is);
                    return _o;
                }

                @Override
                public GetHomePagePrivacyRsp[] newArray(int size) {
                    return new GetHomePagePrivacyRsp[size];
                }
            };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public GetHomePagePrivacyRsp(PersonPrivacy tPrivacy) {
        this.tPrivacy = tPrivacy;
    }

    public String className() {
        return "HUYA.GetHomePagePrivacyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHomePagePrivacyRsp";
    }
}
