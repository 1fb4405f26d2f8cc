/*
 * Sorts Chapter objects in ascending order field via Kotlin compareValues, which ranks a null
 * value before any non-null one.
 */
package com.jaltabex.presskit.Lib.PressReader.Activity;

import java.util.Comparator;

import app.reader.common.lib.core.model.Chapter;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders chapters by their order value.
 * */
public final class TocEntryComparator implements Comparator<Chapter> {
  @Override
  public final int compare(Chapter first, Chapter second) {
    return ComparisonsKt.compareValues(first.order, second.order);
  }
}
