/*
 * Builds generated Apollo queries, runs them through one Apollo client, maps each answer's data to
 * the value the caller wants and posts it to the main thread. fetch is the single path for every
 * query: an answer with GraphQL errors or no data becomes an ApolloException routed to onFailure,
 * so callers see one error route. The Apollo client is cached with the URL it was built for,
 * rebuilt when BackendClient's base URL changes, and shares BackendClient's OkHttpClient.
 * Utilization instead takes the REST path through ServiceHandler.
 */
package com.calbenex.trackunitgo.services;

import android.location.Location;

import androidx.core.util.Pair;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calbenex.trackunitgo.apollo.type.CoordinateInput;
import com.calbenex.trackunitgo.apollo.type.CustomType;
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;
import com.calbenex.trackunitgo.apollo.type.MachinesInput;
import com.calbenex.trackunitgo.apollo.type.PageInput;
import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement;

import java.util.List;
import java.util.function.Function;

import app.machines.map.GetAllMachinesQuery;
import app.machines.map.GetFleetHomeMachinesPagedQuery;
import app.machines.map.GetMachineInsightsQuery;
import app.machines.map.model.MachineUtilizationResponse;

/**
 * Runs the app's GraphQL operations against <base URL>graphql. Answers arrive on the main thread;
 * a failed request or an answer with GraphQL errors reaches onError.
 */
public class GraphQlClient {
    private static final GraphQlClient INSTANCE = new GraphQlClient();

    private String apolloUrl;
    private ApolloClient apollo;

    /**
     * It has the same two callbacks as the REST listener, so one object can serve both kinds of
     * load.
     */
    public interface OnDataFetchedCallback<T> extends ServiceHandler.OnResponseListener<T> {
    }

    public static GraphQlClient getInstance() {
        return INSTANCE;
    }

    /**
     * One page (numbered from 1) of the machines within rangeKm of the location, nearest first,
     * with rental information; the page info holds the count of all matches.
     */
    public void getFleetHomeMachinesNearMe(Location location, int page, int pageSize, int rangeKm,
                                           OnDataFetchedCallback<Pair<GetFleetHomeMachinesPagedQuery.PageInfo, List<GetFleetHomeMachinesPagedQuery.Machine>>> callback) {
        // The second input is sent as absent rather than as null, so it is left out of the query's
        // variables.
        GetFleetHomeMachinesPagedQuery query = new GetFleetHomeMachinesPagedQuery(
                Input.fromNullable(new MachinesFilterInput(rangeKm)), Input.absent(),
                Input.fromNullable(new PageInput(page, pageSize)),
                new CoordinateInput(location.getLatitude(), location.getLongitude()), true);
        // The mapper runs on Apollo's callback thread before the post and splits the paged result
        // into the page info and the machine list, which the callback gets as one pair.
        fetch(query, (GetFleetHomeMachinesPagedQuery.Data data) -> Pair.create(
                data.getMachinesPaged().getPageInfo(), data.getMachinesPaged().getMachines()), callback);
    }

    public void getMachineInsights(int machineId, SystemOfMeasurement systemOfMeasurement,
                                   OnDataFetchedCallback<GetMachineInsightsQuery.Data> callback) {
        // Function.identity hands the whole Data object to the callback unchanged.
        fetch(new GetMachineInsightsQuery(machineId, systemOfMeasurement), Function.identity(), callback);
    }

    public void getAllMachines(OnDataFetchedCallback<List<GetAllMachinesQuery.Machine>> callback) {
        fetch(new GetAllMachinesQuery(new MachinesInput()), GetAllMachinesQuery.Data::getMachines, callback);
    }

    /** Read from the backend's REST path: no GraphQL operation serves it. */
    public void getMachineUtilization(int machineId, OnDataFetchedCallback<MachineUtilizationResponse> callback) {
        // This goes through ServiceHandler.enqueue, so a non-2xx answer arrives on onError as an
        // HttpException rather than as an ApolloException.
        ServiceHandler.enqueue(BackendClient.api().machineUtilization(machineId), callback);
    }

    /**
     * The raw Query type hides the data type from the compiler, so the caller must pass a mapper
     * whose input is that query's Data class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private <D, R> void fetch(Query query, Function<D, R> result, OnDataFetchedCallback<R> callback) {
        apollo().query(query).enqueue(new ApolloCall.Callback<D>() {
            @Override
            public void onResponse(Response<D> response) {
                // Null data with no errors also counts as a failure, so the mapper never receives
                // null data.
                if (response.hasErrors() || response.getData() == null) {
                    // Calls this callback's own onFailure, so the error reaches the caller through
                    // the same main-thread post.
                    onFailure(new ApolloException("GraphQL errors: " + response.getErrors()));
                } else {
                    R value = result.apply(response.getData());
                    // Apollo calls back on its own thread, so both branches post to the main
                    // looper.
                    BackendClient.onMain(() -> callback.onSuccess(value));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                BackendClient.onMain(() -> callback.onError(e));
            }
        });
    }

    /** The client for the current base URL; built anew when the setting changed. */
    private synchronized ApolloClient apollo() {
        // Plain concatenation relies on the base URL ending in "/", as Retrofit also requires: a
        // base ending in "api/" gives "api/graphql".
        String url = BackendClient.baseUrl() + "graphql";
        // Rebuilt only when the URL changes; the instance lock keeps concurrent callers from
        // racing the rebuild.
        if (!url.equals(apolloUrl)) {
            apolloUrl = url;
            apollo = ApolloClient.builder()
                    .serverUrl(url)
                    .okHttpClient(BackendClient.HTTP)
                    .addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter())
                    .build();
        }
        return apollo;
    }
}
