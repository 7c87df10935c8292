package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Login work held back until the YY protocol is ready; runAll runs it in the order it was pushed
 * and empties the stack.
 */
public class LoginBlockStack {
    public final List<Runnable> mRunnables = new ArrayList<>();

    public synchronized void push(Runnable runnable) {
        if (runnable != null) {
            mRunnables.add(runnable);
        }
    }

    public void runAll() {
        List<Runnable> runnables;
        synchronized (this) {
            runnables = new ArrayList<>(mRunnables);
            mRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }
}
