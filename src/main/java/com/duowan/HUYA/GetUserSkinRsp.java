/*
 * Holds a skin result made of one SkinInfo plus a map from integer keys to SkinInfo, and converts
 * it to and from the JCE binary form. writeTo emits the two fields under tags 0 and 1, and
 * readFrom reads those same tags back, so the tag numbers in both methods must stay in step.
 * Parcel support rides on the same encoding: writeToParcel stores the JCE bytes as one byte array,
 * and CREATOR wraps those bytes in a stream and fills a new instance through readFrom. The static
 * cache fields are shared by every instance and serve only as decoding templates.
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
import java.util.HashMap;
import java.util.Map;

public class GetUserSkinRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserSkinRsp> CREATOR = new Creator<GetUserSkinRsp>() {
        @Override
        public GetUserSkinRsp createFromParcel(Parcel parcel) {
            // The bytes come from writeToParcel's writeByteArray, so the two sides must keep using
            // matching byte-array calls.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetUserSkinRsp getUserSkinRsp = new GetUserSkinRsp();
            getUserSkinRsp.readFrom(jceInputStream);
            return getUserSkinRsp;
        }

        @Override
        public GetUserSkinRsp[] newArray(int size) {
            return new GetUserSkinRsp[size];
        }
    };
    /**
     * Created lazily on the first readFrom and then reused for every later decode by any instance.
     */
    public static SkinInfo cache_tSkin;
    public static Map<Integer, SkinInfo> cache_mpGameSkip;

    @Nullable
    public SkinInfo tSkin = null;
    @Nullable
    public Map<Integer, SkinInfo> mpGameSkip = null;

    public GetUserSkinRsp() {
    }

    public GetUserSkinRsp(SkinInfo skinInfo, Map<Integer, SkinInfo> mpGameSkip) {
        this.tSkin = skinInfo;
        this.mpGameSkip = mpGameSkip;
    }

    public String className() {
        return "HUYA.GetUserSkinRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserSkinRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException becomes a null return, so callers of clone must be
            // ready for null.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tSkin, "tSkin");
        jceDisplayer.display(this.mpGameSkip, "mpGameSkip");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance or null never compares equal.
        if (obj != null && GetUserSkinRsp.class == obj.getClass()) {
            GetUserSkinRsp getUserSkinRsp = (GetUserSkinRsp) obj;
            if (JceUtil.equals(this.tSkin, getUserSkinRsp.tSkin) && JceUtil.equals(this.mpGameSkip, getUserSkinRsp.mpGameSkip)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSkin), JceUtil.hashCode(this.mpGameSkip)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tSkin == null) {
            cache_tSkin = new SkinInfo();
        }
        // Tag 0 here must match the tag writeTo uses for tSkin.
        this.tSkin = jceInputStream.read(cache_tSkin, 0, false);
        if (cache_mpGameSkip == null) {
            cache_mpGameSkip = new HashMap<>();
            // The single sample entry tells the stream to decode keys as Integer and values as
            // SkinInfo.
            cache_mpGameSkip.put(0, new SkinInfo());
        }
        this.mpGameSkip = (Map) jceInputStream.read(cache_mpGameSkip, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        SkinInfo skinInfo = this.tSkin;
        // A null field is left out of the output entirely rather than written as empty.
        if (skinInfo != null) {
            jceOutputStream.write(skinInfo, 0);
        }
        Map<Integer, SkinInfo> mpGameSkip = this.mpGameSkip;
        if (mpGameSkip != null) {
            jceOutputStream.write(mpGameSkip, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Reusing writeTo keeps the parcel form identical to the JCE form, so a field change
        // affects both.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
