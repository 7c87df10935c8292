/*
 * Evaluates small JSON expression trees to a double, with the screen size available as variables.
 * calculate parses a JSON string, and calculateObj dispatches on the parsed value. Numbers are
 * used as-is, the strings "w", "h" and "scale" are looked up, and a map is an operator call whose
 * single key names the operator and whose value is the operand list. Operators evaluate their
 * operands recursively through calculateObj. Comparisons and logic produce 1 for true and 0 for
 * false, and every malformed case also returns 0, so an error cannot be told apart from a genuine
 * zero result.
 */
package com.dallevex.lizard.sdk.size;

import app.core.DisplayInfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.utils.CommonUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;

public class LZTplSizeParser {

    public static final String TAG = "LZTplSizeParser";

    /**
     * Serves three roles: the error result, the boolean false, and the value of unrecognised
     * input. The float literal widens to exactly 0.0.
     */
    public static final double INVALID_VALUE = 0.0F;

    /**
     * Operand strings recognised by parseFromStr; any other string evaluates to 0.
     */
    public static final String KEY_SCREEN_WIDTH = "w";

    public static final String KEY_SCREEN_HEIGHT = "h";

    public static final String KEY_SCALE = "scale";



    /**
     * For example {"mul":["w",0.5]} on a 360dp-narrow screen returns 180.0. An unknown operator
     * name returns 0, and so does an operand value that is not a list.
     */
    public static double calculateExpression(@NonNull Map<String, Object> expressionMap, @Nullable Context context) {
        Set entries = MapUtils.entrySet(expressionMap);
        if (entries != null) {
            Object[] entryArray = CollectionUtils.toArray(entries);
            // only the first entry of the expression is evaluated
            Map.Entry entry = (Map.Entry) ArrayUtils2.get(entryArray, 0, null);
            // An empty map has no first entry, so it evaluates to 0.
            if (entry != null) {
                String keyFunc = (String) entry.getKey();
                Object param = entry.getValue();
                // Operands must be wrapped in a JSON array, even for one-operand operators;
                // {"ceil":2.5} evaluates to 0, while {"ceil":[2.5]} gives 3.0.
                if (param instanceof List) {
                    List<Object> params = (List<Object>) param;
                    switch (keyFunc) {
                        case "add":
                            return add(params, context);
                        case "sub":
                            return sub(params, context);
                        case "mul":
                            return mul(params, context);
                        case "div":
                            return div(params, context);
                        case "ceil":
                            return ceil(params, context);
                        case "floor":
                            return floor(params, context);
                        case "mod":
                            return mod(params, context);
                        case "GT":
                            return gt(params, context);
                        case "GE":
                            return ge(params, context);
                        case "EQ":
                            return eq(params, context);
                        case "NE":
                            return ne(params, context);
                        case "LT":
                            return lt(params, context);
                        case "LE":
                            return le(params, context);
                        case "and":
                            return and(params, context);
                        case "or":
                            return or(params, context);
                        case "cond_op":
                            return condOp(params, context);
                        default:
                            break;
                    }
                }
            }
        }

        return INVALID_VALUE;
    }

    /**
     * Requires exactly two operands, each of which may itself be a number, variable or nested
     * expression. For example {"add":["w",16]} with w = 360 gives 376. Any other operand count
     * gives 0.
     */
    public static double add(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            return calculateObj(ListUtils.get(params, 0, null), context) + calculateObj(ListUtils.get(params, 1, null), context);
        }

        return  INVALID_VALUE;
    }

    /**
     * Subtracts the second operand from the first; for example ["h","w"] with h = 640 and w = 360
     * gives 280.
     */
    public static double sub(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            return calculateObj(ListUtils.get(params, 0, null), context) - calculateObj(ListUtils.get(params, 1, null), context);
        }

        return  INVALID_VALUE;
    }

    public static double mul(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            return calculateObj(ListUtils.get(params, 0, null), context) * calculateObj(ListUtils.get(params, 1, null), context);
        }

        return  INVALID_VALUE;
    }

    /**
     * A zero divisor is logged and yields 0 rather than infinity or NaN.
     */
    public static double div(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            double dividend = calculateObj(ListUtils.get(params, 0, null), context);
            double divisor = calculateObj(ListUtils.get(params, 1, null), context);

            if (divisor != 0) {
                return dividend / divisor;
            } else {
                LizardLog.error(TAG, "[div] can't div 0");
            }
        }

        return  INVALID_VALUE;
    }

    /**
     * Uses Java's floating-point remainder, which keeps the dividend's sign: [-7,3] gives -1.0 and
     * [7.5,2] gives 1.5. A zero divisor is logged and yields 0.
     */
    public static double mod(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            double dividend = calculateObj(ListUtils.get(params, 0, null), context);
            double divisor = calculateObj(ListUtils.get(params, 1, null), context);

            if (divisor != 0) {
                return dividend % divisor;
            } else {
                LizardLog.error(TAG, "[div] can't mode 0");
            }
        }

        return INVALID_VALUE;
    }

    /**
     * Takes exactly one operand; for example [{"div":[360,7]}] gives floor(51.43) = 51.0.
     */
    public static double floor(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 1) {
            return Math.floor(calculateObj(ListUtils.get(params, 0, null), context));
        }

        return INVALID_VALUE;
    }

    /**
     * Takes exactly one operand; [51.2] gives 52.0, and any other count gives 0.
     */
    public static double ceil(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 1) {
            return Math.ceil(calculateObj(ListUtils.get(params, 0, null), context));
        }

        return INVALID_VALUE;
    }

    /**
     * A wrong operand count is treated the same as a false comparison and yields 0.
     */
    public static double gt(List<Object> params, @Nullable Context context) {
            return !FP.empty(params) && params.size() == 2 && calculateObj(ListUtils.get(params, 0, null), context) > calculateObj(ListUtils.get(params, 1, null), context) ? 1 : INVALID_VALUE;
    }

    public static double ge(List<Object> params, @Nullable Context context) {
            return !FP.empty(params) && params.size() == 2 && calculateObj(ListUtils.get(params, 0, null), context) >= calculateObj(ListUtils.get(params, 1, null), context) ? 1 : INVALID_VALUE;
    }

    /**
     * Compares the two doubles exactly, so 0.1 + 0.2 is not equal to 0.3 here.
     */
    public static double eq(List<Object> params, @Nullable Context context) {
        return !FP.empty(params) && params.size() == 2 && calculateObj(ListUtils.get(params, 0, null), context) == calculateObj(ListUtils.get(params, 1, null), context) ? 1 : INVALID_VALUE;
    }

    /**
     * Counts as not-equal only when the values differ by more than 1e-7, so 360 and 360.00000001
     * are not reported as different.
     */
    public static double ne(List<Object> params, @Nullable Context context) {
        return !FP.empty(params) && params.size() == 2 && Math.abs(calculateObj(ListUtils.get(params, 0, null), context) - calculateObj(ListUtils.get(params, 1, null), context)) > 0.0000001D ? 1 : INVALID_VALUE;
    }

    public static double lt(List<Object> params, @Nullable Context context) {
            return !FP.empty(params) && params.size() == 2 && calculateObj(ListUtils.get(params, 0, null), context) < calculateObj(ListUtils.get(params, 1, null), context) ? 1 : INVALID_VALUE;
    }

    public static double le(List<Object> params, @Nullable Context context) {
            return !FP.empty(params) && params.size() == 2 && calculateObj(ListUtils.get(params, 0, null), context) <= calculateObj(ListUtils.get(params, 1, null), context) ? 1 : INVALID_VALUE;
    }

    /**
     * Both operands are always evaluated, and only the exact value 1 counts as true; for example
     * [1,2] yields 0 because 2 is not 1.
     */
    public static double and(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            double left = calculateObj(ListUtils.get(params, 0, null), context);
            double right = calculateObj(ListUtils.get(params, 1, null), context);

            return left == 1 && right == 1 ? 1 : INVALID_VALUE;
        }

        return INVALID_VALUE;
    }

    /**
     * Only the exact value 1 counts as true; [0,1] gives 1, while [2,3] gives 0.
     */
    public static double or(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 2) {
            double left = calculateObj(ListUtils.get(params, 0, null), context);
            double right = calculateObj(ListUtils.get(params, 1, null), context);

            return left == 1 || right == 1 ? 1 : INVALID_VALUE;
        }

        return INVALID_VALUE;
    }

    /**
     * All three operands are evaluated before the condition is checked. For example
     * {"cond_op":[{"GT":["h",800]},20,10]} gives 20 when the long side exceeds 800dp, and 10
     * otherwise.
     */
    public static double condOp(List<Object> params, @Nullable Context context) {
        if (!FP.empty(params) && params.size() == 3) {
            double condition = calculateObj(ListUtils.get(params, 0, null), context);
            double whenTrue = calculateObj(ListUtils.get(params, 1, null), context);
            double whenFalse = calculateObj(ListUtils.get(params, 2, null), context);

            return condition == 1 ? whenTrue : whenFalse;
        }

        return INVALID_VALUE;
    }

    /**
     * Recursion point for every operator. Any type other than Number, String or Map, including
     * null and lists, evaluates to 0.
     */
    public static double calculateObj(Object param, @Nullable Context context) {
        if (param instanceof Number) {
            return ((Number) param).doubleValue();
        } else if (param instanceof String) {
            return parseFromStr((String) param, context);
        } else if (param instanceof Map) {
            return calculateExpression((Map<String, Object>) param, context);
        }

        return INVALID_VALUE;
    }

    public static double calculate(String value) {
        return calculate(value, null);
    }

    /**
     * An empty string returns 0 without parsing. Otherwise the parsed top-level JSON value may be
     * a number, a quoted variable such as "\"w\"", or an expression object.
     */
    public static double calculate(String value, @Nullable Context context) {
        if (!FP.empty(value)) {
            Object object = JsonUtils.parseJson(value, Object.class);
            return calculateObj(object, context);
        }
        return 0;
    }

    /**
     * Only the three variable names are recognised; numeric text such as "12" gives 0, so numbers
     * must be written as JSON numbers.
     */
    public static double parseFromStr(String value, @Nullable Context context) {
        if (!FP.empty(value)) {
            // "w" is the shorter screen side and "h" the longer one, independent of orientation
            if (KEY_SCREEN_WIDTH.equals(value)) {
                return Math.min(getScreenWidth(context), getScreenHeight(context));
            } else if (KEY_SCREEN_HEIGHT.equals(value)) {
                return Math.max(getScreenWidth(context), getScreenHeight(context));
            } else if (KEY_SCALE.equals(value)) {
                return CommonUtils.getScale();
            }
        }

        return INVALID_VALUE;
    }

    /**
     * The pixel height is truncated to int before conversion to dp, so the result is in
     * density-independent units.
     */
    public static double getScreenHeight(@Nullable Context context) {
        return PixelUtil.px2dp((int) DisplayInfo.getScreenHeight(context));
    }

    /**
     * Converted to dp in the same way as the height, so "w" and "h" compare sizes in the same
     * units.
     */
    public static double getScreenWidth(@Nullable Context context) {
        return PixelUtil.px2dp((int) DisplayInfo.getScreenWidth(context));
    }
}
