/*
 * Stand-in for the feed host feeds.example, which can't be reached here: https://feeds.example/NAME
 * is served from the file NAME (query left off) of a folder. Other hosts can't be reached.
 */
package feeds;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class FeedHost extends URLStreamHandler implements URLStreamHandlerFactory {

    private static final String FOLDER = "feeds.example.folder";

    /** Serves the feeds from folder; the handler is set once per JVM. */
    public static void serve(File folder) {
        System.setProperty(FOLDER, folder.getPath());
        try {
            URL.setURLStreamHandlerFactory(new FeedHost());
        } catch (Error alreadySet) {
            // set by an earlier call
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return protocol.equals("https") ? this : null;
    }

    @Override
    protected URLConnection openConnection(final URL url) throws IOException {
        if (!url.getHost().equals("feeds.example")) {
            throw new IOException(url.getHost() + " can't be reached here");
        }
        final File file = new File(System.getProperty(FOLDER), url.getPath());
        return new URLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return new FileInputStream(file);
            }
        };
    }
}
