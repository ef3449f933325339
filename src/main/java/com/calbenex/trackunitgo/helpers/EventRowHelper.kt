/*
 * Binds event rows in a list of machine events, filling each recycled view holder from either a
 * MapEvent.Event (bindEvent) or an EventResponse (bindEventResponse). Each bind first resets the
 * shared row views to a default layout. It then fills the time, overlay, criticality and state,
 * and picks a type-specific icon, labels and body inside a try block. A flag marks unknown types
 * and exceptions, and after the try it switches the row to a generic unknown-event layout. The
 * smaller public helpers map criticality, state, alert type and CAN error fields to localized text
 * and drawables, and the two bind paths share them.
 */
package com.calbenex.trackunitgo.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.machines.map.MapEvent
import com.manitou.trackunitgo.R
import com.calbenex.trackunitgo.activities.BaseEventDetailActivity
import com.calbenex.trackunitgo.apollo.type.MachineEventType
import com.calbenex.trackunitgo.services.response.EventResponse
import com.calbenex.trackunitgo.services.response.models.Alert
import com.calbenex.trackunitgo.services.response.models.DamageReport
import com.calbenex.trackunitgo.services.response.models.FailedPrecheck
import com.calbenex.trackunitgo.services.response.models.ICanError
import com.calbenex.trackunitgo.views.ServiceItemView
import com.calbenex.trackunitlib.widgets.CalbenexAdapter
import com.calbenex.trackunitlib.widgets.CalbenexTextView
import timber.log.Timber

/**
 * The suppression applies to the whole object, which covers the text built by concatenation, such
 * as the "title - description" body and the " (typeName)" suffix in alarmTypeLabel.
 */
@SuppressLint("SetTextI18n")
object EventRowHelper {

    /**
     * Maps an EventType to a localized title through a string resource. SERVICE_HOUR2 shares the
     * hour title, SERVICE_MANAGEMENT reuses the service details header, and any value not listed
     * falls to the unknown-event title.
     */
    @JvmStatic
    fun getEventTypeTitle(eventType: EventType): String = Localizer.get().getText(when (eventType) {
        EventType.DAMAGEREPORT -> R.string.event_type_issue_text
        EventType.CAN_ERROR -> R.string.event_type_can_error_text
        EventType.ALERT -> R.string.event_type_alert_text
        EventType.MACHINE_FAULT -> R.string.event_type_machine_fault_error_text
        EventType.FLUCTUATING_CAN_ERROR -> R.string.event_type_fluctuating_can_error_text
        EventType.PRECHECK -> R.string.event_type_failed_precheck_text
        EventType.SERVICE_KM -> R.string.event_type_service_km_text
        EventType.SERVICE_HOUR -> R.string.event_type_service_hour_text
        EventType.SERVICE_CALENDER -> R.string.event_type_service_calendar_text
        EventType.SERVICE_MANAGEMENT -> R.string.service_details_service_header
        EventType.SERVICE_HOUR2 -> R.string.event_type_service_hour_text
        EventType.DISMISS -> R.string.event_type_dismiss_text
        else -> R.string.machine_home_events_unknown_eventtype_title
    })

    /**
     * Picks the top-container background by the raw criticality string. Only "CRITICAL" and
     * "MEDIUM" have their own drawables, so "LOW", "NONE" or any unexpected value all get the low
     * background.
     */
    @JvmStatic
    fun criticalityBackground(context: Context, criticality: String): Drawable? = when (criticality) {
        "CRITICAL" -> R.drawable.event_top_background_critical
        "MEDIUM" -> R.drawable.event_top_background_medium
        else -> R.drawable.event_top_background_low
    }.let { ContextCompat.getDrawable(context, it) }

    /**
     * Hides the container first, so a recycled row never keeps a field from an earlier event. It
     * shows the container again only when value is non-null, after putting value into the label
     * view. For example, a null sourceAddress leaves the SA row hidden.
     */
    private fun bindErrorField(view: View, containerResId: Int, labelResId: Int, value: String?) {
        val container = view.findViewById<View>(containerResId)
        container.visibility = View.GONE
        value?.let {
            view.findViewById<TextView>(labelResId).text = value
            container.visibility = View.VISIBLE
        }
    }

    /**
     * Fills a row from a MapEvent.Event. Unlike bindEventResponse, it starts by assuming the type
     * is unknown and clears the flag in each recognised branch.
     */
    @JvmStatic
    fun bindEvent(
        context: Context,
        viewHolder: CalbenexAdapter.CalbenexViewHolder<*>,
        event: MapEvent.Event,
        defaultOverlayDrawable: Drawable?,
        dismissedOverlayDrawable: Drawable?,
    ): Unit = with(viewHolder) {
        // The view holder caches views by id. The first bind registers every id used below and
        // marks the holder as set, so later binds of the same recycled holder only call getView.
        if (!isViewHolderSet) {
            setView<TextView?>(R.id.eventId)
            setView<View?>(R.id.eventBodyTopContainer)
            setView<RelativeLayout>(R.id.serviceItemView)
            setView<View?>(R.id.eventBodyBottomContainer)
            setView<View?>(R.id.errorContainer)
            setView<View?>(R.id.arrowChevron)
            setView<TextView?>(R.id.eventTime)
            setView<ImageView?>(R.id.eventIcon)
            setView<TextView?>(R.id.eventType)
            setView<TextView?>(R.id.eventState)
            setView<TextView?>(R.id.machineEventState)
            setView<View?>(R.id.canDetails)
            setView<View?>(R.id.firstContainer)
            setView<TextView?>(R.id.second_value_label)
            setView<TextView?>(R.id.second_value)
            setView<View?>(R.id.eventOverlay)
            setViewHolderSet()
        }

        // The ID line is formatted from the value BaseEventDetailActivity.getEventId returns for
        // this event's id.
        getView<TextView>(R.id.eventId).text = String.format("ID: %s", BaseEventDetailActivity.getEventId(event.eventId))

        val eventTopContainer = getView<View>(R.id.eventBodyTopContainer)
        val eventServiceItemContainer = getView<ServiceItemView>(R.id.serviceItemView)
        // These resets undo what a previous bind of this holder may have changed: the unknown-row
        // layout, a visible service item, or a hidden chevron. Without them, a recycled row would
        // show the wrong sections.
        eventServiceItemContainer.visibility = View.GONE
        val eventBodyBottomContainer = getView<View>(R.id.eventBodyBottomContainer)
        eventBodyBottomContainer.visibility = View.VISIBLE
        val errorContainer = getView<View>(R.id.errorContainer)
        errorContainer.visibility = View.GONE
        val arrowChevron = getView<View>(R.id.arrowChevron)
        arrowChevron.visibility = View.VISIBLE

        val eventTime = getView<TextView>(R.id.eventTime)
        val eventIcon = getView<ImageView>(R.id.eventIcon)
        val eventTitle = getView<TextView>(R.id.eventType)
        val eventState = getView<TextView>(R.id.eventState)
        val stateView = getView<TextView>(R.id.machineEventState)
        val errorLayout = getView<View>(R.id.canDetails)
        // The CAN details block and the first value container are hidden for every event on this
        // path, so only the second value row carries body text.
        errorLayout.visibility = View.GONE
        getView<View>(R.id.firstContainer).visibility = View.GONE
        val secondValueLabel = getView<TextView>(R.id.second_value_label)
        val secondValue = getView<TextView>(R.id.second_value)

        // The time text comes from the formatEventTime extension on timeOn.
        eventTime.text = event.timeOn.formatEventTime()

        //region overlay
        setOverlay(viewHolder, event.status?.dismissed == true, dismissedOverlayDrawable, defaultOverlayDrawable)
        //endregion

        //region states
        event.criticality?.let {
            // When criticality is null this whole block is skipped, so the label and top
            // background keep whatever this holder showed before.
            setCriticalityLabel(context, eventState, it.rawValue)
            eventTopContainer.background = criticalityBackground(context, it.rawValue)
        }
        event.state?.let {
            // The state label is set only when state is non-null. setStateLabel never changes
            // visibility.
            setStateLabel(context, stateView, it.rawValue)
        }

        // The body text is cleared before the description is applied, so a null description gives
        // an empty body instead of the previous row's text.
        secondValue.text = ""
        event.description?.let {
            secondValue.text = it.trim()
        }

        //endregion

        //region details
        var otherEvent = true
        // The title comes from the EventType mapping. The branches below switch on the raw
        // MachineEventType instead.
        val eventType = EventType.fromMachineEventType(event.type)
        eventTitle.text = getEventTypeTitle(eventType)

        try {
            // Each recognised branch sets the icon and the label for the second value and clears
            // otherEvent. Types without a branch, and any exception, leave or set otherEvent true.
            when (event.type) {
                MachineEventType.CAN_ERROR, MachineEventType.FLUCTUATING_CAN_ERROR, MachineEventType.MACHINE_FAULT -> {

                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_can_error))
                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_interpretation_text)
                    otherEvent = false

                }
                MachineEventType.PRE_CHECK -> {

                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_precheck))
                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_check_name_text)
                    otherEvent = false
                }
                MachineEventType.DAMAGE_REPORT -> {
                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_damagereport))
                    secondValueLabel.text = Localizer.get().getText(R.string.issue_labels_description_text)
                    otherEvent = false

                }
                MachineEventType.ALERT -> {
                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_can_error))
                    // Alert rows get no click target in the listener below, so the chevron is
                    // hidden but keeps its space.
                    arrowChevron.visibility = View.INVISIBLE
                    secondValueLabel.text = Localizer.get().getText(R.string.issue_labels_description_text)
                    otherEvent = false
                }
                MachineEventType.SERVICE_HOUR, MachineEventType.SERVICE_HOUR2, MachineEventType.SERVICE_KM,
                MachineEventType.SERVICE_CALENDAR, -> {


                    // The icon is set only if the mapper returns a resource. With null, the icon
                    // keeps whatever this holder showed before.
                    val type = ServiceType.fromMachineEventType(event.type)
                    ServiceIconMapper.iconResource(type)?.let {
                        eventIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                    }

                    secondValueLabel.text = Localizer.get().getText(R.string.service_details_service_type_header)
                    otherEvent = false
                }
                MachineEventType.SERVICE -> {
                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_service_calendar))
                    arrowChevron.visibility = View.INVISIBLE
                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_description_text)
                    // Replaces the trimmed description set earlier with the raw value, which may
                    // be null.
                    secondValue.text = event.description
                    otherEvent = false
                }
                else -> otherEvent = true
            }

            // The listener captures this event and dispatches on its type at click time. ALERT,
            // SERVICE and unrecognised types reach the empty else, so tapping them does nothing.
            viewHolder.itemView.setOnClickListener {
                when (event.type) {
                    MachineEventType.CAN_ERROR -> EventNavigator.openCanErrorDetails(context, event.eventId)
                    MachineEventType.FLUCTUATING_CAN_ERROR -> EventNavigator.openFluctuatingCanErrorDetails(context, event.eventId)
                    MachineEventType.MACHINE_FAULT -> EventNavigator.openMachineFaultDetails(context, event.eventId)

                    MachineEventType.DAMAGE_REPORT -> EventNavigator.openDamageReportDetails(context, event.eventId)
                    MachineEventType.PRE_CHECK -> EventNavigator.openPreCheckDetails(context, event.eventId)
                    MachineEventType.SERVICE_HOUR, MachineEventType.SERVICE_HOUR2, MachineEventType.SERVICE_KM,
                    MachineEventType.SERVICE_CALENDAR, -> EventNavigator.openServiceDetails(context, event.eventId)
                    else -> {
                        // Do nothing
                    }
                }
            }


        } catch (e: Exception) {
            // Any exception from the branches is logged and the row falls back to the unknown
            // layout below.
            Timber.e(e)
            otherEvent = true
        }
        // The unknown layout replaces the icon and title, hides the body, shows the error
        // container and hides the chevron. The reset at the top of the next bind undoes these
        // changes.
        if (otherEvent) {
            eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_damagereport))
            eventTitle.text = Localizer.get().getText(R.string.machine_home_events_unknown_eventtype_title)
            eventBodyBottomContainer.visibility = View.GONE
            errorContainer.visibility = View.VISIBLE
            arrowChevron.visibility = View.INVISIBLE
        }
        //endregion
    }

    /**
     * Fills a row from an EventResponse whose integer type selects the branch. The two colors are
     * used only for the precheck counts.
     */
    @JvmStatic
    fun bindEventResponse(
        context: Context,
        viewHolder: CalbenexAdapter.CalbenexViewHolder<*>,
        event: EventResponse,
        errorColor: Int,
        primaryHighlightColor: Int,
        defaultOverlayDrawable: Drawable?,
        dismissedOverlayDrawable: Drawable?,
    ): Unit = with(viewHolder) {
        // This path also registers the first value label and its CalbenexTextView, which the
        // precheck branch needs.
        if (!isViewHolderSet) {
            setView<TextView?>(R.id.eventId)
            setView<View?>(R.id.eventBodyTopContainer)
            setView<ServiceItemView>(R.id.serviceItemView)
            setView<View?>(R.id.eventBodyBottomContainer)
            setView<View?>(R.id.errorContainer)
            setView<View?>(R.id.arrowChevron)
            setView<TextView?>(R.id.eventTime)
            setView<ImageView?>(R.id.eventIcon)
            setView<TextView?>(R.id.eventType)
            setView<TextView?>(R.id.eventState)
            setView<TextView?>(R.id.machineEventState)
            setView<View?>(R.id.canDetails)
            setView<View?>(R.id.firstContainer)
            setView<TextView?>(R.id.first_value_label)
            setView<CalbenexTextView?>(R.id.first_value)
            setView<TextView?>(R.id.second_value_label)
            setView<TextView?>(R.id.second_value)
            setView<View?>(R.id.eventOverlay)
            setViewHolderSet()
        }

        getView<TextView>(R.id.eventId).text = String.format("ID: %s", BaseEventDetailActivity.getEventId(event.eventId))

        val eventTopContainer = getView<View>(R.id.eventBodyTopContainer)
        val eventServiceItemContainer = getView<ServiceItemView>(R.id.serviceItemView)
        eventServiceItemContainer.visibility = View.GONE
        val eventBodyBottomContainer = getView<View>(R.id.eventBodyBottomContainer)
        eventBodyBottomContainer.visibility = View.VISIBLE
        val errorContainer = getView<View>(R.id.errorContainer)
        errorContainer.visibility = View.GONE
        val arrowChevron = getView<View>(R.id.arrowChevron)
        arrowChevron.visibility = View.VISIBLE

        val eventTime = getView<TextView>(R.id.eventTime)
        val eventIcon = getView<ImageView>(R.id.eventIcon)
        val eventTitle = getView<TextView>(R.id.eventType)
        val eventState = getView<TextView>(R.id.eventState)
        val errorLayout = getView<View>(R.id.canDetails)
        errorLayout.visibility = View.GONE
        val firstContainer = getView<View>(R.id.firstContainer)
        val firstValueLabel = getView<TextView>(R.id.first_value_label)
        val firstValue = getView<CalbenexTextView>(R.id.first_value)
        // The first container starts visible, and every branch except the one for 2 hides it
        // again.
        firstContainer.visibility = View.VISIBLE
        val secondValueLabel = getView<TextView>(R.id.second_value_label)
        val secondValue = getView<TextView>(R.id.second_value)
        // The body text is cleared up front, because some branches below never set it.
        secondValue.text = ""

        // The time text comes from the formatResponseTime extension on timeOn.
        eventTime.text = event.timeOn.formatResponseTime()

        //region states
        setCriticalityLabel(context, eventState, event.criticality)
        //endregion

        //region overlay
        setOverlay(viewHolder, event.isDismissed, dismissedOverlayDrawable, defaultOverlayDrawable)
        //endregion

        //region colors
        eventTopContainer.background = criticalityBackground(context, event.criticality)
        //endregion

        var otherEventType = false
        // The title is derived from the integer type through EventType.fromEventType. An unmapped
        // value gets the unknown title from getEventTypeTitle.
        val eventType = EventType.fromEventType(event.type)
        eventTitle.text = getEventTypeTitle(eventType)

        try {
            when (event.type) {
                // The branch for 1 casts data to DamageReport. If data has another class, the cast
                // throws and the catch shows the unknown row.
                1 -> {
                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_damagereport))

                    firstContainer.visibility = View.GONE
                    secondValueLabel.text = Localizer.get().getText(R.string.issue_labels_description_text)

                    val damageReport = event.data as DamageReport
                    val title = damageReport.getTitle()
                    // Event body section
                    if (!title.isNullOrBlank() && !event.description.isNullOrBlank()) {
                        secondValue.text = "$title - ${event.description}"
                    } else if (!title.isNullOrBlank()) {
                        secondValueLabel.text = Localizer.get().getText(R.string.issue_labels_title_text)
                        secondValue.text = title.trim()
                    } else if (!event.description.isNullOrBlank()) {
                        secondValue.text = event.description?.trim()
                    } else {
                        secondValue.text = ""
                    }
                }
                2 -> {

                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_precheck))

                    // The branch for 2 casts data to FailedPrecheck. A different class throws and
                    // lands in the catch.
                    val failedPrecheck = event.data as FailedPrecheck
                    firstValueLabel.text = Localizer.get().getText(R.string.event_details_general_failed_text)

                    // Builds the count as two colored spans. Example: failedAmount 2 and
                    // precheckItemsAmount 5 show "2" in primaryHighlightColor followed by " / 5"
                    // in errorColor.
                    firstValue.text = CalbenexTextView.Spannables.addColor(failedPrecheck.precheck.failedAmount.toString(), primaryHighlightColor)
                    firstValue.addText(CalbenexTextView.Spannables.addColor(" / " + failedPrecheck.precheck.precheckItemsAmount, errorColor))

                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_check_name_text)
                    secondValue.text = event.description
                }
                3, 4, 5, 6 -> {
                    // For 3 to 6, the icon comes from ServiceIconMapper. The !! throws when no
                    // resource is mapped, and that exception is caught below and turns the row
                    // into the unknown layout.
                    val type = ServiceType.fromEventType(event.type)

                    ServiceIconMapper.iconResource(type)!!.let {
                        eventIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                    }

                    // The generic body is hidden, and the ServiceItemView, hidden by the reset
                    // above, is bound and shown in its place.
                    eventBodyBottomContainer.visibility = View.GONE
                    eventServiceItemContainer.bindEvent(event, null)
                    eventServiceItemContainer.visibility = View.VISIBLE
                }
                // Types 7 and 8 share this body, which casts data to ICanError and fills the SA,
                // SPN, FMI and fault code rows. The listener below still opens a different detail
                // screen for each.
                7, 8 -> {

                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_can_error))
                    firstContainer.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    val canError = event.data as ICanError
                    bindCanError(viewHolder.itemView, canError)
                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_interpretation_text)
                    secondValue.text = event.description
                }
                9 -> {
                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_can_error))
                    firstContainer.visibility = View.GONE
                    // The label for an alert is the localized alarm type, looked up from the
                    // alert's typeDescription by alarmTypeLabel.
                    val alert = event.data as Alert
                    secondValueLabel.text = alarmTypeLabel(alert.typeDescription)
                    secondValue.text = event.description

                }
                10 -> {
                    eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_can_error))
                    firstContainer.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE

                    // Type 10 uses the same CAN error body as 7 and 8, but the listener opens the
                    // machine fault details.
                    val canError = event.data as ICanError

                    bindCanError(viewHolder.itemView, canError)
                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_interpretation_text)
                    secondValue.text = event.description
                }
                // Type 12 has no case in the click listener, so the chevron is hidden to match a
                // row that opens nothing.
                12 -> {
                    val type = ServiceType.fromEventType(event.type)
                    ServiceIconMapper.iconResource(type)!!.let {
                        eventIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                    }
                    firstContainer.visibility = View.GONE
                    secondValueLabel.text = Localizer.get().getText(R.string.event_details_general_description_text)
                    secondValue.text = event.description
                    arrowChevron.visibility = View.INVISIBLE
                }
                else -> otherEventType = true
            }

            // Set after the when, so a type whose branch threw gets none on this bind; the unknown
            // row below clears the one an earlier event left.
            viewHolder.itemView.setOnClickListener {
                when (event.type) {
                    1 -> EventNavigator.openDamageReportDetails(context, event.eventId)
                    3, 4, 5, 6 -> EventNavigator.openServiceDetails(context, event.eventId)
                    2 -> EventNavigator.openPreCheckDetails(context, event.eventId)
                    7 -> EventNavigator.openCanErrorDetails(context, event.eventId)
                    8 -> EventNavigator.openFluctuatingCanErrorDetails(context, event.eventId)
                    9 -> EventNavigator.openAlertDetails(context, event.eventId)
                    10 -> EventNavigator.openMachineFaultDetails(context, event.eventId)
                    else -> {
                        // Do nothing
                    }
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
            otherEventType = true
        }

        // Types reaching the else and any caught exception end here. The listener is cleared so
        // the row stays inert.
        if (otherEventType) {
            eventIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_damagereport))
            eventTitle.text = Localizer.get().getText(R.string.machine_home_events_unknown_eventtype_title)
            eventBodyBottomContainer.visibility = View.GONE
            errorContainer.visibility = View.VISIBLE
            arrowChevron.visibility = View.INVISIBLE
            viewHolder.itemView.setOnClickListener(null)
        }
    }


    /**
     * Sets the overlay background from the dismissed flag. If the holder has no overlay view,
     * getView returns null and nothing is changed. In bindEvent a null status counts as not
     * dismissed.
     */
    private fun setOverlay(
        viewHolder: CalbenexAdapter.CalbenexViewHolder<*>,
        isDismissed: Boolean,
        dismissedOverlayDrawable: Drawable?,
        defaultOverlayDrawable: Drawable?,
    ) {
        viewHolder.getView<View?>(R.id.eventOverlay)?.let {
            it.background = if (isDismissed) dismissedOverlayDrawable else defaultOverlayDrawable
        }
    }

    /**
     * Uses the enum constant's name as the alarm type key, so it shares the lookup and fallback of
     * alarmTypeLabel.
     */
    @JvmStatic
    fun alertTypeLabel(alertType: AlertEventType): String {
        return alarmTypeLabel(alertType.name)
    }

    /**
     * Builds a dynamic resource key from the type name and returns the localized text when the
     * Localizer gives a non-empty string. Example: typeName "X" is looked up as
     * "event_type.alert.alarmtype.X". If that text is empty, or typeName is null, the result is
     * the UNKNOWN text plus " (X)", or " (null)" through Kotlin string interpolation.
     */
    @JvmStatic
    fun alarmTypeLabel(typeName: String?): String {
        if (typeName != null) {
            val localizedString = Localizer.get().getText("event_type.alert.alarmtype.${typeName}")
            if (localizedString.isNotEmpty()) {
                return localizedString
            }
        }
        return Localizer.get().getText(R.string.event_type_alert_alarmtype_UNKNOWN) + " ($typeName)"
    }

    /**
     * Fills the four CAN error rows from the interface's fields. The numeric fields are turned
     * into strings and the fault code is used as it is, and each null field hides its row through
     * bindErrorField.
     */
    @JvmStatic
    fun bindCanError(itemView: View, canError: ICanError) {

        bindErrorField(itemView, R.id.errorTypeSA, R.id.errorSAType, canError.sourceAddress?.toString())
        bindErrorField(itemView, R.id.errorTypeSPN, R.id.errorSPNType, canError.suspectParameterNumber?.toString())
        bindErrorField(itemView, R.id.errorTypeFMI, R.id.errorFMIType, canError.failureModeIdentifier?.toString())
        bindErrorField(itemView, R.id.faultCodeContainer, R.id.errorFaultCode, canError.faultCode)
    }

    /**
     * Sets the criticality text and colored pill for the four known values. Any other string
     * leaves the text and background as they were, but the label is still made visible.
     */
    @JvmStatic
    fun setCriticalityLabel(context: Context, eventState: TextView?, criticality: String) {
        eventState?.apply {
            when (criticality) {
                "LOW" -> {
                    text = Localizer.get().getText(R.string.machine_events_criticality_low)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_grey)
                }
                "CRITICAL" -> {
                    text = Localizer.get().getText(R.string.machine_events_criticality_critical)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_red)
                }
                "MEDIUM" -> {
                    text = Localizer.get().getText(R.string.machine_events_criticality_medium)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_yellow)
                }
                "NONE" -> {
                    text = Localizer.get().getText(R.string.machine_events_criticality_none)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_blue)
                }
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Sets the state text and pill background for the five known states. Unknown states leave the
     * view as it was, and visibility is never changed here.
     */
    @JvmStatic
    fun setStateLabel(context: Context, stateView: TextView?, state: String) {
        stateView?.apply {
            when (state) {
                "OPEN" -> {
                    text = Localizer.get().getText(R.string.eventlog_status_open)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_state_open)
                }
                "ACTIVATED" -> {
                    text = Localizer.get().getText(R.string.eventlog_status_activated)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_state_activated)
                }
                "EDITED" -> {
                    text = Localizer.get().getText(R.string.eventlog_status_edited)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_state_edited)
                }
                "DISMISSED" -> {
                    text = Localizer.get().getText(R.string.eventlog_status_dismissed)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_dismissed)
                }
                "RESOLVED" -> {
                    text = Localizer.get().getText(R.string.eventlog_status_resolved)
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_event_state_resolved)
                }
            }
        }
    }
}
