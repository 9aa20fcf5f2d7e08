/*
 * Checks that Gson fills LoginRequestData from the keys error, autologin and register, that equals
 * compares all three fields, and that keys missing from the JSON stay null instead of taking a
 * default.
 */
package app.weldador.constituency.repos.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class LoginRequestDataTest {
    @Test
    public void gsonReadsTheKeysAndLeavesMissingOnesNull() {
        LoginRequestData full = new Gson().fromJson("{\"error\":\"bad password\",\"autologin\":\"token\",\"register\":true}", LoginRequestData.class);
        assertEquals(new LoginRequestData("bad password", "token", true), full);

        LoginRequestData partial = new Gson().fromJson("{\"register\":false}", LoginRequestData.class);
        assertNull(partial.getError());
        assertNull(partial.getAutologin());
        assertEquals(false, partial.getRegister());
    }
}
