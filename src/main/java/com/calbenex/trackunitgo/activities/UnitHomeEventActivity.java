package com.calbenex.trackunitgo.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ixnero.IxneRoEventsFragment;
import app.ixnero.UnitHomeFragment;

import com.calbenex.trackunitgo.helpers.EventNavigator;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.services.response.LiveUnitsResponse;
import com.calbenex.trackunitlib.widgets.CalbenexFragmentAdapter;
import com.calbenex.trackunitlib.widgets.CalbenexViewPager;
import com.manitou.trackunitgo.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A machine's screen for the UNIT_ID extra: its home page, then its events page, in a pager. The
 * machine id is the MACHINE_ID extra, or the stored machine's when the extra is absent; a
 * TRIGGERED_FROM extra of "alarms" opens the home page on its alarms tab. The unit and its live
 * position load when the home page asks (at its first refresh, on retry); directions lead to the
 * live position.
 */
public class UnitHomeEventActivity extends FragmentActivity
        implements IxneRoEventsFragment.OnLoadEventDataListener, UnitHomeFragment.OnUnitHomeListener {
    private int unitId;
    private RealmMachine machine;
    private UnitHomeFragment homeFragment;
    private IxneRoEventsFragment eventsFragment;
    private LiveUnitsResponse.LiveUnit liveUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew below, so the fragments of an earlier instance are not restored.
        super.onCreate(null);
        unitId = getIntent().getIntExtra("UNIT_ID", 0);
        machine = RealmQueryHelper.findFirst(RealmMachine.class, "unitId", unitId);
        int machineId = getIntent().getIntExtra("MACHINE_ID", machine == null ? 0 : machine.getMachineId());

        homeFragment = UnitHomeFragment.newInstance(unitId, machineId, getIntent().getStringExtra("TRIGGERED_FROM"));
        eventsFragment = IxneRoEventsFragment.newInstance(unitId, machineId, machine == null ? null : machine.getLinkImage());
        List<Fragment> pages = new ArrayList<>();
        pages.add(homeFragment);
        pages.add(eventsFragment);
        CalbenexViewPager pager = new CalbenexViewPager(this, null);
        pager.setId(R.id.viewpager);
        pager.setAdapter(new CalbenexFragmentAdapter(getSupportFragmentManager(), pages));
        setContentView(pager);
    }

    /** Loads the unit for both pages (its notes for the home page) and its live position for the map. */
    @Override
    public void onLoadUnitData() {
        ServiceHandler.loadUnit(unitId, new ServiceHandler.OnResponseListener<GetUnitResponse>() {
            @Override
            public void onSuccess(GetUnitResponse unit) {
                homeFragment.bindUnitData(unit);
                homeFragment.updateNotes(unit);
                eventsFragment.applyUnitResponse(unit);
            }

            @Override
            public void onError(Throwable t) {
                homeFragment.showLoadError();
            }
        });
        ServiceHandler.loadLiveUnit(unitId, new ServiceHandler.OnResponseListener<LiveUnitsResponse.LiveUnit>() {
            @Override
            public void onSuccess(LiveUnitsResponse.LiveUnit response) {
                liveUnit = response;
                homeFragment.updateLiveUnit(response);
            }

            @Override
            public void onError(Throwable t) {
                Timber.e(t);
            }
        });
    }

    /** The whole screen goes to the map. */
    @Override
    public void onMapOpen() {
        getActionBar().hide();
    }

    @Override
    public void onMapClose() {
        getActionBar().show();
    }

    /** Directions to the unit's live position; nothing before the position is known. */
    public void openDirection() {
        if (liveUnit != null && liveUnit.getLocation() != null) {
            EventNavigator.openDirections(this, liveUnit.getLocation().getLatitude(), liveUnit.getLocation().getLongitude(),
                    machine == null ? null : machine.getName());
        }
    }
}
