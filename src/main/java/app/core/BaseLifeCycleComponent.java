/*
 * Forwards each lifecycle callback it receives to its own LifeCycleManager, which is created with
 * this component as its callback. A host calls the methods in lifecycle order. onCreate first
 * pushes the value from getMessageLifeCycle into the manager and only then forwards onCreate, so a
 * subclass that overrides that getter changes what the manager sees at creation.
 * onRestoreInstanceState is the one hook that forwards nothing.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.LifeCycleManager;

public abstract class BaseLifeCycleComponent implements LifeCycleManager.LifeCycleCallback {
    public LifeCycleManager mLifeCycleManager;

    public BaseLifeCycleComponent() {
        mLifeCycleManager = new LifeCycleManager(this);
    }

    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mLifeCycleManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        // Must run before onCreate is forwarded, so the manager already holds the value when it
        // starts.
        mLifeCycleManager.setMessageLifeCycle(getMessageLifeCycle());
        mLifeCycleManager.onCreate(saveInstanceState);
    }

    /**
     * Default is 5; a subclass overrides this to give the manager a different value.
     */
    public int getMessageLifeCycle() {
        return 5;
    };

    public void onRestoreInstanceState(@Nullable Bundle saveInstanceState) {
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle saveInstanceState) {
        mLifeCycleManager.onSaveInstanceState(saveInstanceState);
    }

    @Override
    public void onStart() {
        mLifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        mLifeCycleManager.onStop();
    }

    @Override
    public void onVisibleToUser() {
        mLifeCycleManager.onVisibleToUser();
    }

    @Override
    public void onInVisibleToUser() {
        mLifeCycleManager.onInVisibleToUser();
    }

    @Override
    public void onResume() {
        mLifeCycleManager.onResume();
    }


    @Override
    public void onPause() {
        mLifeCycleManager.onPause();
    }

    public void onDestroyView() {
        mLifeCycleManager.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifeCycleManager.onDestroy();
    }


    public void onViewCreated(View view, Bundle savedInstanceState) {
        mLifeCycleManager.onViewCreated(view, savedInstanceState);
    }




}
