/*
 * Shows one unit's event list together with its machine header, acknowledgement panel, rental info
 * and damage-report entry. A swipe or a call to refresh reaches refreshAll, which starts
 * loadActiveEvents, bindMachine, loadAcknowledge and loadRentalInfo; the last two are gated by
 * feature flags. loadActiveEvents splits events into active and dismissed groups and stores both
 * counts in fields. It then gives the adapter one flat list in which type-0 header items separate
 * the groups, and the header binder in onCreateView reads the counts back. The acknowledgement
 * views are looked up in onViewCreated and then switched between acknowledged-by-me,
 * acknowledged-by-other and unacknowledged states. onCreate reads the unit id, machine id and
 * image path from the arguments that newInstance stores.
 */
package app.ixnero;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.activities.UnitHomeEventActivity;
import com.calbenex.trackunitgo.helpers.Analytics;
import com.calbenex.trackunitgo.helpers.AnalyticsEvent;
import com.calbenex.trackunitgo.helpers.AnalyticsParam;
import com.calbenex.trackunitgo.helpers.AnalyticsScreen;
import com.calbenex.trackunitgo.helpers.DataLoadedType;
import com.calbenex.trackunitgo.helpers.ImageLoadHelper;
import com.calbenex.trackunitgo.helpers.DialogHelper;
import com.calbenex.trackunitgo.helpers.EventNavigator;
import com.calbenex.trackunitgo.helpers.EventRowHelper;
import com.calbenex.trackunitgo.helpers.FeatureFlags;
import com.calbenex.trackunitgo.helpers.DateFormatter;
import com.calbenex.trackunitgo.helpers.MachineFormatter;
import com.calbenex.trackunitgo.helpers.PlaceholderHelper;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.helpers.UserSession;
import com.calbenex.trackunitgo.helpers.Localizer;
import com.calbenex.trackunitgo.helpers.ScreenUtils;
import com.calbenex.trackunitgo.services.AcknowledgeApiClient;
import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;
import com.calbenex.trackunitgo.services.response.EventActiveResponse;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.views.ProgressCircleView;
import com.calbenex.trackunitgo.views.RentalInfoView;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexRecyclerView;
import com.calbenex.trackunitlib.widgets.CalbenexTextView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxneRoEventsFragment extends BaseListFragment {

    /**
     * Declares no methods; onAttach only checks that the hosting context implements it, so any
     * host must declare it or attaching throws a ClassCastException.
     */
    public interface OnLoadEventDataListener {
    }

    private View rootView;
    private TextView nameView;
    private TextView typeView;
    private ImageView imageView;

    private SwipeRefreshLayout swipeRefresh;
    /**
     * machineId is used for rental info, machine details and the damage report, while unitId keys
     * the event, acknowledgement and local machine lookups; onCreate reads both from the
     * arguments.
     */
    private int machineId;

    private int unitId;
    /**
     * Starts as the path passed to newInstance and is later replaced by the stored machine's image
     * link in bindMachine or by applyUnitResponse; loadMachineImage and the details click both
     * read the current value.
     */
    private String imagePath;

    private View acknowledgeContainer;
    private View acknowledgedView;
    private View unacknowledgedView;
    private View acknowledgedOwnView;
    private View acknowledgedOtherView;
    private View acknowledgeCommentView;
    private CalbenexRecyclerView recyclerView;
    private CalbenexAdapter<EventResponse> adapter;
    private View noDataContainer;
    /**
     * Set from the acknowledge dialog through onDurationChanged; 0, the default, means the
     * acknowledgement lasts until the end of the current day.
     */
    private int acknowledgeDurationMinutes;
    private RentalInfoView rentalInfoView;

    /**
     * Written on each successful load and read by the header binder, so header amounts come from
     * the latest response rather than from the header items themselves.
     */
    private int activeEventCount;
    private int dismissedEventCount;

    /**
     * Fetches the unit's current events and rebuilds the list from scratch; success and error both
     * stop the recycler's busy state and the swipe spinner.
     */
    private void loadActiveEvents() {
        Timber.d("Loading active");
        ServiceHandler.loadEventsActive(unitId, new ServiceHandler.OnResponseListener<EventActiveResponse>() {
            // All lists are rebuilt locally and only then pushed into the adapter, so the adapter
            // is cleared and refilled in one step.
            @Override
            public void onSuccess(final EventActiveResponse dataResponse) {
                Timber.d("Loading active onSuccess");
                List<EventResponse> dismissedEvents = new ArrayList<>();
                List<EventResponse> activeEvents = new ArrayList<>();
                List<EventResponse> mixedEvents = new ArrayList<>();

                for (EventResponse eventResponse : dataResponse.getEvents()) {
                    // Every real event gets type 1 so the view-type listener renders it with the
                    // event row layout rather than the header layout.
                    eventResponse.setItemType(1);
                    if (eventResponse.isDismissed()) {
                        dismissedEvents.add(eventResponse);
                    } else {
                        activeEvents.add(eventResponse);
                    }
                }

                activeEventCount = activeEvents.size();
                dismissedEventCount = dismissedEvents.size();

                // With dismissed events shown the list becomes header, active, header, dismissed;
                // for example 3 active and 2 dismissed give 7 items with headers at positions 0
                // and 4. Otherwise dismissed events are left out and one header precedes the
                // active ones.
                if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.DISMISSED_EVENTS) && dismissedEvents.size() > 0) {
                    addHeaderItem(mixedEvents);
                    mixedEvents.addAll(activeEvents);
                    addHeaderItem(mixedEvents);
                    mixedEvents.addAll(dismissedEvents);
                } else {
                    addHeaderItem(mixedEvents);
                    mixedEvents.addAll(activeEvents);
                }

                adapter.clear(true);
                adapter.addAll(mixedEvents);

                recyclerView.setDoingWork(false);
                swipeRefresh.setRefreshing(false);
                // The placeholder is decided from the total count in the response, dismissed
                // events included, not from the items placed in the adapter.
                showNoData(dataResponse.getEvents().size() == 0, false);

                // Reports the total number of events received, active and dismissed together.
                Analytics.trackWithParams(AnalyticsScreen.IxneRo,
                        AnalyticsEvent.DataLoaded, new HashMap<AnalyticsParam, String>() {{
                            put(AnalyticsParam.TU_DATA_LOADED_TYPE,
                                    DataLoadedType.ActiveEventListItems.getValue());
                            put(AnalyticsParam.TU_DATA_LOADED_VALUE,
                                    String.valueOf(dataResponse.getEvents().size()));
                        }}
                );
            }

            // Shows the error variant of the placeholder but leaves the adapter's previous items
            // as they were.
            @Override
            public void onError(Throwable t) {
                recyclerView.setDoingWork(false);
                swipeRefresh.setRefreshing(false);
                showNoData(true, true);
            }
        });
    }

    /**
     * Starts all loads one after another without waiting, so their callbacks can arrive in any
     * order.
     */
    private void refreshAll() {
        loadActiveEvents();

        bindMachine();

        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ACKNOWLEDGE)) {
            loadAcknowledge();
        }
        loadRentalInfo();
    }

    /**
     * Loads whatever imagePath holds at the time of the call into the header image; onCreate calls
     * it before onCreateView has set imageView, and bindMachine calls it again once the layout
     * exists.
     */
    private void loadMachineImage() {
        ImageLoadHelper.load(context, imageView, imagePath, R.drawable.missing_image);
    }

    private void loadRentalInfo() {
        // Success and error both make the rental view visible; with the flag off it is neither
        // loaded nor touched.
        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.RENTAL_INFO)) {
            rentalInfoView.load(machineId, new RentalInfoView.LoadListener() {
                @Override
                public void onError(Throwable t) {
                    rentalInfoView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess() {
                    rentalInfoView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Fills the header from the locally stored machine whose unitId matches; if none is stored it
     * returns before touching any view or attaching any click handler, so the header keeps what it
     * showed before.
     */
    private void bindMachine() {
        RealmMachine machine = RealmQueryHelper.findFirst(RealmMachine.class, "unitId", unitId);

        if (machine == null) {
            return;
        }

        imagePath = machine.getLinkImage();
        loadMachineImage();

        nameView.setText(machine.getName());
        typeView.setText(MachineFormatter.getTypeText(machine));

        // The score is scaled to a whole percentage, for example 0.87 becomes 87. It is rounded,
        // so 0.999 becomes 100.
        int healthScore = (int) Math.round(machine.getScore() * 100.0);

        // The circle and the score text are looked up on each bind and skipped when the layout
        // lacks them.
        ProgressCircleView healthProgressCircle = rootView.findViewById(R.id.health_progress_circle);

        if (healthProgressCircle != null) {
            healthProgressCircle.setScoreDefaultTMSView(healthScore);
        }

        TextView scoreView = rootView.findViewById(R.id.unitScore);
        if (scoreView != null) {
            scoreView.setText(String.valueOf(healthScore));
        }

        View scoreContainer = rootView.findViewById(R.id.scoreContainer);
        // Handlers are replaced on each bind; the lambda reads the imagePath field when tapped, so
        // it passes the latest value.
        scoreContainer.setOnClickListener((v) -> {
            Analytics.track(AnalyticsScreen.IxneRo, AnalyticsEvent.IxneRoMetadataClicked);
            EventNavigator.openMachineDetails(getActivity(), machineId, imagePath);
        });

        View directionIcon = rootView.findViewById(R.id.directionIcon);
        // Casts the host activity to UnitHomeEventActivity when the icon is tapped, so the
        // fragment must be hosted by that activity.
        directionIcon.setOnClickListener(v -> {
            ((UnitHomeEventActivity) getActivity()).openDirection();
        });


        if (scoreContainer != null && scoreContainer.getVisibility() == View.GONE) {
            scoreContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the three values under the keys onCreate reads back; the image key is spelled
     * MACNIME_IMAGE_PATH in both places, so the two must change together.
     */
    public static IxneRoEventsFragment newInstance(int unitId, int machineId, String imagePath) {
        IxneRoEventsFragment fragment = new IxneRoEventsFragment();
        Bundle args = new Bundle();
        args.putInt("UNIT_ID", unitId);
        args.putInt("MACHINE_ID", machineId);
        args.putString("MACNIME_IMAGE_PATH", imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadAcknowledge() {
        // Any non-successful HTTP response is treated as not acknowledged, and a network failure
        // is logged and treated the same way.
        AcknowledgeApiClient.getInstance().getAcknowledgeUnit(unitId, new Callback<AcknowledgeUnitResponse>() {
            @Override
            public void onResponse(Call<AcknowledgeUnitResponse> call, Response<AcknowledgeUnitResponse> response) {
                // The response handler does no view work once the fragment is no longer added.
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        DateTime from;
                        DateTime to;

                        // created and expire become the start and end shown in the dates panel;
                        // showAcknowledgement leaves a date label unchanged when its value is
                        // null.
                        from = DateFormatter.parse(response.body().getCreated());
                        to = DateFormatter.parse(response.body().getExpire());

                        showAcknowledgement(response.body().getUserId(), response.body().getUserName(), response.body().getDescription(), from, to);
                    } else {
                        showUnacknowledged();
                    }
                }
            }

            @Override
            public void onFailure(Call<AcknowledgeUnitResponse> call, Throwable t) {
                Timber.e(t);
                showUnacknowledged();
            }
        });
    }

    /**
     * Both panels stay hidden while the release request runs. Only a successful response brings
     * back the unacknowledged panel; a failed one brings back the acknowledged panel.
     */
    private void releaseAcknowledge() {
        acknowledgedView.setVisibility(View.GONE);
        unacknowledgedView.setVisibility(View.GONE);

        AcknowledgeApiClient.getInstance().unAcknowledgeUnit(unitId, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, final Response<Void> response) {
                if (response.isSuccessful()) {
                    // Besides showing the unacknowledged panel, success hides the
                    // own-acknowledgement row and the dates and comment panel.
                    acknowledgedOwnView.setVisibility(View.GONE);
                    acknowledgeCommentView.setVisibility(View.GONE);
                    unacknowledgedView.setVisibility(View.VISIBLE);
                } else {
                    acknowledgedView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                acknowledgedView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * show sets the placeholder's visibility, and error is passed to PlaceholderHelper with the
     * all-good icon and event strings; the icon and text are only refreshed when showing, for
     * example (true, false) after an empty load and (true, true) after a failure.
     */
    private void showNoData(boolean show, boolean error) {
        if (noDataContainer != null) {
            if (show) {
                ImageView noDataIcon = noDataContainer.findViewById(R.id.noDataIcon);
                noDataIcon.setImageDrawable(PlaceholderHelper.getIcon(error, R.drawable.icon_all_good));

                TextView noDataText = noDataContainer.findViewById(R.id.noDataText);
                noDataText.setText(PlaceholderHelper.getText(error,
                        Localizer.getInstance().getString(R.string.machine_home_events_placeholder_title),
                        Localizer.getInstance().getString(R.string.machine_home_events_placeholder_body)));
            }

            noDataContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // Item type 0 marks a section header; events use type 1.
    private void addHeaderItem(List<EventResponse> list) {
        EventResponse header = new EventResponse();
        header.setItemType(0);
        list.add(header);
    }

    /**
     * Hides the acknowledged, unacknowledged, own and other panels first so only the branch taken
     * below becomes visible; both branches end by showing the dates and comment panel and the
     * acknowledged panel.
     */
    private void showAcknowledgement(final int userId, final String userName, String comment, DateTime from, DateTime to) {
        acknowledgedView.setVisibility(View.GONE);
        unacknowledgedView.setVisibility(View.GONE);
        acknowledgedOtherView.setVisibility(View.GONE);
        acknowledgedOwnView.setVisibility(View.GONE);

        // A match with the session user shows the own row with a release button; any other user
        // shows the other row naming that user.
        if (Integer.valueOf(UserSession.getUserId()) == userId) {
            TextView acknowledgedByOwnTextView = acknowledgeContainer.findViewById(R.id.acknowledgedByOwn);
            acknowledgedByOwnTextView.setText(Localizer.getInstance().getString(R.string.acknowledgement_general_acknowledged_by_me));

            View releaseButton = acknowledgedOwnView.findViewById(R.id.releaseButton);
            // setOnClickListener replaces the earlier listener, so calling this method repeatedly
            // never stacks release prompts.
            releaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.track(AnalyticsScreen.IxneRo,
                            AnalyticsEvent.IxneRoAcknowledgeReleaseClicked);

                    DialogHelper.showConfirmDialog(getContext(),
                            Localizer.getInstance().getString(R.string.acknowledgement_release_prompt_title_text),
                            Localizer.getInstance().getString(R.string.acknowledgement_release_prompt_body_text),
                            Localizer.getInstance().getString(R.string.general_cancel),
                            Localizer.getInstance().getString(R.string.general_ok),
                            new DialogHelper.ConfirmDialogListener() {
                                @Override
                                public void didCancel() {
                                    Analytics.track(AnalyticsScreen.Acknowledge,
                                            AnalyticsEvent.AcknowledgeReleaseCancelClicked);
                                }

                                @Override
                                public void didConfirm() {
                                    Analytics.track(AnalyticsScreen.Acknowledge,
                                            AnalyticsEvent.AcknowledgeReleaseOkClicked);
                                    // Only confirming sends the release; cancelling just records
                                    // analytics.
                                    releaseAcknowledge();
                                }

                                @Override
                                public void didShow() {

                                }
                            });
                }
            });

            acknowledgedOwnView.setVisibility(View.VISIBLE);
        } else {
            TextView acknowledgedByOtherTextView = acknowledgeContainer.findViewById(R.id.acknowledgedBy);
            // The localized text uses %@ as its placeholder and is filled by plain string
            // replacement; a null user name becomes an empty string.
            acknowledgedByOtherTextView.setText(Localizer.getInstance().getString(R.string.acknowledgement_general_acknowledged_by).replace("%@", (userName == null ? "" : userName)));
            acknowledgedOtherView.setVisibility(View.VISIBLE);
        }

        if (from != null) {
            TextView fromTextView = acknowledgeCommentView.findViewById(R.id.fromDate);
            fromTextView.setText(DateFormatter.formatMillis(from.getMillis()));
        }

        if (to != null) {
            TextView toTextView = acknowledgeCommentView.findViewById(R.id.toDate);
            toTextView.setText(DateFormatter.formatMillis(to.getMillis()));
        }

        View commentSection = acknowledgeCommentView.findViewById(R.id.commentSection);
        TextView commentTextView = acknowledgeCommentView.findViewById(R.id.comment);

        // Null or empty comments become empty and others are trimmed, so a comment of only spaces
        // trims to length 0 and hides the comment section.
        comment = TextUtils.isEmpty(comment) ? "" : comment.trim();
        commentTextView.setText(comment);

        commentSection.setVisibility(comment.length() > 0 ? View.VISIBLE : View.GONE);

        acknowledgeCommentView.setVisibility(View.VISIBLE);
        acknowledgedView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the unacknowledged panel and hides the acknowledged one.
     */
    private void showUnacknowledged() {
        acknowledgedView.setVisibility(View.GONE);
        unacknowledgedView.setVisibility(View.VISIBLE);
        acknowledgeContainer.setVisibility(View.VISIBLE);
    }


    /**
     * A host context that does not implement OnLoadEventDataListener makes the cast fail, and the
     * exception is rethrown with the context's text in the message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            OnLoadEventDataListener onLoadEventDataListener = (OnLoadEventDataListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnLoadEventDataListener");
        }
    }

    /**
     * Requires the arguments bundle from newInstance; without one getArguments() returns null and
     * this throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getArguments().getInt("UNIT_ID");
        machineId = getArguments().getInt("MACHINE_ID");
        imagePath = getArguments().getString("MACNIME_IMAGE_PATH");
        loadMachineImage();
    }

    @Override
    void onPositionChanged(int newPosition) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to the container; the header image height is set to a third
        // of the screen height, for example 2400 px gives 800 px.
        rootView = inflater.inflate(R.layout.fragment_event_active, container, false);
        imageView = rootView.findViewById(R.id.backgroundImage);
        imageView.getLayoutParams().height = ScreenUtils.getScreenHeight(getActivity()) / 3;

        nameView = rootView.findViewById(R.id.machineName);
        typeView = rootView.findViewById(R.id.machineType);

        // Resolved once here and captured by the row binder for every event row.
        final int blackForeground = ContextCompat.getColor(getContext(), android.R.color.black);
        final int criticalForeground = ContextCompat.getColor(getContext(), R.color.attention_criticality_critical);

        // Built with a header layout and an event-row layout; the first binder fills event rows
        // through EventRowHelper and the second fills header rows.
        adapter = new CalbenexAdapter<>(new ArrayList<EventResponse>(),
                R.layout.card_list_header,
                R.layout.viewholder_event_list_item,
                (viewHolder, item, position, payloads) -> {

                    EventRowHelper.bindEventResponse(
                            getContext(),
                            viewHolder,
                            item,
                            blackForeground, criticalForeground,
                            ContextCompat.getDrawable(context, R.drawable.chat_message_border),
                            ContextCompat.getDrawable(context, R.drawable.dismissed_event_overlay));

                }, (viewHolder, position) -> {

            TextView title = viewHolder.itemView.findViewById(R.id.item_header_title);
            TextView amount = viewHolder.itemView.findViewById(R.id.item_header_amount);

            int valueToDisplay;

            // When dismissed events exist, the header at position 0 is labelled active and any
            // other header dismissed, matching the two-header list from loadActiveEvents; with 3
            // active and 2 dismissed, position 0 shows 3 and position 4 shows 2.
            if (dismissedEventCount > 0) {
                title.setText(Localizer.getInstance().getString(position == 0 ? R.string.events_sections_active_events_title : R.string.events_sections_dismissed_events_title));
                valueToDisplay = position == 0 ? activeEventCount : dismissedEventCount;
            } else {
                title.setText(R.string.events_sections_active_events_title);
                valueToDisplay = activeEventCount;
            }

            amount.setText(String.valueOf(valueToDisplay));
        });

        // A null item or item type 0 renders as a header (view type 0); every other item renders
        // as an event row (view type 1).
        adapter.addItemViewTypeListener((adapterPosition, item) ->
                item == null || item.getItemType() == 0 ? 0 : 1);

        rentalInfoView = rootView.findViewById(R.id.rentalInfoView);

        return rootView;
    }

    /**
     * Only stores the machine's image path from the unit response; nothing is reloaded here.
     */
    public void applyUnitResponse(GetUnitResponse response) {
        response.isCanEdit();

        imagePath = response.getMachine().getImagePath();

    }

    /**
     * Looks up the acknowledgement panels that the show and release methods rely on, then wires
     * the acknowledge dialog, the list, pull-to-refresh and the optional damage report entry.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        acknowledgeContainer = view.findViewById(R.id.acknowledgeContainerInclude);

        acknowledgedView = acknowledgeContainer.findViewById(R.id.acknowledged);
        acknowledgedOwnView = acknowledgeContainer.findViewById(R.id.acknowledgedOwn);
        acknowledgedOtherView = acknowledgeContainer.findViewById(R.id.acknowledgedOther);
        acknowledgeCommentView = acknowledgeContainer.findViewById(R.id.acknowledgeComment);

        unacknowledgedView = acknowledgeContainer.findViewById(R.id.unacknowledged);

        CalbenexTextView acknowledgeButton = unacknowledgedView.findViewById(R.id.acknowledgeButton);
        acknowledgeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track(AnalyticsScreen.IxneRo,
                        AnalyticsEvent.IxneRoAcknowledgeClicked);

                DialogHelper.showAcknowledgeDialog(getContext(),
                        Localizer.getInstance().getString(R.string.acknowledgement_prompt_title),
                        Localizer.getInstance().getString(R.string.acknowledgement_prompt_body_text),
                        getString(android.R.string.cancel),
                        getString(android.R.string.ok),
                        new DialogHelper.AcknowledgeDialogListener() {
                            @Override
                            public void onAcknowledge(String comment) {
                                Analytics.track(AnalyticsScreen.Acknowledge,
                                        AnalyticsEvent.AcknowledgeSubmitClicked);

                                final DateTime now = DateTime.now();

                                // With no duration chosen the acknowledgement ends at the last
                                // second of today, 23:59:59; otherwise it ends that many minutes
                                // from now, for example 90 minutes from 10:00 gives 11:30.
                                DateTime to;
                                if (acknowledgeDurationMinutes == 0) {
                                    to = now.withTimeAtStartOfDay().plusDays(1).minusSeconds(1);
                                } else {
                                    to = now.plusMinutes(acknowledgeDurationMinutes);
                                }

                                AcknowledgeApiClient.getInstance().addAcknowledgeUnit(unitId, DateFormatter.formatForApi(to), comment, new Callback<Void>() {
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        if (response.isSuccessful()) {
                                            // On success the panel is updated locally with the
                                            // current user, the entered comment, now as the start
                                            // and the computed end, without fetching again; other
                                            // responses and failures leave the panel unchanged.
                                            showAcknowledgement(Integer.valueOf(UserSession.getUserId()), null, comment, DateFormatter.now(), to);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Void> call, Throwable t) {
                                    }
                                });
                            }

                            @Override
                            public void onDurationChanged(int minutes) {
                                // Lives on the fragment, so the last duration picked carries over
                                // to the next acknowledge dialog.
                                acknowledgeDurationMinutes = minutes;
                            }

                            @Override
                            public void didCancel() {
                                Analytics.track(AnalyticsScreen.Acknowledge,
                                        AnalyticsEvent.AcknowledgeCancelClicked);
                            }
                        });
            }
        });

        noDataContainer = view.findViewById(R.id.noDataContainer);

        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // The gesture has already started the spinner, and loadActiveEvents stops it on success or
        // error.
        swipeRefresh.setOnRefreshListener(() -> {
            refreshAll();

        });

        // The damage report entry is wired and shown only when the flag is on and the machine id
        // is positive.
        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.DAMAGE_REPORT)) {
            if (machineId > 0) {
                View createDamageReport = view.findViewById(R.id.createDamageReport);
                createDamageReport.setOnClickListener(v -> {
                    Analytics.track(AnalyticsScreen.IxneRo,
                            AnalyticsEvent.DamageReportCreateClicked);

                    EventNavigator.openDamageReport(getActivity(), machineId);
                });

                View damageReportContainer = view.findViewById(R.id.damageReportContainer);
                damageReportContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The spinner is shown only once onViewCreated has set swipeRefresh, so a programmatic refresh
     * looks like a pull.
     */
    @Override
    public void refresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
        refreshAll();
    }
}
