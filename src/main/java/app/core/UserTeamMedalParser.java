/*
 * Converts loosely typed maps, whose numbers arrive as Double, into team medal objects and
 * forwards them to IMatchBadgeModule. handle reads an opt code and an object, parses the object
 * with parseUserTeamMedalInfo or parseLevel, and calls the module method that matches the code.
 * Every parse failure is logged and swallowed, giving -1 or null rather than an exception.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.HUYA.TeamMedalInfo;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IMatchBadgeModule;

import java.util.Map;

/**
 * 用户战队勋章信息解析工具
 */
public class UserTeamMedalParser {
    /**
     * 解析用户战队勋章信息的总等级
     * 如果解析失败，返回-1
     */
    public static int parseLevel(Object args) {
        int level = -1;
        try {
            if (args instanceof Map) {
                // The value is cast to Double and truncated, so 5.9 gives 5; any non-Double value
                // makes the cast throw, the exception is caught and -1 is returned.
                level = (int) ((Double) MapUtils.get((Map) args, "totalLevel", (Object) Integer.valueOf(-1))).doubleValue();
            }
        } catch (Exception e) {
            KLog.error("UserTeamMedalInfoParser", "parseLevel", e);
        }
        return level;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void handle(Object args) {
        if (args instanceof Map) {
            try {
                Map map = (Map)args;
                // If opt is not a Double, the cast throws into the outer catch and nothing is
                // dispatched; opt values other than 1, 2 and 3 fall through the switch silently.
                int opt = (int) ((Double) MapUtils.get(map, "opt", (Object) Integer.valueOf(-1))).doubleValue();
                Object object = MapUtils.get(map, "object", null);

                // opt说明
                //      opt    作用
                //      1    更新当前用户勋章信息
                //      2    勋章升级，object代表最新的等级
                //      3    新增一个勋章信息

                switch (opt) {
                    case 1:
                        UserTeamMedalInfo userTeamMedalInfo = parseUserTeamMedalInfo(object);
                        // The parsed info may be null on failure and is passed to the module as
                        // is.
                        ServiceCenter2.getService(IMatchBadgeModule.class).updateCurrentUserTeamMedalInfo(userTeamMedalInfo);
                        break;
                    case 2:
                        int level = parseLevel(object);
                        // Only non-negative levels are forwarded, since -1 marks a failed or
                        // missing level.
                        if (level >= 0) {
                            ServiceCenter2.getService(IMatchBadgeModule.class).upgradeLevel(level);
                        }
                        break;
                    case 3:
                        UserTeamMedalInfo info = parseUserTeamMedalInfo(object);
                        ServiceCenter2.getService(IMatchBadgeModule.class).receiveNewUserTeamMedalInfo(info);
                        break;
                }
            } catch (Exception e) {
                KLog.error("UserTeamMedalInfoParser", "handle", e);
            }
        }
    }

    /**
     * 解析用户战队勋章信息
     * 如果解析失败，返回null
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static UserTeamMedalInfo parseUserTeamMedalInfo(Object args) {
        // Stays null for any argument that is not a Map.
        UserTeamMedalInfo target = null;
        try {

            if (args instanceof Map) {
                target = new UserTeamMedalInfo();
                Map source = (Map)args;

                // 解析对应的数据结构
                target.lUid = ParseUtil2.parseLong(String.valueOf(MapUtils.get(source, "uid", Integer.valueOf(0))), 0L);
                // Double casts truncate toward zero, and a non-Double value throws and nulls the
                // whole result.
                target.lLevel = (int) ((Double) MapUtils.get(source, "level", (Object) Integer.valueOf(0))).doubleValue();
                target.lNextLevelNeed = (long) ((Double) MapUtils.get(source, "nextLevelNeed", (Object) Integer.valueOf(0))).doubleValue();
                // The medal part is optional; if it is absent or not a Map, tTeamMedalInfo keeps
                // whatever the constructor gave it.
                Object teamMedalInfo = MapUtils.get(source, "teamMedalInfo", null);
                if (teamMedalInfo instanceof Map) {
                    Map medalMap = (Map)teamMedalInfo;
                    TeamMedalInfo medal = new TeamMedalInfo();
                    medal.lTeamMedalId = (long) ((Double) MapUtils.get(medalMap, "teamMedalId", (Object) Integer.valueOf(0))).doubleValue();
                    medal.sTeamName = MapUtils.get(medalMap, "teamName", "");
                    medal.sTeamLogo = MapUtils.get(medalMap, "teamLogo", "");
                    String tem = MapUtils.get(medalMap, "teamWidgetPrefix", "");
                    // The prefix arrives HTML-escaped, so only &lt; and &gt; are turned back into
                    // < and >.
                    tem = tem.replaceAll("&lt;", "<");
                    tem = tem.replaceAll("&gt;", ">");
                    medal.sTeamWidgetPrefix = tem;
                    target.tTeamMedalInfo = medal;
                }
            }
        } catch (Exception e) {
            KLog.error("UserTeamMedalInfoParser", "parseUserTeamMedalInfo", e);
            // A failure partway through throws away the partly filled object, so callers get
            // either a full result or null.
            target = null;
        }
        return target;
    }
}
