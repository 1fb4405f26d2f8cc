/*
 * Plain int constants, one per layout name, with no lookup or logic.
 */
package app.res;

public final class LayoutRes { 
    public static final int activity_download=2131558428;
    public static final int activity_read=2131558432;
    public static final int activity_toc=2131558433;
    public static final int row_toc=2131558464;
    public static final int thumbnail_item=2131558472;
}
