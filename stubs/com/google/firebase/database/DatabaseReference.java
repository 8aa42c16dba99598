package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A path in the replacement database's tree (see FirebaseDatabase). */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** Stores the object's fields, mapped by Gson, as the node, making the parents on the way. */
    public void setValue(Object value) {
        try {
            JsonObject tree = FirebaseDatabase.readTree();
            JsonObject node = tree;
            String[] names = segments();
            for (int i = 0; i < names.length - 1; i++) {
                if (!(node.get(names[i]) instanceof JsonObject)) {
                    node.add(names[i], new JsonObject());
                }
                node = node.getAsJsonObject(names[i]);
            }
            node.add(names[names.length - 1], new Gson().toJsonTree(value));
            FirebaseDatabase.writeTree(tree);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Hands the node's current value to onDataChange, or the read's failure to onCancelled. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node;
        try {
            node = FirebaseDatabase.readTree();
            for (String name : segments()) {
                node = node instanceof JsonObject ? ((JsonObject) node).get(name) : null;
            }
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e.getMessage()));
            return;
        }
        listener.onDataChange(new DataSnapshot(node));
    }

    private String[] segments() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
