package app.toc;

import android.graphics.Bitmap;

import app.res.LayoutRes;

import m.i.a.i.b;

public class ThumbnailItem extends b {
    public boolean isSelected ;
    public boolean isLoaded ;

    public  Bitmap bitmap ;
    public  int blurRadius = 25 ;

    @Override
    public int b () {
        return LayoutRes.thumbnail_item;
    }


    public ThumbnailItem(Bitmap bitmap, boolean isSelected, int blurRadius, boolean isLoaded) {
        this.isSelected = isSelected;
        this.bitmap = bitmap;
        this.isLoaded = isLoaded;
        this.blurRadius = 25;

    }

}
