package app.core;

import androidx.annotation.NonNull;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Linker;

/**
 * Keeps classes, binders and linkers in parallel by index, so one index from firstIndexOf selects
 * all three for a type.
 */
public interface ItemTypeRegistry {

  /**
   * register the specific type of items
   *
   * @param clazz         Specific type of items that will be registered.
   * @param itemViewBinder view binder of the type
   * @param linker The mapping object between data and layout
   */
  <T> void register(@NonNull Class<? extends T> clazz,
      @NonNull ItemViewBinder<T, ?> itemViewBinder, @NonNull Linker<T> linker);

  /**
   * Unregister the specific items of the type.
   *
   * @return TRUE if the clazz has been unregistered.
   */
  boolean unregister(@NonNull Class<?> clazz);

  /**
   * Gets the subscript of the specified class among all registered classes.
   *
   * @param clazz the class to be searched
   * @return the index of the specified class.
   */
  int firstIndexOf(@NonNull Class<?> clazz);

  /**
   * Gets item view binder of the specific index.
   *
   * @param index the index of types [0, size)
   * @return the item view binder registered at the index.
   */
  @NonNull
  ItemViewBinder<?, ?> getItemViewBinder(int index);

  /**
   * get the specific class registered to the specific index.
   *
   * @return the class of the {@code index} position.
   */
  @NonNull
  Class<?> getClass(int index);

  /**
   * get Linker which help you reuse ItemViewBinder.
   *
   * @param index the index of types [0, size)
   * @return The mapping object between data and layout which the specified class declares.
   */
  @NonNull
  Linker<?> getLinker(int index);

  /**
   * Get the number of classes and view binders that it registered.
   *
   * @return the size of types.
   */
  int size();
}
