package com.dallevex.hydt.modules.StreamManagement;

public enum IStreamConstant$HYDT_STREAM_MODE_TYPE {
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
	
	private IStreamConstant$HYDT_STREAM_MODE_TYPE(int value) {
		this.type = value;
	}
	
	public int getType() {
		return this.type;
	}
}
