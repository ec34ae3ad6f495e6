package com.ralnerel.doudeduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Environment;


import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.DeviceConfig;
import server.BackendServer;

/**
 * The start command's runner (see README): starts the app from its launcher and carries out the
 * steps in the file that -Dwalk.steps names, printing each screen and saving its PNG. The backend
 * stand-in (server.BackendServer) is started first, as the app talks to it. A step
 * "member NAME EVENT [JSON]" is another person's phone in a live room: it sends the event to the chat
 * server as NAME (connecting as the app does on first use), and what NAME gets is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Walk {

    private static final String[] EVENTS = {"inroom", "outroom", "chat", "good", "follow", "share", "gift", "buy", "recommend", "goods", "nosay", "kick", "master", "live:over"};
    private final Map<String, Socket> members = new LinkedHashMap<>();
    private final List<String> got = Collections.synchronizedList(new ArrayList<>());

    private void member(String name, String event, String json) throws Exception {
        Socket socket = members.get(name);
        if (socket == null) {
            socket = AppDriver.chatSocket();
            for (String e : EVENTS) socket.on(e, a -> got.add(name + " got: " + e + " " + (a.length > 0 ? a[0] : "")));
            socket.connect();
            members.put(name, socket);
        }
        socket.emit(event, json == null ? new JSONObject() : new JSONObject(json));
    }

    @Test
    public void walk() throws Exception {
        String steps = System.getProperty("walk.steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(steps));
        // The device's user allows what the app asks for (storage, camera, location, ...).
        Application application = RuntimeEnvironment.getApplication();
        String[] asked = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(application).grantPermissions(asked);
        // A phone's storage has its camera folder; notifications are on unless the device's settings turn them off.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        shadowOf(application.getSystemService(NotificationManager.class)).setNotificationsEnabled(!"off".equals(DeviceConfig.load().getProperty("notifications", "on").trim()));
        AppDriver app = new AppDriver();
        app.realClock = true;
        app.start();
        app.report("start");
        for (String line : lines) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            try {
                // "{sms:MOBILE}" stands for the code that the SMS gateway stand-in last texted to MOBILE.
                Matcher sms = Pattern.compile("\\{sms:(\\d+)}").matcher(line);
                String[] p = line.trim().split("\\s+", 4);
                if (p[0].equals("member")) {
                    member(p[1], p[2], p.length > 3 ? p[3] : null);
                    app.step("wait 1000");
                } else {
                    app.step(sms.find() ? sms.replaceAll(String.valueOf(BackendServer.smsCode(sms.group(1)))) : line);
                }
                app.report(line.trim());
                synchronized (got) {
                    for (String g : got) System.out.println("   " + g);
                    got.clear();
                }
            } catch (Exception e) {
                System.out.println("== " + line.trim() + "\n   failed: " + e);
            }
        }
    }

    @After
    public void leave() {
        AppDriver.end();
        for (Socket s : members.values()) s.disconnect();
    }
}
