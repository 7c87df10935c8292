/*
 * Carries the list of viewer user records returned for a channel, stored under JCE tag 0. writeTo
 * writes the list only when it is not null, and readFrom reads it back using a shared one-element
 * template list. Parcelling stores these JCE bytes as one byte array, which CREATOR decodes
 * through readFrom.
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

public class GetRecentUserListByChannelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the single JCE byte array stored by writeToParcel and fills a new instance from it.
     */
    public static final Creator<GetRecentUserListByChannelRsp> CREATOR = new Creator<GetRecentUserListByChannelRsp>() {
        @Override
        public GetRecentUserListByChannelRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetRecentUserListByChannelRsp result = new GetRecentUserListByChannelRsp();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GetRecentUserListByChannelRsp[] newArray(int size) {
            return new GetRecentUserListByChannelRsp[size];
        }
    };
    /**
     * Template list shared by all instances; its one ViewerUserInfo element tells the reader the
     * element type for tag 0.
     */
    public static ArrayList<ViewerUserInfo> cache_vViewerUserInfo;
    @Nullable
    public ArrayList<ViewerUserInfo> vViewerUserInfo = null;

    public GetRecentUserListByChannelRsp() {
    }

    public GetRecentUserListByChannelRsp(ArrayList<ViewerUserInfo> vViewerUserInfo) {
        this.vViewerUserInfo = vViewerUserInfo;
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

        jceDisplayer.display(vViewerUserInfo, "vViewerUserInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetRecentUserListByChannelRsp.class == o.getClass()) {
            GetRecentUserListByChannelRsp t = (GetRecentUserListByChannelRsp) o;
            return JceUtil.equals(vViewerUserInfo, t.vViewerUserInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new int[] {JceUtil.hashCode(vViewerUserInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // The template is built once on the first readFrom and reused on every later call.
        if (cache_vViewerUserInfo == null) {
            cache_vViewerUserInfo = new ArrayList<>();
            cache_vViewerUserInfo.add(new ViewerUserInfo());
        }
        this.vViewerUserInfo = jceInputStream.read(cache_vViewerUserInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null list is not written, so tag 0 is absent; this differs from an empty list, which
        // is still written.
        if (vViewerUserInfo != null) {
            jceOutputStream.write(vViewerUserInfo, 0);
        }
    }

    public String className() {
        return "HUYA.GetRecentUserListByChannelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecentUserListByChannelRsp";
    }
}
