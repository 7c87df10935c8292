/*
 * Maps item classes to an ItemViewBinder and a Linker through three parallel lists, where entry i
 * of each list belongs together. register appends to all three, unregister removes matching
 * entries from all three, and firstIndexOf turns a class into an index that getClass,
 * getItemViewBinder and getLinker then read.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Linker;

public class MultiTypeRegistry implements ItemTypeRegistry {
    @NonNull
    public final List<Class<?>> types;
    @NonNull
    public final List<ItemViewBinder<?, ?>> binders;
    @NonNull
    public final List<Linker<?>> linkers;

    /**
     * An exact equals match wins over registration order; otherwise the first registered supertype
     * is used. With types [Object, String], String gives 1, Integer gives 0, and -1 means no
     * match.
     */
    public int firstIndexOf(@NonNull Class<?> clazz) {
        Preconditions2.checkNotNull(clazz);

        //first find the exact instance
        int index = types.indexOf(clazz);
        if (index != -1) return index;
        //then find the cast-able instance
        for (int i = 0, size = types.size(); i < size; i++) {
            if (types.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index getters do no range check of their own and rely on List.get, which throws for an
     * index outside 0..size()-1.
     */
    @NonNull
    public Class<?> getClass(int index) {
        return types.get(index);
    }

    @NonNull
    public ItemViewBinder<?, ?> getItemViewBinder(int index) {
        return binders.get(index);
    }

    @NonNull
    public Linker<?> getLinker(int index) {
        return linkers.get(index);
    }

    /**
     * Nothing stops a class from being registered twice; firstIndexOf then returns the earlier
     * entry.
     */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder, @NonNull Linker<T> linker) {
        Preconditions2.checkNotNull(clazz);
        Preconditions2.checkNotNull(binder);
        Preconditions2.checkNotNull(linker);

        this.types.add(clazz);
        this.binders.add(binder);
        this.linkers.add(linker);
    }

    public int size() {
        return types.size();
    }

    /**
     * Removes every exact occurrence of clazz from all three lists, but no subclass entries;
     * returns true if at least one was removed.
     */
    public boolean unregister(@NonNull Class<?> clazz) {
        Preconditions2.checkNotNull(clazz);

        boolean result = false;
        int index;
        while ((index = types.indexOf(clazz)) != -1) {
            types.remove(index);
            binders.remove(index);
            linkers.remove(index);
            result = true;
        }
        return result;
    }

    public MultiTypeRegistry() {
        types = new ArrayList<>();
        binders = new ArrayList<>();
        linkers = new ArrayList<>();
    }

    public MultiTypeRegistry(int initialCapacity) {
        types = new ArrayList<>(initialCapacity);
        binders = new ArrayList<>(initialCapacity);
        linkers = new ArrayList<>(initialCapacity);
    }

    /**
     * Keeps the given lists themselves, so they must be equal in length and stay in step; later
     * changes by the caller show up here.
     */
    public MultiTypeRegistry(@NonNull List<Class<?>> types, @NonNull List<ItemViewBinder<?, ?>> binders, @NonNull List<Linker<?>> linkers) {
        Preconditions2.checkNotNull(types);
        Preconditions2.checkNotNull(binders);
        Preconditions2.checkNotNull(linkers);
        this.types = types;
        this.binders = binders;
        this.linkers = linkers;
    }
}
