/*
 * Supplies a session handle on request; fetching may throw IOException.
 */
package app.planner.data;

import app.planner.session.SessionHandle;

import java.io.IOException;

public interface SessionProvider {
    SessionHandle getSession() throws IOException;
}
