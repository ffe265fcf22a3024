// Stand-in for Firebase Realtime Database's error (see FirebaseDatabase); this replacement never cancels a read.
package com.google.firebase.database;

public class DatabaseError {

    private String message;

    public String getMessage() {
        return message;
    }
}
