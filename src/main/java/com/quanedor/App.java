package com.quanedor;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import app.chatsync.ApiUrlHolder;
import app.chatsync.AppDependencies;
import app.profile.AppComponent;

/**
 * The application: builds the dependency graph that every presenter reads from
 * {@link AppComponent.Holder#instance}.
 */
public final class App extends Application {

    @Override
    public void onCreate() {
        // Firebase is set up before the dependency graph is built.
        super.onCreate();
        // The replacement server keeps the chat tree, so the database lives at the API base URL.
        FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                .setApplicationId(getPackageName())
                .setProjectId("quanedor")
                .setDatabaseUrl(ApiUrlHolder.INSTANCE.invoke())
                .build());
        // Application.onCreate runs before any activity, so presenters find the graph already set.
        AppComponent.Holder.instance = new AppDependencies(this);
    }
}
