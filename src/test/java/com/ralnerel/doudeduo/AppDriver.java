package com.ralnerel.doudeduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.personal.baseutils.manager.AppConfigManager;
import com.personal.baseutils.manager.UserManager;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.BackendServer;

/**
 * Runs the app as a person would: starts the launcher activity that the manifest names, follows each
 * activity and dialog that the app opens, and carries out steps (tap, type, pick, back, wait) on the
 * screen in front.
 */
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result: who asked, and the request code. */
    private final Map<Activity, Object[]> askedBy = new HashMap<>();
    private static AppDriver current;
    /** Activities covered by another, stopped until they show again. */
    private final Set<Activity> stopped = new HashSet<>();
    private int shot;

    /** A new run: the backend stand-in is up, and the app's singletons, which outlive a test in Robolectric's sandbox, start empty. */
    public AppDriver() throws Exception {
        if (current != null) current.close();
        current = this;
        BackendServer.ensureStarted();
        for (Class<?> c : new Class<?>[]{AccountManager.class, AppConfigManager.class, UserManager.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Global.jwt = null;
    }

    /** Saves the account of the seeded user with this mobile as a phone login does, so that start() opens MainActivity. */
    public AppDriver loggedInAs(String mobile) {
        Map<String, String> login = BackendServer.login(mobile);
        UserObject user = new UserObject();
        user.setJwt(login.get("jwt"));
        user.setUuid(login.get("uuid"));
        user.setNickName(login.get("nickName"));
        user.setIcon(login.get("icon"));
        user.setLoginType("1");
        AccountManager.getInstance().saveUserInfor(user, RuntimeEnvironment.getApplication());
        return this;
    }

    /** Starts the app from its launcher intent. */
    public AppDriver start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open(launch);
        settle(1000);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog in front of the activity, if one shows. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    /** The name of the screen in front: the dialog's class when a dialog shows, else the activity's. */
    public String screenName() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getClass().getName() : activity() == null ? "(none)" : activity().getClass().getName();
    }

    /** Runs the main looper for about ms milliseconds of real time, letting network answers arrive, and follows new screens. */
    public void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Ends the run before: its activities are destroyed, so they no longer take the app's events. */
    private void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            try {
                if (!stopped.contains(c.get())) c.pause().stop();
                c.destroy();
            } catch (RuntimeException e) {
                // A window of an earlier test is already gone with that test's main looper; onDestroy has run.
            }
        }
        stack.clear();
    }

    /** Opens what the activities started (pausing the one it covers) and closes what finished, handing a result back to the activity that asked for it. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity from = stack.get(i).get();
                ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
                if (next != null && next.intent.getComponent() != null) {
                    ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
                    if (!top.get().isFinishing() && stopped.add(top.get())) top.pause().stop();
                    open(next.intent);
                    if (next.requestCode >= 0) askedBy.put(activity(), new Object[]{from, next.requestCode});
                    changed = true;
                    break;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    Object[] asker = askedBy.remove(c.get());
                    if (stopped.remove(c.get())) c.destroy(); else c.pause().stop().destroy();
                    stack.remove(i);
                    if (asker != null) {
                        ReflectionHelpers.callInstanceMethod(Activity.class, asker[0], "onActivityResult",
                                ReflectionHelpers.ClassParameter.from(int.class, asker[1]),
                                ReflectionHelpers.ClassParameter.from(int.class, shadowOf(c.get()).getResultCode()),
                                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(c.get()).getResultIntent()));
                    }
                    ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                    if (top != null && stopped.remove(top.get())) {
                        top.restart().resume();
                    }
                    changed = true;
                }
            }
        }
    }

    public View find(String idName) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id == 0 ? null : screen().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view '" + idName + "' on " + screenName());
        return view;
    }

    /** Carries out one step: "tap ID", "type ID TEXT", "enter ID" (the keyboard's action key), "pick ID POSITION", "back", "wait [MS]". */
    public void step(String line) throws Exception {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "tap":
                find(p[1]).performClick();
                break;
            case "type":
                ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : "");
                break;
            case "enter":
                ((TextView) find(p[1])).onEditorAction(((TextView) find(p[1])).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "pick":
                pick(find(p[1]), Integer.parseInt(p[2]));
                break;
            case "back":
                if (dialog() != null) dialog().onBackPressed(); else activity().onBackPressed();
                break;
            case "wait":
                settle(p.length > 1 ? Long.parseLong(p[1]) : 2000);
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(300);
    }

    private void pick(View list, int position) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder == null) throw new IllegalArgumentException("no item " + position);
            clickable(holder.itemView).performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(position, null, av), position, av.getAdapter().getItemId(position));
        }
    }

    /** The view itself if it takes clicks, else its first descendant that does. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
        ViewGroup g = (ViewGroup) view;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = clickable(g.getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return view;
    }

    /** The texts that show on the screen in front, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(screen(), out);
        return out;
    }

    private void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) t = "[" + ((EditText) view).getHint() + "]";
            if (t.length() > 0) out.add(t.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the screen in front to target/screens/NN-Name.png and returns the file. */
    public File saveScreen() throws Exception {
        View root = screen();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (dialog() == null) {
            w = 480;
            h = 800;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = screenName();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name.substring(name.lastIndexOf('.') + 1)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Prints the screen's class and texts, and saves its picture. */
    public void report(String step) throws Exception {
        File png = saveScreen();
        System.out.println("== " + step);
        System.out.println("   screen: " + screenName());
        System.out.println("   texts:  " + String.join(" | ", texts()));
        System.out.println("   png:    " + png.getPath());
    }
}
