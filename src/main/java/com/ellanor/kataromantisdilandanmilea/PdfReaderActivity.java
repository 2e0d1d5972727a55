package com.ellanor.kataromantisdilandanmilea;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the PDF reader, PdfRendererBasicFragment, opened at the 0-based page in the "halaman"
 * extra (the first page when it is missing).
 */
public class PdfReaderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state, with the page it showed.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("halaman", getIntent().getIntExtra("halaman", 0));
            PdfRendererBasicFragment fragment = new PdfRendererBasicFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
