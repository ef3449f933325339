package com.calbenex.trackunitgo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/** A machine's note for editing: the TITLE and SUBTITLE extras in the action bar, the NOTE extra in the field. */
public class EditNotesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("TITLE"));
        getActionBar().setSubtitle(getIntent().getStringExtra("SUBTITLE"));
        EditText note = new EditText(this);
        note.setText(getIntent().getStringExtra("NOTE"));
        setContentView(note);
    }
}
