/*
 * Static helpers that forward view bindings to one shared BindingManager. The DependencyProperty
 * overloads unwrap the property to its Entity and delegate to the Entity overloads, so every bind
 * and unbind call reaches the same manager instance.
 */
package app.core;

import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;

public class BindingUtils {
    public static final BindingManager manager = new BindingManager();
    public static <V, Data> void binding(V view, DependencyProperty<Data> property, ViewBinder<V, Data> viewBinder) {
        binding(view, property.getEntity(), viewBinder);
    }
    public static void unbinding(Object view, DependencyProperty<?> property) {
        unbinding(view, property.getEntity());
    }
    public static <V, Data> void binding(V view, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        manager.bind(view, entity, viewBinder);
    }
    public static void unbinding(Object viewHost, DependencyProperty.Entity<?> entity) {
        manager.unbind(viewHost, entity);
    }
}
