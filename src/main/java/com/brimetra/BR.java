package com.brimetra;

/**
 * Data-binding ids of the app. The layouts declare no variables, so only _all (any change) is
 * used.
 */
public class BR {
  public static final int _all = 0;
}
