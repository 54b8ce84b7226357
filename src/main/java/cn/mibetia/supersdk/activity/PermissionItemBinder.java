/*
 * Fills one permission cell on the privacy screen. It takes the element at itemPosition and writes
 * its title and description into the cell's super_item_title and super_item_description views.
 * bind keeps its argument order in the array, so the lambda finds the adapter at index 1,
 * itemPosition at 3 and the list at 4; position, at 2, is not read.
 */
package cn.mibetia.supersdk.activity;

import android.widget.TextView;

import cn.mibetia.supersdk.bean.PermissionItem;
import cn.mibetia.supersdk.ui.adapter.ItemAdapter;
import cn.mibetia.supersdk.util.PageAdapter;

import com.bangcle.andJni.JniLib1621566022;

import java.util.List;

class PermissionItemBinder implements ItemAdapter.ItemBinder<PermissionItem> {
	final PrivacyActivity activity;

	static {
		JniLib1621566022.register(271, a -> {
			PageAdapter adapter = (PageAdapter) a[1];
			// Index 3 is itemPosition; ItemAdapter passes the same value for both positions. An
			// index past the list end throws IndexOutOfBoundsException.
			PermissionItem item = (PermissionItem) ((List<?>) a[4]).get((Integer) a[3]);
			((TextView) adapter.findView("super_item_title")).setText(item.getTitle());
			((TextView) adapter.findView("super_item_description")).setText(item.getDescription());
			return null;
		});
	}

	PermissionItemBinder(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void bind(PageAdapter adapter, int position, int itemPosition, List<PermissionItem> list) {
		// position and itemPosition are boxed with Integer.valueOf because the Object[] can hold
		// only references.
		JniLib1621566022.cV(new Object[]{this, adapter, Integer.valueOf(position), Integer.valueOf(itemPosition),
			list, Integer.valueOf(271)});
	}
}
