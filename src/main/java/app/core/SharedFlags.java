/*
 * Global Boolean property, starting false, shared through a static field.
 */
package app.core;

import com.duowan.auk.asignal.Property;

public class SharedFlags {
    public static Property<Boolean> flag = new Property<>(false);

}
