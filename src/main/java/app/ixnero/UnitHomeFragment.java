/*
 * Shows one machine's live home screen: a map with the unit's marker and accuracy circle, a header
 * with name, type and score, legacy or newer utilization panels, CAN and temperature readings in
 * paged rows, notes, and tabs for services and alarms. The host activity must implement
 * OnUnitHomeListener. It loads unit data and pushes it in through updateLiveUnit, bindUnitData and
 * showLoadError, while utilization, battery, alarms and services reload here through refreshData.
 * Arguments written by newInstance are read in onCreate before the views are built, and the
 * MapView's lifecycle is forwarded by hand from the fragment's own callbacks. mapExpanded,
 * unitMarker and accuracyCircle are shared by the map methods, and liveCanData and
 * temperatureCanData are merged again by rebuildCanDataList whenever either changes.
 */
package app.ixnero;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.machines.map.model.MachineUtilizationResponse;
import app.machines.map.model.UtilizationStats;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.activities.EditNotesActivity;
import com.calbenex.trackunitgo.activities.UnitHomeEventActivity;
import com.calbenex.trackunitgo.helpers.AnalyticsEvent;
import com.calbenex.trackunitgo.helpers.AnalyticsScreen;
import com.calbenex.trackunitgo.helpers.Analytics;
import com.calbenex.trackunitgo.helpers.DateFormatter;
import com.calbenex.trackunitgo.helpers.EventNavigator;
import com.calbenex.trackunitgo.helpers.FeatureFlags;
import com.calbenex.trackunitgo.helpers.GraphicsHelper;
import com.calbenex.trackunitgo.helpers.MachineFormatter;
import com.calbenex.trackunitgo.helpers.MeasurementSystem;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.helpers.ScreenUtils;
import com.calbenex.trackunitgo.helpers.SpanHelper;
import com.calbenex.trackunitgo.helpers.StatusBarUtils;
import com.calbenex.trackunitgo.helpers.UnitTypeHelper;
import com.calbenex.trackunitgo.helpers.UserSession;
import com.calbenex.trackunitgo.helpers.ViewAnimationHelper;
import com.calbenex.trackunitgo.services.GraphQlClient;
import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.response.CanData;
import com.calbenex.trackunitgo.services.response.GetUnitCanDataResponse;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.services.response.LiveUnitsResponse;
import com.calbenex.trackunitgo.views.BatteryManagementView;
import com.calbenex.trackunitgo.views.CanDataView;
import com.calbenex.trackunitgo.views.HorizontalSnappyView;
import com.calbenex.trackunitgo.views.InsightsView;
import com.calbenex.trackunitgo.views.MachineInputOutputView;
import com.calbenex.trackunitgo.views.MachineTimelineView;
import com.calbenex.trackunitgo.views.ProgressCircleView;
import com.calbenex.trackunitgo.views.TimelineView;
import com.calbenex.trackunitgo.views.textviews.CircleValueTextView;
import com.calbenex.trackunitgo.widgets.CalbenexCircleChartGraph;
import com.calbenex.trackunitgo.widgets.CalbenexCircleChartGraph.Item;
import com.calbenex.trackunitgo.widgets.CalbenexCircleChartGraph.OnDataSetListener;
import com.calbenex.trackunitgo.widgets.CalbenexMapView;
import com.calbenex.trackunitlib.utils.Font;
import com.calbenex.trackunitlib.widgets.CalbenexFragmentAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexTabLayout;
import com.calbenex.trackunitlib.widgets.CalbenexViewPager;

import io.realm.Realm;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.Duration;

public class UnitHomeFragment extends BaseListFragment {
    /**
     * Bundle keys for the arguments written by newInstance and read back in onCreate; both sides
     * must use the same constants.
     */
    private static final String UNIT_ID = "UNIT_ID";

    private static final String MACHINE_ID = "MACHINE_ID";

    private static final String TRIGGERED_FROM = "TRIGGERED_FROM";

    private View notesContainer;

    private View loadingContainer;

    private View rootView;

    /**
     * Accuracy circle now on the map, kept so later updates move it instead of adding another;
     * null while no circle is drawn.
     */
    private Circle accuracyCircle;

    private View sensorContainer;

    /**
     * Screen height in pixels, cached in onCreate; it is the slide distance for the details panel
     * and feeds both padding calculations.
     */
    private int screenHeight;

    private InsightsView insightsView;

    private CanDataView canDataView;

    private MapView mapView;

    /**
     * Host activity cast in onAttach; each call site still checks it for null before use.
     */
    private OnUnitHomeListener unitHomeListener = null;

    /**
     * True while the map fills the screen; toggleMap flips it, and the map callbacks read it to
     * choose gestures, tap handling, padding and whether the camera follows the marker.
     */
    private boolean mapExpanded = false;

    /**
     * Null until the first live update that has a location and yields a marker icon; focusMarker
     * and both directions handlers do nothing while it is null.
     */
    private Marker unitMarker;

    /**
     * Image path from the last bindUnitData, passed on when the score container opens machine
     * info; null before the first bind.
     */
    private String imagePath;

    /**
     * Latest readings from the unit CAN request; a null reply keeps the previous list in place.
     */
    private List<CanData> liveCanData;

    /**
     * Readings built by loadTemperatureData, appended to the valid CAN readings when the list is
     * merged.
     */
    private List<CanData> temperatureCanData;

    private int unitId;

    private int machineId;

    /**
     * Where the screen was opened from; the value "alarms" makes onViewCreated select the alarms
     * tab.
     */
    private String triggeredFrom;

    private MachineInputOutputView inputOutputView;

    private MachineAlarmsFragment alarmsFragment;

    private MachineServicesFragment servicesFragment;

    private TextView machineNameView;

    private TextView machineTypeView;

    private CalbenexViewPager viewPager;

    private CalbenexTabLayout tabLayout;

    private TextView updateTimestampView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_unit_home_live, container, false);

        machineNameView = rootView.findViewById(R.id.machineName);
        machineTypeView = rootView.findViewById(R.id.machineType);

        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.sliding_tabs);

        // onCreate has already run, so unitId and machineId are set when the child fragments are
        // made. Badge positions 0 and 1 must match the order of the fragments list below.
        servicesFragment = MachineServicesFragment.newInstance(unitId, (numServices) ->
                tabLayout.addTabBadge(0, R.id.badge_count, numServices > 0 ? Integer.toString(numServices) : null));

        alarmsFragment = MachineAlarmsFragment.newInstance(machineId, (numAlarms) ->
                tabLayout.addTabBadge(1, R.id.badge_count, numAlarms > 0 ? Integer.toString(numAlarms) : null));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(servicesFragment);
        fragments.add(alarmsFragment);

        viewPager.setAdapter(new CalbenexFragmentAdapter(getChildFragmentManager(), fragments));
        // With the limit equal to the page count, both child fragments are created at once, so
        // each can report its badge count before its tab is ever opened.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Only tabs 0 and 1 are tracked; any other tab number returns before Analytics.track, and
        // the unselect flag is not read.
        tabLayout.setSelectItemListener((tabNumber, isUnselect) -> {
            AnalyticsScreen screen;
            AnalyticsEvent event;

            switch (tabNumber) {
                case 0:
                    screen = AnalyticsScreen.IxneRo;
                    event = AnalyticsEvent.IxneRoLiveServicesPaneClicked;
                    break;
                case 1:
                    screen = AnalyticsScreen.IxneRo;
                    event = AnalyticsEvent.IxneRoLiveAlarmsPaneClicked;
                    break;
                default:
                    return;
            }
            Analytics.track(screen, event);
        }, viewPager);
        // Tab layouts are given in fragment order, services then alarms; swapping them here
        // without swapping the list would mislabel the pages.
        tabLayout.setCustomTabs(R.layout.tablayout_unithomelive_services, R.layout.tablayout_unithomelive_alarms);
        // The first tab is colored as selected up front, because the page listener below only
        // fires on later page changes.
        tabLayout.changeColor(0, R.color.tablayout_fleet_selected, R.color.tablayout_fleet_default, R.id.icon);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.changeColor(position, R.color.tablayout_fleet_selected, R.color.tablayout_fleet_default, R.id.icon);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is set up before the remaining views are looked up, so its buttons are wired as
        // soon as the view exists.
        initMap(savedInstanceState);
        // Retry runs the same reload as pull to refresh.
        rootView.findViewById(R.id.unitDetailsRetryButton).setOnClickListener((l) -> refreshData());

        // Index 1 is the alarms page, matching the fragments list built in onCreateView; the
        // emptiness check also covers a null origin.
        if (!TextUtils.isEmpty(triggeredFrom) && triggeredFrom.equals("alarms")) {
            viewPager.setCurrentItem(1, true);
        }
        // These views are only found here, so bindUnitData, loadMachineUtilization and updateNotes
        // must not run before onViewCreated.
        loadingContainer = rootView.findViewById(R.id.unitDetailsLoadingContainer);
        updateTimestampView = rootView.findViewById(R.id.update_timestamp);
        notesContainer = rootView.findViewById(R.id.notes_container);

        sensorContainer = rootView.findViewById(R.id.sensorView);
        sensorContainer.setOnClickListener(l -> Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoSensorsClicked));
    }

    /**
     * Stores the ids and origin in the arguments bundle, which the framework keeps across
     * recreation, so onCreate can read them again each time.
     */
    public static UnitHomeFragment newInstance(int unitId, int machineId, String triggeredFrom) {
        UnitHomeFragment fragment = new UnitHomeFragment();
        Bundle args = new Bundle();
        args.putInt(UNIT_ID, unitId);
        args.putInt(MACHINE_ID, machineId);
        args.putString(TRIGGERED_FROM, triggeredFrom);
        fragment.setArguments(args);
        return fragment;
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs its lifecycle forwarded by hand: onCreate with the saved state here, then
        // onResume right away so the map starts drawing; later calls come from onResume, onPause,
        // onDestroy and onLowMemory.
        mapView = rootView.findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        MapsInitializer.initialize(getContext());

        // The close button and the transparent overlay button both toggle the map and log the same
        // MapToggled event.
        rootView.findViewById(R.id.close_button).setOnClickListener(l -> {
            Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.MapToggled);
            toggleMap();
        });

        // Directions are requested from the host only once a marker exists; the host must be a
        // UnitHomeEventActivity for the cast to succeed.
        rootView.findViewById(R.id.directions_button).setOnClickListener(elm -> {
            Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.MachineDirectionsClicked);
            if (unitMarker != null) {
                ((UnitHomeEventActivity) getActivity()).openDirection();
            }
        });

        rootView.findViewById(R.id.transparentMapButton).setOnClickListener(l -> {
            Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.MapToggled);
            toggleMap();
        });
    }

    /**
     * Machine record found by unit id in onCreate; bindUnitData does nothing while it is null, and
     * the notes screen takes its name and type from it.
     */
    private RealmMachine machine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is filled only by newInstance; a fragment made any other way has no
        // arguments and fails here.
        machineId = getArguments().getInt(MACHINE_ID);
        unitId = getArguments().getInt(UNIT_ID);
        triggeredFrom = getArguments().getString(TRIGGERED_FROM);
        // Looked up once; it may be null when no record for this unit is stored.
        machine = RealmQueryHelper.findFirst(RealmMachine.class, "unitId", unitId);
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
    }

    /**
     * Centers the camera on the marker at zoom level 13, animated or instant as asked; it does
     * nothing without a marker or once the fragment is detached when the map is ready.
     */
    private void focusMarker(final boolean animate) {
        if (unitMarker != null) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    if (isAdded()) {
                        // While collapsed, the padding keeps the marker in the visible strip: a
                        // fixed 138 px at the top and screenHeight / 3.6 at the bottom, for
                        // example 533 px on a 1920 px screen after the int cast.
                        if (!mapExpanded) {
                            googleMap.setPadding(0, 138, 0, (int) (screenHeight / 3.6));
                        }

                        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(unitMarker.getPosition(), 13);
                        if (animate) {
                            googleMap.animateCamera(cu);
                        } else {
                            googleMap.moveCamera(cu);
                        }
                    }
                }
            });
        }
    }

    /**
     * Expands or collapses the map by sliding the details layout off or back onto the screen over
     * 500 ms, then sets map gestures, tap handling and padding for the new state.
     */
    private void toggleMap() {
        boolean newMapState = !mapExpanded;
        final View detailsLayout = rootView.findViewById(R.id.coordinator_layout);
        if (newMapState) {
            // Expanding: the details slide from y 0 down to screenHeight and fade out, and the
            // host gets onMapOpen when the slide starts.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(detailsLayout, "y", 0f, screenHeight);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (unitHomeListener != null) {
                        unitHomeListener.onMapOpen();
                    }
                }
            });
            slideAnimator.setDuration(500).start();
            detailsLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
            detailsLayout.setVisibility(View.GONE);
        } else {
            // Collapsing: the host gets onMapClose at once, before the details fade in and slide
            // back from screenHeight to 0.
            if (unitHomeListener != null) {
                unitHomeListener.onMapClose();
            }

            detailsLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            detailsLayout.setVisibility(View.VISIBLE);
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(detailsLayout, "y", screenHeight, 0);
            slideAnimator.setDuration(500).start();
        }

        // The new state is stored before the async map callback runs, so the callback reads the
        // updated value.
        mapExpanded = newMapState;
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (isAdded()) {
                    // Gestures work only while expanded; rotation and the map toolbar stay off in
                    // both states.
                    googleMap.getUiSettings().setAllGesturesEnabled(mapExpanded);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                    googleMap.getUiSettings().setRotateGesturesEnabled(false);

                    GoogleMap.OnMapClickListener onMapClickListener = new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            toggleMap();
                        }
                    };
                    // On the collapsed map a tap expands it; once expanded the tap listener is
                    // removed, so taps have no extra effect.
                    googleMap.setOnMapClickListener(mapExpanded ? null : onMapClickListener);
                    applyMapPadding(googleMap);
                }
            }
        });

        // After collapsing, the camera glides back to the marker and its info window reopens.
        if (!mapExpanded) {
            focusMarker(true);
            if (unitMarker != null) {
                unitMarker.showInfoWindow();
            }
        }
    }

    /**
     * Sets map padding for the current state: none while expanded; while collapsed, half the map
     * height at the top and, at the bottom, the screen height minus toolbar, map strip and status
     * bar.
     */
    private void applyMapPadding(GoogleMap googleMap) {
        if (mapExpanded) {
            googleMap.setPadding(0, 0, 0, 0);
        } else {
            int mapPaddingTop = getResources().getDimensionPixelSize(R.dimen.unit_home_map_height) / 2;
            int mapPaddingLeft = 0;
            int mapPaddingRight = 0;
            // Example: a 1920 px screen with a 168 px toolbar, a 600 px map and a 72 px status bar
            // gives 1920 - 168 - 600 - 72 = 1080 at the bottom and 300 at the top.
            int mapPaddingBottom = screenHeight
                    - getResources().getDimensionPixelSize(R.dimen.toolbar_height)
                    - getResources().getDimensionPixelSize(R.dimen.unit_home_map_height)
                    - StatusBarUtils.getStatusBarHeight(getContext());
            googleMap.setPadding(mapPaddingLeft, mapPaddingTop, mapPaddingRight, mapPaddingBottom);
        }
    }

    /**
     * Tab selection is handled by the listener set on tabLayout in onCreateView, so this override
     * does nothing.
     */
    @Override
    void onTabSelected(int pos) {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            unitHomeListener = (OnUnitHomeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnLoadLiveDataListener");
        }
    }

    /**
     * Callbacks to the host: onLoadUnitData asks it to reload unit data, and onMapOpen and
     * onMapClose report when the map expands or collapses.
     */
    public interface OnUnitHomeListener {
        void onLoadUnitData();

        void onMapOpen();

        void onMapClose();
    }

    public interface OnAlarmCountListener {
        void onAlarmCountChanged(int alarmCount);
    }

    public interface OnBadgeCountListener {
        void onBadgeCountChanged(int badgeCount);
    }

    /**
     * Reloads the alarms page; before onCreateView has made the child fragment this does nothing.
     */
    public void refreshAlarms() {
        if (alarmsFragment != null) {
            alarmsFragment.loadAlarms();
        }
    }

    /**
     * Reloads the services page; before onCreateView has made the child fragment this does
     * nothing.
     */
    public void refreshServices() {
        if (servicesFragment != null) {
            servicesFragment.loadServices();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Each resume reloads the CAN data, insights and input/output views, so returning to the
        // screen shows fresh values.
        loadCanDataView();

        updateInsights();
        updateInputOutput();
    }

    private void updateInputOutput() {
        inputOutputView = rootView.findViewById(R.id.inputOutputView);
        inputOutputView.loadInputOutput(rootView, machineId);
    }

    private void updateInsights() {
        // Insights load only while the feature flag is on, in the user's measurement system.
        boolean insightsEnabled = FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.MACHINE_INSIGHTS);
        Timber.d("GetMachineInsights: %s", insightsEnabled);
        if (insightsEnabled) {
            insightsView = rootView.findViewById(R.id.insightsView);
            insightsView.loadInsights(machineId, UserSession.getMeasurementSystem());
        }
    }

    private void loadCanDataView() {
        // With this flag on, CanDataView shows the readings; with it off, bindUnitData fetches
        // them for the older sensor list instead.
        boolean canDataEnabled = FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.MACHINE_CAN_DATA);
        Timber.d("GetMachineCanData: %s", canDataEnabled);

        if (canDataEnabled) {
            canDataView = rootView.findViewById(R.id.canDataView);
            canDataView.loadCanData(machineId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Called by the host with each live reading; on the map's ready callback it places or moves
     * the marker, refreshes its icon and redraws the accuracy circle.
     */
    public void updateLiveUnit(final LiveUnitsResponse.LiveUnit liveUnit) {
        if (mapView != null) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // All marker work is skipped when the fragment is detached, the activity is
                    // gone or the reading has no location; the satellite button below is wired in
                    // every case.
                    if (isAdded() && (getActivity() != null) && liveUnit != null && liveUnit.getLocation() != null) {
                        LatLng latlng = new LatLng(liveUnit.getLocation().getLatitude(), liveUnit.getLocation().getLongitude());
                        // First located update: the info window is built from a custom view and
                        // the marker is added.
                        if (unitMarker == null) {
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View customView = inflater.inflate(R.layout.machine_info_map_info_window, mapView, false);

                            TextView fixTimeView = customView.findViewById(R.id.title);
                            // A fix time that cannot be parsed or formatted hides the title line
                            // instead of leaving it empty.
                            try {
                                fixTimeView.setText(MachineFormatter.formatFixTime(getContext(), DateFormatter.parseDateTime(liveUnit.getLocation().getFixTime()).toDate(), TimeZone.getDefault()));
                                fixTimeView.setVisibility(View.VISIBLE);
                            } catch (Exception ignored){
                                fixTimeView.setVisibility(View.GONE);
                            }

                            TextView machineLocationView = customView.findViewById(R.id.subtitle);
                            // With no address the subtitle is set to null and shows nothing.
                            String location = liveUnit.getAddress() != null
                                    ? MachineFormatter.formatAddress(getContext(), liveUnit.getAddress().getStreetAddress(), liveUnit.getAddress().getZipCode(), liveUnit.getAddress().getCity(), true)
                                    : null;
                            machineLocationView.setText(location);
                            googleMap.setInfoWindowAdapter(new UnitInfoWindowAdapter(UnitHomeFragment.this, customView));

                            try {
                                // If no drawable comes back, no marker is added and unitMarker
                                // stays null, so the next update takes this branch again.
                                Drawable d = GraphicsHelper.getMarkerDrawable(getContext(), null, liveUnit.getUnitState(), liveUnit.getLocation().getHeading());
                                if (d != null) {
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(latlng);
                                    markerOptions.icon(CalbenexMapView.getMarkerIconFromDrawable(d));
                                    // Anchoring at 0.5, 0.5 puts the icon's center on the reported
                                    // coordinates.
                                    markerOptions.anchor(0.5f, 0.5f);
                                    unitMarker = googleMap.addMarker(markerOptions);
                                    // The first placement moves the camera without animation and
                                    // opens the info window.
                                    focusMarker(false);
                                    unitMarker.showInfoWindow();
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            // Later updates only swap the icon, since state and heading can change
                            // between readings.
                            try {
                                Drawable d = GraphicsHelper.getMarkerDrawable(getContext(), null, liveUnit.getUnitState(), liveUnit.getLocation().getHeading());
                                if (d != null) {
                                    unitMarker.setIcon(CalbenexMapView.getMarkerIconFromDrawable(d));
                                }
                            } catch (Exception ignored) {
                            }

                            // The camera follows a moved marker only while collapsed, so panning
                            // on the expanded map is kept.
                            if (!unitMarker.getPosition().equals(latlng)) {
                                unitMarker.setPosition(latlng);
                                if (!mapExpanded) {
                                    focusMarker(true);
                                }
                            }
                        }

                        // Runs on every located update, so the circle follows the newest position
                        // and radius or is removed.
                        drawAccuracyCircle(googleMap, latlng, liveUnit.getLocation().getRadius(), liveUnit.getUnitState());
                    }
                    // The listener is set again on each callback; selected means hybrid imagery
                    // with the map icon, unselected the normal map with the globe icon.
                    final ImageView toggleButton = rootView.findViewById(R.id.toggle_satellite);
                    toggleButton.setOnClickListener(l -> {
                        toggleButton.setSelected(!toggleButton.isSelected());
                        toggleButton.setImageDrawable(ContextCompat.getDrawable(getContext(), toggleButton.isSelected() ? R.drawable.map_icon : R.drawable.map_globe_icon));
                        googleMap.setMapType(toggleButton.isSelected() ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL);
                    });
                }
            });
        }
    }

    /**
     * Keeps at most one accuracy circle: it updates the existing one, adds one the first time, or
     * removes it when position, radius or state is missing or the radius is not positive.
     */
    private void drawAccuracyCircle(GoogleMap map, LatLng latLng, Double radius, String state) {
        boolean remove = true;
        if (radius != null && radius > 0 && latLng != null && state != null) {
            try {
                // Stroke and fill use the same blue at 45 percent alpha.
                int accuracyFillColor = GraphicsHelper.applyAlpha(ContextCompat.getColor(getContext(), R.color.machineInfoLeftCircleBlue), 0.45f);
                if (accuracyCircle != null) {
                    accuracyCircle.setCenter(latLng);
                    accuracyCircle.setRadius(radius);
                    accuracyCircle.setStrokeColor(accuracyFillColor);
                    accuracyCircle.setFillColor(accuracyFillColor);
                } else {
                    CircleOptions circleOptions = new CircleOptions()
                            .center(latLng)
                            .radius(radius)
                            .strokeWidth(1f)
                            .strokeColor(accuracyFillColor)
                            .fillColor(accuracyFillColor)
                            .clickable(false);
                    accuracyCircle = map.addCircle(circleOptions);
                }
                remove = false;
            } catch (Exception ignored) {
                // On an exception the field is cleared, so a later valid update adds a fresh
                // circle.
                accuracyCircle = null;
            }
        }

        if (remove) {
            if (accuracyCircle != null) {
                accuracyCircle.remove();
                accuracyCircle = null;
            }
        }
    }

    /**
     * Animates a ring from the value its center label shows now to number over 2.5 seconds,
     * redrawing a filled segment and a remainder segment on each frame.
     */
    private void animateCircle(final ProgressCircleView view, int number, int fillColor, int restColor) {
        View centerView = view.getCenterView();
        int val = 0;
        boolean doAnimate = true;
        // First call: the center label is created showing 0, so the ring animates up from zero.
        if (centerView == null) {
            TextView text = new CircleValueTextView(getContext());
            text.setTextColor(ContextCompat.getColor(getContext(), fillColor));
            text.setText("0");
            doAnimate = true;
            view.setCenterView(text);
        } else {
            TextView text = (TextView) centerView;
            // The label text must parse as an int; an unchanged value skips the animation.
            val = Integer.valueOf(text.getText().toString());

            doAnimate = val != number;
        }

        if (doAnimate) {
            ValueAnimator animator = ValueAnimator.ofInt(val, number);
            animator.setDuration(2500);
            animator.addUpdateListener(animation -> {
                int progress = (int) animation.getAnimatedValue();
                List<ProgressCircleView.Segment> items = new ArrayList<>();

                // The two segments add up to 100: at progress 40, a fill of 40 and a rest of 60.
                items.add(new ProgressCircleView.Segment(progress, fillColor));
                items.add(new ProgressCircleView.Segment(100 - progress, restColor));

                // A frame value of exactly 100 shows the target number in the label instead.
                int visualProgress = (progress != 100) ? progress : number;
                TextView text = (TextView) view.getCenterView();
                text.setText(String.valueOf(visualProgress));
                view.updateSegments(text, items);
            });

            animator.start();
        }
    }

    // LiveCanData and TemperatureCanData is merged into single list
    private void setCanData(List<CanData> data) {
        // A null argument keeps the previous readings, so an error reply or a flag-on bind does
        // not clear what is shown; the list is then merged again with the temperatures.
        if (liveCanData == null) {
            liveCanData = new ArrayList<>();
        }

        if (data != null) {
            liveCanData = data;
        }

        rebuildCanDataList();
    }

    /**
     * Rebuilds the paged readings view from the valid live readings plus the temperatures, sorted
     * by key and split six to a page. It is synchronized on this fragment, so two rebuilds never
     * run at once, and any exception leaves the views as they were.
     */
    private synchronized void rebuildCanDataList() {
        try {
            List<CanData> items = new ArrayList<>();

            if (liveCanData != null) {
                for (CanData data : liveCanData) {
                    if (data.isValid()) {
                        items.add(data);
                    }
                }
            }

            // Temperature readings are added without the isValid filter applied to live readings.
            if (temperatureCanData != null) {
                items.addAll(temperatureCanData);
            }

            // With no readings at all nothing is changed, so the container keeps whatever state it
            // had.
            if (items.size() > 0) {
                Collections.sort(items, (p1, p2) -> p1.getKey().compareTo(p2.getKey()));
                HorizontalSnappyView snappyView = rootView.findViewById(R.id.candata_container);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Include last page
                int pages = (int) Math.ceil(items.size() / (float)ITEMS_PER_PAGE);
                // Example: 8 readings give ceil(8 / 6) = 2 pages, the second holding readings 6
                // and 7 in its upper left and upper middle slots.
                View[] rows = new View[pages];
                for (int i = 0; i < pages; i++) {
                    View row = inflater.inflate(R.layout.machine_info_candata_view, snappyView, false);
                    rows[i] = row;

                    // rowItemCount decides the lower row: with fewer than four readings overall it
                    // is removed from layout on every page, and a page with fewer than four slots
                    // reached keeps its space but hides it.
                    int rowItemCount = 0;
                    // Start setting can data values starting with upper left
                    for (int a = 0; a < ITEMS_PER_PAGE; ++a) {

                        // Slot a of page i maps to index i * 6 + a; the loop stops early on the
                        // last, partial page.
                        int index = (i * ITEMS_PER_PAGE) + a;
                        if (index >= items.size()) {
                            break;
                        }

                        CanData data = items.get(index);
                        if (data != null) {
                            String value = null;
                            if (data.getValue() != null) {
                                value = data.getValue();
                                if (data.getUnit() != null) {
                                    // The two placeholders of the format string are replaced by
                                    // hand with value and unit; with no unit the bare value is
                                    // shown, and with no value the value text is null.
                                    value = getString(R.string.machine_home_can_data_value).replace("%1$@", data.getValue())
                                            .replace("%2$@", data.getUnit());
                                }
                            }

                            // Slots 0 to 2 fill the upper row from left to right, slots 3 to 5 the
                            // lower row.
                            switch (a) {
                                case 0: {
                                    ((TextView)row.findViewById(R.id.upperLeftLabel)).setText(data.getKey());
                                    ((TextView)row.findViewById(R.id.upperLeftValue)).setText(value);
                                    break;
                                }
                                case 1: {
                                    ((TextView)row.findViewById(R.id.upperMiddleLabel)).setText(data.getKey());
                                    ((TextView)row.findViewById(R.id.upperMiddleValue)).setText(value);
                                    break;
                                }
                                case 2: {
                                    ((TextView)row.findViewById(R.id.upperRightLabel)).setText(data.getKey());
                                    ((TextView)row.findViewById(R.id.upperRightValue)).setText(value);
                                    break;
                                }
                                case 3: {
                                    ((TextView)row.findViewById(R.id.lowerLeftLabel)).setText(data.getKey());
                                    ((TextView)row.findViewById(R.id.lowerLeftValue)).setText(value);
                                    break;
                                }
                                case 4: {
                                    ((TextView)row.findViewById(R.id.lowerMiddleLabel)).setText(data.getKey());
                                    ((TextView)row.findViewById(R.id.lowerMiddleValue)).setText(value);
                                    break;
                                }
                                case 5: {
                                    ((TextView)row.findViewById(R.id.lowerRightLabel)).setText(data.getKey());
                                    ((TextView)row.findViewById(R.id.lowerRightValue)).setText(value);
                                    break;
                                }
                            }
                        }

                        // Every slot reached is counted, including null entries.
                        rowItemCount++;
                    }
                    // The lower row holds the fourth to sixth items of a page
                    row.findViewById(R.id.rowLower).setVisibility(items.size() < 4 ? View.GONE : rowItemCount < 4 ? View.INVISIBLE : View.VISIBLE);
                }

                snappyView.setData(rows);

                // The count shows all merged readings, not the number of pages.
                final TextView countView = rootView.findViewById(R.id.count);
                countView.setText(String.valueOf(items.size()));
                rootView.findViewById(R.id.can_container).setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored){
        }
    }

    /**
     * Rebuilds temperatureCanData from inputs temperature1 and temperature2, converted for US
     * users, and finishes by rebuilding the merged list even after an exception or with a null
     * unit, which leaves the temperatures empty.
     */
    private void loadTemperatureData(GetUnitResponse unit) {
        try {
            temperatureCanData = new ArrayList<>();
            if (unit != null) {
                String labelUnit;
                // The unit label follows the measurement system: Fahrenheit for US, Celsius for
                // any other system.
                if (UserSession.getMeasurementSystem() == MeasurementSystem.US) {
                    labelUnit = "° F";
                } else {
                    labelUnit = "° C";
                }

                GetUnitResponse.InputOutputValue value = unit.getTemperatureValue("temperature1");
                // Missing values, and values whose text equals "1234.5", are left out.
                if (value != null && value.getValue() != null && !value.getValue().equals("1234.5")) {
                    CanData data = new CanData(value.getField(), convertTemperature(value.getValue()), labelUnit);
                    temperatureCanData.add(data);
                }

                value = unit.getTemperatureValue("temperature2");
                if (value != null && value.getValue() != null && !value.getValue().equals("1234.5")) {
                    CanData data = new CanData(value.getField(), convertTemperature(value.getValue()), labelUnit);
                    temperatureCanData.add(data);
                }
            }
        } catch (Exception ignored){
        }
        rebuildCanDataList();
    }

    @Deprecated
    private void updateTimelineView(GetUnitResponse.Timeline timeline) {
        if (timeline != null) {
            TimelineView tv = rootView.findViewById(R.id.timelineView);
            tv.setValues(timeline);
            tv.setOnClickListener(l -> Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoTimelineClicked));
            String start = DateFormatter.formatStartTime(getContext(), timeline.getStart_time());
            // A start time that cannot be formatted falls back to a "not available" text, so the
            // title still renders.
            if (start == null) {
                start = getString(R.string.machine_home_activity_start_today_not_available);
            }

            String strTitle = getString(R.string.machine_home_activity_start_today).replace("%@", start);
            SpannableStringBuilder ssb = SpanHelper.highlight(strTitle, start, Color.BLACK);
            SpanHelper.applyTypeface(ssb, start, Font.APERCUMONOPRO.getTypeface(getContext()));
            ((TextView) rootView.findViewById(R.id.start_today)).setText(ssb);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Six readings per page, matching the six label and value slots of the page layout and the six
     * switch cases.
     */
    private static final int ITEMS_PER_PAGE = 6;

    @Deprecated
    private void updateWorkingTimes(GetUnitResponse unit) {
        View workingTimeView = rootView.findViewById(R.id.workingTimeView);
        if (workingTimeView != null) {
            workingTimeView.setOnClickListener(l -> Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoEfficiencyClicked));
        }

        // Example: 9000 seconds becomes 150 minutes, shown as 2 hours and 30 minutes; partial
        // minutes are dropped by the int cast.
        int totalMinutes = (int) (unit.getWorking_time() / 60.0d);
        String totalTime = getString(R.string.general_hours_and_minutes_formatted_label).replace("%1$@", String.valueOf(totalMinutes / 60))
                .replace("%2$@", String.valueOf(totalMinutes % 60));
        ((TextView) rootView.findViewById(R.id.leftValue)).setText(totalTime);

        totalMinutes = (int) (unit.getRunning_time() / 60.0d);
        totalTime = getString(R.string.general_hours_and_minutes_formatted_label).replace("%1$@", String.valueOf(totalMinutes / 60))
                .replace("%2$@", String.valueOf(totalMinutes % 60));
        ((TextView) rootView.findViewById(R.id.middleValue)).setText(totalTime);
        ((TextView) rootView.findViewById(R.id.rightValue)).setText(UnitTypeHelper.formatTotal(getContext(), unit.getUnit_type(), unit.getTotal()));

        ((TextView) rootView.findViewById(R.id.leftCircleText)).setText(UnitTypeHelper.getWorkingLabel(getContext(), unit.getUnit_type()));
        ((TextView) rootView.findViewById(R.id.middleValueLabel)).setText(UnitTypeHelper.getRunningLabel(getContext(), unit.getUnit_type()));
        ((TextView) rootView.findViewById(R.id.rightValueLabel)).setText(UnitTypeHelper.getTotalLabel(getContext(), unit.getUnit_type()));
    }

    @Deprecated
    private void updateWorkingCircles(GetUnitResponse unit) {
        View workingCirclesView = rootView.findViewById(R.id.workingTimeCircleView);
        if (workingCirclesView != null) {
            workingCirclesView.setVisibility(View.VISIBLE);
            workingCirclesView.setOnClickListener(l -> Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoEfficiencyClicked));
        }

        int left = (int) Math.round(unit.getRunning_percentage());
        ProgressCircleView view = rootView.findViewById(R.id.leftCircle);
        animateCircle(view, left, UnitTypeHelper.getPrimaryColor(unit.getUnit_type()), UnitTypeHelper.getSecondaryColor(unit.getUnit_type()));

        int middle = (int) Math.round(unit.getIdle_percentage());
        view = rootView.findViewById(R.id.middleCircle);
        animateCircle(view, middle, R.color.machineInfoRightCircleYellow, R.color.machineInfoRightCircleYellow2);

        view = rootView.findViewById(R.id.rightCircle);
        // Example: running 62.4 rounds to 62 and idle 20.6 to 21, so the third ring gets 100 - 62
        // - 21 = 17.
        animateCircle(view, 100 - left - middle, R.color.machineInfoMiddleCircleRed, R.color.machineInfoMiddleCircleRed2);
    }

    /**
     * Switches the loading area to the retry button and rebuilds the readings from live CAN data
     * alone, with the temperatures reset to empty.
     */
    public void showLoadError() {
        // A call that arrives after the activity is gone is ignored, since the views may no longer
        // exist.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        temperatureCanData = new ArrayList<>();
        rootView.findViewById(R.id.unitDetailsProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.unitDetailsRetryButton).setVisibility(View.VISIBLE);

        loadTemperatureData(null);
    }

    /**
     * Refreshes the header from the Realm record for unitId: name, type, score ring and score
     * text, plus click handlers for machine info and directions.
     */
    private void updateUnitHeader() {
        // try-with-resources closes this Realm instance when the block ends, so every read of the
        // record must happen inside it.
        try (Realm db = RealmQueryHelper.getRealm()) {
            RealmMachine machine = db.where(RealmMachine.class).equalTo("unitId", unitId).findFirst();
            if (machine != null) {
                machineNameView.setText(machine.getName());
                machineTypeView.setText(MachineFormatter.formatType(machine));

                // Example: a score of 0.873 becomes 87, rounded to the nearest whole number.
                int unitScore = (int) Math.round(machine.getScore() * 100.0);
                ProgressCircleView circleView = rootView.findViewById(R.id.health_progress_circle);
                if (circleView != null) {
                    circleView.setScoreDefaultTMSView(unitScore);
                }

                TextView view = rootView.findViewById(R.id.unitScore);
                if (view != null) {
                    view.setText(String.valueOf(unitScore));
                }

                View scoreContainer = rootView.findViewById(R.id.scoreContainer);
                scoreContainer.setOnClickListener(v -> {
                    Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoMetadataClicked);
                    EventNavigator.openMachineInfo(getActivity(), machineId, imagePath);
                });

                View directionView = rootView.findViewById(R.id.directionIcon);

                // Directions use the marker's position and title and do nothing before a marker
                // exists.
                directionView.setOnClickListener(v -> {
                    if (unitMarker != null) {
                        EventNavigator.openDirections(context,
                                unitMarker.getPosition().latitude,
                                unitMarker.getPosition().longitude,
                                unitMarker.getTitle());
                    }
                });

                // The score container becomes visible once the header has been filled.
                if (scoreContainer != null && scoreContainer.getVisibility() == View.GONE) {
                    scoreContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Deprecated
    public void bindUnitData(final GetUnitResponse unit) {
        if (machine != null) {
            imagePath = unit.getMachine().getImagePath();
            // On the first bind the loading area is still visible: it fades out, the details fade
            // in, and the data is bound when that animation ends; later binds apply at once.
            if (loadingContainer.getVisibility() == View.VISIBLE) {
                ViewAnimationHelper.hide(loadingContainer);
                ViewAnimationHelper.show(rootView.findViewById(R.id.unitDetailsContainer), new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bindLegacyData(unit);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                bindLegacyData(unit);
            }

            // With the CAN flag off, the sensor list is shown and filled from a separate CAN
            // request; with it on, the list is hidden and only merged again with the temperatures.
            if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.MACHINE_CAN_DATA)) {
                sensorContainer.setVisibility(View.VISIBLE);
                ServiceHandler.loadUnitCANDetails(machine.getUnitId(), new ServiceHandler.OnResponseListener<GetUnitCanDataResponse>() {
                    @Override
                    public void onSuccess(GetUnitCanDataResponse object) {
                        // Replies that arrive after the fragment is detached are dropped.
                        if (isAdded()) {
                            setCanData(object.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            // An error keeps the earlier readings and merges them again with the
                            // temperatures.
                            setCanData(null);
                        }
                    }
                });
            } else {
                sensorContainer.setVisibility(View.GONE);
                setCanData(null);
            }

            // The header is refreshed only while the fragment is added and resumed.
            if (isAdded() && isResumed()) {
                updateUnitHeader();
            }
        }
    }

    @Deprecated
    private void bindLegacyData(GetUnitResponse unit) {
        if (isAdded()) {
            updateTimestampView.setText(DateFormatter.formatUpdateTime(new Date()));
            // Progress bar shown and retry hidden, reversing what showLoadError set.
            rootView.findViewById(R.id.unitDetailsProgressBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.unitDetailsRetryButton).setVisibility(View.GONE);

            updateTimelineView(unit.getTimeline());
            updateWorkingCircles(unit);
            updateWorkingTimes(unit);
            updateNotes(unit);
            // Rebuilds the merged readings list, so the temperatures from this response are shown.
            loadTemperatureData(unit);

            rootView.findViewById(R.id.legacyUtilizationContainer).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the utilization panel: with a complete active period it fills work day, start and stop
     * times, working time and the circle chart, otherwise a no-data label. utilization and its
     * getUtilization() must be non-null here, as they are read before any check.
     */
    private void bindUtilization(MachineUtilizationResponse utilization) {
        View utilizationContainer = rootView.findViewById(R.id.utilizationContainer);
        View contentContainer = rootView.findViewById(R.id.utilizationContentContainer);
        View noDataView = rootView.findViewById(R.id.noUtilizationDataLabel);

        if (utilization.getUtilization().getActivePeriod() != null
                && utilization.getUtilization().getActivePeriod().getStartTime() != null
                && utilization.getUtilization().getActivePeriod().getStopTime() != null) {

            updateTimeline(utilization);

            noDataView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            utilizationContainer.setVisibility(View.VISIBLE);

            Date startDate = utilization.getUtilization().getWorkDay().getDate();
            TextView workDayLabelView = rootView.findViewById(R.id.workDayLabel);
            workDayLabelView.setText(DateFormatter.formatWorkDay(startDate.getTime()));

            Date startTime = utilization.getUtilization().getActivePeriod().getStartTime();
            Date stopTime = utilization.getUtilization().getActivePeriod().getStopTime();

            // The active period's length drives both the working time label and every chart ratio.
            Duration duration = new Duration(startTime.getTime(), stopTime.getTime());

            TextView startTimeView = rootView.findViewById(R.id.startTimeValue);
            startTimeView.setText(DateFormatter.formatTime(startTime.getTime()));

            TextView stopTimeView = rootView.findViewById(R.id.stopTimeValue);
            stopTimeView.setText(DateFormatter.formatTime(stopTime.getTime()));

            // Working time label
            int mins = (int) (duration.getStandardMinutes());
            // Example: 07:15 to 16:40 is 565 minutes, shown as 9 hours and 565 - 540 = 25 minutes.
            String strTime = getString(R.string.general_hours_and_minutes_formatted_label)
                    .replace("%1$@", String.valueOf(duration.getStandardHours()))
                    .replace("%2$@", String.valueOf(mins - duration.getStandardHours() * 60));
            TextView workingTimeView = rootView.findViewById(R.id.workingTimeValue);
            workingTimeView.setText(strTime);

            CalbenexCircleChartGraph chart = rootView.findViewById(R.id.circleChart);
            chart.setContent(new CalbenexCircleChartGraph.OnDataSetCallback() {
                @Override
                public void onItemSelected(Item item) {
                    // Tapping a slice shows its label in a toast.
                    Toast.makeText(UnitHomeFragment.this.getContext(), item.getLabel(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSetData(OnDataSetListener listener) {
                    // With no context or no summary items the chart gets no data and the legends
                    // keep their earlier state.
                    if (getContext() == null ||
                            utilization.getSummary().getItems() == null ||
                            utilization.getSummary().getItems().isEmpty()) {
                        return;
                    }

                    // Only the first summary item's stats are used.
                    UtilizationStats stats = utilization.getSummary().getItems().get(0).getStats();
                    // Hours that did not come count as none, as in the ratios below.
                    double workingHours = stats.getWorkingHours() != null ? stats.getWorkingHours().doubleValue() : 0;
                    double idleHours = stats.getIdleHours() != null ? stats.getIdleHours().doubleValue() : 0;

                    // Decimal hours split by hoursOf and minutesOf: 3.63 hours shows as 3 hours
                    // and 37 minutes.
                    String working = getString(R.string.general_hours_and_minutes_formatted_label)
                            .replace("%1$@", String.valueOf(hoursOf(workingHours)))
                            .replace("%2$@", String.valueOf(minutesOf(workingHours)));

                    String idle = getString(R.string.general_hours_and_minutes_formatted_label)
                            .replace("%1$@", String.valueOf(hoursOf(idleHours)))
                            .replace("%2$@", String.valueOf(minutesOf(idleHours)));

                    // A ratio is hours in milliseconds over the active period: 2 working hours in
                    // a 4 hour period give 7,200,000 / 14,400,000 * 100 = 50, and anything above
                    // 100 is capped.
                    float workingRatio = stats.getWorkingHours() != null ? stats.getWorkingHours().floatValue() * 60 * 60 * 1000 : 0f;
                    workingRatio = workingRatio / duration.getMillis() * 100f;
                    if (workingRatio > 100f) {
                        workingRatio = 100f;
                    }

                    float idleRatio = stats.getIdleHours() != null ? stats.getIdleHours().floatValue() * 60 * 60 * 1000 : 0f;
                    idleRatio = idleRatio / duration.getMillis() * 100f;
                    if (idleRatio > 100f) {
                        idleRatio = 100f;
                    }

                    // The stopped share is what remains, not below zero: with 50 working and 25
                    // idle it is 25.
                    float off = 100f - workingRatio - idleRatio;
                    if (off < 0f) {
                        off = 0f;
                    }

                    List<Item> items = new ArrayList<>();
                    // Slices with a zero ratio are left out, while the stopped slice is added
                    // every time, with an empty label.
                    if (workingRatio > 0) {
                        items.add(new Item(getString(R.string.machine_utilization_working) + ": " + working + " (" + String.format("%.0f%%", workingRatio) + ")",
                                workingRatio,
                                ContextCompat.getColor(getContext(), R.color.machine_circle_view_working)));
                    }
                    if (idleRatio > 0) {
                        items.add(new Item(getString(R.string.machine_utilization_idle) + ": " + idle + " (" + String.format("%.0f%%", idleRatio) + ")",
                                idleRatio,
                                ContextCompat.getColor(getContext(), R.color.machine_circle_view_idle)));
                    }

                    items.add(new Item("", off,
                            ContextCompat.getColor(getContext(), R.color.machine_circle_view_stopped)));

                    listener.onDataSet(items, "");

                    // The legends mirror the chart slices: shown for a positive ratio, removed
                    // from layout otherwise.
                    View container = rootView.findViewById(R.id.workingChartLegendContainer);
                    if (workingRatio > 0) {
                        TextView label = rootView.findViewById(R.id.workingChartLegendLabel);
                        label.setText(getString(R.string.machine_utilization_working) + ": " + working + " (" + String.format("%.0f%%", workingRatio) + ")");
                        container.setVisibility(View.VISIBLE);
                    } else {
                        container.setVisibility(View.GONE);
                    }

                    container = rootView.findViewById(R.id.idleChartLegendContainer);
                    if (idleRatio > 0) {
                        TextView label = rootView.findViewById(R.id.idleChartLegendLabel);
                        label.setText(getString(R.string.machine_utilization_idle) + ": " + idle + " (" + String.format("%.0f%%", idleRatio) + ")");
                        container.setVisibility(View.VISIBLE);
                    } else {
                        container.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            contentContainer.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            utilizationContainer.setVisibility(View.VISIBLE);
        }

        // Both outcomes mark the data as just updated and hide the retry button.
        updateTimestampView.setText(DateFormatter.formatUpdateTime(new Date()));
        rootView.findViewById(R.id.unitDetailsProgressBar).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.unitDetailsRetryButton).setVisibility(View.GONE);

        if (isAdded() && isResumed()) {
            updateUnitHeader();
        }
    }

    /**
     * Whole hours of a decimal hour count, rounded down.
     */
    private static int hoursOf(double time) {
        // ie. result 3.63 should return 3
        return (int)Math.floor(time);
    }

    /**
     * Remaining minutes, truncated: 3.63 hours leaves about 0.63 * 60 = 37.8, so 37.
     */
    private static int minutesOf(double time) {
        // ie. result 3.5 should return 30
        return (int) ((time - Math.floor(time)) * 60d);
    }

    /**
     * Sizes the timeline to one fifth of the screen height, 384 px on a 1920 px screen, and shows
     * it only when every nested level down to the entries is present; its listener ignores
     * selections.
     */
    private void updateTimeline(MachineUtilizationResponse utilization) {
        if (utilization == null || getActivity() == null) {
            return;
        }

        MachineTimelineView view = rootView.findViewById(R.id.machinetimelineView);
        view.getLayoutParams().height = ScreenUtils.getScreenHeight(getActivity()) / 5;

        if (utilization != null &&
                utilization.getUtilization() != null &&
                utilization.getUtilization().getWorkDay() != null &&
                utilization.getUtilization().getWorkDay().getTimeline() != null &&
                utilization.getUtilization().getWorkDay().getTimeline().getData() != null &&
                utilization.getUtilization().getWorkDay().getTimeline().getData().getEntries() != null) {
            view.setTimeline(utilization.getUtilization().getWorkDay().getTimeline().getData().getEntries(), new MachineTimelineView.OnTimelineListener() {
                @Override
                public void onDatesSelected(Date lastIncident, Date lastIdle) { }

                @Override
                public void onLegendSelected(MachineTimelineView.Legend legend, boolean isSelected) { }
            });
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the note when there is one, with a tap opening EditNotesActivity, or fades the
     * container out when the note is empty; any exception leaves the container as it was.
     */
    public void updateNotes(GetUnitResponse unit) {
        try {
            if (unit.getNote() != null && !unit.getNote().isEmpty()) {

                final TextView notesTextView = rootView.findViewById(R.id.notes_message_content);
                notesTextView.setText(unit.getNote());

                notesContainer.setOnClickListener(l -> {
                    Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoNotesClicked);

                    // The note, machine name and machine type go as extras, and the new screen
                    // slides in from the right.
                    Intent in = new Intent(getContext(), EditNotesActivity.class);
                    in.putExtra("NOTE", unit.getNote());
                    in.putExtra("TITLE", machine == null ? null : machine.getName());
                    in.putExtra("SUBTITLE", machine == null ? null : MachineFormatter.formatType(machine));
                    startActivity(in);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                });

                // The fade runs only when visibility actually changes, so repeated binds do not
                // replay it.
                if (notesContainer.getVisibility() == View.GONE) {
                    notesContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
                    notesContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (notesContainer.getVisibility() == View.VISIBLE) {
                    notesContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
                    notesContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Used by the retry button and by pull to refresh. The host reloads unit data, and battery,
     * alarms, services and utilization (when enabled) reload here.
     */
    private void refreshData() {
        if (unitHomeListener != null) {
            unitHomeListener.onLoadUnitData();
        }

        updateBatteryView();

        refreshAlarms();
        refreshServices();

        // Utilization reloads only with its flag on; the legacy data comes back through the host
        // after onLoadUnitData.
        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.MACHINE_UTILIZATION)) {
            loadMachineUtilization();
        }
    }

    @Override
    public void onRefreshRequested() {
        // Pull to refresh takes the same path as the retry button.
        refreshData();
    }

    private void updateBatteryView() {
        // The battery view loads its own status by machine id.
        BatteryManagementView batteryView = rootView.findViewById(R.id.batteryManagementView);
        batteryView.loadBatteryStatus(machineId);
    }

    /**
     * Converts Celsius text to Fahrenheit rounded to one decimal unless the system is SI: "21.3"
     * gives 21.3 * 9 / 5 + 32 = 70.34, rounded to 70.3. Text that does not parse is returned
     * unchanged.
     */
    private static String convertTemperature(String temperatureString) {
        if (UserSession.getMeasurementSystem() == MeasurementSystem.SI) {
            return temperatureString;
        } else {
            try {
                Double fahrenheit = (Double.valueOf(temperatureString) * 9 / 5) + 32;
                temperatureString = String.valueOf(Math.round(fahrenheit * 10) / 10.0);
            } catch (Exception ignore) {
            }
            return temperatureString;
        }
    }

    private void loadMachineUtilization() {
        // The first response reveals the details the same way bindUnitData does; errors are only
        // logged, so the loading area stays as it was.
        GraphQlClient.getInstance().getMachineUtilization(machineId, new GraphQlClient.OnDataFetchedCallback<MachineUtilizationResponse>() {
            @Override
            public void onSuccess(MachineUtilizationResponse response) {
                // The response can arrive after the fragment is detached, when getString fails.
                if (!isAdded()) {
                    return;
                }
                if (loadingContainer.getVisibility() == View.VISIBLE) {
                    ViewAnimationHelper.hide(loadingContainer);
                    ViewAnimationHelper.show(rootView.findViewById(R.id.unitDetailsContainer), new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bindUtilization(response);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    bindUtilization(response);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }
}
