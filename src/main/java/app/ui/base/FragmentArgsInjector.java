/*
 * A one-method contract that takes any object as its injection target.
 */
package app.ui.base;

public interface FragmentArgsInjector {

    void inject(Object target);
}
