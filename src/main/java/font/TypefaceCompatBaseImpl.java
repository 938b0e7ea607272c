package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import java.io.File;

/**
 * Builds typefaces from font resources by copying the font into a temporary file and loading it
 * from there; of a family, the font closest to the asked style is taken. The subclasses for newer
 * API levels use the platform's own ways.
 */
public class TypefaceCompatBaseImpl {

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
                                                String path, int style) {
        // A temporary file because Typeface.createFromFile loads from a path, while the resource
        // is read as a stream.
        File file = TypefaceFileUtils.createTempFontFile(context);
        if (file == null) {
            return null;
        }
        try {
            // A failed copy gives null rather than throwing.
            if (!TypefaceFileUtils.writeRawResource(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            // Typeface.createFromFile throws for a file that holds no font.
            return null;
        } finally {
            // Deleted on every path, whether the load succeeded or not.
            file.delete();
        }
    }

    public Typeface createFromFontFamilyFiles(Context context, FontFamilyFilesResourceEntry entry,
                                              Resources resources, int style) {
        FontFileResourceEntry font = findBestFont(entry.getEntries(), style);
        // Null only for a family with no fonts.
        if (font == null) {
            return null;
        }
        // Only the one nearest font is loaded; the family's other members are dropped.
        return createFromResourcesFontFile(context, resources, font.getResourceId(), font.getFileName(), style);
    }

    /**
     * The font nearest the style: weight 700 when bold, else 400, and the same slant; a weight
     * step counts twice as much as a different slant.
     */
    static FontFileResourceEntry findBestFont(FontFileResourceEntry[] fonts, int style) {
        int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontFileResourceEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFileResourceEntry font : fonts) {
            // E.g. bold upright asked: weight 600 upright scores 200, weight 700 italic scores 1,
            // so the italic 700 wins.
            int score = Math.abs(font.getWeight() - weight) * 2 + (font.isItalic() == italic ? 0 : 1);
            // Strict less-than keeps the first font on a tie.
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }
}
