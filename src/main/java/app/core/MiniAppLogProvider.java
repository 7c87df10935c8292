package app.core;

import com.duowan.MidExtQuery.ExtMain;

import java.util.List;

/**
 * 小程序相关日志的格式化
 */
public final class MiniAppLogProvider {

    private MiniAppLogProvider() {
    }

    /**
     * "[uuid(name)@version, ...]"; a null list gives "null".
     */
    public static String getExtListStr(List<ExtMain> extMains) {
        if (extMains == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < extMains.size(); i++) {
            ExtMain extMain = extMains.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            if (extMain == null) {
                sb.append("null");
            } else {
                sb.append(extMain.extUuid).append('(').append(extMain.extName).append(")@").append(extMain.extVersion);
            }
        }
        return sb.append(']').toString();
    }
}
