/*
 * At container startup, registers RequestContextListener so that every request passes through it.
 */
package app.servlet.context;

import java.util.Set;

import javax.servlet.ServletContainerInitializer;
import javax.servlet.ServletContext;

public class ServletBootstrap implements ServletContainerInitializer {

  @Override
  public void onStartup(Set<Class<?>> classes, ServletContext servletContext) {
    servletContext.addListener(RequestContextListener.class);
  }
}
