/*
 * Loads a GlideModule by class name through reflection: it resolves the class, calls its
 * no-argument constructor, then checks the instance's type, turning each failure into an unchecked
 * exception whose cause is the original error.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;
import com.bumptech.glide.module.GlideModule;

@Deprecated
public final class GlideModuleLoader {
    /**
     * Instantiates an implementation of {@link GlideModule GlideModule} with the given class
     * name.
     */
    public static GlideModule loadModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // getDeclaredConstructor() needs a no-argument constructor declared on the class
            // itself; a missing one raises NoSuchMethodException, and anything the constructor
            // throws arrives wrapped in InvocationTargetException.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleError(clazz, e);
        } catch (IllegalAccessException e) {
            throwModuleError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwModuleError(clazz, e);
        } catch (InvocationTargetException e) {
            throwModuleError(clazz, e);
        }

        // A class that instantiates but isn't a GlideModule is rejected here, with the object's
        // string form in the message.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideModule) module;
    }

    /**
     * Always throws, so the catch blocks above never fall through normally.
     */
    public static void throwModuleError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
