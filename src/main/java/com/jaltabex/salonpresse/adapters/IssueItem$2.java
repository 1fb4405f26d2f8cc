package com.jaltabex.salonpresse.adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class IssueItem$2 extends FunctionReference implements Function1<View, IssueItem.ViewHolder> {
    public static final IssueItem$2 INSTANCE = new IssueItem$2();

    @Override
    public final IssueItem.ViewHolder invoke(View view) {
        if (view != null) {
            return new IssueItem.ViewHolder(view);
        } else {
            Intrinsics.throwParameterIsNullException("p1");
            throw null;
        }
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

    public IssueItem$2() {
        super(1);
    }
}
