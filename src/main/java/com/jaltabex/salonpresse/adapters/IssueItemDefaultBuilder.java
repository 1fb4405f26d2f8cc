/*
 * Shared single instance used as the IssueItem builder when the constructor mask selects the
 * default. Its typed invoke only rejects a null Config and sets nothing, so the item's issue stays
 * null. The untyped invoke casts its argument, delegates and returns Unit.
 */
package com.jaltabex.salonpresse.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builder par défaut : laisse la configuration inchangée
public final class IssueItemDefaultBuilder extends Lambda implements Function1 {
    public static final IssueItemDefaultBuilder INSTANCE = new IssueItemDefaultBuilder();

    public final void invoke(IssueItem.Config config) {
        if (config == null) {
            Intrinsics.checkParameterIsNotNull(config, "$receiver");
            throw null;
        }
    }

    public IssueItemDefaultBuilder() {
        // Arity 1 matches the single Config argument of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        invoke((IssueItem.Config) argument);
        return Unit.INSTANCE;
    }
}
