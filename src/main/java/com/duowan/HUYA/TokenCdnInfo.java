/*
 * Describes a stream source as a JCE struct: a CDN name, URL and stream name under tags 0 to 2,
 * and a nested user id under tag 3. writeTo and readFrom use the same tag layout. Parcel transport
 * wraps them, with writeToParcel storing the encoded bytes and CREATOR decoding them. The static
 * cache_tUserId is shared by every instance and is created on the first decode.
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

public class TokenCdnInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sCdnName = "";
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sStreamName = "";
    @Nullable
    public UserId tUserId = null;

    public TokenCdnInfo() {
    }

    /**
     * Hands back super.clone's result; if CloneNotSupportedException is thrown, it is swallowed
     * and null is returned.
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
        jceDisplayer.display(this.sCdnName, "sCdnName");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.tUserId, "tUserId");
    }

    /**
     * Matches only exactly this class, comparing all four fields through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TokenCdnInfo.class == obj.getClass()) {
            TokenCdnInfo tokenCdnInfo = (TokenCdnInfo)obj;
            if (JceUtil.equals(this.sCdnName, tokenCdnInfo.sCdnName) && JceUtil.equals(this.sUrl, tokenCdnInfo.sUrl) && JceUtil.equals(this.sStreamName, tokenCdnInfo.sStreamName) && JceUtil.equals(this.tUserId, tokenCdnInfo.tUserId))
                return true;
        } 
        return false;
    }

    /**
     * Hashes the same four fields that equals checks, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sCdnName), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.tUserId) });
    }

    /**
     * All tags are optional. cache_tUserId is built once while null and then reused by every
     * instance as the template for tag 3.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sCdnName = jceInputStream.readString(0, false);
        this.sUrl = jceInputStream.readString(1, false);
        this.sStreamName = jceInputStream.readString(2, false);
        if (this.cache_tUserId == null)
            this.cache_tUserId = new UserId(); 
        this.tUserId = jceInputStream.read(this.cache_tUserId, 3, false);
    }

    /**
     * Each field is written only when non-null, so missing values become missing tags. Example: a
     * default object (three empty strings, tUserId null) emits tags 0, 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String text = this.sCdnName;
        if (text != null)
            jceOutputStream.write(text, 0); 
        text = this.sUrl;
        if (text != null)
            jceOutputStream.write(text, 1); 
        text = this.sStreamName;
        if (text != null)
            jceOutputStream.write(text, 2); 
        UserId userId = this.tUserId;
        if (userId != null)
            jceOutputStream.write((JceStruct)userId, 3); 
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the full JCE encoding as one byte array in the parcel; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the four arguments unchecked; nulls just drop their tags on encode.
     */
    public TokenCdnInfo(String sCdnName, String sUrl, String sStreamName, UserId tUserId) {
        this.sCdnName = sCdnName;
        this.sUrl = sUrl;
        this.sStreamName = sStreamName;
        this.tUserId = tUserId;
    }

    /**
     * Short JCE-style name, in contrast to the package path returned by fullClassName.
     */
    public String className() {
        return "HUYA.TokenCdnInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TokenCdnInfo";
    }

    public static UserId cache_tUserId = null;

    /**
     * Decodes the byte array from writeToParcel through warp and readFrom into a fresh instance.
     */
    public static final Parcelable.Creator<TokenCdnInfo> CREATOR = new Parcelable.Creator<TokenCdnInfo>() {
        public TokenCdnInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TokenCdnInfo tokenCdnInfo = new TokenCdnInfo();
            tokenCdnInfo.readFrom(jceInputStream);
            return tokenCdnInfo;
        }

        public TokenCdnInfo[] newArray(int size) {
            return new TokenCdnInfo[size];
        }
    };
}
