package util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The default-argument forms of the fragment helpers, as the person-detail screen calls them:
 * bit 2 of mask means the int argument before it was not given.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** Starts the activity after block has filled the intent; the int is the intent flags. */
    public static <T extends Activity> void startActivity$default(Fragment fragment, KClass<T> activity, int flags, Function1<? super Intent, Unit> block, int mask) {
        // mask passes through unchanged, and the callee decides which arguments count as omitted.
        app.util.FragmentUtils.startActivityWithExtras(fragment, activity, flags, block, mask);
    }

    /** Shows the text for the given duration, short when none was given. */
    public static void showToast$default(Fragment fragment, String text, int duration, int mask) {
        // If bit 2 of mask is set, no duration was given and duration is ignored; for example,
        // mask 2 with duration 1 still shows the short length.
        Toast.makeText(fragment.requireContext(), text, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }

    public static String getFormattedString(Fragment fragment, int resId, Object... args) {
        return app.util.FragmentUtils.getFormattedString(fragment, resId, args);
    }

    /**
     * Array form, so callers can pass an array they already hold.
     */
    public static Bundle bundleOf(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
