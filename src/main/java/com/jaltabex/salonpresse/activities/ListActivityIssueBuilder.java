/*
 * Kotlin Function1 lambda that configures an IssueItem: the generic invoke casts its argument to
 * IssueItem.Config, sets the captured document as the issue, and returns Unit.
 */
package com.jaltabex.salonpresse.activities;

import com.jaltabex.salonpresse.adapters.IssueItem;

import app.auth.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListActivityIssueBuilder extends Lambda implements Function1 {
    public final Document issue;

    public ListActivityIssueBuilder(Document document) {
        // Arity one, matching Function1.
        super(1);
        this.issue = document;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((IssueItem.Config) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(IssueItem.Config config) {
        config.setIssue(this.issue);
    }
}
