// Stand-in for the support-requests SDK (Zendesk Support, not served here): the configuration
// handed to its screens.
package zendesk.configurations;

public interface Configuration {
}
