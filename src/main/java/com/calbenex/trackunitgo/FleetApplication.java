package com.calbenex.trackunitgo;

import android.app.Application;
import android.content.Context;

import com.calbenex.trackunitgo.services.GraphQlClient;
import com.calbenex.trackunitgo.services.realm.models.RealmLiveUnit;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import app.machines.map.GetAllMachinesQuery;
import io.realm.Realm;
import timber.log.Timber;

/** The app; keeps itself for the clients and helpers that need a context, and syncs the fleet at start. */
public class FleetApplication extends Application {
    private static FleetApplication instance;

    public static Context get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        syncFleet();
    }

    /**
     * Loads all machines and writes, in one transaction, a RealmMachine per machine and a
     * RealmLiveUnit per machine with a unit and a location. An error is logged and nothing is
     * written.
     */
    public void syncFleet() {
        GraphQlClient.getInstance().getAllMachines(new GraphQlClient.OnDataFetchedCallback<List<GetAllMachinesQuery.Machine>>() {
            @Override
            public void onSuccess(List<GetAllMachinesQuery.Machine> machines) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(r -> {
                        for (GetAllMachinesQuery.Machine machine : machines) {
                            store(r, machine);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                Timber.e(t);
            }
        });
    }

    private static void store(Realm realm, GetAllMachinesQuery.Machine machine) {
        GetAllMachinesQuery.Unit unit = machine.getUnit();
        GetAllMachinesQuery.Metadata metadata = machine.getMetadata();
        Integer year = metadata.getProductionYear();
        realm.insertOrUpdate(new RealmMachine(machine.getId(), unit == null ? 0 : unit.getId(),
                unit == null ? null : unit.getSerialNumber(), machine.getName(), metadata.getModel(),
                metadata.getBrand(), metadata.getCategory(), metadata.getVin(),
                year == null ? null : new GregorianCalendar(year, Calendar.JANUARY, 1).getTime(), machine.getImageUrl(),
                machine.getScore() == null ? 0 : machine.getScore()));

        GetAllMachinesQuery.Location location = machine.getLocation();
        if (unit != null && location != null) {
            realm.insertOrUpdate(new RealmLiveUnit(String.valueOf(unit.getId()),
                    location.getAddress() == null ? null : location.getAddress().getFragments().getAddressFragment().getCity(),
                    null, location.getState() == null ? null : location.getState().getRawValue(), location.getDirection()));
        }
    }
}
