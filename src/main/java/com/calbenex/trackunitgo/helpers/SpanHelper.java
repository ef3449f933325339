/*
 * Wraps a text in a SpannableStringBuilder and sets one span over the first match of a part, found
 * by a plain case-sensitive indexOf: highlight colours it, applyTypeface swaps its typeface. When
 * the part is absent the text comes back unstyled, with no error.
 */
package com.calbenex.trackunitgo.helpers;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.ColorInt;

/** Styles a part of a text: its first occurrence, if the text holds it. */
public final class SpanHelper {

    private SpanHelper() {
    }

    /** The text with the part in the colour. */
    public static SpannableStringBuilder highlight(String text, String part, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        span(builder, part, new ForegroundColorSpan(color));
        return builder;
    }

    /** Sets the part in the typeface. */
    public static void applyTypeface(SpannableStringBuilder builder, String part, Typeface typeface) {
        // A MetricAffectingSpan changes measuring as well as drawing, so the part is laid out with
        // the new typeface's widths, not just painted in it.
        span(builder, part, new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(typeface);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(typeface);
            }
        });
    }

    private static void span(SpannableStringBuilder builder, String part, Object what) {
        // Only the first occurrence is styled; for the text "Unit 12" and the part "12", start is
        // 5 and the span covers 5 to 7.
        int start = builder.toString().indexOf(part);
        if (start >= 0) {
            builder.setSpan(what, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
