/*
 * Request holders that carry a UserId, or a channel name for creation, into channel lookups. Every
 * field is public and set by its constructor.
 */
package com.dallevex.live.channelinfo.api;

import com.duowan.HUYA.UserId;

public class ChannelInfoInterface {
	public static class GetMobilePresenterChannel {
		public UserId userId;

		public GetMobilePresenterChannel(UserId userId) {
			this.userId = userId;
		}
	}

	public static class QueryMyChannelInfo {
		public UserId userId;

		public QueryMyChannelInfo(UserId userId) {
			this.userId = userId;
		}
	}

	public static class CreateChannel {
		public String channelname;

		public CreateChannel(String channelname) {
			this.channelname = channelname;
		}
	}
}
