/*
 * Copies a configuration object into an Android Bundle, turning each string-encoded entry into a
 * typed value chosen by its type code. putConfigToBundle writes four id fields first, then walks
 * the entry map; resolveTypeId builds the type codes that switch recognizes from a small type
 * number plus an array flag. Array entries arrive as one string split on "||", and the literal
 * "dual_sim_cloud_string_null" stands for null or an empty array. The result is 0 on success and
 * -4 on null input, a null entry or a number that fails to parse.
 */
package app.core;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class BundleConfigUtil {
    public static int putConfigToBundle(DualSimData configBean, Bundle bundle) {
        // Both arguments are required; nothing is written when either is null.
        if (configBean == null || bundle == null) {
            return -4;
        }
        // These four ids are written before any entry is checked, so they stay in the bundle even
        // when a later entry makes the method return -4.
        bundle.putInt("adapter_id", configBean.adapterId);
        bundle.putInt("model_case_id", configBean.modelCaseId);
        bundle.putInt("solution_id", configBean.solutionId);
        bundle.putInt("rule_id", configBean.ruleId);

        Map<String, DualSimData.DualSimDataEntry> items = configBean.entries;
        // A null entry map is not an error: the bundle then holds only the four ids and the result
        // is 0.
        if (items == null) {
            return 0;
        }
        Set<String> keys = items.keySet();
        for (String key : keys) {
            DualSimData.DualSimDataEntry item = items.get(key);
            // One null entry or null value stops the whole copy with -4; entries already written
            // earlier in the map's iteration stay in the bundle.
            if (item == null || item.value == null) {
                return -4;
            }
            try {
                // A type code matching no case falls through the switch, so that entry is skipped
                // without error.
                switch (item.type) {
                    case 2102273: {
                        bundle.putInt(key, Integer.parseInt(item.value));
                        break;
                    }
                    case 2102274: {
                        // The null marker is matched ignoring case here and for every array type,
                        // and an empty string also yields an empty array rather than one empty
                        // element.
                        if(item.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(item.value)) {
                            bundle.putIntArray(key, new int[0]);
                        } else {
                            // "||" must be escaped because split takes a regex. Example: "1||2||3"
                            // becomes {1, 2, 3}; "1||" becomes {1} since split drops trailing
                            // empty strings, while "||2" yields {"", "2"} and parseInt("") throws,
                            // giving -4.
                            String[] ss = item.value.split("\\|\\|");
                            int[] ints = new int[ss.length];
                            for (int i = 0; i < ints.length; i++) {
                                ints[i] = Integer.parseInt(ss[i]);
                            }
                            bundle.putIntArray(key, ints);
                        }
                        break;
                    }
                    case 2102275: {
                        // parseBoolean never throws: "true" in any letter case gives true and
                        // every other text, such as "yes", gives false.
                        bundle.putBoolean(key, Boolean.parseBoolean(item.value));
                        break;
                    }
                    case 2102276: {
                        if(item.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(item.value)) {
                            bundle.putBooleanArray(key, new boolean[0]);
                        } else {
                            String[] ss = item.value.split("\\|\\|");
                            boolean[] booleans = new boolean[ss.length];
                            for (int i = 0; i < booleans.length; i++) {
                                booleans[i] = Boolean.parseBoolean(ss[i]);
                            }
                            bundle.putBooleanArray(key, booleans);
                        }
                        break;
                    }
                    case 2102277: {
                        // For a single string the marker must match exactly, case included, and
                        // stores a real null under the key; any other text, including an empty
                        // one, is stored as is.
                        if ("dual_sim_cloud_string_null".equals(item.value)) {
                            bundle.putString(key, null);
                        } else {
                            bundle.putString(key, item.value);
                        }
                        break;
                    }
                    case 2102278: {
                        if(item.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(item.value)) {
                            bundle.putStringArray(key, new String[0]);
                        } else {
                            String[] strings = item.value.split("\\|\\|");
                            for (int i = 0; i < strings.length; i++) {
                                // Inside a string array each element equal to the marker becomes a
                                // null element, while other elements keep their text.
                                if ("dual_sim_cloud_string_null".equals(strings[i])) {
                                    strings[i] = null;
                                }
                            }
                            bundle.putStringArray(key, strings);
                        }
                        break;
                    }
                    case 2102279: {
                        bundle.putFloat(key, Float.parseFloat(item.value));
                        break;
                    }
                    case 2102280: {
                        if(item.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(item.value)) {
                            bundle.putFloatArray(key, new float[0]);
                        } else {
                            String[] strings = item.value.split("\\|\\|");
                            float[] floats = new float[strings.length];
                            for (int i = 0; i < floats.length; i++) {
                                floats[i] = Float.parseFloat(strings[i]);
                            }
                            bundle.putFloatArray(key, floats);
                        }
                        break;
                    }
                    case 2102281: {
                        bundle.putDouble(key, Double.parseDouble(item.value));
                        break;
                    }
                    case 2102288: {
                        if(item.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(item.value)) {
                            bundle.putDoubleArray(key, new double[0]);
                        } else {
                            String[] strings = item.value.split("\\|\\|");
                            double[] doubles = new double[strings.length];
                            for (int i = 0; i < doubles.length; i++) {
                                doubles[i] = Double.parseDouble(strings[i]);
                            }
                            bundle.putDoubleArray(key, doubles);
                        }
                        break;
                    }
                    case 2102289: {
                        // Byte.parseByte accepts only -128 to 127, so "200" throws and the method
                        // returns -4.
                        bundle.putByte(key, Byte.parseByte(item.value));
                        break;
                    }
                    case 2102290: {
                        if(item.value.length() == 0 || "dual_sim_cloud_string_null".equalsIgnoreCase(item.value)) {
                            bundle.putByteArray(key, new byte[0]);
                        } else {
                            String[] strings = item.value.split("\\|\\|");
                            byte[] bytes = new byte[strings.length];
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] = Byte.parseByte(strings[i]);
                            }
                            bundle.putByteArray(key, bytes);
                        }
                        break;
                    }
                }
            } catch (NumberFormatException e) {
                // Any failed numeric parse, scalar or array element, ends the copy here with -4,
                // leaving earlier keys in the bundle.
                return -4;
            }
        }
        return 0;
    }

    // type: 1 int, 2 string, 3 boolean, 4 float, 5 double, 6 byte
    public static int resolveTypeId(int type, boolean isArray) {
        // Type numbers 1 to 6 each map to a pair of codes, the array code when isArray is true;
        // these are exactly the codes putConfigToBundle switches on. Example: (4, true) gives the
        // float-array code, (4, false) the float code.
        switch (type) {
            case 1:
                return isArray ? 2102274 : 2102273;
            case 2:
                return isArray ? 2102278 : 2102277;
            case 3:
                return isArray ? 2102276 : 2102275;
            case 4:
                return isArray ? 2102280 : 2102279;
            case 5:
                return isArray ? 2102288 : 2102281;
            case 6:
                return isArray ? 2102290 : 2102289;
            default:
                // Any other type number, such as 0 or 7, yields -1, a code putConfigToBundle has
                // no case for, so such an entry would be skipped.
                return -1;
        }
    }
}
