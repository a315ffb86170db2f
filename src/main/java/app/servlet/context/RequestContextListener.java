/*
 * Makes the current HTTP request available to code on the same thread by storing it in a
 * ThreadLocal from request start to request end.
 */
package app.servlet.context;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestContextListener implements ServletRequestListener {

  private static final Logger logger = LoggerFactory.getLogger(RequestContextListener.class);

  private static final ThreadLocal<HttpServletRequest> requests = new ThreadLocal<>();

  /**
   * Returns null on a thread that is not handling a request.
   */
  public static HttpServletRequest currentRequest() {
    return requests.get();
  }

  @Override
  public void requestInitialized(ServletRequestEvent servletRequestEvent) {
    requests.set((HttpServletRequest) servletRequestEvent.getServletRequest());
  }

  @Override
  public void requestDestroyed(ServletRequestEvent servletRequestEvent) {
    // Removing the entry at the end keeps pooled threads from carrying this request into the next
    // one.
    requests.remove();
  }

}
