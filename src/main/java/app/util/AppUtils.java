package app.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.database.core.utilities.Utilities;

import com.google.firebase.database.snapshot.BooleanNode;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.LeafNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class AppUtils {

    public static void assertOnHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    public static void assertNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    /** Approximate serialized size of a leaf node including its priority. */
    public static long estimateLeafSize(LeafNode<?> leafNode) {
        // Fixed sizes are used for numbers and booleans; a string counts its length plus 2, so
        // "abc" gives 5.
        long length;
        if (leafNode instanceof DoubleNode) {
            length = 8;
        } else if (leafNode instanceof LongNode) {
            length = 8;
        } else if (leafNode instanceof BooleanNode) {
            length = 4;
        } else if (leafNode instanceof StringNode) {
            length = ((String) leafNode.getValue()).length() + 2;
        } else {
            // Any other leaf subclass fails here, so a new leaf type must be added to this chain.
            throw new IllegalArgumentException("Unknown leaf node type: " + leafNode.getClass());
        }
        if (leafNode.getPriority().isEmpty()) {
            return length;
        }
        // A priority adds its own size plus 24. For example, a LongNode with a StringNode priority
        // "ab" gives 8 + 24 + 4 = 36.
        return estimateLeafSize((LeafNode) leafNode.getPriority()) + 24 + length;
    }

    /** Approximate serialized size of a node tree. */
    public static long estimateNodeSize(Node node) {
        // An empty node counts as 4 whether or not it is a leaf.
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.isLeafNode()) {
            return estimateLeafSize((LeafNode) node);
        }
        Utilities.hardAssert(node instanceof ChildrenNode, "Unexpected node type: " + node.getClass());
        long size = 1;
        for (NamedNode namedNode : node) {
            // Each child adds its key length plus 4 on top of its recursive size; the container
            // starts at 1.
            size = size + namedNode.getName().asString().length() + 4L + estimateNodeSize(namedNode.getNode());
        }
        if (!node.getPriority().isEmpty()) {
            size = size + 12L + estimateLeafSize((LeafNode) node.getPriority());
        }
        return size;
    }

    public static String formatDate(Calendar calendar, String format, TimeZone timeZone, int mask) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // A given time zone is used; without one (null) the format runs in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        if (timeZone != null) dateFormat.setTimeZone(timeZone);
        String formatted = dateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "dateFormat(format, timeZone)\n    .format(time)");
        return formatted;
    }

    /** Age in full years up to now, with the matching Russian word for "years". */
    public static final String formatYearsAgo(Calendar calendar) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "currentDate");
        // Comparing MONTH and DAY_OF_MONTH with the birth date's decides whether this year's
        // anniversary has already passed.
        int years;
        if (instance.get(Calendar.MONTH) > calendar.get(Calendar.MONTH) || instance.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && instance.get(Calendar.DAY_OF_MONTH) >= calendar.get(Calendar.DAY_OF_MONTH)) {
            years = getYear(instance) - getYear(calendar);
        } else {
            years = (getYear(instance) - getYear(calendar)) - 1;
        }
        int lastDigit = years % 10;
        // Ages up to 100 ending in 1 take "год" and those ending in 2 to 4 take "года", but for 11
        // to 20; all other ages take "лет". For example, 21 gives "21 год", 3 gives "3 года" and
        // 12 gives "12 лет".
        return (lastDigit != 1 || (10 < years && years < 21) || years > 100) ? (lastDigit != 2 || (10 < years && years < 21) || years > 100) ? (lastDigit != 3 || (10 < years && years < 21) || years > 100) ? (lastDigit != 4 || (10 < years && years < 21) || years > 100) ? years + " лет" : years + " года" : years + " года" : years + " года" : years + " год";
    }

    public static final int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final int getMonth(Calendar calendar) {
        // MONTH is zero-based.
        return calendar.get(Calendar.MONTH);
    }

    public static final int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static String checkNotEmpty(String string) {
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    public static String checkNotEmptyMessage(String string, Object message) {
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static <T> T checkNotNullWithMessage(T reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isValidImageSize(int width, int height) {
        // Integer.MIN_VALUE is treated as an unknown size and rejected; otherwise the limits are
        // 512 by 384, inclusive.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static void logVerbose(String tag, String message) {
        // A message is written only when its tag allows that level.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    /** Fills a missing editor hint from the nearest parent that provides one. */
    public static InputConnection applyEditorHint(InputConnection inputConnection, EditorInfo editorInfo,
                                                  View view) {
        WithHint hintParent;
        // An existing hint is kept, and a null connection is returned unchanged.
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        ViewParent viewParent = view.getParent();
        while (true) {
            // The walk stops at the first parent that is not a View, such as the view root, and
            // leaves the hint unset.
            if (!(viewParent instanceof View)) {
                hintParent = null;
                break;
            }
            if (viewParent instanceof WithHint) {
                hintParent = (WithHint) viewParent;
                break;
            }
            viewParent = viewParent.getParent();
        }
        if (hintParent != null) {
            editorInfo.hintText = hintParent.getHint();
        }
        return inputConnection;
    }

    /** formatDate with the time zone left to its default (bit 2 of mask). */
    public static String formatDateWithDefaults(Calendar calendar, String format, TimeZone timeZone, int mask) {
        return formatDate(calendar, format, timeZone, mask);
    }

    /** ViewUtils.capitalize under the name the events screen calls it by. */
    public static String capitalize(String text) {
        return ViewUtils.capitalize(text);
    }

    /** ViewBindings.findChildViewById under the name the chat and events screens call it by. */
    public static <T extends android.view.View> T findChildViewById(android.view.View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }

    /** ViewUtils.setFormattedText under the name the chat screen calls it by. */
    public static void setFormattedText(android.widget.TextView view, int id, Object... args) {
        ViewUtils.setFormattedText(view, id, args);
    }

    /** Loads url into view; bit 2 of mask means no placeholder was given. */
    public static android.widget.ImageView loadImageDefault(android.widget.ImageView view, String url, int placeholder, int mask) {
        return ViewUtils.load(view, url, (mask & 2) != 0 ? 0 : placeholder);
    }

    /** ViewUtils.applyCardStyle under the name the chat screen calls it by. */
    public static void applyCardStyle(android.widget.ImageView view) {
        ViewUtils.applyCardStyle(view);
    }

    /** ViewUtils.getExtraOrDefault under the name the chat screen calls it by. */
    public static <T> T getExtraOrDefault(android.app.Activity activity, String key, T defaultValue) {
        return ViewUtils.getExtraOrDefault(activity, key, defaultValue);
    }

    /** Starts the activity after block has filled the intent; bit 2 of mask means no flags. */
    public static <T extends android.app.Activity> void startActivity(android.app.Activity activity, kotlin.reflect.KClass<T> target, int flags,
            kotlin.jvm.functions.Function1<? super android.content.Intent, kotlin.Unit> block, int mask) {
        ViewUtils.launchActivityWith(activity, target, (mask & 2) != 0 ? -1 : flags, block);
    }
}
