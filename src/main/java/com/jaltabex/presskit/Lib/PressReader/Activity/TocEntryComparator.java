package com.jaltabex.presskit.Lib.PressReader.Activity;

import java.util.Comparator;

import app.reader.common.lib.core.model.Chapter;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders chapters by their order value.
 * */
public final class TocEntryComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(Integer.valueOf(((Chapter)first).order), Integer.valueOf(((Chapter)second).order));
  }
}
