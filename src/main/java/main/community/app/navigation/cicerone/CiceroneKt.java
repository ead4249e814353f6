/*
 * Holds the fixed key string GLOBAL_HOLDER, which @Keep keeps from being removed during shrinking.
 */
package main.community.app.navigation.cicerone;

import androidx.annotation.Keep;

public final class CiceroneKt {
  @Keep
  public static final String GLOBAL_HOLDER = "global holder";
}
