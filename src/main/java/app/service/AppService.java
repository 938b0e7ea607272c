/*
 * Started and bound service that exposes app-wide dependencies through lazies. Each lazy calls its
 * getter on the first getValue, so AppComponent.Holder.instance has to exist before then.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.profile.ApiService;
import app.profile.ChatRepository;
import app.profile.ProfileView;
import app.profile.StateFlows;

public final class AppService extends Service {

    public final Lazy<ChatRepository> chatRepository = LazyKt.lazy(ChatRepositoryGetter.INSTANCE);
    public final Lazy<ApiService> apiService = LazyKt.lazy(ApiServiceGetter.INSTANCE);
    public final Lazy<StateFlows> stateFlows = LazyKt.lazy(StateFlowsGetter.INSTANCE);
    public final Lazy<ProfileView> profileView = LazyKt.lazy(ProfileViewGetter.INSTANCE);
    public final LocalBinder binder = new LocalBinder();

    public final class LocalBinder extends Binder {}

    @Override
    public void onCreate() {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks Android to recreate the service after the system kills it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same binder instance.
        return binder;
    }
}
