/*
 * Mutable article record; its strings start empty rather than null, and pageNumber starts at zero.
 */
package app.reader.common.lib.core.model;

public final class Article {
    public String title = "";
    public String key = "";
    public String imageName = "";
    public int pageNumber;
    public String info = "";
}
