/*
 * Builds a two-line row in code: a medium-size name view with a generated id, and a due view
 * placed below it by that id. Both public bind methods lead into one private bind. It picks the
 * due text from the payload's due date first, then from its interval, and wires a long press to
 * hand the shown service back to the listener.
 */
package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbenex.trackunitgo.helpers.DateFormatter;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitgo.services.response.GetUnitServicesResponse;
import com.calbenex.trackunitgo.services.response.models.ServicePayload;
import com.manitou.trackunitgo.R;

/** A service's name over when it is due: on a date, or at a count of its unit. */
public class ServiceItemView extends RelativeLayout {

    /** Hears a long press on the row, with the service shown. */
    public interface ServiceInfoListener {
        void onServiceInfo(ServicePayload serviceInfo);
    }

    private final TextView name;
    private final TextView due;

    public ServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        name = new TextView(context);
        // The generated id is what the BELOW rule of the due view points at; without it the rule
        // would have no anchor.
        name.setId(generateViewId());
        name.setTextAppearance(android.R.style.TextAppearance_Medium);
        addView(name);
        due = new TextView(context);
        LayoutParams below = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        below.addRule(BELOW, name.getId());
        addView(due, below);
    }

    public void bindUnitService(GetUnitServicesResponse.UnitService service, ServiceInfoListener listener) {
        bind(service, listener);
    }

    /** Shows the service of a service event (codes 3 to 6 and 12); another payload throws ClassCastException. */
    public void bindEvent(EventResponse event, ServiceInfoListener listener) {
        bind((ServicePayload) event.getData(), listener);
    }

    private void bind(ServicePayload service, ServiceInfoListener listener) {
        name.setText(service.getServiceName());
        // A due date wins over an interval when a payload has both. With neither, the text is
        // emptied so a reused row keeps no earlier value.
        if (service.getDueDate() != null) {
            due.setText(getContext().getString(R.string.service_due_date, DateFormatter.formatMillis(DateFormatter.parse(service.getDueDate()).getMillis())));
        } else if (service.getInterval() != null) {
            due.setText(getContext().getString(R.string.service_due_interval, service.getCurrentValue(), service.getInterval(), service.getUnit()));
        } else {
            due.setText("");
        }
        // A null listener also removes any long-press handler left from an earlier bind.
        setOnLongClickListener(listener == null ? null : v -> {
            listener.onServiceInfo(service);
            return true;
        });
    }
}
