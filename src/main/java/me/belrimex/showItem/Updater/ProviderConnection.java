/*
 * Connects to a URL as soon as it is built and then offers the response body as a buffered text
 * reader; both steps pass IOException to the caller.
 */
package me.belrimex.showItem.Updater;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

// Opens the update file at a URL
public class ProviderConnection {

    private final URLConnection connection;

    public ProviderConnection(String url) throws IOException {
        connection = new URL(url).openConnection();
        connection.connect();
    }

    public BufferedReader getBufferedReader() throws IOException {
        // No charset is named, so the platform default decodes the body.
        return new BufferedReader(new InputStreamReader(connection.getInputStream()));
    }
}
