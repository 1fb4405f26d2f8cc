package com.jaltabex.salonpresse.activities;

import com.jaltabex.salonpresse.adapters.ListItem;

import app.auth.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListActivity$bind$1$1 extends Lambda implements Function1 {
    public final Document issue;

    public ListActivity$bind$1$1(Document document) {
        super(1);
        this.issue = document;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ListItem.Config) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ListItem.Config config) {
        config.setIssue(this.issue);
    }
}
