/*
 * Backs a grid or list with the caller's List, kept without copying, so positions are list
 * indices. Any change the caller makes to that list shows once the view is told to refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ag.india.cricket.R;

import java.util.List;

/**
 * Shows the items in list order, each as its thumbnail above its name.
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context context;
    private final List<GalleryItem> items;

    public GalleryAdapter(Context context, List<GalleryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id holds only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has the gallery_item layout, so only its picture and name are
        // replaced.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        GalleryItem item = items.get(position);
        ((ImageView) cell.findViewById(R.id.gallery_thumb)).setImageBitmap(item.bitmap);
        ((TextView) cell.findViewById(R.id.gallery_name)).setText(item.name);
        return cell;
    }
}
