package com.calbenex.trackunitgo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;
import com.calbenex.trackunitgo.services.response.EventActiveResponse;
import com.calbenex.trackunitgo.services.response.EventResponse;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.calbenex.trackunitgo.services.response.models.DamageReport;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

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

    /**
     * Used for calls that must succeed: any error fails the test before the value is read.
     */
    private static <T> T load(Consumer<Answer<T>> call) {
        Answer<T> answer = call(call);
        assertNull(answer.error);
        return answer.value;
    }

    @Test
    public void eventsCarryThePayloadOfTheirType() {
        List<EventResponse> events = load((Answer<EventActiveResponse> a) -> ServiceHandler.loadEventsActive(2001, a)).getEvents();
        StringBuilder payloads = new StringBuilder();
        for (EventResponse event : events) {
            payloads.append(event.getType()).append(event.getData() == null ? "" : event.getData().getClass().getSimpleName())
                    .append(event.isDismissed() ? "(dismissed) " : " ");
        }
        assertEquals("1DamageReport 2FailedPrecheck 3ServicePayload 4ServicePayload 5ServicePayload 6ServicePayload "
                + "7CanError 8CanError 9Alert 10CanError 11 12ServicePayload 9Alert(dismissed) ", payloads.toString());
        assertEquals("Dented bucket", ((DamageReport) events.get(0).getData()).getTitle());
    }

    @Test
    public void aFailingAnswerAndAServerDownReachOnError() {
        assertEquals(404, ((HttpException) call((Answer<GetUnitResponse> a) -> ServiceHandler.loadUnit(9, a)).error).code());
        // Only the server stops; backend_url still points at it, so the next request cannot
        // connect. The rule's later stop then does nothing.
        TestBackend.stop();
        assertTrue(call((Answer<GetUnitResponse> a) -> ServiceHandler.loadUnit(2001, a)).error instanceof IOException);
    }

    @Test
    public void acknowledgementIsAddedReadAndReleased() {
        AcknowledgeApiClient client = AcknowledgeApiClient.getInstance();
        assertTrue(call((Answer<Void> a) -> client.addAcknowledgeUnit(2001, "2026-12-17T00:00:00Z", "Parked", a)).response.isSuccessful());

        AcknowledgeUnitResponse acknowledgement = call((Answer<AcknowledgeUnitResponse> a) -> client.getAcknowledgeUnit(2001, a)).response.body();
        assertEquals(1, acknowledgement.getUserId());
        assertEquals("Parked", acknowledgement.getDescription());
        assertEquals("2026-12-17T00:00:00Z", acknowledgement.getExpire());

        assertTrue(call((Answer<Void> a) -> client.unAcknowledgeUnit(2001, a)).response.isSuccessful());
        assertFalse(call((Answer<AcknowledgeUnitResponse> a) -> client.getAcknowledgeUnit(2001, a)).response.isSuccessful());
    }
}
