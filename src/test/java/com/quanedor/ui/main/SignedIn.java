package com.quanedor.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.profile.AppComponent;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test support for the main-screen jobs: the replacement server and a signed-in user (Ivan). */
final class SignedIn {
    static BackendServer server;

    /** A fresh server, the app pointed at it, before the App application is built. */
    static void startServer() {
        server = app.auth.TestServer.start();
    }

    /** Logs Ivan in on the server and stores his session where the app reads it. */
    static void asIvan() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url().replaceAll("/$", "") + "/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"credential\":\"ivan@example.com\",\"password\":\"password1\"}".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject auth = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        AppComponent.Holder.instance.getSettings().setToken(auth.get("token").getAsString());
        AppComponent.Holder.instance.getSettings().setUserId("1");
    }

    /** GETs a path of the server with Ivan's token, as the app would. */
    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url().replaceAll("/$", "") + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AppComponent.Holder.instance.getSettings().getToken());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SignedIn() {
    }
}
