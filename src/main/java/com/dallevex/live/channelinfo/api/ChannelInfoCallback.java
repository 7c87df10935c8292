/*
 * Result holders for channel creation and for fetching the presenter's channel. All fields are
 * public and filled only through the constructors.
 */
package com.dallevex.live.channelinfo.api;

public class ChannelInfoCallback {


	/**
	 * 创建频道
	 */
	public static class CreateChannel {
		public boolean mSuccess;

		public CreateChannel(boolean success) {
			this.mSuccess = success;
		}
	}


	/**
	 * 获取用户的频道
	 */
	public static class GetMobilePresenterChannel {
		public long channelSid;
		public boolean success;

		/**
		 * The argument order is success first, then channelSid, which is the reverse of the field
		 * order.
		 */
		public GetMobilePresenterChannel(boolean success, long channelSid) {
			this.channelSid = channelSid;
			this.success = success;
		}
	}

}
