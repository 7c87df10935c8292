/*
 * Builds ViewModels by reflection, handing each the lifecycle owner that the factory currently
 * holds. A target class works only if it declares a public constructor taking exactly one
 * LifecycleOwner. Every reflection failure is reported through ArkUtils.crashIfDebug and then ends
 * in a RuntimeException.
 */
package com.dallevex.pitaya.mvp.factory;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.ark.ArkUtils;

import java.lang.reflect.InvocationTargetException;

public class PitayaViewModelFactory implements ViewModelProvider.Factory {
    public LifecycleOwner lifecycleOwner;

    public PitayaViewModelFactory(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> create) {
        try {
            // getConstructor sees public constructors only, so a class with just a no-arg or
            // non-public constructor lands in NoSuchMethodException. An exception thrown inside
            // the constructor itself arrives wrapped as InvocationTargetException.
            return create.getConstructor(LifecycleOwner.class).newInstance(lifecycleOwner);
        } catch (NoSuchMethodException e) {
            // Every reflection failure is reported through crashIfDebug and then falls through to
            // the throw below, so callers never receive null instead of a view model.
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Cannot create an instance of " + create, e));
        } catch (IllegalAccessException e) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Cannot create an instance of " + create, e));
        } catch (InstantiationException e) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Cannot create an instance of " + create, e));
        } catch (InvocationTargetException e) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Cannot create an instance of " + create, e));
        }
        // Reached only after one of the catches above, because a successful newInstance has
        // already returned.
        throw new RuntimeException("Cannot create an instance of " + create);
    }
}
