/*
 * Pins down how Utils reads an answer's status, picks an error text and names months.
 */
package talnotro.weather.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talnotro.weather.model.ResponseDataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void readsTheBaseModelOnlyWhenMessageCodeAndListAreThere() {
        // cod comes as a string and message as a number; both are converted, and list is kept as
        // JSON text.
        ResponseDataModel model = Utils.getBaseModel(json("{\"cod\":\"200\",\"message\":0.25,\"list\":[{\"humidity\":80}]}"));
        assertEquals(200, model.getCode());
        assertEquals("0.25", model.getMessage());
        assertEquals("[{\"humidity\":80}]", model.getResult());
        assertTrue(Utils.callApiIsSuccessful(model));

        // Without list, or with no object at all, there is no model.
        assertNull(Utils.getBaseModel(json("{\"cod\":\"400\",\"message\":\"wrong latitude\"}")));
        assertNull(Utils.getBaseModel(null));
        // Code 201 with an empty list gives a null result and does not count as successful.
        model = Utils.getBaseModel(json("{\"cod\":\"201\",\"message\":\"\",\"list\":[]}"));
        assertNull(model.getResult());
        assertFalse(Utils.callApiIsSuccessful(model));
    }

    @Test
    public void prefersTheMessageAndElseNamesTheHttpStatus() {
        assertEquals("city not found", Utils.getMessageError("city not found", 404));
        // An empty or null message falls back to a name for the code, e.g. 401 as
        // HTTP_UNAUTHORIZED.
        assertEquals("HTTP_UNAUTHORIZED", Utils.getMessageError("", 401));
        assertEquals("HTTP_GATEWAY_TIMEOUT", Utils.getMessageError(null, 504));
        // 418 has no name, so the text is empty.
        assertEquals("", Utils.getMessageError(null, 418));
    }

    @Test
    public void namesTheMonthsFromZero() {
        // Months count from 0, as Calendar.MONTH does; 12 is out of range and gives "wrong".
        assertEquals("January", Utils.getMonthForInt(0));
        assertEquals("December", Utils.getMonthForInt(11));
        assertEquals("wrong", Utils.getMonthForInt(12));
    }
}
