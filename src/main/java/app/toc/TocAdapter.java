/*
 * Lists a table of contents as rows for a list widget. The constructor flattens every chapter's
 * articles, in order, into parallel lists of titles and TocPage records and fixes the row count.
 * getView then builds each row from the TocPage at that position, showing its title, its page
 * number and, when the file is on disk, its downloaded page image.
 */
package app.toc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.TocPage;
import app.reader.common.lib.core.model.Article;
import app.reader.common.lib.core.model.Chapter;
import app.reader.common.lib.core.model.TableOfContent;
import app.res.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class TocAdapter extends BaseAdapter {

    public  Context context;
    public TableOfContent tableOfContent;
    public   ArrayList<String> listOfArticle;
    public   ArrayList<TocPage> listOfPages;
    /**
     * Set once by the constructor to the number of articles; later changes to the public lists do
     * not update it.
     */
    public int  count = 0;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
    // Items are article titles, matching listOfPages index for index.
    return this.listOfArticle.get(position);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String imageName = this.listOfPages.get(position).imageName;

        // A new row is inflated on every call; convertView is not reused.
        View rowView = LayoutInflater.from(this.context).inflate(app.res.LayoutRes.row_toc , parent, false);
        TextView titleView = rowView.findViewById(app.res.ViewIds.toc_tv);
        titleView.setText(this.listOfPages.get(position).title);
        ((TextView) rowView.findViewById(app.res.ViewIds.toc_tv)).setTextColor(Color.BLACK);
        TextView pageView = rowView.findViewById(app.res.ViewIds.page_tv);
        // For pageNumber 12 this reads "Page 12".
        pageView.setText("Page " + this.listOfPages.get(position).pageNumber);
        ((TextView) rowView.findViewById(app.res.ViewIds.page_tv)).setTextColor(Color.BLACK);

        File filesDir =  context!=null ? context.getFilesDir() : null;
        // The issue id appears twice in the path; issueId "42" and imageName "p3" give
        // <filesDir>/downloads/42/PressEngine/42/images/p3.jpg.
        String imgPath = new StringBuilder()
            .append(filesDir.getAbsolutePath())
            .append(File.separator)
             .append("downloads")
             .append(File.separator)
             .append(this.tableOfContent.issueId)
             .append(File.separator)
             .append("PressEngine")
             .append(File.separator)
             .append(this.tableOfContent.issueId)
             .append(File.separator)
             .append("images").toString();

        File imgFile = new File(imgPath, imageName + ".jpg");

        // A missing file leaves the row's ImageView as the layout defines it.
        if (imgFile.exists()) {
            Bitmap bitmapImg = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            ImageView imageView = rowView.findViewById(ViewIds.toc_iv);
            imageView.setImageBitmap(bitmapImg);
        }


        return rowView;
    }


    public TocAdapter(Context context, TableOfContent tableOfContent) {
        this.tableOfContent = tableOfContent;
        this.listOfArticle = new ArrayList<>();
        this.listOfPages = new ArrayList<>();
        this.context = context;

        int count = 0;
        ArrayList<Chapter> chapters = this.tableOfContent.chapters;

        for (Chapter chapter : chapters) {
            Iterator<Article> articles = chapter.articles.iterator();


            while (articles.hasNext()) {
                Article article = articles.next();

                this.listOfArticle.add(article.title);
                this.listOfPages.add(new TocPage(article.title, article.imageName, article.pageNumber, article.info));
                ++count;

            }


        }
        // Stored after the loop so getCount covers every article across all chapters; chapters of
        // 3 and 5 articles give 8.
        this.count = count;

    }
}
