/*
 * Supplies a ViewPager with one page per magazine Document. Each page inflates the carousel
 * layout, loads the cover with rounded corners and, when tapped, opens DetailsActivity with the
 * document as JSON. instantiateItem adds the inflated view to the container and returns that same
 * view as the page key. isViewFromObject compares against that key and destroyItem casts it back
 * to View to remove it. The list passed in is stored as is, not copied.
 */
package com.jaltabex.salonpresse.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.activities.DetailsActivity;
import com.jaltabex.salonpresse.utils.Extra;
import com.jaltabex.salonpresse.utils.extensions.ViewUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import media.hub.api.client.images.ImageUrls;
import app.auth.Document;

/** Adapter du carrousel de couvertures de magazines **/
public final class HorizontalPagerAdapter extends PagerAdapter {

    // Inflater
    public final LayoutInflater mLayoutInflater;
    // Liste des magazines
    public List<Document> items;

    /** Constructeur de l'adapter **/
    public HorizontalPagerAdapter(Context mContext, List<Document> list) {
        // Both arguments are required: a null one makes checkParameterIsNotNull throw with the
        // parameter name, so the constructor never finishes with a null context or list.
        if (mContext == null) {
            Intrinsics.checkParameterIsNotNull(mContext, "mContext");
            throw null;
        } else if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            throw null;
        }

        // initialisation de l'inflater
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // initialisation de la liste
        this.items = list;
    }

    @Override
    public int getCount() {
        // The public items field can be reassigned to null after construction, so the count falls
        // back to 0 instead of throwing.
        return this.items != null ? this.items.size() : 0;

    }

    /** Indique si l'objet correspond à la vue **/
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else if (obj != null) {
            // Pages are keyed by their own root view, so a view matches a page only when it equals
            // the object instantiateItem returned.
            return Intrinsics.areEqual(view, obj);
        } else {
            Intrinsics.checkParameterIsNotNull(obj, "object");
            throw null;
        }
    }

    /** Création de l'item **/
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container == null) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            throw null;
        } else {
            // attachToRoot is false so the view comes back unattached; it is added to the
            // container explicitly further down.
            View view = this.mLayoutInflater.inflate(R.layout.item_carousel, container, false);
            ImageView cover = view.findViewById(com.jaltabex.hellopress.R.id.cover);

            List<Document> items = this.items;

            if(items != null) {
                final Document document = items.get(position);
                if(document != null){
                    // The cover URL uses size "800" built from the document key, larger than the
                    // "400" used by IssueItem rows.
                    String url = ImageUrls.Companion.build("800", document.key);

                    Intrinsics.checkExpressionValueIsNotNull(cover, "cover");
                    Resources systemRes = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(systemRes, "Resources.getSystem()");
                    // The corner radius is 16 dp converted with the system display density, e.g.
                    // 16 × 2.0 = 32 px at density 2.0; the int cast drops any fraction.
                    ViewUtilsKt.loadImgRoundedCorner(cover, url, (int) (16 * systemRes.getDisplayMetrics().density), R.drawable.placeholder);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Intent intent = new Intent(it.getContext(), DetailsActivity.class);
                            // The whole document travels to DetailsActivity as a Gson JSON string
                            // under the MAG extra key.
                            intent.putExtra(Extra.INSTANCE.getMAG(), new Gson().toJson(document));
                            Context context = it.getContext();
                            if (context != null) {
                                context.startActivity(intent);
                            }
                        }


                    });
                }
            }

            // The page is added even when the list or document is null; it then has no cover and
            // no click handler.
            container.addView(view);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return view;
        }
    }


    /** Destruction de l'item **/
    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        if (container == null) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            throw null;
        } else if (obj != null) {
            // obj is the view returned by instantiateItem, so the cast holds and removing it
            // undoes the addView done there.
            container.removeView((View) obj);
        } else {
            Intrinsics.checkParameterIsNotNull(obj, "object");
            throw null;
        }
    }
}
