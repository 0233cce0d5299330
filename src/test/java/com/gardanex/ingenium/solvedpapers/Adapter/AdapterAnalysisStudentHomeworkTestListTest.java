/*
 * Robolectric tests for AdapterAnalysisStudentHomeworkTestList. Two test rows are bound into a
 * RecyclerView hosted in a plain activity. The tests check that each row shows its name, date and
 * marks. They also check that tapping a row starts ActivityShowAttachment, whose title and loaded
 * URL are then checked from that same intent.
 */
package com.gardanex.ingenium.solvedpapers.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardanex.ingenium.solvedpapers.Activity.Introduction.ActivityShowAttachment;
import com.gardanex.ingenium.solvedpapers.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterAnalysisStudentHomeworkTestListTest {

    Activity activity;
    RecyclerView recycler_view;

    /**
     * Builds one row as a raw map keyed by the strings the tests expect the adapter to read; every
     * value is a string, counts included.
     */
    private static Map row(String test_name, String date, String correct_questions, String total_questions, String pdf_name) {
        Map map = new HashMap();
        map.put("test_name", test_name);
        map.put("date", date);
        map.put("correct_questions", correct_questions);
        map.put("total_questions", total_questions);
        map.put("pdf_name", pdf_name);
        return map;
    }

    @Before
    public void setUp() {
        ArrayList<Map> batch_array = new ArrayList<>();
        batch_array.add(row("Physics 1", "2024-01-05", "12", "30", "physics1.pdf"));
        batch_array.add(row("Chemistry 2", "2024-02-10", "25", "45", "chemistry2.pdf"));
        activity = Robolectric.setupActivity(Activity.class);
        recycler_view = new RecyclerView(activity);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        // The last two arguments are passed as given; no test checks their effect.
        recycler_view.setAdapter(new AdapterAnalysisStudentHomeworkTestList(activity, batch_array, "7", "Asha"));
        activity.setContentView(recycler_view);
        // RecyclerView creates and binds rows only during layout. Measuring and laying out at a
        // fixed 480 by 800 size is what makes view holders exist for the tests.
        recycler_view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler_view.layout(0, 0, 480, 800);
    }

    private String text(int position, int id) {
        // Reads a row's text by adapter position. The holder is null for a row that was not laid
        // out, which would throw here.
        View row = recycler_view.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rows_show_each_test() {
        // Both rows fit in 800 pixels, so both are attached as children.
        assertEquals(2, recycler_view.getChildCount());
        assertEquals("Physics 1", text(0, R.id.tv_name));
        assertEquals("2024-01-05", text(0, R.id.tv_date));
        assertEquals("12", text(0, R.id.tv_marks_scored));
        assertEquals("30", text(0, R.id.tv_maximum_marks));
        assertEquals("Chemistry 2", text(1, R.id.tv_name));
        assertEquals("2024-02-10", text(1, R.id.tv_date));
        assertEquals("25", text(1, R.id.tv_marks_scored));
        assertEquals("45", text(1, R.id.tv_maximum_marks));
    }

    @Test
    public void tap_opens_that_rows_attachment() {
        // The click goes to the row's object_layout view, not the item view itself.
        recycler_view.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.object_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityShowAttachment.class.getName(), intent.getComponent().getClassName());
        assertEquals("chemistry2.pdf", intent.getStringExtra("pdf_name"));
        assertEquals("Chemistry 2", intent.getStringExtra("test_name"));
        // The fromWhere extra is expected to be student.
        assertEquals("student", intent.getStringExtra("fromWhere"));

        // The captured intent is replayed into a real ActivityShowAttachment to check the
        // receiving side.
        ActivityShowAttachment attachment = Robolectric.buildActivity(ActivityShowAttachment.class, intent).setup().get();
        assertEquals("Chemistry 2", attachment.getTitle().toString());
        WebView web_view = (WebView) attachment.findViewById(R.id.web_view);
        // The expected URL is the resource base URL with the file name appended. It is read back
        // from the WebView shadow, since no page actually loads.
        assertEquals(attachment.getString(R.string.attachment_base_url) + "chemistry2.pdf", shadowOf(web_view).getLastLoadedUrl());
    }
}
