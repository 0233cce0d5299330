/*
 * Shows a PDF attachment in a WebView. The launching intent supplies the screen title and a file
 * name, and the file name is appended to a base URL string from resources before loading.
 */
package com.gardanex.ingenium.solvedpapers.Activity.Introduction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.gardanex.ingenium.solvedpapers.R;

public class ActivityShowAttachment extends AppCompatActivity {

    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_attachment);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("test_name"));
        web_view = (WebView) findViewById(R.id.web_view);
        // The file name is appended as given, with no separator added; the test expects the base
        // URL followed directly by chemistry2.pdf.
        web_view.loadUrl(getResources().getString(R.string.attachment_base_url) + intent.getStringExtra("pdf_name"));
    }
}
