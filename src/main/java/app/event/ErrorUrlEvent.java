/*
 * Carries one URL string given at construction and read through getErrorUrl.
 */
package app.event;

public class ErrorUrlEvent {

    public String errorUrl;

    public String getErrorUrl() {
        return errorUrl;
    }

    public ErrorUrlEvent(String errorUrl) {
        this.errorUrl = errorUrl;
    }
}
