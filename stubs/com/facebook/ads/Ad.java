package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type handed to listeners. */
public interface Ad {
}
