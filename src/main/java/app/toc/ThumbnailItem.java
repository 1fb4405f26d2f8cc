/*
 * Holds one page thumbnail's bitmap with its selected, loaded and blur settings, plus the layout
 * used to show it.
 */
package app.toc;

import android.graphics.Bitmap;

import app.res.LayoutRes;

public class ThumbnailItem {
    public boolean isSelected ;
    public boolean isLoaded ;

    public  Bitmap bitmap ;
    /**
     * The constructor always overwrites this default of 25.
     */
    public  int blurRadius = 25 ;

    public int getLayoutRes () {
        return LayoutRes.thumbnail_item;
    }


    public ThumbnailItem(Bitmap bitmap, boolean isSelected, int blurRadius, boolean isLoaded) {
        this.isSelected = isSelected;
        this.bitmap = bitmap;
        this.isLoaded = isLoaded;
        this.blurRadius = blurRadius;

    }

}
