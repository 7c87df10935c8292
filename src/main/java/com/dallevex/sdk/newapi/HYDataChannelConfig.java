/*
 * Plain value holders that callers fill in and pass to HYDataChannel: one config per send, plus
 * one for publishing and one for playing a stream on a port. The send config picks the path by
 * dataType, and it carries SEI flags and, for media-trans frames, timing. The two enums are also
 * used by their ordinals: the channel type ordinal is sent as the data type value, and the error
 * enum is looked up by the index the media layer reports.
 */
package com.dallevex.sdk.newapi;

public class HYDataChannelConfig {

    /**
     * Picks the send path; null or unset sends nothing.
     */
    public HYDataChannelType dataType;

    public int port;

    /**
     * Read by every common-data send, not only SEI, so it must be set for signal data and for
     * media-trans data without timing.
     */
    public HYDataChannelVideoSeiExtend seiExtend;

    /**
     * When set, media-trans data is pushed as an encoded frame instead of sent as common data.
     */
    public HYDataChannelMediaExtend mediaExtend;


    public int getPort() {
        return port;
    }

    public HYDataChannelVideoSeiExtend getSeiExtend() {
        return seiExtend;
    }

    public HYDataChannelMediaExtend getMediaExtend() {
        return mediaExtend;
    }

    public HYDataChannelType getDataType() {
        return dataType;
    }

    public void setDataType(HYDataChannelType dataType) {
        this.dataType = dataType;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSeiExtend(HYDataChannelVideoSeiExtend seiExtend) {
        this.seiExtend = seiExtend;
    }

    public void setMediaExtend(HYDataChannelMediaExtend mediaExtend) {
        this.mediaExtend = mediaExtend;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("HYDataChannelConfig");
        builder.append("{");

        builder.append(", dataType="  + dataType);
        builder.append(", port=" + port);

        // Either extension may be unset; string concatenation prints it as null.
        builder.append(", seiExtend=" + seiExtend);
        builder.append(", mediaExtend=" + mediaExtend);

        builder.append("}");

        return builder.toString();
    }


    /**
     * Its four values are copied into each common-data request as they are; none is checked here.
     */
    public static class HYDataChannelVideoSeiExtend {

        /**
         * 是否加密,true 表示要求传输通道加密发送该包
         */
        public boolean secure;

        /**
         * 在sei中带上关键帧标记
         */
        public boolean sendKey;

        /**
         * 发送个数
         */
        public int sendCount;

        /**
         * 视频数据sei发流层级： 0-单流走sei 1-单流走主动cdn旁路导流 2-多流走组播
         */
        public int level;


        public int getLevel() {
            return level;
        }

        public int getSendCount() {
            return sendCount;
        }

        public boolean isSecure() {
            return secure;
        }

        public boolean isSendKey() {
            return sendKey;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSecure(boolean secure) {
            this.secure = secure;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public void setSendKey(boolean sendKey) {
            this.sendKey = sendKey;
        }

        @Override
        public String toString() {

            StringBuilder builder = new StringBuilder();
            builder.append("HYDataChannelVideoSeiExtend");
            builder.append("{");

            builder.append(", secure=" + secure);
            builder.append(", sendKey=" + sendKey);
            builder.append(", sendCount=" + sendCount);
            builder.append(", level=" + level);

            builder.append("}");

            return builder.toString();
        }
    }

    /**
     * Timing and frame info for one encoded frame pushed into a published stream.
     */
    public static class HYDataChannelMediaExtend {

        public int pts;

        public int dts;

        public int codecType;

        public int frameType;


        public int getCodecType() {
            return codecType;
        }

        public int getDts() {
            return dts;
        }

        public int getFrameType() {
            return frameType;
        }

        public int getPts() {
            return pts;
        }

        public void setCodecType(int codecType) {
            this.codecType = codecType;
        }

        public void setDts(int dts) {
            this.dts = dts;
        }

        public void setFrameType(int frameType) {
            this.frameType = frameType;
        }

        public void setPts(int pts) {
            this.pts = pts;
        }

        /**
         * Both values must be strictly positive: pts 40 with dts 40 passes, but pts 40 with dts 0
         * fails and the frame is logged, not sent.
         */
        public boolean hasValue() {

            if (pts > 0 && dts > 0) {
                return true;
            }

            return false;
        }

        @Override
        public String toString() {

            StringBuilder builder = new StringBuilder();
            builder.append("HYDataChannelMediaExtend");
            builder.append("{");

            builder.append(", pts=" + pts);
            builder.append(", dts=" + dts);
            builder.append(", codecType=" + codecType);
            builder.append(", frameType=" + frameType);


            builder.append("}");

            return builder.toString();
        }
    }

    /**
     * Given to startMediaChannel: code rate, audio and client type go into the publish request,
     * and codecType picks h265 only when it equals the h265 code type. Width, height and frame
     * rate are used later, when the stream is ready.
     */
    public static class HYDataChannelPubConfig {

        public int codeRate;
        public int frameRate;
        public int width;
        public int height;
        public boolean audio;
        public int codecType;

        public int clientType;


        public int getClientType() {
            return clientType;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public int getCodecType() {
            return codecType;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public boolean isAudio() {
            return audio;
        }

        public void setAudio(boolean audio) {
            this.audio = audio;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCodeRate(int codeRate) {
            this.codeRate = codeRate;
        }

        public void setCodecType(int codecType) {
            this.codecType = codecType;
        }

        public void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }


        @Override
        public String toString() {

            StringBuilder builder = new StringBuilder();
            builder.append("HYDataChannelPubConfig");
            builder.append("{");

            builder.append(", codeRate=" + codeRate);
            builder.append(", frameRate=" + frameRate);
            builder.append(", width=" + width);
            builder.append(", height=" + height);
            builder.append(", audio=" + audio);
            builder.append(", codecType=" + codecType);
            builder.append(", clientType=" + clientType);

            builder.append("}");

            return builder.toString();
        }

    }

    /**
     * Given to startMediaStream: uid picks whose stream to play and goes into the play request.
     */
    public static class HYDataChannelPlayConfig {

        public long uid;

        public int codeRate;

        public int codecType; // 0 表示 h264，其他值表示 h265


        public int getCodeRate() {
            return codeRate;
        }

        public int getCodecType() {
            return codecType;
        }

        public long getUid() {
            return uid;
        }

        public void setCodeRate(int codeRate) {
            this.codeRate = codeRate;
        }

        public void setCodecType(int codecType) {
            this.codecType = codecType;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

    }



    /**
     * The order is part of the contract: each ordinal is sent to the media layer as the data type,
     * so reordering changes what is sent.
     */
    public static enum HYDataChannelType {
        DATA_CHANNEL_SINGNAL, // 自定义数据通道，只能从客户端收发，可以收发大包数据
        DATA_CHANNEL_VIDEO_SEI, // 视频SEI信令通道，只支持小包数据，每次发包后，都会携带在视频流中，收包的时候，也通过视频帧收包
        DATA_CHANNEL_MEDIA_TRANS, // 字节的直播信令通道，向服务器发送信令包，并且服务器转发给其他订阅者
    }

    /**
     * Looked up by the errorType index in a send-failure message, so order must match those
     * numbers; an index of 2 or more is outside this enum.
     */
    public static enum HYDataChannelError {
        DATA_CHANNEL_ERROR_NO_CONN, //空闲通道已满，建群尝试连接
        DATA_CHANNEL_ERROR_NO_MEDIA, //空闲通道已满，并且数据无法通过直播通道发送或者直播通道被中断
    }



}
