package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Replacement for the Firebase Realtime Database: one JSON tree, kept in the file named by the
 * system property "database.file" (default target/database.json) so that it outlives a run as the
 * remote database does. A tree that cannot be read is answered with onCancelled.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static File file() {
        return new File(System.getProperty("database.file", "target/database.json"));
    }

    /** The whole tree; an absent file is an empty tree. */
    static JsonObject readTree() throws IOException {
        File file = file();
        if (!file.exists()) {
            return new JsonObject();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void writeTree(JsonElement tree) throws IOException {
        File file = file();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
    }
}
