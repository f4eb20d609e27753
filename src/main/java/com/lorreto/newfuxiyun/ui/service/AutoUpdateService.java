/*
 * Refreshes the current city and temperature each time the service is started, then schedules its
 * own next start eight hours later with AlarmManager. onCreate builds the Retrofit client that
 * later calls use. Each start first requests the location and, only once that answers, requests
 * the weather for the chosen city. Results are saved through SpUtils under the keys LOCATION and
 * WEATHER, and an UPDATE_TITLE_DATA broadcast tells listeners to reread them.
 */
package com.lorreto.newfuxiyun.ui.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.lorreto.newfuxiyun.entity.LocationEntity;
import com.lorreto.newfuxiyun.entity.WeatherEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述   :
 * 每间隔8小时自动定位获取当前位置，实时天气等
 */
public class AutoUpdateService extends Service {

    /**
     * Built once in onCreate and shared by every request the service makes later; apiService is
     * the proxy created from it.
     */
    Retrofit retrofit;
    ApiService apiService;


    @Override
    public void onCreate() {
        super.onCreate();
        // The Gson converter turns JSON replies into entity objects, and the RxJava2 adapter lets
        // ApiService methods return Flowable, which updateLocation subscribes to.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://download.example:11999/user/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The requests run asynchronously on the io scheduler, so this returns at once and the
        // alarm below is set before any result arrives.
        updateLocation();
        updateWeather();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 8 * 60 * 60 * 1000 = 28,800,000 ms, which fits in an int without overflow.
        int hour = 8 * 60 * 60 * 1000;//8小时
        // elapsedRealtime counts from boot, including sleep, so changing the wall clock does not
        // move the next run.
        long triggerAtTime = SystemClock.elapsedRealtime() + hour;
        Intent i = new Intent(this, AutoUpdateService.class);
        // Request code 0 and an equal Intent give a PendingIntent that matches the earlier one,
        // which is what lets cancel find the previous alarm.
        PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
        //取消正在执行的任务，避免叠加
        manager.cancel(pi);
        //在这个时间唤醒设定的PendingIntent
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 定位并更新UI
     */
    private void updateLocation() {
        // concatArray over a single source just relays it; results are delivered on the main
        // thread.
        Flowable.concatArray(apiService.getLocation()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<LocationEntity>() {

            @Override
            public void onSuccess(LocationEntity locationEntity) {
                // Fallback city, used when the location reply comes back without return code
                // "SUCCESS"; the weather request still runs with it.
                String now_city = "北京";
                if (locationEntity.getReturn_code().equals("SUCCESS")) {
                    now_city = locationEntity.getCity();
                }

                // The weather call is chained inside the location success callback, so a failed
                // location call leads to no weather request at all.
                Flowable.concatArray(apiService.getWeather(now_city)).
                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new RxSubscriber<WeatherEntity>() {
                            @Override
                            public void onSuccess(WeatherEntity weatherEntity) {
                                if (weatherEntity.getCode() == 200) {
                                    // Stores the city named in the weather reply rather than the
                                    // one from locationEntity.
                                    SpUtils.getInstance().put("LOCATION", weatherEntity.getData().getCity() + "");
                                    SpUtils.getInstance().put("WEATHER", weatherEntity.getData().getWendu() + "℃");
                                    // Sent only after both values are written, so receivers read
                                    // the new values.
                                    Intent intent = new Intent("UPDATE_TITLE_DATA");
                                    sendBroadcast(intent);
                                }
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                // On weather failure only the placeholder temperature is written,
                                // and LOCATION keeps its previous value.
                                SpUtils.getInstance().put("WEATHER", "--℃");

                            }

                        });


            }

            @Override
            public void onFailure(String msg, int code) {
                // On location failure the default city is saved, but WEATHER is left unchanged and
                // no broadcast is sent.
                SpUtils.getInstance().put("LOCATION", "北京");
            }
        });
    }

    private void updateWeather() {

    }

    /**
     * Returning null means clients can only start the service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
