/*
 * Supplies the icon and the styled two-line text shown in place of an empty list. The location
 * variants check disabled location services before the offline flag, so that case wins over a load
 * error; otherwise the error flag chooses between the offline texts and the caller's. Icons load
 * through the application object and texts through Localizer, so no method needs a context
 * argument.
 */
package com.calbenex.trackunitgo.helpers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.calbenex.trackunitgo.FleetApplication;
import com.manitou.trackunitgo.R;

/**
 * The icon and text of an empty list. A load error (offline) and disabled location services have
 * their own icon and text in place of the list's.
 */
public final class PlaceholderHelper {

    private PlaceholderHelper() {
    }

    public static Drawable getIcon(boolean error, @DrawableRes int emptyIcon) {
        // With error false the caller's emptyIcon is loaded; with error true the offline icon
        // replaces it for any list.
        return ContextCompat.getDrawable(FleetApplication.get(), error ? R.drawable.icon_offline : emptyIcon);
    }

    /** The title in bold over the body. */
    public static CharSequence getText(boolean error, String title, String body) {
        if (error) {
            // Recurses with error false so the offline title and body go through the same
            // bold-title layout below.
            return getText(false, string(R.string.placeholder_offline_title), string(R.string.placeholder_offline_body));
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading onto the newline and body
        // appended after the title.
        return new SpannableStringBuilder().append(title, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("\n").append(body);
    }

    public static Drawable getIconWithLocation(boolean offline, boolean locationServicesDisabled, @DrawableRes int emptyIcon) {
        // Location disabled wins even when offline is true: with both flags true the
        // location-disabled icon is shown.
        return locationServicesDisabled ? getIcon(false, R.drawable.icon_location_disabled) : getIcon(offline, emptyIcon);
    }

    public static CharSequence getTextWithLocation(boolean offline, boolean locationServicesDisabled, String title, String body) {
        return locationServicesDisabled
                ? getText(false, string(R.string.placeholder_location_disabled_title), string(R.string.placeholder_location_disabled_body))
                : getText(offline, title, body);
    }

    private static String string(int id) {
        return Localizer.getInstance().getString(id);
    }
}
