package com.dallevex.hydt.modules.StreamManagement;

public class IStreamConstant {

    public enum HYDT_SM_GroupType {
        SM_Default_Broadcast(0),
        SM_Common_Broadcast(1),
        SM_LinkMic_Broadcast(2);

        /**
         * The integer code equals declaration order, 0 to 2, so appending keeps codes stable.
         */
        public final int type;

        HYDT_SM_GroupType(int _type) {
            this.type = _type;
        }

        public int getType(){
            return this.type;
        }
    }

    public enum HYDT_CODEC_MIME_TYPE {
        /**
         * Each constant carries a fixed MIME string; CODEC_MIME_NONE has its own string, never null.
         */
        CODEC_MIME_NONE("video/unknow"),
        CODEC_MIME_H264("video/avc"),
        CODEC_MIME_H265("video/hevc");

        public final String type;

        HYDT_CODEC_MIME_TYPE(String mimeType) {
            this.type = mimeType;
        }

        public String getType(){
            return type;
        }
    }

    public enum HYDT_STREAM_MODE_TYPE {
    	 UNKNOWN_STREAM(0),
    	 FLV_STREAM(1),

    	 P2P_STREAM(2),

    	 HY_PRIVATE(3),

    	 FLAC_IN_FLV_STREAM(4),

    	 /*
    	 * 点播
    	 */
    	 VOD_HLS(5),
    	 /*
    	 *	FLAC直播流
    	 */
    	 FLAC_IN_P2P_STREAM(6),
    	 /*
         * HLS 极速直播
         */
        LIVE_HLS(7),
    	 /*
    	 * 本地文件
    	 */
    	VOD_LOCAL(8),
    	 /*
    	 * 营运信令点播流
    	 */
    	SIGNAL_STREAM(9),
    	 /*
    	 * FILE LIST
    	 */
    	VOD_FILE_LIST(10),

       ;

    	/**
    	 * Type codes run 0 to 10 in declaration order and match ordinal(); inserting a constant
    	 * mid-list shifts ordinals.
    	 */
    	public final int type;

    	private HYDT_STREAM_MODE_TYPE(int value) {
    		this.type = value;
    	}

    	public int getType() {
    		return this.type;
    	}
    }
}
