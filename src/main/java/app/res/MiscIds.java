package app.res;

/**
 * Attribute IDs
 * Extracted from the R.java file.
 */
public final class MiscIds {

    /**
     * bg_color
     * <pre>
     *     attrName = bg_color
     * </pre>
     */
    public static final int bg_color = 2130903040;
}
