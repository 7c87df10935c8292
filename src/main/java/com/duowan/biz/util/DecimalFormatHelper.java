/*
 * Turns counts, amounts and timestamps into short display strings, mostly by scaling a value into
 * units of 10,000 or 100,000,000 and putting the result into a string resource read through
 * BaseApp.gContext. That context must be set before those methods run. The methods differ mainly
 * in thresholds and rounding: some floor or truncate, some round half up, some keep a fixed
 * decimal and others drop a trailing .0 through trimTrailingZeros or formatDoubleTrimmed. Three
 * static DecimalFormat instances are shared by every caller, while other methods build their own
 * formatter on each call.
 */
package com.duowan.biz.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.MathUtils2;

/**
 * 数字格式化
 */
public class DecimalFormatHelper {
    /**
     * Keeps DecimalFormat's default HALF_EVEN rounding and drops a zero decimal, so 12.0 prints
     * "12" and 12.34 prints "12.3".
     */
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
    /**
     * Always prints one decimal digit, so 12.0 stays "12.0".
     */
    public static final DecimalFormat fixedOneDecimalFormat = new DecimalFormat("#.0");
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");

    static {
        new DecimalFormat("#,###");
        // These two truncate toward zero instead of rounding, e.g. 1.29 becomes "1.2" under "#.0".
        fixedOneDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     *  1. 格式化万、亿
     *  2. 最多保留一位小数
     */
    public static String formatCompactCount(long count) {
        // Zero and negative counts come back as plain digits, with no scaling.
        if (count <= 0)
            return String.valueOf(count);

        // The quotient is floored to one decimal by formatDoubleTrimmed: 123456 gives 12.3456,
        // shown as "12.3" plus the ten-thousand unit, and 120000 gives "12".
        if (count >= 100000000) {
            return formatDoubleTrimmed((double) count / 100000000) + BaseApp.gContext.getString(R.string.kiwi_num_100million);
        } else if (count >= 10000) {
            return formatDoubleTrimmed((double) count / 10000.0) + BaseApp.gContext.getString(R.string.kiwi_num_ten_thousand);
        } else {
            // Counts from 1,000 to 9,999 come back with grouping, e.g. "1,234" where the locale
            // groups with commas.
            return formatDoubleTrimmed((double) count);
        }
    }


    /**
     * 数值转换成字符串格式，带个格式化规则的 enum 对象
     *
     * @param keyNum  数值
     * @param pattern 格式化规则样式
     */
    public static String formatWithPattern(int keyNum, DecimalPattern pattern) {
        String ret;
        // With W_PATTERN, 15550 gives 1.555, which rounds to "1.6W"; the .0 is kept, so 20000
        // gives "2.0W".
        if (keyNum >= pattern.mUpBound) {
            //keyNum 不小于上限，以上限为单位显示，保留 1 位小数且四舍五入（HALF_UP）
            float formatValue = (float) (keyNum * 1.0 / MathUtils2.nonZero(pattern.mUpBound, 1));
            String floatKeyNumStr = new BigDecimal(String.valueOf(formatValue)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            ret = String.format(pattern.mPatternStr, floatKeyNumStr);
        } else if (keyNum < pattern.mLowBound) {
            //keyNum 小于下限，按下限显示
            ret = String.valueOf(pattern.mLowBound);
        } else {
            // Both shown patterns have lower bound 0, so any negative prints "0", and 999 under
            // K_PATTERN prints "999".
            ret = String.valueOf(keyNum);
        }

        return ret;
    }

    /**
     * 数字转换，带亿、万、千单位
     * 亿、万向下取整保留一位小数
     * <1000原样输出
     */
    public static String formatCountWithUnitFloor(long number) {
        String mNumberString = "";
        if (number >= 100000000) {
            // The count is scaled exactly with BigDecimal, so very large counts keep full precision
            // before the floor rounding.
            String tmp = BigDecimal.valueOf(number).movePointLeft(8).toString();
            // Floors to one decimal and then trims: 123456789 gives 1.23456789, then "1.2";
            // exactly 100000000 gives "1.0", which is trimmed to "1".
            String tmp1 = new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_FLOOR).toString();
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million,trimTrailingZeros(tmp1));
        } else if (number >= 10000) {
            String tmp = BigDecimal.valueOf(number).movePointLeft(4).toString();
            String tmp1 = new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_FLOOR).toString();
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_ten_thousand,trimTrailingZeros(tmp1));
        } else if (number >= 1000) {
            // This tier passes the unscaled count to the resource's format string.
            mNumberString = String.format(BaseApp.gContext.getString(R.string.kiwi_uinum_thousand), number);
        } else {
            mNumberString = String.valueOf(number);
        }
        return mNumberString;
    }

    /**
     * 数字转换，带亿、万单位
     * 向下取整保留一位小数
     * <10000原样输出
     */
    public static String formatCountWithUnitPlain(long number) {
        String mNumberString = "";
        // Uses the same floored scaling as formatCountWithUnitFloor but has no thousand tier, so
        // every value below 10,000, negatives included, prints as plain digits.
        if (number >= 100000000) {
            String tmp = BigDecimal.valueOf(number).movePointLeft(8).toString();
            String tmp1 = new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_FLOOR).toString();
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million,trimTrailingZeros(tmp1));
        } else if (number >= 10000) {
            String tmp = BigDecimal.valueOf(number).movePointLeft(4).toString();
            String tmp1 = new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_FLOOR).toString();
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_ten_thousand,trimTrailingZeros(tmp1));
        } else {
            mNumberString = String.valueOf(number);
        }
        return mNumberString;
    }

    /**
     * 数字转换
     * 四舍五入
     */
    public static String formatCountWithUnitHalfUp(long number) {
        String mNumberString = "";
        if (number >= 100000000) {
            // The float quotient is read back through its decimal string and rounded HALF_UP with
            // no trimming, so 15550 gives "1.6" and 20000 gives "2.0".
            String tmp = String.valueOf(number*1.0f / 100000000f);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million, new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        } else if (number >= 10000) {
            String tmp = String.valueOf(number*1.0f / 10000f);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_ten_thousand, new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            mNumberString = String.valueOf(number);
        }
        return mNumberString;
    }

    public static String formatCountWithGrouping(long number) {
        String numStr = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        // The length test counts a minus sign: 1234567890 gives "1,234,567K", -123456789 gives
        // "-123,456K", and 123456789 stays "123,456,789". Integer division drops the last three
        // digits without rounding.
        if (numStr.length() > 9) {
            // 数字太长，舍弃末三位，格式化成xxK
            sb.append(String.format("%,d", number / 1000));
            sb.append("K");
        } else {
            sb.append(String.format("%,d", number));
        }
        return sb.toString();
    }

    /**
     * 格式：小于10000原样输出，
     *      否则带万、亿单位，最多保留一位小数
     */
    @NonNull
    public static String formatWithCHNUnit(long number) {
        if (number <= 0) {
            return "0";
        } else if (number < 10000) {
            return String.valueOf(number);
        } else if (number < 100000000) {
            // With the shared HALF_EVEN "#.#" formatter, 12345 gives "1.2" and 120000 gives "12".
            return String.format(BaseApp.gContext.getString(R.string.kiwi_ten_thousand_format), oneDecimalFormat.format((double) number / 10000));
        } else {
            return String.format(BaseApp.gContext.getString(R.string.kiwi_100million_format), oneDecimalFormat.format((double) number / 100000000));
        }
    }

    /**
     * Fixed 保留确定位数的小数
     */
    @NonNull
    public static String formatCHNUnitUseDownMode(long number) {
        if (number <= 0) {
            return "0";
        } else if (number < 10000) {
            return String.valueOf(number);
        } else if (number < 100000000) {
            // Truncates to one fixed decimal, so 12999 gives "1.2" and 120000 gives "12.0".
            return String.format(BaseApp.gContext.getString(R.string.kiwi_ten_thousand_format), fixedOneDecimalFormat.format((double) number / 10000));
        } else {
            return String.format(BaseApp.gContext.getString(R.string.kiwi_100million_format), fixedOneDecimalFormat.format((double) number / 100000000));
        }
    }

    @NonNull
    public static String formatCHNUnitUseDownMode2(long number) {
        if (number <= 0) {
            return "0";
        } else {
            // The input is treated as hundredths and scaled into the same tiers with no unit text
            // added. 150000 gives 1500.0, printed "1500"; 25000000 gives 250000.0, then 25.0,
            // printed "25". "#.##" truncates to at most two decimals.
            double aDouble = (double)number * 0.01;
            if (aDouble < 10000) {
                return twoDecimalFormat.format(aDouble);
            } else if (aDouble < 100000000) {
                return twoDecimalFormat.format(aDouble * 0.0001);
            } else {
                return twoDecimalFormat.format(aDouble * 0.00000001);
            }
        }
    }

    @NonNull
    public static String formatFansLabelProcess(long number) {
        if (number <= 0) {
            return "0";
        } else {
            DecimalFormat mDecimalFormat = new DecimalFormat("#.0");
            mDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            if (number < 10000) {
                return String.valueOf(number);
            } else if (number < 1000000) {
                return String.format(BaseApp.gContext.getString(R.string.one_hundred_million_format_sm), mDecimalFormat.format((double) number / 10000));
            } else {
                return String.format(BaseApp.gContext.getString(R.string.one_hundred_million_format_sm), String.valueOf((int)((double) number / 10000 + 0.5)));
            }
        }
    }

    @NonNull
    public static String formatNumToString(long number) {
        StringBuffer buff = new StringBuffer();
        // Every negative value also lands here, since its quotient is zero or negative.
        if (number / 10000 <= 0) {
            buff.append(number);
        } else {
            // Rounds on the hundreds digit by hand: 12950 splits into 1, 2 and 9, so the thousands
            // digit becomes 3 and the result is "1.3W". 19950 carries 9+1 into the ten-thousands
            // and gives "2.0W" because flaowei stays 0.
            long temWan = number / 10000;
            long count = number % 10000;
            long temQian = count / 1000;
            long flagBai = (count % 1000) / 100;
            long flaowei = 0;
            if (flagBai > 4) {
                // 百位四舍五入，千位进位到10时进位到万
                temQian += 1;
                if (temQian > 9) {
                    temWan += 1;
                } else {
                    flaowei = temQian;
                }
            } else {
                flaowei = temQian;
            }
            buff.append(temWan);
            buff.append(".");
            buff.append(flaowei);
            buff.append("W");
        }
        return buff.toString();
    }

    /**
     * 数字转成string，带单位，保留整数
     */
    @NonNull
    public static String formatToIntWithCHNUnit(long number) {
        if (number <= 0) {
            return "0";
        } else if (number < 10000) {
            return String.valueOf(number);
        } else if (number < 100000000) {
            // The long cast truncates, so 19999 gives 1 in the ten-thousand format.
            return String.format(BaseApp.gContext.getString(R.string.kiwi_ten_thousand_format), (long)((double)number/ 10000));
        } else {
            return String.format(BaseApp.gContext.getString(R.string.kiwi_100million_format), (long)((double)number / 100000000));
        }
    }

    @NonNull
    public static String formatWithENGUnit(long number) {
        if (number <= 0) {
            return "0";
        } else {
            // 12500 gives "1.3" and 100000 gives "10.0"; formatWithENGUnitNoAddZero differs only
            // by dropping that zero, giving "10".
            DecimalFormat mDecimalFormat = new DecimalFormat("#.0");
            mDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            if (number < 10000) {
                return String.valueOf(number);
            } else if (number < 100000000) {
                return String.format(BaseApp.gContext.getString(R.string.kiwi_ten_thousand_format_eng), mDecimalFormat.format((double) number / 10000));
            } else {
                return String.format(BaseApp.gContext.getString(R.string.kiwi_100million_format_eng), mDecimalFormat.format((double) number / 100000000));
            }
        }
    }

    @NonNull
    public static String formatWithENGUnitNoAddZero(long number) {
        if (number <= 0) {
            return "0";
        } else {
            DecimalFormat mDecimalFormat = new DecimalFormat("#.#");
            mDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            if (number < 10000) {
                return String.valueOf(number);
            } else if (number < 100000000) {
                return String.format(BaseApp.gContext.getString(R.string.kiwi_ten_thousand_format_eng), mDecimalFormat.format((double) number / 10000));
            } else {
                return String.format(BaseApp.gContext.getString(R.string.kiwi_100million_format_eng), mDecimalFormat.format((double) number / 100000000));
            }
        }
    }


    public static String formatFloatWithUnit(float number) {
        String mNumberString;
        if (number >= 100000000) {
            // 123456f gives 12.3456 as a float, which is floored and trimmed to "12.3"; below
            // 10,000, 123.0f prints "123".
            String tmp = String.valueOf(number/100000000f);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million, trimTrailingZeros(new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_FLOOR).toString()));
        } else if (number >= 10000) {
            String tmp = String.valueOf(number/10000f);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_ten_thousand, trimTrailingZeros(new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_FLOOR).toString()));
        } else {
            mNumberString = String.valueOf(number);
            mNumberString = trimTrailingZeros(mNumberString);//去除tailing-zero
        }
        return mNumberString;
    }


    /**
     * Number formats to the unit of integer types
     * 100000000 -> [X]亿
     * 10000 -> [X]万
     */
    public static String formatCountWithIntUnit(long number) {
        String numberString;
        if (number >= 100000000) {
            // Integer division truncates, so 199999999 gives 1 and 19999 gives 1; the thousand
            // tier passes the full count.
            long temp = number/100000000;
            numberString = String.format(BaseApp.gContext.getString(R.string.kiwi_intnum_100million), temp);
        } else if (number >= 10000) {
            long temp = number/10000;
            numberString = String.format(BaseApp.gContext.getString(R.string.kiwi_intnum_ten_thousand), temp);
        } else if (number >= 1000) {
            numberString = String.format(BaseApp.gContext.getString(R.string.kiwi_intnum_thousand), number);
        } else {
            numberString = String.valueOf(number);
        }
        return numberString;
    }

    public static String formatSignedCountWithUnit(long number) {
        String mNumberString;
        // The tiers are not symmetric. Positive counts from 100,000 get two decimals in
        // ten-thousands, while 10,000 to 99,999 print raw. Negatives from -10,000 down to -99,999
        // get two decimals, then one decimal down to -99,999,999. HALF_UP rounds away from zero,
        // so -123456 gives "-12.3" and 123456 gives "12.35".
        if (number >= 100000000) {
            String tmp = String.valueOf(number*1.0f/100000000f);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million, new BigDecimal(tmp).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else if (number >= 100000) {
            String tmp = String.valueOf(number*1.0f/10000f);
            mNumberString = BaseApp.gContext.getString(2131822343, new BigDecimal(tmp).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else if (number > -10000) {
            mNumberString = String.valueOf(number);
        } else if (number > -100000) {
            String tmp = String.valueOf(number*1.0f/10000f);
            mNumberString = BaseApp.gContext.getString(2131822343, new BigDecimal(tmp).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else if (number > -100000000) {
            String tmp = String.valueOf(number*1.0f/10000f);
            mNumberString = BaseApp.gContext.getString(2131822343, new BigDecimal(tmp).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            String tmp = String.valueOf(number*1.0f/100000000f);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million, new BigDecimal(tmp).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        return mNumberString;
    }

    public static String formatBigDecimalWithUnit(BigDecimal number) {
        String mNumberString;
        // Tiers are chosen through floatValue, but the division stays exact and floors to one
        // decimal, so 123456.78 gives "12.3" and 100000 gives "10".
        if (number.floatValue() >= 100000000) {
            BigDecimal temp = number.divide(new BigDecimal(100000000), 1, BigDecimal.ROUND_FLOOR);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_100million, trimTrailingZeros(temp.toString()));
        } else if (number.floatValue() >= 10000) {
            BigDecimal temp = number.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_FLOOR);
            mNumberString = BaseApp.gContext.getString(R.string.kiwi_uinum_ten_thousand, trimTrailingZeros(temp.toString()));
        } else if (number.floatValue() == 0){
            mNumberString = "0";
        } else {
            // Negatives and values under 10,000 floor toward negative infinity: 9999.99 gives
            // "9999.9", -1.25 gives "-1.3" and 5.00 gives "5".
            mNumberString = trimTrailingZeros(number.setScale(1, BigDecimal.ROUND_FLOOR).toString());
        }
        return mNumberString;
    }

    public static String formatTimestamp(String pattern, long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The timestamp is taken in seconds and multiplied to milliseconds, then formatted in the
        // default locale and time zone.
        Date date = new Date(timestamp * 1000);
        return sdf.format(date);
    }

    public static String trimTrailingZeros(String val) {
        // Only strings containing a dot are trimmed, so "100" keeps its zeros, "1.50" becomes
        // "1.5" and "2.00" becomes "2". Null or empty input comes back unchanged.
        if (!TextUtils.isEmpty(val) && val.indexOf('.') >= 0) {
            return val.replaceAll("0+$", "").replaceAll("[.]$", "");
        }
        return val;
    }

    /**
     * 小数规则最多保留一位小数，
     * 向下取整
     *
     * @param number double
     * @return 字符串
     */
    public static String formatDoubleTrimmed(double number) {

        DecimalFormat dec;
        // Both patterns always give exactly one decimal digit, floored: 1234.56 gives "1,234.5",
        // 0.56 gives "0.5" and -1.23 gives "-1.3".
        if (number >= 1000) {
            dec = new DecimalFormat("#,##0.0");
        } else {
            dec = new DecimalFormat("0.0");
        }
        dec.setRoundingMode(RoundingMode.FLOOR);
        String formatStr = dec.format(number);

        // 移除 xxx.0，只取整数
        char tail = formatStr.charAt(formatStr.length() - 1);
        // A final '0' therefore means the value ended in .0, so everything from the separator on
        // is cut, e.g. "12.0" becomes "12". The separator comes from the formatter's own symbols,
        // so it matches the default locale.
        int idx = formatStr.lastIndexOf(dec.getDecimalFormatSymbols().getDecimalSeparator());
        if (String.valueOf(tail).equals("0") && idx != -1) {
            formatStr = formatStr.substring(0, idx);
        }

        return formatStr;
    }

    /**
     * Patterns for formatWithPattern: the format string receives the scaled value as text,
     * mUpBound is both the threshold and the divisor, and values under mLowBound print that bound.
     */
    public enum DecimalPattern {
        W_PATTERN("%sW", 10000, 0),
        K_PATTERN("%sK", 1000, 0);

        public final String mPatternStr;
        public final int mUpBound;
        public final int mLowBound;

        DecimalPattern(String patternStr, int upBound, int lowBound){
            mPatternStr = patternStr;
            mUpBound = upBound;
            mLowBound = lowBound;
        }
    }
}
