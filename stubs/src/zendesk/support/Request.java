// Stand-in for the support-requests SDK (Zendesk Support, not served here): one support request
// with its number of comments.
package zendesk.support;

public class Request {
    private final String id;
    private final String description;
    private final int commentCount;

    public Request(String id, String description, int commentCount) {
        this.id = id;
        this.description = description;
        this.commentCount = commentCount;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public Integer getCommentCount() {
        return commentCount;
    }
}
