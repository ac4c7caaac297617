/*
 * Checks the generated menu adapter: two rows, Home and Support, each with its left-hand icon, and
 * reuse of a recycled row for another position.
 */
package com.brimenex.app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brimenex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuAdapterTest {
    private static void assertRow(View row, String name, int icon) {
        TextView nameView = row.findViewById(R.id.item_name);
        assertEquals(name, nameView.getText().toString());
        // Index 0 of the compound drawables is the left one; its shadow gives the resource it was
        // loaded from.
        assertEquals(icon, shadowOf(nameView.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void showsHomeAndSupportAndRebindsARecycledRow() {
        LeftMenuAdapter adapter = LeftMenuAdapter_.getInstance_(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getCount());

        View home = adapter.getView(0, null, null);
        assertRow(home, "Home", R.drawable.ic_action_home);
        assertRow(adapter.getView(1, null, null), "Support", R.drawable.ic_action_help);

        // Passing the Home row as convertView must return that same view, rebound to Support's
        // text and icon.
        assertSame(home, adapter.getView(1, home, null));
        assertRow(home, "Support", R.drawable.ic_action_help);
    }
}
