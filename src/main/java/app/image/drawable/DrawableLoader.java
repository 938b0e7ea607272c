/*
 * Loads a drawable resource from targetContext. AppCompat resolution, themed when a theme is
 * given, is tried first; the plain Resources lookup with the given theme, or else the context's
 * own theme, is the fallback.
 */
package app.image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {
	public static volatile boolean vectorEnabled = true;

	public static Drawable loadDrawable(Context context, Context targetContext, int id, Resources.Theme theme) {
		try {
			if (vectorEnabled) {
				return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(targetContext, theme) : targetContext, id);
			}
		} catch (NoClassDefFoundError e) {
			// Once the AppCompat classes are found missing, the shared flag stays off, so every
			// later call goes straight to the plain lookup.
			vectorEnabled = false;
		} catch (IllegalStateException e) {
			// The exception is rethrown only when both contexts share a package; for another
			// package's resources ContextCompat is used.
			if (context.getPackageName().equals(targetContext.getPackageName())) {
				throw e;
			}
			return ContextCompat.getDrawable(targetContext, id);
		} catch (Resources.NotFoundException e) {
			// ignored, the plain resource lookup below is tried instead
		}

		Resources.Theme resolvedTheme = theme == null ? targetContext.getTheme() : theme;
		Resources resources = targetContext.getResources();
		return resources.getDrawable(id, resolvedTheme);
	}
}
