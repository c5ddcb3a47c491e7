package cn.dorrivio.vod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import cn.dorrivio.vod.utils.MMkvUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/** The start, against the stand-in server (stubs/server) that the README starts. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static Process server;

    @BeforeClass
    public static void startStandInServer() throws Exception {
        // When the README's server already runs, this one exits and that one answers.
        server = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1",
                "--directory", "stubs/server").redirectErrorStream(true)
                .redirectOutput(new java.io.File("target/stand-in-server.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopStandInServer() {
        server.destroy();
    }

    @Before
    public void setUp() {
        resetSetUp();
    }

    /** The set-up's flags are static: each test starts with none done. */
    static void resetSetUp() {
        for (String name : new String[]{"validDomain", "initializedAppConfig", "initializedStartData"})
            flag(name).set(false);
    }

    static AtomicBoolean flag(String name) {
        try {
            Field field = SplashActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return (AtomicBoolean) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until {@code value} gives non-null, for at most 60 s. */
    static <T> T idleUntil(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            T got = value.get();
            if (got != null)
                return got;
        }
        throw new AssertionError("timed out");
    }

    private static void assertOpensMainAfterSetUp(SplashActivity splash) throws InterruptedException {
        Intent next = idleUntil(() -> {
            Intent started = shadowOf(splash).getNextStartedActivity(); // the permission request comes first
            return started == null || started.getComponent() == null ? null : started;
        });
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        idleUntil(() -> splash.isFinishing() ? true : null); // back in MainActivity does not return to the splash
        // stubs/server's live addresses are the config servers' own
        assertTrue(Arrays.asList(ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST).contains(MMkvUtils.Companion.Builds().getDomain()));
        assertTrue(MMkvUtils.Companion.Builds().loadStartBean("").getSearch_hot().contains("Sitcom"));
    }

    @Test
    public void withPermissionsOpensMainAfterSetUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(35, splash.findViewById(R.id.flContainer).getPaddingTop());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensMainAfterSetUp(splash);
    }

    @Test
    public void withoutPermissionsAsksForBothAndSwallowsBackAndHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[]{-1, -1});
        assertOpensMainAfterSetUp(splash);
    }
}
