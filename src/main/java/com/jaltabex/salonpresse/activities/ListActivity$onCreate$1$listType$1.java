package com.jaltabex.salonpresse.activities;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import app.auth.Document;

public final class ListActivity$onCreate$1$listType$1 extends TypeToken<List<? extends Document>> {
}
