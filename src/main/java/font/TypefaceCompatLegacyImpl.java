package font;

/**
 * Below API 24, or where API 24's font-family methods are missing: fonts load from temporary
 * files, as the base class does.
 */
public class TypefaceCompatLegacyImpl extends TypefaceCompatBaseImpl {
}
