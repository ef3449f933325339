package com.calbenex.trackunitgo.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.calbenex.trackunitgo.services.models.SearchQuery;

import app.ixnero.SearchResultsFragment;

/** The search screen: the results of the SearchQuery in the "SEARCHQUERY" extra, or of all machines. */
public class SearchActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchQuery query = (SearchQuery) getIntent().getSerializableExtra("SEARCHQUERY");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SearchResultsFragment.newInstance(query != null ? query : new SearchQuery()))
                    .commit();
        }
    }
}
