package com.quanedor;

import android.app.Application;

import app.chatsync.AppDependencies;
import app.profile.AppComponent;

/**
 * The application: builds the dependency graph that every presenter reads from
 * {@link AppComponent.Holder#instance}.
 */
public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.Holder.instance = new AppDependencies(this);
    }
}
