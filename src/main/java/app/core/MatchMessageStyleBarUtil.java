/*
 * Picks bar and badge colours from the user's noble level, the match-badge colour config and a
 * process-wide override. It also keeps a shared current badge level and a persisted barrage-fold
 * flag. All state is static: a nonzero overrideColor wins in both bar methods until resetAll or
 * setOverrideColor(0), and getCurrentLevel may lower currentLevel to 0. The badge methods fall
 * back to the bar methods when a level is nonpositive or beyond the config list.
 */
package app.core;

import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.dallevex.mtp.utils.Config;

import java.util.List;

import kotlin.Pair;

public class MatchMessageStyleBarUtil {
	public static final int defaultColor;
	public static int alternateColor;

	public static int currentLevel = 0;
	public static int overrideColor = 0;
	public static int levelColor = 0;

	public static int[] nobleBadgeIcons;
	public static int[] levelColors;

	/**
	 * The noble level counts only when it is positive and currentIsNoble is true, and it is capped
	 * at nobleBadgeIcons.length - 1, which is 6. For example, level 9 becomes 6 and reads
	 * levelColors[6]. Levels 0 and 1, or a null info, fall through to the default or alternate
	 * choice.
	 */
	public static int getBarColor(boolean forLandscape) {
		if (overrideColor != 0) {
			return overrideColor;
		}

		int level = 0;
		NobleInfo info = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
		if (info != null) {
			level = info.iNobleLevel;
			if (level <= 0 || !isCurrentNoble()) {
				level = 0;
			}

			level = level >= nobleBadgeIcons.length ? nobleBadgeIcons.length - 1 : level;
		}
		if (ArkValue.debuggable()) KLog.debug("MatchMessageStyleBarUtil", "iNobleLevel: " + level);

		if (level != 0 && level != 1) {
			return ArrayUtils2.getInt(levelColors, level, defaultColor);
		}

		// 仅在非横屏时使用alternateColor
		return forLandscape && BaseApp.gContext.getResources().getConfiguration().orientation != 2 ? alternateColor : defaultColor;
	}
	/**
	 * Resolves the noble level the same way as getBarColor, but the final choice depends only on
	 * useAlternate, not on orientation.
	 */
	public static int getBaseBarColor(boolean useAlternate) {
		if (overrideColor != 0) {
			return overrideColor;
		}

		int level = 0;
		NobleInfo info = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
		if (info != null) {
			level = info.iNobleLevel;
			if (level <= 0 || !isCurrentNoble()) {
				level = 0;
			}

			level = level >= nobleBadgeIcons.length ? nobleBadgeIcons.length - 1 : level;
		}
		if (ArkValue.debuggable()) KLog.debug("MatchMessageStyleBarUtil", "iNobleLevel: " + level);

		if (level != 0 && level != 1) {
			return ArrayUtils2.getInt(levelColors, level, defaultColor);
		}

		return useAlternate ? alternateColor : defaultColor;
	}
	/**
	 * Nonpositive levels use the base bar colour, with isChatBubble selecting the alternate.
	 * Positive levels look up the badge colour config.
	 */
	public static int getBadgeColor(int level, boolean isBadge, boolean isChatBubble) {
		if (level <= 0) {
			return getBaseBarColor(isChatBubble);
		}
		return getBadgeLevelColor(level);
	}

	public static void setOverrideColor(int val) {
		overrideColor = val;
	}
	/**
	 * Config entry level-1 holds this level's colour in its first element, so level 2 reads index
	 * 1. A null list, or one with fewer than level entries, falls back to getBarColor(true).
	 */
	public static int getBadgeLevelColor(int level) {
		if (level <= 0) {
			return getBarColor(true);
		}
		List<Pair<Integer, Integer>> colors = ServiceCenter2.getService(IMatchBadgeModule.class).getColorListConfig();
		if (colors == null || colors.size() <= level - 1) {
			return getBarColor(true);
		}

		int color = ListUtils.get(colors, level - 1, new Pair<>(0, 0)).getFirst();

		return color;
	}
	/**
	 * One more than the config size, which counts level 0 with no config entry; a null config
	 * gives 1.
	 */
	public static int getLevelCount() {
		List<Pair<Integer, Integer>> colors = ServiceCenter2.getService(IMatchBadgeModule.class).getColorListConfig();
		if (colors == null) {
			return 1;
		}
		return colors.size() + 1;
	}

	public static int getCurrentLevel() {
		// Resets to 0 when the badge module's level is below the threshold for the stored level.
		// Level 0 has threshold 0, so it is never reset.
		if (ServiceCenter2.getService(IMatchBadgeModule.class).getCurrentLevel() < getLevelValue(currentLevel)) {
			currentLevel = 0;
		}
		return currentLevel;
	}
	/**
	 * Clearing levelColor first means the early returns leave it at 0; otherwise it takes the
	 * second element of entry level-1.
	 */
	public static int getLevelValue(int level) {
		levelColor = 0;
		if (level <= 0) {
			return 0;
		}
		List<Pair<Integer, Integer>> colors = ServiceCenter2.getService(IMatchBadgeModule.class).getColorListConfig();
		if (colors == null || colors.size() <= level - 1) {
			return 0;
		}

		levelColor = ListUtils.get(colors, level - 1, new Pair<>(0, 0)).getSecond();

		return levelColor;
	}
	public static boolean isLevelZero() {
		return getCurrentLevel() == 0;
	}
	public static void resetLevel() {
		currentLevel = 0;
	}
	public static void resetAll() {
		currentLevel = 0;
		overrideColor = 0;
	}
	public static void setCurrentLevel(int level) {
		currentLevel = level;
	}

	public static boolean isBarrageFolded() {
		// Stored in the Config store under "matchBarrageFolder" and read as true when it was never
		// set.
		return Config.getInstance(BaseApp.gContext, "MatchMessageStyleBarUtil").getBoolean("matchBarrageFolder", true);
	}
	public static void setBarrageFolded(boolean fold) {
		Config.getInstance(BaseApp.gContext, "MatchMessageStyleBarUtil").setBoolean("matchBarrageFolder", fold);
	}

	public static boolean isCurrentNoble() {
		return ServiceCenter2.getService(INobleComponent.class).getModule().currentIsNoble();
	}

	static {
		ColorUtils3.getColor(2131100914);
		// These colours are resolved once, when the class loads.
		defaultColor = ColorUtils3.getColor(2131101056);
		alternateColor = ColorUtils3.getColor(2131101043);

		// Both arrays have seven entries, so a capped noble level of 0 to 6 indexes either array.
		levelColors = new int[] { -1,
				-8436945,
				-14767809,
				-14841362,
				-1103756,
				-6269697,
				-36352,
		};
		nobleBadgeIcons = new int[] {
				2131237372,
				2131236057,
				2131236060,
				2131236059,
				2131236056,
				2131236058,
				2131236055,
				};
	}
}
