/*
 * Maps integer codes used in game protocol messages to enum constants. Each enum keeps its code in
 * a private field and finds a constant with fromValue, a linear scan of values(). When no code
 * matches, that scan falls back to Invalid, to USE_YB for GamePayType, or to null for CardType.
 * CardType also forms an ordered chain of timed states: next() looks up the code one higher, and
 * getWaitMillis() prefers a wait set through setWaitSecond over the state's fixed duration.
 */
package com.duowan.yyprotocol.game;

import com.duowan.ark.util.pack.Uint16;
import com.duowan.ark.util.pack.Uint32;

public final class GameEnumConstant
{
	/**
	 *  游戏状态
	 */
	public enum GameStatus {
		Invalid(-1),
		Playing(1),
		Suspend(2),
		End(3),		
		Close(4);
		
		
		private int value = 0;
		private GameStatus(int value) {
			this.value = value;
		}
		
		/**
		 * Linear scan of values(); an unlisted code such as 7 returns Invalid instead of null, and
		 * -1 matches Invalid itself.
		 */
		public static GameStatus fromValue(int value) {
			for (GameStatus status : GameStatus.values()) {
				if (status.value == value)
					return status;
			}
			return Invalid;
		}
		
		/**
		 * Static accessor that takes the constant as its argument; passing null throws
		 * NullPointerException when the field is read.
		 */
		public static int getValue(GameStatus status) {
			return status.value;
		}
	}
	
	/**
	 * 押注方式
	 */
	public enum BetType {
		Invalid(-1),
		BetTypeWhiteBeen(1),
		BetTypeGreenBeen(2);
		
		private int value = 0;
		private BetType(int value) {
			this.value = value;
		}
		
		public static BetType fromValue(int value) {
			for (BetType type : BetType.values()) {
				if (type.value == value)
					return type;
			}
			return Invalid;
		}
		
		public static int getValue(BetType type) {
			return type.value;
		}
	}
	
	/**
	 *  押注操作类型
	 */
	public enum BetOperationType {
		Invalid(-1),
		Bet(1),
		BuyBet(2),
		CancelBet(3),
		Bought(4);
		
		private int value = 0;
		private BetOperationType(int value) {
			this.value = value;
		}
		
		public static BetOperationType fromValue(int value) {
			for (BetOperationType type : BetOperationType.values()) {
				if (type.value == value)
					return type;
			}
			return Invalid;
		}
		
		public static int getValue(BetOperationType type) {
			return type.value;
		}
	}
	
	/**
	 * 游戏结果
	 */
	public enum GameResult {
		Invalid(-1),
		NormalEnding(1),
		UnFinishedEnding(2);
		
		private int value = 0;
		private GameResult(int value) {
			this.value = value;
		}
		
		public static GameResult fromValue(int value) {
			for (GameResult type : GameResult.values()) {
				if (type.value == value)
					return type;
			}
			return Invalid;
		}
		
		public static int getValue(GameResult type) {
			return type.value;
		}
	}
	
	/**
	 *  卡片类型
	 */
	public enum CardType {
		/**
		 * Each state takes its code and a duration in minutes; the codes run 0 to 5 without gaps,
		 * which next() depends on to step through the states in order.
		 */
		First_State(0, 3L),
		Second_State(1, 10L),
		Third_State(2, 10L),
		Fourth_State(3, 10L),
		Fifth_State(4, 10L),
		Sixth_State(5, 10L);
		
		private int value = 0;
		private long durationMinutes = 0;
		private CardType(int value, long durationMinutes) {
			this.value = value;
			this.durationMinutes = durationMinutes;
		}
		
		public int getValue() {
			return this.value;
		}
		
		/**
		 * Minutes to milliseconds: First_State gives 3 * 60 * 1000 = 180000, every other state 10
		 * * 60 * 1000 = 600000.
		 */
		public long getDurationMillis() {
			return durationMinutes * 60L * 1000L;
		}
		
		/**
		 * Unlike the other enums there is no Invalid constant, so an unknown code returns null and
		 * callers must check for it.
		 */
		public static CardType fromValue(int value) {
			for (CardType type : CardType.values()) {
				if (type.getValue() == value)
					return type;
			}
			return null;
		}
		
		//获取该状态的下一个状态
		public CardType next() {
			// Sixth_State has code 5 and no state has 6, so next() on the last state returns null.
			return fromValue(value+1);
		}
		
		/**
		 * Returns the total number of states, 6, whichever constant it is called on.
		 */
		public int count() {
			return values().length;
		}

		/**
		 * The box wait the server last gave for this state, in seconds; -1 until then.
		 */
		private int waitSecond = -1;

		/**
		 * The wait is stored on the enum constant, so it is shared by all code that uses that
		 * state; a negative value restores the fallback to the fixed duration.
		 */
		public void setWaitSecond(int waitSecond) {
			this.waitSecond = waitSecond;
		}

		/**
		 * The server's wait once it is known, else the state's own duration.
		 */
		public long getWaitMillis() {
			// Example: after setWaitSecond(45), Second_State returns 45000 instead of 600000; a
			// wait of 0 is kept and yields 0, since only negative values fall back.
			return waitSecond >= 0 ? waitSecond * 1000L : getDurationMillis();
		}
	}
	
	/*
	 * 游戏调用通用接口的支付类型
	 */
	public enum GamePayType {
		USE_YB(1),
		USE_FREEITEM(3),
		USE_WHITEBEAN(5),
		USE_GREENBEAN(9),
		USE_GOLDEN_TICKET(17),
		USE_DEFAULT(223);
		
		private int value = 1;
		
		GamePayType(int value) {
			this.value = value;
		}
		
		public static int getValue(GamePayType type) {
			return type.value;
		}
		
		/**
		 * This enum has no Invalid constant, so an unlisted code such as 2 falls back to USE_YB.
		 */
		public static GamePayType fromValue(int value) {
			for (GamePayType type : GamePayType.values()) {
				if (type.value == value)
					return type;
			}
			return USE_YB;
		}
	}
	
	/**
	 * 游戏应答状态码
	 */
	public enum GameResponseCode {
		Invalid(-1),
		OK(0),
		PermissionDenied(1),
		NoResource(2),
		Exist(3),
		NotFound(4),
		Maintain(5),
		InvalidSessionID(6),//sessionId错误
		NoRoom(7),
		SessionNotFound(8),
		PresenterBan(9),
		ChannelBan(10),
		ParamErr(11),
		NotEnoughMoney(12),	//易币不足
		SystemErr(13),
		BetClose(14),
		BetAmountNoEnough(15),
		BetBought(16),
		OnlyOnce(17),
		NotEnoughWhiteBean(18),
		TreasureAlreadyExists(19),
		DepositIsZero(20),
		DepositSystemErr(21),
		GambleMaintenance(22),
		PropsMaintenance(23),	//道具维护
		SpeakerBanLimit(24),	//限制小喇叭数量
		SpeakerWasBanned(25),	//您已被禁止使用小喇叭
		MyBannedUser(26),		//主播已禁言该用户
		NoTask(27),
		TaskTakeFailed(28),
		JackpotNotFound(29),
		JackpotNoUserBuy(30), 	//无人购买
		JackpotMaxNum(31), 		//参与次数已用完
		PresenterUidInvalid(32),    //主播UID错误
		Unknown(65535);
		
		private int value = -1;		
		
		private GameResponseCode(int value) {
			this.value = value;
		}
		
		/**
		 * Converts the 16-bit protocol field to int and reuses the int lookup.
		 */
		public static GameResponseCode fromValue(Uint16 ureValue) {
			return fromValue(ureValue.toInt());
		}
		
		/**
		 * The codes -1, 0 to 32 and 65535 have constants; any other value, for example 40, returns
		 * Invalid.
		 */
		public static GameResponseCode fromValue(int value) {
			for (GameResponseCode type : GameResponseCode.values()) {
				if (type.value == value) {
					return type;
				}
			}
			return Invalid;
		}
		
		public int getValue() {
			return value;
		}
	}
	
	/**
	 * 通用接口响应码
	 */
	public enum GamePayRespCode {
		GiftNotFound(-3),
		Timeout(-2),
		Invalid(-1),
		OK(0),
		Comfirm(1),
		Fail(2),
		NotEnoughMoney(3),
		NotInLevel(4),
		NotAllow(5),
		Close(6),
		PayInfoReturn(7),
		InvalidType(8),
		OverLimit(9),
		UdbError(10),
		AntiBrush(11),
		ParamError(12),
		NoResource(13),
		YbFrozen(14),
		OverFrequency(15),
		OrderExist(16),
		InBlackList(17),
		UserRiskFail(18),
		OverDayLimit(19),
		OrderInvalid(20),
		SignError(21),
		PresentBanned(22),
		ErrorObject(23),
		UnCreditUser(24),
		NoFansPrivilege(25);
		
		private int value = -1;	
		
		private GamePayRespCode(int value) {
			this.value = value;
		}
		/**
		 * The negative codes -3 and -2 are real constants here, so only unlisted values fall back
		 * to Invalid.
		 */
		public static GamePayRespCode fromValue(int value) {
			for (GamePayRespCode type : GamePayRespCode.values()) {
				if (type.value == value) {
					return type;
				}
			}
			return Invalid;
		}
		
		public int getValue() {
			return value;
		}
	}
	
	/**
	 * 贴吧充值返回code
	 */
	public enum TieBaRechargeRespCode {
		Invalid(-1),
		kRechargeOK(0),
		kRechargeFailed(1),
		kRechargeDuplicate(2);
		
		private int value = 0;
		
		private TieBaRechargeRespCode(int value) {
			this.value = value;
		}
		
		public static int getValue(TieBaRechargeRespCode code) {
			return code.value;
		}
		
		/**
		 * Converts the 32-bit field to int once before the scan; values other than -1, 0, 1 and 2
		 * return Invalid.
		 */
		public static TieBaRechargeRespCode fromValue(Uint32 value) {
			int converted = value.toInt();
			for (TieBaRechargeRespCode code : TieBaRechargeRespCode.values()) {
				if (code.value == converted)
					return code;
			}
			return Invalid;
		}
	}
	
	/**
	 * 贴吧是否用户可充值贴吧币
	 */
	public enum TieBaCanRecharge {
		Invalid(-1),
		kCan(1),
		/**
		 * kCan is 1 and kCannot is 0; matching uses these codes, not the declaration order.
		 */
		kCannot(0);
		
		private int value = 0;
		
		private TieBaCanRecharge(int value) {
			this.value = value;
		}
		
		public static int getValue(TieBaCanRecharge can) {
			return can.value;
		}
		
		public static TieBaCanRecharge fromValue(Uint32 value) {
			int converted = value.toInt();
			for (TieBaCanRecharge can : TieBaCanRecharge.values()) {
				if (can.value == converted)
					return can;
			}
			return Invalid;
		}
	}
}
