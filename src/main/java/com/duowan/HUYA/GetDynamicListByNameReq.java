/*
 * Carries a list request made of a UserId, a list name, an int filter switch that defaults to 1
 * and a String-to-String parameter map, encoded as JCE tags 0 to 3. writeTo skips null references,
 * while the int is always written; readFrom reads the tags back in the same order, using static
 * templates for the struct and the map. writeToParcel stores the encoded bytes as one array and
 * CREATOR decodes them into a new instance through readFrom. equals, hashCode and display cover
 * the same four fields.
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

public class GetDynamicListByNameReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sListName = "";
    /**
     * Starts at 1 rather than 0; being a primitive it is always written, so a default-constructed
     * request sends 1 under tag 2.
     */
    public int bDefaultFilter = 1;
    @Nullable
    public Map<String, String> mpParam = null;

    public GetDynamicListByNameReq() {
    }

    /**
     * Stores the arguments directly; a null id, name or map just leaves its tag out when writeTo
     * runs.
     */
    public GetDynamicListByNameReq(UserId tId, String sListName, int bDefaultFilter, Map<String, String> mpParam) {
        this.tId = tId;
        this.sListName = sListName;
        this.bDefaultFilter = bDefaultFilter;
        this.mpParam = mpParam;
    }

    public String className() {
        return "HUYA.GetDynamicListByNameReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicListByNameReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetDynamicListByNameReq> CREATOR = new Parcelable.Creator<GetDynamicListByNameReq>() {
        @Override
        public GetDynamicListByNameReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDynamicListByNameReq getDynamicListByNameReq = new GetDynamicListByNameReq();
            getDynamicListByNameReq.readFrom(jceInputStream);
            return getDynamicListByNameReq;
        }

        @Override
        public GetDynamicListByNameReq[] newArray(int size) {
            return new GetDynamicListByNameReq[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sListName, "sListName");
        jceDisplayer.display(this.bDefaultFilter, "bDefaultFilter");
        jceDisplayer.display((Map) this.mpParam, "mpParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (obj == null || obj.getClass() != GetDynamicListByNameReq.class) {
            return false;
        }
        GetDynamicListByNameReq getDynamicListByNameReq = (GetDynamicListByNameReq) obj;
        if (JceUtil.equals((Object) this.tId, (Object) getDynamicListByNameReq.tId) && JceUtil.equals((Object) this.sListName, (Object) getDynamicListByNameReq.sListName) && JceUtil.equals(this.bDefaultFilter, getDynamicListByNameReq.bDefaultFilter) && JceUtil.equals((Object) this.mpParam, (Object) getDynamicListByNameReq.mpParam)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With per-field hashes a, b, c and d, Arrays.hashCode yields (((31 + a) * 31 + b) * 31 +
        // c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sListName), JceUtil.hashCode(this.bDefaultFilter), JceUtil.hashCode(this.mpParam)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Tags 0, 1 and 3 appear only for non-null fields; tag 2 is always present.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String sListName = this.sListName;
        if (sListName != null) {
            jceOutputStream.write(sListName, 1);
        }
        jceOutputStream.write(this.bDefaultFilter, 2);
        Map<String, String> mpParam = this.mpParam;
        if (mpParam != null) {
            jceOutputStream.write((Map) mpParam, 3);
        }
    }

    /**
     * Static templates shared by all instances, created on the first readFrom and used only to
     * show the stream which types tags 0 and 3 hold.
     */
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mpParam = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.sListName = jceInputStream.readString(1, false);
        // The current value is the fallback: on a fresh instance from CREATOR, a stream without
        // tag 2 leaves bDefaultFilter at 1.
        this.bDefaultFilter = jceInputStream.read(this.bDefaultFilter, 2, false);
        if (cache_mpParam == null) {
            cache_mpParam = new HashMap();
            // One String-to-String entry gives the stream the key and value types of the tag 3
            // map.
            cache_mpParam.put("", "");
        }
        this.mpParam = jceInputStream.read((Map) cache_mpParam, 3, false);
    }
}
