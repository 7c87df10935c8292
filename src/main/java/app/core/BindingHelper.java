/*
 * Binds a view or owner object to a dependency-property entity. It uses the lifecycle manager of
 * the owning screen when lifeCycleOf can find one, and otherwise one shared static BindingManager.
 * A View is traced through its context to a BaseActivity, while fragments, activities and
 * lifecycle holders supply their own manager. Unbinding uses the same lookup, so it reaches the
 * same manager as the bind only while the object resolves the same way.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.ui.LifeCycleHolder;
import com.duowan.ark.ui.LifeCycleManager;

public class BindingHelper {
    /**
     * Fallback manager shared by every binding whose object has no lifecycle manager; being
     * static, it lives as long as the class.
     */
    public static BindingManager bindingManager = new BindingManager();

    public static <V, Data> void bindingView(V view, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        LifeCycleManager lifeCycleManager = lifeCycleOf(view);
        if (lifeCycleManager != null) {
            lifeCycleManager.bind(view, entity, viewBinder);
        } else {
            bindingManager.bind(view, entity, viewBinder);
        }
    }

    public static void unbinding(Object view, DependencyProperty.Entity<?> entity) {
        LifeCycleManager lifeCycleManager = lifeCycleOf(view);
        if (lifeCycleManager != null) {
            lifeCycleManager.unbind(view, entity);
        } else {
            bindingManager.unbind(view, entity);
        }
    }

    public static LifeCycleManager lifeCycleOf(Object object) {
        // A view resolves only when its context leads to a BaseActivity; otherwise the method
        // returns null and the shared manager is used.
        if (object instanceof View) {
            Activity activity = AppUtils3.getActivity(((View) object).getContext());
            if (activity instanceof BaseActivity) {
                return ((BaseActivity) activity).getLifeCycleManager();
            }
        } else if (object instanceof BaseFragment) {
            return ((BaseFragment) object).getLifeCycleManager();
        } else if (object instanceof BaseActivity) {
            return ((BaseActivity) object).getLifeCycleManager();
        } else if (object instanceof LifeCycleHolder) {
            return ((LifeCycleHolder) object).getLifeCycleManager();
        }
        return null;
    }

    /**
     * These overloads unwrap the property to its entity and follow the same routing.
     */
    public static <V, Data> void bindingView(V view, DependencyProperty<Data> dependencyProperty, ViewBinder<V, Data> viewBinder) {
        bindingView(view, dependencyProperty.getEntity(), viewBinder);
    }

    public static void unbinding(Object view, DependencyProperty<?> dependencyProperty) {
        unbinding(view, dependencyProperty.getEntity());
    }
}
