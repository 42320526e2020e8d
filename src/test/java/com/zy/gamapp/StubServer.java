package com.zy.gamapp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

/** Starts stubs/server for a test class on the given port and state file, and waits until it answers. */
public final class StubServer {
    private StubServer() {
    }

    /** The project's root: the first folder up from the working directory that holds stubs/server. */
    public static File root() {
        File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (!new File(root, "stubs/server/server.py").isFile()) {
            root = root.getParentFile();
        }
        return root;
    }

    /** The server's demo state (stubs/server/demo_state.json), for a test to change before it starts the server. */
    public static JSONObject demoState() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(root(), "stubs/server/demo_state.json").toPath()), StandardCharsets.UTF_8));
    }

    /** The state file of a test class's server (app/target/NAME-state.json). */
    public static File stateFile(String name) {
        return new File(root(), "app/target/" + name + "-state.json");
    }

    /** Points the app at a server on port that starts from the given state (NAME-state.json, its log NAME-server.log). */
    public static Process launch(int port, String name, JSONObject state) throws Exception {
        System.setProperty("yuetian.api.base", "http://127.0.0.1:" + port);
        Files.write(stateFile(name).toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
        return start(port, stateFile(name), new File(root(), "app/target/" + name + "-server.log"));
    }

    /** The server's state as its file holds it now. */
    public static JSONObject read(File state) {
        try {
            return new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A request to the server as the token's user, as the app sends it; the answer. */
    public static JSONObject post(String base, String path, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    public static Process start(int port, File state, File log) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("python3", new File(root(), "stubs/server/server.py").getPath());
        pb.environment().put("STUB_PORT", String.valueOf(port));
        pb.environment().put("STUB_STATE", state.getPath());
        pb.redirectErrorStream(true).redirectOutput(log);
        Process server = pb.start();
        for (int i = 0; i < 100; i++) {
            try {
                if (((HttpURLConnection) new URL("http://127.0.0.1:" + port + "/health").openConnection()).getResponseCode() == 200) {
                    break;
                }
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        return server;
    }

    /** Runs the main looper until the app has taken the server's answer (done holds) or 5 s have passed. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
