/*
 * Builds lookup tables from string resources and turns a '|'-separated style command into flag,
 * color and delay values. The constructor fills four maps in a fixed order, parseCmd reads three
 * of them, and getDelay picks a delay from the room type and orientation.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;

import java.util.HashMap;

public final class StyleParser {

    public static StyleParser INSTANCE;
    public HashMap<String/*Style*/, Integer/*flag*/> styleFlagMap;
    public HashMap<String/*Color*/, Integer/*Value*/> colorMap;
    public HashMap<String/*Delay*/, Integer/*Value*/> delayMap;
    public HashMap<String/*duration*/, Integer/*Value*/> durationMap;

    /**
     * Creates the instance on the first call and returns the same one afterwards. Construction
     * reads strings through ArkValue.gContext, so that context has to be available first.
     */
    public static StyleParser getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StyleParser();
        }
        return INSTANCE;
    }

    public StyleParser() {
        initFlags();
        initColors();
        initDelays();
        initDurations();
    }

    public final void initFlags() {
        styleFlagMap = new HashMap<>(4);
        // Each key is a resource string and each value is a distinct single bit: 1, 16, 256 or
        // 4096.
        MapUtils.put(styleFlagMap, ArkValue.gContext.getString(2131821021), 1);
        MapUtils.put(styleFlagMap, ArkValue.gContext.getString(2131821036), 16);
        MapUtils.put(styleFlagMap, ArkValue.gContext.getString(2131821016), 256);
        MapUtils.put(styleFlagMap, ArkValue.gContext.getString(2131821022), 4096);
    }

    public final void initColors() {
        colorMap = new HashMap<>(8);
        // Every color literal has 0xFF in its top byte, so each one is fully opaque.
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821017), 0xFF9C9894);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821027), 0xFFFF4E00);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821037), 0xFFF8D802);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821018), 0xFF17C841);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821012), 0xFF0DDDDD);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821028), 0xFFFF888A);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821006), 0xFF0FADFF);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821013), 0xFFC08541);
        MapUtils.put(colorMap, ArkValue.gContext.getString(2131821007), 0xFFB63C22);
    }

    public final void initDelays() {
        delayMap = new HashMap<>(1);
        MapUtils.put(delayMap, ArkValue.gContext.getString(2131821015), 2000);
    }

    public final void initDurations() {
        durationMap = new HashMap<>(1);
        // Uses the same resource key as the delay table.
        MapUtils.put(durationMap, ArkValue.gContext.getString(2131821015), 1);
    }

    /**
     * Returns {flags, color, delay}, starting from the defaults. For "A|BC" where A is a flag key,
     * slot 0 becomes A's value and "BC" is skipped because it is two characters long.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public int[] parseCmd(String cmd, int defValFlag, int defValColor, int defDelay) {
        /** 0->flags, 1->color, 2->delay*/
        int[] styleResult = new int[]{defValFlag, defValColor, defDelay};

        String[] cmds = cmd.split("\\|");

        if (cmds == null)
            return styleResult;

        for (String key : cmds) {
            if (key == null) {
                continue;
            }

            // Only one-character tokens are looked up, so longer or empty tokens are ignored.
            if (1 != key.length()) {
                continue;
            }

            // A null result means the table has no entry for the token. Tables are tried in the
            // order flags, colors, delays, each token is used by the first table that has it, and
            // a later token of the same kind overwrites an earlier one.
            Integer rtn = MapUtils.get(styleFlagMap, key, null);
            if (rtn != null) {
                ArrayUtils2.setInt(styleResult, 0, rtn);
                // Moves on to the next token once this one is recognised, so "A|B" applies both A
                // and B.
                continue;
            }

            rtn = MapUtils.get(colorMap, key, null);
            if (rtn != null) {
                ArrayUtils2.setInt(styleResult, 1, rtn);
                continue;
            }

            rtn = MapUtils.get(delayMap, key, null);
            if (rtn != null) {
                ArrayUtils2.setInt(styleResult, 2, rtn);
                continue;
            }


        }
        return styleResult;
    }

    /**
     * Room type 1 always gets 2000. Other room types take BarrageConfig's landscape or portrait
     * delay.
     */
    public int getDelay(int roomType, boolean isLandscaped) {
        if (roomType == 1) {
            return 2000;
        }
        if (isLandscaped) {
            return BarrageConfig.landscapeDelay;
        } else {
            return BarrageConfig.portraitDelay;
        }
    }
}
