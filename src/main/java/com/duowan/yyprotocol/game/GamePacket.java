/*
 * Holds decoded game, lottery, entry, noble and guard message data in plain field holders with
 * little behavior. Many classes extend PacketBase, directly or through GameResponseBase,
 * GameBaseInfo or NobleInfoBase, so they share one supertype. GameResponseBase adds a
 * GameResponseCode from GameEnumConstant. Behavior is limited to derived checks: rank counting on
 * entry notices, guard upgrade tests, round identity on GameRoundInfo and value equality on
 * LongPair. RoomGameSnapshot is built from a GameRoundInfo by copying its fields while sharing its
 * lists and pair.
 */
package com.duowan.yyprotocol.game;

import android.support.annotation.NonNull;

import com.duowan.HUYA.ACEnterBanner;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.FacePidFansEnterMsg;
import com.duowan.HUYA.NoblePetAttr;
import com.duowan.HUYA.PresenterChannelInfo;

import java.util.ArrayList;
import java.util.List;

public final class GamePacket
{
	/**
	 * Empty common supertype; classes extending it can be passed wherever a PacketBase is
	 * expected.
	 */
	public static class PacketBase {
	}
	
	public static class GameBaseInfo extends PacketBase {
		public int typeId;
	}
	
	/**
	 * Result code shared by response packets; it stays null until it is set.
	 */
	public static class GameResponseBase extends PacketBase {
	    public GameEnumConstant.GameResponseCode responseCode;
	}
	
	/**
	 * 显示类型
	 *
	 */
	public enum DisplayType {
		NONE,			// 不做显示
		MARQUEE,		// 走马灯显示
		INSIDE_BANNER,  // banner显示，频道内部
		BROADCAST_BANNER // banner显示，全频播
	}
	
	public static class LotteryMarqueeInfo
	{
		/**
		 * The nick fields start as empty strings, but itemName and lotteryItemName start null, so
		 * toString shows null for them until they are set.
		 */
		public String senderNick = "";
		public String pidNick = "";
		public long tid = 0;
		public long sid = 0;
		public long pid = 0;
		public int itemType = 0;
		public long itemCount = 0;
		public String itemName;
		public int lotteryItemType = 0;
		public int lotteryItemCount = 0;
		public String lotteryItemName;
		
		public LotteryMarqueeInfo() {
			
		}
		
		@Override
		public String toString() {
			// The labels use prefixed names such as sSenderNick and lTid, which differ from the
			// field names.
			return "LotteryMarqueeInfo{" +
					"sSenderNick='" + senderNick + '\'' +
					", sPidNick='" + pidNick + '\'' +
					", lTid=" + tid +
					", lSid=" + sid +
					", lPid=" + pid +
					", iItemType=" + itemType +
					", iItemCount=" + itemCount +
					", itemName='" + itemName + '\'' +
					", sLotteryItemType=" + lotteryItemType +
					", iLotteryItemCount=" + lotteryItemCount +
					", lotteryItemName='" + lotteryItemName + '\'' +
					'}';
		}
	}
	
	/**
	 * 核心子信息
	 */
	public static class LotterySubInfo
	{
		/* 发送方信息 */
		public long senderUid = 0;
		public long presenterUid = 0;
		public String senderNick = "";
		public String presenterNick = "";
		public String senderAvatar = "";
		public int nobleLevel = 0;
		public int nobleAttrType = 0;		

		/* 道具信息 */
		public long channelTid = 0;
		public long channelSid = 0;
		public int itemType = 0;
		public int itemCount = 0;
		public int lotteryItemType = 0;
		public int lotteryItemCount = 0;	// 幸运道具的中奖数量
		public String orderId = "";
		
		/**
		 * Defaults to false; nothing in this class sets it.
		 */
		public boolean isOwner = false;
		
		@Override
		public String toString() {
			return "LotterySubInfo{" +
					"senderUid=" + senderUid +
					", presenterUid=" + presenterUid +
					", senderNick='" + senderNick + '\'' +
					", presenterNick='" + presenterNick + '\'' +
					", senderAvatar='" + senderAvatar + '\'' +
					", nobleLevel=" + nobleLevel +
					", nobleAttrType=" + nobleAttrType +
					", channelTid=" + channelTid +
					", channelSid=" + channelSid +
					", itemType=" + itemType +
					", itemCount=" + itemCount +
					", lotteryItemType=" + lotteryItemType +
					", lotteryItemCount=" + lotteryItemCount +
					", orderId='" + orderId + '\'' +
					", isOwner=" + isOwner +
					'}';
		}
	}
	
	/**
	 * Every field defaults to 0 or an empty string, so toString never prints null unless a caller
	 * assigns one.
	 */
	public static class SendItemInfo extends PacketBase {
		public int itemType = 0;
		public int itemCount = 0;
		public long senderUid = 0;
		public String senderNick = "";
		public long presenterUid = 0;
		public String presenterNick = "";
		public long sid = 0;
		public long subSid = 0;
		public long roomId = 0;
		public int tempetType = 0;
		
		@Override
		public String toString() {
			return "SendItemInfo{" +
					"mItemType=" + itemType +
					", mItemCount=" + itemCount +
					", mSenderUid=" + senderUid +
					", mSenderNick='" + senderNick + '\'' +
					", mPresenterUid=" + presenterUid +
					", mPresenterNick='" + presenterNick + '\'' +
					", mSid=" + sid +
					", mSubSid=" + subSid +
					", mRoomId=" + roomId +
					", tempetType=" + tempetType +
					'}';
		}
	}
	
	/**
	 * Bundles an entry notice with an enabled flag and a message; the fields stay public and can
	 * be replaced after construction.
	 */
	public static class VipEnterPackage {
		public VipEnterNotice notice;
		public boolean enabled;
		public String message;
		
		public VipEnterPackage(VipEnterNotice notice, boolean enabled, String msg) {
			this.notice = notice;
			this.enabled = enabled;
			this.message = msg;
		}
	}
	
	public static class FansEnterHolder {
		public FacePidFansEnterMsg fansEnterMsg;
		public FansEnterHolder(FacePidFansEnterMsg msgInfo) {
			fansEnterMsg = msgInfo;
		}
	}
	
	public static class SubInfoHolder {
		public LotterySubInfo subInfo;
		public SubInfoHolder(@NonNull LotterySubInfo subInfoIn) {
			subInfo = subInfoIn;
		}
	}
	
	/**
	 * Same shape as SubInfoHolder but a separate type, so one cannot be passed where the other is
	 * expected.
	 */
	public static class SubInfoRef {
		public LotterySubInfo subInfo;
		
		public SubInfoRef(@NonNull LotterySubInfo subInfoIn) {
			subInfo = subInfoIn;
		}
	}
	
	public static class NoblePromotionHolder {
		public NoblePromotion promotion;
		
		public NoblePromotionHolder(NoblePromotion promotion) {
			this.promotion = promotion;
		}
	}
	
	public static class GuardNoticeHolder extends PacketBase {
		/**
		 * Package-private field; code outside this package reads it through getNotice().
		 */
		GuardNotice notice;
		
		public GuardNoticeHolder(GuardNotice notice) {
			this.notice = notice;
		}
		
		public GuardNotice getNotice() {
			return notice;
		}
	}
	
	/**
	 * Mutable int box; value can be changed after construction.
	 */
	public static class IntHolder {
		public int value;
		
		public IntHolder(int value) {
			this.value = value;
		}
	}
	
	public static class PresenterChannelNotice {
		public final String text;
		public final String subText;
		public final PresenterChannelInfo channelInfo;
		
		public PresenterChannelNotice(String text, String subText, PresenterChannelInfo channelInfo) {
			this.text = text;
			this.subText = subText;
			this.channelInfo = channelInfo;
		}
	}
	
	public static class ItemCountInfo {
		public final int type;
		public final int count;
		public final int subType;
		public final boolean isPresent;
		public final int level;
		public final int roomId;
		public final int sid;
		
		/**
		 * Maps arguments to differently named fields: iPayType goes to level, isShowInChannel to
		 * isPresent and channelSubSid to sid, and subType is always 0.
		 */
		public ItemCountInfo(final int iItemType, final int iItemCount, final boolean isShowInChannel,
				final int iPayType, final int roomId_, final int channelSubSid) {
			type = iItemType;
			count = iItemCount;
			subType = 0;
			isPresent = isShowInChannel;
			level = iPayType;
			sid = channelSubSid;
			roomId = roomId_;
		}
		
		/**
		 * Same mapping as the six-argument constructor, except that nType is stored in subType.
		 */
		@Deprecated
		public ItemCountInfo(final int iItemType, final int iItemCount, final int nType, final boolean isShowInChannel,
				final int iPayType, final int roomId_, final int channelSubSid) {
			type = iItemType;
			count = iItemCount;
			subType = nType;
			isPresent = isShowInChannel;
			level = iPayType;
			sid = channelSubSid;
			roomId = roomId_;
		}
	}
	
	public static class NameValuePair {
		public String name;
		public String value;
		
		public NameValuePair(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}
	
	public static class TitleContentPair extends GamePacket.PacketBase {
		public String title;
		public String content;
		
		public TitleContentPair(String t, String c) {
			title = t;
			content = c;
		}
	}
	
	public static class TextTriple extends GamePacket.PacketBase {
		public final String text;
		public final String subText;
		public final String detail;
		
		public TextTriple(String text, String subText, String detail) {
			this.text = text;
			this.subText = subText;
			this.detail = detail;
		}
	}

	public static class ItemListHolder extends PacketBase {
		public ArrayList<NameValuePair> items;
		
		public ItemListHolder(ArrayList<NameValuePair> items) {
			this.items = items;
		}
	}
	
	public static class LongPair {
		/**
		 * The fields are package-private and have no getters, so only this package can read them.
		 */
		long first;
		long second;
		
		public LongPair(long first, long second) {
			this.first = first;
			this.second = second;
		}
		
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Comparing getClass() means a subclass instance never equals a plain LongPair, even
			// when it holds the same values.
			if (o == null || getClass() != o.getClass()) return false;
			
			LongPair longPair = (LongPair) o;
			
			return first == longPair.first && second == longPair.second;
		}
		
		@Override
		public int hashCode() {
			// Folds each long's upper and lower halves with XOR and combines them with 31, so
			// equal pairs hash equally; for first 1 and second 2 the result is 31 * 1 + 2 = 33.
			int result = (int) (first ^ (first >>> 32));
			result = 31 * result + (int) (second ^ (second >>> 32));
			return result;
		}
	}
	
	public static class IntQuad {
		public final int first;
		public final int second;
		public final int third;
		public final int fourth;
		
		public IntQuad(int first, int second, int third, int fourth) {
			this.first = first;
			this.second = second;
			this.third = third;
			this.fourth = fourth;
		}
	}
	
	/**
	 * GameRoundInfo 转换过来的游戏快照
	 */
	public static final class RoomGameSnapshot {
		public boolean isOpen = true;
		public int gameId;
		public int betOperation;
		public long startTime;
		public String subTitle;
		public long uid;
		public String nickName;
		public int lotteryCount;
		public int timeout;
		public int nobleLevel;
		public int nobleAttrType;
		public String resultKey;
		public long endTime;
		/**
		 * 支付类型
		 */
		public int payType;
		public int count = 0;
		public final List<DecorationInfo> decorations;
		public final List<DecorationInfo> badges;
		public final LongPair pair;
		
		/**
		 * Copies the scalar fields of origin, while decorations, badges and pair are the same
		 * references, so changes to those lists show through both objects. Round fields such as
		 * title, active, frozen, rank and weight are not copied, and a null origin throws
		 * NullPointerException.
		 */
		public RoomGameSnapshot(final GameRoundInfo origin) {
			gameId = origin.gameId;
			betOperation = origin.betOperation;
			startTime = origin.startTime;
			subTitle = origin.subTitle;
			uid = origin.uid;
			nickName = origin.nickName;
			lotteryCount = origin.lotteryCount;
			timeout = origin.timeout;
			nobleLevel = origin.nobleLevel;
			nobleAttrType = origin.nobleAttrType;
			resultKey = origin.resultKey;
			endTime = origin.endTime;
			isOpen = origin.isOpen;
			count = origin.count;
			payType = origin.payType;
			decorations = origin.decorations;
			badges = origin.badges;
			pair = origin.pair;
		}
	}
	
	/**
	 * 游戏配置及请求的数据
	 */
	public static final class RoomGameInfo extends PacketBase
	{
		public int gameId;
		public int gameType;
		public long startTime;
		public long endTime;
		public String gameName;
		public long roundId;
		public String roundName;
		public long totalAmount;
		public int playerCount;
		public int minBet;
		public int maxBet;
		public String resultText;
		public int rank;
		public int score;
		public boolean isFinished;
		public long createTime;
		public long updateTime;
	}
	
	public static final class ChannelSchedule extends GameResponseBase {
		public String currentName;
		public String nextName;
		public String startTime;
		public String nextStartTime;

		@Override
		public String toString() {
			// The printed name GetChannelSchedule differs from the class name, and the inherited
			// responseCode is not printed.
			return "GetChannelSchedule{" +
					"currentName='" + currentName + '\'' +
					", nextName='" + nextName + '\'' +
					", startTime='" + startTime + '\'' +
					", nextStartTime='" + nextStartTime + '\'' +
					'}';
		}
	}
	
	/**
	 * 贵族信息基类
	 */
	public static class NobleInfoBase extends PacketBase {
		/**
		 * -1 means no level. It is a mutable static: field initializers here and in subclasses
		 * read it when each object is created, and the has-checks of VipEnterNotice compare
		 * against its current value.
		 */
		public static int defaultLevel = -1;
		// 基本身份信息
		public long uid;
		public String nickName;
		public String avatar;
		
		// 贵族信息
		public int nobleLevel = defaultLevel;
		public int nobleAttrType = 0;
		
		public NoblePetAttr petAttr;
	}
	
	/**
	 * 贵族推送
	 */
	public static final class NoblePromotion extends NobleInfoBase {
		public String avatar3;
		public long pid;
		public long sid;
		public long subSid;
		public int rank;
		public boolean inChannel;
		public boolean isBroadcast;
		public int status;
		public String badgeUrl;
		public String message;
		public List<DecorationInfo> decorations;
		public List<DecorationInfo> badges;
		public int count;
		
		public boolean isVisible() {
			// Only status 1 counts as visible; the default 0 and any other value mean hidden.
			return status == 1;
		}
		
		@Override
		public String toString() {
			// Prints only nobleLevel, nobleAttrType and inChannel.
			return "NoblePromotion{" +
					"nobleLevel='" + nobleLevel + '\'' +
					"nobleAttrType=" + nobleAttrType +
					"inChannel=" + inChannel +
					'}';
		}
	}
	
	/**
	 * 守护通知
	 */
	public static final class GuardNotice extends NobleInfoBase {
		/**
		 * Starts at the no-level value, -1, until the notice is filled in.
		 */
		public int guardLevel = NobleInfoBase.defaultLevel;
		public int lastLevel;
		public String userName;
		public String presenterName;
		public long pid;
		public long uid3;
		public int month;
		public boolean showAsMarquee;
		public boolean showAsBarrage;
		
		public boolean isNewGuard() {
			// lastLevel defaults to 0, so a notice whose previous level was never set counts as a
			// new guard.
			return lastLevel == 0;
		}
		
		public boolean isUpgrade() {
			// Example: guardLevel 3 over lastLevel 1 is an upgrade; a new guard at level 1 with
			// lastLevel 0 is also one, while a guardLevel left at -1 never is.
			return guardLevel > lastLevel;
		}
		
		@Override
		public String toString() {
			return "GuardNotice{" +
					"guardLevel=" + guardLevel +
					", presenterName='" + presenterName + '\'' +
					", mUserName='" + userName + '\'' +
					", mMonth=" + month +
					", uid=" + uid3 +
					", pid=" + pid +
					", mLastLevel=" + lastLevel +
					", nobleLevel=" + nobleLevel +
					", nobleAttrType=" + nobleAttrType +
					", showAsMarquee=" + showAsMarquee +
					", showAsBarrage=" + showAsBarrage +
					'}';
		}
	}
	
	/**
	 * 简化的进场通知
	 */
	public static final class VipEnterNoticeLite extends PacketBase {
		/**
		 * A separate static from NobleInfoBase.defaultLevel, since this class extends PacketBase;
		 * changing one does not affect the other.
		 */
		public static int defaultLevel = -1;
		public long tid;
		public String nick;
		public String avatar;
		public int nobleLevel = defaultLevel;
		public int guardLevel = defaultLevel;
		public int heartRank = defaultLevel;
		/**
		 * Only noble levels 4, 5 and 6 count as high here.
		 */
		private boolean isHighNoble() {
			return nobleLevel == 4 || nobleLevel == 5 || nobleLevel == 6;
		}
		public boolean hasGuard() {
			return guardLevel != defaultLevel;
		}
		public boolean hasHeartRank() {
			return heartRank != defaultLevel;
		}
		
		public int countRanks() {
			// Counts up to three marks. Example: nobleLevel 5, guardLevel 2 and heartRank -1 give
			// 2.
			int count = 0;
			if (isHighNoble())
				++count;
			if (hasGuard())
				++count;
			if (hasHeartRank())
				++count;
			return count;
		}
	}
	
	/**
	 * 进场通知
	 */
	public static final class VipEnterNotice extends NobleInfoBase {
		public String avatar2;
		public long pid;
		public long enterUid;
		public ACEnterBanner banner;
		public String title;
		public List<DecorationInfo> decorations;
		public List<DecorationInfo> badges;
		public boolean hasBadge;
		/**
		 * This and the rank fields below default to the inherited NobleInfoBase.defaultLevel,
		 * which is -1 unless it has been changed.
		 */
		public int guardLevel = defaultLevel;
		public int weekContributionRank = defaultLevel;
		public int heartBeatRank = defaultLevel;
		public int heartBlockRank = defaultLevel;
		public int fanRank = defaultLevel;
		public int fanClubRank = defaultLevel;
		
		private boolean isHighNoble() {
			return nobleLevel == 4 || nobleLevel == 5 || nobleLevel == 6;
		}
		
		public boolean hasFanClubRank() {
			return fanClubRank != defaultLevel;
		}
		public boolean hasGuard() {
			return guardLevel != defaultLevel;
		}
		public boolean hasWeekRank() {
			return weekContributionRank != defaultLevel;
		}
		public boolean hasHeartRank() {
			// Either heart rank is enough, and having both still counts as one rank.
			return hasHeartBeatRank() || hasHeartBlockRank();
		}
		public boolean hasHeartBeatRank() {
			return heartBeatRank != defaultLevel;
		}
		public boolean hasHeartBlockRank() {
			return heartBlockRank != defaultLevel;
		}
		
		public int countRanks() {
			// Counts up to four marks; fanClubRank is left out here although hasAnyRank includes
			// it. Example: nobleLevel 6, heartBeatRank 3 and heartBlockRank 1, with nothing else
			// set, give 2.
			int count = 0;
			if (isHighNoble())
				++count;
			if (hasGuard())
				++count;
			if (hasWeekRank())
				++count;
			if (hasHeartRank())
				++count;
			return count;
		}
		
		public boolean hasAnyRank() {
			// Noble level plays no part here: a level 6 noble with every rank at -1 returns false.
			return hasGuard() || hasWeekRank() || hasHeartRank() || hasFanClubRank();
		}
		
		@Override
		public String toString() {
			return "VipEnterNotice{" +
					"pid=" + pid +
					", uid=" + enterUid +
					", nickName='" + nickName + '\'' +
					", nobleLevel=" + nobleLevel +
					", nobleAttrType=" + nobleAttrType +
					", guardLevel=" + guardLevel +
					", weekContributionRank=" + weekContributionRank +
					", heartBeatRank=" + heartBeatRank +
					", heartBlockRank=" + heartBlockRank +
					'}';
		}
	}
	
	/**
	 * 游戏房间基本信息
	 */
	public static class GameRoundInfo extends GameBaseInfo
	{
		public int gameId;
		public int roundCount;
		public String title;
		/**
		 * The defaults leave a new round open, active, not frozen and editable.
		 */
		public boolean isOpen = true;
		public boolean active = true;
		public boolean frozen = false;
		public int betOperation;
		public long startTime;
		public int sortIndex;
		public String subTitle;
		public long uid;
		public String nickName;
		public int lotteryCount;
		public int timeout;
		public String resultText;
		public int nobleLevel;
		public int nobleAttrType;
		public boolean isEditable = true;
		public String resultKey;
		public long endTime;
		/**
		 * 支付类型
		 */
		public int payType;
		public int count = 0;
		public List<DecorationInfo> decorations;
		public List<DecorationInfo> badges;
		public LongPair pair;
		public int rank;
		public int weight;
		public boolean hasRecord;
		
		public boolean isActive() {
			return active;
		}
		
		/**
		 * Returns false only when the round is both inactive and frozen; with the defaults it
		 * returns true.
		 */
		public boolean isAvailable() {
			return active || !frozen;
		}
		
		/**
		 * A null other returns false. Identity is uid, startTime, gameId and lotteryCount, and
		 * both rounds must also be editable, so a round with isEditable false matches nothing,
		 * itself included.
		 */
		public boolean isSameAs(final GameRoundInfo other) {
			if (other == null)
				return false;
			return uid == other.uid
					&& startTime == other.startTime
					&& gameId == other.gameId
					&& lotteryCount == other.lotteryCount
					&& isEditable
					&& other.isEditable;
		}
	}
	
	/**
	 * 支付返回信息
	 */
	public static final class GamePayResponse extends GameResponseBase {
		/**
		 * Holds the inherited responseCode plus separate game and payment codes, each set
		 * independently; uid here is an int.
		 */
		public int uid;
		public GameEnumConstant.GameResponseCode gameRespCode;
		public GameEnumConstant.GamePayRespCode payRespCode;
		public String errorMsg;
		public String tips;
		public String orderId;
		public long timestamp;
		@Deprecated public int oldType;
		@Deprecated public int oldCount;
		public int payType;
		public int amount;
	}
}
