package app.servlet.context;

import javax.servlet.ServletContainerInitializer;

/**
 * Servlet containers discover implementations of this interface through the service-loader
 * mechanism at startup.
 */
public class ServletBootstrap implements ServletContainerInitializer {
}
