package app.ixnero;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.helpers.AsyncHelper;
import com.calbenex.trackunitgo.helpers.Region;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexRecyclerView;

import java.util.List;

/**
 * A list screen. The subclass sets the adapter in onCreateView; its layout holds the list
 * (recyclerview) inside a pull-to-refresh layout (swipeRefreshLayout) and the empty state
 * (noDataContainer). The first load starts once the subclass's onViewCreated is done.
 */
public abstract class BaseListFragment2<T> extends Fragment {
    protected CalbenexAdapter<T> adapter;
    protected CalbenexRecyclerView recyclerView;
    protected View emptyStateView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected View rootView;
    protected Context context;
    protected Region region;
    /** The device's last known location when the fresh load started; null when there is none. */
    protected Location location;

    /** Hears the list scroll: true when it scrolls down, false when it scrolls up. */
    public interface ScrollListener {
        void onScroll(boolean scrolledDown);
    }

    protected abstract void loadData(boolean clearPreviousData);

    protected abstract void showEmptyState(boolean empty, boolean offline);

    abstract void onUnitUpdated(int unitId);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        region = Region.current(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        emptyStateView = view.findViewById(R.id.noDataContainer);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        if (this instanceof ScrollListener) {
            ScrollListener scrollListener = (ScrollListener) this;
            recyclerView.addScrollListener(new CalbenexRecyclerView.OnScrollListener() {
                @Override
                public void onScrollDown() {
                    scrollListener.onScroll(true);
                }

                @Override
                public void onScrollUp() {
                    scrollListener.onScroll(false);
                }

                @Override
                public void onLastElement() {}

                @Override
                public void onFirstElement() {}
            });
        }

        // Posted, so it runs after the subclass's own onViewCreated.
        AsyncHelper.runDelayed(0, this::refresh);
    }

    /** A fresh load: the rows go, the location is read again, then the first data comes anew. */
    public void refresh() {
        adapter.clear();
        location = lastKnownLocation(context);
        loadData(true);
    }

    /** From GPS, else from the network; none without the location permission. */
    public static Location lastKnownLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /** Appends the rows; the empty state shows when there are none at all. */
    protected void onDataLoaded(List<T> result) {
        adapter.addAll(result);
        showEmptyState(adapter.getItemCount() == 0, false);
        onLoadCompleted();
    }

    protected void onLoadCompleted() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setDoingWork(false);
    }

    /** Also shows the offline empty state. */
    protected void onLoadError() {
        onLoadCompleted();
        showEmptyState(true, true);
    }
}
