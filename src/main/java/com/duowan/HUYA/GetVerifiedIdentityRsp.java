/*
 * Holds a reply made of a message, a list of VerifiedIdentity entries and a map from a string key
 * to lists of UserMedal. It reads and writes this data in JCE form under tags 0, 1 and 2. Decoding
 * collections needs sample elements: readFrom fills static caches with one dummy element each, so
 * the stream can infer element types. These caches are shared by every instance and are set up on
 * the first read only. Parcel support reuses the same JCE bytes wrapped in a single byte array.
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

public class GetVerifiedIdentityRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    @Nullable
    public ArrayList<VerifiedIdentity> vIdentity = null;

    /**
     * key: APPID, value: medal list.
     */
    @Nullable
    public Map<String, ArrayList<UserMedal>> mAppId2UserMedalList = null;

    public GetVerifiedIdentityRsp() {
    }

    /**
     * Hands back whatever the superclass clone produces. The list and map references are not
     * deep-copied here, and a CloneNotSupportedException yields null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetVerifiedIdentityRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.sMessage, "sMessage");
        _os_.display(this.vIdentity, "vIdentity");
        _os_.display(this.mAppId2UserMedalList, "mAppId2UserMedalList");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the full JCE encoding as one byte array, which createFromParcel decodes with a fresh
     * instance and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos_ = new JceOutputStream();
        this.writeTo(_jos_);
        parcel.writeByteArray(_jos_.toByteArray());
    }

    public static final Parcelable.Creator<GetVerifiedIdentityRsp> CREATOR = new Parcelable.Creator<GetVerifiedIdentityRsp>() {
        public GetVerifiedIdentityRsp createFromParcel(Parcel parcel) {
            byte[] _bytes_ = parcel.createByteArray();
            JceInputStream _bis_ = new JceInputStream();
            _bis_.warp(_bytes_);
            GetVerifiedIdentityRsp _object_ = new GetVerifiedIdentityRsp();
            _object_.readFrom(_bis_);
            return _object_;
        }

        public GetVerifiedIdentityRsp[] newArray(int size) {
            return new GetVerifiedIdentityRsp[size];
        }
    };

    public void readFrom(JceInputStream _is_) {
        this.sMessage = _is_.readString(0, false);
        // A collection read needs an example element to know the element type. The cached list
        // therefore holds one empty VerifiedIdentity and is never used as real data.
        if (GetVerifiedIdentityRsp.cache_vIdentity == null) {
            GetVerifiedIdentityRsp.cache_vIdentity = new ArrayList<VerifiedIdentity>();
            VerifiedIdentity _elem = new VerifiedIdentity();
            GetVerifiedIdentityRsp.cache_vIdentity.add(_elem);
        }
        // The unchecked cast relies on the stream returning a list of the same type as the
        // template at tag 1.
        this.vIdentity = (ArrayList<VerifiedIdentity>) _is_.read(GetVerifiedIdentityRsp.cache_vIdentity, 1, false);
        // The map template needs one entry whose key and value show the types: a String key and an
        // ArrayList holding one UserMedal. That nests the element type two levels deep for the
        // decoder.
        if (GetVerifiedIdentityRsp.cache_mAppId2UserMedalList == null) {
            GetVerifiedIdentityRsp.cache_mAppId2UserMedalList = new HashMap<String, ArrayList<UserMedal>>();
            ArrayList<UserMedal> _ele = new ArrayList<UserMedal>();
            UserMedal _ele2 = new UserMedal();
            _ele.add(_ele2);
            GetVerifiedIdentityRsp.cache_mAppId2UserMedalList.put("", _ele);
        }
        // After this read, the map's declared value type is ArrayList<UserMedal>, which matches
        // the nested template built above.
        this.mAppId2UserMedalList = (Map<String, ArrayList<UserMedal>>) _is_.read(GetVerifiedIdentityRsp.cache_mAppId2UserMedalList, 2, false);
    }

    /**
     * Each reference field is written only when non-null. A reply built with the no-argument
     * constructor therefore encodes just the message at tag 0.
     */
    public void writeTo(JceOutputStream _os_) {
        if (this.sMessage != null) {
            _os_.write(this.sMessage, 0);
        }
        if (this.vIdentity != null) {
            _os_.write(this.vIdentity, 1);
        }
        if (this.mAppId2UserMedalList != null) {
            _os_.write(this.mAppId2UserMedalList, 2);
        }
    }

    /**
     * Keeps the caller's list and map objects directly, so later changes to them show up in this
     * instance and in its serialized form.
     */
    public GetVerifiedIdentityRsp(String sMessage, ArrayList<VerifiedIdentity> vIdentity, Map<String, ArrayList<UserMedal>> mAppId2UserMedalList) {
        this.sMessage = sMessage;
        this.vIdentity = vIdentity;
        this.mAppId2UserMedalList = mAppId2UserMedalList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetVerifiedIdentityRsp.class != o.getClass()) {
            return false;
        }
        GetVerifiedIdentityRsp t = (GetVerifiedIdentityRsp) o;
        // Delegates collection comparison to JceUtil.equals, and the exact runtime class must
        // match.
        return (JceUtil.equals(this.sMessage, t.sMessage)) &&
            (JceUtil.equals(this.vIdentity, t.vIdentity)) &&
            (JceUtil.equals(this.mAppId2UserMedalList, t.mAppId2UserMedalList));
    }

    public int hashCode() {
        int[] hash = {
            JceUtil.hashCode(this.sMessage),
            JceUtil.hashCode(this.vIdentity),
            JceUtil.hashCode(this.mAppId2UserMedalList),
        };
        // Combines three field hashes as 31*(31*(31+h0)+h1)+h2. For example, hashes 1, 0 and 0
        // give 31*31*32 = 30752.
        return Arrays.hashCode(hash);
    }

    public static ArrayList<VerifiedIdentity> cache_vIdentity;
    public static Map<String, ArrayList<UserMedal>> cache_mAppId2UserMedalList;
    public String fullClassName() {
        return "com.duowan.HUYA.GetVerifiedIdentityRsp";
    }
}
