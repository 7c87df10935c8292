/*
 * Carries a fixed set of values (video id, page, source, filter tag id, presenter uid) that can be
 * passed between Android components as a Parcelable. Callers fill an ImmerseParamBuilder with
 * chained setters, then build() passes the builder to the private constructor, which reads each
 * value through the builder's static getters. The parcel constructor must read fields in the same
 * order writeToParcel writes them: long, int, int, string, long. Once built, every field is final.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

public class ImmerseParam implements Parcelable {

    //视频的ID
    public final long mVideoId;
    //分页
    public final int mPage;
    //来源
    public final int mSource;
    //Tag Id
    public final String mFilterTagId;
    public final long mPresenterUid;



    @Override
    public String toString() {
        return "ImmerseParam{" +
                "mVideoId=" + mVideoId +
                ", mPage=" + mPage +
                ", mSource=" + mSource +
                ", mFilterTagId='" + mFilterTagId + '\'' +
                ", mPresenterUid=" + mPresenterUid +
                '}';
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mVideoId);
        dest.writeInt(mPage);
        dest.writeInt(mSource);
        dest.writeString(mFilterTagId);
        dest.writeLong(mPresenterUid);
    }
    /**
     * Private, so build() is the only way to create an instance from a builder.
     */
    private ImmerseParam(ImmerseParamBuilder builder){
        mVideoId = ImmerseParamBuilder.getVideoId(builder);
        mPage = ImmerseParamBuilder.getPage(builder);
        mSource = ImmerseParamBuilder.getSource(builder);
        mFilterTagId= ImmerseParamBuilder.getFilterTagId(builder);
        mPresenterUid = ImmerseParamBuilder.getPresenterUid(builder);

    }
    public static  class  ImmerseParamBuilder {
        public long videoId;
        /**
         * Stays -1 unless setPage is called, so a built param with mPage -1 means no page was set.
         */
        public int page = -1;
        public int source;
        public String filterTagId = "";
        public long presenterUid;

        public ImmerseParamBuilder setVideoId(long videoId){
            this.videoId = videoId;
            return this;
        }

        public ImmerseParamBuilder setPage(int page){
            this.page = page;
            return this;
        }
        public ImmerseParamBuilder setSource(int source){
            this.source = source;
            return this;
        }

        public ImmerseParamBuilder setPresenterUid(long presenterUid){
            this.presenterUid = presenterUid;
            return this;
        }
        /**
         * No null check is done here, so a null passed in reaches mFilterTagId and is parcelled as
         * null.
         */
        public ImmerseParamBuilder setFilterTagId(String filterTagId){
            this.filterTagId = filterTagId;
            return this;
        }
        public ImmerseParam build(){
            return new ImmerseParam(this);
        }

        public static long getVideoId(ImmerseParamBuilder builder){
            return builder.videoId;
        }

        public static int getPage(ImmerseParamBuilder builder){
            return builder.page;
        }

        public static int getSource(ImmerseParamBuilder builder){
            return builder.source;
        }
        public static long getPresenterUid(ImmerseParamBuilder builder){
            return builder.presenterUid;
        }
        public static String getFilterTagId(ImmerseParamBuilder builder){
            return builder.filterTagId;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public static final Creator<ImmerseParam> CREATOR = new Creator<ImmerseParam>() {
        @Override
        public ImmerseParam createFromParcel(Parcel source) {
            return new ImmerseParam(source);
        }

        @Override
        public ImmerseParam[] newArray(int size) {
            return new ImmerseParam[size];
        }
    };
    /**
     * Mirrors writeToParcel field for field; reordering either side shifts every later value, for
     * example reading the page int as part of the video id.
     */
    public ImmerseParam(Parcel in){
        mVideoId = in.readLong();
        mPage = in.readInt();
        mSource = in.readInt();
        mFilterTagId = in.readString();
        mPresenterUid = in.readLong();

    }

}
