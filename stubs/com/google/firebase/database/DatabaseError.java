// Stand-in for Firebase Realtime Database's DatabaseError: a plain message holder (never raised here).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
