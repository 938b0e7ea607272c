package com.quanedor.custom_view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.bindings.ViewRunnable
import app.util.ViewUtils
import app.util.ViewUtils.isUnset
import app.util.ViewUtils.setTextFromResource
import com.quanedor.R
import kotlin.math.roundToInt

class Toolbar(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_ID = 0
    }

    @JvmField
    var onBackClick: (() -> Unit)? = null

    /**
     * Setting the count refreshes the badge at once.
     */
    var notifyCount: Int = 0
        set(value) {
            field = value
            updateNotifyBadge()
        }

    private val backButton: ImageButton
    private val iconView: ImageView
    val titleView: TextView
    private val notifyCountView: TextView
    private val notifyFrame: FrameLayout

    init {
        val view = inflate(context, R.layout.view_toolbar, this)
        backButton = view.findViewById<ImageButton>(R.id.back_image_button)!!
        iconView = view.findViewById<ImageView>(R.id.icon_image_view)!!
        var notifyButton = view.findViewById<ImageButton>(R.id.notify_image_button)
        titleView = view.findViewById<TextView>(R.id.title_text_view)!!
        notifyCountView = view.findViewById<TextView>(R.id.notify_count_text_view)!!
        notifyFrame = view.findViewById<FrameLayout>(R.id.notify_frame_layout)!!
        // Applies margins for the initial visibilities. This also hides the badge, since
        // notifyCount starts at 0.
        updateMargins()


        // listeners
        backButton.setOnClickListener {
            onBackClick?.invoke()
        }
        // clicks on the notify area are consumed without any action
        notifyFrame.setOnClickListener { }
    }

    fun setTitleAndIcon(@StringRes titleResId: Int, @DrawableRes iconResId: Int = DEFAULT_ID) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        // The icon is hidden whenever ViewUtils.isUnset accepts iconResId.
        setIconVisible(!iconResId.isUnset())
        if (!iconResId.isUnset()) {
            iconView.setImageResource(iconResId)
            updateMargins()
        }

        titleView.setTextFromResource(titleResId)
        titleView.post(ViewRunnable(titleView))
        updateMargins()
    }

    private fun updateNotifyBadge() {
        // Hidden at zero or below. Counts above 99 show as "99+".
        notifyCountView.visibility = if (notifyCount > 0) View.VISIBLE else View.GONE
        notifyCountView.text = if (notifyCount > 99) "99+" else notifyCount.toString()
    }

    /**
     * Spacing depends on the current visibilities, so every setter that changes a visibility or
     * the title calls this afterwards.
     */
    private fun updateMargins() {
        (iconView.layoutParams as LinearLayout.LayoutParams).apply {
            // 24f.dp is density * 24, so at density 2.0 it is 48px before rounding. The
            // icon sits flush after a visible back button.
            marginStart = if (backButton.visibility == View.VISIBLE) 0 else 24f.dp
            gravity = Gravity.CENTER_VERTICAL
            iconView.layoutParams = this
        }
        (titleView.layoutParams as LinearLayout.LayoutParams).apply {
            // 14dp gap after a visible icon, flush after the back button, 24dp when the title
            // starts the row.
            marginStart =
                if (iconView.visibility == View.VISIBLE) 14f.dp
                else if (backButton.visibility == View.VISIBLE) 0 else 24f.dp
            // Keeps 24dp at the end only when the notify area is hidden.
            marginEnd = if (notifyFrame.visibility != View.VISIBLE) 24f.dp else 0
            titleView.layoutParams = this
        }
        updateNotifyBadge()
    }

    fun setBackVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
        updateMargins()
    }

    fun setIconVisible(visible: Boolean) {
        iconView.visibility = if (visible) View.VISIBLE else View.GONE
        updateMargins()
    }

    fun setNotifyVisible(visible: Boolean) {
        notifyFrame.visibility = if (visible) View.VISIBLE else View.GONE
        updateMargins()
    }

    fun getTextSize(): Float {
        return titleView.textSize
    }

    fun getTitle(): String {
        return titleView.text.toString()
    }


    fun setTextSize(size: Float) {
        titleView.textSize = size
        updateMargins()
    }

    /**
     * Shows the title from a string resource and the icon, or no icon when iconResId is -1.
     */
    fun setTitle(@StringRes titleResId: Int, @DrawableRes iconResId: Int) {
        setTitleAndIcon(titleResId, iconResId)
    }

    /**
     * The back button calls this from now on.
     */
    fun setBackPressedCallback(callback: () -> Unit) {
        onBackClick = callback
    }

    fun setTitle(title: String) {
        titleView.text = title
        updateMargins()
    }
}

// converts a size in dp to pixels
private val Float.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this).roundToInt()
