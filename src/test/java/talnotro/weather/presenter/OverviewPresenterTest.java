/*
 * Runs OverviewPresenter against the local server with a view that records each callback as text,
 * then compares the sequence. The cases are a good answer, a call refused for an empty latitude,
 * and a stopped server.
 */
package talnotro.weather.presenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import talnotro.weather.ForecastServerRule;
import talnotro.weather.model.ForecastDaysModel;
import talnotro.weather.view.BaseViewInterface;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OverviewPresenterTest {
    @Rule
    public ForecastServerRule server = new ForecastServerRule();

    private final List<Object> calls = new ArrayList<>();

    private final BaseViewInterface view = new BaseViewInterface() {
        public void onStartApi() {
            calls.add("start");
        }

        public void onFinishApi() {
            calls.add("finish");
        }

        public void onErrorApi(String api, Object resultError) {
            calls.add(api + " error " + resultError);
        }

        public void onNextApi(String api, Object result) {
            calls.add(api + " next");
        }
    };

    private List<Object> load(String lat, String lon, int count) throws Exception {
        // load's count is how many callbacks to wait for; the forecast count sent is always 14.
        new OverviewPresenter(view).loadForecastData("api", new ForecastDaysModel(), lat, lon, 14);
        ForecastServerRule.waitFor(() -> calls.size() >= count);
        return calls;
    }

    @Test
    public void passesTheListAndFinishes() throws Exception {
        assertEquals(Arrays.asList("start", "api next", "finish"), load("1", "2", 3));
    }

    @Test
    public void passesTheMappedHttpStatusOfARefusedCall() throws Exception {
        // The refusal reaches onErrorApi with the status named by Utils.getMessageError, and
        // finish still follows.
        assertEquals(Arrays.asList("start", "api error HTTP_BAD_REQUEST", "finish"), load("", "2", 3));
    }

    @Test
    public void passesCode400WhenTheServerIsDown() throws Exception {
        server.stop();
        // With no server, the error carries 400 and no finish follows; the test waits for two
        // entries and expects exactly those.
        assertEquals(Arrays.asList("start", "api error 400"), load("1", "2", 2));
    }
}
