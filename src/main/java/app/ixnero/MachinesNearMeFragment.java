/*
 * Shows machines near the device's location in a paged list, with a seek bar that sets the search
 * radius. loadData asks GraphQlClient for one page of 50 machines using the stored nearby range,
 * updates the header count and radius label, and appends the page to the adapter. The scroll
 * listener loads the next page when the last element is reached. Moving the seek bar updates the
 * label and the host listener at once. Releasing it commits the range after a 500 ms delay:
 * results are cleared, the range is stored, and the list is refreshed. The host activity must
 * implement MachinesNearDataListener.
 */
package app.ixnero;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.helpers.Analytics;
import com.calbenex.trackunitgo.helpers.AnalyticsEvent;
import com.calbenex.trackunitgo.helpers.AnalyticsParam;
import com.calbenex.trackunitgo.helpers.AnalyticsScreen;
import com.calbenex.trackunitgo.helpers.AsyncHelper;
import com.calbenex.trackunitgo.helpers.EventNavigator;
import com.calbenex.trackunitgo.helpers.FleetHomePreferences;
import com.calbenex.trackunitgo.helpers.Localizer;
import com.calbenex.trackunitgo.helpers.PlaceholderHelper;
import com.calbenex.trackunitgo.helpers.Region;
import com.calbenex.trackunitgo.helpers.UserSession;
import com.calbenex.trackunitgo.services.GraphQlClient;
import com.calbenex.trackunitgo.views.MachineCardView;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexRecyclerView;

import app.machines.map.GetFleetHomeMachinesPagedQuery.Machine;
import app.machines.map.GetFleetHomeMachinesPagedQuery.PageInfo;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List fragment whose items are GraphQL Machine results; location, region, context, adapter and
 * the list views come from BaseListFragment2.
 */
public class MachinesNearMeFragment extends BaseListFragment2<Machine> {
    // Page of the paged nearby query
    private int pageNumber = 1;
    /**
     * Host activity, cast and assigned in onAttach; receives both the live and the committed
     * range.
     */
    private MachinesNearDataListener listener;
    /**
     * View references assigned in onViewCreated; they are null before the view exists.
     */
    private TextView amountText;
    private View radiusContainer;
    private TextView radiusText;
    private TextView rangeStartLabel;
    private TextView rangeEndLabel;
    private SeekBar rangeSeekBar;

    @Override
    void onUnitUpdated(int unitId) {}

    public static MachinesNearMeFragment newInstance() {
        return new MachinesNearMeFragment();
    }

    /**
     * When clearPreviousData is true, clearResults resets pageNumber to 1 before the request, so
     * the request fetches the first page. When it is false, the caller has already advanced
     * pageNumber.
     */
    @Override
    protected void loadData(boolean clearPreviousData) {
        if (clearPreviousData) {
            clearResults();
        }

        // Read back from preferences rather than passed in, so applyRange must store a new range
        // before anything reloads.
        final int range = FleetHomePreferences.getNearbyRange();

        if (location != null) {
            // Requests page pageNumber with 50 items, filtered by the location and the range.
            GraphQlClient.getInstance().getFleetHomeMachinesNearMe(location, pageNumber, 50, range, new GraphQlClient.OnDataFetchedCallback<Pair<PageInfo, List<Machine>>>() {
                @Override
                public void onSuccess(Pair<PageInfo, List<Machine>> result) {
                    updateRadiusText(range);
                    // The radius header slides in 1 s after the first successful load only; once
                    // visible, later loads just update its text.
                    if (radiusContainer.getVisibility() == View.GONE) {
                        AsyncHelper.runDelayed(1000, () -> {
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
                            radiusContainer.setAnimation(animation);
                            radiusContainer.setVisibility(View.VISIBLE);
                        });
                    }

                    amountText.setText(String.valueOf(result.first.getTotalCount()));

                    // Uses the server's total count, so a later page can be empty without showing
                    // the placeholder while earlier rows remain.
                    updateEmptyState(result.first.getTotalCount() == 0, false, false);

                    onDataLoaded(result.second);
                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable);
                    // A failed page is asked for again on the next scroll.
                    if (!clearPreviousData) {
                        pageNumber -= 1;
                    }
                    onLoadError();
                }
            });
        } else {
            // Without a location no request is made, and the placeholder is shown with the offline
            // and location-disabled flags set.
            updateEmptyState(true, true, true);
        }
    }

    @Override
    protected void onDataLoaded(List<Machine> result) {
        if (result != null && adapter != null) {
            adapter.addAll(result);

            recyclerView.setVisibility(View.VISIBLE);

            onLoadCompleted();
        } else {
            Timber.e("Result or adapter is null");
            onLoadError();
        }
    }

    /**
     * Resets paging to the first page and empties the list and count; the null checks let it run
     * before the views exist.
     */
    private void clearResults() {
        pageNumber = 1;
        if (adapter != null) {
            adapter.clear();
        }
        if (amountText != null) {
            amountText.setText("");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (MachinesNearDataListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MachinesNearDataListener");
        }
    }

    @Override
    protected void showEmptyState(boolean empty, boolean offline) {
        updateEmptyState(empty, offline, false);
    }

    /**
     * Stops any swipe-refresh spinner and swaps the placeholder icon and text only when empty;
     * otherwise the placeholder is hidden.
     */
    private void updateEmptyState(boolean empty, boolean offline, boolean locationServicesDisabled) {
        if (emptyStateView != null) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            if (empty) {
                ((ImageView) emptyStateView.findViewById(R.id.noDataIcon)).setImageDrawable(PlaceholderHelper.getIconWithLocation(offline, locationServicesDisabled, R.drawable.icon_no_machines_near_me));
                ((TextView) emptyStateView.findViewById(R.id.noDataText)).setText(PlaceholderHelper.getTextWithLocation(offline, locationServicesDisabled, Localizer.getInstance().getString(R.string.fleet_home_tabs_nearby_placeholder_title), Localizer.getInstance().getString(R.string.fleet_home_tabs_nearby_placeholder_body)));
            }

            emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Converts the distance for the region, truncates it to an int, and appends the region's unit
     * symbol; a converted value of 7.9 becomes "7" followed by the symbol.
     */
    private static String formatRange(final Region region, final double value) {
        return String.valueOf((int) region.convertDistance(value)).concat(region.getDistanceUnit().getSymbol());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        adapter = new CalbenexAdapter<>(new ArrayList<>(), R.layout.card_item_machine, (holder, model, position, payloads) -> {
            MachineCardView cardView = (MachineCardView) holder.itemView;

            cardView.bindMachine(region, model);

            cardView.setOnClickListener(v -> {
                Analytics.trackEvent(AnalyticsScreen.FleetHomeNearbyPane, AnalyticsEvent.MachineClicked);
                // Opens the machine by the unit id nested in the machine's event fragment, not by
                // a machine id.
                EventNavigator.openMachine(context, model.getFragments().getMachineEventFragment().getUnit().getId());
            });
        });

        return inflater.inflate(R.layout.fragment_machines_near_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        radiusContainer = view.findViewById(R.id.radiusContainer);
        radiusText = view.findViewById(R.id.radiusText);
        amountText = view.findViewById(R.id.amountText);

        rangeStartLabel = view.findViewById(R.id.rangeStartLabel);
        // End labels are fixed per region: 3 to 1500 for US, 5 to 2500 otherwise, each followed by
        // the region's unit symbol.
        rangeStartLabel.setText(String.valueOf(region == Region.US ? 3 : 5).concat(region.getDistanceUnit().getSymbol()));
        rangeEndLabel = view.findViewById(R.id.rangeEndLabel);
        rangeEndLabel.setText((region == Region.US ? String.valueOf(1500) : String.valueOf(2500)).concat(region.getDistanceUnit().getSymbol()));

        rangeSeekBar = view.findViewById(R.id.rangeSeekbar);
        // For US the maximum is 1500 passed through the session's distance converter; otherwise it
        // is 2500.
        rangeSeekBar.setMax(region == Region.US ? (int) UserSession.getInstance().getDistanceConverter().convert(1500.0) : 2500);
        // Set before the change listener is attached, so restoring the stored range triggers no
        // callback.
        rangeSeekBar.setProgress(FleetHomePreferences.getNearbyRange());

        rangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Raises any progress below 5 to 5; for example, progress 2 yields 5 and progress 40
            // stays 40.
            private int clampProgress(SeekBar seekBar) {
                return seekBar.getProgress() >= 5 ? seekBar.getProgress() : 5;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int clampedProgress = clampProgress(seekBar);

                updateRadiusText(clampedProgress);

                if (listener != null) {
                    listener.onRangeChange(clampedProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Captured at release and compared 500 ms later, so a drag that resumes within the
                // delay drops this commit.
                final int range = clampProgress(seekBar);

                // Apply only if the seek bar has not moved again during the delay
                AsyncHelper.runDelayed(500, () -> {
                    if (range == clampProgress(seekBar)) {
                        applyRange(range);
                    }
                });
            }
        });

        recyclerView.addScrollListener(new CalbenexRecyclerView.OnScrollListener() {
            @Override
            public void onScrollDown() {}

            @Override
            public void onScrollUp() {}

            // Marks the list busy, advances the page number and appends the next page
            // without clearing.
            @Override
            public void onLastElement() {
                recyclerView.setDoingWork(true);
                pageNumber += 1;
                loadData(false);
            }

            @Override
            public void onFirstElement() {}
        });
    }

    /**
     * Fills the "%@" placeholder of the localized header with the formatted range; the text is
     * left unchanged if the result is empty.
     */
    private void updateRadiusText(double range) {
        String text = Localizer.getInstance().getString(R.string.fleet_home_tabs_headers_nearby_range).replace("%@", formatRange(region, range));

        if (!TextUtils.isEmpty(text)) {
            radiusText.setText(text);
        }
    }

    /**
     * Commits a new radius. Paging is reset and the list is cleared first, so the refresh starts
     * again from page one.
     */
    private void applyRange(int range) {
        clearResults();

        if (listener != null) {
            listener.onRangeChanged(range);
        }
        // Stored before refresh because loadData reads the range from preferences.
        FleetHomePreferences.setNearbyRange(range);

        refresh();

        Analytics.trackEventWithParams(AnalyticsScreen.FleetHomeNearbyPane, AnalyticsEvent.FleetHomeNearbyRangeChanged, new HashMap<AnalyticsParam, String>() {
            {
                put(AnalyticsParam.TU_NEARBY_RANGE, String.valueOf(range));
            }
        });
    }

    /**
     * onRangeChange receives each clamped seek-bar value while dragging; onRangeChanged receives
     * the value once it is committed after the delay.
     */
    public interface MachinesNearDataListener {
        void onRangeChange(int value);

        void onRangeChanged(int value);
    }
}
