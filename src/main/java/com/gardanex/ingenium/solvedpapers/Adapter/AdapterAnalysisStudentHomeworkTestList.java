/*
 * Binds a list of maps, one per test a student took, into rows showing the test name, date, and
 * correct and total question counts. Each row's date view carries the row position as a tag. A tap
 * on the row reads that tag back to pick the map's "pdf_name", then opens ActivityShowAttachment
 * for this student with "fromWhere" set to "student".
 */
package com.gardanex.ingenium.solvedpapers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardanex.ingenium.solvedpapers.Activity.Introduction.ActivityShowAttachment;
import com.gardanex.ingenium.solvedpapers.R;

import java.util.ArrayList;
import java.util.Map;

public class AdapterAnalysisStudentHomeworkTestList extends RecyclerView.Adapter<AdapterAnalysisStudentHomeworkTestList.IndexViewHolder> {

    Context context;
    /**
     * Rows are read by position, and the casts in onBindViewHolder and onClick need String values
     * under test_name, date, correct_questions, total_questions and pdf_name.
     */
    ArrayList<Map> batch_array;
    private LayoutInflater inflater;
    String student_id;
    String student_name;
    String role_role_id;
    public AdapterAnalysisStudentHomeworkTestList(Context context, ArrayList<Map> batch_array, String student_id, String student_name)
    {
        this.context=context;
        this.batch_array=batch_array;
        this.student_id=student_id;
        this.student_name=student_name;
        inflater = LayoutInflater.from(context);
        role_role_id=context.getSharedPreferences("Mydata", Context.MODE_PRIVATE).getString("role_role_id","role_role_id");

    }
    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_analysis_student_test_list, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position; onCreateViewHolder ignores the type and inflates one layout for all.
        return position;
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, final int position) {
        Map map=batch_array.get(position);
        String total_questions=(String) map.get("total_questions");
        String correct_questions=(String)map.get("correct_questions");

        holder.tv_name.setText((String)map.get("test_name"));
        // tv_name gets the position as a String tag, unlike the Integer tag on tv_date; onClick
        // reads only the latter.
        holder.tv_name.setTag(String.valueOf(position));

        // The position tag on tv_date is read back in onClick
        holder.tv_date.setText((String)map.get("date"));
        holder.tv_date.setTag(position);

        // String.valueOf turns a missing count into the text "null"; a present value such as "18"
        // shows unchanged.
        holder.tv_marks_scored.setText(String.valueOf(correct_questions));
        holder.tv_maximum_marks.setText(String.valueOf(total_questions));

    }

    @Override
    public int getItemCount() {
        return batch_array.size();
    }



    public class IndexViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView tv_name,tv_date,tv_marks_scored,tv_maximum_marks;
        LinearLayout object_layout;
        public IndexViewHolder(View itemView) {
            super(itemView);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_date=(TextView)itemView.findViewById(R.id.tv_date);
            tv_marks_scored=(TextView)itemView.findViewById(R.id.tv_marks_scored);
            tv_maximum_marks=(TextView)itemView.findViewById(R.id.tv_maximum_marks);

            object_layout=(LinearLayout)itemView.findViewById(R.id.object_layout);

            // The holder itself handles clicks on object_layout in onClick below.
            object_layout.setOnClickListener(this);


        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.object_layout :
                    Intent intent=new Intent(context,ActivityShowAttachment.class);
                    // "name" is sent as the CharSequence from the view, and "test_name" as its
                    // String form.
                    intent.putExtra("name",tv_name.getText());
                    intent.putExtra("student_id",student_id);
                    // The cast needs the Integer tag set on tv_date in onBindViewHolder; that
                    // position picks the row's map in batch_array for its pdf_name.
                    intent.putExtra("pdf_name",(String) batch_array.get((Integer) tv_date.getTag()).get("pdf_name"));
                    intent.putExtra("fromWhere","student");
                    intent.putExtra("test_name",tv_name.getText().toString());
                    // NEW_TASK lets startActivity run from a context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

            }
        }
    }


}
