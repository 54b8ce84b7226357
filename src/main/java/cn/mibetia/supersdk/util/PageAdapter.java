/*
 * Wraps one item view and looks up child ids by resource name on every findView call; nothing is
 * cached between calls.
 */
package cn.mibetia.supersdk.util;

import android.view.View;

/** Holds one item view and finds its children by id name. */
public class PageAdapter {
    private final View view;

    public PageAdapter(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(String idName) {
        return (T) view.findViewById(ResourceUtils.getId(view.getContext(), idName));
    }
}
