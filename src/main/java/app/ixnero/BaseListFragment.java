package app.ixnero;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the machine screen's pages: keeps the attached context, offers the pager hooks, and
 * refreshes once each new view is ready, after the subclass's onViewCreated has found its views.
 */
public abstract class BaseListFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        refresh();
    }

    /** Reloads the page; by default what a pull to refresh does. */
    public void refresh() {
        onRefreshRequested();
    }

    public void onRefreshRequested() {
    }

    void onPositionChanged(int newPosition) {
    }

    void onTabSelected(int pos) {
    }
}
