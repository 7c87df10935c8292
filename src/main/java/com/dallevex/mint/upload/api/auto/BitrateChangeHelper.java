/*
 * Static helpers that keep a bitrate window in AutoBitrateConfig: getConfigByMax or getConfigByMin
 * builds a starting window, then autoDown and autoUp move it one step within the caller's bounds
 * [min, max]. Each call rewrites curCodeRate, minCodeRate and maxCodeRate in place, widening the
 * window to MIN_GAP where the 20% ratio is narrower.
 */
package com.dallevex.mint.upload.api.auto;

/**
 * 码率升降辅助函数。
 *
 * 保存上一次result的【curCodeRate、maxCodeRate、minCodeRate】。
 *
 * 调用getConfigByXxx 计算出 [min，max]， min = max * 0.8;
 * 在经过autoUp/autoDown built [min,max]。
 *     ┌->curRate：当前采用的码率
 *     ｜
 * minCodeRate<->maxCodeRate
 *     ｜
 * minRate<->maxRate
 * 每次自动升降码率后，保存新的minCodeRate<->maxCodeRate。
 *
 * 修改策略【需要更新所有值】：
 * 1.每次上下调节都是20%
 * 2.先通过getConfigByXxx，根据min、max计算出 新的min、max。
 * 3.上下调节：根据新的max或者min，计算出result。
 */
public class BitrateChangeHelper {
    /**
     * The 20% step is smaller than this below 2500, because 2500 * 1.2 - 2500 = 500, so low rates
     * move in fixed 500 steps.
     */
    public static final int MIN_GAP = 500; //码率每次调节最小差值

    /**
     * The floor is divided by 1.2 once per step, widened to MIN_GAP, and held at min or above.
     * Example: floor 2000, steps 1, min 1000 gives 1666, widened to 1500; the top is 1800, widened
     * to 2000.
     */
    public static void autoDown(AutoBitrateConfig config, int min, int max, int steps) {
        if (config.minCodeRate <= min) {
            config.minCodeRate = min;
            config.curCodeRate = min;
            config.maxCodeRate =  (int) (min * 1.2);
            if (config.maxCodeRate - min < MIN_GAP) {//相差至少500
                config.maxCodeRate = min + MIN_GAP;
            }
        } else {
            if (config.minCodeRate > max ) {
                config.minCodeRate = max;
            }
            int oldCurRate =  (int) (config.minCodeRate / Math.pow(1.2f, steps));
            if ((config.minCodeRate - oldCurRate) < MIN_GAP) {//相差至少500
                oldCurRate = config.minCodeRate - MIN_GAP;
            }
            // The lower bound wins over MIN_GAP, so near min a step can be smaller than 500.
            oldCurRate = oldCurRate < min ? min : oldCurRate;
            config.minCodeRate = oldCurRate;
            config.curCodeRate = oldCurRate;

            config.maxCodeRate =  (int) (oldCurRate * 1.2);
            if (config.maxCodeRate - oldCurRate < MIN_GAP) {//相差至少500
                config.maxCodeRate = oldCurRate + MIN_GAP;
            }
        }
    }

    /**
     * The old ceiling becomes the new floor and the new rate is floor / 0.8. Example with bounds
     * 1000 and 5000: ceiling 3000 gives rate 3750; ceiling 4500 gives 5625, capped at 5000 with
     * floor 4000.
     */
    public static void autoUp(AutoBitrateConfig config, int min, int max) {
        if (config.maxCodeRate >= max) {
            config.maxCodeRate = max;
            config.curCodeRate = max;
            config.minCodeRate = (int) (max * 0.8f);
            if (max - config.minCodeRate < MIN_GAP) {//相差至少500
                config.minCodeRate = max - MIN_GAP;
            }
        } else {
            config.minCodeRate = config.maxCodeRate;
            if (config.minCodeRate < min ) {
                config.minCodeRate = min;
            }

            int oldCurRate = (int) (config.minCodeRate / 0.8f);
            if (oldCurRate - config.minCodeRate < MIN_GAP) {//相差至少500
                oldCurRate = config.minCodeRate + MIN_GAP;
            }

            if (oldCurRate > max) {
                oldCurRate = max;
                config.minCodeRate = (int) (oldCurRate * 0.8f);
            }

            config.curCodeRate = oldCurRate;
            config.maxCodeRate = oldCurRate;
        }
    }

    /**
     * max is first lowered to startRate, then the floor sits 20% below it, at least MIN_GAP below
     * and never under min. Example: max 3000 and startRate 2000 give 2000, with floor 1600 widened
     * to 1500.
     */
    public static AutoBitrateConfig getConfigByMax(int max, int min, int startRate) {
        AutoBitrateConfig data = new AutoBitrateConfig();
        max = max > startRate ? startRate : max;
        data.maxCodeRate = max;
        data.curCodeRate = max;
        int tempMin = (int)(max * 0.8);
        if (max - tempMin < MIN_GAP) {//相差至少500
            tempMin = max - MIN_GAP;
        }
        tempMin = tempMin < min ? min : tempMin;
        data.minCodeRate = tempMin;
        return data;
    }

    public static AutoBitrateConfig getConfigByMin(int min, int max, int startRate) {
        AutoBitrateConfig data = new AutoBitrateConfig();
        min = min < max ? max : min;
        data.minCodeRate = min;
        data.curCodeRate = min;
        int tempMax = (int)(min * 1.2);
        if (tempMax - min < MIN_GAP) {//相差至少500
            tempMax = min + MIN_GAP;
        }
        tempMax = tempMax < startRate ? max : tempMax;
        data.maxCodeRate = tempMax;
        return data;
    }
}
