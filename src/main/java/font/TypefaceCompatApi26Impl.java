/*
 * Hands both font requests to an androidx.core typeface helper held in a field and adds no logic
 * of its own.
 */
package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;

/**
 * API 26 and 27: androidx.core's implementation for these levels, which builds families through
 * the platform's font-family methods.
 */
public class TypefaceCompatApi26Impl extends TypefaceCompatBaseImpl {
    private final androidx.core.graphics.TypefaceCompatApi26Impl platform;

    public TypefaceCompatApi26Impl() {
        this(new androidx.core.graphics.TypefaceCompatApi26Impl());
    }

    /**
     * This constructor is package-private so that a subclass in this package can supply another
     * androidx.core helper; the public constructor supplies the API 26 one.
     */
    TypefaceCompatApi26Impl(androidx.core.graphics.TypefaceCompatApi26Impl platform) {
        this.platform = platform;
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
                                                String path, int style) {
        return platform.createFromResourcesFontFile(context, resources, id, path, style);
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context, FontFamilyFilesResourceEntry entry,
                                              Resources resources, int style) {
        // androidx.core names this method differently, so the family request is mapped onto
        // createFromFontFamilyFilesResourceEntry.
        return platform.createFromFontFamilyFilesResourceEntry(context, entry, resources, style);
    }
}
