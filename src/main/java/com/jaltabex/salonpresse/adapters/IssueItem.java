/*
 * Describes one magazine issue as a FastAdapter list item. A Config holding the issue Document is
 * filled once by a builder function when the item is created. bindView copies the issue's cover,
 * name and number into a ViewHolder whose four views are reached through property delegates, and
 * unbindView clears them so a recycled holder shows no stale issue. Clicks are wired per adapter
 * through Companion.bindClickEvents, which plays a short shrink-and-grow animation and then opens
 * DetailsActivity with the issue as JSON. A static flag shared by all items blocks further taps
 * until that launch happens.
 */
package com.jaltabex.salonpresse.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.activities.DetailsActivity;
import com.jaltabex.salonpresse.utils.Extra;
import com.jaltabex.salonpresse.utils.extensions.AnimUtilsKt;
import com.jaltabex.salonpresse.utils.extensions.KotterknifeKt;
import com.jaltabex.salonpresse.utils.extensions.ViewUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;

import media.hub.api.client.images.ImageUrls;
import app.auth.Document;

public final class IssueItem extends MVIItem<IssueItem, IssueItem.ViewHolder> {
    /**
     * Assigned once in the constructor; its issue can still change through setIssue and is read
     * again at bind time and at the end of the click animation.
     */
    public final Config config;

    /**
     * Mutable holder the builder fills in; when the issue stays null, bindView leaves the views
     * untouched and a click opens DetailsActivity without the MAG extra.
     */
    public static final class Config {
        public Document issue;

        /** Document du magazine **/
        public final Document getIssue() {
            return this.issue;
        }

        /** Document du magazine **/
        public final void setIssue(Document value) {
            this.issue = value;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Property references filled by the static block; each getter passes the entry at its own
         * index to its delegate, so the order here and in the getters must match.
         */
        public static final KProperty[] delegatedProperties;
        /**
         * Each delegate is tied to this holder and a view id; the getters below read the view
         * through it.
         */
        public final ReadOnlyProperty baseLayoutDelegate = KotterknifeKt.bindView(this, com.jaltabex.hellopress.R.id.base_layout);
        public final ReadOnlyProperty coverDelegate = KotterknifeKt.bindView(this, com.jaltabex.hellopress.R.id.cover);
        public final ReadOnlyProperty tvNumDelegate = KotterknifeKt.bindView(this, R.id.tv_num);
        public final ReadOnlyProperty tvTitleDelegate = KotterknifeKt.bindView(this, com.jaltabex.hellopress.R.id.tv_title);

        public final ConstraintLayout getBaseLayout() {
            return (ConstraintLayout) this.baseLayoutDelegate.getValue(this, delegatedProperties[0]);
        }

        public final ImageView getCover() {
            return (ImageView) this.coverDelegate.getValue(this, delegatedProperties[1]);
        }

        public final TextView getTvNum() {
            return (TextView) this.tvNumDelegate.getValue(this, delegatedProperties[2]);
        }

        public final TextView getTvTitle() {
            return (TextView) this.tvTitleDelegate.getValue(this, delegatedProperties[3]);
        }

        public ViewHolder(View v) {
            super(v);
            // The superclass constructor must run first, so the null check on v comes after it.
            if (v == null) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                throw null;
            }
        }

        static {
            PropertyReference1Impl baseLayoutRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewHolder.class), "baseLayout", "getBaseLayout()Landroidx/constraintlayout/widget/ConstraintLayout;");
            Reflection.property1(baseLayoutRef);
            PropertyReference1Impl coverRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewHolder.class), "cover", "getCover()Landroid/widget/ImageView;");
            Reflection.property1(coverRef);
            PropertyReference1Impl tvNumRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewHolder.class), "tvNum", "getTvNum()Landroid/widget/TextView;");
            Reflection.property1(tvNumRef);
            PropertyReference1Impl tvTitleRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ViewHolder.class), "tvTitle", "getTvTitle()Landroid/widget/TextView;");
            Reflection.property1(tvTitleRef);
            // The array order fixes which reference each getter receives: 0 baseLayout, 1 cover, 2
            // tvNum, 3 tvTitle.
            KProperty[] properties = new KProperty[]{baseLayoutRef, coverRef, tvNumRef, tvTitleRef};
            delegatedProperties = properties;
        }
    }

    public final Config getConfig() {
        return this.config;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(ViewHolder holder, List<Object> payloads) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        } else if (payloads == null) {
            Intrinsics.checkParameterIsNotNull(payloads, "payloads");
            throw null;
        } else {
            // The superclass bind runs before the issue fields are written; with a null issue
            // nothing below changes the views.
            super.bindView(holder, payloads);
            Document issue = this.config.getIssue();
            if (issue != null) {
                ImageView cover = holder.getCover();
                // Rows use the smaller "400" image size with an 8 dp radius, e.g. 8 × 3.0 = 24 px
                // at density 3.0, truncated by the int cast.
                String url = ImageUrls.Companion.build("400", issue.key);
                Resources systemRes = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(systemRes, "Resources.getSystem()");
                ViewUtilsKt.loadImgRoundedCorner(cover, url, (int) (8 * systemRes.getDisplayMetrics().density), R.drawable.placeholder);
                holder.getTvTitle().setText(issue.name);
                // The text is concatenated rather than taken from a string resource, which is why
                // the SetTextI18n lint warning is suppressed on this method.
                holder.getTvNum().setText("N\u00ba" + issue.number);
            }

        }
    }

    @Override
    public void unbindView(ViewHolder holder) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        } else {
            super.unbindView(holder);
            // Clearing the image and both texts keeps a recycled holder from showing the previous
            // issue before its next bind.
            holder.getCover().setImageDrawable(null);
            holder.getTvTitle().setText((CharSequence) null);
            holder.getTvNum().setText((CharSequence) null);
        }
    }

    /**
     * The builder runs exactly once, on a fresh Config, before that Config becomes this item's
     * config; the builder itself is also kept in the builder field.
     */
    public IssueItem(Function1<? super Config, Unit> builder) {
        super(R.layout.item_issue, IssueItemViewHolderFactory.INSTANCE, R.id.issue_id);
        if (builder == null) {
            Intrinsics.checkParameterIsNotNull(builder, "builder");
            throw null;
        } else {
            this.builder = (Function1<Config, Unit>) builder;
            Config newConfig = new Config();
            this.builder.invoke(newConfig);
            this.config = newConfig;
        }
    }

    // Sans builder fourni, la configuration par défaut est utilisée
    public IssueItem(Function1 builder, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default builder; the no-argument constructor passes mask 1
        // with a null builder, so it gets IssueItemDefaultBuilder and a Config whose issue is
        // null.
        this((mask & 1) != 0 ? IssueItemDefaultBuilder.INSTANCE : builder);
    }

    public IssueItem() {
        this(null, 1, null);
    }

    public final Function1<Config, Unit> builder;

    /**
     * Static, so it is shared by every IssueItem in every adapter; a tap sets it to true and it
     * goes back to false only after DetailsActivity is started.
     */
    public static boolean isOpeningDetails;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final boolean isOpeningDetails() {
            return IssueItem.isOpeningDetails;
        }

        public final void setOpeningDetails(boolean opening) {
            IssueItem.isOpeningDetails = opening;
        }

        /**
         * Registers a ClickEventHook on the given adapter; clicks on issue rows do nothing in an
         * adapter this has not been called for.
         */
        public final void bindClickEvents(FastAdapter<IItem<?, ?>> fastAdapter) {
            if (fastAdapter == null) {
                Intrinsics.checkParameterIsNotNull(fastAdapter, "fastAdapter");
                throw null;
            } else {
                ClickEventHook<IItem<?, ?>> listener = new ClickEventHook<IItem<?, ?>>() {
                    @Override
                    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                        if (viewHolder == null) {
                            Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
                            throw null;
                        } else {
                            // Only the base layout of an IssueItem holder becomes clickable; any
                            // other holder gets null, so the hook attaches to nothing there.
                            return viewHolder instanceof IssueItem.ViewHolder ? CollectionsKt.listOf((View)((IssueItem.ViewHolder)viewHolder).getBaseLayout()) : null;
                        }
                    }

                    @Override
                    public void onClick(View v, int pos, FastAdapter<IItem<?, ?>> adapter, IItem<?, ?> item) {
                        if (v == null) {
                            Intrinsics.checkParameterIsNotNull(v, "v");
                            throw null;
                        } else if (adapter == null) {
                            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
                            throw null;
                        } else if (item == null) {
                            Intrinsics.checkParameterIsNotNull(item, "item");
                            throw null;
                        } else if (!(item instanceof IssueItem)) {
                            return;
                        } else {
                            // A second tap while the flag is set does nothing, so a double tap
                            // cannot start DetailsActivity twice.
                            if (IssueItem.Companion.isOpeningDetails()) {
                                return;
                            }

                            IssueItem.Companion.setOpeningDetails(true);
                            ViewPropertyAnimator animate = v.animate();
                            Intrinsics.checkExpressionValueIsNotNull(animate, "v.animate()");
                            // Sequence: scale to 0.9 over 75 ms, back to 1.0 over 75 ms, then open
                            // details, so the activity starts about 150 ms after the tap.
                            ViewPropertyAnimator scaleDown = AnimUtilsKt.scaleXY(animate, 0.9F).setDuration(75L);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    ViewPropertyAnimator animate = v.animate();
                                    Intrinsics.checkExpressionValueIsNotNull(animate, "v.animate()");
                                    ViewPropertyAnimator scaleUp = AnimUtilsKt.scaleXY(animate, 1.0F).setDuration(75L);

                                    Runnable openDetails = new Runnable() {
                                        @Override
                                        public final void run() {
                                            Intent intent = new Intent(v.getContext(), DetailsActivity.class);
                                            // The issue is read when the animation ends, not at
                                            // tap time; if it is null the activity still starts,
                                            // just without the MAG extra.
                                            Document issue = ((IssueItem) item).getConfig().getIssue();
                                            if(issue != null) {
                                                intent.putExtra(Extra.INSTANCE.getMAG(), new Gson().toJson(issue));
                                            }

                                            Context context = v.getContext();
                                            if (context != null) {
                                                context.startActivity(intent);
                                            }

                                            // The flag is reset only here, after startActivity, so
                                            // taps stay blocked through the whole animation and
                                            // launch.
                                            IssueItem.Companion.setOpeningDetails(false);
                                        }
                                    };
                                    scaleUp.withEndAction(openDetails);
                                }
                            };
                            // The grow step is only created in the shrink step's end action, so
                            // the two animations run one after the other, never together.
                            scaleDown.withEndAction(runnable);
                        }
                    }
                };
                fastAdapter.withEventHook(listener);
            }
        }

        public Companion() {
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the static
         * Companion field is created through this overload with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
