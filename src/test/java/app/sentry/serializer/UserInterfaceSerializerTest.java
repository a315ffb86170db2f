package app.sentry.serializer;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import io.sentry.event.interfaces.UserInterface;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class UserInterfaceSerializerTest {

  private static String json(UserInterface user) throws IOException {
    StringWriter out = new StringWriter();
    try (JsonGenerator generator = new JsonFactory().createGenerator(out)) {
      new UserInterfaceSerializer().serialize(generator, user);
    }
    return out.toString();
  }

  @Test
  public void writesUserAndLeavesOutEmptyData() throws IOException {
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("plan", "gold");
    data.put("team", null);
    assertEquals("{\"id\":\"7\",\"username\":\"ana\",\"email\":\"ana@example.com\",\"ip_address\":\"127.0.0.1\","
        + "\"data\":{\"plan\":\"gold\",\"team\":null}}",
        json(new UserInterface("7", "ana", "127.0.0.1", "ana@example.com", data)));
    assertEquals("{\"id\":\"7\",\"username\":\"ana\",\"email\":\"ana@example.com\",\"ip_address\":\"127.0.0.1\"}",
        json(new UserInterface("7", "ana", "127.0.0.1", "ana@example.com")));
  }
}
