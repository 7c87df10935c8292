package com.duowan.ark.bind;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 把属性绑定到 View：属性值变化时在 ViewBinder 的线程上调用 bindView；
 * 绑定时立即送一次当前值。同一 View 与属性只保留最后一次绑定。
 */
public class BindingManager {

    private final Map<Object, Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>>> mBindings =
            new WeakHashMap<>();

    public synchronized <V, Data> void bind(final V view, DependencyProperty.Entity<Data> entity,
                                            final ViewBinder<V, Data> viewBinder) {
        if (view == null || entity == null || viewBinder == null) {
            return;
        }
        unbind(view, entity);
        final WeakReference<V> viewRef = new WeakReference<>(view);
        DependencyProperty.Observer<Data> observer = new DependencyProperty.Observer<Data>(viewBinder.getDeliverLooper()) {
            @Override
            public void onPropChange(Data value) {
                V target = viewRef.get();
                if (target != null) {
                    viewBinder.bindView(target, value);
                }
            }
        };
        Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>> map = mBindings.get(view);
        if (map == null) {
            map = new HashMap<>();
            mBindings.put(view, map);
        }
        map.put(entity, observer);
        entity.bind(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void unbind(Object view, DependencyProperty.Entity<?> entity) {
        Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>> map = mBindings.get(view);
        if (map == null) {
            return;
        }
        DependencyProperty.Observer observer = map.remove(entity);
        if (observer != null) {
            ((DependencyProperty.Entity) entity).unbind(observer);
        }
        if (map.isEmpty()) {
            mBindings.remove(view);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void unbindAll() {
        for (Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>> map : mBindings.values()) {
            for (Iterator<Map.Entry<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>> e = it.next();
                ((DependencyProperty.Entity) e.getKey()).unbind((DependencyProperty.Observer) e.getValue());
            }
        }
        mBindings.clear();
    }
}
