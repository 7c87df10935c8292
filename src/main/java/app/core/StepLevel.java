/*
 * Defines levels 0 to 10, each with a flag. Levels 1, 3, 5, 7 and 9 are flagged, and level 10
 * exists twice: LEVEL_10 unflagged and LEVEL_10_ALT flagged. VALUES[n] is the level with value n
 * for n up to 10, with LEVEL_10_ALT at index 11, and next and previous depend on that indexing.
 */
package app.core;

public class StepLevel {
    public static final StepLevel LEVEL_0 = new StepLevel(0, false);
    public static final StepLevel LEVEL_1 = new StepLevel(1, true);
    public static final StepLevel LEVEL_10 = new StepLevel(10, false);
    public static final StepLevel LEVEL_10_ALT = new StepLevel(10, true);
    public static final StepLevel LEVEL_2 = new StepLevel(2, false);
    public static final StepLevel LEVEL_3 = new StepLevel(3, true);
    public static final StepLevel LEVEL_4 = new StepLevel(4, false);
    public static final StepLevel LEVEL_5 = new StepLevel(5, true);
    public static final StepLevel LEVEL_6 = new StepLevel(6, false);
    public static final StepLevel LEVEL_7 = new StepLevel(7, true);
    public static final StepLevel LEVEL_8 = new StepLevel(8, false);
    public static final StepLevel LEVEL_9 = new StepLevel(9, true);
    public static final StepLevel[] VALUES = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_ALT};
    public final boolean flag;
    public final int value;

    public StepLevel(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    public boolean isBefore(StepLevel target) {
        // A lower value is always before. Equal values count as before only when this level is
        // unflagged or is LEVEL_9. So LEVEL_10.isBefore(LEVEL_10_ALT) is true,
        // LEVEL_10_ALT.isBefore(LEVEL_10) is false, LEVEL_2.isBefore(LEVEL_2) is true and
        // LEVEL_3.isBefore(LEVEL_3) is false.
        return this.value < target.value || ((!this.flag || LEVEL_9 == this) && this.value == target.value);
    }

    public StepLevel next() {
        // An unflagged level steps to the next index, so LEVEL_4 gives LEVEL_5 and LEVEL_10 gives
        // LEVEL_10_ALT. Flagged levels return themselves.
        return !this.flag ? VALUES[this.value + 1] : this;
    }

    public StepLevel previous() {
        if (!this.flag) {
            return this;
        }
        // Flagged levels step back one value. LEVEL_3 gives LEVEL_2 and LEVEL_1 gives LEVEL_0. For
        // LEVEL_10_ALT the lookup finds LEVEL_9, which is flagged, so the result falls back to
        // LEVEL_0.
        StepLevel candidate = VALUES[this.value - 1];
        return !candidate.flag ? candidate : LEVEL_0;
    }
}
