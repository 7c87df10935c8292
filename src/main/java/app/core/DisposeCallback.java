package app.core;

/**
 * A Disposable whose clean-up is written in onDispose(); dispose() runs it once, later calls do
 * nothing.
 */
public abstract class DisposeCallback implements Disposable {
    private boolean mDisposed = false;

    public abstract void onDispose();

    @Override
    public void dispose() {
        if (mDisposed) {
            return;
        }
        mDisposed = true;
        onDispose();
    }

    @Override
    public boolean isDisposed() {
        return mDisposed;
    }
}
