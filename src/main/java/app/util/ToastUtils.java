package app.util;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ui.base.FragmentArgsInjector;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Short toasts shown from a fragment, a null-safe list, and the cached fragment-arguments
 * injector that BaseBindingFragment creates once.
 */
public final class ToastUtils {

    /** Made on the first fragment's onCreate; stays null if it cannot be made. */
    public static FragmentArgsInjector argsInjector;

    private ToastUtils() {
    }

    /**
     * Shows the string resource for the given duration; bit 2 of mask means the duration was not
     * given, and the toast is short.
     */
    public static void showToastRes(Fragment fragment, int resId, int duration, int mask) {
        // A null fragment throws here, before any toast is made.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Bit 2 marks the duration as not given, so whatever duration was passed is ignored and
        // LENGTH_SHORT is used.
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        Toast.makeText(fragment.requireContext(), resId, duration).show();
    }

    /** Shows the text; the mask works as in showToastRes. */
    public static void showToastText(Fragment fragment, String text, int duration, int mask) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // A null text throws too, unlike FragmentUtils.showToast, which takes a nullable text.
        Intrinsics.checkNotNullParameter(text, "text");
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        Toast.makeText(fragment.requireContext(), text, duration).show();
    }

    /** The list, or an empty list for null. */
    public static <T> List<T> orEmpty(List<? extends T> list) {
        // The cast only widens the element type. The same list comes back, not a copy.
        return list == null ? CollectionsKt.emptyList() : (List<T>) list;
    }
}
