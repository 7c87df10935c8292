package app.core;

import android.os.Bundle;
import android.view.View;

import com.duowan.kiwi.listframe.ILifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a list fragment's lifecycle calls on to the registered ILifeCycle observers, in the order
 * they registered. Each call walks a copy, so an observer may unregister itself from a callback.
 */
public class FragmentLifeCycleDispatcher {
    public final List<ILifeCycle> mLifeCycles = new ArrayList<>();

    public void register(ILifeCycle lifeCycle) {
        if (lifeCycle != null && !mLifeCycles.contains(lifeCycle)) {
            mLifeCycles.add(lifeCycle);
        }
    }

    public void unregister(ILifeCycle lifeCycle) {
        mLifeCycles.remove(lifeCycle);
    }

    private List<ILifeCycle> observers() {
        return new ArrayList<>(mLifeCycles);
    }

    public void onCreate(Bundle savedInstanceState) {
        for (ILifeCycle l : observers()) {
            l.onCreate(savedInstanceState);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState, String key) {
        for (ILifeCycle l : observers()) {
            l.onViewCreated(view, savedInstanceState, key);
        }
    }

    public void onStart() {
        for (ILifeCycle l : observers()) {
            l.onStart();
        }
    }

    public void onResume() {
        for (ILifeCycle l : observers()) {
            l.onResume();
        }
    }

    public void onVisibleToUser() {
        for (ILifeCycle l : observers()) {
            l.onVisibleToUser();
        }
    }

    public void onInVisibleToUser() {
        for (ILifeCycle l : observers()) {
            l.onInVisibleToUser();
        }
    }

    public void onPause() {
        for (ILifeCycle l : observers()) {
            l.onPause();
        }
    }

    public void onStop() {
        for (ILifeCycle l : observers()) {
            l.onStop();
        }
    }

    public void onSaveInstanceState(Bundle outState, String key) {
        for (ILifeCycle l : observers()) {
            l.onSaveInstanceState(outState, key);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState, String key) {
        for (ILifeCycle l : observers()) {
            l.onRestoreInstanceState(savedInstanceState, key);
        }
    }

    public void onDestroyView() {
        for (ILifeCycle l : observers()) {
            l.onDestroyView();
        }
    }

    public void onDestroy() {
        for (ILifeCycle l : observers()) {
            l.onDestroy();
        }
    }
}
