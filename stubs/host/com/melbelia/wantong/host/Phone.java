// Phone stand-in: a plain stand-in for the device that runs the app, with Robolectric as its host.
// It starts the stand-in server, points the app at it, opens the launcher activity, keeps the
// activity stack and runs user actions, one a line (see README, "The start"). As the start command
// JUnit runs run(), which reads the actions from standard input; tests use start(), exec(), top().
package com.melbelia.wantong.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.baidu.location.LocationClient;
import com.bokecc.sdk.mobile.util.HttpUtil;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.wxapi.WXEntryActivity;
import com.tencent.livesdk.ILVLiveManager;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {

    /** One activity on the stack, and who waits for its result. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Screen caller;
        final Intent intent;
        final int requestCode;
        boolean resumed;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The device's media scanner, which a camera request of an app for Android 10 or older goes through: a file keeps its file Uri.
     * The videos that `pick` puts on the phone are its video rows, newest first, each with a first frame for MediaMetadataRetriever.
     */
    public static class MediaScanner extends ContentProvider {
        private final List<File> videos = new ArrayList<>();

        boolean scan(File file) {
            // Only files with these video extensions are listed. The media scanner on a device
            // also indexes pictures and audio.
            if (!file.getName().matches("(?i).+\\.(mp4|3gp|mkv|webm|mov|avi)") || videos.contains(file)) {
                return false;
            }
            videos.add(0, file);
            Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            // Every video gets the same small dark gray frame. On a device, MediaMetadataRetriever
            // decodes the frame from the file itself.
            ShadowMediaMetadataRetriever.addFrame(getContext(), Uri.fromFile(file), 1, frame); // the time that getFrameAtTime() looks up
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the external video table answers here, and any other Uri gives null. The media
            // store on a device also answers its image, audio and file tables with rows.
            if (!MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
                return null;
            }
            MatrixCursor rows = new MatrixCursor(projection);
            for (File video : videos) {
                String name = video.getName();
                rows.newRow().add(MediaStore.Video.Media.DATA, video.getPath())
                        .add(MediaStore.Video.Media.TITLE, name.substring(0, name.lastIndexOf('.')))
                        .add(MediaStore.Video.Media.DURATION, 0L)
                        .add(MediaStore.Video.Media.DATE_ADDED, video.lastModified() / 1000);
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // An insert adds nothing and gives null in this stub. The media store on a device adds
            // a row and returns its content Uri, which a camera request for Android 11 or newer
            // may depend on.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes and updates touch no row and report 0, unlike the device's media store,
            // which changes the rows that match.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, Service> services = new HashMap<>();
    private int serviceStarts;
    private final StringBuilder out = new StringBuilder();
    private Application app;
    private StandInServer server;
    private MediaScanner scanner;
    private Activity probe; // any activity: the queues of started activities are shared
    private int toastsSeen;
    private List<String> shown = new ArrayList<>();
    private Screen asker; // the screen waiting for the gallery, camera or file chooser (see pick)
    private Intent asked;
    private final Map<String, String> smsSeen = new HashMap<>();

    /** The start command: runs the user's actions from standard input until it ends. */
    @Test
    public void run() throws IOException {
        PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Phone phone = start();
        console.print(phone.exec("screen"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            console.println("> " + line.trim());
            try {
                console.print(phone.exec(line));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                console.print(phone.report());
                console.println("error: " + e.getMessage());
            } catch (Throwable e) {
                console.print(phone.report());
                e.printStackTrace(console);
            }
        }
        phone.stop();
    }

    /** Starts the stand-in server, points the app at it and opens the launcher activity, with the phone in Hangzhou. */
    public static Phone start() {
        return start("30.2741 120.1551 杭州市");
    }

    /** The same, with the phone at "LAT LON CITY" from the start, as `gps` would set it. */
    public static Phone start(String gps) {
        Phone phone = new Phone();
        phone.app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true); // frames come as the clock moves, as a screen's do, not on each request
        phone.server = StandInServer.start();
        String url = phone.server.baseUrl();
        Http.baseUrl = url;
        Http.baseUrl_cc = url + "gateway/";
        Http.hotel_url = url + "gateway/";
        Http.h5_url = url;
        WXEntryActivity.accessTokenUrl = url + "sns/oauth2/access_token";
        Http.initHttp(phone.app);
        HttpUtil.setServer(url.substring(0, url.length() - 1));
        try { // the user allows what the manifest asks for
            String[] asked = phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(phone.app).grantPermissions(asked == null ? new String[0] : asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        try { // the system runs the app's services: a bind gets the service's binder, a start its command
            for (ServiceInfo info : phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(),
                    PackageManager.GET_SERVICES).services) {
                // Each service named in the manifest is created here, at start, before the app
                // starts or binds it. On a device a service is created only when it is first
                // started or bound.
                Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
                phone.services.put(info.name, service);
                // onBind runs once, with an empty Intent, and that binder is handed to every later
                // bind. On a device onBind receives the intent the app binds with.
                shadowOf(phone.app).setComponentNameAndServiceForBindService(new ComponentName(phone.app, info.name),
                        service.onBind(new Intent()));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String[] at = gps.split(" "); // where the phone is, until `gps` moves it
        LocationClient.setMockLocation(Double.parseDouble(at[0]), Double.parseDouble(at[1]), at[2]);
        phone.scanner = Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY).get();
        Intent launch = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("AndroidManifest.xml names no launcher activity");
        }
        phone.open(launch, null, -1);
        phone.settle();
        phone.report(); // exec returns what changes from here on
        return phone;
    }

    public StandInServer server() {
        return server;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    public void stop() {
        server.stop();
        ILVLiveManager.getInstance().onDestory(); // switched off, the phone is in no live room, nor hosts one
    }

    /** Runs one action and returns what changed: activities, toasts and the lines of the screen. */
    public String exec(String line) {
        String[] words = line.trim().split("\\s+", 4);
        String command = words[0];
        String rest = line.trim().substring(command.length()).trim();
        switch (command) {
            case "screen":
                shown = screen();
                for (String s : shown) {
                    out.append(s).append('\n');
                }
                return report();
            case "tap":
                click(reach(find(rest, null), rest));
                break;
            case "item":
                item(reach(find(words[1], null), words[1]), Integer.parseInt(words[2]));
                break;
            case "text":
                click(reach(find(null, rest), "showing \"" + rest + "\""));
                break;
            case "type":
                View field = reach(find(words[1], null), words[1]);
                if (!(field instanceof TextView)) {
                    throw new IllegalArgumentException(words[1] + " is no text field");
                }
                field.requestFocus();
                ((TextView) field).setText(rest.substring(words[1].length()).trim());
                break;
            case "touch":
                touch(reach(find(words[1], null), words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]));
                break;
            case "pull": // a finger drags a list: "pull ID down" at its top refreshes it, "pull ID up" at its end loads more
                pull(reach(find(words[1], null), words[1]), "down".equals(words[2]));
                break;
            case "back":
                back();
                break;
            case "wait": // both clocks: the looper's, and the real one that RxJava's timers and the network use
                long ms = (long) (Double.parseDouble(words[1]) * 1000);
                long begin = System.currentTimeMillis();
                for (long t = 0; t < ms; t += 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Math.min(100, ms - t), TimeUnit.MILLISECONDS);
                    frame();
                    sync();
                    sleep(begin + Math.min(t + 100, ms) - System.currentTimeMillis());
                }
                break;
            case "gps":
                LocationClient.setMockLocation(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        words.length > 3 ? words[3] : "");
                break;
            case "shot":
                shot(rest);
                break;
            case "open":
                openByName(rest.split("\\s+"));
                break;
            case "pick":
                pick(rest.split("\\s+"));
                break;
            case "scan":
                if (!QRCodeView.deliverScan(rest)) {
                    throw new IllegalArgumentException("no view is scanning");
                }
                break;
            default:
                throw new IllegalArgumentException("unknown command " + command
                        + " (screen, tap ID, item ID N, text WORDS, type ID WORDS, back, wait SECONDS, gps LAT LON CITY,"
                        + " shot FILE.png, open CLASS [KEY=VALUE...], pick FILE..., scan TEXT, touch ID X Y, pull ID up|down)");
        }
        settle();
        return report();
    }

    // ---- the activity stack

    private Screen topScreen() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void open(Intent intent, Screen caller, int requestCode) {
        PackageManager pm = app.getPackageManager();
        ComponentName name = intent.getComponent();
        if (name == null) {
            ResolveInfo found = pm.resolveActivity(intent, 0);
            name = found == null ? null : new ComponentName(found.activityInfo.packageName, found.activityInfo.name);
        }
        if (name == null || !name.getPackageName().equals(app.getPackageName())) {
            outside(intent, caller, requestCode);
            return;
        }
        ActivityInfo info;
        try {
            info = pm.getActivityInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ActivityNotFoundException(name.getClassName() + " is not declared in AndroidManifest.xml");
        }
        int flags = intent.getFlags();
        Screen same = null;
        for (Screen s : stack) {
            if (s.activity.getClass().getName().equals(name.getClassName())) {
                same = s;
            }
        }
        Screen reuse = null;
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) {
                s.activity.finish();
            }
        } else if (same != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE)) {
            for (Screen s : stack.subList(stack.indexOf(same) + 1, stack.size())) {
                s.activity.finish();
            }
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                reuse = same;
            } else {
                same.activity.finish();
            }
        } else if (same != null && same == topScreen()
                && ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
            reuse = same;
        }
        closeFinished();
        if (reuse != null) {
            if (reuse.resumed) {
                reuse.controller.pause();
                reuse.resumed = false;
            }
            reuse.controller.newIntent(intent);
            return;
        }
        Screen below = topScreen();
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new ActivityNotFoundException(name.getClassName() + " is not in the build");
        }
        Screen screen = new Screen(Robolectric.buildActivity(type, intent), caller, intent, requestCode);
        stack.add(screen);
        probe = screen.activity;
        out.append("activity: ").append(name(screen.activity)).append('\n');
        screen.controller.setup();
        screen.resumed = true;
    }

    /** Closes each finished activity and hands its result to the one that asked for it. */
    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            changed = true;
            out.append("finished: ").append(name(s.activity)).append('\n');
            if (s.resumed) {
                s.controller.pause();
            }
            if (s.requestCode >= 0 && stack.contains(s.caller)) {
                ShadowActivity shadow = shadowOf(s.activity);
                shadowOf(s.caller.activity).receiveResult(s.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            s.controller.close();
        }
        return changed;
    }

    /** Idles the main looper and follows the app: started and finished activities, toasts. */
    private boolean sync() {
        boolean any = false;
        for (int round = 0; round < 50; round++) {
            startServices();
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult next = probe == null ? null : shadowOf(probe).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, from the other queue
                open(next.intent, topScreen(), next.requestCode);
                changed = true;
            }
            changed |= closeFinished();
            for (Screen s : stack) {
                if (s != topScreen() && s.resumed) {
                    s.controller.pause();
                    s.resumed = false;
                } else if (s != topScreen() && !s.stopped) {
                    s.controller.stop();
                    s.stopped = true;
                } else if (s == topScreen() && !s.resumed) {
                    if (s.stopped) {
                        s.controller.restart();
                        s.stopped = false;
                    }
                    s.controller.resume();
                    s.resumed = true;
                    changed = true;
                }
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                Toast toast = toasts.get(toastsSeen);
                Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
                out.append("toast: ").append(text != null ? text : texts(toast.getView())).append('\n');
            }
            any |= changed;
            if (!changed) {
                break;
            }
        }
        return any;
    }

    /** Hands each service start that the app asked for on to its service, before the looper runs: a screen may post to the looper until the service is done. */
    private void startServices() {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Service service = services.get(started.getComponent().getClassName());
            if (service != null) {
                service.onStartCommand(started, 0, ++serviceStarts);
            }
        }
    }

    /**
     * What a drawn frame does: a scroll under way (a pager's slide) moves on with the clock, and a TextureView
     * drawn for the first time gets its surface, as the device's renderer gives it.
     */
    private void frame() {
        for (View root : roots()) {
            List<View> todo = new ArrayList<>();
            todo.add(root);
            while (!todo.isEmpty()) {
                View v = todo.remove(todo.size() - 1);
                v.computeScroll();
                if (v instanceof TextureView && !((TextureView) v).isAvailable() && v.isShown() && v.isLaidOut()) {
                    TextureView view = (TextureView) v;
                    SurfaceTexture surface = new SurfaceTexture(false);
                    surface.setDefaultBufferSize(v.getWidth(), v.getHeight());
                    view.setSurfaceTexture(surface);
                    if (view.getSurfaceTextureListener() != null) {
                        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, v.getWidth(), v.getHeight());
                    }
                }
                if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                        todo.add(((ViewGroup) v).getChildAt(i));
                    }
                }
            }
        }
    }

    /**
     * Lets replies from the network land: runs the main looper, and the frames asked for (up to a second of the device's
     * clock, which an endless animation would take forever), until ~300 ms pass with no new work, then draws a frame.
     */
    private void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quiet = System.currentTimeMillis();
        long end = quiet + 15000;
        long frames = SystemClock.uptimeMillis() + 1000;
        while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < end) {
            boolean asked = ShadowChoreographer.getNextVsyncTimeNanos() != 0 && SystemClock.uptimeMillis() < frames;
            if (asked) {
                startServices();
                looper.idleFor(16, TimeUnit.MILLISECONDS);
                frame();
            }
            if (asked | !looper.isIdle() | sync()) {
                quiet = System.currentTimeMillis();
            }
            sleep(asked ? 0 : 50);
        }
        looper.idleFor(16, TimeUnit.MILLISECONDS); // one frame: what changed is laid out, as on a screen
        frame();
        sync();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(Math.max(0, ms));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private String report() {
        for (Map.Entry<String, String> sms : server.smsCodes.entrySet()) { // the SMS arriving on the phone
            if (!sms.getValue().equals(smsSeen.put(sms.getKey(), sms.getValue()))) {
                out.append("sms ").append(sms.getKey()).append(": ").append(sms.getValue()).append('\n');
            }
        }
        List<String> now = screen();
        List<String> before = new ArrayList<>(shown);
        for (String line : now) {
            if (!before.remove(line)) {
                out.append(line).append('\n');
            }
        }
        for (String line : before) {
            if (line.startsWith("dialog: ") || line.startsWith("popup: ")) {
                out.append("closed ").append(line).append('\n');
            }
        }
        shown = now;
        String changes = out.toString();
        out.setLength(0);
        return changes;
    }

    // ---- what the screen shows

    /** The dialogs and popup over the top activity, top-most first: root view -> Dialog or PopupWindow. */
    private Map<View, Object> windows() {
        Map<View, Object> windows = new LinkedHashMap<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Only the latest PopupWindow is looked at, so an earlier popup that is still showing is
        // neither listed nor reachable. A device can show several popups at once.
        if (popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == top()) {
            windows.put(popup.getContentView().getRootView(), popup);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && owner(dialog.getContext()) == top()) {
                windows.put(dialog.getWindow().getDecorView(), dialog);
            }
        }
        return windows;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>(windows().keySet());
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private List<String> screen() {
        List<String> lines = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            lines.add("app closed");
            return lines;
        }
        lines.add("screen: " + name(top));
        if (top instanceof FragmentActivity) {
            fragments(((FragmentActivity) top).getSupportFragmentManager(), lines, "");
        }
        views(top.getWindow().getDecorView(), lines);
        for (Map.Entry<View, Object> window : windows().entrySet()) {
            lines.add((window.getValue() instanceof Dialog ? "dialog: " : "popup: ") + name(window.getValue()));
            views(window.getKey(), lines);
        }
        return lines;
    }

    private void fragments(FragmentManager manager, List<String> lines, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                lines.add(indent + "fragment: " + name(fragment));
                fragments(fragment.getChildFragmentManager(), lines, indent + "  ");
            }
        }
    }

    private void views(View view, List<String> lines) {
        if (!shown(view)) {
            return;
        }
        String id = idName(view);
        String label = "  " + (id == null ? "-" : id) + " " + name(view);
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            list(view, label, lines);
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (text.isEmpty() && view instanceof TextView && ((TextView) view).getHint() != null) {
            text = "hint: " + ((TextView) view).getHint();
        }
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            text = "address: " + ((WebView) view).getUrl();
        }
        if (id != null || !text.isEmpty()) {
            lines.add(label + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"") + state(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    private void list(View view, String label, List<String> lines) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            Adapter adapter = list.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            lines.add(label + ", " + count + " items");
            for (int i = 0; i < count && i < 50; i++) {
                View item = list.getChildAt(i - list.getFirstVisiblePosition());
                if (item != null && !sized(item)) {
                    continue;
                }
                lines.add("    #" + i + " " + texts(item != null ? item : adapter.getView(i, null, list))
                        + (list instanceof AbsSpinner && i == list.getSelectedItemPosition() ? " (selected)" : ""));
            }
        } else {
            RecyclerView list = (RecyclerView) view;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            lines.add(label + ", " + count + " items");
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (sized(item)) {
                    lines.add("    #" + list.getChildAdapterPosition(item) + " " + texts(item));
                }
            }
        }
    }

    /** The texts and check marks shown inside a view, in order. */
    private String texts(View view) {
        StringBuilder texts = new StringBuilder();
        List<View> todo = new ArrayList<>();
        todo.add(view);
        while (view != null && !todo.isEmpty()) {
            View v = todo.remove(0);
            if (v.getVisibility() != View.VISIBLE || !sized(v)) {
                continue;
            }
            if (v instanceof Checkable) {
                texts.append(((Checkable) v).isChecked() ? "[x] " : "[ ] ");
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.append(((TextView) v).getText().toString().replace('\n', ' ')).append(" | ");
            }
            if (v instanceof ViewGroup) {
                for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                    todo.add(0, ((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return texts.toString().replaceAll("[ |]+$", "");
    }

    /** Of some width and height once laid out: a row built only for its texts (an entry of a list not on screen) has no size yet. */
    private static boolean sized(View view) {
        return !view.isLaidOut() || view.getWidth() > 0 && view.getHeight() > 0;
    }

    private static String state(View view) {
        String state = view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "";
        if (view.isSelected()) {
            state += " (selected)";
        }
        return view.isEnabled() ? state : state + " (disabled)";
    }

    /** Visible, of some width and height, and inside its window sideways (not on another page of a pager). */
    private static boolean shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof WebView && view.getParent() instanceof View) { // Robolectric lays no web view out
            return shown((View) view.getParent());
        }
        int width = view.getRootView().getWidth();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return width == 0 || (view.getWidth() > 0 && view.getHeight() > 0 && at[0] < width && at[0] + view.getWidth() > 0);
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String name(Object o) {
        String name = o.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    // ---- actions

    /**
     * The first shown view with this id name or showing exactly this text, in the window on top: a dialog or a popup that
     * takes focus keeps the finger from the windows below it, a popup that doesn't lets it through.
     */
    private View find(String id, String text) {
        Map<View, Object> windows = windows();
        for (View root : roots()) {
            List<View> todo = new ArrayList<>();
            todo.add(root);
            while (!todo.isEmpty()) {
                View v = todo.remove(0);
                if (!shown(v)) {
                    continue;
                }
                if (id != null ? id.equals(idName(v))
                        : v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
                    return v;
                }
                if (v instanceof ViewGroup) {
                    for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                        todo.add(0, ((ViewGroup) v).getChildAt(i));
                    }
                }
            }
            Object window = windows.get(root);
            if (window instanceof Dialog || window instanceof PopupWindow && ((PopupWindow) window).isFocusable()) {
                break;
            }
        }
        throw new IllegalArgumentException("no view " + (id != null ? id : "showing \"" + text + "\"") + " on screen");
    }

    /**
     * The view scrolled into sight through its scrolling parents, as a finger's swipe would; one that still lies outside
     * its window, or is clipped away by its parents, is not on screen.
     */
    private View reach(View view, String name) {
        View seen = view instanceof WebView && view.getParent() instanceof View ? (View) view.getParent() : view;
        Rect visible = new Rect();
        if (seen.getRootView().getWidth() == 0) { // a window not laid out
            return view;
        }
        if (!seen.getGlobalVisibleRect(visible) || visible.width() < seen.getWidth() || visible.height() < seen.getHeight()) {
            seen.requestRectangleOnScreen(new Rect(0, 0, seen.getWidth(), seen.getHeight()), true);
            frame();
            if (!seen.getGlobalVisibleRect(visible)) {
                throw new IllegalArgumentException("no view " + name + " on screen");
            }
        }
        return view;
    }

    /** A finger on the view: the nearest clickable view under it takes the click, or the list it is an item of. */
    private void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                if (v.isEnabled()) {
                    v.performClick();
                } else {
                    out.append("(disabled)\n");
                }
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    private void item(View view, int position) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (position >= list.getCount()) {
                throw new IllegalArgumentException("no item " + position);
            }
            if (list instanceof AbsSpinner) { // the entry picked from its drop-down
                list.setSelection(position);
                return;
            }
            if (list instanceof AbsListView) { // a finger's scroll, until the row shows whole or the list ends
                AbsListView scrolled = (AbsListView) list;
                int step = scrolled.getHeight() / 2;
                while (step > 0) {
                    View row = list.getChildAt(position - list.getFirstVisiblePosition());
                    int by = row == null ? (position < list.getFirstVisiblePosition() ? -step : step)
                            : row.getTop() < 0 ? row.getTop() : Math.max(0, Math.min(row.getTop(), row.getBottom() - scrolled.getHeight()));
                    if (by == 0 || !scrolled.canScrollList(by)) {
                        break;
                    }
                    int first = list.getFirstVisiblePosition();
                    int top = list.getChildAt(0).getTop();
                    scrolled.scrollListBy(by);
                    if (first == list.getFirstVisiblePosition() && top == list.getChildAt(0).getTop()) {
                        break; // it moves no further
                    }
                }
            }
            View item = list.getChildAt(position - list.getFirstVisiblePosition());
            if (item == null) {
                throw new IllegalArgumentException("item " + position + " can't be scrolled onto the screen");
            }
            reach(item, "item " + position);
            if (item.hasOnClickListeners()) { // a row that takes its own clicks
                item.performClick();
            } else {
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + position);
            }
            reach(holder.itemView, "item " + position).performClick();
        } else {
            throw new IllegalArgumentException(idName(view) + " is no list");
        }
    }

    /** A finger put down and lifted at X, Y dp from the view's top left corner, through its window as on a screen. */
    private void touch(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float density = view.getResources().getDisplayMetrics().density;
        float wx = at[0] + x * density;
        float wy = at[1] + y * density;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wx, wy, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, wx, wy, 0));
    }

    /** A finger put down in the view, moved 300 dp down or 100 dp up in steps, and lifted. */
    private void pull(View view, boolean down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float density = view.getResources().getDisplayMetrics().density;
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + (down ? 10 * density : view.getHeight() / 2f);
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            float dy = (down ? 30 : -10) * density * step;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * step, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + (down ? 300 : -100) * density, 0));
        // the spinner settles frame by frame, as the screen is drawn; once in place, the list is told
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            sleep(50);
            List<View> todo = new ArrayList<>();
            todo.add(view);
            while (!todo.isEmpty()) {
                View v = todo.remove(todo.size() - 1);
                if (v.getAnimation() != null
                        && !v.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation())) {
                    v.clearAnimation();
                    try { // what the parent calls on a view whose animation is over
                        Method end = View.class.getDeclaredMethod("onAnimationEnd");
                        end.setAccessible(true);
                        end.invoke(v);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
                if (v instanceof ViewGroup) {
                    for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                        todo.add(((ViewGroup) v).getChildAt(c));
                    }
                }
            }
        }
    }

    /** The back key: to the dialog or popup on top, else to the top activity. */
    private void back() {
        for (Object window : windows().values()) {
            // Back dismisses the popup on top whether or not it takes focus. On a device a popup
            // that is not focusable receives no key events, so the back key goes to the window
            // below it.
            if (window instanceof PopupWindow) {
                ((PopupWindow) window).dismiss();
            } else {
                ((Dialog) window).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                ((Dialog) window).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            return;
        }
        if (top() != null) {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * What the system does with a start outside the app: a crop is accepted as it is; a gallery,
     * camera or file chooser waits for `pick`; the rest is only reported.
     */
    private void outside(Intent intent, Screen caller, int requestCode) {
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String action = inner == null ? null : inner.getAction();
        // The crop is accepted whole: the source picture is copied to the output unchanged, and
        // the source Uri is returned as the data. The crop activity on a device lets the user
        // choose a region and writes only that region.
        if (requestCode >= 0 && "com.android.camera.action.CROP".equals(action)) {
            Uri source = inner.getData();
            write((Uri) inner.getParcelableExtra(MediaStore.EXTRA_OUTPUT), source);
            shadowOf(caller.activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(source));
            out.append("cropped: ").append(source).append('\n');
        } else if (requestCode >= 0 && (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_PICK.equals(action)
                || MediaStore.ACTION_VIDEO_CAPTURE.equals(action)
                || Intent.ACTION_GET_CONTENT.equals(action))) {
            // The caller is not paused while it waits here, because no outside activity is put on
            // the stack, so the later result reaches it while it is still resumed. On a device the
            // caller is paused, then gets onActivityResult just before onResume.
            asker = caller;
            asked = intent;
            out.append("waiting for pick: ").append(action).append('\n');
        } else if (!WeChatApp.answer(app, intent, server)) {
            out.append("outside the app: ").append(intent).append('\n');
        }
    }

    /** The files that the gallery, camera or file chooser hands back; a missing one is made as a small placeholder. */
    private void pick(String[] paths) {
        List<String> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path).getAbsoluteFile();
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (OutputStream placeholder = new FileOutputStream(file)) {
                    // The placeholder is always an 8 by 8 PNG, even when the name ends in a video
                    // extension. A gallery or camera on a device hands back the real picture or
                    // video.
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, placeholder);
                } catch (IOException e) {
                    throw new IllegalArgumentException("can't make " + file + ": " + e.getMessage());
                }
            }
            files.add(file.getPath());
            if (scanner.scan(file)) {
                out.append("in the media library: ").append(file).append('\n');
            }
        }
        if (MultiImageSelector.setPicked(files)) {
            out.append("picked: ").append(files).append('\n');
        } else if (asker != null && stack.contains(asker)) {
            Intent inner = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
            Intent result = new Intent().setData(Uri.fromFile(new File(files.get(0))));
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(inner.getAction())) {
                write((Uri) inner.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Uri.fromFile(new File(files.get(0))));
                result = null;
            }
            Screen to = asker;
            asker = null;
            shadowOf(to.activity).receiveResult(asked, Activity.RESULT_OK, result);
            out.append("picked: ").append(files).append('\n');
        } else {
            out.append("picks kept for the next gallery: ").append(files).append('\n');
        }
    }

    /** Copies the picture to where the camera or crop was asked to write it; either may be a file or a content Uri. */
    private void write(Uri to, Uri from) {
        if (to == null) {
            return;
        }
        try (InputStream is = "file".equals(from.getScheme()) ? new FileInputStream(from.getPath())
                : app.getContentResolver().openInputStream(from);
             OutputStream os = "file".equals(to.getScheme()) ? new FileOutputStream(to.getPath())
                : app.getContentResolver().openOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("can't write " + to + ": " + e.getMessage());
        }
    }

    /**
     * Starts a screen that nothing in the app opens: an activity of the manifest, with the string extras
     * given as KEY=VALUE after its name, or a fragment shown in MainActivity.
     */
    private void openByName(String[] words) {
        String name = words[0];
        try {
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    Intent intent = new Intent().setClassName(app.getPackageName(), info.name);
                    for (int i = 1; i < words.length; i++) {
                        String[] extra = words[i].split("=", 2);
                        if (extra.length < 2) {
                            throw new IllegalArgumentException("an extra is KEY=VALUE: " + words[i]);
                        }
                        intent.putExtra(extra[0], extra[1]);
                    }
                    open(intent, topScreen(), -1);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (words.length > 1) {
            throw new IllegalArgumentException("a fragment takes no extras");
        }
        String fragment = fragmentClass(name);
        Screen main = null;
        for (Screen s : stack) {
            if (s.activity instanceof MainActivity) {
                main = s;
            }
        }
        if (main == null) {
            throw new IllegalArgumentException("MainActivity is not open to show " + name);
        }
        for (Screen s : stack.subList(stack.indexOf(main) + 1, stack.size())) {
            s.activity.finish();
        }
        closeFinished();
        sync();
        ((MainActivity) main.activity).replaceFragment(fragment, null);
    }

    /** The app's fragment class with this simple or full name. */
    private static String fragmentClass(String name) {
        String path = name.contains(".") ? name.replace('.', '/') + ".class" : null;
        try {
            URL main = MainActivity.class.getResource("MainActivity.class"); // in the app's classes folder
            try (Stream<Path> classes = Files.walk(Paths.get(main.toURI()).getParent().getParent().getParent().getParent())) {
                for (Path p : (Iterable<Path>) classes::iterator) {
                    String file = p.toString().replace(File.separatorChar, '/');
                    if (path != null ? file.endsWith("/" + path) : file.endsWith("/" + name + ".class")) {
                        String found = file.substring(file.indexOf("com/melbelia/wantong/")).replace('/', '.');
                        found = found.substring(0, found.length() - ".class".length());
                        if (Fragment.class.isAssignableFrom(Class.forName(found))) {
                            return found;
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("can't look for " + name + ": " + e);
        }
        throw new IllegalArgumentException("no activity in the manifest and no fragment named " + name);
    }

    /** Draws the top activity, and a dimmed layer with each dialog or popup over it, into a PNG. */
    private void shot(String file) {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<View> windows = new ArrayList<>(windows().keySet());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            // Each dialog or popup dims the whole picture again and is drawn centered. On a device
            // a popup sits at its anchor and dims nothing unless it asks to, and only the top
            // dialog's dim shows over the activity.
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (IOException e) {
            throw new IllegalArgumentException("can't write " + file + ": " + e.getMessage());
        }
        out.append("saved ").append(file).append('\n');
    }
}
