/*
 * Lists a unit's services and reports how many of them are overdue to a listener supplied at
 * creation. loadServices, also reached through refresh, counts the services flagged overdue and
 * passes the count to the listener before checking whether the fragment is added. If the fragment
 * is still added it then replaces the adapter's rows and toggles the empty placeholder. The
 * adapter is built in onCreateView and attached to the recycler in onViewCreated, and each row
 * opens its service on click.
 */
package app.ixnero;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.helpers.Analytics;
import com.calbenex.trackunitgo.helpers.AnalyticsEvent;
import com.calbenex.trackunitgo.helpers.AnalyticsScreen;
import com.calbenex.trackunitgo.helpers.EventNavigator;
import com.calbenex.trackunitgo.helpers.Localizer;
import com.calbenex.trackunitgo.helpers.PlaceholderHelper;
import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.response.GetUnitServicesResponse;
import com.calbenex.trackunitgo.views.ServiceItemView;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MachineServicesFragment extends BaseListFragment {

    private int unitId;
    /**
     * Held in a field rather than the arguments bundle, so a fragment created without newInstance
     * has none and the count is not reported.
     */
    private UnitHomeFragment.OnAlarmCountListener overdueListener;
    private CalbenexAdapter<GetUnitServicesResponse.UnitService> servicesAdapter;
    private View noDataContainer;

    public static MachineServicesFragment newInstance(int unitId,
                                                      UnitHomeFragment.OnAlarmCountListener overdueServicesListener) {
        MachineServicesFragment fragment = new MachineServicesFragment();
        Bundle args = new Bundle();
        args.putInt("UNIT_ID", unitId);
        fragment.setArguments(args);
        fragment.overdueListener = overdueServicesListener;
        return fragment;
    }

    private void showNoData(boolean show, boolean error) {
        if (noDataContainer != null) {
            if (show) {
                ImageView noDataIcon = noDataContainer.findViewById(R.id.noDataIcon);
                noDataIcon.setImageDrawable(PlaceholderHelper.getIcon(error, R.drawable.icon_no_services));

                TextView noDataText = noDataContainer.findViewById(R.id.noDataText);
                noDataText.setText(PlaceholderHelper.getText(error,
                        Localizer.getInstance().getString(R.string.machine_home_pages_service_placeholder_title),
                        Localizer.getInstance().getString(R.string.machine_home_pages_service_placeholder_body)));
            }

            noDataContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void refresh() {
        loadServices();
    }

    @Override
    void onPositionChanged(int newPosition) {

    }

    /**
     * A null response is ignored and a response without a list changes nothing; for example 5
     * services with 2 overdue report 2 and show five rows.
     */
    public void loadServices() {
        ServiceHandler.loadUnitServices(unitId, new ServiceHandler.OnResponseListener<GetUnitServicesResponse>() {
            @Override
            public void onSuccess(GetUnitServicesResponse response) {
                if (response == null) {
                    return;
                }

                if (response.getList() != null) {
                    int numberOfOverdue = 0;
                    for (GetUnitServicesResponse.UnitService unitService : response.getList()) {
                        if (unitService.getOverdue()) {
                            numberOfOverdue++;
                        }
                    }

                    // The count is reported before the isAdded check, so the listener is updated
                    // even when this fragment is not attached.
                    if (overdueListener != null) {
                        overdueListener.onAlarmCountChanged(numberOfOverdue);
                    }

                    if (!isAdded()) {
                        return;
                    }
                    List<GetUnitServicesResponse.UnitService> allServices = response.getList();
                    // Rows are replaced wholesale, and the adapter is told that the whole data set
                    // changed.
                    servicesAdapter.clear(false);
                    servicesAdapter.addAll(allServices);
                    servicesAdapter.notifyDataSetChanged();

                    showNoData(allServices.size() == 0, false);
                }
            }

            // Shows the error placeholder without clearing the rows or notifying the overdue
            // listener, so both keep their last values.
            @Override
            public void onError(Throwable t) {
                showNoData(true, true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments unitId stays 0.
        if (getArguments() != null) {
            unitId = getArguments().getInt("UNIT_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Captured once and used by every row's click handler to open the service.
        final Activity activity = getActivity();

        servicesAdapter = new CalbenexAdapter<>(new ArrayList<GetUnitServicesResponse.UnitService>(),
                R.layout.unit_home_services_list_item,
                (viewHolder, item, position, payloads) -> {
                    ServiceItemView itemView = viewHolder.itemView.findViewById(R.id.serviceItemView);
                    // The service-info callback passed here does nothing; taps are handled by the
                    // row click listener below.
                    itemView.bindUnitService(item, (serviceInfo) -> {});

                    itemView.setOnClickListener((v) -> {
                        Analytics.track(AnalyticsScreen.IxneRo,
                                AnalyticsEvent.IxneRoServiceClicked);
                        EventNavigator.openService(activity, unitId, item);
                    });
                });

        return inflater.inflate(R.layout.fragment_unit_home_live_services, container, false);
    }

    /**
     * No load starts here; the list stays empty until refresh or loadServices is called.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noDataContainer = view.findViewById(R.id.noDataContainer);

        CalbenexRecyclerView services = view.findViewById(R.id.listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        services.setLayoutManager(layoutManager);
        services.setItemAnimator(new DefaultItemAnimator());
        services.setAdapter(servicesAdapter);
    }


}
