/*
 * Starts the app with no saved account and checks that the first activity shown is the login
 * screen.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralnerel.doudeduo.activity.user.UserLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void withNoSavedAccountTheLoginScreenShows() throws Exception {
        AppDriver app = new AppDriver().start();
        assertEquals(UserLoginActivity.class, app.activity().getClass());
    }
}
