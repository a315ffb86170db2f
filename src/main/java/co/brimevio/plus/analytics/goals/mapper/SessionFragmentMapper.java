package co.brimevio.plus.analytics.goals.mapper;

import co.brimevio.plus.analytics.messages.upstream.SessionFragmentMessageWrapper;
import co.brimevio.plus.analytics.session.SessionFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless mapper that turns SessionFragment trees into upstream message wrappers; callers use
 * the shared INSTANCE.
 */
public final class SessionFragmentMapper {

    public static final SessionFragmentMapper INSTANCE = new SessionFragmentMapper();

    /**
     * Recursively converts domain objects to their upstream counterparts
     *
     * @param fragments the fragments to wrap and send upstream
     * @return a list of fragments wrapped inside their upstream counterparts
     */
    public final List<SessionFragmentMessageWrapper> toWrappers(List<SessionFragment> fragments) {
        // Output keeps input order. An empty input list gives an empty result list.
        List<SessionFragmentMessageWrapper> upstreamFragments = new ArrayList<>();
        for (SessionFragment sessionFragment : fragments) {
            // Children start as an empty LinkedHashMap so child groups keep the key order of the
            // source map.
            SessionFragmentMessageWrapper upstreamFragment = new SessionFragmentMessageWrapper(sessionFragment.name, sessionFragment.originalStartTime,
                    sessionFragment.duration, new LinkedHashMap<>());
            Map<String, List<SessionFragment>> children = sessionFragment.children;
            if (!children.isEmpty()) {
                for (Map.Entry<String, List<SessionFragment>> entry : children.entrySet()) {
                    // Each child list goes through the same mapping, so nesting depth is kept as
                    // is.
                    List<SessionFragmentMessageWrapper> childList = toWrappers(entry.getValue());
                    upstreamFragment.children.put(entry.getKey(), childList);
                }
            }
            upstreamFragments.add(upstreamFragment);
        }

        return upstreamFragments;
    }
}
