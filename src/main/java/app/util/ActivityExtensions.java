package app.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Starting an activity from a fragment, as the chat list calls it.
 */
public final class ActivityExtensions {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ActivityExtensions() {
    }

    /** Starts the activity after block has filled the intent; bit 2 of mask means no flags. */
    public static <T extends Activity> void startActivity(Fragment fragment, KClass<T> activity, int flags, Function1<? super Intent, Unit> block, int mask) {
        // Only forwards to FragmentUtils. There a flags value of -1 leaves the intent's own flags
        // untouched, and block runs before the start.
        FragmentUtils.startActivityWithExtras(fragment, activity, flags, block, mask);
    }
}
