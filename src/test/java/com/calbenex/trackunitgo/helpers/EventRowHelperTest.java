/*
 * Checks EventRowHelper's binding of the app's event list row. Event JSON is deserialized with
 * Gson and EventResponse.Deserializer and bound through bindEventResponse; a MapEvent.Event is
 * bound through bindEvent. The tests then read texts, visibility, the overlay background and the
 * intent a click starts. bind() passes black and red as the two text colours, plus the normal and
 * dismissed drawables. Click results are read from the application shadow's queue of started
 * activities, so each check takes the next intent.
 */
package com.calbenex.trackunitgo.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.machines.map.MapEvent;
import com.calbenex.trackunitgo.apollo.type.MachineEventType;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter.CalbenexViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.manitou.trackunitgo.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Event rows bound from the app's row layout, as the events list binds them. */
@RunWith(RobolectricTestRunner.class)
public class EventRowHelperTest {
    /**
     * With this deserializer registered the data payload is read into typed objects. The
     * unknown-row test uses a plain Gson instead to get a payload of the wrong kind.
     */
    private static final Gson GSON =
            new GsonBuilder().registerTypeAdapter(EventResponse.class, new EventResponse.Deserializer()).create();
    private final Application app = RuntimeEnvironment.getApplication();
    /** Rows live in activities, which start the screens a click opens. */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Two distinct drawable instances, so assertSame can tell which one a row was given.
     */
    private final Drawable normal = new ColorDrawable(Color.WHITE);
    private final Drawable dismissed = new ColorDrawable(Color.GRAY);

    private CalbenexViewHolder<View> row() {
        // Each call inflates a fresh row. The unknown-row test instead binds a single row twice to
        // check that a reused row is reset.
        return new CalbenexViewHolder<>(LayoutInflater.from(activity).inflate(R.layout.viewholder_event_list_item, null));
    }

    /** The row bound to the event, written as JSON with ' for ". */
    private CalbenexViewHolder<View> bind(CalbenexViewHolder<View> row, Gson gson, String event) {
        // The event JSON uses ' for " and is parsed right here, so each bind goes through the
        // deserializer of the given Gson.
        EventRowHelper.bindEventResponse(activity, row, gson.fromJson(event.replace('\'', '"'), EventResponse.class),
                Color.BLACK, Color.RED, normal, dismissed);
        return row;
    }

    private CalbenexViewHolder<View> bind(String event) {
        return bind(row(), GSON, event);
    }

    private static String text(CalbenexViewHolder<?> row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static int visibility(CalbenexViewHolder<?> row, int id) {
        return row.itemView.findViewById(id).getVisibility();
    }

    @Test
    public void damageReportAndPrecheckShowTheirPayloads() {
        CalbenexViewHolder<View> report = bind("{'eventId':5,'type':1,'criticality':'CRITICAL','timeOn':'2026-12-16T10:15:30Z',"
                + "'description':'Left door','data':{'title':'Dent'}}");
        // The id is shown with an "ID: " prefix.
        assertEquals("ID: 5", text(report, R.id.eventId));
        assertEquals("Damage report", text(report, R.id.eventType));
        assertEquals("Critical", text(report, R.id.eventState));
        assertEquals("Description", text(report, R.id.second_value_label));
        // The payload title and the description are joined as "title - description".
        assertEquals("Dent - Left door", text(report, R.id.second_value));
        assertEquals(View.GONE, visibility(report, R.id.firstContainer));

        CalbenexViewHolder<View> precheck = bind("{'eventId':6,'type':2,'criticality':'LOW','description':'Daily check',"
                + "'data':{'precheck':{'failedAmount':2,'precheckItemsAmount':10}}}");
        assertEquals("Failed pre-check", text(precheck, R.id.eventType));
        // The failed count and the total are shown as "failed / total".
        assertEquals("2 / 10", text(precheck, R.id.first_value));
        Spanned failed = (Spanned) ((TextView) precheck.itemView.findViewById(R.id.first_value)).getText();
        // The first character carries a span in the red colour passed to bind.
        assertEquals(Color.RED, failed.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("Daily check", text(precheck, R.id.second_value));
    }

    @Test
    public void serviceAndCanErrorShowTheirDetails() {
        CalbenexViewHolder<View> service = bind("{'eventId':7,'type':4,'criticality':'MEDIUM',"
                + "'data':{'serviceName':'Oil change','interval':500,'currentValue':480,'unit':'h'}}");
        assertEquals("Hour service", text(service, R.id.eventType));
        // For a service event the bottom body is hidden and the service item view is shown
        // instead.
        assertEquals(View.GONE, visibility(service, R.id.eventBodyBottomContainer));
        ViewGroup serviceView = service.itemView.findViewById(R.id.serviceItemView);
        assertEquals(View.VISIBLE, serviceView.getVisibility());
        assertEquals("Oil change", ((TextView) serviceView.getChildAt(0)).getText().toString());
        // The value reads "current / interval unit", e.g. 480 / 500 h.
        assertEquals("480 / 500 h", ((TextView) serviceView.getChildAt(1)).getText().toString());

        CalbenexViewHolder<View> can = bind("{'eventId':8,'type':7,'criticality':'NONE','description':'Low oil pressure',"
                + "'data':{'sourceAddress':0,'suspectParameterNumber':100,'failureModeIdentifier':null}}");
        assertEquals("CAN error", text(can, R.id.eventType));
        assertEquals(View.VISIBLE, visibility(can, R.id.canDetails));
        // A source address of 0 is still shown as "0", so zero does not count as missing.
        assertEquals("0", text(can, R.id.errorSAType));
        assertEquals("100", text(can, R.id.errorSPNType));
        // A null failure mode hides its row.
        assertEquals(View.GONE, visibility(can, R.id.errorTypeFMI));
        assertEquals(View.GONE, visibility(can, R.id.faultCodeContainer));
        assertEquals("Interpretation", text(can, R.id.second_value_label));
    }

    @Test
    public void alertsAreLabelledByTheirAlarmType() {
        // A known alarm type gets its own label; an unknown one falls back to its raw value in
        // parentheses, and null gives "(null)".
        assertEquals("Geofence", text(bind("{'type':9,'data':{'typeDescription':'GEOFENCE'}}"), R.id.second_value_label));
        assertEquals("Unknown alarm type (TOWING)",
                text(bind("{'type':9,'data':{'typeDescription':'TOWING'}}"), R.id.second_value_label));
        assertEquals("Unknown alarm type (null)", EventRowHelper.alarmTypeLabel(null));
    }

    @Test
    public void unknownCodesAndMismatchedPayloadsShowTheUnknownRow() {
        // Without the payload deserializer the payload stays plain JSON, not a DamageReport; that
        // row is recycled from a damage report that opens its details.
        for (CalbenexViewHolder<View> row : new CalbenexViewHolder[] {bind("{'type':42,'criticality':'LOW'}"),
                bind(bind("{'eventId':5,'type':1,'criticality':'LOW','data':{'title':'Dent'}}"), new Gson(),
                        "{'type':1,'criticality':'LOW','data':{'title':'Dent'}}")}) {
            assertEquals("Unknown event", text(row, R.id.eventType));
            assertEquals(View.GONE, visibility(row, R.id.eventBodyBottomContainer));
            assertEquals(View.VISIBLE, visibility(row, R.id.errorContainer));
            // The chevron is INVISIBLE, not GONE, so it keeps its space in the row.
            assertEquals(View.INVISIBLE, visibility(row, R.id.arrowChevron));
            row.itemView.performClick();
            // A click starts nothing, including on the reused row, whose earlier damage report
            // binding had opened details.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void dismissedEventIsOverlaidAndAClickOpensItsDetails() {
        CalbenexViewHolder<View> row = bind("{'eventId':12,'type':8,'criticality':'MEDIUM','dismissed':true,'data':{}}");
        // A dismissed event gets the dismissed drawable as its overlay.
        assertSame(dismissed, row.itemView.findViewById(R.id.eventOverlay).getBackground());
        row.itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The started intent carries an action chosen by event type and the event id as its
        // EVENT_ID extra.
        assertEquals("com.calbenex.trackunitgo.action.FLUCTUATING_CAN_ERROR_DETAILS", opened.getAction());
        assertEquals(12, opened.getIntExtra("EVENT_ID", 0));
        // An event with no dismissed flag gets the normal drawable.
        assertSame(normal, bind("{'type':8,'criticality':'LOW','data':{}}").itemView.findViewById(R.id.eventOverlay).getBackground());
    }

    @Test
    public void mapEventIsBoundWithItsStateAndOpensItsDetails() {
        CalbenexViewHolder<View> row = row();
        // The check name is given with surrounding spaces, and the row is expected to show it
        // trimmed.
        EventRowHelper.bindEvent(activity, row, new MapEvent.Event(31, MachineEventType.PRE_CHECK, new Date(0),
                MapEvent.Criticality.CRITICAL, MapEvent.State.OPEN, " Brakes ", null), normal, dismissed);
        assertEquals("ID: 31", text(row, R.id.eventId));
        assertEquals("Failed pre-check", text(row, R.id.eventType));
        assertEquals("Critical", text(row, R.id.eventState));
        assertEquals("Open", text(row, R.id.machineEventState));
        assertEquals("Check name", text(row, R.id.second_value_label));
        assertEquals("Brakes", text(row, R.id.second_value));
        assertSame(normal, row.itemView.findViewById(R.id.eventOverlay).getBackground());
        row.itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.calbenex.trackunitgo.action.PRE_CHECK_DETAILS", opened.getAction());
        assertEquals(31, opened.getIntExtra("EVENT_ID", 0));
    }
}
