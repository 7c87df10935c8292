/*
 * Carries a banner response of two strings, a logo URL and an action, encoded as JCE tags 0 and 1.
 * writeTo and readFrom must keep those tag numbers in step, and the Parcelable methods wrap the
 * same JCE bytes in one parcel byte array that CREATOR decodes through readFrom.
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

public class GetRecMatchBannerRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance only from the single JCE byte array that writeToParcel stores; no other
     * parcel data is read.
     */
    public static final Creator<GetRecMatchBannerRsp> CREATOR = new Creator<GetRecMatchBannerRsp>() {
        @Override
        public GetRecMatchBannerRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetRecMatchBannerRsp result = new GetRecMatchBannerRsp();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GetRecMatchBannerRsp[] newArray(int size) {
            return new GetRecMatchBannerRsp[size];
        }
    };
    @Nullable
    public String sLogoUrl = "";
    @Nullable
    public String sAction = "";

    public GetRecMatchBannerRsp() {
    }

    public GetRecMatchBannerRsp(String sLogoUrl, String sAction) {
        this.sLogoUrl = sLogoUrl;
        this.sAction = sAction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.display(sLogoUrl, "sLogoUrl");
        jceDisplayer.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetRecMatchBannerRsp.class == o.getClass()) {
            GetRecMatchBannerRsp t = (GetRecMatchBannerRsp) o;
            return JceUtil.equals(sLogoUrl, t.sLogoUrl) && JceUtil.equals(sAction, t.sAction);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new int[] {JceUtil.hashCode(sLogoUrl), JceUtil.hashCode(sAction)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // No template object is needed here, because both fields are plain strings read by tag.
        this.sLogoUrl = jceInputStream.readString(0, false);

        this.sAction = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Each string is written only when it is not null, so a null field leaves its tag out of
        // the encoded bytes.
        if (sLogoUrl != null) {
            jceOutputStream.write(sLogoUrl, 0);
        }

        if (sAction != null) {
            jceOutputStream.write(sAction, 1);
        }
    }

    public String className() {
        return "HUYA.GetRecMatchBannerRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecMatchBannerRsp";
    }
}
