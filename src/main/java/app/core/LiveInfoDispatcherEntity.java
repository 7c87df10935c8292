package app.core;

import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher;

/**
 * One registered receiver of the living info: how urgently and on which thread it wants it, and
 * whether it is dropped after one dispatch. Two entities are equal when they hold the same
 * dispatcher, so a dispatcher is registered once per priority and removed by itself alone.
 */
public class LiveInfoDispatcherEntity {
    public final ILiveInfoDispatcher dispatcher;
    public final ILiveInfoDispatcher.Priority priority;
    public final ILiveInfoDispatcher.WorkThread thread;
    public final String moduleName;
    private final boolean removeAfterDispatched;

    public LiveInfoDispatcherEntity(ILiveInfoDispatcher dispatcher) {
        this(dispatcher, null, null, false, dispatcher.getClass().getSimpleName());
    }

    public LiveInfoDispatcherEntity(ILiveInfoDispatcher dispatcher, ILiveInfoDispatcher.Priority priority,
                                    ILiveInfoDispatcher.WorkThread thread, boolean removeAfterDispatched, String moduleName) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        this.thread = thread;
        this.removeAfterDispatched = removeAfterDispatched;
        this.moduleName = moduleName;
    }

    public boolean isRemoveAfterDispatched() {
        return removeAfterDispatched;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LiveInfoDispatcherEntity && ((LiveInfoDispatcherEntity) o).dispatcher == dispatcher;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(dispatcher);
    }
}
