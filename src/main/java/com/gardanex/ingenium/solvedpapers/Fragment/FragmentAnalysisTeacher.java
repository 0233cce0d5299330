/*
 * Displays one exam type: the layout inflates to a single TextView whose text comes from the
 * exam_type argument.
 */
package com.gardanex.ingenium.solvedpapers.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanex.ingenium.solvedpapers.R;

public class FragmentAnalysisTeacher extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a TextView, and that view is returned as the
        // fragment's whole view.
        TextView tv_exam_type = (TextView) inflater.inflate(R.layout.fragment_analysis_teacher, container, false);
        // getArguments() returns null if no arguments were set, so callers must supply a Bundle
        // holding exam_type.
        tv_exam_type.setText(getArguments().getString("exam_type"));
        return tv_exam_type;
    }
}
