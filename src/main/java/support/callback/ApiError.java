/*
 * Describes a failed request: its message, HTTP status, raw body, request id, reason and whether
 * the network itself failed.
 */
package support.callback;

public interface ApiError {
    String getErrorMessage();

    @Deprecated
    boolean isTemporary();

    int getStatusCode();

    String getRawBody();

    String getRequestId();

    String getReason();

    boolean isNetworkError();
}
