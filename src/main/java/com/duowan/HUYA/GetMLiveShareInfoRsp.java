/*
 * Describes a live share info response: presenter ids, an action, a platform code, and title,
 * subtitle, content and image URL strings, at JCE tags 0 to 7 in field order. readFrom and writeTo
 * share this tag layout. The Parcel methods reuse it by storing the JCE bytes as a byte array and
 * decoding them back through readFrom. Every field is a primitive or a string, so unlike the other
 * messages it keeps no static template cache.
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

public class GetMLiveShareInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public long lPresenterYYId = 0;

    @Nullable
    public String sAction = "";

    public long lPresenterUid = 0;

    public int iPlatform = 0;

    /**
     * The string fields default to an empty string rather than null, so a default-built response
     * still writes all of tags 4 to 7.
     */
    @Nullable
    public String sTitle = "";

    @Nullable
    public String sSubTitle = "";

    @Nullable
    public String sContent = "";

    @Nullable
    public String sImageUrl = "";

    public GetMLiveShareInfoRsp() {
    }

    /**
     * Object.clone copies every field. Strings are immutable, so this shallow copy behaves as an
     * independent one.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPresenterYYId, "lPresenterYYId");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.iPlatform, "iPlatform");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (GetMLiveShareInfoRsp.class == cls) {
                GetMLiveShareInfoRsp rsp = (GetMLiveShareInfoRsp) obj;
                // All eight fields must match, including the primitive ids and platform, which
                // pass through JceUtil.equals like the strings.
                if (JceUtil.equals(this.lPresenterYYId, rsp.lPresenterYYId) && JceUtil.equals(this.sAction, rsp.sAction) && JceUtil.equals(this.lPresenterUid, rsp.lPresenterUid) && JceUtil.equals(this.iPlatform, rsp.iPlatform) && JceUtil.equals(this.sTitle, rsp.sTitle) && JceUtil.equals(this.sSubTitle, rsp.sSubTitle) && JceUtil.equals(this.sContent, rsp.sContent) && JceUtil.equals(this.sImageUrl, rsp.sImageUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, in field order, so equal responses
        // always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lPresenterYYId)), Integer.valueOf(JceUtil.hashCode(this.sAction)), Integer.valueOf(JceUtil.hashCode(this.lPresenterUid)), Integer.valueOf(JceUtil.hashCode(this.iPlatform)), Integer.valueOf(JceUtil.hashCode(this.sTitle)), Integer.valueOf(JceUtil.hashCode(this.sSubTitle)), Integer.valueOf(JceUtil.hashCode(this.sContent)), Integer.valueOf(JceUtil.hashCode(this.sImageUrl))});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current value as the default, so an absent tag 0 or 2 leaves
        // the id at its previous value, 0 on a fresh instance.
        this.lPresenterYYId = jceInputStream.read(this.lPresenterYYId, 0, false);
        this.sAction = jceInputStream.readString(1, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 2, false);
        this.iPlatform = jceInputStream.read(this.iPlatform, 3, false);
        this.sTitle = jceInputStream.readString(4, false);
        this.sSubTitle = jceInputStream.readString(5, false);
        this.sContent = jceInputStream.readString(6, false);
        this.sImageUrl = jceInputStream.readString(7, false);
    }

    /**
     * The two longs and the int are always written, while each string is written only when it is
     * non-null. For example, a default instance writes all of tags 0 to 7, and setting sTitle to
     * null drops only tag 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPresenterYYId, 0);
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
        jceOutputStream.write(this.lPresenterUid, 2);
        jceOutputStream.write(this.iPlatform, 3);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 4);
        }
        String subTitle = this.sSubTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 5);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 6);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 7);
        }
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. createFromParcel reads it
     * back with createByteArray and decodes it through readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds a response from the byte array that writeToParcel stored. The fields come back only
     * as far as the JCE bytes carried them.
     */
    public static final Parcelable.Creator<com.duowan.HUYA.GetMLiveShareInfoRsp> CREATOR = new Parcelable.Creator<com.duowan.HUYA.GetMLiveShareInfoRsp>() {
        public com.duowan.HUYA.GetMLiveShareInfoRsp createFromParcel(final Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            com.duowan.HUYA.GetMLiveShareInfoRsp jceStruct = new com.duowan.HUYA.GetMLiveShareInfoRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public com.duowan.HUYA.GetMLiveShareInfoRsp[] newArray(int size) {
            return new com.duowan.HUYA.GetMLiveShareInfoRsp[size];
        }
    };

    /**
     * Returns the JCE type name without the Java package prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.GetMLiveShareInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMLiveShareInfoRsp";
    }

    /**
     * Stores all eight values as given. Null strings are allowed, and writeTo simply omits their
     * tags.
     */
    public GetMLiveShareInfoRsp(long lPresenterYYId, String sAction, long lPresenterUid, int iPlatform, String sTitle, String sSubTitle, String sContent, String sImageUrl) {
        this.lPresenterYYId = lPresenterYYId;
        this.sAction = sAction;
        this.lPresenterUid = lPresenterUid;
        this.iPlatform = iPlatform;
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sContent = sContent;
        this.sImageUrl = sImageUrl;
    }
}
