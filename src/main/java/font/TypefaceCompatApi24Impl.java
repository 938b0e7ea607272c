/*
 * Looks up the hidden font-family class, its constructor and add method, and the Typeface factory
 * that takes an array of families, once when the class loads. For a family resource, each font
 * file is mapped into memory and added with its weight, slant and collection index. The finished
 * family is wrapped in a one-element array, turned into a typeface and given the asked style. Any
 * font that cannot be mapped or added makes the whole result null.
 */
package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * API 24 and 25: a family is built as the platform's hidden android.graphics.FontFamily, each font
 * added from its resource mapped into memory. {@link #requiredMethod} is
 * FontFamily.addFontWeightStyle; it and the other reflected members are null where the platform
 * lacks them.
 */
public class TypefaceCompatApi24Impl extends TypefaceCompatBaseImpl {
    public static final Class<?> fontFamily;
    public static final Constructor<?> fontFamilyCtor;
    public static final Method requiredMethod;
    public static final Method createFromFamiliesWithDefault;

    static {
        Class<?> family;
        Constructor<?> ctor;
        Method add;
        Method create;
        // All four lookups share one try, and the catch resets every one to null, so either all
        // four are set or none is.
        try {
            family = Class.forName("android.graphics.FontFamily");
            ctor = family.getConstructor();
            add = family.getMethod("addFontWeightStyle",
                    ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE);
            // The factory takes an array of FontFamily, so its parameter type is obtained as the
            // class of a one-element array of that hidden class.
            create = Typeface.class.getMethod("createFromFamiliesWithDefault",
                    Array.newInstance(family, 1).getClass());
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceCompatApi24Impl", e.getClass().getName(), e);
            family = null;
            ctor = null;
            add = null;
            create = null;
        }
        fontFamily = family;
        fontFamilyCtor = ctor;
        requiredMethod = add;
        createFromFamiliesWithDefault = create;
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context, FontFamilyFilesResourceEntry entry,
                                              Resources resources, int style) {
        try {
            Object family = fontFamilyCtor.newInstance();
            for (FontFileResourceEntry font : entry.getEntries()) {
                ByteBuffer buffer = mapResource(context, resources, font.getResourceId());
                if (buffer == null) {
                    return null;
                }
                // The null is the list argument; the ttc index picks the font inside a collection
                // file.
                Boolean added = (Boolean) requiredMethod.invoke(family, buffer, font.getTtcIndex(), null,
                        font.getWeight(), font.isItalic());
                if (!added) {
                    return null;
                }
            }
            Object families = Array.newInstance(fontFamily, 1);
            Array.set(families, 0, family);
            Typeface typeface = (Typeface) createFromFamiliesWithDefault.invoke(null, families);
            // The family's default typeface is restyled to the asked style, such as bold or
            // italic.
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, since the overridden method declares no
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /** The font resource copied into a temporary file and mapped; null if either step fails. */
    private static ByteBuffer mapResource(Context context, Resources resources, int id) {
        File file = TypefaceFileUtils.createTempFontFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceFileUtils.writeRawResource(file, resources, id)) {
                return null;
            }
            // Closing the stream does not undo the mapping, so the buffer stays usable after the
            // method returns.
            try (FileInputStream in = new FileInputStream(file)) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        } finally {
            // The temporary file is deleted in every case, even after a successful map.
            file.delete();
        }
    }
}
