package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp ad SDK's ad, which no registry serves here: it carries nothing. */
public class Ad {
}
