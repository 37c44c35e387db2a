// Stand-in for the support-requests SDK (Zendesk Support, not served here). It keeps the support
// requests it is given, with their updates: a request's comments that the device has not yet
// seen count as updates until the request list is loaded again.
package zendesk.support;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import support.callback.Callback;

public class RequestProvider {
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private final Map<String, Integer> seenComments = new LinkedHashMap<>();

    /** Keeps a new request, or the new state of a kept one (for example with a new comment). */
    public synchronized void createRequest(Request request, Callback<Request> callback) {
        requests.put(request.getId(), request);
        if (!seenComments.containsKey(request.getId())) {
            seenComments.put(request.getId(), request.getCommentCount());
        }
        if (callback != null) {
            callback.onSuccess(request);
        }
    }

    /** Loads the device's requests; their comments count as seen from then on. */
    public void getAllRequests(Callback<List<Request>> callback) {
        List<Request> all;
        synchronized (this) {
            all = new ArrayList<>(requests.values());
            for (Request request : all) {
                seenComments.put(request.getId(), request.getCommentCount());
            }
        }
        callback.onSuccess(all);
    }

    public void getUpdatesForDevice(Callback<RequestUpdates> callback) {
        Map<String, Integer> updates = new LinkedHashMap<>();
        synchronized (this) {
            for (Request request : requests.values()) {
                int unseen = request.getCommentCount() - seenComments.get(request.getId());
                if (unseen > 0) {
                    updates.put(request.getId(), unseen);
                }
            }
        }
        callback.onSuccess(new RequestUpdates(updates));
    }
}
