package com.dallevex.hydt.modules.StreamManagement;

public enum IStreamConstant$HYDT_CODEC_MIME_TYPE {
    /**
     * Each constant carries a fixed MIME string; CODEC_MIME_NONE has its own string, never null.
     */
    CODEC_MIME_NONE("video/unknow"),
    CODEC_MIME_H264("video/avc"),
    CODEC_MIME_H265("video/hevc");

    public final String type;

    IStreamConstant$HYDT_CODEC_MIME_TYPE(String mimeType) {
        this.type = mimeType;
    }

    public String getType(){
        return type;
    }
}
