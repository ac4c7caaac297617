/*
 * One navigation row: a LinearLayout whose layout supplies the name TextView, which bind fills
 * with the item's name and, for known ids, a left-side icon.
 */
package com.brimenex.app.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimenex.app.R;
import com.brimenex.app.data.LeftMenuItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.left_nav_item)
public class LeftMenuItemView extends LinearLayout {
    @ViewById(R.id.item_name)
    TextView nameView;

    public LeftMenuItemView(Context context) {
        super(context);
    }

    /**
     * nameView must already be set, which happens once the layout has been inflated. Ids other
     * than 50 and 100 do not touch the drawables.
     */
    public void bind(LeftMenuItem item) {
        nameView.setText(item.name);

        // icon by menu item id: 50 = home, 100 = support
        switch (item.id) {
            case 50:
                nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_home, 0, 0, 0);
                break;

            case 100:
                nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_help, 0, 0, 0);
                break;
        }
    }
}
