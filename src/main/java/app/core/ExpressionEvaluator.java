/*
 * Evaluates template size expressions to doubles. parseNumber parses a JSON string and passes the
 * result to toNumber. toNumber keeps numbers as they are, resolves strings as screen variables,
 * and treats maps as operator nodes shaped like {op: [args...]}. calculateExpression reads one
 * entry of such a map and dispatches on its key to an operator method. Each operator converts its
 * arguments back through toNumber, so nested nodes are evaluated recursively. Booleans are carried
 * as 1.0 and 0.0, and wrong arity, an unknown operator or an unsupported operand type all evaluate
 * to 0 instead of throwing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.utils.CommonUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 模板尺寸表达式求值器
 */
public class ExpressionEvaluator {

    /**
     * An empty string returns 0 without parsing. A JSON object such as {"mul":["w",0.5]} that
     * parses to a Map evaluates to half the screen width in dp.
     */
    public static double parseNumber(String sizeStr) {
        if (FP.empty(sizeStr)) {
            return 0d;
        }
        return toNumber(JsonUtils.parseJson(sizeStr, Object.class));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double mul(List<Object> sizeArray) {
        // Binary operators require exactly two operands; any other count yields 0. A missing
        // element comes back as null from ListUtils.get, and toNumber turns null into 0.
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        return toNumber(ListUtils.get(sizeArray, 0, null)) * toNumber(ListUtils.get(sizeArray, 1, null));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double mod(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // A zero divisor is logged and gives 0 instead of NaN. Java's double % keeps the sign of
        // the dividend, so mod([-7, 3]) is -1.
        if (t2 == 0.0) {
            LizardLog.error("LZTplSizeParser", "[div] can't mode 0");
            return 0;
        }
        return t1 % t2;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double div(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // Dividing by zero returns 0 instead of Infinity. For example, div([7, 2]) gives 3.5.
        if (t2 == 0.0) {
            LizardLog.error("LZTplSizeParser", "[div] can't div 0");
            return 0;
        }
        return t1 / t2;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double add(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        return t1 + t2;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double sub(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        return t1 - t2;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double ne(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // Operands closer than 1e-7 count as equal here, so ne([1, 1.00000001]) is 0. The result
        // is 1.0 only when they differ by more than that.
        return (Math.abs(t1 - t2) > 1.0e-07) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double eq(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // Compares exactly, with no tolerance.
        return (t1 == t2) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double lt(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // Comparison results are 1.0 or 0.0 so they can feed and, or and cond_op as conditions.
        return (t1 < t2) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double le(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        return (t1 <= t2) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double gt(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        return (t1 > t2) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double ge(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        return (t1 >= t2) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double and(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // Only exactly 1.0 counts as true, so and([2, 1]) is 0 even though both operands are
        // nonzero.
        return (t1 == 1. && t2 == 1.) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double or(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 2) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        // Like and, only an operand equal to 1.0 counts, so or([0.5, 2]) is 0.
        return (t1 == 1. || t2 == 1.) ? 1. : 0.;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double ceil(List<Object> sizeArray) {
        // Rounding operators take exactly one operand.
        if (FP.empty(sizeArray) || sizeArray.size() != 1) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        return Math.ceil(t1);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double floor(List<Object> sizeArray) {
        if (FP.empty(sizeArray) || sizeArray.size() != 1) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        return Math.floor(t1);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static double condOp(List<Object> sizeArray) {
        // All three operands are evaluated before the test, including any nested expressions. For
        // example, [{"GT":["w",600]}, 100, 50] gives 100 on a screen wider than 600 dp and 50
        // otherwise.
        if (FP.empty(sizeArray) || sizeArray.size() != 3) {
            return 0;
        }
        double t1 = toNumber(ListUtils.get(sizeArray, 0, null));
        double t2 = toNumber(ListUtils.get(sizeArray, 1, null));
        double t3 = toNumber(ListUtils.get(sizeArray, 2, null));
        return (t1 == 1.) ? t2 : t3;
    }

    /**
     * Numeric strings such as "12" are not parsed here: they go to resolveValue, which knows only
     * variable names and returns 0 for them. Null, Boolean and List values also give 0.
     */
    public static double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            return resolveValue((String) value);
        } else if (value instanceof Map) {
            return calculateExpression((Map<String, Object>) value);
        }
        return 0;
    }

    /**
     * Recognises four case-sensitive names. "w" and "h" give the screen size converted from px to
     * dp, "scale" gives CommonUtils.getScale(), and "isLandscape" gives 1 or 0. Any other string
     * gives 0.
     */
    public static double resolveValue(String resolve) {
        if (FP.empty(resolve)) {
            return 0;
        }

        if ("w".equals(resolve)) {
            // 屏幕宽
            int value = PixelUtil.getScreenWidth();
            return PixelUtil.px2dp(value);
        } else if ("h".equals(resolve)) {
            // 屏幕高
            int value = PixelUtil.getScreenHeight();
            return PixelUtil.px2dp(value);
        } else if ("scale".equals(resolve)) {
            // 缩放
            return CommonUtils.getScale();
        } else if ("isLandscape".equals(resolve)) {
            // 是否是横屏
            Configuration config = BaseApp.gContext.getResources().getConfiguration();
            int orientation = config.orientation;
            // Portrait and undefined orientations fall through to the final return of 0.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 1;
            }
        }

        return 0;
    }

    // 表达式形如 {操作符: [参数...]}，只取第一个条目
    @SuppressLint("AvoidExMethodDefaultNull")
    @SuppressWarnings("unchecked")
    public static double calculateExpression(@NonNull Map<String, Object> exp) {
        // If the entry lookup throws, key and value stay null. The instanceof List test then fails
        // and the result is 0.
        Object key = null;
        Object value = null;
        Set<Map.Entry<String, Object>> expsSet = MapUtils.entrySet(exp);
        if (expsSet != null) {
            try {
                // Only the first element of the entry set's array is used. With several entries,
                // which one wins depends on the map's iteration order, and the rest are ignored.
                final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) ArrayUtils2.get(CollectionUtils.toArray(expsSet), 0, null);
                if (entry == null) {
                    return 0;
                }
                key = entry.getKey();
                value = entry.getValue();
            } catch (Exception e) {
                // The exception is handed to ArkUtils.crashIfDebug, and evaluation continues with
                // null key and value.
                ArkUtils.crashIfDebug(e, "LZTplSizeParser");
            }
        }
        // Arguments must be a List, so a scalar such as {"ceil": 2.5} evaluates to 0.
        if (value instanceof List) {
            List<Object> sizeArray = (List<Object>) value;
            // Keys match case-sensitively: arithmetic names are lowercase and comparisons
            // uppercase, so "gt" matches no case and yields 0.
            switch ((String) key) {
                case "add":
                    return add(sizeArray);
                case "sub":
                    return sub(sizeArray);
                case "mul":
                    return mul(sizeArray);
                case "div":
                    return div(sizeArray);
                case "floor":
                    return floor(sizeArray);
                case "ceil":
                    return ceil(sizeArray);
                case "mod":
                    return mod(sizeArray);
                case "GT":
                    return gt(sizeArray);
                case "GE":
                    return ge(sizeArray);
                case "EQ":
                    return eq(sizeArray);
                case "NE":
                    return ne(sizeArray);
                case "LT":
                    return lt(sizeArray);
                case "LE":
                    return le(sizeArray);
                case "and":
                    return and(sizeArray);
                case "or":
                    return or(sizeArray);
                case "cond_op":
                    return condOp(sizeArray);
            }
        }
        return 0;
    }

}
