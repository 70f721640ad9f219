/*
 * Feeds a GridView one cell per path, in the array's order. It asks the owning SuitFolderActivity
 * to decode each file, so bitmap sizing stays in that activity and the adapter only sets each
 * cell's size and crop.
 */
package lordatia.formeneditor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/**
 * Grid adapter over the saved image paths; each cell shows a downscaled thumbnail of its file.
 */
public class Adapter extends BaseAdapter {

    private SuitFolderActivity activity;
    private String[] filepath;

    public Adapter(SuitFolderActivity activity, String[] filepath) {
        this.activity = activity;
        this.filepath = filepath;
    }

    public int getCount() {
        return filepath.length;
    }

    public Object getItem(int position) {
        return filepath[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old settings, so the next three lines reset the height, crop
        // and bitmap on every call rather than only for new views.
        ImageView imageView = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        // Cells fill the column width and are 300 pixels tall; CENTER_CROP fills that box without
        // distorting the image.
        imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(activity.decodeFile(new File(filepath[position])));
        return imageView;
    }
}
