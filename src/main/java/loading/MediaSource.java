/*
 * Contract for playlist parsers; a read failure comes out of parse as an IOException.
 */
package loading;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a loaded stream of bytes from uri into a playlist.
 */
public interface MediaSource {
    Object parse(Uri uri, InputStream input) throws IOException;
}
