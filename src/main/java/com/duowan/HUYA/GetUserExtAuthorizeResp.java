/*
 * Holds a reply made of an ExtCommonResponse and a string-to-integer map, and moves it between JCE
 * bytes and Android parcels. writeTo puts each non-null field under tag 0 or 1, and readFrom reads
 * the same tags back as optional fields. Before reading, readFrom passes the stream class-wide
 * template objects, which it creates the first time they are needed. writeToParcel and CREATOR
 * carry that same JCE encoding as one parcel byte array, so the parcel layout follows the tag
 * layout and the two must change together.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetUserExtAuthorizeResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created lazily by readFrom; it only serves as the type template
     * handed to the stream for tag 0.
     */
    @Nullable
    public static ExtCommonResponse cache_response;
    /**
     * Template for tag 1, also shared and created lazily; readFrom gives it one sample entry so
     * the stream can tell the key and value types of the map it builds.
     */
    @Nullable
    public static Map<String, Integer> cache_userExtAuthorizeMap;
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public Map<String, Integer> userExtAuthorizeMap = null;

    public GetUserExtAuthorizeResp() {
    }

    public String className() {
        return "HUYA.GetUserExtAuthorizeResp";
    }

    public Object clone() {
        try {
            // Delegates to the superclass clone; the catch yields null only if that call refuses.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.userExtAuthorizeMap, "userExtAuthorizeMap");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserExtAuthorizeResp";
    }

    public GetUserExtAuthorizeResp(ExtCommonResponse extCommonResponse, Map<String, Integer> userExtAuthorizeMap) {
        this.response = extCommonResponse;
        this.userExtAuthorizeMap = userExtAuthorizeMap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal; both fields
        // are then compared with JceUtil.equals.
        if (obj == null || GetUserExtAuthorizeResp.class != obj.getClass()) {
            return false;
        }
        GetUserExtAuthorizeResp getUserExtAuthorizeResp = (GetUserExtAuthorizeResp) obj;
        if (JceUtil.equals(this.response, getUserExtAuthorizeResp.response)
                && JceUtil.equals(this.userExtAuthorizeMap, getUserExtAuthorizeResp.userExtAuthorizeMap)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two field hashes the way Arrays.hashCode does: with field hashes 2 and 3
        // the result is 31*(31+2)+3 = 1026. It uses the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.userExtAuthorizeMap)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // The false flag makes tag 0 optional; the tag numbers here must match the ones in
        // writeTo.
        this.response = jceInputStream.read(cache_response, 0, false);
        if (cache_userExtAuthorizeMap == null) {
            cache_userExtAuthorizeMap = new HashMap<>();
            cache_userExtAuthorizeMap.put("", 0);
        }
        this.userExtAuthorizeMap = (Map) jceInputStream.read(cache_userExtAuthorizeMap, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        // A null field is left out of the output entirely, which is why readFrom treats both tags
        // as optional.
        if (extCommonResponse != null) {
            jceOutputStream.write(extCommonResponse, 0);
        }
        Map<String, Integer> userExtAuthorizeMap = this.userExtAuthorizeMap;
        if (userExtAuthorizeMap != null) {
            jceOutputStream.write(userExtAuthorizeMap, 1);
        }
    }

    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetUserExtAuthorizeResp> CREATOR = new Creator<GetUserExtAuthorizeResp>() {
        public GetUserExtAuthorizeResp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes are handed to the stream through warp, and then readFrom fills a fresh
            // instance from the tags.
            jceInputStream.warp(createByteArray);
            GetUserExtAuthorizeResp getUserExtAuthorizeResp = new GetUserExtAuthorizeResp();
            getUserExtAuthorizeResp.readFrom(jceInputStream);
            return getUserExtAuthorizeResp;
        }

        public GetUserExtAuthorizeResp[] newArray(int size) {
            return new GetUserExtAuthorizeResp[size];
        }
    };
}
