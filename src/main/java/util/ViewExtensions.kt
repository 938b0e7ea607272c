package util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.util.AppUtils
import app.util.ViewUtils
import java.util.Calendar

/** The calendar's time in the given pattern. */
fun Calendar.formatDate(pattern: String): String = AppUtils.formatDate(this, pattern, null, 2)

fun Calendar.getYear(): Int = AppUtils.getYear(this)

/** Loads the image at url with no placeholder. */
fun ImageView.loadImageDefault(url: String?) {
    // with(ViewUtils) puts its ImageView extension in scope, so load runs on this view.
    with(ViewUtils) { load(url, 0) }
}

fun TextView.setFormattedText(@StringRes id: Int, vararg args: Any?) {
    // The spread passes the arguments as separate values, not as one array.
    with(ViewUtils) { setFormattedText(id, *args) }
}

fun TextView.setTextRes(@StringRes id: Int) {
    with(ViewUtils) { setTextFromResource(id) }
}

fun View.visible() {
    visibility = View.VISIBLE
}
