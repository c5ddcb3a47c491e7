/*
 * Shows a splash screen with a splash ad while background threads pick a working API base URL,
 * then load app configuration and start data, and only then open MainActivity. initApp runs on its
 * own thread. getAppDomain sets ApiConfig.BASE_URL, rebuilds Retrofit and sets validDomain. After
 * that, getAppConfig and getStartData run in parallel and each sets its own flag. toMain polls
 * both flags before starting MainActivity. The ad callbacks and the lifecycle methods share
 * adForward and forwardMain, so navigation happens once the ad is closed or clicked and the
 * activity is resumed, or at once when the ad fails.
 */
package cn.dorrivio.vod;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.dorrivio.vod.base.BaseActivity;
import cn.dorrivio.vod.bean.AppConfigBean;
import cn.dorrivio.vod.bean.BaseResult;
import cn.dorrivio.vod.bean.StartBean;
import cn.dorrivio.vod.entity.AdvEntity;
import cn.dorrivio.vod.netservice.AppDomainService;
import cn.dorrivio.vod.netservice.StartService;
import cn.dorrivio.vod.netservice.VodService;
import cn.dorrivio.vod.network.RetryWhen;
import cn.dorrivio.vod.utils.AgainstCheatUtil;
import cn.dorrivio.vod.utils.MMkvUtils;
import cn.dorrivio.vod.utils.Retrofit2Utils;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fiio.sdk.callBack.SplashAdCallBack;
import com.fiio.sdk.view.SplashAd;
import com.github.StormWyrm.wanandroid.base.exception.ResponseException;
import com.github.StormWyrm.wanandroid.base.net.RequestManager;
import com.github.StormWyrm.wanandroid.base.net.observer.BaseObserver;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends BaseActivity {
    /**
     * Upper bound in milliseconds, 30 seconds, that testDomain waits for a probe request before it
     * counts the domain as not answering.
     */
    private static final long overtime = 30000L;
    /**
     * Flags shared by the worker threads. They are static, so they keep their values across
     * instances of this activity in the same process: a later launch sees any flag that was
     * already set as true.
     */
    private static final AtomicBoolean validDomain = new AtomicBoolean(false),
            initializedAppConfig = new AtomicBoolean(false),
            initializedStartData = new AtomicBoolean(false);

    /**
     * Holds the start-data subscription so onDestroy can dispose it. onSubscribe replaces any
     * earlier one.
     */
    private Disposable disposable;
    FrameLayout flContainer;
    SplashAd splashAd;
    String TAG = "test";
    /**
     * Filled in onCreate with the entries of permissions that are not yet granted, and then
     * requested as one batch.
     */
    List<String> permissionList;
    private static final String[] permissions = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static final String KEY_START_BEAN = "KEY_START_BEAN";
    /**
     * True only while the activity is resumed. Together with adForward it gates forwardActivity.
     */
    boolean forwardMain = false;
    /**
     * Set when the ad is clicked or closed, meaning the ad no longer needs the screen.
     */
    boolean adForward = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        permissionList = new ArrayList<>();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Domain selection and data loading start before the views are set up, so network work
        // overlaps with loading the ad.
        new Thread(this::initApp).start();
        flContainer = findViewById(R.id.flContainer);
        flContainer.setPadding(0, 35, 0, 0);
        // Showing the ad hides the bottom view. A failed ad goes straight to toMain. A close sets
        // adForward and tries forwardActivity at once. A click only sets adForward, so navigation
        // waits for the next onResume after the user returns from the ad target.
        splashAd = new SplashAd(this, "297", flContainer, new SplashAdCallBack() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "开屏广告展示了");
                findViewById(R.id.bottom).setVisibility(View.GONE);

            }

            @Override
            public void onAdSkipped() {
                Log.i(TAG, "开屏广告跳过了");
            }

            @Override
            public void onAdComplete() {
                Log.i(TAG, "开屏广告播放完成");
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "开屏广告缓存成功");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "开屏广告被点击了");
                adForward = true;
            }

            @Override
            public void onAdFail(String s) {
                Log.i(TAG, "开屏广告加载失败:" + s);
                toMain();
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "开屏广告关闭");
                adForward = true;
                forwardActivity();
            }
        });
        // On Android 6.0 and later the ad loads only after the missing permissions have been
        // requested. onRequestPermissionsResult then loads it whatever the user answered. Older
        // versions load it immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {  //未授予的权限为空，表示都授予了
                requestPermissions(permissionList.toArray(new String[0]), 1);//请求权限方法
            } else {
                splashAd.loadAd();
            }
        } else {
            splashAd.loadAd();
        }
    }

    /**
     * On a new thread, polls every millisecond until both initializedAppConfig and
     * initializedStartData are set, then starts MainActivity and finishes. Both flags must be set
     * for navigation to happen. getAppConfig and getStartData return without setting theirs when
     * AgainstCheatUtil.showWarn is true.
     */
    private void toMain() {
        new Thread(() -> {
            while (!initializedAppConfig.get() || !initializedStartData.get()) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }).start();
    }

    /**
     * Runs on the thread started in onCreate. It blocks until getAppDomain sets validDomain,
     * because getAppConfig and getStartData build their services without an explicit URL. They
     * must therefore run after Retrofit2Utils.initMGsonRetrofit has picked up the chosen BASE_URL.
     */
    private void initApp() {
        new Thread(this::getAppDomain).start();
        while (!validDomain.get()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        new Thread(this::getAppConfig).start();
        new Thread(this::getStartData).start();
    }

    private StartService startService;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any result, granted or denied, so the ad always loads after the permission
        // dialog.
        splashAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming sets forwardMain and retries navigation. This is how a clicked ad continues to
        // MainActivity once the user comes back.
        forwardMain = true;
        forwardActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so forwardActivity does nothing while the activity is in the
        // background.
        forwardMain = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the splash cannot be left by key. Other keys get the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Navigates only when the activity is resumed and the ad is done. It clears forwardMain so a
     * second call before the next onResume does nothing.
     */
    private void forwardActivity() {
        if (forwardMain && adForward) {
            forwardMain = false;
            toMain();
        }
    }

    /**
     * Probes the built-in default domain first. If it answers, that domain becomes BASE_URL.
     * Otherwise the cached or remote lookup runs, starting at lookup URL 0. In both cases Retrofit
     * is reinitialised and validDomain is set. If no domain answered, BASE_URL keeps whatever
     * value it already had.
     */
    private void getAppDomain() {
        if (testDomain("aHR0cDovL3RvdXRpYW8uazhhYS5jb20=") > 0)
            ApiConfig.BASE_URL = new String(Base64.decode("aHR0cDovL3RvdXRpYW8uazhhYS5jb20=".getBytes(), Base64.DEFAULT));
        else
            getAppDomain(0, false);
        Retrofit2Utils.initMGsonRetrofit();
        validDomain.set(true);
    }

    /**
     * Tries the domain cached in MMKV first and uses it if it answers. Otherwise it queries the
     * lookup service at the given list index and blocks until that request ends. A primary domain
     * that answers is cached, and the method recurses with use_cache_primary true, so the cached
     * check at the top picks it up. When the primary is unusable or was already tried, the fastest
     * list entry from checkDomain is cached and the method recurses. Domains are stored
     * Base64-encoded and decoded only into BASE_URL.
     */
    private void getAppDomain(int try_start_index, boolean use_cache_primary) {
        MMkvUtils mkv = MMkvUtils.Companion.Builds();
        String old_domain_base_64 = mkv.getDomain();
        if (old_domain_base_64 != null && testDomain(old_domain_base_64) > 0) {
            ApiConfig.BASE_URL = new String(Base64.decode(old_domain_base_64.getBytes(), Base64.DEFAULT));
            return;
        }
        String url_temp_for_get_domain = ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST[try_start_index];
        url_temp_for_get_domain = new String(Base64.decode(url_temp_for_get_domain.getBytes(), Base64.DEFAULT));
        AppDomainService appDomainService = Retrofit2Utils.INSTANCE.createByGson(AppDomainService.class, url_temp_for_get_domain);
        if (appDomainService != null) {
            Disposable disposable = appDomainService.getDomain().subscribe(domainConfig -> {
                String domain = domainConfig.getPrimary();
                if (domain != null && !"".equals(domain) && testDomain(domain) > 0 && !use_cache_primary) {
                    mkv.saveDomain(domain);
                    getAppDomain(try_start_index, true);//使用主域名重试一次
                } else {
                    List<String> domains = domainConfig.getList();
                    if (domains.size() > 0) {
                        domain = checkDomain(domains);
                        if (domain != null) {
                            mkv.saveDomain(domain);
                            getAppDomain(try_start_index, use_cache_primary);
                        }
                    }
                }
            }, throwable -> {
                // On a request error the next lookup URL is tried. With three URLs, errors at
                // index 0 and 1 lead to index 2, and an error there ends the chain with BASE_URL
                // unchanged.
                if (try_start_index < ApiConfig.GET_APP_DOMAIN_URL_BASE_64_LIST.length - 1)//避免无限重试导致栈溢出
                    getAppDomain(try_start_index + 1, use_cache_primary);
            });
            // A lambda subscribe disposes itself after success or error, so this loop waits for
            // the request, including any recursive calls made from its callbacks, before
            // returning.
            while (!disposable.isDisposed())
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        } else {
            // When no lookup service can be built, the default domain is both cached and used.
            mkv.saveDomain("aHR0cDovL3RvdXRpYW8uazhhYS5jb20=");
            ApiConfig.BASE_URL = new String(Base64.decode("aHR0cDovL3RvdXRpYW8uazhhYS5jb20=".getBytes(), Base64.DEFAULT));
        }
    }

    /**
     * Probes every domain in order and returns the one with the smallest positive time. For
     * domains A, B, C timing 120, -1 and 80 ms, C is returned. On a tie the earlier domain is
     * kept. Returns null for a null or empty list, or when none answers.
     */
    private String checkDomain(List<String> domains) {
        if (domains == null)
            return null;
        String faster_url = null;
        // A null faster_speed means no answering domain has been seen yet.
        Long faster_speed = null, speed;
        for (String domain : domains) {
            speed = testDomain(domain);
            if (speed > 0) {
                if (faster_speed == null || faster_speed > speed) {
                    faster_speed = speed;
                    faster_url = domain;
                }
            }
        }
        return faster_url;
    }

    /**
     * Decodes the Base64 domain, builds a VodService for it, sends getPlayAd("1") and polls every
     * millisecond until the subscription ends or 30 seconds pass. Returns the elapsed milliseconds
     * only if the request succeeded. For example, a success after 250 ms returns about 250. It
     * returns -1 on error, on timeout, when the service is null, or when showWarn is true.
     */
    private long testDomain(String domain) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean state = new AtomicBoolean(false);
        VodService vodService = Retrofit2Utils.INSTANCE.createByGson(VodService.class, new String(Base64.decode(domain.getBytes(), Base64.DEFAULT)));
        if (vodService != null && !AgainstCheatUtil.showWarn(vodService)) {
            Disposable disposable = vodService.getPlayAd("1").subscribe(appConfigBean -> state.set(true), throwable -> state.set(false));
            while (!disposable.isDisposed() && (System.currentTimeMillis() - startTime) <= overtime)
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            if (state.get())
                return System.currentTimeMillis() - startTime;
        }
        return -1;
    }

    /**
     * Sends getPlayAd("2"), stored by saveAppConfigAd and tracked by appConfigPlayAd, and
     * getPlayAd("1"), stored by saveAppConfig and tracked by appConfigAd. Each callback marks its
     * own flag on success or error. initializedAppConfig becomes true only after both have
     * finished, in either order. Errors count as finished, so startup continues without
     * configuration.
     */
    public void getAppConfig() {
        VodService vodService = Retrofit2Utils.INSTANCE.createByGson(VodService.class);
        // Returning here leaves initializedAppConfig false.
        if (AgainstCheatUtil.showWarn(vodService))
            return;
        AtomicBoolean appConfigAd = new AtomicBoolean(false), appConfigPlayAd = new AtomicBoolean(false);
        RequestManager.execute(this, vodService.getPlayAd("2"), new BaseObserver<AppConfigBean>() {
            @Override
            public void onSuccess(AppConfigBean appConfigBean) {
                MMkvUtils.Companion.Builds().saveAppConfigAd(appConfigBean);
                appConfigPlayAd.set(true);
                initializedAppConfig.set(appConfigPlayAd.get() && appConfigAd.get());
            }

            @Override
            public void onError(ResponseException e) {
                System.out.println(1);
                appConfigPlayAd.set(true);
                initializedAppConfig.set(appConfigPlayAd.get() && appConfigAd.get());
            }
        });
        RequestManager.execute(this, vodService.getPlayAd("1"), new BaseObserver<AppConfigBean>() {
            @Override
            public void onSuccess(AppConfigBean appConfigBean) {
                MMkvUtils.Companion.Builds().saveAppConfig(appConfigBean);
                appConfigAd.set(true);
                initializedAppConfig.set(appConfigPlayAd.get() && appConfigAd.get());
            }

            @Override
            public void onError(ResponseException e) {
                System.out.println(1);
                appConfigAd.set(true);
                initializedAppConfig.set(appConfigPlayAd.get() && appConfigAd.get());
            }
        });
    }

    /**
     * Fetches the start bean on the io scheduler, handles it on the main thread and retries
     * through RetryWhen(3, 30). Both a handled result and a final error set initializedStartData,
     * so toMain is released either way.
     */
    private void getStartData() {
        Log.i("xxxxxxx", "startbean========001");
        // The service is created once and reused on later calls.
        if (startService == null) {
            startService = Retrofit2Utils.INSTANCE.createByGson(StartService.class);
        }

        if (AgainstCheatUtil.showWarn(startService))
            return;
        startService.getStartBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .retryWhen(new RetryWhen(3, 30))
                .subscribe(new Observer<BaseResult<StartBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   Log.i("xxxxxxx", "disposable========haha111");
                                   // Disposes any earlier subscription before storing the new one,
                                   // so onDestroy only ever has one to cancel.
                                   if (disposable != null && !disposable.isDisposed()) {
                                       disposable.dispose();
                                       disposable = null;
                                   }
                                   disposable = d;
                               }

                               @Override
                               public void onNext(BaseResult<StartBean> baseResult) {
                                   // An unsuccessful or empty result skips all storing, but start
                                   // data is still marked done below.
                                   if (baseResult != null
                                           && baseResult.isSuccessful()
                                           && baseResult.getData() != null) {
                                       StartBean startBean = baseResult.getData();
                                       CacheDiskStaticUtils.put(KEY_START_BEAN, startBean);
                                       if (startBean != null) {
                                           MMkvUtils.Companion.Builds().saveStartBean(startBean);

                                           VodService service = Retrofit2Utils.INSTANCE.createByGson(VodService.class);

                                           // This request is not awaited. Its result is saved
                                           // whenever it arrives, which may be after navigation
                                           // has already happened.
                                           RequestManager.execute(service.getAdv(), new BaseObserver<AdvEntity>() {
                                               @Override
                                               public void onSuccess(AdvEntity advEntity) {
                                                   MMkvUtils.Companion.Builds().saveAdvEntity(advEntity);
                                               }

                                               @Override
                                               public void onError(ResponseException e) {

                                               }
                                           });


                                           // For each of six ad slots, the copy saved in
                                           // SharedPreferences from the last start is parsed. The
                                           // null checks on the local slot leave the server value
                                           // unchanged when no usable stored copy exists.
                                           StartBean.Ads startBeanAds = startBean.getAds();
                                           StartBean.Ads localBeanAds = new StartBean.Ads();

                                           // ads
                                           Gson gson = new Gson();
                                           String indexJsonString = SPUtils.getInstance().getString("ad_index");
                                           StartBean.Ad index = gson.fromJson(indexJsonString, StartBean.Ad.class);

                                           String cartoonJsonString = SPUtils.getInstance().getString("ad_cartoon");
                                           StartBean.Ad cartoon = gson.fromJson(cartoonJsonString, StartBean.Ad.class);

                                           String sitcomJsonString = SPUtils.getInstance().getString("ad_sitcom");
                                           StartBean.Ad sitcom = gson.fromJson(sitcomJsonString, StartBean.Ad.class);

                                           String vodJsonString = SPUtils.getInstance().getString("ad_vod");
                                           StartBean.Ad vod = gson.fromJson(vodJsonString, StartBean.Ad.class);

                                           String searcherJsonString = SPUtils.getInstance().getString("ad_searcher");
                                           StartBean.Ad searcher = gson.fromJson(searcherJsonString, StartBean.Ad.class);

                                           String varietyJsonString = SPUtils.getInstance().getString("ad_variety");
                                           StartBean.Ad variety = gson.fromJson(varietyJsonString, StartBean.Ad.class);

                                           localBeanAds.setIndex(index);
                                           localBeanAds.setCartoon(cartoon);
                                           localBeanAds.setSitcom(sitcom);
                                           localBeanAds.setVod(vod);
                                           localBeanAds.setSearcher(searcher);
                                           localBeanAds.setVariety(variety);

                                           // The bean is saved again before the merge. Below, it
                                           // is reloaded and saved once more with the merged ads.
                                           MMkvUtils.Companion.Builds().saveStartBean(startBean);
                                           if (startBeanAds != null) {
                                               //save startbean in local
                                               if ((startBeanAds.getIndex().getDescription() == null || startBeanAds.getIndex().getDescription().isEmpty())
                                                       && (localBeanAds.getIndex() != null && localBeanAds.getIndex().getDescription() != null && !localBeanAds.getIndex().getDescription().isEmpty())) {
                                                   startBeanAds.getIndex().setDescription(localBeanAds.getIndex().getDescription());
                                               }
                                               // The merged slot is written back, so the next start
                                               // merges against it.
                                               String jsonStringGsonIndex = gson.toJson(startBeanAds.getIndex(), StartBean.Ad.class);
                                               SPUtils.getInstance().put("ad_index", jsonStringGsonIndex);

                                               // cartoon
                                               if ((startBeanAds.getCartoon().getDescription() == null || startBeanAds.getCartoon().getDescription().isEmpty())
                                                       && (localBeanAds.getCartoon() != null && localBeanAds.getCartoon().getDescription() != null && !localBeanAds.getCartoon().getDescription().isEmpty())) {
                                                   startBeanAds.getCartoon().setDescription(localBeanAds.getCartoon().getDescription());
                                               }
                                               String jsonStringGsonCartoon = gson.toJson(startBeanAds.getCartoon(), StartBean.Ad.class);
                                               SPUtils.getInstance().put("ad_cartoon", jsonStringGsonCartoon);

                                               // sitcom
                                               if ((startBeanAds.getSitcom().getDescription() == null || startBeanAds.getSitcom().getDescription().isEmpty())
                                                       && (localBeanAds.getSitcom() != null && localBeanAds.getSitcom().getDescription() != null && !localBeanAds.getSitcom().getDescription().isEmpty())) {
                                                   startBeanAds.getSitcom().setDescription(localBeanAds.getSitcom().getDescription());
                                               }
                                               String jsonStringGsonSitcom = gson.toJson(startBeanAds.getSitcom(), StartBean.Ad.class);
                                               SPUtils.getInstance().put("ad_sitcom", jsonStringGsonSitcom);

                                               // vod
                                               if ((startBeanAds.getVod().getDescription() == null || startBeanAds.getVod().getDescription().isEmpty())
                                                       && (localBeanAds.getVod() != null && localBeanAds.getVod().getDescription() != null && !localBeanAds.getVod().getDescription().isEmpty())) {
                                                   startBeanAds.getVod().setDescription(localBeanAds.getVod().getDescription());
                                               }
                                               String jsonStringGsonVod = gson.toJson(startBeanAds.getVod(), StartBean.Ad.class);
                                               SPUtils.getInstance().put("ad_vod", jsonStringGsonVod);

                                               // searcher
                                               if ((startBeanAds.getSearcher().getDescription() == null || startBeanAds.getSearcher().getDescription().isEmpty())
                                                       && (localBeanAds.getSearcher() != null && localBeanAds.getSearcher().getDescription() != null && !localBeanAds.getSearcher().getDescription().isEmpty())) {
                                                   startBeanAds.getSearcher().setDescription(localBeanAds.getSearcher().getDescription());
                                               }
                                               String jsonStringGsonSearcher = gson.toJson(startBeanAds.getSearcher(), StartBean.Ad.class);
                                               SPUtils.getInstance().put("ad_searcher", jsonStringGsonSearcher);

                                               // variety
                                               if ((startBeanAds.getVariety().getDescription() == null || startBeanAds.getVariety().getDescription().isEmpty())
                                                       && (localBeanAds.getVariety() != null && localBeanAds.getVariety().getDescription() != null && !localBeanAds.getVariety().getDescription().isEmpty())) {
                                                   startBeanAds.getVariety().setDescription(localBeanAds.getVariety().getDescription());
                                               }
                                               String jsonStringGsonVariety = gson.toJson(startBeanAds.getVariety(), StartBean.Ad.class);
                                               SPUtils.getInstance().put("ad_variety", jsonStringGsonVariety);

                                               // Replaces the ads in the saved bean with the merged
                                               // ones, so the MMKV copy also carries the kept
                                               // descriptions.
                                               StartBean savedStartBean = MMkvUtils.Companion.Builds().loadStartBean("");
                                               if (savedStartBean != null) {
                                                   savedStartBean.setAds(startBeanAds);
                                                   MMkvUtils.Companion.Builds().saveStartBean(savedStartBean);
                                               }
                                               // Hot search terms are saved only when the response
                                               // includes ads.
                                               MMkvUtils.Companion.Builds().saveSearchHot(startBean.getSearch_hot());
                                           }
                                       }
                                   }
                                   // Set after the first emission, whether or not anything was
                                   // stored.
                                   initializedStartData.set(true);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.i("xxxxxxx", "startbean========555" + e.getMessage());
                                   e.printStackTrace();
                                   // Reached after the retries run out. The flag is still set so
                                   // startup is not held up.
                                   initializedStartData.set(true);
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }
}
