/*
 * List adapter over a plain List. The first time a row needs a view, it inflates the layout found
 * by name and stores a PageAdapter as that view's tag. On every getView, recycled or new, it
 * passes that holder, the position and the whole list to the ItemBinder, which writes the
 * element's data into the view.
 */
package cn.mibetia.supersdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mibetia.supersdk.util.PageAdapter;
import cn.mibetia.supersdk.util.ResourceUtils;

import java.util.List;

/** Item views from a layout named at run time, filled by an ItemBinder. */
public class ItemAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final String layoutName;
    private final ItemBinder<T> binder;

    public ItemAdapter(Context context, List<T> list, String layoutName, ItemBinder<T> binder) {
        this.context = context;
        this.list = list;
        this.layoutName = layoutName;
        this.binder = binder;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an element's id changes when elements before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With attachToRoot false the AdapterView adds the row itself, and passing the parent
            // still lets the layout's own layout params apply.
            convertView = LayoutInflater.from(context).inflate(ResourceUtils.getLayout(context, layoutName), parent, false);
            // Storing the holder as the tag lets a recycled view reuse it instead of creating a
            // new one.
            convertView.setTag(new PageAdapter(convertView));
        }
        // a flat list: the adapter position is the item's position
        binder.bind((PageAdapter) convertView.getTag(), position, position, list);
        return convertView;
    }

    /** Fills one item view from the list element at itemPosition. */
    public interface ItemBinder<T> {
        void bind(PageAdapter adapter, int position, int itemPosition, List<T> list);
    }
}
