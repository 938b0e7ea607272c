package ui.base;

/**
 * The presenter side of a list screen whose adapter is the list state S; each screen's contract
 * names its own attach and load methods.
 */
public interface Screen<S extends ScreenState> {
}
