package com.calbenex.trackunitgo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;
import com.calbenex.trackunitgo.services.response.EventActiveResponse;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitgo.services.response.GetUnitCanDataResponse;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.services.response.GetUnitServicesResponse;
import com.calbenex.trackunitgo.services.response.LiveUnitsResponse;
import com.calbenex.trackunitgo.services.response.models.DamageReport;
import com.calbenex.trackunitgo.services.response.models.FailedPrecheck;
import com.calbenex.trackunitgo.services.response.models.ICanError;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import testutil.TestBackend;

/** ServiceHandler and AcknowledgeApiClient against the backend stand-in and its fleet.json. */
@RunWith(RobolectricTestRunner.class)
public class RestClientsTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    private static <T> Answer<T> call(Consumer<Answer<T>> call) {
        Answer<T> answer = new Answer<>();
        call.accept(answer);
        return answer.await();
    }

    private static <T> T load(Consumer<Answer<T>> call) {
        Answer<T> answer = call(call);
        assertNull(answer.error);
        return answer.value;
    }

    @Test
    public void loadsReadTheUnitAndItsMachine() {
        List<EventResponse> events = load((Answer<EventActiveResponse> a) -> ServiceHandler.loadEventsActive(2001, a)).getEvents();
        StringBuilder payloads = new StringBuilder();
        for (EventResponse event : events) {
            payloads.append(event.getType()).append(event.getData() == null ? "" : event.getData().getClass().getSimpleName())
                    .append(event.isDismissed() ? "(dismissed) " : " ");
        }
        assertEquals("1DamageReport 2FailedPrecheck 3ServicePayload 4ServicePayload 5ServicePayload 6ServicePayload "
                + "7CanError 8CanError 9Alert 10CanError 11 12ServicePayload 9Alert(dismissed) ", payloads.toString());
        assertEquals("Dented bucket", ((DamageReport) events.get(0).getData()).getTitle());
        assertEquals(10, ((FailedPrecheck) events.get(1).getData()).getPrecheck().getPrecheckItemsAmount());
        ICanError canError = (ICanError) events.get(7).getData();
        assertEquals(168, (int) canError.getSuspectParameterNumber());
        assertNull(canError.getFailureModeIdentifier());

        GetUnitServicesResponse services = load((Answer<GetUnitServicesResponse> a) -> ServiceHandler.loadUnitServices(2001, a));
        assertEquals(2, services.getList().stream().filter(GetUnitServicesResponse.UnitService::getOverdue).count());
        assertEquals(7, load((Answer<GetUnitCanDataResponse> a) -> ServiceHandler.loadUnitCANDetails(2001, a)).getList().size());

        GetUnitResponse unit = load((Answer<GetUnitResponse> a) -> ServiceHandler.loadUnit(2001, a));
        assertEquals("18.2", unit.getTemperatureValue("temperature1").getValue());
        assertEquals("https://example.com/fleet/101.png", unit.getMachine().getImagePath());

        LiveUnitsResponse.LiveUnit live = load((Answer<LiveUnitsResponse.LiveUnit> a) -> ServiceHandler.loadLiveUnit(2001, a));
        assertEquals(56.1662, live.getLocation().getLatitude(), 0);
        assertEquals(90, (int) live.getLocation().getHeading());
        assertEquals("Aarhus", live.getAddress().getCity());
        assertEquals("MOVING", live.getUnitState());

        List<EventResponse> alarms = load((Answer<EventActiveResponse> a) -> ServiceHandler.loadMachineAlarms(101, a)).getEvents();
        assertEquals(Arrays.asList(7, 8, 9, 10), alarms.stream().map(EventResponse::getType).collect(Collectors.toList()));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void unknownUnitAndServerDownReachOnError() {
        List<Consumer<Answer>> loads = Arrays.asList(a -> ServiceHandler.loadUnit(9, a), a -> ServiceHandler.loadLiveUnit(9, a),
                a -> ServiceHandler.loadEventsActive(9, a), a -> ServiceHandler.loadUnitServices(9, a),
                a -> ServiceHandler.loadUnitCANDetails(9, a), a -> ServiceHandler.loadMachineAlarms(9, a));
        for (Consumer<Answer> load : loads) {
            assertEquals(404, ((HttpException) call(load::accept).error).code());
        }
        TestBackend.stop();
        assertTrue(call((Answer<GetUnitResponse> a) -> ServiceHandler.loadUnit(2001, a)).error instanceof IOException);
    }

    @Test
    public void acknowledgementIsAddedReadAndReleased() {
        AcknowledgeApiClient client = AcknowledgeApiClient.getInstance();
        assertEquals(404, call((Answer<AcknowledgeUnitResponse> a) -> client.getAcknowledgeUnit(2001, a)).response.code());
        assertTrue(call((Answer<Void> a) -> client.addAcknowledgeUnit(2001, "2026-12-17T00:00:00Z", "Parked", a)).response.isSuccessful());

        AcknowledgeUnitResponse acknowledgement = call((Answer<AcknowledgeUnitResponse> a) -> client.getAcknowledgeUnit(2001, a)).response.body();
        assertEquals(1, acknowledgement.getUserId());
        assertEquals("Anna Berg", acknowledgement.getUserName());
        assertEquals("Parked", acknowledgement.getDescription());
        assertEquals("2026-12-17T00:00:00Z", acknowledgement.getExpire());
        assertNotNull(acknowledgement.getCreated());

        assertTrue(call((Answer<Void> a) -> client.unAcknowledgeUnit(2001, a)).response.isSuccessful());
        assertEquals(404, call((Answer<Void> a) -> client.unAcknowledgeUnit(2001, a)).response.code());
        assertFalse(call((Answer<AcknowledgeUnitResponse> a) -> client.getAcknowledgeUnit(2001, a)).response.isSuccessful());
        assertEquals(404, call((Answer<Void> a) -> client.addAcknowledgeUnit(9, "", "", a)).response.code());

        TestBackend.stop();
        assertTrue(call((Answer<AcknowledgeUnitResponse> a) -> client.getAcknowledgeUnit(2001, a)).error instanceof IOException);
    }
}
