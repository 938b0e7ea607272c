package util;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toasts, formatted strings, bundles and fragment results for the people-detail fragments.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void showToastMessage(Fragment fragment, String text) {
        // A null fragment fails here at once with a Kotlin null-parameter error.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        app.util.FragmentUtils.showToast(fragment, text);
    }

    public static void showToast(Fragment fragment, int resId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireContext throws when the fragment isn't attached, so call this only while it is.
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static String formatString(Fragment fragment, int resId, Object... args) {
        return app.util.FragmentUtils.getFormattedString(fragment, resId, args);
    }

    /**
     * Pairs become entries in order, so a repeated key keeps its last value.
     */
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        // Delivered under requestKey, e.g. "fragmentToPeople" for the person screen's
        // ResultListener.
        app.util.GeneralUtils.setFragmentResult(fragment, requestKey, result);
    }
}
