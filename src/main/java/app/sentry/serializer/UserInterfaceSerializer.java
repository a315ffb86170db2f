/*
 * Writes a Sentry user interface as one JSON object: four fixed string fields, then an optional
 * nested data object.
 */
package app.sentry.serializer;

import com.fasterxml.jackson.core.JsonGenerator;

import io.sentry.event.interfaces.UserInterface;

import java.io.IOException;
import java.util.Map;

/**
 * Serialize {@link UserInterface} into json format.
 */
public class UserInterfaceSerializer implements EventSerializer<UserInterface> {
  @Override
  public void serialize(JsonGenerator generator, UserInterface userInterface) throws IOException {
    generator.writeStartObject();
    generator.writeStringField("id", userInterface.getId());
    generator.writeStringField("username", userInterface.getUsername());
    generator.writeStringField("email", userInterface.getEmail());
    generator.writeStringField("ip_address", userInterface.getIpAddress());
    // The data object is written only when the map is non-null and has entries, so an empty map
    // leaves no data key at all.
    if (userInterface.getData() != null && !userInterface.getData().isEmpty()) {
      generator.writeObjectFieldStart("data");
      for (Map.Entry<String, Object> data : userInterface.getData().entrySet()) {
        String key = data.getKey();
        Object value = data.getValue();
        // Null values are written as explicit JSON nulls; other values go to writeObjectField,
        // which relies on the generator's codec.
        if (value == null) {
          generator.writeNullField(key);
        } else {
          generator.writeObjectField(key, value);
        }
      }
      generator.writeEndObject();
    }
    generator.writeEndObject();
  }
}
