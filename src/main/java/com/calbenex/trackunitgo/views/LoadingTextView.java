package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calbenex.trackunitgo.services.GraphQlClient;
import com.manitou.trackunitgo.R;

import java.util.Objects;
import java.util.function.Function;

/** A text that shows what the backend answered, and nothing after an error. */
abstract class LoadingTextView extends TextView {

    LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A listener (for ServiceHandler or GraphQlClient) that shows the text made from the answer, or nothing on an error. */
    <T> GraphQlClient.OnDataFetchedCallback<T> show(Function<T, CharSequence> text) {
        return new GraphQlClient.OnDataFetchedCallback<T>() {
            @Override
            public void onSuccess(T response) {
                setText(text.apply(response));
            }

            @Override
            public void onError(Throwable t) {
                setText(null);
            }
        };
    }

    /** One line "label: value unit"; a missing value or unit is left out. */
    String row(Object label, Object value, Object unit) {
        return getContext().getString(R.string.view_value_row, label, Objects.toString(value, ""), Objects.toString(unit, "")).trim();
    }
}
