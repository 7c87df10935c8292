/*
 * Keeps the current props request for each of the GameLive and MobileLive templates, and guards
 * replacement and state changes with one lock. addIfAbsent installs a request only when forced, or
 * when the held request for its template does not matchUp with it, or has finished.
 * compareAndUpdateState changes state only on the request still held, so a replaced request cannot
 * alter its successor.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.props.api.bean.PropsState;
import com.duowan.kiwi.props.impl.impl.PropsTemplate;

public class PropsTaskQueue {
    public final Object lock = new Object();

    public volatile PropsRequest gameLiveTask;
    public volatile PropsRequest mobileLiveTask;

    public PropsTaskQueue() {
        // Seeded so that taskFor returns a non-null request for both templates from the start.
        gameLiveTask = PropsRequest.ofTemplate(PropsTemplate.GameLive);
        mobileLiveTask = PropsRequest.ofTemplate(PropsTemplate.MobileLive);
    }

    private boolean excludeOrUndone(@NonNull PropsRequest task) {
        PropsRequest taskSnap = getSimilarTask(task);
        // A held request that does not matchUp the new one is replaced; a matching one is replaced
        // only once it is finished.
        if (taskSnap.matchUp(task)) {
            return taskSnap.isFinished();
        }

        return true;
    }

    private PropsRequest getSimilarTask(@NonNull PropsRequest task) {
        PropsTemplate template = task.getTemplate();
        return taskFor(template);
    }

    public final PropsRequest taskFor(PropsTemplate template) {
        switch (template) {
            case GameLive:
                return gameLiveTask;

            case MobileLive:
                return mobileLiveTask;

            default:
                ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("not such template task"));
                return null;

        }
    }

    public boolean addIfAbsent(@NonNull PropsRequest what, boolean waiveFlag) {
        synchronized (lock) {
            if (waiveFlag || excludeOrUndone(what)) {
                PropsTemplate template = what.getTemplate();
                switch (template) {
                    case GameLive:
                        gameLiveTask = what;
                        break;

                    case MobileLive:
                        mobileLiveTask = what;
                        break;

                    // Other templates are stored nowhere, yet the call still returns true.
                    default:
                        break;
                }

                return true;
            } else {
                return false;
            }

        }
    }

    public final boolean compareAndUpdateState(@NonNull PropsRequest task, PropsState state) {
        synchronized (lock) {
            PropsRequest taskSnap = getSimilarTask(task);
            // This is a reference comparison, not matchUp: only the exact instance held may change
            // state.
            if (task == taskSnap) {
                task.setState(state);
                return true;
            }
        }

        return false;
    }
}
