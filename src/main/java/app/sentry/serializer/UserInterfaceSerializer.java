package app.sentry.serializer;

import com.fasterxml.jackson.core.JsonGenerator;

import io.sentry.event.interfaces.UserInterface;

import java.util.Map;

/**
 * Serialize {@link UserInterface} into json format.
 */
public class UserInterfaceSerializer implements EventSerializer<UserInterface> {
  /**
   * Writes the user's id, username, email and ip_address in that order, then the extra data only
   * when it has entries.
   */
  @Override
  public void serialize(JsonGenerator generator, UserInterface userInterface) {
    generator.A();
    generator.a("id", userInterface.d());
    generator.a("username", userInterface.f());
    generator.a("email", userInterface.c());
    generator.a("ip_address", userInterface.e());
    // A null or empty map leaves the data block out entirely.
    if (userInterface.b() != null && !userInterface.b().isEmpty()) {
      generator.i("data");
      for (Map.Entry<String, Object> data : userInterface.b().entrySet()) {
        String key = data.getKey();
        Object value = data.getValue();
        // Null values go through a different generator call than non-null ones.
        if (value == null) {
          generator.h(key);
        } else {
          generator.a(key, value);
        }
      }
      generator.x();
    }
    generator.x();
  }
}
