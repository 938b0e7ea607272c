package androidx.viewbinding;

/**
 * Stand-in for androidx.viewbinding (androidx.databinding:viewbinding is not served here): the
 * interface every generated view binding implements.
 */
public interface ViewBinding {
  android.view.View getRoot();
}
