package com.duowan.kiwi.floatingvideo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ark.util.ref.data.RefInfo;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Where a video or moment action happened (item, list position, page location, scene), sent
 * with subscribe, favour, share and report requests as the JSON of toJson(). Serializable too,
 * as the Serializable VideoShowItem holds one.
 */
public class ReportInfoData implements Parcelable, Serializable {
    public static final int INVALID_I_SCENE = -1;

    public int scene = INVALID_I_SCENE;
    public long vid;
    public String traceid = "";
    public String post = "";
    public String page = "";
    public String location = "";
    public String indexpos = "";
    public String like_method = "";

    public ReportInfoData() {
    }

    public ReportInfoData(Parcel in) {
        scene = in.readInt();
        vid = in.readLong();
        traceid = in.readString();
        post = in.readString();
        page = in.readString();
        location = in.readString();
        indexpos = in.readString();
        like_method = in.readString();
    }

    /**
     * @return null without an item
     */
    public static ReportInfoData buildFromVideoItem(Model.VideoShowItem item, String location) {
        if (item == null) {
            return null;
        }
        ReportInfoData data = new ReportInfoData();
        data.vid = item.vid;
        data.traceid = item.traceId;
        data.post = item.index;
        data.location = location;
        return data;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setPageLocation(RefInfo refInfo) {
        if (refInfo != null) {
            page = refInfo.curpage;
            location = refInfo.curlocation;
        }
    }

    public void setIndexpos(String indexpos) {
        this.indexpos = indexpos;
    }

    public void setLike_method(String like_method) {
        this.like_method = like_method;
    }

    public long getVid() {
        return vid;
    }

    public String getTraceid() {
        return traceid;
    }

    public String getPost() {
        return post;
    }

    public String getLocation() {
        return location;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scene);
        dest.writeLong(vid);
        dest.writeString(traceid);
        dest.writeString(post);
        dest.writeString(page);
        dest.writeString(location);
        dest.writeString(indexpos);
        dest.writeString(like_method);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportInfoData> CREATOR = new Creator<ReportInfoData>() {
        @Override
        public ReportInfoData createFromParcel(Parcel in) {
            return new ReportInfoData(in);
        }

        @Override
        public ReportInfoData[] newArray(int size) {
            return new ReportInfoData[size];
        }
    };
}
