package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quanedor.R
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import java.util.Calendar
import java.util.Locale
import java.util.function.Consumer
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.hypot
import kotlin.reflect.KClass

/**
 * Various view related helper methods.
 */
object ViewUtils {

    /**
     * Sets the elevation of the view's background if it is a [MaterialShapeDrawable].
     */
    @JvmStatic
    fun setBackgroundElevation(view: View, elevation: Float) {
        val background = view.background
        if (background is MaterialShapeDrawable) {
            background.elevation = elevation
        }
    }

    /**
     * Switches all views under the root view of a given [ViewGroup]:
     * 1. ProgressBars become visible while loading,
     * 2. Buttons stop being clickable while loading,
     * 3. All other views become disabled while loading.
     */
    @JvmStatic
    fun setEnabledRecursively(viewGroup: ViewGroup, isLoading: Boolean) {
        viewGroup.isEnabled = !isLoading
        // This walks the whole window hierarchy from the root view, so views outside viewGroup are
        // switched too.
        viewGroup.rootView.allViews.forEach {
            // Buttons keep their enabled look and only lose clickability; ProgressBars show only
            // while loading.
            when (it) {
                is ProgressBar -> it.isVisible = isLoading
                is Button, is ImageButton -> it.isClickable = !isLoading
                else -> it.isEnabled = !isLoading
            }
        }
    }

    /**
     * Passes the summed elevation of all parents of [view] to [drawable]
     * when the drawable uses elevation overlays.
     */
    @JvmStatic
    fun updateParentElevation(view: View, drawable: MaterialShapeDrawable) {
        if (drawable.isElevationOverlayEnabled) {
            var parentAbsoluteElevation = 0f
            var parent = view.parent

            // The climb stops at the first parent that is not a View, such as the view root.
            while (parent is View) {
                parentAbsoluteElevation += ViewCompat.getElevation(parent)
                parent = parent.getParent()
            }

            drawable.parentAbsoluteElevation = parentAbsoluteElevation
        }
    }

    /**
     * Creates a corner treatment for the given corner family; unknown families get rounded corners.
     */
    @JvmStatic
    fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
        return when (cornerFamily) {
            CornerFamily.ROUNDED -> RoundedCornerTreatment()
            CornerFamily.CUT -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }
    }

    /**
     * Creates a default [EdgeTreatment].
     */
    @JvmStatic
    fun createDefaultEdgeTreatment(): EdgeTreatment {
        return EdgeTreatment()
    }

    /**
     * Dismisses the keyboard.
     */
    @JvmStatic
    fun View.hideKeyboard(): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Hands each edit of the field's text to [onEdit], as the whole text.
     */
    @JvmStatic
    fun onTextEdited(field: TextView, onEdit: Consumer<String>) {
        field.doAfterTextChanged { onEdit.accept(it.toString()) }
    }

    /**
     * Checks whether a given Int is unset or not (null or equal to -1).
     */
    @JvmStatic
    fun Int?.isUnset(): Boolean {
        // Both null and -1 count as unset; any other value, including 0, is set.
        return (this ?: -1) == -1
    }

    @JvmStatic
    fun logDebugValue(tag: String, message: String, arg: Any?) {
        Log.d(tag(tag), String.format(message, arg))
    }

    @JvmStatic
    fun logDebug(tag: String, message: String, vararg args: Any?) {
        Log.d(tag(tag), message.format(*args))
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag(tag), message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, cause: Throwable?) {
        Log.e(tag(tag), message, cause)
    }

    /**
     * Capitalizes the string.
     */
    @JvmStatic
    fun String.capitalize(): String {
        // An empty string throws here because substring(0, 1) needs at least one character.
        return substring(0, 1)
            .uppercase(Locale.ROOT)
            .plus(substring(1))
    }

    /**
     * Finds a view with the given ID inside the direct children of this view.
     */
    @JvmStatic
    fun <T : View> View.findDescendantView(@IdRes id: Int): T? {
        if (this !is ViewGroup) return null
        for (i in 0 until childCount) {
            // findViewById also matches the child itself and searches its subtree, while this view
            // itself is not matched.
            val view = getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    /**
     * Linear interpolation between [start] and [end].
     */
    @JvmStatic
    fun lerp(start: Float, end: Float, progress: Float): Float {
        return (1 - progress)*start + progress*end
    }

    /**
     * Sets text safely.
     */
    @JvmStatic
    infix operator fun EditText.timesAssign(value: String) {
        // An empty value clears the existing Editable instead of replacing it.
        if (value.isNotEmpty()) setText(SpannableStringBuilder(value)) else text.clear()
    }

    /**
     * [EditText.getText] shorthand.
     */
    @JvmStatic
    fun EditText.textOf() = text.toString()

    /**
     * Euclidean distance between two points.
     */
    @JvmStatic
    fun distance(startX: Float, startY: Float, endX: Float, endY: Float): Float {
        return hypot((endX - startX).toDouble(), (endY - startY).toDouble()).toFloat()
    }

    /**
     * Hides keyboard when the view is being touched.
     */
    @JvmStatic
    fun Activity.setHideKeyboardOnTouch(view: View?) {
        // EditText views are skipped so touching them still opens the keyboard; false lets the
        // touch continue to the view.
        if (view != null && view !is EditText) view.setOnTouchListener { v, _ ->
            v.hideKeyboard()
            false
        }
        // Recursion covers every nested child, so touch listeners already set on those views are
        // replaced.
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            setHideKeyboardOnTouch(innerView)
        }
    }

    /**
     * Formats a given message with arguments resolving nullable references.
     */
    @JvmStatic
    fun String?.formatLenient(vararg args: Any?): String {
        // A null receiver becomes the template "null".
        val template = this.toString()
        // Holds the textual form of each argument; a failing toString() yields a marker string
        // instead of propagating.
        val values = arrayOfNulls<Any>(args.size)
        for (index in args.indices) {
            val arg = args[index]
            values[index] = try {
                arg.toString()
            } catch (e: Exception) {
                // The class name and identity hash are used because toString() itself just threw
                // and cannot be called again.
                val objectToString = arg!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }

        var templateStart = 0
        var i = 0

        // Sizes the buffer for the template plus about 16 characters per argument, e.g. a
        // 20-character template with 3 args starts at 68.
        val builder = StringBuilder(
            template.length + 16 * values.size
        )
        while (i < values.size) {
            // Each "%s" consumes one value in order; other format specifiers are copied literally.
            val placeholderStart: Int = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[i++])
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            templateStart = placeholderStart + 2
        }
        // Copies whatever follows the last consumed placeholder, including any unused "%s" when
        // there are fewer values than placeholders.
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < values.size) {
            builder.append(" [")
            builder.append(values[i++])
            while (i < values.size) {
                builder.append(", ")
                builder.append(values[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Prefixes the given tag for logging.
     */
    @JvmStatic
    fun tag(customPartOfTag: String): String = ("TransportRuntime.$customPartOfTag")

    /**
     * Sets the text from resource.
     */
    @JvmStatic
    fun <T : TextView> T.setTextFromResource(@StringRes id: Int) {
        text = context.getString(id)
    }

    /**
     * Sets the formatted text.
     */
    @JvmStatic
    fun <T : TextView> T.setFormattedText(@StringRes id: Int, vararg args: Any?) {
        text = context.getString(id, *args)
    }

    /**
     * Sets text colour from the resource by the given [id].
     */
    @JvmStatic
    fun <T : TextView> T.setTextColorFromResource(@ColorRes id: Int) {
        setTextColor(context.getColor(id))
    }

    /**
     * Sets HTML text.
     */
    @JvmStatic
    fun <T : TextView> T.setHtmlText(@StringRes id: Int, vararg args: Any?) {
        val string: String? = context.getString(id, *args)
        text = if (string != null) {
            val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(string)
            }
            html ?: ""
        } else {
            ""
        }
    }

    /**
     * Loads an image into the view from the given [model].
     */
    @JvmStatic
    fun ImageView.load(model: Any?, placeholder: Int = 0): ImageView {
        return Glide.with(this)
            .load(model)
            .placeholder(placeholder)
            .into(this)
            .view
    }

    /**
     * Clips the image to its outline over the rounded image background.
     */
    @JvmStatic
    fun ImageView.applyCardStyle() {
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_iv)
    }

    /**
     * Appends a short class name and identity hash of [value] to [builder].
     */
    @JvmStatic
    fun buildShortClassTag(value: Any?, builder: StringBuilder) {
        if (value == null) {
            builder.append("null")
        } else {
            var simpleName = value.javaClass.simpleName
            // Anonymous classes have an empty simple name, so the part of the full name after the
            // last dot is used.
            if (simpleName.length <= 0) {
                simpleName = value.javaClass.name
                val lastIndexOf = simpleName.lastIndexOf('.')
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1)
                }
            }
            builder.append(simpleName)
            // The opening brace is left unclosed for the caller to finish.
            builder.append('{')
            builder.append(Integer.toHexString(System.identityHashCode(value)))
        }
    }

    /**
     * Creates a [Calendar] set to this time in milliseconds.
     */
    @JvmStatic
    fun Long.toCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar
    }

    /**
     * Returns the deepest visible fragment, searching child fragment managers.
     */
    @JvmStatic
    fun FragmentManager.findCurrentFragment(): Fragment? {
        // Only the first visible fragment at each level is followed.
        val fragment = fragments.firstOrNull { it.isVisible } ?: return null
        return fragment.childFragmentManager.findCurrentFragment() ?: fragment
    }

    @JvmStatic
    fun Boolean?.orFalse(): Boolean = this ?: false

    @JvmStatic
    fun Int?.orZero(): Int = this ?: 0

    /**
     * Measures the widest item view of the given [adapter].
     */
    @JvmStatic
    fun measureContentWidth(context: Context, adapter: ListAdapter): Int {
        // UNSPECIFIED lets each item report its natural width rather than being limited by a
        // parent size.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var maxWidth = 0
        var itemType = 0
        var parent: FrameLayout? = null
        var itemView: View? = null
        for (i in 0 until adapter.count) {
            val positionType = adapter.getItemViewType(i)
            // Recycled views are only reused for items of the same view type; a type change forces
            // the adapter to inflate a fresh view.
            if (positionType != itemType) {
                itemView = null
                itemType = positionType
            }
            // One throwaway parent is created lazily and shared by all items, so an empty adapter
            // creates none and returns 0.
            if (parent == null) {
                parent = FrameLayout(context)
            }
            itemView = adapter.getView(i, itemView, parent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }
        return maxWidth
    }

    /**
     * Interleaves the characters of two strings; [first] may be at most one character longer.
     */
    @JvmStatic
    fun interleave(first: String, second: String): String {
        val difference = first.length - second.length
        // first must be equal in length to second or exactly one character longer, e.g. "ace" and
        // "bd" give "abcde".
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val builder = StringBuilder(first.length + second.length)
        for (i in first.indices) {
            builder.append(first[i])
            if (second.length > i) {
                builder.append(second[i])
            }
        }
        return builder.toString()
    }

    /**
     * Returns the serializable intent extra by [key] or [defaultValue] if it is absent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> Activity.getExtraOrDefault(key: String?, defaultValue: T): T {
        val serializableExtra = intent.getSerializableExtra(key)
        // An extra of the wrong type fails with a ClassCastException where the result is used, not
        // here.
        return if (serializableExtra != null) serializableExtra as T else defaultValue
    }

    /**
     * Starts the given activity; flags are applied unless equal to -1.
     */
    @JvmStatic
    fun <T : Activity> Activity.launchActivity(activity: KClass<T>, flags: Int) {
        val intent = Intent(this, activity.java)
        // -1 means keep the intent's default flags; any other value replaces them entirely.
        if (flags != -1) {
            intent.flags = flags
        }
        startActivity(intent)
    }

    /**
     * Starts the given activity after [function] has configured the intent.
     */
    @JvmStatic
    fun <T : Activity> Activity.launchActivityWith(activity: KClass<T>, flags: Int = -1, function: (Intent) -> Unit) {
        val intent = Intent(this, activity.java)
        if (flags != -1) {
            intent.flags = flags
        }
        // The callback runs after flags are set, so it may add extras or override the flags.
        function(intent)
        startActivity(intent)
    }

    /**
     * Starts the given activity in a new cleared task and finishes this one.
     */
    @JvmStatic
    fun <T : Activity> Activity.replaceActivity(activity: KClass<T>) {
        // NEW_TASK together with CLEAR_TASK removes the existing back stack before the new
        // activity starts.
        launchActivity(activity, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }
}
