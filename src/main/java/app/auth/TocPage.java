/*
 * Immutable table-of-contents entry; each field is final and set once by the constructor, without
 * checks.
 */
package app.auth;

public final class TocPage {
    public final String title;
    public final String imageName;
    public final int pageNumber;
    public final String info;

    public TocPage(String title, String imageName, int pageNumber, String info) {
        this.title = title;
        this.imageName = imageName;
        this.pageNumber = pageNumber;
        this.info = info;
    }
}
