// Stand-in for Firebase Authentication's FirebaseAuth: checks e-mail/password pairs held in memory, no server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    // The single shared instance; a test may reset it to null by reflection.
    private static FirebaseAuth instance;

    // e-mail -> password. Starts empty.
    private final Map<String, String> accounts = new HashMap<String, String>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        if (password.equals(accounts.get(email))) {
            return Tasks.forResult(newResult());
        }
        return Tasks.forException(new Exception("The e-mail address or password is invalid."));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        // An existing e-mail just gets its password replaced in this stub, whereas the real
        // service fails the task for an address already in use.
        accounts.put(email, password);
        return Tasks.forResult(newResult());
    }

    private static void checkNotEmpty(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static AuthResult newResult() {
        return new AuthResult() {
        };
    }
}
