package app.clock;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SystemClockTest {

  @Test
  public void givesCurrentTimeAsMillisAndDate() {
    Clock clock = new SystemClock();
    long before = System.currentTimeMillis();
    long millis = clock.millis();
    long now = clock.now().getTime();
    long after = System.currentTimeMillis();
    assertTrue(before <= millis && millis <= now && now <= after);
  }
}
