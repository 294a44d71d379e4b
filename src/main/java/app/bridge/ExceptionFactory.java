/*
 * Static helper that builds a FileSystemLoopException carrying the given string, without throwing
 * it.
 */
package app.bridge;

import java.nio.file.FileSystemLoopException;

public final class ExceptionFactory {
    public static FileSystemLoopException createLoopException(String str) {
        return new FileSystemLoopException(str);
    }
}
