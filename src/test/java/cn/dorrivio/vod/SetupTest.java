package cn.dorrivio.vod;

import static cn.dorrivio.vod.SplashActivityTest.flag;
import static cn.dorrivio.vod.SplashActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.dorrivio.vod.bean.StartBean;
import cn.dorrivio.vod.utils.MMkvUtils;
import cn.dorrivio.vod.utils.Retrofit2Utils;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** The set-up's steps, as SplashActivity runs them, against the test's own servers. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private static final String[] DOMAIN_CONFIG_SERVERS = ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST;
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();

    @Before
    public void setUp() {
        SplashActivityTest.resetSetUp();
    }

    @After
    public void tearDown() {
        ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST = DOMAIN_CONFIG_SERVERS;
        System.clearProperty("http.proxyHost");
    }

    /** Answers through {@code answer}, or with stubs/server's file where that gives null. */
    private static MockWebServer serve(Function<String, MockResponse> answer) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = answer.apply(request.getPath());
                return response != null ? response : standIn(request.getPath());
            }
        });
        server.start();
        return server;
    }

    private static MockResponse standIn(String path) {
        try {
            return new MockResponse().setBody(new String(Files.readAllBytes(Paths.get("stubs/server" + path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }

    private static MockWebServer configServer(String primary, String... list) throws IOException {
        String json = "{\"primary\":\"" + base64(primary) + "\",\"list\":[\"" + String.join("\",\"", list) + "\"]}";
        return serve(path -> path.equals("/domain.json") ? new MockResponse().setBody(json) : null);
    }

    private static String base64(Object url) {
        return Base64.getEncoder().encodeToString(url.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void askConfigServers(MockWebServer... servers) {
        ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST = new String[servers.length];
        for (int i = 0; i < servers.length; i++)
            ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST[i] = base64(servers[i].url("/"));
    }

    private static void useBaseUrl(MockWebServer server) {
        ApiConfig.BASE_URL = server.url("/").toString();
        Retrofit2Utils.initMGsonRetrofit();
    }

    private Object call(String method) throws Exception {
        Method declared = SplashActivity.class.getDeclaredMethod(method);
        declared.setAccessible(true);
        return declared.invoke(splash);
    }

    private static String stored(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    private void assertDomain(MockWebServer expected) {
        assertEquals(expected.url("/").toString(), ApiConfig.BASE_URL);
        assertEquals(base64(expected.url("/")), MMkvUtils.Companion.Builds().getDomain());
    }

    @Test
    public void livePrimaryIsCachedAndUsed() throws Exception {
        MockWebServer live = serve(path -> null);
        askConfigServers(configServer(live.url("/").toString()));
        call("getAppDomain");
        assertDomain(live);
    }

    @Test
    public void deadPrimaryLeadsToFastestLiveAddressOfList() throws Exception {
        MockWebServer slow = serve(path -> standIn(path).setBodyDelay(300, TimeUnit.MILLISECONDS));
        MockWebServer fast = serve(path -> null);
        String dead = base64("http://127.0.0.1:9/");
        askConfigServers(configServer("http://127.0.0.1:9/", dead, base64("not an address"), base64(slow.url("/")), base64(fast.url("/"))));
        call("getAppDomain");
        assertDomain(fast);
    }

    @Test
    public void failingConfigServerHandsOnToNext() throws Exception {
        MockWebServer live = serve(path -> null);
        askConfigServers(serve(path -> new MockResponse().setResponseCode(500)), configServer("", base64(live.url("/"))));
        call("getAppDomain");
        assertDomain(live);
    }

    @Test
    public void cachedLiveAddressIsUsedWithoutAskingConfigServers() throws Exception {
        MockWebServer live = serve(path -> null), config = configServer("");
        MMkvUtils.Companion.Builds().saveDomain(base64(live.url("/")));
        askConfigServers(config);
        call("getAppDomain");
        assertDomain(live);
        assertEquals(0, config.getRequestCount());
    }

    @Test
    public void appConfigIsDoneOnceBothPlayAdConfigsAnswered() throws Exception {
        useBaseUrl(serve(path -> path.equals("/play_ad_2.json") ? new MockResponse().setResponseCode(404) : null));
        splash.getAppConfig();
        idleUntil(() -> flag("initializedAppConfig").get() ? true : null); // a failed config does not hold the start
        assertNull(stored("app_config_ad"));

        flag("initializedAppConfig").set(false);
        useBaseUrl(serve(path -> null));
        splash.getAppConfig();
        idleUntil(() -> flag("initializedAppConfig").get() ? true : null);
        assertEquals("{\"type\":\"1\",\"url\":\"http://127.0.0.1:8765/ad/1.mp4\"}", stored("app_config"));
        assertEquals("{\"type\":\"2\",\"url\":\"http://127.0.0.1:8765/ad/2.mp4\"}", stored("app_config_ad"));
    }

    @Test
    public void startDataIsStoredWithSavedDescriptionsForEmptyAdSlots() throws Exception {
        SPUtils.getInstance().put("ad_sitcom", "{\"description\":\"Saved sitcom ad\"}");
        SPUtils.getInstance().put("ad_index", "{\"description\":\"Saved home page ad\"}");
        useBaseUrl(serve(path -> null));
        call("getStartData");
        idleUntil(() -> flag("initializedStartData").get() ? stored("adv_entity") : null);

        StartBean.Ads ads = MMkvUtils.Companion.Builds().loadStartBean("").getAds();
        assertEquals("Saved sitcom ad", ads.getSitcom().getDescription());
        assertEquals("Home page ad", ads.getIndex().getDescription());
        assertEquals("", ads.getSearcher().getDescription());
        assertEquals("{\"description\":\"Saved sitcom ad\"}", SPUtils.getInstance().getString("ad_sitcom"));
        assertEquals("{\"description\":\"Home page ad\"}", SPUtils.getInstance().getString("ad_index"));
        assertNotNull(CacheDiskStaticUtils.getSerializable(SplashActivity.KEY_START_BEAN));
        assertEquals("[\"Cartoon\",\"Sitcom\",\"Variety\"]", stored("search_hot"));
        assertTrue(stored("adv_entity").contains("adv.png"));
    }

    @Test
    public void failedOrAdlessStartDataIsDoneAfterThreeRetries() throws Exception {
        String[] body = {null};
        MockWebServer server = serve(path -> body[0] == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body[0]));
        useBaseUrl(server);
        call("getStartData");
        idleUntil(() -> flag("initializedStartData").get() ? true : null); // the start goes on without it
        assertEquals(4, server.getRequestCount());

        flag("initializedStartData").set(false);
        body[0] = "{\"code\":200,\"data\":{}}";
        call("getStartData");
        idleUntil(() -> flag("initializedStartData").get() ? true : null);
    }

    @Test
    public void proxyIsWarnedOfAndNoRequestIsMade() throws Exception {
        MockWebServer server = serve(path -> null);
        useBaseUrl(server);
        System.setProperty("http.proxyHost", "127.0.0.1");
        splash.getAppConfig();
        call("getStartData");
        idleUntil(ShadowToast::getTextOfLatestToast);
        assertEquals(splash.getString(R.string.warn_proxy), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
