/*
 * Passes both font requests straight to androidx.core's API 29 typeface helper, which every
 * instance makes for itself when constructed.
 */
package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;

/**
 * API 29 and later: androidx.core's implementation for these levels, on the public
 * Typeface.Builder and FontFamily APIs.
 */
public class TypefaceCompatApi29Impl extends TypefaceCompatBaseImpl {
    /**
     * Unlike the API 26 class, this helper cannot be swapped through a constructor.
     */
    private final androidx.core.graphics.TypefaceCompatApi29Impl platform =
            new androidx.core.graphics.TypefaceCompatApi29Impl();

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
                                                String path, int style) {
        return platform.createFromResourcesFontFile(context, resources, id, path, style);
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context, FontFamilyFilesResourceEntry entry,
                                              Resources resources, int style) {
        // The family request maps onto androidx.core's createFromFontFamilyFilesResourceEntry; the
        // resource-file request above keeps the same name and arguments.
        return platform.createFromFontFamilyFilesResourceEntry(context, entry, resources, style);
    }
}
