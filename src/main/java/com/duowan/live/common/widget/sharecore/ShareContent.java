/*
 * Holds the data for one share: title, text, link, image, room and live ids, two flags and
 * mini-program fields. Instances are made through the nested Builder and read by share actions
 * such as LiveSocialShareAction when they fill the library's ShareParams. Only content, url,
 * image_url and the two ids are final; title, the flags, the mini-program fields and contentType
 * can still be changed after building.
 */
package com.duowan.live.common.widget.sharecore;

import com.duowan.auk.NoProguard;
import com.brisaria.social.share.ShareParams;

public class ShareContent implements NoProguard{
    public String title;
    public final String content;
    public final String url;
    public final String image_url;
    public final long roomId;
    public final long liveId;
    public boolean onlyData = false;
    public boolean updateTitle = false;
    public String miniProgramPath;
    public String miniProgramId;
    public ShareParams.ContentType contentType;

    public ShareContent(String title, String content, String url, String image_url, long roomId, long liveId, boolean onlyData, boolean updateTitle, String miniProgramPath, String miniProgramId, ShareParams.ContentType contentType) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.image_url = image_url;
        this.roomId = roomId;
        this.liveId = liveId;
        this.onlyData = onlyData;
        this.updateTitle = updateTitle;
        this.miniProgramPath = miniProgramPath;
        this.miniProgramId = miniProgramId;
        this.contentType = contentType;
    }

    /**
     * Leaves out the mini-program fields and the content type.
     */
    @Override
    public String toString() {
        return "ShareContent{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", roomId=" + roomId +
                ", liveId=" + liveId +
                ", onlyData=" + onlyData +
                ", updateTitle=" + updateTitle +
                '}';
    }

    /**
     * Fields start as empty strings and zero ids, so build() with no setters gives empty text and
     * url rather than nulls; the mini-program fields and contentType stay null unless set.
     */
    public static class Builder {
        public String title = "";
        public String content = "";
        public String url = "";
        public String imageUrl = "";
        public long roomId = 0L;
        public long liveId = 0L;
        public boolean onlyData = false;//是否只传数据
        /**
         * No setter covers updateTitle, so it changes only by writing this public field directly.
         */
        public boolean updateTitle = false;
        public String miniProgramPath;
        public String miniProgramId;
        public ShareParams.ContentType contentType;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Leaving url empty makes LiveSocialShareAction build a room link from roomId and liveId
         * instead.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setLiveId(long liveId) {
            this.liveId = liveId;
            return this;
        }

        public Builder setOnlyData(boolean onlyData) {
            this.onlyData = onlyData;
            return this;
        }

        public Builder setMiniProgramPath(String path) {
            this.miniProgramPath = path;
            return this;
        }

        public Builder setMiniProgramId(String id) {
            this.miniProgramId = id;
            return this;
        }

        public Builder setContentType(ShareParams.ContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Copies the current field values, so setter calls made after build() do not change a
         * ShareContent already built.
         */
        public ShareContent build() {
            return new ShareContent(title, content, url, imageUrl, roomId, liveId, onlyData, updateTitle,miniProgramPath, miniProgramId, contentType);
        }
    }
}
