package com.ralnerel.doudeduo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer;

/**
 * The start command's runner (see README): starts the app from its launcher and carries out the
 * steps in the file that -Dwalk.steps names, printing each screen and saving its PNG. The backend
 * stand-in (server.BackendServer) is started first, as the app talks to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Walk {

    @Test
    public void walk() throws Exception {
        String steps = System.getProperty("walk.steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(steps));
        AppDriver app = new AppDriver().start();
        app.report("start");
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            try {
                // "{sms:MOBILE}" stands for the code that the SMS gateway stand-in last texted to MOBILE.
                Matcher sms = Pattern.compile("\\{sms:(\\d+)}").matcher(line);
                app.step(sms.find() ? sms.replaceAll(String.valueOf(BackendServer.smsCode(sms.group(1)))) : line);
                app.report(line.trim());
            } catch (Exception e) {
                System.out.println("== " + line.trim() + "\n   failed: " + e);
            }
        }
    }
}
