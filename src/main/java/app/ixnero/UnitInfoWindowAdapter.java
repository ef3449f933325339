package app.ixnero;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** The unit marker's info window: the view its fragment built (fix time and address) as the whole window. */
public class UnitInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final View window;

    public UnitInfoWindowAdapter(Fragment owner, View window) {
        this.window = window;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return window;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
