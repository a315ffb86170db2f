package app.servlet.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.HandlerWrapper;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class ServletBootstrapTest {

  static HttpServletRequest served;
  static HttpServletRequest seen;
  static final List<HttpServletRequest> afterward = new ArrayList<>();

  public static class RecordingServlet extends HttpServlet {
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
      served = request;
      seen = RequestContextListener.currentRequest();
    }
  }

  @Test
  public void discoveredBootstrapKeepsTheServedRequestOnItsThread() throws Exception {
    Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    // AnnotationConfiguration runs the ServletContainerInitializers that ServiceLoader finds on the class path
    WebAppContext webapp = new WebAppContext();
    webapp.setConfigurations(new Configuration[] {new AnnotationConfiguration()});
    webapp.addServlet(RecordingServlet.class, "/");
    HandlerWrapper wrapper = new HandlerWrapper() {
      @Override
      public void handle(String target, Request base, HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {
        super.handle(target, base, request, response);
        afterward.add(RequestContextListener.currentRequest());
      }
    };
    wrapper.setHandler(webapp);
    server.setHandler(wrapper);
    server.start();
    try {
      int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
      HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
      assertEquals(200, connection.getResponseCode());
    } finally {
      server.stop();
    }
    assertNotNull(served);
    assertSame(served, seen);
    assertEquals(Collections.singletonList(null), afterward);
  }
}
