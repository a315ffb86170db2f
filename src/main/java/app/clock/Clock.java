/*
 * Abstracts the current time as epoch milliseconds and as a Date.
 */
package app.clock;

import java.util.Date;

public interface Clock {
  long millis();

  Date now();
}
