/*
 * Parses an XML expand string into an XmlDef.PubTextExpand and reads the noble level from it.
 * getNobleLevel calls parseTextExpand and returns 0 when the string is empty, when parsing fails,
 * when the mProp section is absent, or when the level text cannot be read as an int.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.sdk.def.XmlDef;
import com.dallevex.mtp.utils.FP;

public class TextExpandParser {

    public static int getNobleLevel(String expandStr) {
        XmlDef.PubTextExpand textExpand = parseTextExpand(expandStr);
        if (textExpand != null && textExpand.mProp != null) {
            try {
                // 0 is passed as the default. A NumberFormatException that still escapes is logged
                // and also ends in 0.
                return ParseUtil2.parseInt(textExpand.mProp.mNobleLevel, 0);
            } catch (NumberFormatException e) {
                KLog.error("ExpandParser", "[getNobleLevelFromExpand] NumberFormatException: mProp.mNobleLevel=%s, errorMsg=%s", textExpand.mProp.mNobleLevel, e);
            }
        }
        return 0;
    }

    public static XmlDef.PubTextExpand parseTextExpand(String expandStr) {
        if (ArkValue.debuggable()) {
            KLog.debug("ExpandParser", "[getTextExpand] expandStr=%s", expandStr);
        }
        // Input that FP.empty reports as empty returns null without invoking the XML parser.
        if (FP.empty(expandStr)) {
            return null;
        }
        try {
            return XmlParser.parse(XmlDef.PubTextExpand.class, expandStr);
        } catch (Exception e) {
            e.printStackTrace();
            if (ArkValue.debuggable()) {
                KLog.debug("ExpandParser", "[getTextExpand] error=%s", e);
            }
            ArkUtils.crashIfDebug("[getTextExpand] exception=", e);
            return null;
        } catch (Error e) {
            e.printStackTrace();
            if (ArkValue.debuggable()) {
                KLog.debug("ExpandParser", "[getTextExpand] error=%s", e);
            }
            ArkUtils.crashIfDebug("[getTextExpand] exception=", e);
            return null;
        }
    }
}
