/*
 * Holds a home-page response made of a message string, five typed lists and a String-to-String
 * map, serialized as JCE tags 0 to 6 in declaration order. readFrom decodes each tag against a
 * static prototype collection that is built on first use and shared across instances. writeTo
 * emits only the non-null fields, under the same tags. Parcel support stores the writeTo bytes as
 * one byte array, and CREATOR feeds them back through readFrom, so a tag change has to be made in
 * both methods together.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetACHomePageHotAreaInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel's next item to be the byte array produced by writeToParcel, which it
     * decodes with readFrom into a new instance.
     */
    public static final Creator<GetACHomePageHotAreaInfoRsp> CREATOR = new Creator<GetACHomePageHotAreaInfoRsp>(){
        public GetACHomePageHotAreaInfoRsp createFromParcel(Parcel parcel) {
            byte[] bufferArray = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(bufferArray);
            GetACHomePageHotAreaInfoRsp jceObj = new GetACHomePageHotAreaInfoRsp();
            jceObj.readFrom(jceIS);
            return jceObj;
        }

        public GetACHomePageHotAreaInfoRsp[] newArray(int size) {
            return new GetACHomePageHotAreaInfoRsp[size];
        }
    };

    @Nullable
    public String sMessage = "";

    @Nullable
    public ArrayList<AccompanySkillProfile> vSkillArea = null;

    @Nullable
    public ArrayList<ACBannerItem> vBannerArea = null;

    /**
     * vActivityArea and vFunctionArea share the element type ACHotAreaItem and are told apart only
     * by their tags, 3 and 4.
     */
    @Nullable
    public ArrayList<ACHotAreaItem> vActivityArea = null;

    @Nullable
    public ArrayList<ACHotAreaItem> vFunctionArea = null;

    @Nullable
    public ArrayList<AccompanySkillProfileGroup> vSkillGroup = null;

    @Nullable
    public Map<String, String> mpExtraInfo = null;

    public GetACHomePageHotAreaInfoRsp() {
    }

    public GetACHomePageHotAreaInfoRsp(String sMessage, ArrayList<AccompanySkillProfile> vSkillArea, ArrayList<ACBannerItem> vBannerArea, ArrayList<ACHotAreaItem> vActivityArea, ArrayList<ACHotAreaItem> vFunctionArea, ArrayList<AccompanySkillProfileGroup> vSkillGroup, Map<String, String> mpExtraInfo) {
        this.sMessage = sMessage;
        this.vSkillArea = vSkillArea;
        this.vBannerArea = vBannerArea;
        this.vActivityArea = vActivityArea;
        this.vFunctionArea = vFunctionArea;
        this.vSkillGroup = vSkillGroup;
        this.mpExtraInfo = mpExtraInfo;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and caught.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.vSkillArea, "vSkillArea");
        _os.display(this.vBannerArea, "vBannerArea");
        _os.display(this.vActivityArea, "vActivityArea");
        _os.display(this.vFunctionArea, "vFunctionArea");
        _os.display(this.vSkillGroup, "vSkillGroup");
        _os.display(this.mpExtraInfo, "mpExtraInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The class comparison is exact, so a subclass instance never compares equal.
        if (GetACHomePageHotAreaInfoRsp.class != o.getClass()) {
            return false;
        }
        GetACHomePageHotAreaInfoRsp t = (GetACHomePageHotAreaInfoRsp) o;
        return JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.vSkillArea, t.vSkillArea) && JceUtil.equals(this.vBannerArea, t.vBannerArea) && JceUtil.equals(this.vActivityArea, t.vActivityArea) && JceUtil.equals(this.vFunctionArea, t.vFunctionArea) && JceUtil.equals(this.vSkillGroup, t.vSkillGroup) && JceUtil.equals(this.mpExtraInfo, t.mpExtraInfo);
    }

    public int hashCode() {
        // Arrays.hashCode folds the seven field hashes as 31 times the running result plus the
        // next element, starting from 1, so the position of each field in the array affects the
        // value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vSkillArea), JceUtil.hashCode(this.vBannerArea), JceUtil.hashCode(this.vActivityArea), JceUtil.hashCode(this.vFunctionArea), JceUtil.hashCode(this.vSkillGroup), JceUtil.hashCode(this.mpExtraInfo)});
    }

    /**
     * Decodes tags 0 to 6 in order, each marked optional. Every collection read is passed a
     * matching prototype so the stream knows which element, key and value types to build.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        // Each prototype list holds one default element and, once created, is reused by every
        // later read on any instance.
        if (cache_vSkillArea == null) {
            cache_vSkillArea = new ArrayList<>();
            cache_vSkillArea.add(new AccompanySkillProfile());
        }
        this.vSkillArea = (ArrayList) _is.read(cache_vSkillArea, 1, false);
        if (cache_vBannerArea == null) {
            cache_vBannerArea = new ArrayList<>();
            cache_vBannerArea.add(new ACBannerItem());
        }
        this.vBannerArea = (ArrayList) _is.read(cache_vBannerArea, 2, false);
        if (cache_vActivityArea == null) {
            cache_vActivityArea = new ArrayList<>();
            cache_vActivityArea.add(new ACHotAreaItem());
        }
        this.vActivityArea = (ArrayList) _is.read(cache_vActivityArea, 3, false);
        // vFunctionArea gets its own prototype even though vActivityArea's has the same element
        // type, keeping each tag tied to its own static field.
        if (cache_vFunctionArea == null) {
            cache_vFunctionArea = new ArrayList<>();
            cache_vFunctionArea.add(new ACHotAreaItem());
        }
        this.vFunctionArea = (ArrayList) _is.read(cache_vFunctionArea, 4, false);
        if (cache_vSkillGroup == null) {
            cache_vSkillGroup = new ArrayList<>();
            cache_vSkillGroup.add(new AccompanySkillProfileGroup());
        }
        this.vSkillGroup = (ArrayList) _is.read(cache_vSkillGroup, 5, false);
        // The map prototype holds a single String-to-String entry, which gives the stream the key
        // and value types for tag 6.
        if (cache_mpExtraInfo == null) {
            cache_mpExtraInfo = new HashMap<>();
            cache_mpExtraInfo.put("", "");
        }
        this.mpExtraInfo = (Map) _is.read(cache_mpExtraInfo, 6, false);
    }

    public static ArrayList<AccompanySkillProfile> cache_vSkillArea;
    public static ArrayList<ACBannerItem> cache_vBannerArea;
    public static ArrayList<ACHotAreaItem> cache_vActivityArea;
    public static ArrayList<ACHotAreaItem> cache_vFunctionArea;
    public static ArrayList<AccompanySkillProfileGroup> cache_vSkillGroup;
    public static Map<String, String> cache_mpExtraInfo;

    /**
     * Null fields are skipped. A default-constructed object has a non-null sMessage and every
     * collection null, so it encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vSkillArea) {
            _os.write(this.vSkillArea, 1);
        }
        if (null != this.vBannerArea) {
            _os.write(this.vBannerArea, 2);
        }
        if (null != this.vActivityArea) {
            _os.write(this.vActivityArea, 3);
        }
        if (null != this.vFunctionArea) {
            _os.write(this.vFunctionArea, 4);
        }
        if (null != this.vSkillGroup) {
            _os.write(this.vSkillGroup, 5);
        }
        if (null != this.mpExtraInfo) {
            _os.write(this.mpExtraInfo, 6);
        }
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the result as a single byte array, the
     * form CREATOR reads back; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        parcel.writeByteArray(jceOS.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetACHomePageHotAreaInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHomePageHotAreaInfoRsp";
    }
}
