/*
 * Writes one value of type T as JSON through a Jackson generator.
 */
package app.sentry.serializer;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public interface EventSerializer<T> {
  void serialize(JsonGenerator generator, T value) throws IOException;
}
