/*
 * Fetches a machine's rental status through ServiceHandler and shows it as this view's text. When
 * the request fails, the text is cleared. In both cases the caller's LoadListener is told after
 * the text has changed.
 */
package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.response.RentalInfoResponse;
import com.manitou.trackunitgo.R;

/** A machine's rental status. */
public class RentalInfoView extends TextView {

    public interface LoadListener {
        void onError(Throwable t);

        void onSuccess();
    }

    public RentalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the status, or nothing after an error, then tells the listener. */
    public void load(int machineId, LoadListener listener) {
        // The listener is called without a null check, so callers must pass one.
        ServiceHandler.loadRentalInfo(machineId, new ServiceHandler.OnResponseListener<RentalInfoResponse>() {
            @Override
            public void onSuccess(RentalInfoResponse rental) {
                // Setting the text before notifying means a listener that reads this view already
                // sees the new status.
                setText(getContext().getString(R.string.rental_info_status, rental.getStatus()));
                listener.onSuccess();
            }

            @Override
            public void onError(Throwable t) {
                setText(null);
                listener.onError(t);
            }
        });
    }
}
