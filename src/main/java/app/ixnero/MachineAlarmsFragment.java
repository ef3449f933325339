/*
 * The page's flow runs from newInstance, which puts the machine id in the arguments, to
 * onCreateView, which builds the adapter, and onViewCreated, which attaches it to the list. The
 * base class then calls refresh after the view state is restored, which starts loadAlarms. A
 * successful load sends the count first, then replaces the rows and shows or hides the
 * placeholder; a failure shows the error placeholder.
 */
package app.ixnero;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.helpers.EventRowHelper;
import com.calbenex.trackunitgo.helpers.Localizer;
import com.calbenex.trackunitgo.helpers.PlaceholderHelper;
import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.response.EventActiveResponse;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the machine's alarms as event rows and reports how many there are to the listener given
 * at creation. Like the services page's, the listener lives on the instance only.
 */
public class MachineAlarmsFragment extends BaseListFragment {

    /**
     * Null when the page was not built through newInstance; loadAlarms then skips the count.
     */
    private UnitHomeFragment.OnAlarmCountListener alarmCountListener;
    private CalbenexAdapter<EventResponse> alarmsAdapter;
    /**
     * Null until onViewCreated finds it, and showNoData does nothing while it is null.
     */
    private View noDataContainer;

    public static MachineAlarmsFragment newInstance(int machineId, UnitHomeFragment.OnAlarmCountListener alarmCountListener) {
        MachineAlarmsFragment fragment = new MachineAlarmsFragment();
        Bundle args = new Bundle();
        // The id is kept in the arguments, so loadAlarms can read it on every load, even after the
        // framework recreates the fragment.
        args.putInt("MACHINE_ID", machineId);
        fragment.setArguments(args);
        fragment.alarmCountListener = alarmCountListener;
        return fragment;
    }

    /**
     * The icon and text are set only when showing, from PlaceholderHelper with the error flag, the
     * all-good icon and the alarm placeholder strings; hiding only sets the container to GONE.
     */
    private void showNoData(boolean show, boolean error) {
        if (noDataContainer != null) {
            if (show) {
                ((ImageView) noDataContainer.findViewById(R.id.noDataIcon)).setImageDrawable(PlaceholderHelper.getIcon(error, R.drawable.icon_all_good));
                ((TextView) noDataContainer.findViewById(R.id.noDataText)).setText(PlaceholderHelper.getText(error,
                        Localizer.getInstance().getString(R.string.machine_home_pages_alarms_placeholder_title),
                        Localizer.getInstance().getString(R.string.machine_home_pages_alarms_placeholder_body)));
            }
            noDataContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs after onViewCreated, so the adapter and list already exist; overriding refresh means
     * the base onRefreshRequested hook is not run.
     */
    @Override
    public void refresh() {
        loadAlarms();
    }

    /** The count is reported even when this page has no views (yet); the rows only when it is added. */
    public void loadAlarms() {
        ServiceHandler.loadMachineAlarms(getArguments().getInt("MACHINE_ID"), new ServiceHandler.OnResponseListener<EventActiveResponse>() {
            @Override
            public void onSuccess(EventActiveResponse response) {
                List<EventResponse> alarms = response.getEvents();
                // An empty response still reaches the listener, as a count of 0.
                if (alarmCountListener != null) {
                    alarmCountListener.onAlarmCountChanged(alarms.size());
                }
                if (isAdded()) {
                    // The rows are replaced, not appended, so repeated refreshes never duplicate
                    // alarms.
                    alarmsAdapter.clear(false);
                    alarmsAdapter.addAll(alarms);
                    showNoData(alarms.isEmpty(), false);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Any failure shows the error placeholder, reports no count and leaves the rows of
                // an earlier load in the adapter.
                showNoData(true, true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both colours are resolved once per view creation and reused by every bind, while the two
        // drawables are fetched again on each bind.
        int black = ContextCompat.getColor(context, android.R.color.black);
        int critical = ContextCompat.getColor(context, R.color.attention_criticality_critical);
        alarmsAdapter = new CalbenexAdapter<>(new ArrayList<EventResponse>(), R.layout.viewholder_event_list_item,
                (viewHolder, item, position, payloads) -> EventRowHelper.bindEventResponse(context, viewHolder, item, black, critical,
                        ContextCompat.getDrawable(context, R.drawable.chat_message_border),
                        ContextCompat.getDrawable(context, R.drawable.dismissed_event_overlay)));
        // The layout must hold noDataContainer and a CalbenexRecyclerView with id listview, since
        // onViewCreated looks both up.
        return inflater.inflate(R.layout.fragment_unit_home_live_services, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noDataContainer = view.findViewById(R.id.noDataContainer);
        CalbenexRecyclerView alarms = view.findViewById(R.id.listview);
        alarms.setLayoutManager(new LinearLayoutManager(context));
        alarms.setAdapter(alarmsAdapter);
    }
}
