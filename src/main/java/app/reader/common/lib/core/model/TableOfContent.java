/*
 * An issue's id and its chapters, both starting empty rather than null.
 */
package app.reader.common.lib.core.model;

import java.util.ArrayList;

public final class TableOfContent {
    public String issueId = "";
    public ArrayList<Chapter> chapters = new ArrayList<>();
}
