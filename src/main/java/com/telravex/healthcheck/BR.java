/*
 * Integer ids of binding variables. _all, which is 0, stands for every property.
 */
package com.telravex.healthcheck;

public class BR {
  public static final int _all = 0;

  public static final int eqVm = 1;

  public static final int item = 2;

  public static final int navigator = 3;

  public static final int vm = 4;
}
