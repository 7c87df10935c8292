/*
 * Parses and compares strict major.minor.patch versions. valueOf rejects anything that is not
 * exactly three dot-separated non-negative decimal numbers without leading zeros, logging and
 * returning null instead of throwing. compareTo orders field by field from major to patch.
 */
package com.dallevex.hybrid.react.utils.version;

import com.dallevex.hybrid.react.ReactLog;

import java.util.regex.Pattern;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;

public class NormalVersion implements Comparable<NormalVersion> {

    public static final String TAG = "NormalVersion";

    public final int mMajor;
    public final int mMinor;
    public final int mPatch;

    public NormalVersion(int major, int minor, int patch) {
        this.mMajor = major;
        this.mMinor = minor;
        this.mPatch = patch;
    }

    public static NormalVersion valueOf(String s) {
        if (s == null || s.length() == 0) {
            return null;
        }
        // The dot is regex-escaped; since String.split drops trailing empty parts, 1.2. yields two
        // parts and is rejected here, while 1..2 passes this check but fails the pattern below.
        String[] nums = s.split("\\" + ".");
        if (nums.length != 3) {
            ReactLog.info(TAG, "normal version is not a.b.c :%s", s);
            return null;
        }

        String majorNum = ArrayUtils2.getString(nums, 0, "");
        String minorNum = ArrayUtils2.getString(nums, 1, "");
        String patchNum = ArrayUtils2.getString(nums, 2, "");

        if (majorNum == null || minorNum == null || patchNum == null) {
            return null;
        }
        // Leading zeros are refused, so 0 and 10 pass but 01 does not.
        if (!Pattern.matches("0|([1-9][0-9]*)", majorNum)
                || !Pattern.matches("0|([1-9][0-9]*)", minorNum)
                || !Pattern.matches("0|([1-9][0-9]*)", patchNum)) {
            ReactLog.error(TAG, "major, minor, patch must match 0|([1-9][0-9]+), %s, %s, %s", majorNum, minorNum, patchNum);
            return null;
        }
        int major;
        int minor;
        int patch;

        // Digit strings too large for int fall back to 0 or throw, depending on ParseUtil2; both
        // cases are handled below.
        try {
            major = ParseUtil2.parseInt(majorNum, 0);
            minor = ParseUtil2.parseInt(minorNum, 0);
            patch = ParseUtil2.parseInt(patchNum, 0);
        } catch (Exception e) {
            ReactLog.error(TAG, "failed to parse int:%s", s);
            return null;
        }
        // Final guard on the parsed values; the constructor does no validation, so versions built
        // directly skip all of these checks.
        if (major < 0 || minor < 0 || patch < 0) {
            ReactLog.error(TAG, "major, minor, patch must not negative number: %s", s);
            return null;
        }
        NormalVersion normalVersion = new NormalVersion(major, minor, patch);
        return normalVersion;
    }

    public int getMajor() {
        return this.mMajor;
    }

    public int getMinor() {
        return this.mMinor;
    }

    public int getPatch() {
        return this.mPatch;
    }

    @Override
    public int compareTo(NormalVersion other) {
        // A null other ranks below every version.
        if (other == null) {
            return 1;
        }
        // Returns the first nonzero field difference rather than -1, 0 or 1, so callers should
        // test only the sign; 1.2.3 against 1.10.0 gives 2 - 10 = -8.
        int val = this.mMajor - other.mMajor;
        if (val == 0) {
            val = this.mMinor - other.mMinor;
            if (val == 0) {
                val = this.mPatch - other.mPatch;
            }
        }
        return val;
    }
}
