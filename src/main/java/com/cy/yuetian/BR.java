// The BR class that the databinding compiler generates for the app: the ids of the bindable
// properties. The layouts declare no variables, so only _all (every property) is there.
package com.cy.yuetian;

public class BR {
  public static final int _all = 0;
}
