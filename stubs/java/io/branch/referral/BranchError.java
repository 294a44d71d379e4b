// Plain stand-in for the Branch deep-link SDK (io.branch.*): the error handed to a callback, with
// its message and status code.
package io.branch.referral;

public class BranchError {
    /** Branch's status code for a request made without a working Branch connection. */
    public static final int ERR_BRANCH_NO_CONNECTIVITY = -113;

    private final String message;
    private final int errorCode;

    public BranchError(String failMsg, int statusCode) {
        // Stored as given; the SDK appends a status-specific description.
        this.message = failMsg;
        this.errorCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
