/*
 * Holds how many times in a row a load has failed, for retry decisions such as
 * PlayerActivity.shouldRetry.
 */
package errors;

import java.io.IOException;

/**
 * A failed load: the error and how many times in a row the load has failed so far.
 */
public final class LoadException {
    public final int errorCount;

    public LoadException(IOException error, int errorCount) {
        this.errorCount = errorCount;
    }
}
