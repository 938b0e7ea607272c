/*
 * Static helpers for a date-picker range, theme attribute and color lookups, US-locale date-time
 * patterns, argument and state checks, slash-separated paths, and Kotlin Result failures. The
 * methods keep no state, and each works only on its arguments and the Android or Material calls it
 * makes. wrapFailure and throwIfFailed are the two ends of one scheme: the first boxes an
 * exception as a Result failure object, and the second throws the exception held in such an
 * object. splitPath and joinPath convert between a path string and its segments, but a round trip
 * loses leading, trailing and repeated slashes.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.CalendarConstraints;

import common.RangeDateValidator;

import androidx.core.graphics.ColorUtils;

import kotlin.Result;

import com.google.android.material.resources.MaterialAttributes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeneralUtils {

    public static CalendarConstraints
    buildCalendarConstraints(long start, long end, int mask) {
        // Bit 1 of mask drops the start bound and bit 2 drops the end. Long.MIN_VALUE then marks a
        // bound as absent, so a caller passing that value as a real bound gets the same result as
        // setting the bit.
        boolean noStart = (mask & 1) != 0;
        if (noStart) {
            start = Long.MIN_VALUE;
        }
        boolean noEnd = (mask & 2) != 0;
        if (noEnd) {
            end = Long.MIN_VALUE;
        }
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();

        if (start != Long.MIN_VALUE) {
            builder.setStart(start);
        }
        if (end != Long.MIN_VALUE) {
            builder.setEnd(end);
        }
        // With neither bound, for example mask 3, the builder keeps its defaults and gets no
        // validator. With only one bound, RangeDateValidator receives Long.MIN_VALUE for the
        // missing side.
        if (start != Long.MIN_VALUE || end != Long.MIN_VALUE) {
            builder.setValidator(new RangeDateValidator(start, end));
        }
        return builder.build();
    }

    public static int resolveColorForView(View view, int id) {
        // resolveOrThrow throws when the attribute is not in the view's theme. The view's
        // canonical class name is passed only to name the caller in that error.
        return MaterialAttributes
                .resolveOrThrow(view.getContext(), id,
                        view.getClass().getCanonicalName());
    }

    /**
     * Patterns are fixed US English and do not follow the device locale. For example, MEDIUM with
     * SHORT gives "MMM d, yyyy h:mm a", and only FULL or LONG time adds the zone. Any other style
     * value throws.
     */
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder stringBuilder = new StringBuilder();

        switch(dateStyle) {
            case DateFormat.FULL:
                stringBuilder.append("EEEE, MMMM d, yyyy");
                break;
            case DateFormat.LONG:
                stringBuilder.append("MMMM d, yyyy");
                break;
            case DateFormat.MEDIUM:
                stringBuilder.append("MMM d, yyyy");
                break;
            case DateFormat.SHORT:
                stringBuilder.append("M/d/yy");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }

        stringBuilder.append(" ");

        switch(timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                stringBuilder.append("h:mm:ss a z");
                break;
            case DateFormat.MEDIUM:
                stringBuilder.append("h:mm:ss a");
                break;
            case DateFormat.SHORT:
                stringBuilder.append("h:mm a");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        return new SimpleDateFormat(stringBuilder.toString(), Locale.US);
    }

    /**
     * Layers {@code foregroundColor}, with its alpha scaled by {@code foregroundFraction},
     * over {@code backgroundColor}.
     */
    public static int blendColorAlpha(int backgroundColor, int foregroundColor, float foregroundFraction) {
        // The alpha is scaled, not replaced. An opaque foreground at fraction 0.5 gets
        // Math.round(255 * 0.5) = 128. A fraction above 1 can push alpha past 255, which
        // setAlphaComponent rejects.
        int foregroundColorWithAlpha = ColorUtils
                .setAlphaComponent(
                        foregroundColor, Math.round(Color.alpha(foregroundColor) * foregroundFraction));
        return ColorUtils
                .compositeColors(foregroundColorWithAlpha, backgroundColor);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentChar(
            boolean expression,
            String errorMessageTemplate,
            char errorMessageArg) {
        if (!expression) {
            // The message is formatted only when the check fails, so passing arguments costs
            // nothing on the normal path.
            throw new IllegalArgumentException(ViewUtils.formatLenient(errorMessageTemplate, Character.valueOf(errorMessageArg)));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference the object reference to check for nullity
     * @param errorMessage the message to use for {@code NullPointerException} if the
     *     check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static final Object wrapFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The failure is returned as a plain Object so it can stand where a Kotlin Result value is
        // expected. throwIfFailed unpacks it.
        return new Result.Failure(exception);
    }

    public static int resolveThemeInt(Context context, int attrRes, int fallbackValue) {
        TypedValue resolvedValue = MaterialAttributes.resolve(context, attrRes);
        // data is the raw resolved value, such as a color int or dimension bits. The fallback is
        // used only when the theme does not define the attribute.
        return resolvedValue != null ? resolvedValue.data : fallbackValue;
    }

    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence text) {
        // Only direct children are searched, and the first TextView whose text equals text by
        // content wins. Null means no match.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            // The format string is applied only on failure. AssertionError is an Error, so catch
            // blocks for Exception do not stop it.
            throw new AssertionError("hardAssert failed: " + String.format(format, args));
        }
    }

    /**
     * An Integer is widened and a Long is returned as is. Every other type, including Short and
     * null, gives null.
     */
    public static Long asLong(Object object) {
        if (object instanceof Integer) {
            return Long.valueOf((long) (Integer) object);
        } else if (object instanceof Long) {
            return (Long) object;
        }
        return null;
    }

    /** Joins the given path segments using '/' as a separator. */
    public static String joinPath(List<String> pathSegments) {
        // An empty list gives "/", but a non-empty one has no leading slash: ["a", "b"] gives
        // "a/b".
        if (pathSegments.isEmpty()) {
            return "/";
        } else {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            for (String segment : pathSegments) {
                if (!first) {
                    builder.append("/");
                }
                first = false;
                builder.append(segment);
            }
            return builder.toString();
        }
    }

    public static final void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        // The result goes to the parent fragment manager, where a listener registered for
        // requestKey receives it. getParentFragmentManager throws if the fragment is not attached.
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    /**
     * Splits the given input string into a list of path segments, using '/' as the path separator. If
     * the path is empty (or only consists of '/'), an empty list is returned.
     */
    public static List<String> splitPath(String path) {
        List<String> result = new ArrayList<>();
        // Limit -1 keeps trailing empty pieces, and the loop below drops every empty piece anyway.
        // For example, "/a//b/" gives ["a", "b"].
        String[] components = path.split("/", -1);
        for (int i = 0; i < components.length; i++) {
            if (!components[i].isEmpty()) {
                result.add(components[i]);
            }
        }
        return result;
    }

    public static final void throwIfFailed(Object result) {
        // A non-failure value returns normally. A failure's exception is thrown, caught at once,
        // and passed to rethrowUnchecked so that checked exceptions can leave this method
        // undeclared.
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Type erasure turns the cast into a no-op, so th is thrown unchanged whatever its type.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) th;
    }
}
