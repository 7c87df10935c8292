/*
 * Holds a response carrying a list of PublicTab entries, encoded in the JCE tagged format under
 * the single tag 0. writeTo and readFrom define that encoding, and writeToParcel and CREATOR pass
 * it through a Parcel as one byte array by calling them. The static cache_vTab list is shared by
 * all instances and is filled on the first read.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPublicTabByUidRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPublicTabByUidRsp> CREATOR = new Creator<GetPublicTabByUidRsp>() {
        @Override
        public GetPublicTabByUidRsp createFromParcel(Parcel in) {
            byte[] tempArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(tempArray);
            GetPublicTabByUidRsp tmpInstance = new GetPublicTabByUidRsp();
            tmpInstance.readFrom(is);
            return tmpInstance;
        }

        @Override
        public GetPublicTabByUidRsp[] newArray(int size) {
            return new GetPublicTabByUidRsp[size];
        }
    };
    public static ArrayList<PublicTab> cache_vTab;
    public ArrayList<PublicTab> vTab = null;

    public GetPublicTabByUidRsp() {
        this.setVTab((ArrayList) null);
    }

    public GetPublicTabByUidRsp(ArrayList<PublicTab> vTab) {
        this.setVTab(vTab);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built only on the first read; its single PublicTab is a type template telling the stream
        // how to decode each list entry, not data of its own.
        if (cache_vTab == null) {
            cache_vTab = new ArrayList();
            PublicTab tab = new PublicTab();
            cache_vTab.add(tab);
        }

        // The list returned by the stream replaces vTab outright; nothing from an earlier vTab is
        // kept or merged.
        this.setVTab((ArrayList) _is.read(cache_vTab, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With vTab null nothing at all is written, so a default instance encodes to an empty byte
        // sequence.
        if (this.vTab != null) {
            _os.write(this.vTab, 0);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTab, "vTab");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == GetPublicTabByUidRsp.class) {
            GetPublicTabByUidRsp _t = (GetPublicTabByUidRsp) _o;
            return JceUtil.equals(this.vTab, _t.vTab);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode yields 31 + h0, where h0 is JceUtil's hash of vTab.
        int[] result = new int[1];
        int result_index = 0;
        result[result_index++] = JceUtil.hashCode(this.vTab);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // If super.clone() throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.GetPublicTabByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPublicTabByUidRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds the JCE bytes as one array rather than per-field writes, so CREATOR has
        // to decode them with readFrom.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public ArrayList<PublicTab> getVTab() {
        return this.vTab;
    }

    public void setVTab(ArrayList<PublicTab> vTab) {
        this.vTab = vTab;
    }
}
