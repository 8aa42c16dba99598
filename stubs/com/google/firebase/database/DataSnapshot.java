package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** A node's value as read from the replacement database. */
public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The node mapped to the class by Gson; null where the node is empty. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(node, valueType);
    }
}
