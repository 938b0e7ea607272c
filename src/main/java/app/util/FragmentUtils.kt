package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.io.File
import kotlin.reflect.KClass

/**
 * Fragment helpers: strings, toasts, the host window's background, starting activities and
 * taking a picked image. Flags of -1 (the default) leave the intent's flags as they are.
 */
object FragmentUtils {

    @JvmStatic
    fun getFormattedString(fragment: Fragment, @StringRes id: Int, vararg args: Any?): String =
        fragment.getString(id, *args)

    @JvmStatic
    fun resolveString(fragment: Fragment, @StringRes id: Int): String = fragment.getString(id)

    @JvmStatic
    fun showToast(fragment: Fragment, text: String?) {
        // requireContext throws if the fragment is not attached, so this is called only while it
        // is.
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** Sets the host activity's window background. */
    @JvmStatic
    fun setBackground(fragment: Fragment, @DrawableRes id: Int) {
        fragment.requireActivity().window.setBackgroundDrawableResource(id)
    }

    /** Starts the activity; bit 2 of mask means flags were not given. */
    @JvmStatic
    fun <T : Activity> startActivity(fragment: Fragment, activity: KClass<T>, flags: Int, mask: Int) {
        startActivityWithExtras(fragment, activity, flags, {}, mask)
    }

    /** Starts the activity after [block] has filled the intent; mask works as in startActivity. */
    @JvmStatic
    fun <T : Activity> startActivityWithExtras(
        fragment: Fragment, activity: KClass<T>, flags: Int, block: (Intent) -> Unit, mask: Int
    ) {
        val intent = Intent(fragment.requireContext(), activity.java)
        // Bit 2 stands for the flags argument left at its default. With mask 2 any passed flags
        // are dropped; for example (FLAG_ACTIVITY_NEW_TASK, mask 2) sets no flags.
        val intentFlags = if (mask and 2 != 0) -1 else flags
        // -1 keeps the intent's own flags. Any other value, even 0, replaces them.
        if (intentFlags != -1) {
            intent.flags = intentFlags
        }
        // block runs after the flags are set, so it can add extras or change the flags before the
        // start.
        block(intent)
        fragment.startActivity(intent)
    }

    /** Starts the activity in a new, cleared task, so nothing can go back past it. */
    @JvmStatic
    fun <T : Activity> launchActivity(fragment: Fragment, activity: KClass<T>) {
        // Mask 0 keeps both flags. CLEAR_TASK only takes effect together with NEW_TASK.
        startActivity(fragment, activity, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, 0)
    }

    /**
     * Starts the activity for a result under requestCode; bit 2 of mask means no code was given,
     * and -1, a plain start, is used.
     */
    @JvmStatic
    fun <T : Activity> launchActivityWithRequest(fragment: Fragment, activity: KClass<T>, requestCode: Int, mask: Int) {
        val intent = Intent(fragment.requireContext(), activity.java)
        // Started from the host activity, so the result goes to the activity's onActivityResult,
        // not the fragment's.
        fragment.requireActivity().startActivityForResult(intent, if (mask and 2 != 0) -1 else requestCode)
    }

    /** Starts the activity and finishes the host one. */
    @JvmStatic
    fun <T : Activity> openActivity(fragment: Fragment, activity: KClass<T>) {
        val host = fragment.requireActivity()
        host.startActivity(Intent(host, activity.java))
        host.finish()
    }

    /**
     * Copies the picked image into the cache directory and hands its path to [callback]; a null
     * Uri (nothing picked) does nothing.
     */
    @JvmStatic
    fun onImagePicked(fragment: Fragment, uri: Uri?, callback: (String) -> Any?) {
        if (uri == null) return
        val context = fragment.requireContext()
        // The timestamp keeps each pick in its own file; two picks in the same millisecond would
        // share one name.
        val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        // If the resolver gives no stream, the method returns without calling callback.
        val input = context.contentResolver.openInputStream(uri) ?: return
        // use closes both streams even when the copy throws. A failed copy throws before callback
        // runs.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        callback(file.absolutePath)
    }
}
