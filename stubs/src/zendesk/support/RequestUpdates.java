// Stand-in for the support-requests SDK (Zendesk Support, not served here): the unread comments
// of the device's support requests, by request id.
package zendesk.support;

import java.util.Map;

public class RequestUpdates {
    private final Map<String, Integer> requestUpdates;

    public RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    public int totalUpdates() {
        int total = 0;
        for (Integer count : requestUpdates.values()) {
            total += count;
        }
        return total;
    }
}
