/*
 * Starts the app. onCreate stores the instance for static access, plants a debug log tree at most
 * once, and starts a fleet sync. syncFleet requests machines, unit groups and unit categories.
 * Each success callback opens a Realm, writes its rows in one transaction and closes the Realm,
 * while each error callback only logs. Machine rows come from store, which also writes a live-unit
 * row with a distance computed by distanceKm.
 */
package com.calbenex.trackunitgo;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.calbenex.trackunitgo.services.GraphQlClient;
import com.calbenex.trackunitgo.services.ServiceHandler;
import com.calbenex.trackunitgo.services.realm.models.RealmLiveUnit;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.realm.models.RealmString;
import com.calbenex.trackunitgo.services.realm.models.RealmUnitCategory;
import com.calbenex.trackunitgo.services.realm.models.RealmUnitGroup;
import com.calbenex.trackunitgo.services.response.UnitGroupResponse;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Function;

import app.ixnero.BaseListFragment2;
import app.machines.map.GetAllMachinesQuery;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import timber.log.Timber;

/** The app; keeps itself for the clients and helpers that need a context, and syncs the fleet at start. */
public class FleetApplication extends Application {
    /**
     * Set in onCreate; get() returns null until then.
     */
    private static FleetApplication instance;

    public static Context get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Plants only when no tree exists, so a tree planted elsewhere first is not joined by a
        // second one, which would print each log line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        syncFleet();
    }

    /**
     * Loads all machines and writes, in one transaction, a RealmMachine per machine and a
     * RealmLiveUnit per machine with a unit and a location (its distance in km from the device's
     * last known location, null without one); then the unit groups and the unit categories, each
     * kind in one transaction. An error is logged and nothing of that load is written.
     */
    public void syncFleet() {
        // Read once before the request, so every machine in this load is measured from the same
        // point, even if the device moves before the response arrives.
        Location here = BaseListFragment2.lastKnownLocation(this);
        GraphQlClient.getInstance().getAllMachines(new GraphQlClient.OnDataFetchedCallback<List<GetAllMachinesQuery.Machine>>() {
            @Override
            public void onSuccess(List<GetAllMachinesQuery.Machine> machines) {
                // try-with-resources closes this Realm instance after the transaction. If store
                // throws, executeTransaction cancels the transaction and rethrows, so no machine
                // of the batch is kept.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(r -> {
                        for (GetAllMachinesQuery.Machine machine : machines) {
                            store(r, machine, here);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                Timber.e(t);
            }
        });
        // Groups and categories share one response type and differ only in the row they build.
        ServiceHandler.loadUnitGroups(storeAll(group -> new RealmUnitGroup(group.getId(), group.getName(), unitIds(group))));
        ServiceHandler.loadUnitCategories(storeAll(category -> new RealmUnitCategory(category.getId(), category.getName(), unitIds(category))));
    }

    /** Writes a row for each group or category in one transaction; an error is logged. */
    private static ServiceHandler.OnResponseListener<List<UnitGroupResponse>> storeAll(Function<UnitGroupResponse, RealmModel> row) {
        return new ServiceHandler.OnResponseListener<List<UnitGroupResponse>>() {
            @Override
            public void onSuccess(List<UnitGroupResponse> groups) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(r -> {
                        for (UnitGroupResponse group : groups) {
                            // insertOrUpdate replaces an object with the same primary key instead
                            // of inserting another.
                            r.insertOrUpdate(row.apply(group));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                Timber.e(t);
            }
        };
    }

    private static RealmList<RealmString> unitIds(UnitGroupResponse group) {
        RealmList<RealmString> ids = new RealmList<>();
        // Keeps the order that getUnits returns. getUnits must not be null, and an empty list
        // gives an empty RealmList.
        for (String id : group.getUnits()) {
            ids.add(new RealmString(id));
        }
        return ids;
    }

    private static void store(Realm realm, GetAllMachinesQuery.Machine machine, Location here) {
        GetAllMachinesQuery.Unit unit = machine.getUnit();
        GetAllMachinesQuery.Metadata metadata = machine.getMetadata();
        // Metadata is read without a null check, so every machine must carry it.
        Integer year = metadata.getProductionYear();
        // A missing unit becomes unit id 0 with a null serial, and a missing score becomes 0. A
        // production year becomes midnight on 1 January of that year in the default time zone.
        realm.insertOrUpdate(new RealmMachine(machine.getId(), unit == null ? 0 : unit.getId(),
                unit == null ? null : unit.getSerialNumber(), machine.getName(), metadata.getModel(),
                metadata.getBrand(), metadata.getCategory(), metadata.getVin(),
                year == null ? null : new GregorianCalendar(year, Calendar.JANUARY, 1).getTime(), machine.getImageUrl(),
                machine.getScore() == null ? 0 : machine.getScore()));

        GetAllMachinesQuery.Location location = machine.getLocation();
        // A live unit needs both a unit for its key and a location. Its key is the unit id as
        // text, so 42 becomes "42".
        if (unit != null && location != null) {
            realm.insertOrUpdate(new RealmLiveUnit(String.valueOf(unit.getId()),
                    location.getAddress() == null ? null : location.getAddress().getFragments().getAddressFragment().getCity(),
                    distanceKm(here, location.getCoordinates()), location.getState() == null ? null : location.getState().getRawValue(), location.getDirection()));
        }
    }

    private static Double distanceKm(Location from, GetAllMachinesQuery.Coordinates to) {
        if (from == null || to == null || to.getLatitude() == null || to.getLongitude() == null) {
            return null;
        }
        float[] metres = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        // distanceBetween writes the metres into the first slot as a float, and dividing by 1000.0
        // gives km, so 2500 m gives 2.5.
        return metres[0] / 1000.0;
    }
}
