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
    public int  count = 0;

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public Object getItem(int position) {
    Object item = this.listOfArticle.get(position);
    return item;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String imgName1 = this.listOfPages.get(position).imageName;

        View rowView = LayoutInflater.from(this.context).inflate(app.res.LayoutRes.row_toc , parent, false);
        TextView tv1 = (TextView) rowView.findViewById(app.res.ViewIds.toc_tv);
        tv1.setText(this.listOfPages.get(position).title);
        ((TextView) rowView.findViewById(app.res.ViewIds.toc_tv)).setTextColor(Color.BLACK);
        TextView tv2 = (TextView) rowView.findViewById(app.res.ViewIds.page_tv);
        tv2.setText("Page " + this.listOfPages.get(position).pageNumber);
        ((TextView) rowView.findViewById(app.res.ViewIds.page_tv)).setTextColor(Color.BLACK);

        String imgPath = "";

        StringBuilder stringBuilder = new StringBuilder();
        Context context = this.context;
       File filesDir =  context!=null ? context.getFilesDir() : null;
        imgPath = stringBuilder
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

        String imgName = imgName1 + ".jpg";
        File imgFile = new File(imgPath, imgName);

        if (imgFile.exists()) {
            String imgPath1 = imgFile.getAbsolutePath();
            Bitmap bitmapImg = BitmapFactory.decodeFile(imgPath1);
            ImageView iv = (ImageView) rowView.findViewById(ViewIds.toc_iv);
            iv.setImageBitmap(bitmapImg);
        }


        return rowView;
    }


    public TocAdapter(Context context, TableOfContent tableOfContent) {
        this.tableOfContent = tableOfContent;
        this.listOfArticle = new ArrayList<>();
        this.listOfPages = new ArrayList<>();
        this.context = context;

        int count = 0;
        ArrayList<Chapter> sections = this.tableOfContent.chapters;

        for (Chapter section : sections) {
            Iterator<Article> pages = section.articles.iterator();


            while (pages.hasNext()) {
                Article page = pages.next();

                this.listOfArticle.add(page.title);
                this.listOfPages.add(new TocPage(page.title, page.imageName, page.pageNumber, page.info));
                ++count;

            }


        }
        this.count = count;

    }
}
