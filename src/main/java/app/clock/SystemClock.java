/*
 * Clock backed by the system wall clock, read anew on every call.
 */
package app.clock;

import java.util.Date;

public class SystemClock implements Clock {

  @Override
  public long millis() {
    return System.currentTimeMillis();
  }

  @Override
  public Date now() {
    return new Date();
  }
}
