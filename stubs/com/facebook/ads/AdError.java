// Stand-in for Meta Audience Network's AdError: a plain class (never produced here).
package com.facebook.ads;

public class AdError {
}
