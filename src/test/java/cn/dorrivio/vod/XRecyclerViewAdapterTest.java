package cn.dorrivio.vod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The README's example, in a real RecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewAdapterTest {
    static class Row extends AdapterTypeBean {
        final String text;

        Row(int type, String text) {
            super(type);
            this.text = text;
        }
    }

    static class RowAdapter extends XRecyclerViewAdapter {
        RowAdapter(Context context, List<AdapterTypeBean> rows, OnItemClickListener listener) {
            super(context, rows, listener, android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2);
        }

        @Override
        public void onBindViewHolder(XViewHolder viewHolder, AdapterTypeBean model, int position) {
            viewHolder.getTextView(android.R.id.text1).setText(((Row) model).text);
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(List<AdapterTypeBean> rows, XRecyclerViewAdapter.OnItemClickListener listener) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RowAdapter(activity, rows, listener));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void showsEachItemInItsTypesLayoutAndReportsClicks() {
        List<AdapterTypeBean> rows = Arrays.asList(new Row(0, "One"), new Row(1, "Two"), new Row(1, "Three"));
        Object[] clicked = new Object[4];
        RecyclerView list = show(rows, (itemView, itemData, type, position) -> {
            clicked[0] = itemView;
            clicked[1] = itemData;
            clicked[2] = type;
            clicked[3] = position;
        });
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0), third = list.getChildAt(2);
        assertEquals("One", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertNull(first.findViewById(android.R.id.text2));
        assertEquals("Three", ((TextView) third.findViewById(android.R.id.text1)).getText().toString());
        assertNotNull(third.findViewById(android.R.id.text2));

        third.performClick();
        assertArrayEquals(new Object[]{third, rows.get(2), 1, 2}, clicked);

        assertEquals(0, show(new ArrayList<>(), null).getChildCount());
    }
}
