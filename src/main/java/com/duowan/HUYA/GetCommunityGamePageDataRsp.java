/*
 * Carries the reply to a community game page data request: a list of banners under tag 0 and a
 * list of tabs under tag 1. writeTo and readFrom use these two tags in the same order. The
 * Parcelable methods pass the JCE-encoded bytes through a Parcel as one byte array. Two static
 * template lists, shared by all instances, are built on the first readFrom.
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

public class GetCommunityGamePageDataRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<PersonalPageGameUserBanner> vBanner = null;
    @Nullable
    public ArrayList<PersonalPageTabInfo> vPersonalTab = null;

    public GetCommunityGamePageDataRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Null if super.clone threw CloneNotSupportedException.
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(vBanner, "vBanner");
        _ds.display(vPersonalTab, "vPersonalTab");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so subclass instances never compare equal.
        if (null == obj || GetCommunityGamePageDataRsp.class != obj.getClass()) {
            return false;
        }
        GetCommunityGamePageDataRsp t = (GetCommunityGamePageDataRsp) obj;
        return (JceUtil.equals(this.vBanner, t.vBanner)
                && JceUtil.equals(this.vPersonalTab, t.vPersonalTab));
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes with Arrays.hashCode, matching the fields equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vBanner),
                JceUtil.hashCode(this.vPersonalTab)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each template list holds one default element so the stream knows which element type to
        // decode for its tag. The list is built once and then reused by every later read.
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            PersonalPageGameUserBanner t = new PersonalPageGameUserBanner();
            cache_vBanner.add(t);
        }
        this.vBanner = _is.read(cache_vBanner, 0, false);
        if (cache_vPersonalTab == null) {
            cache_vPersonalTab = new ArrayList<>();
            PersonalPageTabInfo t = new PersonalPageTabInfo();
            cache_vPersonalTab.add(t);
        }
        this.vPersonalTab = _is.read(cache_vPersonalTab, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing for its tag, so a reply with both lists null encodes to no
        // fields. An empty but non-null list is still written.
        if (null != this.vBanner) {
            _os.write(this.vBanner, 0);
        }
        if (null != this.vPersonalTab) {
            _os.write(this.vPersonalTab, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The Parcel holds the JCE encoding, so a Parcel round trip is a writeTo and readFrom
        // round trip.
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public GetCommunityGamePageDataRsp(ArrayList<PersonalPageGameUserBanner> vBanner, ArrayList<PersonalPageTabInfo> vPersonalTab) {
        // Keeps the caller's lists as they are, without copying, so later changes to them show up
        // here.
        this.vBanner = vBanner;
        this.vPersonalTab = vPersonalTab;
    }

    public String className() {
        return "HUYA.GetCommunityGamePageDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCommunityGamePageDataRsp";
    }

    public static final Creator<GetCommunityGamePageDataRsp> CREATOR = new Creator<GetCommunityGamePageDataRsp>() {
        @Override
        public GetCommunityGamePageDataRsp createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new instance.
            byte[] _bs = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetCommunityGamePageDataRsp _s = new GetCommunityGamePageDataRsp();
            _s.readFrom(_is);
            return _s;
        }

        @Override
        public GetCommunityGamePageDataRsp[] newArray(int size) {
            return new GetCommunityGamePageDataRsp[size];
        }
    };

    /**
     * Shared templates for readFrom, null until the first decode.
     */
    public static ArrayList<PersonalPageGameUserBanner> cache_vBanner = null;
    public static ArrayList<PersonalPageTabInfo> cache_vPersonalTab = null;

}
