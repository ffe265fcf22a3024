// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
// registry reached here serves: a small working replacement that keeps one JSON tree for the
// process. Only the members that the app calls.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
