/*
 * A chapter's order and its articles; the list starts empty, not null.
 */
package app.reader.common.lib.core.model;

import java.util.ArrayList;

public final class Chapter {
    public int order;
    public ArrayList<Article> articles = new ArrayList<>();
}
