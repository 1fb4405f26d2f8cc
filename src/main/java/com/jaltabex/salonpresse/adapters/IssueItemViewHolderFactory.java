/*
 * Creates IssueItem.ViewHolder instances from an inflated item view; IssueItem passes this shared
 * instance to MVIItem as its holder factory. The typed invoke rejects a null view and calls the
 * holder constructor, and the untyped invoke casts its argument and delegates to it. getName,
 * getOwner and getSignature describe the holder's single-View constructor as the function this
 * reference stands for.
 */
package com.jaltabex.salonpresse.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class IssueItemViewHolderFactory extends FunctionReference implements Function1 {
    public static final IssueItemViewHolderFactory INSTANCE = new IssueItemViewHolderFactory();

    public final IssueItem.ViewHolder invoke(View view) {
        if (view != null) {
            return new IssueItem.ViewHolder(view);
        } else {
            Intrinsics.checkParameterIsNotNull(view, "p1");
            throw null;
        }
    }

    // FunctionReference is raw, so Function1 is too: this is the untyped entry point
    @Override
    public final Object invoke(Object view) {
        return invoke((View) view);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(IssueItem.ViewHolder.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/view/View;)V";
    }

    public IssueItemViewHolderFactory() {
        // Arity 1: the reference takes one argument, the item view.
        super(1);
    }
}
