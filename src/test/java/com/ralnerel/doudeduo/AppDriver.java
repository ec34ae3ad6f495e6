package com.ralnerel.doudeduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.personal.baseutils.manager.AppConfigManager;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.secrecy.MD5Util;

import io.socket.client.IO;
import io.socket.client.Socket;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
    /** What the app started outside itself (system settings, another app), not yet reported. */
    private final List<String> outside = new ArrayList<>();
    private int shot, toastsSeen;
    /** Whether the main looper was still busy with frames when idle() stopped. */
    private boolean animating;
    /** Whether the app's clock keeps up with the real one as the app runs (timers tick as they would on a phone). */
    public boolean realClock;
    private long clockAt = System.currentTimeMillis();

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

    /** A field of the backend stand-in's store, as it is now: "data" (the tables, a JsonObject) or "uploads" (the images uploaded, by name). */
    public static Object backend(String field) throws Exception {
        BackendServer.ensureStarted();
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        Field f = store.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(store);
    }

    /** A new socket to the chat server, signed as the app signs its own: another phone in a live room. */
    public static Socket chatSocket() throws Exception {
        String curtime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), nonce = String.valueOf(100000 + new Random().nextInt(900000));
        IO.Options options = new IO.Options();
        options.forceNew = true;
        return IO.socket(Api.IM_URL + "?curtime=" + curtime + "&nonce=" + nonce + "&token=" + MD5Util.encrypt(curtime + nonce + Api.socketKey), options);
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

    /** The pop-up (a drop-down list or menu) showing over the screen, if one does. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View screen() {
        Dialog dialog = dialog();
        if (popup() != null) return popup().getContentView();
        return dialog != null ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    /** The name of the screen in front: a pop-up, else the dialog's class when a dialog shows, else the activity's. */
    public String screenName() {
        Dialog dialog = dialog();
        if (popup() != null) return "PopupWindow";
        return dialog != null ? dialog.getClass().getName() : activity() == null ? "(none)" : activity().getClass().getName();
    }

    /** Runs the main looper for about ms milliseconds of real time, letting network answers arrive, and follows new screens. */
    public void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            if (realClock) {
                long now = System.currentTimeMillis();
                ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, now - clockAt)));
                clockAt = now;
            }
            idle();
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        idle();
        follow();
    }

    /**
     * Runs what is due on the main looper, as idle() does, but lets the app's clock run on by frames
     * for at most 50 ms a call: a view that animates without end (a selected gift pulses) would keep
     * idle() busy for ever.
     */
    private void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long until = SystemClock.uptimeMillis() + 50;
        while (!looper.isIdle() && SystemClock.uptimeMillis() <= until) looper.runOneTask();
        animating = !looper.isIdle();
    }

    /**
     * Ends the current run while the app is still up; a test calls it before other phones leave the room, so that no event of
     * theirs reaches the app's views after the test, when Robolectric has let the app go.
     */
    public static void end() {
        if (current != null) current.close();
        current = null;
    }

    /** Ends the run before: its activities are destroyed, so they no longer take the app's events, and what they posted runs. */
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
        idle();
    }

    /** Opens what the activities started (pausing the one it covers) and closes what finished, handing a result back to the activity that asked for it. */
    private void follow() throws Exception {
        // Robolectric idles the looper at each step of an activity's life, which would not end while a view
        // animates without end: frames then wait for the clock while activities come and go.
        boolean hold = animating && !ShadowChoreographer.isPaused();
        if (hold) ShadowChoreographer.setPaused(true);
        try {
            followStarted();
        } finally {
            if (hold) {
                ShadowChoreographer.setPaused(false);
                ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
            }
        }
    }

    private void followStarted() throws Exception {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity from = stack.get(i).get();
                ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
                if (next != null && next.intent.getComponent() == null) {
                    outside.add(next.intent.toUri(0));
                    changed = true;
                    break;
                }
                if (next != null) {
                    ActivityController<? extends Activity> top = stack.get(stack.size() - 1), reused = reused(next.intent);
                    if (reused != null) {
                        // As a phone does: those above finish, the activity pauses if it is in front and gets the intent.
                        for (int j = stack.size() - 1; stack.get(j) != reused; j--) stack.get(j).get().finish();
                        if (reused == top) reused.pause().newIntent(next.intent).resume(); else reused.newIntent(next.intent);
                        changed = true;
                        break;
                    }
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
                    if (top != null && !top.get().isFinishing() && stopped.remove(top.get())) {
                        top.restart().resume();
                    }
                    changed = true;
                }
            }
        }
    }

    /** The running activity that takes this intent by the manifest's launch mode: the top one for singleTop, any for singleTask. */
    private ActivityController<? extends Activity> reused(Intent intent) throws Exception {
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        for (int i = stack.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            Activity running = stack.get(i).get();
            if (!running.isFinishing() && running.getClass().getName().equals(intent.getComponent().getClassName())) return stack.get(i);
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP) break;
        }
        return null;
    }

    /** The view with this id on the screen in front, or, for "TEXT" in quotes, the first text that shows it. */
    public View find(String idName) {
        if (idName.startsWith("\"")) {
            View view = textView(screen(), idName.replace("\"", ""));
            if (view == null) throw new IllegalArgumentException("no text " + idName + " on " + screenName());
            return view;
        }
        int id = idOf(idName);
        View view = id == 0 ? null : screen().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view '" + idName + "' on " + screenName());
        return view;
    }

    /** The app's view id of this name, else Android's (a stand-in's list is android:id/list), else 0. */
    private static int idOf(String idName) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(idName, "id", "android");
    }

    /**
     * Carries out one step: "tap ID" (or "tap \"TEXT\""), "type ID TEXT", "enter ID" (the keyboard's action key), "pick ID POSITION [ITEM_ID]",
     * "link TEXT" (the tappable part of a text), "swipe ID up|down|left|right", "back", "rotate" (the system re-creates the screen
     * in front from its saved state, as when the device turns), "wait [MS]".
     */
    public void step(String line) throws Exception {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "tap":
                View target = find(p[1]);
                // a text tapped takes its tap where a finger would: on itself or the first parent that is tappable
                while (p[1].startsWith("\"") && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performClick();
                break;
            case "type":
                ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : "");
                break;
            case "enter":
                ((TextView) find(p[1])).onEditorAction(((TextView) find(p[1])).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "pick":
                String[] at = p[2].split("\\s+");
                pick(find(p[1]), Integer.parseInt(at[0]), at.length > 1 ? at[1] : null);
                break;
            case "link":
                link(screen(), line.trim().substring(5));
                break;
            case "swipe":
                swipe(find(p[1]), p[2]);
                break;
            case "back":
                if (dialog() != null) dialog().onBackPressed(); else activity().onBackPressed();
                break;
            case "rotate":
                stack.get(stack.size() - 1).recreate();
                break;
            case "wait":
                settle(p.length > 1 ? Long.parseLong(p[1]) : 2000);
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(300);
    }

    /** Clicks item position of the list, or, given an id, touches that view of the item as a finger does. */
    private void pick(View list, int position, String idName) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder == null) throw new IllegalArgumentException("no item " + position);
            if (idName == null) {
                clickable(holder.itemView).performClick();
                return;
            }
            View view = holder.itemView.findViewById(idOf(idName));
            if (view == null) throw new IllegalArgumentException("no view '" + idName + "' in item " + position);
            long t = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(position, null, av), position, av.getAdapter().getItemId(position));
        }
    }

    /** Taps the tappable part of the first text under view that contains part, as a finger on a name in a chat line. */
    private static void link(View view, String part) {
        TextView text = textView(view, part);
        if (text == null) throw new IllegalArgumentException("no text '" + part + "'");
        ClickableSpan[] spans = text.getText() instanceof Spanned ? ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
        if (spans.length == 0) throw new IllegalArgumentException("nothing tappable in '" + text.getText() + "'");
        spans[0].onClick(text);
    }

    private static TextView textView(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drags a finger across most of the view in a fifth of a second, on the screen as a whole so that the
     * view's parents see it too: "up" moves it from the bottom to the top.
     */
    private void swipe(View view, String direction) throws Exception {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof NumberPicker) {
                // A wheel turns by its scroller, which runs only as the wheel is drawn on a real screen: here the
                // swipe turns it by one, to the next value for "up", and tells its listener as the wheel would.
                NumberPicker wheel = (NumberPicker) v;
                int old = wheel.getValue();
                wheel.setValue(old + (direction.equals("up") ? 1 : -1));
                Object listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
                if (listener != null) ((NumberPicker.OnValueChangeListener) listener).onValueChange(wheel, old, wheel.getValue());
                return;
            }
        }
        View root = screen();
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float w = view.getWidth(), h = view.getHeight(), x = at[0] - rootAt[0] + w / 2, y = at[1] - rootAt[1] + h / 2;
        float[] from = {x, y}, to = {x, y};
        int axis = direction.equals("up") || direction.equals("down") ? 1 : 0;
        float reach = (axis == 1 ? h : w) * 0.4f, sign = direction.equals("up") || direction.equals("left") ? -1 : 1;
        from[axis] -= sign * reach;
        to[axis] += sign * reach;
        long t0 = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int i = 1; i <= 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            idle();
            root.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10, 0));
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
        if (dialog() == null && popup() == null) {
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
        if (ShadowToast.shownToastCount() > toastsSeen) System.out.println("   toast:  " + ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
        for (String intent : outside) System.out.println("   started: " + intent);
        outside.clear();
    }
}
