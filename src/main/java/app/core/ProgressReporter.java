/*
 * Turns download progress updates into milestone values 25, 50, 75 and a final 100. The last
 * milestone is kept in curState. The position check compares against curPosition, which only
 * setCurPosition changes. Once state 90 is stored, every later call returns -3.
 */
package app.core;

public class ProgressReporter {
    //cur download state for incremental monitor
    public int curState = 0;

    //the cur real position
    public long curPosition;

    public int getCurState() {
        return curState;
    }

    public ProgressReporter setCurPosition(long curPosition) {
        this.curPosition = curPosition;
        return this;
    }

    public ProgressReporter setCurState(int curState) {
        this.curState = curState;
        return this;
    }

    /*
        update download progress:
        0-----25-----50-----75-----90-----100
        returns the newly reached state (100 from 90 on), -1 if nothing changed,
        -3 if the update is ignored.
     */
    public int updateProgress(final int progress, final long position) {
        int value = -1;
        if (curPosition == position) {
            return -1;
        }
        // A first update above 90 is ignored; e.g. state 0 with progress 95 returns -3, while
        // progress 90 falls through and returns 100.
        if (getCurState() == 0 && progress > 90) {
            return -3;
        } else if (getCurState() == 90) {
            return -3;
        }

        // 90 or more reports 100 but stores 90, which blocks all later updates; e.g. state 75 with
        // progress 92 returns 100.
        if (progress >= 90) {
            value = 100;
            setCurState(90);
        } else if (progress >= 75) {
            // Each band reports only on entry; e.g. state 50 with progress 60 returns -1, but
            // progress 30 moves state back to 25 and returns 25. Progress below 25 always returns
            // -1.
            if (getCurState() != 75) {
                setCurState(75);
                value = curState;
            }
        } else if (progress >= 50) {
            if (getCurState() != 50) {
                setCurState(50);
                value = curState;
            }
        } else if (progress >= 25) {
            if (getCurState() != 25) {
                setCurState(25);
                value = curState;
            }
        }

        return value;
    }

    public static boolean isValidProgress(int progress) {
        return progress > 0 && progress <= 100;
    }

    public static boolean shouldRemoveCache(int progress) {
        return progress >= 100;
    }
}
