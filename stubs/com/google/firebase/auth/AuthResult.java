// Stand-in for Firebase Authentication's AuthResult: the outcome of a sign-in (no members needed).
package com.google.firebase.auth;

public interface AuthResult {
}
