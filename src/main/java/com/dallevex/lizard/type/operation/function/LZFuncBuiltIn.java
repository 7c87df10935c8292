/*
 * Builtin functions for the expression language. Each one is a public static method tagged with
 * LZMethodDec, whose value is the name scripts use to call it, and each takes the evaluated
 * argument list and the node context. Every function checks argument count and types first. On
 * misuse it reports through LZAssert.assertWithNodeContext with a false condition, then returns a
 * default of the type it normally produces: 0.0, an empty string or list, Boolean.FALSE, -1, an
 * empty map or null. Math and size results come back as Double whatever the boxed input type. The
 * functions keep no state of their own; the two cache readers go to the node context or to the
 * shared LZMemCache.
 */
package com.dallevex.lizard.type.operation.function;

import com.dallevex.lizard.sdk.utils.LZUriHelper;

import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import app.core.DisplayInfo;
import com.dallevex.lizard.utils.PixelUtil;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;

@SuppressWarnings("unused")
public class LZFuncBuiltIn extends BaseLZFunction {

    /**
     * Calls a public method on a Java object by reflection. The arguments are laid out as target,
     * method name, a list of fully qualified parameter type names, then one value per type name.
     * For example [s, "concat", ["java.lang.String"], "x"] has 4 elements, which equals 1 type
     * name plus 3, and returns s.concat("x"). With exactly two arguments, a method with no
     * parameters is looked up and called.
     */
    @LZMethodDec("JavaInvoke")
    public static Object JavaInvoke(List<Object> arguments, final LZNodeContext context) {

        if (arguments.size() < 2) {
            LZAssert.assertWithNodeContext(false, context, "abs must has at least 2 argument:%s", arguments);
            return null;
        }

        Object object = ListUtils.get(arguments, 0, null);
        Object name = ListUtils.get(arguments, 1, null);
        if (object == null || name == null || !(name instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "JavaInvoke arguments is invalid:%s", arguments);
            return null;
        }

        try {
            List realArgs = null;
            List<Class> parameterTypes = null;
            if (arguments.size() > 2) {
                Object parameterTypesArray = ListUtils.get(arguments, 2, null);
                if (!(parameterTypesArray instanceof List)) {
                    LZAssert.assertWithNodeContext(false, context, "JavaInvoke 3th argument must be parameterTypes array :%s", ListUtils.get(arguments, 2, null));
                    return null;
                }

                // The count must equal the type names plus the three leading slots, so that each
                // type name pairs with exactly one value; extra or missing values stop the call
                // before any lookup.
                if (arguments.size() != ((List) parameterTypesArray).size() + 3) {
                    LZAssert.assertWithNodeContext(false, context, "JavaInvoke param count is invalid :%s", arguments);
                    return null;
                }

                realArgs = ListUtils.subListCopy(arguments, 3, arguments.size(), null);
                parameterTypes = new ArrayList<>(((List) parameterTypesArray).size());

                // Class.forName resolves class names such as java.lang.String. A primitive name
                // like int throws ClassNotFoundException, which the catch below reports as a null
                // result.
                for (String parameterTypeName : (List<String>) parameterTypesArray) {
                    Class clazz = Class.forName(parameterTypeName);
                    if (clazz == null) {
                        LZAssert.assertWithNodeContext(false, context, "JavaInvoke parameterTypes invalid :%s", parameterTypeName);
                        return null;
                    }
                    ListUtils.add(parameterTypes, clazz);
                }
            }

            // In the two-argument form both arrays stay null, and getMethod and invoke both treat
            // a null array as an empty parameter list.
            Class[] paraTypes = (parameterTypes == null) ? null : ListUtils.toArray(parameterTypes, new Class[parameterTypes.size()], null);
            Object[] realParameters = (realArgs == null) ? null : ListUtils.toArray(realArgs, new Object[realArgs.size()], null);
            // getMethod sees only public methods, inherited ones included, and matches the
            // parameter types exactly rather than by assignability.
            Method method = object.getClass().getMethod((String) name, paraTypes);
            if (method == null) {
                LZAssert.assertWithNodeContext(false, context, "JavaInvoke method is  invalid :%s", name);
                return null;
            }

            // The callee's return value passes through unconverted: a primitive result arrives
            // boxed and a void method yields null.
            return method.invoke(object, realParameters);

        } catch (Exception e) {
            LZAssert.assertWithNodeContext(false, context, "get op occur exception args:%s exceptions:%s", arguments, e);
            return null;
        }
    }

    /**
     * Every Number goes through doubleValue first, so an Integer -3 comes back as the Double 3.0.
     */
    @LZMethodDec("abs")
    public static Object abs(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "abs must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "abs argument must be number type:%s", arguments);
            return 0.0;
        }

        return Math.abs(((Number) argument0).doubleValue());
    }

    /**
     * Rounds toward positive infinity, so -1.5 gives -1.0 and 1.2 gives 2.0.
     */
    @LZMethodDec("ceil")
    public static Object ceil(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "ceil must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "ceil argument must be number type:%s", arguments);
            return 0.0;
        }

        return Math.ceil(((Number) argument0).doubleValue());
    }

    /**
     * Puts the first argument under the key light and the second under dark in a new two-entry
     * map; neither value is type-checked.
     */
    @LZMethodDec("dynamic")
    public static Object dynamic(List<Object> arguments, LZNodeContext context) {
        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "Dynamic must has 1 argument:%s", arguments);
            return null;
        }

        Object lightModel = ListUtils.get(arguments, 0, null);
        Object darkModel = ListUtils.get(arguments, 1, null);
        Map<String, Object> result = new HashMap(2);
        MapUtils.put(result, "light", lightModel);
        MapUtils.put(result, "dark", darkModel);

        return result;
    }

    /**
     * Rounds toward negative infinity, so -1.5 gives -2.0 and 1.8 gives 1.0.
     */
    @LZMethodDec("floor")
    public static Object floor(List<Object> arguments, final LZNodeContext context) {

        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "floor must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "floor argument must be number type:%s", arguments);
            return 0.0;
        }

        return Math.floor(((Number) argument0).doubleValue());
    }

    /**
     * Reads from the cache held by the node context, using the first argument as the key.
     */
    @LZMethodDec("getContextMemCache")
    public static Object getContextMemCache(final List<Object> arguments, final LZNodeContext context) {
        if (arguments == null) {
            LZAssert.assertWithNodeContext(false, context, "getMemCache function must have a argument");
            return null;
        }

        // A count other than one is only reported: execution continues, and the first element is
        // still used as the key.
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "getMemCache function must have 1 argument");
        }
        Object key = ListUtils.get(arguments, 0, null);
        return context.getContextMemCache(key);
    }

    /**
     * Same lookup as getContextMemCache, but against the LZMemCache singleton, so every node
     * context sees the same values.
     */
    @LZMethodDec("getMemCache")
    public static Object getMemCache(final List<Object> arguments, final LZNodeContext context) {
        if (arguments == null) {
            LZAssert.assertWithNodeContext(false, context, "getMemCache function must have a argument");
            return null;
        }

        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "getMemCache function must have 1 argument");
        }
        Object key = ListUtils.get(arguments, 0, null);
        return LZMemCache.instance().getCache(key);
    }

    /**
     * Hands a URL string to LZUriHelper.parseInternalParams and returns that map. The error paths
     * return a fresh empty HashMap, so callers still receive a map.
     */
    @LZMethodDec("getParameterFromUrl")
    public static Object getParameterFromUrl(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "getParameterFromUrl must has 1 argument:%s", arguments);
            return new HashMap<>();
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "getParameterFromUrl argument must be string type:%s", arguments);
            return new HashMap<>();
        }

        return LZUriHelper.parseInternalParams((String) argument0);
    }

    /**
     * Parses the URL the same way, then reads one key through LZUriHelper.readFromMap. It passes
     * the same empty string that the argument errors return.
     */
    @LZMethodDec("getParameterFromUrlWithKey")
    public static Object getParameterFromUrlWithKey(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "getParameterFromUrlWithKey must has 2 argument:%s", arguments);
            return "";
        }

        Object url = ListUtils.get(arguments, 0, null);
        Object key = ListUtils.get(arguments, 1, null);
        if (!(url instanceof String) || !(key instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "getParameterFromUrlWithKey argument must be string type:%s", arguments);
            return "";
        }

        Map<String, String> map = LZUriHelper.parseInternalParams((String) url);
        return LZUriHelper.readFromMap(map, (String) key, "");
    }

    /**
     * Works as a generic size. A List or Map gives its entry count, a String its character count,
     * an array its length, and a single Number counts as 1. Null and any other type fall through
     * to 0.0 with no report. For example, "abc" gives 3.0 and [1, 2] gives 2.0.
     */
    @LZMethodDec("length")
    public static Object length(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "length must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        double result = 0.0;
        if (argument0 instanceof Number) {
            result = 1.0;
        } else if (argument0 instanceof List) {
            result = ((List) argument0).size();
        } else if (argument0 instanceof Map) {
            result = ((Map) argument0).size();
        } else if (argument0 instanceof String) {
            result = ((String)argument0).length();
        } else if (argument0 != null && argument0.getClass().isArray()) {
            result = Array.getLength(argument0);
        }

        return result;
    }

    /**
     * Membership test delegated to ListUtils.contains. Only the first argument is type-checked, so
     * the key may be any object, including null.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    @LZMethodDec("list_contains")
    public static Object list_contains(List<Object> arguments, final LZNodeContext context) {
        if (arguments == null || arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "list_contains function must have 2 arguments");
            return Boolean.FALSE;
        }

        Object list = ListUtils.get(arguments, 0, null);
        if (!(list instanceof List)) {
            LZAssert.assertWithNodeContext(false, context, "list_contains function must have argument 1 with type List");
            return Boolean.FALSE;
        }

        Object key = ListUtils.get(arguments, 1, null);
        return ListUtils.contains((List)list, key);
    }

    /**
     * Delegates to ListUtils.containsAll with the first list, the second list and false. Both
     * arguments must be lists, and if either fails the check the result is FALSE.
     */
    @LZMethodDec("list_containsAll")
    public static Object list_containsAll(List<Object> arguments, final LZNodeContext context) {
        if (arguments == null || arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "list_containsAll function must have 2 arguments");
            return Boolean.FALSE;
        }

        Object list = ListUtils.get(arguments, 0, null);
        if (!(list instanceof List)) {
            LZAssert.assertWithNodeContext(false, context, "list_containsAll function must have argument 1 with type List");
            return Boolean.FALSE;
        }

        Object list2 = ListUtils.get(arguments, 1, null);
        if (!(list2 instanceof List)) {
            LZAssert.assertWithNodeContext(false, context, "list_containsAll function must have argument 2 with type List");
            return Boolean.FALSE;
        }

        return ListUtils.containsAll((List)list, (List)list2, false);
    }

    /**
     * Position of the key through ListUtils.indexOf. Unlike the math functions, the error result
     * here is the Integer -1, not a Double.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    @LZMethodDec("list_indexOf")
    public static Object list_indexOf(List<Object> arguments, final LZNodeContext context) {
        if (arguments == null || arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "list_indexOf function must have 2 arguments");
            return -1;
        }

        Object list = ListUtils.get(arguments, 0, null);
        if (!(list instanceof List)) {
            LZAssert.assertWithNodeContext(false, context, "list_indexOf function must have argument 1 with type List");
            return -1;
        }

        Object key = ListUtils.get(arguments, 1, null);
        return ListUtils.indexOf((List)list, key);
    }

    /**
     * Only String keys are looked up. A key of another type is reported and answers FALSE, even if
     * the map holds that object as a key.
     */
    @LZMethodDec("map_containsKey")
    public static Object map_containsKey(List<Object> arguments, final LZNodeContext context) {
        if (arguments == null || arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "map_containsKey function must have 2 arguments");
            return Boolean.FALSE;
        }

        Object map = ListUtils.get(arguments, 0, null);
        if (!(map instanceof Map)) {
            LZAssert.assertWithNodeContext(false, context, "map_containsKey function must have argument 1 with type Map");
            return Boolean.FALSE;
        }

        Object key = ListUtils.get(arguments, 1, null);
        if (!(key instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "map_containsKey function must have argument 2 with type String");
            return Boolean.FALSE;
        }

        return MapUtils.containsKey((Map) map, (String)key, false);
    }

    /**
     * Value search through MapUtils.containsValue. The value is not type-checked, so any object,
     * null included, can be searched for.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    @LZMethodDec("map_containsValue")
    public static Object map_containsValue(List<Object> arguments, final LZNodeContext context) {
        if (arguments == null || arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "map_containsValue function must have 2 arguments");
            return Boolean.FALSE;
        }

        Object map = ListUtils.get(arguments, 0, null);
        if (!(map instanceof Map)) {
            LZAssert.assertWithNodeContext(false, context, "map_containsValue function must have argument 1 with type Map");
            return Boolean.FALSE;
        }

        Object value = ListUtils.get(arguments, 1, null);
        return MapUtils.containsValue((Map) map, value);
    }

    /**
     * Largest of two or more numbers, as a Double. Non-numeric entries are reported one at a time
     * and skipped, so max(3, "x", 7) gives 7.0. A call whose entries are all non-numeric returns
     * -Double.MAX_VALUE, and a single argument is rejected up front with 0.0.
     */
    @LZMethodDec("max")
    public static Object max(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() < 2) {
            LZAssert.assertWithNodeContext(false, context, "max must has more than 2 argument:%s", arguments);
            return 0.0;
        }

        // -Double.MAX_VALUE is the most negative finite double. Double.MIN_VALUE would be the
        // smallest positive one and would beat every negative input.
        double maxValue = -Double.MAX_VALUE;
        for (Object object: arguments) {
            if (!(object instanceof Number)) {
                LZAssert.assertWithNodeContext(false, context, "max function argument must be number:%s", arguments);
                continue;
            }
            maxValue = Math.max(maxValue, ((Number) object).doubleValue());
        }

        return maxValue;
    }

    /**
     * Mirrors max: it starts at Double.MAX_VALUE and skips non-numbers after reporting them. So
     * min(3, "x", 7) gives 3.0, and an all-non-numeric call returns Double.MAX_VALUE.
     */
    @LZMethodDec("min")
    public static Object min(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() < 2) {
            LZAssert.assertWithNodeContext(false, context, "min must has more than 2 argument:%s", arguments);
            return 0.0;
        }

        double minValue = Double.MAX_VALUE;
        for (Object object: arguments) {
            if (!(object instanceof Number)) {
                LZAssert.assertWithNodeContext(false, context, "min function argument must be number:%s", arguments);
                continue;
            }
            minValue = Math.min(minValue, ((Number) object).doubleValue());
        }

        return minValue;
    }

    /**
     * Converts a Number or a String to a Double. Strings go to ParseUtil2.parseDouble with 0.0 as
     * its second argument; any other type, null included, is reported and gives 0.0.
     */
    @LZMethodDec("number")
    public static Object number(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "number must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        double result = 0.0;
        if (argument0 instanceof Number) {
            result = ((Number) argument0).doubleValue();
        } else if (argument0 instanceof String) {
            result = ParseUtil2.parseDouble((String) argument0, 0.0);
        } else {
            LZAssert.assertWithNodeContext(false, context, "number argument is invalid:%s", arguments);
        }

        return result;
    }

    /**
     * Both operands are widened to double, so pow(2, 10) gives 1024.0 and pow(9, 0.5) gives 3.0.
     */
    @LZMethodDec("pow")
    public static Object pow(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "pow must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object base = ListUtils.get(arguments, 0, null);
        Object exponent = ListUtils.get(arguments, 1, null);
        if (!(base instanceof Number) || !(exponent instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "pow argument must be number:%s", arguments);
            return 0.0;
        }

        return Math.pow(((Number) base).doubleValue(), ((Number) exponent).doubleValue());
    }

    /**
     * The input is cut to an int before PixelUtil.dp2px, so 1.9 converts as 1. The result is then
     * widened to a Double.
     */
    @LZMethodDec("pt2px")
    public static Object pt2px(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "pt2px must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "pt2px argument must be number type:%s", arguments);
            return 0.0;
        }

        return (double) PixelUtil.dp2px(((Number) argument0).intValue());
    }

    /**
     * Same shape as pt2px, but goes through PixelUtil.px2dp, with the same int truncation of the
     * input first.
     */
    @LZMethodDec("px2pt")
    public static Object px2pt(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "px2pt must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "px2pt argument must be number type:%s", arguments);
            return 0.0;
        }

        return (double) PixelUtil.px2dp(((Number) argument0).intValue());
    }

    /**
     * Ignores its arguments and returns Math.random, a double in the range [0, 1).
     */
    @LZMethodDec("random")
    public static Object random(List<Object> arguments, final LZNodeContext context) {
        return Math.random();
    }

    /**
     * Math.round on a double rounds half toward positive infinity and returns a long. After the
     * cast back to double, 2.5 gives 3.0 and -2.5 gives -2.0.
     */
    @LZMethodDec("round")
    public static Object round(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "round must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "round argument must be number type:%s", arguments);
            return 0.0;
        }

        return (double) Math.round(((Number) argument0).doubleValue());
    }

    /**
     * Multiplies the argument by the screen width and divides by 375; with a width of 414, rs(10)
     * gives 414 * 10 / 375 = 11.04. The width is read before the argument is checked, so a
     * non-number still triggers the lookup and then yields 0.0.
     */
    @LZMethodDec("rs")
    public static Object rs(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "rs must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        double result = 0.0f;

        float screenWidth = DisplayInfo.getScreenWidth(context.getContext());
        // When DisplayInfo reports 0 for the node's context, the shorter of the two screen sides
        // goes through PixelUtil.px2dp instead. Taking the minimum gives the same value in either
        // orientation.
        if (screenWidth == 0) {
            screenWidth = PixelUtil.px2dp(Math.min(PixelUtil.getScreenWidth(), PixelUtil.getScreenHeight()));
        }
        if (argument0 instanceof Number) {
            result = (screenWidth * ((Number) argument0).doubleValue()) / 375f;
        } else {
            LZAssert.assertWithNodeContext(false, context, "rs argument must be number type:%s", arguments);
        }

        return result;
    }

    /**
     * Splits the first string by the second, which String.split treats as a regular expression.
     * Trailing empty strings are dropped, so split("a,b,,", ",") gives [a, b], and a separator of
     * "." matches every character and gives an empty list. The Arrays.asList result is fixed-size,
     * and the error result is an immutable empty list.
     */
    @LZMethodDec("split")
    public static Object split(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 2) {
            LZAssert.assertWithNodeContext(false, context, "trim must has 2 argument:%s", arguments);
            return Collections.emptyList();
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        Object argument1 = ListUtils.get(arguments, 1, null);

        if (!(argument0 instanceof String && argument1 instanceof String) ) {
            LZAssert.assertWithNodeContext(false, context, "trim arguments must be string:%s", arguments);
            return Collections.emptyList();
        }

        return Arrays.asList((((String) argument0).split((String) argument1)));
    }

    @LZMethodDec("str")
    public static Object str(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "str must has 1 OR 2 argument:%s", arguments);
            return "";
        }

        Object argument0 = ListUtils.get(arguments, 0, null);

        String result = "";
        // A null argument prints as the text null, not as an empty string.
        if (argument0 == null) {
            result = "null";
        } else if (argument0 instanceof Number) {
            Double value = ((Number) argument0).doubleValue();
            // Zero, including -0.0, is caught here so that it prints as 0.
            if (value == 0) {
                result = "0";
            } else if (value.isNaN() || value.isInfinite()) {
                result = value.toString();
            } else {
                // BigDecimal is built from the original object's toString, not from the widened
                // double, so a Float 0.1f stays 0.1. The value 100.0 strips to 1E+2, and
                // toPlainString prints that as 100.
                result = (new BigDecimal(argument0.toString()))
                        .stripTrailingZeros()
                        .toPlainString();
            }
        } else {
            // Non-numbers use their own toString, so a Boolean prints as true or false and a List
            // in its bracketed form.
            result = argument0.toString();
        }

        return result;
    }

    /**
     * String.trim removes every character up to and including space at both ends, so tabs and
     * newlines there go too.
     */
    @LZMethodDec("trim")
    public static Object trim(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "trim must has 1 argument:%s", arguments);
            return "";
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof String)) {
            LZAssert.assertWithNodeContext(false, context, "trim arguments must be string:%s", arguments);
            return "";
        }

        return ((String) argument0).trim();
    }

    /**
     * Drops the fractional part by choosing ceil for negatives and floor otherwise: 2.7 gives 2.0
     * and -2.7 gives -2.0.
     */
    @LZMethodDec("trunc")
    public static Object trunc(List<Object> arguments, final LZNodeContext context) {
        if (arguments.size() != 1) {
            LZAssert.assertWithNodeContext(false, context, "trunc must has 1 argument:%s", arguments);
            return 0.0;
        }

        Object argument0 = ListUtils.get(arguments, 0, null);
        if (!(argument0 instanceof Number)) {
            LZAssert.assertWithNodeContext(false, context, "trunc argument must be number type:%s", arguments);
            return 0.0;
        }

        double value = ((Number) argument0).doubleValue();
        // truncate toward zero
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }
}
